/*
 * Supplies view-model creation extras, preferring the given producer and otherwise the host
 * activity's defaults; requireActivity throws when the fragment is unattached.
 */
package lorsanix.hiitmusic.presentation.newcrono

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CronoFragmentNewExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
