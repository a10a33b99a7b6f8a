/*
 * Watches a nullable Boolean flow and, when it emits true, marks the fragment finished and calls
 * its openEndSession.
 */
package lorsanix.hiitmusic.presentation.newcrono

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class CronoFinishedObserver(
    private val flow: StateFlow<Boolean?>,
    private val fragment: CronoFragmentNew
) {
    suspend fun observe() {
        flow.collectLatest { finished ->
            if (finished == true) {
                // The flag is set before openEndSession is called; false and null emissions do
                // nothing.
                fragment.cronoFinished = true
                fragment.openEndSession()
            }
        }
    }
}
