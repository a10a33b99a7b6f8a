/*
 * Drives the workout timer screen for CronoService. It binds to the service and listens for its
 * broadcasts, then turns each broadcast's interval data into the countdown text, the round and set
 * counters, the exercise names and images, and an animated progress bar. Data flows from the
 * service through the receiver `br` into shared fields and then updateGUI, while taps flow back
 * through onClick into service calls for pause, resume, skip, next song and mute. The fields
 * pause, intervalActual, oldPos, mute and mProgressStatus are saved and restored, so a recreated
 * screen can redraw before the next tick. When the service reports the end, the screen shows a
 * finished state, waits two seconds, navigates to the end-of-session screen and stops the service.
 */
package lorsanix.hiitmusic.presentation.crono

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.databinding.ActivityCronoNewBinding
import lorsanix.hiitmusic.model.EjercicioItemkt
import lorsanix.hiitmusic.presentation.rutinas.ejercicios.EjerciciosViewModel
import java.util.Locale

/**
 * Implements View.OnClickListener itself, so every tappable view registered in initializeViews
 * goes through the single onClick dispatcher by view id.
 */
class CronoFragment : Fragment(R.layout.activity_crono_new), View.OnClickListener {

    /**
     * The view-bound UI is only available while the view exists, which is why the receiver and the
     * animation callbacks check isAdded before they touch it.
     */
    private val binding: ActivityCronoNewBinding by viewBinding()

    private val TAG = "NewCronoACtivity"

    /**
     * These lateinit views are assigned in initializeViews, so reading them before onViewCreated
     * throws.
     */
    lateinit var tvCrono: TextView
    lateinit var pbarProgreso: ProgressBar
    private var tvTotalNumero: TextView? = null
    lateinit var tvClickTo: TextView
    lateinit var ivMute: ImageButton

    /**
     * This is set in onServiceConnected. Most calls on it use !!, so they assume the binding has
     * already connected.
     */
    var mService: CronoService? = null
    /**
     * The back-press handler acts only while this is true, so back does nothing before the service
     * connects.
     */
    var serviceConnected = false
    /**
     * Mirrors the service's paused state. It is read from mService.pause on connect, taken from
     * broadcasts flagged initialData, restored from saved state, and flipped by pausarCrono and
     * continuarCrono.
     */
    private var pause = false
    /**
     * Holds the result of bindService. onStop and onDestroy clear it after unbinding, and onResume
     * rebinds when it is false.
     */
    private var isBound = false
    /**
     * The progress animator's play time in milliseconds. It is captured when pausing or saving
     * state, then seeked back to when resuming or restoring.
     */
    var mProgressStatus: Long = 0

    private var drawableGO: Drawable? = null
    private var drawableNO: Drawable? = null
    private var drawableREST: Drawable? = null

    /**
     * The interval from the latest broadcast. Its tipo chooses the screen mode and the
     * progress-bar colour.
     */
    private var intervalActual: Interval? = null
    /**
     * The exercise catalogue, used to look up image URLs by name. It is filled by the view-model
     * observer or restored from saved state.
     */
    var arrayListEjercicios: ArrayList<EjercicioItemkt>? = ArrayList()
    private val ejerciciosViewModel: EjerciciosViewModel by activityViewModels()

    /**
     * The position of the last interval drawn. Starting at -1 guarantees the first broadcast
     * counts as a new interval and triggers a full mode change.
     */
    var oldPos = -1
    private var currentPos = 0

    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Set once the finished broadcast arrives. It stops a reconnect from requesting data again and
     * stops state restoration from redrawing the last interval.
     */
    private var cronoFinalizado = false
    /**
     * The mute state last painted on the button, kept only so it can be saved and restored.
     */
    private var mute = false

