/*
 * Gathers app-wide helpers: time formatting, numeric ordering of keyed maps, starting picker,
 * alert, store and timer screens through Intents, Glide image loading, keyboard hiding, and
 * feedback by toast and vibration. Most functions depend only on their arguments, but the color
 * helpers and the notification sorter also read stored preferences. Helpers call one another:
 * millisecond formatting goes through formatearTiempo, and all three map sorts rank keys with
 * extractInt. Any launcher that calls startActivityForResult casts its Context to Activity, so it
 * must be given one.
 */
package lorsanix.hiitmusic.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics

import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.data.local.NotificacionPreferencesManager
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.domain.model.Ciclokt
import lorsanix.hiitmusic.domain.model.Ejerciciokt
import lorsanix.hiitmusic.domain.model.Eventokt
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.Notificacion
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.presentation.newcrono.service.NewCronoService
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.nameselector.NameSelector
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.numberpicker.NumbersPicker

import java.text.DecimalFormat
import kotlin.math.abs

/**
 * Shows the message for the long toast duration.
 */
fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/**
 * Sets the value synchronously with setValue, so it must run on the main thread, and returns the
 * same LiveData so it can be chained after construction.
 */
fun <T> MutableLiveData<T>.default(initialValue: T) = apply { setValue(initialValue) }

/**
 * On Android 13 and later the typed overload is used; older versions use the untyped call plus a
 * safe cast, so an extra of the wrong type gives null instead of throwing.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * Turns a second count into "mm:ss", for example 125 gives 2 minutes and 5 seconds, "02:05". Any
 * value of 6000 or more shows as "+99:99", since 5999 is the largest that fits as "99:59".
 */
fun formatearTiempo(tiempo: Int): String {
    val minutos: String
    val segundos: String

    return if (tiempo >= 6000) {
        "+99:99"
    } else {
        val mins = tiempo / 60
        minutos = DecimalFormat("00").format(mins)
        segundos = DecimalFormat("00").format(tiempo - mins * 60)
        return "$minutos:$segundos"
    }
}

/**
 * Unlike formatearTiempo, counts under 60 come back as a bare number ("45" gives "45"), while
 * larger ones use "mm:ss" ("125" gives "02:05"). Text that is not an integer is logged to
 * Crashlytics, with the user's uid when someone is signed in, and gives "ERR".
 */
fun FormatearTotalTime(tiempo: String): String {
    try {
        val tiempoInt = tiempo.toInt()

        if (tiempoInt < 60) return ("" + tiempoInt)
        if (tiempoInt >= 6000) return "+99:99"

        val minutes = tiempoInt / 60L
        val seconds = tiempoInt - 60L * minutes // the % of minutes in seconds
        return DecimalFormat("00").format(minutes) + ":" + DecimalFormat("00").format(seconds)

    } catch (e: NumberFormatException) {
        var usuario = "RutinaAdapter: NumberFormatException FormatearTiempo"
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser != null) {
            usuario += ". User=${currentUser.uid}"
        }
        FirebaseCrashlytics.getInstance().log(usuario)
    }
    return "ERR"
}

fun generateEmailBody(): String {
    val currentUser = FirebaseAuth.getInstance().currentUser
    val userId = currentUser?.uid ?: "00000000"

    val version = "20.20-free"
    val versionCode = "139"
    val build = "free"
    return String.format(
        "\n \n-------------------------\nHiit Music v.%s (%s) - %s \n User ID: %s\n",
        version,
        versionCode,
        build,
        userId
    )

}

/**
 * Opens NumbersPicker for a result delivered with requestCode, passing the view's left, top, width
 * and height along with the mode, the current time and the cycle and exercise positions. The
 * context must be an Activity or the cast throws.
 */
fun abrirNumbersPicker(
    context: Context,
    v: View,
    modo: String,
    tiempo: Int,
    requestCode: Int,
    itemPosition: Int = 0,
    itemPositionEjercicio: Int = 0
) {

    val intentPicker = Intent(context, NumbersPicker::class.java)

    intentPicker.putExtra(
        "top",
        getRelativeTop(v)
    )

    intentPicker.putExtra(
        "left",
        getRelativeLeft(v)
    )

    intentPicker.putExtra("width", v.width)
    intentPicker.putExtra("height", v.height)
    intentPicker.putExtra("modo", modo)
    intentPicker.putExtra("tiempo", tiempo)
    intentPicker.putExtra("posicionCiclo", itemPosition)
    intentPicker.putExtra("posicion", itemPositionEjercicio)
    intentPicker.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

    (context as Activity).startActivityForResult(intentPicker, requestCode)
}

