/*
 * Wraps a Firestore listener registration as a plain function, so calling it detaches that
 * listener.
 */
package lorsanix.hiitmusic.data.firebase

import com.google.firebase.firestore.ListenerRegistration

internal class RemoveSubscriptionAction(private val subscription: ListenerRegistration) : () -> Unit {

    override operator fun invoke() {
        return removeSubscription()
    }

    private fun removeSubscription() {
        subscription.remove()
    }

}
