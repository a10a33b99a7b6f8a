/*
 * A closed set of four music modes, each a singleton object.
 */
package lorsanix.hiitmusic.presentation.newcrono.music

sealed class MusicMode{
    object Dual: MusicMode()
    object OnlyGO: MusicMode()
    object OnlyREST: MusicMode()
    object No: MusicMode()

}