/**
 * Adds each ancestor's left offset, climbing parents until the parent is the root view. The top,
 * by contrast, comes from the position in the window.
 */
private fun getRelativeLeft(myView: View): Int {
    return if (myView.parent === myView.rootView)
        myView.left else myView.left + getRelativeLeft(myView.parent as View)
}

private fun getRelativeTop(myView: View): Int {
    val location = IntArray(2)
    myView.getLocationInWindow(location)
    return location[1]
}

/**
 * The menu must have at least one item. If that item's action view holds no btn_toolbar_menu
 * image, nothing is loaded. Otherwise the circle-cropped placeholder drawable shows as a thumbnail
 * until the url image replaces it.
 */
fun loadPerfilImageToolbarIcon(context: Context, url: String, menu: Menu) {

    val item = menu.getItem(0)
    val imageView = item?.actionView?.findViewById<View>(R.id.btn_toolbar_menu) as ImageView?
    val builder = Glide.with(context).load(R.drawable.no_profile_picture).circleCrop()

    if (imageView != null) {

        Glide.with(context).asDrawable()
            .load(url)
            .thumbnail(builder) //pantalla inicial
            .circleCrop()
            .into(imageView)

    }

}

/**
 * Opens NameSelector for a result, sending the whole exercise plus its name, the fixed type
 * "round" and both positions. The context must be an Activity.
 */
fun openNameSelectorEjercicio(
    context: Context,
    requestCode: Int,
    item: Ejerciciokt,
    itemPositionEjercicio: Int,
    positionCiclo: Int
) {

    val NameSelector = Intent(context, NameSelector::class.java)

    NameSelector.putExtra(
        "ejercicio",
        item
    )

    NameSelector.putExtra("nombre", item.nombreEjercicio)
    NameSelector.putExtra("tipo", "round")
    NameSelector.putExtra("posicion", itemPositionEjercicio)
    NameSelector.putExtra("posicionCiclo", positionCiclo)

    (context as Activity).startActivityForResult(NameSelector, requestCode)
}

//_____________________________ORDENAR__________________________________

fun extractInt(key: String): Int {
    // Keeps only the digits, joined together wherever they appear, so "ciclo12" gives 12 and
    // "a1b2" gives 12. A key without digits ranks as 0, and a digit run too long for Int throws
    // NumberFormatException.
    return key.replace("\\D".toRegex(), "").ifEmpty { "0" }.toInt()
}

/**
 * Orders entries by the number inside the key, so "r2" comes before "r10", which plain string
 * order would reverse. The sort is stable, so keys with the same number keep the map's iteration
 * order.
 */
fun HashMap<String, RutinaNewkt>.ordenarRutinas(): List<MutableMap.MutableEntry<String, RutinaNewkt>> =

    this.entries.sortedWith(Comparator { o1, o2 ->
        compareValues(
            extractInt(o1.key),
            extractInt(o2.key)
        )
    })

fun HashMap<String, Ciclokt>.ordenarCiclos(): List<MutableMap.MutableEntry<String, Ciclokt>> =

    this.entries.sortedWith(Comparator { o1, o2 ->
        compareValues(
            extractInt(o1.key),
            extractInt(o2.key)
        )
    })

/**
 * Because associate builds an insertion-ordered map, the result keeps the numeric key order that
 * the sort produced.
 */
fun MutableMap<String, Ejerciciokt>.ordenarEjercicios(): Map<String, Ejerciciokt> =

    this.entries.sortedWith(Comparator { o1, o2 ->
        compareValues(
            extractInt(o1.key),
            extractInt(o2.key)
        )
    }).associate { it.key to it.value }

//_____________________________CONEXION__________________________________

fun compruebaConexion(activity: Context): Boolean {
    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager
    // Counts as online only when an active network exists and reports itself connected.
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected

}

//_____________________________IMAGEN__________________________________

fun loadPerfilImage(context: Context, url: String, view: ImageView) {
    // Shows the circle-cropped placeholder as a thumbnail while the url loads, then puts the
    // circle-cropped result in the view.
    val builder = Glide.with(context).load(R.drawable.no_profile_picture).circleCrop()

    Glide.with(context).asDrawable()

        .load(url)
        .thumbnail(builder) //pantalla inicial
        .circleCrop()
        .into(view)

}

