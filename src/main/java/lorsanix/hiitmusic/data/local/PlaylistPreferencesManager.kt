/*
 * Holds the selected playlist's fields, its type (local or Spotify), an active flag and a
 * Spotify-selected flag in one preferences file, all through companion functions. init must run
 * first. Most functions do nothing or return null when it has not, but the Spotify flag functions
 * throw instead.
 */
package lorsanix.hiitmusic.data.local

import android.content.Context
import android.content.SharedPreferences

class PlaylistPreferencesManager {

    companion object {
        /**
         * Stays null until init, and each guarded call checks it.
         */
        private var mPlaylistSeleccionada :  SharedPreferences? = null

        val PLNAME = "nombre"
        val PLCANTIDAD = "cantidad"
        val PLID ="id"
        val PLTYPE ="type"
        val PLSPOTIFY_TYPE= "spotify"
        val PLLOCAL_TYPE = "local"
        val ERROR_OCURRED = "errorloadingplaylist"
        private val SPOTIFYSELECCIONADO= "SpotifySeleccionado"
        private val SPOTIFYDEFAULT = false


        fun init(context: Context) {
            // Only the first call opens the file, and later contexts are ignored.
            if (mPlaylistSeleccionada == null) {
                mPlaylistSeleccionada = context.getSharedPreferences("PlaylistSeleccionada", 0)
            }
        }



        fun readPlaylistSeleccionada(key: String?, defValue : String?) : String? {
            var aux = mPlaylistSeleccionada?.getString(key, defValue)
            // A stored empty string is returned as "0". A missing key gives defValue, and an
            // uninitialised file gives null.
            if (aux == "") aux = "0"

            return aux
        }

        fun writePlaylistSeleccionada(key: String?, value : String?) {
            if (mPlaylistSeleccionada!=null) {
                val editor = mPlaylistSeleccionada!!.edit()
                editor.putString(key, value)
                editor.commit()
            }
        }

        fun writePlaylistSeleccionada(key: String?, value: Int?) {
            if (mPlaylistSeleccionada!=null) {
                val editor = mPlaylistSeleccionada!!.edit()
                // A null value throws here, even though the parameter is nullable.
                editor.putInt(key, value!!)
                editor.commit()
            }
        }


        fun writePlaylistType(type: String?) {

            if (mPlaylistSeleccionada!=null) {
                // Setting a type also marks the playlist active, in its own commit before the type
                // is written.
                writePlaylistActiva(true)
                val editor = mPlaylistSeleccionada!!.edit()
                editor.putString(PLTYPE, type)
                editor.commit()
            }

        }

        fun readPlaylistType() : String? {

            // If no type was stored, the playlist counts as local.
            return mPlaylistSeleccionada?.getString(PLTYPE, PLLOCAL_TYPE)

        }

        fun writePlaylistActiva(b: Boolean?) {
            if (mPlaylistSeleccionada!=null) {
                val editor = mPlaylistSeleccionada!!.edit()
                editor.putBoolean("Activa", b!!)
                editor.commit()
            }
        }

        fun readPlaylistActiva() : Boolean? {

            return mPlaylistSeleccionada?.getBoolean("Activa",false)

        }


        /**
         * Unlike the other readers this uses !!, so it throws if init has not run.
         */
        fun readSpotifySeleccionado() : Boolean {
            return mPlaylistSeleccionada!!.getBoolean(SPOTIFYSELECCIONADO, SPOTIFYDEFAULT)

        }

        fun writeSpotifySeleccionado(value: Boolean) {
                val editor = mPlaylistSeleccionada!!.edit()
                editor.putBoolean(SPOTIFYSELECCIONADO, value)
                editor.commit()

        }
    }
}
