/*
 * Holds int constants that identify integer resources, such as activity and tooltip animation
 * times and the Play services version, for Android resource lookups.
 */
package com.google.maps.android;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f090000;
  public static final int abc_config_activityShortDur = 0x7f090001;
  public static final int cancel_button_image_alpha = 0x7f090005;
  public static final int config_tooltipAnimTime = 0x7f090006;
  public static final int google_play_services_version = 0x7f09000a;
  public static final int status_bar_notification_info_maxnum = 0x7f09004f;
  
  private R$integer() {}
}
