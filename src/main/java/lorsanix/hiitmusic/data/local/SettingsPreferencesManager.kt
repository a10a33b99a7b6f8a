/*
 * Wraps the "Settings" preferences file with typed read and write helpers, plus the key names and
 * defaults that callers pass to them. Flags are stored as the strings "si" and "no", not as
 * preference booleans. That is why the DEFAULT constants for flags are strings. init must run
 * before any read or write, because prefs is lateinit.
 */
package lorsanix.hiitmusic.data.local

import android.content.Context
import android.content.SharedPreferences

object SettingsPreferencesManager {

    private const val PREFS_NAME = "Settings"
    const val DEFAULTCOLORESINVERTIDOS = "si"
    const val DEFAULTCOOLDOWNTIME = 0
    const val DEFAULTORIENTACIONCRONO = 2
    const val DEFAULTAYUDACAMBIARPLAYLIST = "si"
    const val DEFAULTRULESACEPTADAS= "no"
    const val DEFAULTCONTADORFINALES = 1
    const val DEFAULTCONTADORSKIPS = 0
    const val DEFAULTMANTENERPANTALLAON = "si"
    const val DEFAULTSHOWSHUCHUAD = "si"
    const val DEFAULTPREPARACIONTIME = 5
    const val DEFAULTANUNCIAREJERCICIO = "si"
    const val DEFAULTATENUARMUSICA = "si"
    const val DEFAULTVOLUMENVOZ = 1.0f
    const val DEFAULTVIBRACION = "si"
    const val POSVIEWPAGERDEFECTO = 1

    const val SHOWRATEAPPDEFAULT = "si"

    const val POSVIEWPAGER = "PosicionTabRutinas"
    const val COLORESINVERTIDOS = "Colors"
    const val COOLDOWNTIME = "cooldownTime"
    const val CONTADORFINALES = "contadorFinishes"
    const val AYUDACAMBIARPLAYLIST = "ayudacambiarplaylist"
    const val RULESACEPTADAS = "aceptadas"
    const val CONTADORSKIPS = "contadorSkips"
    const val VIBRACION = "vibracionActivada"
    const val MANTENERPANTALLAON = "keepScreen"
    const val SHOWSHUCHUAD = "showShuChuAd"
    const val PREPARACIONTIME = "preparacionTime"
    const val ANUNCIAREJERCICIO = "loquendo"
    const val ATENUARMUSICA = "atenuarMusica"
    const val VOLUMENVOZ = "volumenVoz"
    const val ORIENTACIONCRONO = "orientation"

    const val VOICESELECTED ="voiceSelected"

    /**
     * The default voice is the same value as VOICEMAN.
     */
    const val DEFAULTVOICESELECTED = "angry_man"
    const val VOICEMAN = "angry_man"
    const val VOICEWOMAN = "woman"
    const val VOICEBEEP = "beeping"

    const val PRIMERAVEZ = "primeravez546354"
    const val VIEWPAGERIRAMISRUTINAS = "no"

    const val MODEDARK = "dark"
    const val MODELIGHT = "light"
    const val MODEAUTO = "auto"

    const val TEMADIANOCHE = "Tema"


    const val SHOWRATEAPP = "showrateapp"

    /**
     * Accessing this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs : SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }


    /**
     * The result is true only when the stored string, or the default, is exactly "si". Any other
     * value gives false, and null is never returned. For example, a default of "no" with no stored
     * value gives false.
     */
    fun readBoolean(key: String, default: String) : Boolean? {
        val dato = prefs.getString(key, default)
        return  (dato=="si")
    }

    fun readString(key: String, default: String) : String? {
        return prefs.getString(key,default)
    }

    /**
     * As with any SharedPreferences getter, a key stored under another type throws
     * ClassCastException. So the int keys must always be written with writeInt.
     */
    fun readInt(key: String, i: Int) : Int? {
        return prefs.getInt(key,i)
    }

    fun readFloat(key: String, f: Float) : Float? {
        return prefs.getFloat(key,f)
    }

    /**
     * Every writer uses commit(), which writes to disk synchronously before returning.
     */
    fun writeFloat(key: String, value: Float) {
        prefs.edit().apply {
            putFloat(key,value)
            commit()
        }
    }

    fun writeInt(key: String, value: Int) {
        prefs.edit().apply {
            putInt(key,value)
            commit()
        }
    }

    fun writeString(key: String, value: String) {
        prefs.edit().apply {
            putString(key,value)
            commit()
        }
    }

    /**
     * The value goes through BooleanToString, so readBoolean and the "si" checks in
     * SharedPreferenceManagerImpl read it back.
     */
    fun writeBoolean(key: String, value: Boolean) {

        prefs.edit().apply {
            putString(key,BooleanToString(value))
            commit()
        }

    }

    private fun BooleanToString(bol: Boolean) : String {
        return if (bol) "si" else "no"
    }

}
