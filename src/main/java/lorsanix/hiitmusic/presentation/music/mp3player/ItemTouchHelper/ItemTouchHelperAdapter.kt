package lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper

/** A list adapter whose rows can be dragged to another position. */
interface ItemTouchHelperAdapter {
    /** A dragged row passes over another; true when the rows were swapped. */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /**
     * SimpleItemTouchHelperCallback turns swiping off, so it never calls this.
     */
    fun onItemDismiss(position: Int)

    /** The dragged row was dropped. */
    fun onItemReleased()
}
