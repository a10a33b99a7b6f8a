/*
 * Maps Firebase sign-in changes to three states: NULL when nobody is signed in, GOOGLEUSER when
 * the current user has a google.com provider, and ANONIMOUS for any other signed-in user.
 */
package lorsanix.hiitmusic.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

abstract class AuthViewModel: ViewModel()  {

    val authenticationState = FirebaseUserLiveData().map { user ->
        val auth = AuthManager()
        if (user != null) {
            // check if is google user
            if (auth.isGoogleUser()) {
                AuthenticationState.GOOGLEUSER
            } else {
                AuthenticationState.ANONIMOUS
            }
        } else {
            AuthenticationState.NULL
        }
    }

    enum class AuthenticationState {
        ANONIMOUS,
        NULL,
        GOOGLEUSER,
    }
}
