package lorsanix.hiitmusic.auth

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth

//Login class for providing methods of login using FirebaseUI
class AuthManager(
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
) {

    //Login providers list, only GOOGLE
    private val providers = arrayListOf(
        AuthUI.IdpConfig.GoogleBuilder().build(),
    )

    //Use this method to know if the user is logged in
    fun isUserLoggedIn(): Boolean {
        return auth.currentUser != null
    }

    //Use this method to know if the user is logged in with Google
    fun isGoogleUser(): Boolean {

        var estoyLogueado:Boolean = false

        // Reads the global FirebaseAuth instance instead of the injected one, so a custom auth
        // passed to the constructor does not affect this check.
        FirebaseAuth.getInstance().currentUser?.let {
            // True if any linked provider is Google, even when other providers are linked too.
            for (profile in it.providerData) {
                // Sign-in provider ID
                if (profile.providerId == "google.com") {
                    estoyLogueado = true
                }
            }
        }

       return estoyLogueado

    }

    //Use this method to handle the result of the login
    fun handleAuthentication(requestCode: Int, resultCode: Int, data: Intent?, action: (isSuccess: Boolean, error: Exception?) -> Unit) {
        // Results for other request codes are ignored and the callback is not invoked.
        if (requestCode == RC_SIGN_IN) {
            val response = IdpResponse.fromResultIntent(data)
            if (response != null) {
                Log.d("Authentication Res: %s", response.toString())
            }

            if (resultCode == Activity.RESULT_OK) {
                action(true, null)
            } else {
                // On failure with no error in the response, for example when the user backs out
                // and the response is null, the callback is never called.
                val errorInAuthentication = response?.error
                if (errorInAuthentication != null) {
                    //user press back button or error connection
                    action(false, errorInAuthentication)
                }
            }
        }
    }

    //returns the user email
    fun userEmail(): String? {
        return auth.currentUser?.email
    }

    companion object {
        /**
         * The sign-in intent must be started with this same code for the result to be handled.
         */
        private const val RC_SIGN_IN = 123
    }
}
