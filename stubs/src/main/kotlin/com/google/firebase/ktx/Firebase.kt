// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not served here): the receiver
// of the ktx extension properties (Firebase.firestore, Firebase.crashlytics, Firebase.remoteConfig, ...).
package com.google.firebase.ktx

object Firebase
