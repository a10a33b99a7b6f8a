/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are scoped to the activity,
 * not the fragment.
 */
package lorsanix.hiitmusic.presentation.music

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore7(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
