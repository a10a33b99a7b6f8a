package lorsanix.hiitmusic.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One choice of the theme spinner: its label and icon. */
class NocheDiaOpcion {
    /**
     * 0 until set, which is no valid resource.
     */
    @StringRes
    var name: Int = 0

    @DrawableRes
    var image: Int = 0
}
