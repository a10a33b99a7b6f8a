/*
 * Holds a shared workout routine for passing between Android components and for Firebase mapping.
 * It combines the routine's timing data and cycles with sharing metadata such as author key,
 * likes, reports, tags and score. setRutinaToCompartida fills the routine-side fields from a
 * RutinaNewkt and leaves the sharing fields untouched. writeToParcel and the CREATOR's
 * createFromParcel work as a pair: the writer emits every field in a fixed sequence, and the
 * reader must consume them in exactly that sequence, including the length-prefixed cycle and
 * report maps. Any field that is added or reordered has to change in both methods together.
 */
package lorsanix.hiitmusic.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.Exclude

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class RutinaCompartidakt(
    @get:Exclude
    var id: String? = "",
    var nombre: String = "",
    var totalGo: String = "0",
    var totalRest: String = "0",
    var totalRounds: String = "1",
    var totalTime: String = "0",
    var tipo: String? = null,
    var warmup: String = "",
    var cooldown: String = "",
    var totalRepeticionesCiclo: String = "",
    var position: Int = 0,
    var newposition: Int = 0,
    var favorito: Boolean = true,
    var ciclos: HashMap<String, Ciclokt> = HashMap(),
    var compartido: Boolean = false,
    var keyautor: String = "",
    var keyCompartida: String = "",
    var descripcion: String? = "",
    var stringEjercicios: String = "",
    var keyrutina: String = "",
    var dificultad: Int = 2,
    val numlikes: Int = 0,
    val numdownloads: Int = 0,
    val numcomentarios: Int = 0,
    val numrevisiones: Int = 0,
    var idioma: String? = "",
    var date: Long = 0,
    val denunciantes: Map<String, String> = HashMap(),
    var tags: List<String> = ArrayList(),
    var disponible: Boolean = false,
    var nick: String? = "",
    var imageURL: String? = "",
    var score: Long = 0) : Parcelable {

    /**
     * Copies only the routine content, and keyrutina takes r.id. ciclos becomes the same map
     * instance as r.ciclos, so later changes to one show in the other. Social counters, the author
     * and the sharing keys keep their current values.
     */
    fun setRutinaToCompartida(r: RutinaNewkt) {

        ciclos = r.ciclos
        cooldown = r.cooldown
        favorito = r.favorito
        nombre = r.nombre
        tipo = r.tipo
        keyrutina = r.id
        totalGo = r.totalGo
        totalRest = r.totalRest
        totalRounds = r.totalRounds
        totalTime = r.totalTime
        warmup = r.warmup
        totalRepeticionesCiclo = r.totalRepeticionesCiclo

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nombre)
        dest.writeString(totalGo)
        dest.writeString(totalRest)
        dest.writeString(totalRounds)
        dest.writeString(totalTime)
        dest.writeString(tipo)
        dest.writeString(warmup)
        dest.writeString(cooldown)
        dest.writeString(totalRepeticionesCiclo)
        dest.writeInt(position)
        dest.writeInt(newposition)
        dest.writeInt(if (favorito) 1 else 0)
        // The count goes before the entries so the reader knows how many key/cycle pairs follow.
        // With two cycles the stream holds 2, key, cycle, key, cycle, and each cycle is written by
        // its own writeToParcel.
        dest.writeInt(ciclos.size)
        for ((key1, value) in ciclos) {
            dest.writeString(key1)
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(if (compartido) 1 else 0)
        dest.writeString(keyautor)
        dest.writeString(keyCompartida)
        dest.writeString(descripcion)
        dest.writeString(stringEjercicios)
        dest.writeString(keyrutina)
        dest.writeInt(dificultad)
        dest.writeInt(numlikes)
        dest.writeInt(numdownloads)
        dest.writeInt(numcomentarios)
        dest.writeInt(numrevisiones)
        dest.writeString(idioma)
        dest.writeLong(date)
        // Uses the same length-prefixed layout as the cycles, but each value is a plain string.
        dest.writeInt(denunciantes.size)
        for ((key, value) in denunciantes) {
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeStringList(tags)
        dest.writeInt(if (disponible) 1 else 0)
        dest.writeString(nick)
        dest.writeString(imageURL)
        dest.writeLong(score)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RutinaCompartidakt> = object : Parcelable.Creator<RutinaCompartidakt> {
            // Reads fields in the same order writeToParcel wrote them, and a mismatch shifts every
            // later read.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): RutinaCompartidakt {
                val id = source.readString()
                val nombre = source.readString()
                val totalGo = source.readString()
                val totalRest = source.readString()
                val totalRounds = source.readString()
                val totalTime = source.readString()
                val tipo = source.readString()
                val warmup = source.readString()
                val cooldown = source.readString()
                val total_rep = source.readString()
                val position = source.readInt()
                val newposition = source.readInt()
                val favorito = source.readInt() != 0
                val ciclosSize = source.readInt()
                val ciclos: HashMap<String, Ciclokt> = HashMap<String, Ciclokt>(ciclosSize)
                for (i in 0 until ciclosSize) {
                    val key = source.readString()
                    // Reads the cycle inline from the same parcel. This relies on Ciclokt's reader
                    // consuming exactly what its writer produced.
                    val value = Ciclokt.CREATOR.createFromParcel(source)
                    ciclos[key!!] = value
                }
                val compartido = source.readInt() != 0
                val keyautor = source.readString()
                val keyCompartida = source.readString()
                val descripcion = source.readString()
                val stringEjercicios = source.readString()
                val keyRutina = source.readString()
                val dificultad = source.readInt()
                val numlikes = source.readInt()
                val numdownloads = source.readInt()
                val numcomentarios = source.readInt()
                val numrevisiones = source.readInt()
                val idioma = source.readString()
                val date = source.readLong()
                val denunciantesSize = source.readInt()
                // Values are read as nullable strings. The map is cast to the non-null declared
                // type when the object is built, which the suppression above covers.
                val denunciantes: MutableMap<String, String?> = LinkedHashMap<String, String?>(denunciantesSize)
                for (i in 0 until denunciantesSize) {
                    val key = source.readString()
                    val value = source.readString()
                    denunciantes[key!!] = value
                }
                // The !! here and in the constructor call assume the writer emitted non-null
                // values; a null there throws NullPointerException.
                val tags: List<String> = source.createStringArrayList()!!
                val disponible = source.readInt() != 0
                val nick = source.readString()
                val imageURL = source.readString()
                val score = source.readLong()
                // Arguments follow the primary constructor's parameter order, so their position
                // must match it exactly.
                return RutinaCompartidakt(id, nombre!!, totalGo!!, totalRest!!, totalRounds!!, totalTime!!, tipo, warmup!!, cooldown!!, total_rep!!, position, newposition, favorito, ciclos, compartido, keyautor!!, keyCompartida!!, descripcion, stringEjercicios!!, keyRutina!!, dificultad, numlikes, numdownloads, numcomentarios, numrevisiones, idioma, date, denunciantes as Map<String, String>, tags, disponible, nick, imageURL, score)
            }

            // Required by Parcelable.Creator; returns an array of nulls of the requested length.
            override fun newArray(size: Int): Array<RutinaCompartidakt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
