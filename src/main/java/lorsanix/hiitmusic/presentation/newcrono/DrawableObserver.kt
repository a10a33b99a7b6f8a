/*
 * Collects a nullable Boolean flow and assigns the fragment's GO and REST progress drawables from
 * it. A null value leaves both fields as they were.
 */
package lorsanix.hiitmusic.presentation.newcrono

import androidx.core.content.ContextCompat
import lorsanix.hiitmusic.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CronoFragmentNew.observeDrawables(flow: StateFlow<Boolean?>) {
    flow.collectLatest { goOrRest ->
        if(goOrRest != null) {
            // True gives GO the red drawable and REST the green one, and false swaps them, so the
            // two always differ.
            if (goOrRest) {
                drawableGO = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_red)
                drawableREST = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_green)
            } else {
                drawableGO = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_green)
                drawableREST = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_red)
            }
        }
    }
}
