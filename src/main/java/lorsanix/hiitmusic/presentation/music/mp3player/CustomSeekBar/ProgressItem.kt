package lorsanix.hiitmusic.presentation.music.mp3player.CustomSeekBar

/** One coloured section of a [CustomSeekBar]: its share of the bar in percent and its colour resource. */
class ProgressItem {
    /**
     * Percent of the bar's width. The last item's value is never used.
     */
    @JvmField var progressItemPercentage: Float = 0f
    /**
     * A colour resource id, read through ContextCompat.getColor.
     */
    @JvmField var color: Int = 0
}
