/*
 * Supplies ViewModel creation extras from the given producer, or from the host activity's defaults
 * when no producer is set.
 */
package lorsanix.hiitmusic.presentation.music

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
