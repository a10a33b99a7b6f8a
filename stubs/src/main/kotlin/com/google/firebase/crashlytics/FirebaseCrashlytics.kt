// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here in a
// usable form): logs and exceptions are accepted and recorded nowhere.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    fun log(message: String?) {}

    fun recordException(throwable: Throwable) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
