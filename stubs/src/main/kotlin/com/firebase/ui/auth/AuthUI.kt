// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth, not served here): no sign-in
// screens, only the provider list the app builds and the result it reads back (IdpResponse).
package com.firebase.ui.auth

import android.content.Intent

class AuthUI private constructor() {
    class IdpConfig private constructor() {
        class GoogleBuilder {
            fun build(): IdpConfig = IdpConfig()
        }
    }
}

/** The outcome of a sign-in: success carries nothing, failure an error code. */
class IdpResponse(val error: FirebaseUiException? = null) {
    /** The result intent a sign-in screen returns; [fromResultIntent] reads it back. */
    fun toIntent(): Intent = Intent().putExtra(EXTRA, error?.errorCode ?: SUCCESS)

    companion object {
        private const val EXTRA = "com.firebase.ui.auth.idp_response"
        private const val SUCCESS = -1

        /** Null when there is no result, as when the user backs out. */
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? {
            if (resultIntent == null || !resultIntent.hasExtra(EXTRA)) return null
            val code = resultIntent.getIntExtra(EXTRA, SUCCESS)
            return IdpResponse(if (code == SUCCESS) null else FirebaseUiException(code))
        }
    }
}

class FirebaseUiException(val errorCode: Int) : Exception("Sign-in error $errorCode")