//__________________________KEYBOARD__________________________________

fun Fragment.hideKeyboard() {
    // Does nothing while the fragment has no view or is not attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * With nothing focused, a new unattached View is passed so the call still receives a non-null
 * view.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(
        currentFocus
            ?: View(this)
    )
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

//__________________________STRINGS__________________________________

fun generarStringEjercicios(ciclos: HashMap<String, Ciclokt>): String {

    val listaClaves: ArrayList<String> = ArrayList()
    val listaEjercicios = ArrayList<String>()

    for (ciclo in ciclos.keys) {
        listaClaves.add(ciclo)
    }

    // Cycle keys are sorted as plain strings here, so "10" comes before "2".
    val listaClavesOrdenada = listaClaves.sorted()

    for (ciclo in listaClavesOrdenada) {
        val ejercicios = ciclos[ciclo]?.ejercicios
        if (ejercicios != null) {
            val totalEjercicios: Int = ejercicios.size
            // The range includes its end, so for a map of n exercises the keys "ejercicio0"
            // through "ejercicio<n>" are tried. Missing keys and blank names are skipped, and
            // distinct then drops repeated names before they are joined with commas.
            for (i in 0..totalEjercicios) {

                val ejercicio = ejercicios["ejercicio" + i]?.nombreEjercicio

                if (!ejercicio.isNullOrBlank()) {
                    listaEjercicios.add(ejercicio)
                }
            }
        }
    }

    return listaEjercicios.distinct().joinToString()
}

/**
 * Splits at the first '#': for "a#b#c" the short part is "a" and the long part is "b#c". Without a
 * '#' both functions return the whole string.
 */
fun String.getDescripcionCorta(): String {
    val splitIndex = indexOf('#')

    return if (splitIndex != -1) substring(0, splitIndex) else this
}

fun String.getDescripcionLarga(): String {
    val splitIndexLarga = indexOf('#')

    return if (splitIndexLarga != -1) substring(splitIndexLarga + 1) else this
}
//__________________________COMPARTIR__________________________________

fun setCompartidaToNew(r: RutinaCompartidakt): RutinaNewkt {
    // Copies the shared routine's fields in the order of RutinaNewkt's constructor, with a fixed
    // true in the slot between ciclos and keyautor.
    val newRutina = RutinaNewkt(
        r.keyrutina,
        r.nombre,
        r.totalGo,
        r.totalRest,
        r.totalRounds,
        r.totalTime,
        r.tipo,
        r.warmup,
        r.cooldown,
        r.totalRepeticionesCiclo,
        r.position,
        r.newposition,
        r.favorito,
        r.ciclos,
        true,
        r.keyautor,
        r.keyCompartida
    )
    return newRutina
}
//_______________________NOTIFICACION_______________________________________

fun ordenarNotificaciones(listTEMP: List<Notificacion?>?): List<Notificacion> {

    // Reads the date of the last notification seen, which marks the newer ones below.
    val lastNotificacionDate = NotificacionPreferencesManager.read()

    // The comparator's parameters are swapped, so the list is sorted newest first and only the 10
    // most recent are kept.
    val list =
        listTEMP.orEmpty().filterNotNull().sortedWith(Comparator { o2, o1 -> compareValues(o1.fecha, o2.fecha) })
            .take(10).toMutableList()

    // Marks as new each kept notification dated after the stored one. A notification with a null
    // fecha throws here.
    list.forEach({ n -> n.isNuevo = (n.fecha!! > lastNotificacionDate) })

    return list
}
//________________________COLORS_______________________________________


@ColorRes
fun getColorGo(): Int {
    // When the "Colors" setting reads true, work is red and rest is green, and otherwise the two
    // swap. The three functions below follow the same switch. A null read throws because of the
    // !!.
    return if (SettingsPreferencesManager.readBoolean("Colors", "si")!!) {
        R.color.Rojo_Activo
    } else {
        R.color.Verde_Activo
    }
}

@ColorRes
fun getColorRest(): Int {
    return if (SettingsPreferencesManager.readBoolean("Colors", "si")!!) {
        R.color.Verde_Activo
    } else {
        R.color.Rojo_Activo
    }
}

@ColorRes
fun getColorGoInactivo(): Int {
    return if (SettingsPreferencesManager.readBoolean("Colors", "si")!!) {
        R.color.Rojo_Inactivo
    } else {
        R.color.Verde_Inactivo
    }
}

@ColorRes
fun getColorRestInactivo(): Int {
    return if (SettingsPreferencesManager.readBoolean("Colors", "si")!!) {
        R.color.Verde_Inactivo
    } else {
        R.color.Rojo_Inactivo
    }
}

@ColorInt
fun pickColor(mContext: Context, key: String): Int {

    val colors = mContext.resources.obtainTypedArray(
        R.array.letter_tile_colors
    )
    // The same key always gets the same tile color. For example, a hash of -25 with 8 colors gives
    // 25 % 8 = 1. The finally block recycles the TypedArray even if getColor throws.
    val index = abs(key.hashCode()) % colors.length()
    try {
        return colors.getColor(index, Color.BLACK)
    } finally {
        colors.recycle()
    }
}

fun vibrarSuave(mContext: Context) {
    val mVibrator: Vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // Vibrates 200 ms through VibrationEffect on Android 8 and later, and 50 ms through the
    // deprecated call on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        mVibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    else {
        @Suppress("DEPRECATION")
        mVibrator.vibrate(50)
    }

}

