/*
 * Serves as the Android Application: on start it registers a low-importance notification channel
 * and applies the saved day/night theme from the "Settings" preferences. It then initialises three
 * preference managers and enables Firebase Realtime Database offline persistence. Between starts
 * it acts as a process-wide holder of mutable flags, counters and navigation targets that screens
 * read and write through the application instance, along with fixed limits for free and paid use.
 * An interstitial ad is loaded on request into a private field and handed out through a getter.
 */
package lorsanix.hiitmusic.application

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.utils.compruebaConexion
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.HiltAndroidApp
import lorsanix.hiitmusic.data.local.NotificacionPreferencesManager
import lorsanix.hiitmusic.data.local.PlaylistPreferencesManager
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager

@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {

    /**
     * Held only in memory, so it goes back to 0 whenever a new process starts.
     */
    var ContadorSkips = 0
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var prefsSettings: SharedPreferences
    /**
     * Stays empty if the stored theme is none of the three modes, and in that case onCreate also
     * leaves the default night mode untouched.
     */
    var nightModeSelected: String = ""
    val MODELIGHT = "light"
    val MODEDARK = "dark"
    val MODEAUTO = "auto"

    // State and settings that the older screens (root activities, crono/, fragments/, utils/) share.
    var isRutinaFinalizada = false
    var isEditarSesionRunning = false
    var isMainActivityRunning = false
    var isDetallesPerfilYaAbierto = false
    var refrescarMisRutinas = false
    var irAFragment = ""
    var irASubfragment = ""
    var nextPosition = 0
    val tema get() = R.style.Theme_HiitMusic
    val temaDialog get() = R.style.HiitDialogTheme
    val limiteSkipsFREE get() = 5
    val limitePlaylistsFREE get() = 3
    /**
     * Int.MAX_VALUE means no practical limit on playlists.
     */
    val limitePlaylistsPRO get() = Int.MAX_VALUE
    /**
     * Checked again on every read: READ_MEDIA_AUDIO on API 33 and up, READ_EXTERNAL_STORAGE below.
     */
    val permisos get() = ContextCompat.checkSelfPermission(this,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
    fun compruebaConexion() = compruebaConexion(this)
    fun setPositionForNewPlaylist(position: Int) { nextPosition = position }
    /**
     * Only a successful load sets this and a failed load leaves the old value, so
     * getmInterstitialAd returns null until the first success.
     */
    private var interstitial: InterstitialAd? = null
    fun getmInterstitialAd() = interstitial
    /**
     * Asynchronous: returns at once, and the ad arrives later in onAdLoaded.
     */
    fun requestNewInterstitial() = InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id),
        AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) { interstitial = interstitialAd }
        })

    override fun onCreate() {
        super.onCreate()

        // Create the notification channel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW channels post without sound; creating the same id again on later
            // launches does not add a second channel.
            val channelId = "my_channel_01"
            val channelName = "Running Notifications"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, channelName, importance)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        prefsSettings = getSharedPreferences("Settings", MODE_PRIVATE)
        // The default depends on the API level: follow-system on 29 and up, where a system dark
        // theme exists, and light on older devices.
        val themeMode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                prefsSettings.getString("Tema", MODEAUTO) ?: MODEAUTO
            } else {
                prefsSettings.getString("Tema", MODELIGHT) ?: MODELIGHT
            }

        if (themeMode == MODEDARK) {
            nightModeSelected = MODEDARK
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (themeMode == MODELIGHT) {
            nightModeSelected = MODELIGHT
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (themeMode == MODEAUTO) {
            nightModeSelected = MODEAUTO
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        SettingsPreferencesManager.init(this)
        NotificacionPreferencesManager.init(this)
        PlaylistPreferencesManager.init(this)

        Log.d("estoy entrando", "MyApp")
        // Firebase requires this call before any other use of the database instance, which is why
        // it runs at application start.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
    }
}
