package lorsanix.hiitmusic.utils

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject

/** Gives ViewModels the app's strings without holding an Activity. */
class ResourcesProvider @Inject constructor(private val context: Context) {
    /**
     * Throws Resources.NotFoundException for an id that names no string resource.
     */
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)
}
