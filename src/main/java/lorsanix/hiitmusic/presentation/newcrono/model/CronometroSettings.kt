/*
 * Holds the eight stopwatch options: seven on/off switches and a voice volume. They can be passed
 * between Android components as a Parcelable or built from the private "Settings"
 * SharedPreferences file, where each switch is stored as a string. The order of fields in
 * writeToParcel and createFromParcel must stay identical, because a Parcel is read back strictly
 * in the order it was written.
 */
package lorsanix.hiitmusic.presentation.newcrono.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class CronometroSettings(
    var atenuarMusicaREST: Boolean = true,
    var atenuarMusicaCuentaAtras: Boolean = true,
    var modovibracion: Boolean = true,
    var loquendo: Boolean = true,
    var guardarPosicion: Boolean = true,
    var conteoActivado: Boolean = true,
    var preparacionMusica: Boolean = true,
    var volumenVoz: Float = 1f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is written as an int, 1 or 0, in constructor order, with the float last;
        // createFromParcel relies on that exact sequence.
        parcel.writeInt(if (atenuarMusicaREST) 1 else 0)
        parcel.writeInt(if (atenuarMusicaCuentaAtras) 1 else 0)
        parcel.writeInt(if (modovibracion) 1 else 0)
        parcel.writeInt(if (loquendo) 1 else 0)
        parcel.writeInt(if (guardarPosicion) 1 else 0)
        parcel.writeInt(if (conteoActivado) 1 else 0)
        parcel.writeInt(if (preparacionMusica) 1 else 0)
        parcel.writeFloat(volumenVoz)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CronometroSettings> = object : Parcelable.Creator<CronometroSettings> {
            // Reads the values in the order writeToParcel wrote them; any nonzero int becomes
            // true.
            override fun createFromParcel(parcel: Parcel) = CronometroSettings(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readFloat()
            )
            override fun newArray(size: Int) = arrayOfNulls<CronometroSettings>(size)
        }
        /**
         * A missing key falls back to "si" (true) for every switch except preparacionMusica, which
         * falls back to "no" (false). A null string falls back to false. Some property names
         * differ from their keys: atenuarMusicaCuentaAtras reads "atenuarMusica" and modovibracion
         * reads "vibracionActivada". volumenVoz is stored as a float and defaults to 1.
         */
        fun loadFromSharedPreferences(context: Context): CronometroSettings {
            val settings = context.getSharedPreferences("Settings",Context.MODE_PRIVATE)

            return CronometroSettings(
                atenuarMusicaREST = settings.getString("atenuarMusicaREST", "si")
                    ?.let { stringToBoolean(it) } ?: false,
                atenuarMusicaCuentaAtras = settings.getString("atenuarMusica", "si")
                    ?.let { stringToBoolean(it) } ?: false,
                modovibracion = settings.getString("vibracionActivada", "si")
                    ?.let { stringToBoolean(it) } ?: false,
                loquendo = settings.getString("loquendo", "si")
                    ?.let { stringToBoolean(it) } ?: false,
                guardarPosicion = settings.getString("guardarPosicion", "si")
                    ?.let { stringToBoolean(it) } ?: false,
                conteoActivado = settings.getString("conteoActivado", "si")
                    ?.let { stringToBoolean(it) } ?: false,
                preparacionMusica = settings.getString("preparacionMusica", "no")
                    ?.let { stringToBoolean(it) } ?: false,
                volumenVoz = settings.getFloat("volumenVoz", 1f)
            )
        }
        /**
         * The comparison is exact and case-sensitive, so "Si" or "SI" gives false.
         */
        private fun stringToBoolean(value: String): Boolean {
            return value == "si" // Convierte "si" a true, cualquier otro valor se considerará como false
        }
    }
}
