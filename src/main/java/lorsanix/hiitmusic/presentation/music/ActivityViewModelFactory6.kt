/*
 * Returns the host activity's default ViewModel factory, looked up on each call rather than at
 * construction.
 */
package lorsanix.hiitmusic.presentation.music

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactory6(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