    /**
     * Created once in initializeViews and reconfigured per interval in cambioProgressBar, where it
     * animates the bar's progress from 0 to 10000.
     */
    private var progressAnimator: ObjectAnimator? = null
    /**
     * The remaining time of the current interval, read from the "timeActual" extra. timeTotal
     * comes from "countdown" and is logged in milliseconds divided by 1000.
     */
    private var timeInterval: Int = 0
    private var timeTotal: Int = 0

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as CronoService.LocalBinder
            mService = binder.service
            serviceConnected = true
            // El servicio está listo, actualizar UI si es necesario
            if (!cronoFinalizado) {
                // Skipped after the workout has finished, so a late reconnect does not ask a
                // stopped workout for data.
                getInitialData()
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            serviceConnected = false
        }
    }

    /**
     * The receiver handles two kinds of broadcast: a finished notice, and a tick carrying
     * countdown and interval extras. Ticks flagged initialData also carry the service's pause
     * state, which is applied to the buttons.
     */
    private val br = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver is registered on the activity, so it can fire after this fragment is
            // detached; the guard drops those deliveries.
            if (isAdded) {
                val finalizado = intent.getBooleanExtra("finalizado", false)
                if (finalizado) {
                    cronoFinalizado = true
                    tvCrono.text = ""
                    cambioModo("finish", false)
                    // The 2000 ms delay keeps the finished state on screen before navigating away.
                    // isAdded is checked again because the fragment may be gone by then.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        if (isAdded) {
                            openEndSession(intent)
                        }
                    }, 2000)
                } else {
                    getCronoServiceExtras(intent)
                    if (intent.getBooleanExtra("initialData", false)) {
                        pause = intent.getBooleanExtra("pause", false)
                        Log.i(TAG, "Pause de Initial Data.")
                        intercambiarBotones(pause)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Binding starts before the view exists, so an early tick can arrive without views.
        // getCronoServiceExtras only stores the values in that case, because updateGUI needs
        // isVisible.
        bindToService()
        requestNewInterstitial()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views come first, then settings, then the restore step, because the restore step needs
        // both the views and the drawables.
        initOnBackPressed()
        initializeViews()
        initializeSettings()
        initializeRevivirService(savedInstanceState)
    }

    private fun getCronoServiceExtras(intent: Intent) {
        // Missing extras default to 0 or null. The values are always stored, but the screen is
        // only redrawn when the fragment is bound, visible and added.
        if (intent.extras != null) {
            timeTotal = intent.getIntExtra("countdown", 0)
            currentPos = intent.getIntExtra("currentPos", 0)
            timeInterval = intent.getIntExtra("timeActual", 0)
            intervalActual = intent.getParcelableExtra("intervalActual")

            if (isBound && isVisible && isAdded) {
                updateGUI()
            }
        }
    }

    /**
     * Redraws one tick. The countdown text changes every tick, but the mode, the images and the
     * progress bar are reset only when currentPos differs from oldPos. animarCambio is true only
     * on the interval's first tick, when timeInterval equals its full time. For example, a 20 s
     * "go" interval whose first broadcast carries 20 animates the name change and starts a 20000
     * ms bar. A broadcast carrying 12 on a new position switches the mode without animation and
     * fills the bar over 12000 ms.
     */
    private fun updateGUI() {
        val tiempoIntervalo = CronoUtils.formatearCrono(timeInterval)
        // This needs a broadcast that carried intervalActual; it throws on null.
        val tiempoGeneral = CronoUtils.formatearCrono(intervalActual!!.timeActual)
        Log.i(TAG, "Countdown total seconds remaining (con cooldown): ${timeTotal / 1000}")
        Log.i(TAG, "Countdown interval seconds remaining: ${intervalActual!!.timeActual}")
        val totalTexto = CronoUtils.FormatearTotal(
            timeTotal - Integer.parseInt("0")
        )
        val currentInterval = intervalActual
        // A formatted value of "0" leaves the previous number on screen instead of showing zero.
        if (tiempoIntervalo != "0") {
            tvCrono.text = tiempoIntervalo
        }
        if (tiempoIntervalo == "1" && timeTotal > 1) {
            animarCronoFuera(currentInterval!!.tipo, true)
        }
        if (oldPos != currentPos) {
            val url =
                cambioModo(currentInterval!!.tipo, timeInterval == currentInterval.time)
            animarCronoDentro(
                currentInterval.tipo,
                timeInterval == currentInterval.time,
                url
            )
            cambioProgressBar(currentInterval.tipo, timeInterval)
        }
        tvTotalNumero!!.text = totalTexto
        // Recording the position here is what keeps the mode change to once per interval.
        oldPos = currentPos
    }

    private fun initializeViews() {
        tvCrono = binding.tvCronoA
        pbarProgreso = binding.progressbar
        tvTotalNumero = binding.include2.tvTotalNumero
        tvClickTo = binding.tvClickTo
        ivMute = binding.include3.mute

        // The big countdown text and the click-to hint both route to saltarPause through onClick.
        tvCrono.setOnClickListener(this)
        pbarProgreso.progressDrawable = drawableNO
        progressAnimator = ObjectAnimator.ofInt(pbarProgreso, "progress", 0, 10000)
        tvClickTo.setOnClickListener(this)
        ivMute.setOnClickListener(this)
        binding.include3.ibNextSong.setOnClickListener(this)
        binding.include3.ibContinue.setOnClickListener(this)
        binding.ibLockOrientation.setOnClickListener(this)
    }

    private fun initializeSettings() {
        // Keeping the screen on is applied to the whole activity window, not just this view.
        val keepScreen = SettingsPreferencesManager.readBoolean("keepScreen", "si")
        if (keepScreen == true) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        val colorsEnabled = SettingsPreferencesManager.readBoolean("Colors", "si")
        // The "Colors" setting swaps which of the red and green drawables marks work intervals and
        // which marks rest.
        if (colorsEnabled == true) {
            drawableGO = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_red)
            drawableREST = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_green)
        } else {
            drawableGO = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_green)
            drawableREST = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_red)
        }

        drawableNO = ContextCompat.getDrawable(requireActivity(), R.drawable.progress_black)

        // Defaults to 2, which setOrientation maps to portrait. setOrientation also writes the
        // value back to preferences.
        val orientation = SettingsPreferencesManager.readInt("orientation", 2)
        orientation?.let { setOrientation(it) }
    }

    private fun initializeRevivirService(savedInstanceState: Bundle?) {
        // Nothing is restored or observed unless CronoService is already running.
        if (isMyServiceRunning(CronoService::class.java)) {
            if (savedInstanceState != null) {
                // When a workout had already finished before recreation, the saved fields are
                // ignored.
                cronoFinalizado = savedInstanceState.getBoolean("cronoFinalizado")
                if (!cronoFinalizado) {
                    pause = savedInstanceState.getBoolean("pause")
                    intervalActual = savedInstanceState.getParcelable("intervalActual")
                    oldPos = savedInstanceState.getInt("oldPos", -1)
                    arrayListEjercicios = savedInstanceState.getParcelableArrayList("arrayListEjercicios")
                    tvClickTo.visibility = savedInstanceState.getInt("visibilidadClickTo")
                    pintarBotonMute(savedInstanceState.getBoolean("mute"))

                    // Redraws the saved interval right away, without animation, instead of waiting
                    // for the next tick.
                    if (intervalActual != null) {
                        mProgressStatus = savedInstanceState.getLong("mProgressStatus")
                        // The animator is started over the interval's full duration and then
                        // seeked to the saved play time. For example, a 30 s interval saved at
                        // 12000 ms resumes at 40%. The seek must come after cambioProgressBar sets
                        // the duration.
                        cambioProgressBar(intervalActual!!.tipo, intervalActual!!.time)
                        progressAnimator!!.currentPlayTime = mProgressStatus
                        intercambiarBotones(pause)
                        val url = cambioModo(intervalActual!!.tipo, false)
                        animarCronoDentro(intervalActual!!.tipo, false, url)
                    }
                }
            } else {
                // A fresh start, with no saved state, shows the pause button and loads the
                // exercise catalogue from the shared view model.
                intercambiarBotones(false)
                setupObservers()
            }
        }
    }

    override fun onStart() {
        (activity as MainActivity).hideMain()
        super.onStart()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putBoolean("pause", pause)
        savedInstanceState.putInt("oldPos", oldPos)
        savedInstanceState.putParcelable("intervalActual", intervalActual)
        savedInstanceState.putInt("visibilidadClickTo", tvClickTo.visibility)
        savedInstanceState.putBoolean("mute", mute)
        savedInstanceState.putBoolean("cronoFinalizado", cronoFinalizado)

        // While paused, the animator was cancelled and its live play time is stale, so the value
        // captured at pause is saved instead.
        if (pause) {
            savedInstanceState.putLong("mProgressStatus", mProgressStatus)
        } else {
            mProgressStatus = progressAnimator!!.currentPlayTime
            savedInstanceState.putLong("mProgressStatus", mProgressStatus)
        }

        savedInstanceState.putParcelableArrayList("arrayListEjercicios", arrayListEjercicios)
        super.onSaveInstanceState(savedInstanceState)
    }

    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // On recent Android versions this returns only the calling app's own services, which still
        // covers CronoService here. The check compares class names.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun getInitialData() {
        // Takes the pause flag directly, then asks the service to send its current data, which
        // comes back through br.
        pause = mService!!.pause
        mService!!.sendDataToActivity()
    }

    /**
     * This both binds and registers the broadcast receiver. It runs in onCreate and again in
     * onResume while the service is alive and not bound. onStop and onDestroy undo both and ignore a receiver
     * that is already unregistered.
     */
    private fun bindToService() {
        isBound = requireActivity().bindService(
            Intent(requireActivity(), CronoService::class.java),
            mConnection,
            Context.BIND_AUTO_CREATE
        )
        // The action string must match the one the service broadcasts. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app.
        val intentFilter = IntentFilter("newcrono.NewCronoService")
        ContextCompat.registerReceiver(requireActivity(), br, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        super.onStart()
    }

    /**
     * Fills the counters and names for a mode and returns the image URL it chose. Warmup, rest and
     * pausa show the next exercise's image, go shows the current one, and finish and cooldown show
     * none. An unknown mode leaves the URL empty.
     */
    private fun cambioModo(modo: String, animarCambio: Boolean): String {
        var url = ""
        val ronda = intervalActual?.round
        // round and repeticion are split at "/". For example, "2/5" shows "2" in one field and
        // "/5" in the other, so each string must contain a slash or substring throws.
        binding.include2.tvCicloNumero.text = ronda?.substring(0, ronda.indexOf("/"))
        binding.include2.tvCicloNumero2.text = ronda?.substring(ronda.indexOf("/"))

        val series = intervalActual?.repeticion
        binding.include2.tvRondaNumero.text = series?.substring(0, series.indexOf("/"))
        binding.include2.tvRondaNumero2.text = series?.substring(series.indexOf("/"))

        // View binding makes a view nullable when some layout variants lack it. When cicloName is
        // empty, the routine name falls back to the navigation argument nombreEnLog.
        if (binding.tvNombreRutina != null) {
            binding.tvNombreRutina?.text = if (!intervalActual?.cicloName.isNullOrEmpty())
                intervalActual?.cicloName
            else
                CronoFragmentArgs.fromBundle(requireArguments()).nombreEnLog
        }

        when (modo) {
            "finish" -> {
                binding.tvEjercicioActual.text = "Workout completed"
                url = ""
                // An empty URL makes descargarImagenEjercicio hide the image.
                descargarImagenEjercicio(url, binding.imgEjercicioA)
            }

            "warmup" -> {
                binding.tvEjercicioActual.text = getString(R.string.ready)
                binding.tvEjercicioSiguiente.text = intervalActual?.nextEjercicio
                tvClickTo.text = getString(R.string.clicktostart)
                tvClickTo.visibility = View.VISIBLE
                url = obtenerURLdeEjercicio(intervalActual!!.nextEjercicio)
                descargarImagenEjercicio(url, binding.imgEjercicioA)
            }

            "cooldown" -> {
                binding.tvEjercicioActual.setText(R.string.timeCooldown)
                binding.tvEjercicioSiguiente.text = ""
                colorStatusBar(0)
                tvClickTo.text = getString(R.string.clicktofinish)
                tvClickTo.visibility = View.VISIBLE
                url = ""
                descargarImagenEjercicio(url, binding.imgEjercicioA)
            }

            "go" -> {
                colorStatusBar(1)
                tvClickTo.visibility = View.INVISIBLE
                url = obtenerURLdeEjercicio(intervalActual!!.ejercicio)
                descargarImagenEjercicio(url, binding.imgEjercicioA)

                // Only the first tick of a go interval slides the names. Otherwise the labels are
                // set directly, and an empty exercise name shows the GO string.
                if (animarCambio) {
                    animarCambioEjercicio(intervalActual!!.ejercicio, intervalActual!!.nextEjercicio)
                } else {
                    if (intervalActual!!.ejercicio == "") {
                        binding.tvEjercicioActual.text = getString(R.string.GO)
                    } else {
                        binding.tvEjercicioActual.text = intervalActual!!.ejercicio
                    }
                    binding.tvEjercicioSiguiente.text = intervalActual!!.nextEjercicio
                }
            }

            "rest" -> {
                binding.tvEjercicioActual.setText(R.string.REST)
                binding.tvEjercicioSiguiente.text = intervalActual!!.nextEjercicio
                colorStatusBar(2)
                tvClickTo.visibility = View.INVISIBLE
                url = obtenerURLdeEjercicio(intervalActual!!.nextEjercicio)
                descargarImagenEjercicio(url, binding.imgEjercicioA)
            }

            "pausa" -> {
                binding.tvEjercicioActual.setText(R.string.timePausa)
                binding.tvEjercicioSiguiente.text = intervalActual!!.nextEjercicio
                colorStatusBar(0)
                tvClickTo.text = getString(R.string.clicktostart)
                tvClickTo.visibility = View.VISIBLE
                url = obtenerURLdeEjercicio(intervalActual!!.nextEjercicio)
                descargarImagenEjercicio(url, binding.imgEjercicioA)
            }
        }
        return url
    }

    private fun colorStatusBar(color: Int) {
    }

    /**
     * For go and rest, the duration is given in seconds and turned into milliseconds, so 20
     * becomes 20000 ms. Cancel rewinds the bar, and it starts only when not paused. Warmup,
     * cooldown and pausa only swap the drawable and leave the animator as it is.
     */
    private fun cambioProgressBar(mode: String?, duration: Int) {
        if (mode != null) {
            when (mode) {
                "warmup" -> pbarProgreso.progressDrawable = drawableNO
                "cooldown" -> pbarProgreso.progressDrawable = drawableNO
                "go" -> {
                    pbarProgreso.progressDrawable = drawableGO
                    progressAnimator!!.duration = duration * 1000L
                    progressAnimator!!.cancel()
                    if (!pause) progressAnimator!!.start()
                }

                "rest" -> {
                    pbarProgreso.progressDrawable = drawableREST
                    progressAnimator!!.duration = duration * 1000L
                    progressAnimator!!.cancel()
                    if (!pause) progressAnimator!!.start()
                }

                "pausa" -> pbarProgreso.progressDrawable = drawableNO
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The local UI is switched first, then the service is told to pause or resume. Both
            // calls assume mService is connected.
            R.id.ibContinue -> {
                if (pause) {
                    continuarCrono()
                    mService!!.resumeCronoService()
                } else {
                    pausarCrono()
                    mService!!.pausarCronoService()
                }
            }

            R.id.ibLockOrientation -> rotate()
            R.id.ibNextSong -> {
                // Skipping the song is ignored while paused or unbound.
                if (!pause && isMyServiceRunning(CronoService::class.java) && isBound) {
                    mService!!.playNextSong()
                }
            }

            R.id.mute -> {
                if (isMyServiceRunning(CronoService::class.java)) {
                    // The service's current isMute is inverted both for the icon and for the value
                    // sent back. For example, if the service reports false, the icon shows muted
                    // and setMute(true) is called. The service is only called when bound.
                    pintarBotonMute(mService!!.isMute == false)
                    if (isBound) {
                        mService!!.setMute(mService!!.isMute == false)
                    }
                }
            }

            R.id.tvClickTo -> saltarPause()
            R.id.tvCronoA -> saltarPause()
        }
    }

    private fun rotate() {
        // This toggles against the current configuration. setOrientation stores the choice, so it
        // outlasts this screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setOrientation(2)
        } else {
            setOrientation(1)
        }
    }

    private fun pintarBotonMute(ismute: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!ismute) {
                ivMute.setImageDrawable(
                    resources.getDrawable(R.drawable.ic_volume_on, requireActivity().applicationContext.theme)
                )
            } else {
                ivMute.setImageDrawable(
                    resources.getDrawable(R.drawable.ic_volume_mute, requireActivity().applicationContext.theme)
                )
            }
        } else {
            if (!ismute) {
                ivMute.setImageResource(R.drawable.ic_volume_on)
            } else {
                ivMute.setImageResource(R.drawable.ic_volume_mute)
            }
        }
        // Records the painted state for onSaveInstanceState.
        mute = ismute
    }

    /**
     * The button stays visible in both states. Only its icon changes, to play when paused and to
     * pause when running.
     */
    fun intercambiarBotones(pausado: Boolean) {
        if (pausado) {
            binding.include3.ibContinue.visibility = View.VISIBLE
            binding.include3.ibContinue.setImageResource(R.drawable.ic_play)
        } else {
            binding.include3.ibContinue.visibility = View.VISIBLE
            binding.include3.ibContinue.setImageResource(R.drawable.crono_button_pause)
        }
        blink(pausado)
    }

    private fun blink(blink: Boolean) {
        // While paused, the countdown and the button fade between full and 0.1 alpha every 500 ms,
        // forever. A zero-duration animation replaces a running blink, which ends it.
        val anim = AlphaAnimation(1.0f, 0.1f)
        if (blink) {
            anim.duration = 500
            anim.startOffset = 20
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = Animation.INFINITE
            tvCrono.startAnimation(anim)
            binding.include3.ibContinue.startAnimation(anim)
        } else {
            anim.duration = 0
            tvCrono.startAnimation(anim)
            binding.include3.ibContinue.startAnimation(anim)
        }
    }

    /**
     * Makes the exercise labels look like a list scrolling up by one row over 900 ms. The current
     * label rises and fades out, the next label rises into its place and turns fully opaque, and
     * the placeholder, carrying the next name, rises to half opacity. Each end listener resets
     * text, alpha and y to the captured values, so the views are back in their places showing the
     * new names.
     */
    private fun animarCambioEjercicio(actualEjercicio: String, siguienteEjercicio: String) {
        val oldYActual = binding.tvEjercicioActual.y
        binding.tvEjercicioActual.animate()
            .translationY(-binding.tvEjercicioActual.height.toFloat()).alpha(0f)
            .setDuration(900)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isAdded) {
                        if (actualEjercicio == "") {
                            binding.tvEjercicioActual.text = getString(R.string.GO)
                        } else {
                            binding.tvEjercicioActual.text = actualEjercicio
                        }
                        binding.tvEjercicioActual.alpha = 1f
                        binding.tvEjercicioActual.y = oldYActual
                    }
                }
            })

        // An empty current name means the label moving into the current slot should read GO,
        // matching what the current label shows once its own animation ends.
        if (actualEjercicio == "") {
            binding.tvEjercicioSiguiente.alpha = 0f
            binding.tvEjercicioSiguiente.text = getString(R.string.GO)
        }
        val oldYSiguiente = binding.tvEjercicioSiguiente.y
        binding.tvEjercicioSiguiente.animate()
            .translationY(-binding.tvEjercicioSiguiente.height.toFloat()).alpha(1f)
            .setDuration(900)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isAdded) {
                        binding.tvEjercicioSiguiente.text = siguienteEjercicio
                        binding.tvEjercicioSiguiente.alpha = 0.5f
                        binding.tvEjercicioSiguiente.y = oldYSiguiente
                    }
                }
            })

        val oldYPlaceHolder = binding.tvPlaceHolder.y
        binding.tvPlaceHolder.text = siguienteEjercicio
        binding.tvPlaceHolder.animate()
            .translationY(-binding.tvPlaceHolder.height.toFloat()).alpha(0.5f)
            .setDuration(900)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isAdded) {
                        binding.tvPlaceHolder.alpha = 0f
                        binding.tvPlaceHolder.y = oldYPlaceHolder
                    }
                }
            })
    }

    private fun animarCronoFuera(tipo: String, animarCambio: Boolean) {
    }

    private fun animarCronoDentro(tipo: String, animarCambio: Boolean, url: String) {
    }

    fun saltarPause() {
        // Skipping is only allowed in the waiting modes warmup, pausa and cooldown. A
        // NullPointerException from a missing service is caught, so a tap before connecting does
        // nothing visible.
        if (intervalActual!!.tipo == "warmup" || intervalActual!!.tipo == "pausa" || intervalActual!!.tipo == "cooldown") {
            try {
                mService!!.saltarPause()
                tvClickTo.visibility = View.INVISIBLE
            } catch (e: NullPointerException) {
                e.printStackTrace()
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("")
            }
        }
    }

    fun pausarCrono() {
        try {
            if (progressAnimator != null) {
                // The play time must be read before cancel, so continuarCrono can seek back to it.
                mProgressStatus = progressAnimator!!.currentPlayTime
                progressAnimator!!.cancel()
            }
            intercambiarBotones(true)
            // Next-song is turned off while paused, in line with the guard in onClick.
            binding.include3.ibNextSong.isEnabled = false
            pause = true
            blink(true)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun continuarCrono() {
        if (progressAnimator != null) {
            // start rewinds to 0, so the seek must follow it. For example, 12000 ms captured on a
            // 30000 ms bar resumes at 40%.
            progressAnimator!!.start()
            progressAnimator!!.currentPlayTime = mProgressStatus
        }
        intercambiarBotones(false)
        binding.include3.ibNextSong.isEnabled = true
        pause = false
        blink(false)
    }

    fun openEndSession(serviceIntent: Intent) {
        startPubli()

        // The arguments this screen received are passed on unchanged to the end-of-session
        // destination.
        val safeArgs = CronoFragmentArgs.fromBundle(requireArguments())

        findNavController()
            .navigate(
                CronoFragmentDirections.actionCronoFragmentToEndSessionFragment(
                    safeArgs.eventoId,
                    safeArgs.tiempoTotal,
                    safeArgs.nombreEnLog,
                    safeArgs.nombreEvento,
                    safeArgs.colorEvento
                )
            )
        // The service is stopped after navigation has been requested.
        finalizarCrono()
        Log.i(TAG, "finish()")
    }

    private fun setOrientation(lock: Int) {
        // 1 locks landscape and 2 locks portrait. Any other value changes nothing but is still
        // written to preferences.
        when (lock) {
            1 -> requireActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            )

            2 -> requireActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        }
        SettingsPreferencesManager.writeInt("orientation", lock)
    }

    private fun setupObservers() {
        // The view model is activity-scoped, and each emission is appended to the catalogue. If a
        // warmup is already on screen, its image is loaded now, since cambioModo may have run
        // before the catalogue arrived.
        ejerciciosViewModel.listEjerciciosLiveData.observe(viewLifecycleOwner) { ejercicios ->
            arrayListEjercicios?.addAll(ejercicios)

            if (arrayListEjercicios!!.isNotEmpty() && intervalActual != null &&
                intervalActual!!.tipo == "warmup"
            ) {
                val url = obtenerURLdeEjercicio(intervalActual!!.nextEjercicio)
                descargarImagenEjercicio(url, binding.imgEjercicioA)
            }
        }
    }

    /**
     * Returns true only when a load was started. An empty URL, or an IllegalArgumentException from
     * Glide, hides the view instead. When detached, it returns false and leaves the view
     * unchanged.
     */
    fun descargarImagenEjercicio(url: String, into: ImageView): Boolean {
        return if (url != "") {
            try {
                if (isAdded) {
                    Glide.with(this).load(url).into(into)
                    into.setColorFilter(Color.argb(255, 255, 255, 255))
                    into.visibility = View.VISIBLE
                    true
                } else {
                    false
                }
            } catch (iae: IllegalArgumentException) {
                into.setVisibility(View.GONE)
                false
            }
        } else {
            into.setVisibility(View.GONE)
            false
        }
    }

    private fun obtenerURLdeEjercicio(ejercicio: String): String {
        // Names are matched case-insensitively in the default locale, and the first match wins. An
        // empty name or no match returns "", which hides the image.
        if (ejercicio.length > 0) {
            for (itemkt in arrayListEjercicios!!) {
                if (itemkt.nombre!!.lowercase(Locale.getDefault())
                        .equals(ejercicio.lowercase(Locale.getDefault()))
                ) {
                    return itemkt.url!!
                }
            }
        }
        return ""
    }

    override fun onResume() {
        super.onResume()

        if (isMyServiceRunning(CronoService::class.java)) {
            Log.d("servicerunning", "true")
            // onStop unbinds and unregisters, so coming back to the foreground rebinds and
            // registers the receiver again.
            if (!isBound) bindToService()
        } else {
            Log.d("servicerunning", "false")
        }
    }

    private fun initOnBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first back press while running only pauses. A press while paused stops the
                // service, disables this callback and dispatches back again, so the default back
                // navigation runs.
                if (serviceConnected) {
                    if (pause) {
                        finalizarCrono()
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    } else {
                        pausarCrono()
                        mService?.pausarCronoService()
                    }
                }
            }
        })
    }

    fun finalizarCrono() {
        // Portrait is forced before leaving, whatever orientation was locked during the workout.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        if (isBound) {
            if (isMyServiceRunning(CronoService::class.java)) {
                // The service is paused before it is stopped, and only when it is bound and still
                // running.
                mService?.pausarCronoService()
            }
        }
        requireActivity().stopService(Intent(requireActivity(), CronoService::class.java))
    }

    override fun onStop() {
        colorStatusBar(0)
        // Unbinding here means the fragment receives no ticks while stopped. onResume restores
        // both binding and receiver.
        if (isBound) {
            requireActivity().unbindService(mConnection)
            isBound = false
        }
        try {
            requireActivity().unregisterReceiver(br)
        } catch (e: Exception) {
            // Receiver not registered
        }
        super.onStop()
    }

    override fun onDestroy() {
        if (isBound) {
            requireActivity().unbindService(mConnection)
            isBound = false
        }
        try {
            requireActivity().unregisterReceiver(br)
        } catch (e: Exception) {
            // Receiver not registered
        }
        super.onDestroy()
    }

    private fun startPubli() {
        if ("" == "free") {
            val contadorFinishes = SettingsPreferencesManager.readInt("contadorFinishes", 1)

            // The interstitial is shown only when the finishes counter is at least 4 and the
            // fragment is attached. If no ad has loaded, the safe call does nothing.
            if (contadorFinishes!! >= 4 && isAdded) {
                mInterstitialAd?.show(requireActivity())
            }
        }
    }

    private fun requestNewInterstitial() {
        if ("" == "free") {
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(requireContext(), getString(R.string.interstitial_ad_unit_id), adRequest,
                object : InterstitialAdLoadCallback() {
                    // A failed load leaves no ad, so startPubli shows nothing.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                    }

                    // The loaded ad is kept until the workout ends, when startPubli may show it.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                    }
                })
        }
    }
}
