/*
 * Runs the screen of a running timer, with data flowing in two directions. Broadcasts from
 * NewCronoService reach the receiver, which turns most actions into CronoViewModel updates.
 * Coroutines started in onViewCreated give the view model's state, with this fragment, to observer
 * classes that draw the screen. User actions go out either straight to the bound service or first
 * through the view model. The receiver and the service binding last from onCreate to onDestroy,
 * but the collectors run only while the view is STARTED, so state changed in the background is
 * drawn on return.
 */
package lorsanix.hiitmusic.presentation.newcrono

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.presentation.newcrono.service.NewCronoService
import lorsanix.hiitmusic.presentation.newcrono.service.onCronoCanceled
import lorsanix.hiitmusic.presentation.newcrono.service.onCronoFinish
import lorsanix.hiitmusic.presentation.newcrono.service.onCronoPaused
import lorsanix.hiitmusic.presentation.newcrono.service.onCronoResumed
import lorsanix.hiitmusic.presentation.newcrono.service.onCurrentSongChanged
import lorsanix.hiitmusic.presentation.newcrono.service.onIntervalChanged
import lorsanix.hiitmusic.presentation.newcrono.service.onTickCountdownChanged
import lorsanix.hiitmusic.presentation.newcrono.utils.ProgressTransitionAnimator
import lorsanix.hiitmusic.presentation.newcrono.utils.TextViewType
import lorsanix.hiitmusic.presentation.newcrono.utils.animateViewChange
import lorsanix.hiitmusic.presentation.newcrono.utils.blinkAnimation
import lorsanix.hiitmusic.presentation.newcrono.utils.setPauseImageButton
import lorsanix.hiitmusic.presentation.newcrono.utils.setPlayImageButton
import lorsanix.hiitmusic.presentation.newcrono.utils.unBlinkAnimation
import lorsanix.hiitmusic.utils.toMillis

/**
 * The timer screen: shows what NewCronoService broadcasts (interval, time left, progress, song)
 * through the activity-scoped CronoViewModel, and sends it pause, resume, skip and mute.
 */
class CronoFragmentNew : Fragment(R.layout.activity_crono_new), CronoListener {

    val binding by viewBinding(CronoBindingFunction)
    internal val viewModel: CronoViewModel by createViewModelLazy(
        CronoViewModel::class,
        CronoFragmentNewViewModelStoreProducer(this),
        CronoFragmentNewExtrasProducer(null, this),
        CronoFragmentNewFactoryProducer(this)
    )

