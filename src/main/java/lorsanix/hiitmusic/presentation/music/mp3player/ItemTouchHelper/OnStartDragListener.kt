package lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper

import androidx.recyclerview.widget.RecyclerView

/** Told when the user takes a row's drag handle. */
interface OnStartDragListener {
    /**
     * Long-press drag is off, so the handle starts the drag.
     */
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
