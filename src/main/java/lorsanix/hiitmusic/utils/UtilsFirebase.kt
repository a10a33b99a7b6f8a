/*
 * Wraps Firebase calls: logging analytics events, opening Firestore collections, narrowing queries
 * by difficulty or language, and paging through a query. The paging flow keeps one list that every
 * loaded page is appended to. It re-emits that list each time, driven by a flow of last-visible
 * positions.
 */
package lorsanix.hiitmusic.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

val SHAREBUTTON = "ShareButton"

/**
 * Fetches the analytics instance for the given context on every call and logs the event with an
 * empty Bundle, so no parameters are attached.
 */
fun analyticEventRegister(context: Context, event: String) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    firebaseAnalytics.logEvent(event, Bundle())
}

// Emits the first page, then loads the next page of 10 each time the last visible item reaches the end of the list.
fun Query.paginate(lastVisibleItem: Flow<Int>): Flow<List<DocumentSnapshot>> = flow {
    val documentList = ArrayList<DocumentSnapshot>()

    val querySnapshotA = suspendCoroutine { cont ->
        limit(10).get()
            .addOnSuccessListener { query-> cont.resume(query.documents)
            }
            .addOnFailureListener { cont.resume(emptyList()) }
    }
    // If the first page fails, this adds nothing, the size check below stays false, and no further
    // page is ever requested.
    documentList.addAll(querySnapshotA)
    emit(documentList)

    lastVisibleItem.transform { lastItem ->
        println("TIOTIO se llama a esto $lastItem")
        // A page loads only when the position equals the count loaded, e.g. lastItem 10 with 10
        // documents starts after the tenth document.
        if ((lastItem == documentList.size) && documentList.size > 0) {
            println("TIOTIO ejecuta la baina $lastItem")
            val ultimoDato = documentList.last()
            // The continuation resumes with the page on success or with no documents on failure,
            // so a failed query adds nothing and a later scroll to the end asks again.
            val querySnapshot = suspendCoroutine { cont ->
                startAfter(ultimoDato).limit(10).get()
                    .addOnSuccessListener { query ->
                        cont.resume(query.documents)
                    }
                    .addOnFailureListener { cont.resume(emptyList()) }
            }
            documentList.addAll(querySnapshot)
            // Collectors receive the same ArrayList object each time, grown in place.
            emit(documentList)
        }

    }.collect {
        emit(it)
    }
}

fun collection(path:String):CollectionReference {
    return Firebase.firestore.collection(path)
}

fun Query.setFilterDifficult(difficult : Int) : Query {
    // A value equal to the "all" entry returns the query unfiltered.
    return if (difficult == Difficult.TODOS.value){
        this
    } else {
        whereEqualTo("dificultad",difficult)
    }
}

fun Query.setFilterLanguage(language : Int) : Query {
    return if (language == Language.TODOS.value){
        this
    } else {
        // The argument only decides whether to filter, and the value matched is the device
        // locale's language code.
        whereEqualTo("idioma",Locale.getDefault().language)
    }
}