    /**
     * Null until the binding connects and again after a disconnect; every call on it is null-safe,
     * so taps made before then do nothing.
     */
    var mService: NewCronoService? = null
    /**
     * Set by finalizarCrono; onCronoCanceled checks it so that the screen is ended only once.
     */
    var cronoFinished = false
    var cronoInciado = false
    /**
     * Read by the play button, the next-song button, back handling and cambioProgressBar.
     */
    var pause = false
    var animarCambio = false
    var drawableGO: Drawable? = null
    var drawableREST: Drawable? = null
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Elapsed time of the progress animation saved at pause, so startProgressBarAnimation can go
     * on from the same point.
     */
    private var progressPlayTime = 0L
    /**
     * Result of bindService; onDestroy calls unbindService only when this is true.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Any other binder type leaves mService null.
            mService = (service as? NewCronoService.LocalBinder)?.getService()
            // The timer may have started before this screen listened.
            mService?.sendInitialData()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mService = null
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Each action carries its own extras: a Parcelable Interval, two Longs, or a Song.
                onIntervalChanged -> IntentCompat.getParcelableExtra(intent, "interval", Interval::class.java)?.let { onIntervalChanged(it) }
                onTickCountdownChanged -> onTickCountdownChanged(intent.getLongExtra("intervalTime", 0), intent.getLongExtra("totalTime", 0))
                // A song broadcast without a Song extra clears the song info to null.
                onCurrentSongChanged -> IntentCompat.getParcelableExtra(intent, "song", Song::class.java)
                    ?.let { onCurrentSongChanged(it) } ?: viewModel.updateCancionInfo(null)
                onCronoPaused -> onCronoPaused()
                onCronoResumed -> onCronoResume()
                onCronoFinish -> onCronoFinish()
                onCronoCanceled -> onCronoCanceled()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's lifecycleScope, so it lasts until the fragment is destroyed and
        // not only while a view exists.
        lifecycleScope.launch { onCreateObserveInLifecycle(viewModel.cronoIniciado) }
        // A new session starts from a clean state; a recreated screen keeps the running one.
        if (!cronoInciado) {
            viewModel.clearLiveData()
            viewModel.setCronoIniciado()
        }
        // Registered for the fragment's whole life, so the state follows the timer in background.
        val filter = IntentFilter()
        listOf(onIntervalChanged, onTickCountdownChanged, onCurrentSongChanged, onCronoPaused, onCronoResumed, onCronoFinish, onCronoCanceled)
            .forEach(filter::addAction)
        // onDestroy unregisters from the same application context; RECEIVER_NOT_EXPORTED accepts
        // only broadcasts sent from within this app.
        ContextCompat.registerReceiver(requireContext().applicationContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Flags 0 do not create the service; the connection arrives only while the service is
        // running.
        bound = requireContext().bindService(Intent(requireContext(), NewCronoService::class.java), connection, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.hideMain()
        // A single animator fills the bar from 0 to its max; cambioProgressBar sets its duration
        // for each interval and reuses it.
        progressAnimator = ObjectAnimator.ofInt(binding.progressbar, "progress", 0, binding.progressbar.max)
        setPlayState()

        // The tap only asks the view model for the opposite of the current pause state.
        binding.include3.ibContinue.setOnClickListener { viewModel.setPauseState(!pause) }
        binding.include3.ibNextExercise.setOnClickListener { mService?.nextExercise() }
        binding.include3.ibPreviousExercise.setOnClickListener { mService?.previousExercise() }
        // Next song is ignored while paused, on top of the button being disabled by setPauseState.
        binding.ibNextSong.setOnClickListener { if (!pause) mService?.nextSong() }
        binding.ivMute.setOnClickListener { viewModel.toggleMuteState() }
        binding.ibLockOrientation.setOnClickListener {
            // In landscape 2 is passed, otherwise 1; setOrientation maps each value to the
            // orientation it locks.
            viewModel.toggleOrientation(if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1)
        }
        // Back pauses the timer; back again while paused ends it and leaves.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (pause) finalizarCrono() else viewModel.setPauseState(true)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector has its own child coroutine, so one suspended collect does not
                // hold up the others; all are cancelled when the view drops below STARTED and
                // started again on return.
                launch { initObserversSettingsObserveInLifecycle(viewModel.cronoIniciado) }
                launch { CronoStateObserver(viewModel.intervalState, this@CronoFragmentNew).observe() }
                launch { CronoTiempoObserver(viewModel.tiemposState, this@CronoFragmentNew).observe() }
                launch { CronoMusicObserver(viewModel.cancionInfo, this@CronoFragmentNew).observe() }
                launch { observePause(viewModel.pauseState) }
                launch { observeMute(viewModel.muteState) }
                launch { CronoFinishedObserver(viewModel.cronoFinished, this@CronoFragmentNew).observe() }
            }
        }
    }

    override fun onCurrentSongChanged(cancionActual: Song) = viewModel.updateCancionInfo(cancionActual.nombre)

    override fun onTickCountdownChanged(segundos: Long, tiempoTotal: Long) = viewModel.updateTiemposState(segundos, tiempoTotal)

    override fun onIntervalChanged(entry: Interval) = viewModel.updateInterval(entry)

    override fun onCronoPaused() = viewModel.setPauseState(true)

    override fun onCronoResume() = viewModel.setPauseState(false)

    override fun onCronoFinish() = viewModel.setFinishCrono()

    /**
     * A cancel from the service leaves the screen, unless finalizarCrono has already done so.
     */
    override fun onCronoCanceled() {
        if (!cronoFinished) finalizarCrono()
    }

    fun showMusicControls() {
        binding.musicControls.visibility = View.VISIBLE
    }

    fun hideMusicControls() {
        binding.musicControls.visibility = View.INVISIBLE
    }

    fun animateEjercicioChange(actual: String, siguiente: String) {
        animateViewChange(requireContext(), binding.tvEjercicioActual, TextViewType.ExerciseActual, actual, siguiente, 0f)
        animateViewChange(requireContext(), binding.tvEjercicioSiguiente, TextViewType.ExerciseSiguiente, actual, siguiente, 1f)
    }

