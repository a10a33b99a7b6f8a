/*
 * Static wrapper over four private SharedPreferences files: playlist associations, music settings,
 * skips and help-screen flags. Each file is opened by its init method, which fills a static field
 * only while that field is still null. The read and write methods use the field directly, so the
 * matching init must run before them. Music settings are stored as "si"/"no" strings built by
 * BooleanToString, while help flags are stored as real booleans. The constants at the end pair
 * each music-setting key with the string default that callers pass to the reader.
 */
package lorsanix.hiitmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedMusicaSettings {

    /**
     * Holds idRut to idPlayl pairs, plus the cargadoAsociadasFS marker that UserSettingsFS reads.
     */
    private static SharedPreferences prefsPlaylistsAsociadas;
    private static SharedPreferences mSettingsMusicaShared;
    private static SharedPreferences skipsMusicaShared;
    private static SharedPreferences prefsHelp;

    public static void initAsociadasShared(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; because of the null check, later calls keep the handle
        // opened with the first Context.
        if (prefsPlaylistsAsociadas == null)
            prefsPlaylistsAsociadas = context.getSharedPreferences(
                    "PlaylistsAsociadas", 0);
    }
    /**
     * Stores "si" under cargadoAsociadasFS; UserSettingsFS skips its global settings download
     * unless this key reads "no".
     */
    public static void writeSharedPlaylistsPrimeraVez(){
        Editor PlaylistsAsociadasEdit = prefsPlaylistsAsociadas.edit();
        PlaylistsAsociadasEdit.putString("cargadoAsociadasFS", "si");
        // commit writes synchronously, so the marker is on disk before this returns.
        PlaylistsAsociadasEdit.commit();
    }
    public static void writeAsociadasShared(String idRut, String idPlayl) {
        Editor PlaylistsAsociadasEdit = prefsPlaylistsAsociadas.edit();
        PlaylistsAsociadasEdit.putString(idRut, idPlayl);
        PlaylistsAsociadasEdit.commit();
    }

    public static String readAsociadasShared(String idRut, String defaultRes) {
        String solucion;

        // Returns defaultRes when idRut has never been written.
        solucion = prefsPlaylistsAsociadas.getString(idRut, defaultRes);
        return solucion;

    }

    public static void initSettingsMusicaShared(Context context) {
        if (mSettingsMusicaShared == null)
            mSettingsMusicaShared = context.getSharedPreferences("Settings", 0);
    }

    public static void writeSettingsMusicaShared(String idBoolean,
                                                 Boolean Boolean) {
        Editor ConfiguracionMusicaEdit = mSettingsMusicaShared.edit();
        // Booleans are stored as strings, so these keys must be read back as strings with
        // readSettingsMusicaShared; getBoolean on them would fail on the type.
        ConfiguracionMusicaEdit.putString(idBoolean,
                BooleanToString(Boolean));
        ConfiguracionMusicaEdit.commit();
    }

    public static String readSettingsMusicaShared(String idBoolean,
                                                  String defaultRes) {
        String solucion;

        solucion = mSettingsMusicaShared.getString(idBoolean, defaultRes);

        return solucion;

    }

    /**
     * Maps true to "si" and false to "no", so BooleanToString(false) returns "no"; mybool must be
     * non-null because it is unboxed.
     */
    public static String BooleanToString(Boolean mybool) {

        String bool2string;

        if (mybool) {
            bool2string = "si";
        } else {
            bool2string = "no";
        }

        return bool2string;
    }

    public static void initSkipsMusicaShared(Context context) {
        if (skipsMusicaShared == null)
            skipsMusicaShared = context.getSharedPreferences("SkipMp3New", 0);

    }

    public static void writeSkipsMusicaShared(String idSkip, int skip) {
        Editor skipsMusicaEdit = mSettingsMusicaShared.edit();
        skipsMusicaEdit.putInt(idSkip, skip);
        skipsMusicaEdit.commit();
    }

    public static void initAyudasShared(Context context) {
        if (prefsHelp == null)
            prefsHelp = context.getSharedPreferences("helpScreen", 0);

    }

    /**
     * Returns the flag stored under ayuda, or defaultRes when the key is absent; initAyudasShared
     * must have opened prefsHelp first.
     */
    public static Boolean readAyudaShared(String ayuda,
                                                  Boolean defaultRes) {
        Boolean solucion;

        solucion = prefsHelp.getBoolean(ayuda, defaultRes);
        return solucion;

    }

    /**
     * Writes to the same helpScreen file that readAyudaShared reads, so a flag stored under idModo
     * is what readAyudaShared later returns for that key.
     */
    public static void writeModoShared(String idModo, Boolean helpBool) {
        Editor helpEdit = prefsHelp.edit();
        helpEdit.putBoolean(idModo, helpBool);
        helpEdit.commit();
    }

    /**
     * Each SM constant is a key in the Settings file, and the DEFAULT constant below it is the
     * string passed as defaultRes while that key is unwritten.
     */
    public static final String SMMUSICACONTINUAMODE = "musicaContinua";
    public static final String DEFAULTMUSICACONTINUAMODE = "no";

    public static final String SMATENUARMUSICAREST= "atenuarMusicaREST";
    public static final String DEFAULTATENUARMUSICAREST = "si";

    public static final String SMGUARDARPOSICION = "guardarPosicion";
    public static final String DEFAULTGUARDARPOSICION = "si";

    public static final String SMPREPARACIONMUSICA = "preparacionMusica";
    public static final String DEFAULTPREPARACIONMUSICA = "no";

    public static final String SMSHUFFLE = "shuffle";
    public static final String DEFAULTSHUFFLE = "si";

}
