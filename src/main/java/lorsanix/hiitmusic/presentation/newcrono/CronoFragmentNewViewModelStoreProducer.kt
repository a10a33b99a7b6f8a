/*
 * Returns the host activity's view-model store, so view models requested through it are scoped to
 * the activity and shared with its fragments.
 */
package lorsanix.hiitmusic.presentation.newcrono

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class CronoFragmentNewViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
