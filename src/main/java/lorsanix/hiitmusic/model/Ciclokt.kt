/*
 * Ciclokt models a cycle that keeps its timing values (go, rest, rounds, pausa, repeticionesCiclo)
 * as decimal strings and its exercises in a map keyed "ejercicio0", "ejercicio1" and so on.
 * Construction fills an empty map and reorders it. calcularTotalTimeCiclo derives totalTime from
 * that map, and deepCopy clones the object through Gson JSON. writeToParcel and CREATOR must
 * handle fields in exactly the same order. expanded and aceptarSugeridos are hidden from Firebase
 * by @get:Exclude but still pass through both the parcel and the Gson copy.
 */
package lorsanix.hiitmusic.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude
import com.google.gson.Gson
import lorsanix.hiitmusic.utils.ordenarEjercicios
import java.util.TreeMap

/**
 * The string fields are parsed with toInt wherever they are used, so a non-numeric value throws
 * NumberFormatException in init or calcularTotalTimeCiclo.
 */
class Ciclokt(
    var id : String = "",
    var nombre : String = "",
    var go: String = "15",
    var rest: String = "30",
    var rounds: String = "5",
    var totalTime: String = "0",
    var pausa: String = "60",
    var marcadorTotal: String = "0",
    var ejercicios : MutableMap<String, Ejerciciokt> = HashMap(),
    var repeticionesCiclo: String = "1",
    var lastciclo: Boolean = false,
    @get:Exclude var expanded: Boolean = false,
    @get:Exclude var aceptarSugeridos: Boolean = true
    ) : Parcelable {

    init {
        // An empty map gets rounds.toInt() fresh exercises; with the default "5" that gives keys
        // ejercicio0 to ejercicio4, and with "0" it gets none.
        if (ejercicios.isEmpty()) { // solo para los ciclos por defecto
            for (i in 0 until rounds.toInt()) {
                ejercicios["ejercicio$i"] = Ejerciciokt()
            }
        }
        // toMutableMap copies the result of ordenarEjercicios into a new LinkedHashMap, so the
        // order it returns is kept for iteration.
        ejercicios = ordenarEjercicios(ejercicios).toMutableMap()
    }

    /**
     * With five exercises whose go and rest are "0", go "15", rest "30" and repeticionesCiclo "2",
     * the total is 5·15 + 4·30 = 195, doubled to 390. pausa is never added.
     */
    fun calcularTotalTimeCiclo() {
        val ejerciciosLista: MutableList<Ejerciciokt?> = ArrayList()
        val lista: TreeMap<String, Ejerciciokt?> = TreeMap(ejercicios)
        var tempoEjercicios = 0
        var tempoRests = 0
        for (i in 0 until ejercicios.size) {
            // A key missing from the expected "ejercicio$i" sequence is filled with the ejercicio1
            // entry.
            if (lista["ejercicio$i"] == null) {
                ejerciciosLista.add(lista["ejercicio1"])
            } else {
                ejerciciosLista.add(lista["ejercicio$i"])
            }
        }
        for (i in ejerciciosLista.indices) { // tempo ejercicios: sumamos el tiempo de realizacion. Tendremos en cuenta siempre el go del ejercicio sino.. el general de la rutina
            tempoEjercicios += if (ejerciciosLista[i]!!.goEjercicio != "0") ejerciciosLista[i]!!.goEjercicio
                .toInt() else go.toInt()
            // Rest counts for every exercise except the last. An exercise rest of "0" falls back
            // to the cycle rest, and "-1" counts as zero.
            if (i + 1 < ejercicios.size) { // no cuento el ultimo descanso
                tempoRests += if (ejerciciosLista[i]!!.restEjercicio != "0") {
                    if (ejerciciosLista[i]!!.restEjercicio == "-1") "0".toInt() else ejerciciosLista[i]!!.restEjercicio.toInt()
                } else rest.toInt()
            }
        }

        totalTime = (tempoEjercicios + tempoRests).toString()
        // The multiplier applies only when repeticionesCiclo is above zero; otherwise the
        // single-pass total stays.
        totalTime =
            if (repeticionesCiclo.toInt() > 0) Integer.toString(totalTime.toInt() * repeticionesCiclo.toInt()) else totalTime
    }

    /**
     * Gson serializes fields, not Firebase getters, so expanded and aceptarSugeridos are copied
     * too, and the copy gets its own ejercicios map.
     */
    fun deepCopy(): Ciclokt{
        val strCilo = Gson().toJson(this)
        return Gson().fromJson(strCilo, Ciclokt::class.java)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads in exactly this order, so any field added here must be added at the
     * same position there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nombre)
        parcel.writeString(go)
        parcel.writeString(rest)
        parcel.writeString(rounds)
        parcel.writeString(totalTime)
        parcel.writeString(pausa)
        parcel.writeString(marcadorTotal)

        // Escribe el Map como una lista de pares clave-valor
        parcel.writeInt(ejercicios.size)
        // Each exercise writes itself, so reading relies on Ejerciciokt.CREATOR consuming exactly
        // the bytes its writeToParcel produced.
        for ((key, value) in ejercicios) {
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }

        parcel.writeString(repeticionesCiclo)
        // Booleans go into the parcel as ints, 1 or 0, and are read back as value != 0.
        parcel.writeInt(if (lastciclo) 1 else 0)
        parcel.writeInt(if (expanded) 1 else 0)
        parcel.writeInt(if (aceptarSugeridos) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ciclokt> = object : Parcelable.Creator<Ciclokt> {
            override fun createFromParcel(parcel: Parcel): Ciclokt {
                // These fields are written from non-null Strings, so !! holds only while the write
                // order matches.
                val id = parcel.readString()!!
                val nombre = parcel.readString()!!
                val go = parcel.readString()!!
                val rest = parcel.readString()!!
                val rounds = parcel.readString()!!
                val totalTime = parcel.readString()!!
                val pausa = parcel.readString()!!
                val marcadorTotal = parcel.readString()!!

                // Reconstruye la lista de pares clave-valor
                val size = parcel.readInt()
                // A LinkedHashMap keeps the exercises in the order they were written.
                val ejercicios : MutableMap<String, Ejerciciokt> = LinkedHashMap(size)
                for (i in 0 until size) {
                    // A null key is stored as an empty string rather than throwing.
                    val key = parcel.readString().orEmpty()
                    val value =
                        Ejerciciokt.CREATOR.createFromParcel(
                            parcel
                        )
                    ejercicios.put(key, value)
                }


                val repeticionesCiclo = parcel.readString()!!
                val lastciclo = parcel.readInt() != 0
                val expanded = parcel.readInt() != 0
                val aceptarSugeridos = parcel.readInt() != 0
                // Going through the constructor runs init again, so the rebuilt map is passed
                // through ordenarEjercicios. A parcel with zero exercises gets default ones
                // created from rounds.
                return Ciclokt(id, nombre, go, rest,
                    rounds, totalTime, pausa, marcadorTotal,
                    ejercicios, repeticionesCiclo, lastciclo, expanded, aceptarSugeridos)
            }

            override fun newArray(size: Int): Array<Ciclokt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
