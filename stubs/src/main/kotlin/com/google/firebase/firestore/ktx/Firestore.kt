// Stand-in for the Cloud Firestore ktx extension (firebase-firestore-ktx, not served here):
// Firebase.firestore is the in-memory FirebaseFirestore.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
