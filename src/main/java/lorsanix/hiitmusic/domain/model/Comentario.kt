package lorsanix.hiitmusic.domain.model

import com.google.firebase.firestore.Exclude

/**
 * A comment on a shared routine, stored in the Firestore collection "comentarios". The id, nick and
 * image are filled in for display only and are not stored.
 */
data class Comentario(
    var texto: String = "",
    var idRutina: String = "",
    var keyAutor: String = "",
    var fecha: Long = 0
) {
    /**
     * Excluded on both getter and setter: Firestore neither writes nor reads these fields. Fill
     * them in after loading.
     */
    @get:Exclude @set:Exclude
    var id: String = ""

    @get:Exclude @set:Exclude
    var nick: String? = null

    @get:Exclude @set:Exclude
    var imageUrl: String? = null
}
