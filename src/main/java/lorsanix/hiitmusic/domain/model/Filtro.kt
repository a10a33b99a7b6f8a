package lorsanix.hiitmusic.domain.model

import android.net.Uri

/** One entry of the music filter list: an album, an artist or a folder of device songs. */
data class Filtro(
    val tipo: String,
    val nombre: String?,
    val albumArtPath: Uri?,
    val path: String
)