//_______________________ALERTS_______________________________________

fun alertBuyPro(mContext: Context, origen: String) {

    // Started through ContextCompat without FLAG_ACTIVITY_NEW_TASK, so the context should be an
    // Activity. The same holds for alertShuchu.
    val intent = Intent(mContext, AlertBuyPro::class.java)
    intent.putExtra("origen", origen)
    ContextCompat.startActivity(mContext, intent, null)

}

fun alertShuchu(mContext: Context) {

    val intent = Intent(mContext, AlertShuChu::class.java)
    intent.putExtra("origen", "Ciclos")
    ContextCompat.startActivity(mContext, intent, null)

}

fun itsFreeFlavor(): Boolean {
    return true
}

fun goRateApp(context: Context) {
    val uri = "market://details?id=${context.packageName}".toUri()
    val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
        addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
    }
    // Tries the store app's market: link first, and if no app handles that scheme, opens the
    // store's web page for the same package.
    try {
        context.startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "http://play.google.com/store/apps/details?id=${context.packageName}".toUri()
            )
        )
    }
}

/**
 * compare decides whether two items are the same entity, and equals decides whether that entity's
 * contents changed. The adapter should already be showing newList when the updates are dispatched,
 * because the resulting notify calls describe the move from oldList to newList.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(
    oldList: List<T>,
    newList: List<T>,
    compare: (T, T) -> Boolean
) {
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size
    })

    diff.dispatchUpdatesTo(this)
}

//_____________________________TIEMPOS__________________________________

/** Seconds of an interval as milliseconds for the countdown. */
fun toMillis(seconds: Int): Long = seconds * 1000L

/** Milliseconds as "mm:ss", counting a started second as a whole one, like a countdown shows it. */
fun Long.toMinutesAndSecondsString(): String = formatearTiempo(((this + 999) / 1000).toInt())

/**
 * Both this function and the extension above would compile to the same static method taking a
 * long, so the JVM name must differ to avoid the clash.
 */
@JvmName("minutesAndSecondsOf")
fun toMinutesAndSecondsString(millis: Long): String = millis.toMinutesAndSecondsString()

fun toMinutesAndSecondsString(millis: Int): String = millis.toLong().toMinutesAndSecondsString()

//_____________________________FILTROS MUSICA__________________________________

/** Kinds of music filter; the values are the tipo that FiltroAdapter switches on. */
const val FILTRO_ALBUM = "albumes"
const val FILTRO_ARTISTS = "artists"
const val FILTRO_FOLDERS = "folders"

//_____________________________CRONO__________________________________

/**
 * Starts the timer service on a routine, of an event or of the user's own (evento null), with the
 * playlist that plays during it (none: no music).
 */
fun iniciarServices(context: Context, evento: Eventokt?, rutina: RutinaNewkt, playlist: Playlist?) {
    // Sends the routine, the event and the playlist as extras, and a null event or playlist is
    // passed along as null.
    val intent = Intent(context, NewCronoService::class.java)
        .putExtra("rutina", rutina)
        .putExtra("evento", evento)
        .putExtra("playlist", playlist)
    // On Android 8 and later, a service started this way must call startForeground shortly after
    // starting, or the system stops the app.
    ContextCompat.startForegroundService(context, intent)
}
