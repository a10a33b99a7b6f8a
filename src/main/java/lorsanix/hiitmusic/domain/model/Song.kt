/*
 * Song carries one track's metadata and playback details, and it can be written to Firebase and
 * passed between Android components. Every property except id, duracion, nombre and tipo has its
 * getter marked @get:Exclude, so Firebase's getter-based serialization writes only those four. For
 * Android, writeToParcel writes each property in declaration order, and Creator.createFromParcel
 * reads them back in that same order as positional constructor arguments. Adding, removing or
 * reordering a property means changing the declaration, the writer and the reader together.
 */
package lorsanix.hiitmusic.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.Exclude

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Firebase needs when it builds objects by reflection.
 */
data class Song(

    var id: String? = null,
    var duracion: String = "0",
    var nombre: String ="",
    var tipo :String="",

    @get:Exclude
    var skipInicial: Int?=null,
    @get:Exclude
    var skipFinal: Int?=null,
    @get:Exclude
    var keyFB:String?=null,
    @get:Exclude
    var rutaFile:String?=null,
    @get:Exclude
    var contentUri:Uri?=null,
    @get:Exclude
    var artworkUri: Uri?=null,
    @get:Exclude
    var keySkip:String?=null,
    @get:Exclude
    var posText:String?=null,
    @get:Exclude
    var newposition:Int=0,
    @get:Exclude
    var position: Int?=null,
    @get:Exclude
    var timeRaw:String?=null,
    @get:Exclude
    var data:ByteArray?=null,
    @get:Exclude
    var tituloExtraido: String? = null,
    @get: Exclude
    var artistaExtraido: String? = null,
    @get: Exclude
    var albumExtraido: String? = null,
    @get: Exclude
    var trackExtraido: Int? = null,
    @get: Exclude
    var progressPlaying:Int?=null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(duracion)
        parcel.writeString(nombre)
        parcel.writeString(tipo)

     // A nullable Int is written as a presence flag followed by its value. Null writes only 0; a
     // value of 5 writes 1 and then 5. The reader checks the flag before reading a second Int.
     if (skipInicial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skipInicial!!)
        }

        if (skipFinal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skipFinal!!)
        }

        parcel.writeString(keyFB)
        parcel.writeString(rutaFile)
        // A null Uri is written as a null marker, and readParcelable turns it back into null.
        parcel.writeParcelable(contentUri, flags)
        parcel.writeParcelable(artworkUri, flags)
        parcel.writeString(keySkip)
        parcel.writeString(posText)
       // newposition is non-nullable, so it is written as a plain Int with no presence flag.
       parcel.writeInt(newposition)

        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position!!)
        }

        parcel.writeString(timeRaw)
        // A null array is written as length -1, and createByteArray turns it back into null.
        parcel.writeByteArray(data)
        parcel.writeString(tituloExtraido)
        parcel.writeString(artistaExtraido)
        parcel.writeString(albumExtraido)

        if (trackExtraido == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackExtraido!!)
        }

        if (progressPlaying == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progressPlaying!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Song> {
        // Reads the fields in the same order as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Song {
            // The !! on the second through fourth strings holds because duracion, nombre and tipo
            // are non-nullable, so the writer never writes null for them.
            return Song(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,

                if (parcel.readInt() == 0)
                  null else parcel.readInt(),

                if (parcel.readInt() == 0)
                    null else parcel.readInt(),

                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Song::class.java.classLoader),
                parcel.readParcelable(Song::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0)
                    null else parcel.readInt(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null else parcel.readInt(),
                if (parcel.readInt() == 0)
                    null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = Creator()
    }
}
