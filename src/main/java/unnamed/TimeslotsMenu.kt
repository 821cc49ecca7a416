package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

object TimeslotsMenu {

    /** The timeslot screen's information: what the kinds of timeslot mean. Built, not shown. */
    fun create(context: Context): AlertDialog =
        AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(R.string.menu_title_info)
            .setView(R.layout.dialog_timeslots_legend)
            .setPositiveButton(R.string.ok, null)
            .create()
}
