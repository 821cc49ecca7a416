package unnamed

import android.view.View
import android.view.ViewGroup
import com.syvolix.client.domain.model.Company
import androidx.recyclerview.widget.RecyclerView

/**
 * Each list entry pairs a company with an Int that the row view receives separately from the
 * company.
 */
class CompanyListAdapter(
    override val list: MutableList<Pair<Company, Int>> = mutableListOf(),
    private val callback: (Company) -> Unit,
) : RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder>(), ListUpdater<Pair<Company, Int>> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val view = CompanyItemView(parent.context)
        return CompanyViewHolder(view, callback)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) =
        holder.bind(list[position])

    class CompanyViewHolder(
        private val companyElementView: CompanyItemView,
        private val callback: (Company) -> Unit,
    ) : RecyclerView.ViewHolder(companyElementView) {

        fun bind(element: Pair<Company, Int>) {
            // Both setup calls go to the same row view, one overload for the company and one for
            // the paired Int.
            val (company, itemId) = element
            companyElementView.setup(company)
            companyElementView.setup(itemId)
            // Selection is read from the company on every bind, so recycled rows do not keep a
            // previous row's selected state.
            companyElementView.isSelected = company.selected
            // The listener is reset on each bind so that a click reports the company currently
            // bound, not an earlier one.
            companyElementView.setOnClickListener { handleClick(company, it) }
        }

        private fun handleClick(item: Company, view: View) {
            callback.invoke(item)
        }
    }
}