    /** Colours the bar for the interval's mode; GO and REST fill it over their duration (seconds). */
    fun cambioProgressBar(mode: String?, duration: Int?) {
        // A null mode changes nothing, not even animarCambio.
        mode ?: return
        // Exercise changes are animated from the second interval on.
        animarCambio = true
        val animator = progressAnimator ?: return
        // The running fill is cancelled and the saved pause point reset, so a later resume starts
        // the new interval's bar from zero.
        animator.cancel()
        progressPlayTime = 0L
        val drawable = when (mode) {
            "go" -> drawableGO
            "rest" -> drawableREST
            else -> ContextCompat.getDrawable(requireContext(), R.drawable.progress_black)
        }
        drawable?.let { ProgressTransitionAnimator(binding.progressbar).animateDrawableTransition(it) }
        if (mode == "go" || mode == "rest") {
            animator.duration = toMillis(duration ?: 0)
            // While paused the animator is only prepared; startProgressBarAnimation runs it later.
            if (!pause) animator.start()
        } else {
            // Any other mode shows an empty bar, and the zero duration keeps
            // startProgressBarAnimation from running it.
            animator.duration = 0
            binding.progressbar.progress = 0
        }
    }

    fun setPauseState() {
        mService?.pauseCrono()
        progressAnimator?.let {
            // currentPlayTime is read before cancel, because cancel ends the run; an animator that
            // is not running keeps the previously saved time.
            if (it.isRunning) progressPlayTime = it.currentPlayTime
            it.cancel()
        }
        // While paused the button shows play, the clock blinks and next song is disabled;
        // setPlayState reverses all three.
        binding.include3.ibContinue.setPlayImageButton()
        binding.tvCronoA.blinkAnimation()
        binding.ibNextSong.isEnabled = false
    }

    fun resumeCrono() {
        mService?.resumeCrono()
    }

    fun setPlayState() {
        binding.include3.ibContinue.setPauseImageButton()
        binding.tvCronoA.unBlinkAnimation()
        binding.ibNextSong.isEnabled = true
    }

    fun startProgressBarAnimation() {
        // Only an animator that has a positive duration and is not already running is restarted.
        progressAnimator?.takeIf { it.duration > 0 && !it.isRunning }?.let {
            it.start()
            // Seeking after start continues from the time saved at pause; for example, 12000 ms
            // into a 30000 ms interval resumes the bar at 40 %.
            it.currentPlayTime = progressPlayTime
        }
    }

    /** 1 locks the screen in landscape, 2 in portrait. */
    fun setOrientation(lock: Int) {
        // Any other value leaves the requested orientation unchanged.
        when (lock) {
            1 -> requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            2 -> requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun openEndSession() {
        // Same teardown as finalizarCrono, but it does not set cronoFinished and it navigates to
        // the end-session screen instead of going back.
        viewModel.clearLiveData()
        stopCrono()
        findNavController().navigate(CronoFragmentNewDirections.actionCronoFragmentToEndSessionFragment())
    }

    private fun finalizarCrono() {
        cronoFinished = true
        viewModel.clearLiveData()
        stopCrono()
        findNavController().popBackStack()
    }

    private fun stopCrono() {
        // Portrait is restored and keep-screen-on is cleared before the service is stopped,
        // whichever way the session ends.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireActivity().stopService(Intent(requireContext(), NewCronoService::class.java))
    }

    override fun onDestroy() {
        if (bound) requireContext().unbindService(connection)
        requireContext().applicationContext.unregisterReceiver(receiver)
        super.onDestroy()
    }
}

/**
 * While the timer runs (data true), follows the settings that shape its screen: keep-screen-on,
 * the GO/REST colours and the orientation lock.
 */
internal suspend fun <T> collectInitObserversSettings(data: T, fragment: CronoFragmentNew) {
    // Any value other than Boolean true, null included, starts no collectors.
    if (data != true) return
    // coroutineScope suspends until all three collectors end, so cancelling the caller cancels
    // them together.
    coroutineScope {
        launch { fragment.observeWindowFlag(fragment.viewModel.mantenerPantallaEncendida) }
        launch { fragment.observeDrawables(fragment.viewModel.invertirColores) }
        launch { fragment.observeOrientation(fragment.viewModel.orientacion) }
    }
}
