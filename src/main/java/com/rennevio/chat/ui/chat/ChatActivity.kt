package com.rennevio.chat.ui.chat

/**
 * Must differ from any other request code this activity uses for results.
 */
private const val IMAGE_CAPTURE_CODE = 1001
private const val DOWN_BANDWIDTH_3G_KBPS_MIN = 115
