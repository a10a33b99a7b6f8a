package lorsanix.hiitmusic.presentation.rutinas.eventos

import com.google.android.gms.ads.AdLoader

/** Keeps the native ad loader of the events list while it loads. */
class AdClass {
    /**
     * Null until a loader is assigned.
     */
    var adLoader: AdLoader? = null
}
