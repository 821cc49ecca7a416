/*
 * Shows phone countries in a RecyclerView; onBindViewHolder fills each row's flag, name and code
 * from list, and tapping the row passes that country to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.domain.model.CountryPhone

/**
 * Lists the phone countries (flag, name and, when [addMode], the calling code); tapping a row hands its
 * country to [onCountryPhoneSelected].
 */
class CountryPhoneAdapter(
    private val addMode: Boolean,
    private val onCountryPhoneSelected: (CountryPhone) -> Unit
) : RecyclerView.Adapter<CountryPhoneAdapter.Holder>(), ListUpdater<CountryPhone> {

    override val list: MutableList<CountryPhone> = mutableListOf()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_country_phone, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val countryPhone = list[position]
        holder.flag.text = countryPhone.flag
        holder.name.text = countryPhone.name
        // The text is set to empty when addMode is off, rather than left alone, so a recycled row
        // never keeps a code from a country it showed before.
        holder.code.text = if (addMode) countryPhone.phoneCodeDisplay else ""
        // The listener is set again on every bind and captures this position's country, so a
        // reused holder reports the row it now shows.
        holder.itemView.setOnClickListener { onCountryPhoneSelected(countryPhone) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: TextView = view.findViewById(R.id.country_flag)
        val name: TextView = view.findViewById(R.id.country_name)
        val code: TextView = view.findViewById(R.id.country_code)
    }
}
