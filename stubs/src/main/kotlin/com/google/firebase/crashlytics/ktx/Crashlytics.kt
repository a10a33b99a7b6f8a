// Stand-in for Crashlytics' ktx extensions (com.google.firebase:firebase-crashlytics-ktx, not
// served here): Firebase.crashlytics and setCustomKeys, whose keys are recorded nowhere.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

class KeyValueBuilder internal constructor() {
    fun key(key: String, value: String) {}
}

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder().init()
}
