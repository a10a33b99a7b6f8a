/*
 * Holds a user's profile along with four maps keyed by id whose Boolean values mark follow,
 * favorite and download state, and flattens all of it into an Android Parcel and back. The
 * counters and lookup methods only read the followers, followings, favoritos and descargas maps
 * and change nothing. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order: four strings, the nullable flag, two more strings, then the five maps, each as a size
 * followed by its entries.
 */
package lorsanix.hiitmusic.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is mutable and has a default, so the no-argument constructor can build an empty
 * instance to be filled in later.
 */
class PerfilCompletoKt (
    var UID:String="",
    var nick:String?="",
    var bio:String?="",
    var imageURL:String?="",
    var cambiarLocationAuto:Boolean?=false,
    var location:String?="",
    var idioma: String? ="",
    var rutinasCompartidas:HashMap<String,String> = HashMap(),
    var followers: HashMap<String, Boolean?> = HashMap(),
    var followings: HashMap<String, Boolean?> = HashMap(),
    var favoritos: HashMap<String, Boolean?> = HashMap(),
    var descargas: HashMap<String, Boolean?> = HashMap()
) : Parcelable {

    /**
     * No-argument constructor leaves every field at its default; UID becomes empty.
     */
    constructor():this("")

    /**
     * Counts only entries whose value is true, so {a=true, b=false} gives 1.
     */
    val followersCount: Int
        get() {
            var conteo=0
            followers.forEach { (_, valor) ->
                if(valor!!) {
                    conteo++
                }
            }
            return conteo
        }

    /**
     * Same rule for followings: entries stored as false are left out of the count.
     */
    val followingsCount: Int
        get() {
            var conteo=0
            followings.forEach { (_, valor) ->
                if(valor!!){
                    conteo++
                }
            }
            return conteo
        }

    /**
     * True only when uid is a key and its stored value is true; a missing key returns false.
     */
    fun itFollows(uid: String): Boolean {
        if (followings.containsKey(uid)) {
            for ((key, value) in followings) {
                if (key == uid) return value!!
            }
        }
        return false
    }

    /**
     * Unlike itFollows, this is true for any present key whatever its value, so an entry stored as
     * false still counts here.
     */
    fun isPreFollowing(uid: String): Boolean {
        return followings.containsKey(uid)
    }

    /**
     * Presence check only; the Boolean stored for the routine is not read.
     */
    fun isPreDownload(keyRutina: String): Boolean {
        return descargas.containsKey(keyRutina)
    }
    fun isPreLike(keyRutina: String): Boolean {
        return favoritos.containsKey(keyRutina)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UID)
        parcel.writeString(nick)
        parcel.writeString(bio)
        parcel.writeString(imageURL)
        // A nullable Boolean takes two ints here: 0 for null, or 1 followed by 1 or 0 for true or
        // false; createFromParcel reads the same pair.
        if (cambiarLocationAuto == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (cambiarLocationAuto!!) 1 else 0) }
        parcel.writeString(location)
        parcel.writeString(idioma)
        // Each map is written as its size and then that many key/value pairs, and the reader uses
        // the size to know how many pairs to consume.
        parcel.writeInt(rutinasCompartidas.size)
        for ((k, v) in rutinasCompartidas) { parcel.writeString(k); parcel.writeString(v) }
        parcel.writeInt(followers.size)
        for ((k, v) in followers) { parcel.writeString(k); if (v == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (v) 1 else 0) } }
        parcel.writeInt(followings.size)
        for ((k, v) in followings) { parcel.writeString(k); if (v == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (v) 1 else 0) } }
        parcel.writeInt(favoritos.size)
        for ((k, v) in favoritos) { parcel.writeString(k); if (v == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (v) 1 else 0) } }
        parcel.writeInt(descargas.size)
        for ((k, v) in descargas) { parcel.writeString(k); if (v == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (v) 1 else 0) } }
    }

    companion object CREATOR : Parcelable.Creator<PerfilCompletoKt> {
        override fun createFromParcel(parcel: Parcel): PerfilCompletoKt {
            // Fields are read back in exactly the order writeToParcel wrote them; swapping any
            // read misaligns every later one.
            val uID = parcel.readString()!!
            val nick = parcel.readString()
            val bio = parcel.readString()
            val imageURL = parcel.readString()
            // The second readInt runs only when the first was non-zero, because the writer omits
            // the value for null.
            val cambiarLocationAuto: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val location = parcel.readString()
            val idioma = parcel.readString()
            fun readMapStringString(): HashMap<String, String> {
                val size = parcel.readInt(); val map = HashMap<String, String>(size)
                // A null key or value read from the parcel becomes an empty string.
                repeat(size) { val k = parcel.readString() ?: ""; val v = parcel.readString() ?: ""; map[k] = v }
                return map
            }
            fun readMapStringBooleanNullable(): HashMap<String, Boolean?> {
                val size = parcel.readInt(); val map = HashMap<String, Boolean?>(size)
                repeat(size) { val k = parcel.readString() ?: ""; val v = if (parcel.readInt() == 0) null else parcel.readInt() != 0; map[k] = v }
                return map
            }
            // Maps must be read in the writer's order: shared routines, followers, followings,
            // favoritos, descargas.
            val rutinasCompartidas = readMapStringString()
            val followers = readMapStringBooleanNullable()
            val followings = readMapStringBooleanNullable()
            val favoritos = readMapStringBooleanNullable()
            val descargas = readMapStringBooleanNullable()
            return PerfilCompletoKt(
                uID, nick, bio, imageURL, cambiarLocationAuto, location, idioma,
                rutinasCompartidas, followers, followings, favoritos, descargas
            )
        }
        override fun newArray(size: Int): Array<PerfilCompletoKt?> = arrayOfNulls(size)
    }
}
