/*
 * Renders a list of LogSession records as history rows showing the name, a short date and a
 * formatted duration, with an optional month heading above a row. onCreateViewHolder inflates the
 * row binding and onBindViewHolder hands each item and its position to the holder. The holder's
 * bind fills the views and wires a long press to the listener supplied by the owner.
 */
package lorsanix.hiitmusic.presentation.menu.historial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemHistoryBinding
import lorsanix.hiitmusic.domain.model.LogSession
import lorsanix.hiitmusic.utils.formatearTiempo

import java.text.SimpleDateFormat

class HistorialAdapter(
    private val context: Context,
    private var logList: List<LogSession>,
    private val itemClickListener: OnLogClickListener
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Implemented by the owner; receives the long-pressed session and the position that was passed
     * to bind.
     */
    interface OnLogClickListener {
        fun onLogClick(logSession: LogSession, position: Int)
    }

    inner class HistorialViewHolder(val binding: AdapterListItemHistoryBinding) :
        BaseViewHolder<LogSession>(binding.root) {
        override fun bind(item: LogSession, position: Int) {
            binding.txtRutinaName.text = item.nombre
            // "EEE d" gives the abbreviated weekday and the day of month in the default locale,
            // such as a weekday name followed by 5.
            val sdf = SimpleDateFormat("EEE d")
            val strDate: String = sdf.format(item.date)
            binding.txtDate.text = strDate
            binding.txtDuracion.text = formatearTiempo(item.duracion.toInt())

            // Holders are recycled, so the listener is set again on every bind to capture the
            // current item; returning true consumes the long press.
            itemView.setOnLongClickListener(object : View.OnLongClickListener{
                override fun onLongClick(view: View): Boolean {
                    itemClickListener.onLogClick(item, position)
                    return true
                }
            })

            val showTitleSeparator = item.separador

            // Only items flagged separador get a heading, formatted "MMMM yyyy" as the full month
            // name and year.
            if(showTitleSeparator){
                val mesSimpleDateFormat = SimpleDateFormat("MMMM yyyy")
                binding.txtSeparador.text = mesSimpleDateFormat.format(item.date)
                binding.lySeparador.visibility = View.VISIBLE
            } else {
                // GONE must be set explicitly, because a recycled holder may still show the
                // heading from an earlier item.
                binding.lySeparador.visibility = View.GONE
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return HistorialViewHolder(
            AdapterListItemHistoryBinding.inflate(LayoutInflater.from(context), parent,
                false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // onCreateViewHolder only ever creates HistorialViewHolder, so this check always passes.
        if (holder is HistorialViewHolder) {
            holder.bind(item = logList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return if (logList.size > 0) logList.size else 0
    }

    fun deleteItem(position: Int){
        logList.drop(position)
    }

}
