/*
 * Exposes ActivityCronoNewBinding.bind as a function value that turns a View into its binding.
 */
package lorsanix.hiitmusic.presentation.newcrono

import android.view.View
import lorsanix.hiitmusic.databinding.ActivityCronoNewBinding

internal object CronoBindingFunction : (View) -> ActivityCronoNewBinding {
    override fun invoke(p1: View): ActivityCronoNewBinding {
        return ActivityCronoNewBinding.bind(p1)
    }
}
