// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here): a local sign-in
// kept in this process. Anonymous sign-in gives a user with a generated uid; a Google credential
// gives one local Google user. Nothing leaves the device.
package com.google.firebase.auth

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    var currentUser: FirebaseUser? = null
        private set
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    /** Like Firebase, a new listener hears the current state at once. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    /** Keeps an anonymous user already signed in, as Firebase does. */
    fun signInAnonymously(): Task<AuthResult> = signIn(
        currentUser?.takeIf { it.isAnonymous }
            ?: FirebaseUser(UUID.randomUUID().toString().replace("-", ""), emptyList(), true)
    )

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        signIn(FirebaseUser("google-local-user", listOf(UserInfo(credential.provider, "Google user", null)), false))

    /** Also the reset for a clean start in tests. */
    fun signOut() {
        setUser(null)
    }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        setUser(user)
        return Tasks.forResult(AuthResult(user))
    }

    private fun setUser(user: FirebaseUser?) {
        if (user == currentUser) return
        currentUser = user
        val notify = Runnable { listeners.forEach { it.onAuthStateChanged(this) } }
        if (Looper.myLooper() == Looper.getMainLooper()) notify.run() else Handler(Looper.getMainLooper()).post(notify)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(
    val uid: String,
    val providerData: List<UserInfo>,
    val isAnonymous: Boolean,
) {
    /**
     * Always null here, even after a Google sign-in, which in Firebase carries the account's
     * email.
     */
    val email: String? = null
    val displayName: String? = providerData.firstOrNull()?.displayName
    val photoUrl: Uri? = null
}

class UserInfo internal constructor(val providerId: String, val displayName: String?, val photoUrl: Uri?)

class AuthResult internal constructor(val user: FirebaseUser?)

class AuthCredential internal constructor(val provider: String)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /**
     * Both tokens are ignored here, so every Google credential signs in the same local user.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID)
}
