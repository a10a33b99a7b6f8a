/*
 * Models one training cycle whose timings are kept as numeric strings, with its exercises in a map
 * keyed "ejercicioN". On construction, the exercises default to one per round and are reordered.
 * calcularTotalTimeCiclo turns the per-exercise or cycle-wide go and rest values into totalTime.
 * It also implements Parcelable by hand, and the Creator must read the fields in the order
 * writeToParcel writes them.
 */
package lorsanix.hiitmusic.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.Exclude
import com.google.gson.Gson

import lorsanix.hiitmusic.utils.ordenarEjercicios

import java.util.TreeMap

class Ciclokt(
    var id: String = "",
    var nombre: String = "",
    var go: String = "15",
    var rest: String = "30",
    var rounds: String = "5",
    var totalTime: String = "0",
    var pausa: String = "60",
    var marcadorTotal: String = "0",
    var ejercicios: MutableMap<String, Ejerciciokt> = HashMap(),
    var repeticionesCiclo: String = "1",
    var lastciclo: Boolean = false,
    @get:Exclude var expanded: Boolean = false,
    @get:Exclude var aceptarSugeridos: Boolean = true
) : Parcelable {

    init {
        // With no exercises given, creates one default Ejerciciokt per round, keyed by the 0-based
        // index "ejercicio0".."ejercicio(N-1)"; a non-numeric rounds throws here.
        if (ejercicios.isEmpty()) {
            (1..rounds.toInt()).forEachIndexed { component, _ ->
                ejercicios["ejercicio${component}"] = Ejerciciokt()
            }
        }
        // Reassigning from ordenarEjercicios output makes the map a fresh mutable copy, even when
        // it was passed in.
        ejercicios = ejercicios.ordenarEjercicios().toMutableMap()
    }

    /**
     * An exercise value of "0" inherits the cycle's go or rest, and a rest of "-1" means no rest.
     * For example, with go=15, rest=30 and three exercises all "0", go totals 45 and the two
     * counted rests give 60, so totalTime is 105. With repeticionesCiclo=2 it becomes 210.
     */
    fun calcularTotalTimeCiclo() {
        var totalTimeGo = 0
        var totalTimeRest = 0
        val listorderedEjercicios = ArrayList<Ejerciciokt?>()
        val sortedMap = TreeMap<String, Ejerciciokt>(ejercicios)

        // Looks up "ejercicio0".."ejercicio(size-1)", as the keys are numbered; a missing key is
        // filled with "ejercicio1".
        for (i in 0 until ejercicios.size) {
            if (sortedMap["ejercicio$i"] == null) {
                listorderedEjercicios.add(sortedMap["ejercicio1"])
            } else {
                listorderedEjercicios.add(sortedMap["ejercicio$i"])
            }
        }

        // The rest after the last exercise is not counted
        listorderedEjercicios.forEachIndexed { pos, element ->
            val ejercicio = element!!
            totalTimeGo += if (ejercicio.goEjercicio == "0") go.toInt()
            else ejercicio.goEjercicio.toInt()
            if (pos + 1 < ejercicios.size) totalTimeRest += if (ejercicio.restEjercicio == "0") rest.toInt()
            else if (ejercicio.restEjercicio == "-1") "0".toInt()
            else ejercicio.restEjercicio.toInt()
        }

        totalTime = (totalTimeGo + totalTimeRest).toString()
        // A repeticionesCiclo of zero or less leaves the single-pass total unmultiplied.
        totalTime = if (repeticionesCiclo.toInt() > 0) totalTime.toInt().times(repeticionesCiclo.toInt()).toString()
        else totalTime
    }

    /**
     * The JSON round trip through Gson yields new nested Ejerciciokt objects, so edits to the copy
     * do not reach this instance.
     */
    fun deepCopy(): Ciclokt = Gson().fromJson(Gson().toJson(this), Ciclokt::class.java)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(id)
        .also { parcel.writeString(nombre) }
        .also { parcel.writeString(go) }
        .also { parcel.writeString(rest) }
        .also { parcel.writeString(rounds) }
        .also { parcel.writeString(totalTime) }
        .also { parcel.writeString(pausa) }
        .also { parcel.writeString(marcadorTotal) }
        .also {
            // The count is written first so the Creator knows how many key/exercise pairs follow.
            parcel.writeInt(ejercicios.size)
            for ((key, value) in ejercicios) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        }
        .also { parcel.writeString(repeticionesCiclo) }
        .also { parcel.writeInt(if (lastciclo) 1 else 0) }
        .also { parcel.writeInt(if (expanded) 1 else 0) }
        .also { parcel.writeInt(if (aceptarSugeridos) 1 else 0) }


    class Creator : Parcelable.Creator<Ciclokt> {
        /**
         * Every !! throws if a null string was written. Building through the constructor also
         * reruns init, so the exercise map is reordered after reading.
         */
        override fun createFromParcel(parcel: Parcel): Ciclokt = Ciclokt(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                LinkedHashMap<String, Ejerciciokt>(size).apply {
                    // A LinkedHashMap keeps the entries in the order they were written to the
                    // parcel.
                    repeat(size) {
                        set(parcel.readString()!!, parcelableCreator<Ejerciciokt>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Ciclokt?> = Array(size) {null}
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ciclokt> = Creator()
    }
}
