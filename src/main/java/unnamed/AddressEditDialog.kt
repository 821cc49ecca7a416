package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.domain.model.Address

/**
 * The options of one of the user's addresses: edit hands it to [Listener.onClose] (the address editor), delete to
 * [Listener.onSave] (the picker removes it). Either closes the dialog.
 */
class AddressEditDialog(activity: Activity, address: Address, listener: Listener) :
    AlertDialog(activity, R.style.DialogTheme) {

    interface Listener {
        fun onSave(address: Address)

        fun onClose(address: Address)
    }

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_address_options, null)
        view.findViewById<TextView>(R.id.address_text).text = address.fullAddress
        view.findViewById<android.view.View>(R.id.edit_button).setOnClickListener { dismiss(); listener.onClose(address) }
        view.findViewById<android.view.View>(R.id.delete_button).setOnClickListener { dismiss(); listener.onSave(address) }
        setView(view)
    }
}
