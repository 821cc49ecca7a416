package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.appboy.ui.R

/**
 * Adapter with a single item that shows the empty content cards layout.
 */
open class EmptyContentCardsAdapter : Adapter<ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.com_braze_content_cards_empty, viewGroup, false)
        return EmptyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // EmptyViewHolder has no currently implemented view binding
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, the empty-state layout.
        return 1
    }

    /**
     * Holds only the inflated view; nothing is bound per position.
     */
    class EmptyViewHolder(view: View) : ViewHolder(view)
}
