package lorsanix.hiitmusic.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView row that binds one item of type [T]. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called on each bind; position is the row index the adapter passes.
     */
    abstract fun bind(item: T, position: Int)
}
