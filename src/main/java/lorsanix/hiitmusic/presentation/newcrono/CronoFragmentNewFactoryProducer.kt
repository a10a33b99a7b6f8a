/*
 * Returns the host activity's default view-model factory, so view models obtained through it are
 * built by the activity's factory.
 */
package lorsanix.hiitmusic.presentation.newcrono

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class CronoFragmentNewFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
