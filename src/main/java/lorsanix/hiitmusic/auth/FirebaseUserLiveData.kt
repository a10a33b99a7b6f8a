/*
 * Publishes the current Firebase user, or null, as LiveData. The auth listener stays attached only
 * while observers are active, and Firebase calls it upon registration, so new observers receive a
 * value.
 */
package lorsanix.hiitmusic.auth

import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

//FirebaseUserLiveData matches an auth state listener to LiveData
class FirebaseUserLiveData : LiveData<FirebaseUser?>() {
    private val firebaseAuth = FirebaseAuth.getInstance()
    private val authStateListener = FirebaseAuth.AuthStateListener {
        value = it.currentUser
    }

    override fun onActive() {
        firebaseAuth.addAuthStateListener(authStateListener)
    }

    override fun onInactive() {
        firebaseAuth.removeAuthStateListener(authStateListener)
    }
}
