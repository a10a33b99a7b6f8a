/*
 * Keeps one process-wide handle to the PlaylistSeleccionada preferences and reads and writes its
 * name, count and id keys. initPlaylistSeleccionada must run before any read or write, because
 * they use the static field without checking it.
 */
package lorsanix.hiitmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref
{
    public static final String PLNAME = "nombre";
    public static final String PLCANTIDAD = "cantidad";
    public static final String PLID = "id";

    /**
     * Set once; later init calls with other contexts keep the first handle.
     */
    private static SharedPreferences mPlaylistSeleccionada = null;

    public static void initPlaylistSeleccionada(Context context) {
        if (mPlaylistSeleccionada == null) {
            mPlaylistSeleccionada = context.getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE);
        }
    }

    public static String readPlaylistSeleccionada(String key, String defValue) {
        return mPlaylistSeleccionada.getString(key, defValue);
    }

    public static void writePlaylistSeleccionada(String key, String value) {

        SharedPreferences.Editor prefsEditor = mPlaylistSeleccionada.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously, so the value is on disk when the call returns.
        prefsEditor.commit();
    }

    public static void writePlaylistSeleccionada(String key, Integer value) {

        SharedPreferences.Editor prefsEditor = mPlaylistSeleccionada.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }
}
