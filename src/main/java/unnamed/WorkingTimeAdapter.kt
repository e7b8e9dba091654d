/*
 * Shows a fixed list of working days in a RecyclerView, one holder per day. Rows are inflated from
 * the adapter's own context, and the list is read by position.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sytetor.android.databinding.WorkingTimeItemRvBinding
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData

/**
 * A station's opening hours, one row per day: the day, then "start – end"; the selected day (today)
 * is bold.
 */
class WorkingTimeAdapter(
    private val context: Context,
    private val days: List<WorkingDayData>,
) : RecyclerView.Adapter<WorkingTimeAdapter.DayHolder>() {

    class DayHolder(val binding: WorkingTimeItemRvBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
        DayHolder(WorkingTimeItemRvBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = days.size

    /**
     * Both the normal and the bold style are set on every bind because holders are recycled and
     * may still be bold from the selected day.
     */
    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = days[position]
        holder.binding.firstTextView.text = day.dayOfWeek
        // A start of 09:00 and an end of 21:00 show as 09:00 – 21:00.
        holder.binding.secondTextView.text = "${day.timeStart} – ${day.timeEnd}"
        val style = if (day.isSelected) Typeface.BOLD else Typeface.NORMAL
        holder.binding.firstTextView.setTypeface(null, style)
        holder.binding.secondTextView.setTypeface(null, style)
    }
}
