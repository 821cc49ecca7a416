/*
 * BaseAdapter over a list of CountryInfo in which each item is the entry's flag text and each
 * position doubles as its id.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.rennevio.chat.ui.chat.adapters.inflate

@StabilityInferred(parameters = 0)
class TextListAdapter(private val items: List<CountryInfo>) : BaseAdapter() {
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): String = items[position].flag
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = parent.inflate(R.layout.item_text)
        view.findViewById<TextView>(R.id.country_number)?.text = getItem(position)
        return view
    }
}
