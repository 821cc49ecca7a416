package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.domain.model.Timeslot

/**
 * The timeslot screen's strip of days, one entry per day (that day's header timeslot). One day is selected at a
 * time; a tap selects it and tells [onDaySelected]. A new list keeps the selected day while it is still listed.
 */
class DateAdapter(private val onDaySelected: (Timeslot) -> Unit) : RecyclerView.Adapter<DateAdapter.DayHolder>() {
    private val days = mutableListOf<Timeslot>()
    private var selectedDayOfYear: Int? = null

    class DayHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The selected day's entry, or null while none is selected. */
    fun selectedDay(): Timeslot? = days.firstOrNull { it.dayOfTheYear == selectedDayOfYear }

    @SuppressLint("NotifyDataSetChanged")
    fun selectDay(dayOfTheYear: Int) {
        selectedDayOfYear = dayOfTheYear
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Timeslot>, updateCurrentList: Boolean = false) {
        days.replaceAllItems(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timeslot_selector, parent, false) as TextView)

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = days[position]
        holder.text.text = DateFormatHelper.formatShortDate(holder.text.context, day.startDateTime)
        holder.text.isSelected = day.dayOfTheYear == selectedDayOfYear
        holder.text.setOnClickListener {
            selectDay(day.dayOfTheYear)
            onDaySelected(day)
        }
    }
}
