/*
 * Lets the user switch one playlist between two music modes and toggle three music options, saving
 * each change as it happens. The starting mode and playlist id come from the navigation arguments.
 * Taps on the A and B radio buttons, or on their frames, go through `checkModo` to update the
 * cards and through `checkMusicaContinua` to save the mode. A back-press callback compares the
 * final mode with the starting one. If they differ, it publishes the new mode to the
 * activity-scoped `PlaylistsViewModel` before letting navigation continue.
 */
package lorsanix.hiitmusic.presentation.music

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.AdRequest
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.databinding.FragmentSettingsMusicBinding
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel
import lorsanix.hiitmusic.utils.SharedMusicaSettings
import lorsanix.hiitmusic.utils.compruebaConexion

/**
 * The Fragment superclass argument lets `Hilt_MusicSettingsFragment` act as the base class, which
 * also receives the layout id.
 */
@AndroidEntryPoint(Fragment::class)
class MusicSettingsFragment :
    Hilt_MusicSettingsFragment(R.layout.fragment_settings_music) {

    // ViewBinding
    private val binding by viewBinding(FragmentSettingsMusicBinding::bind)

    /**
     * Scoped to this fragment and used only to save settings and mode.
     */
    private val viewModel: MusicViewModel by viewModels()
    /**
     * Scoped to the activity, so the mode published on back press is still readable after this
     * fragment is gone.
     */
    private val viewModelPlaylist: PlaylistsViewModel by activityViewModels()

    /**
     * The current mode, where true means mode B. It is null until `onCreate` and is
     * force-unwrapped everywhere after that.
     */
    var musicaContinua: Boolean? = null
    /**
     * A snapshot of the mode when the screen opened. The back callback compares against it.
     */
    var musicaContinuaInicial: Boolean? = null

    /**
     * Used as the SharedPreferences file name and as the playlist key for `saveModeMusic`.
     * `onCreate` replaces the default "0" with the argument.
     */
    var id_playlist: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // `requireArguments` throws if the fragment was opened without arguments.
        val fragmentArgs = MusicSettingsFragmentArgs.fromBundle(requireArguments())
        musicaContinua = fragmentArgs.mode
        musicaContinuaInicial = musicaContinua
        id_playlist = fragmentArgs.idPlaylist

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.toolbarSettingsMusic)
        binding.toolbarSettingsMusic.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // This must run before the reads of `guardarPosicion` and the other settings further down.
        SharedMusicaSettings.initSettingsMusicaShared(requireActivity())
        binding.apply {
            FrameAdViewSettingsMusica.visibility = View.VISIBLE
            // The ad is requested only when a connection is available. Otherwise the ad view is
            // hidden and `bannerHiitSettingsMusica` is shown in its place.
            if (compruebaConexion(
                    requireContext()
                )
            ) avBottomBannerSettingsMusica.loadAd(AdRequest.Builder().build()) else {
                avBottomBannerSettingsMusica.visibility = View.GONE
                bannerHiitSettingsMusica.visibility = View.VISIBLE
            }

            SharedMusicaSettings.initAyudasShared(requireActivity())
            if (SharedMusicaSettings.readAyudaShared("modoHelp", true)) {
                SharedMusicaSettings.writeModoShared("modoHelp", false)
            }

        }

        // The callback is tied to `viewLifecycleOwner`, so it is removed when the view is
        // destroyed.
        onBackPressed()

        // On first display the panels are shown or hidden directly, without animation.
        checkModo(musicaContinua!!,false)

        binding.rbtModoA.setOnClickListener {
            // This acts only while the button or its frame reports being pressed, meaning a user
            // tap or a click forwarded from `frmA`. It also does nothing when mode A is already
            // active.
            if (binding.rbtModoA.isPressed || binding.frmA.isPressed) {
                if (musicaContinua!!) {
                    musicaContinua = false
                    checkModo(false, true)
                    checkMusicaContinua(false)
                }
            }
        }
        binding.rbtModoB.setOnClickListener {
            if (binding.rbtModoB.isPressed || binding.frmB.isPressed) {
                if (!musicaContinua!!) {
                    musicaContinua = true
                    checkModo(true, true)
                    checkMusicaContinua(true)
                }
            }
        }

        // A tap on the frame is forwarded to the radio button only when the mode would actually
        // change.
        binding.frmA.setOnClickListener {
            if (musicaContinua!!) binding.rbtModoA.performClick()
        }
        binding.frmB.setOnClickListener {
            if (!musicaContinua!!) binding.rbtModoB.performClick()
        }

        // Values are stored as the strings "si" or "no". This option defaults to "si".
        val guardarPosicion = SharedMusicaSettings.readSettingsMusicaShared("guardarPosicion", "si")
        binding.checkGuardarPosicionA.isChecked = guardarPosicion == "si"
        binding.checkGuardarPosicionA.setOnCheckedChangeListener { buttonView, isChecked ->
            if (binding.checkGuardarPosicionA.isPressed) {
                checkGuardarPosicion(isChecked)
            }
        }

        val atenuarMusicaREST = SharedMusicaSettings.readSettingsMusicaShared("atenuarMusicaREST", "si")
        binding.checkAtenuarMusicaRestA.isChecked = atenuarMusicaREST == "si"
        // Each mode panel has its own checkbox for the same setting. Each one mirrors the other,
        // and the `isPressed` guard stops the mirrored change from being saved a second time.
        binding.checkAtenuarMusicaRestB.isChecked = atenuarMusicaREST == "si"
        binding.checkAtenuarMusicaRestA.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                checkAtenuarREST(isChecked)
                binding.checkAtenuarMusicaRestB.isChecked = isChecked
            }
        }
        binding.checkAtenuarMusicaRestB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                checkAtenuarREST(isChecked)
                binding.checkAtenuarMusicaRestA.isChecked = isChecked
            }
        }

        // Unlike the other two options, this one defaults to "no".
        val preparacionMusica = SharedMusicaSettings.readSettingsMusicaShared("preparacionMusica", "no")
        binding.checkPreparacionMusicaA.isChecked = preparacionMusica == "si"
        binding.checkPreparacionMusicaB.isChecked = preparacionMusica == "si"
        binding.checkPreparacionMusicaA.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                checkpreparacionMusica(isChecked)
                binding.checkPreparacionMusicaB.isChecked = isChecked
            }
        }
        binding.checkPreparacionMusicaB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                checkpreparacionMusica(isChecked)
                binding.checkPreparacionMusicaA.isChecked = isChecked
            }
        }


    }


    /**
     * Saves the mode to the view model state, to the playlist's own preference file, and through
     * `saveModeMusic`. It always returns true.
     */
    fun checkMusicaContinua(check: Boolean): Boolean {
        viewModel.setMusicMode(check)

        // `commit` writes synchronously, so the value is on disk before `saveModeMusic` runs.
        val editor = requireActivity().getSharedPreferences(this.id_playlist, Context.MODE_PRIVATE).edit()
        editor.putBoolean("musicaContinua",check)
        editor.commit()

        viewModel.saveModeMusic(check,this.id_playlist)
        return true
    }

    /**
     * Each option is written both to `SharedMusicaSettings` and through `saveSettingFS`, using the
     * same key. All three helpers always return true.
     */
    private fun checkGuardarPosicion(check: Boolean): Boolean {
        SharedMusicaSettings.writeSettingsMusicaShared("guardarPosicion", check)
        viewModel.saveSettingFS("guardarPosicion", check)
        return true
    }

    private fun checkAtenuarREST(check: Boolean): Boolean {
        SharedMusicaSettings.writeSettingsMusicaShared("atenuarMusicaREST", check)
        viewModel.saveSettingFS("atenuarMusicaREST", check)
        return true
    }

    private fun checkpreparacionMusica(check: Boolean): Boolean {
        SharedMusicaSettings.writeSettingsMusicaShared("preparacionMusica", check)
        viewModel.saveSettingFS("preparacionMusica", check)
        return true
    }

    /**
     * The parameter shadows the field, so callers decide which mode to display.
     */
    private fun checkModo (musicaContinua: Boolean, withAnimation: Boolean) {
        binding.rbtModoA.isChecked = !musicaContinua

        binding.rbtModoB.isChecked = musicaContinua
        if (musicaContinua) {
            binding.frmB.alpha = 1.0f
            binding.llB.isSelected = true
            // The inactive card is dimmed to 0.7 alpha, and its container is deselected.
            binding.frmA.alpha = 0.7f
            binding.llA.isSelected = false
            if (withAnimation) {
                expandDetalles(binding.SettingsB)
                collapseDetalles(binding.SettingsA)
            }
            else {
                binding.SettingsA.visibility = View.GONE
                binding.SettingsB.visibility = View.VISIBLE
            }
        }
        else {
            binding.frmA.alpha = 1.0f
            binding.llA.isSelected = true
            binding.frmB.alpha = 0.7f
            binding.llB.isSelected = false
            if (withAnimation) {
                expandDetalles(binding.SettingsA)
                collapseDetalles(binding.SettingsB)
            }
            else {
                binding.SettingsA.visibility = View.VISIBLE
                binding.SettingsB.visibility = View.GONE
            }
            // In mode A the scroll view returns to the top after layout. For mode B, scrolling
            // down is handled inside the expand animation instead.
            binding.svModos.post{
                binding.svModos.fullScroll(ScrollView.FOCUS_UP)
            }
        }
    }

    fun expandDetalles(v: View?) {
        // Measures the view to learn its full height, then shrinks it to 1 px and grows it back.
        v!!.measure(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        val targetHeight = v.measuredHeight

        // Start from a minimal height before growing to the measured one
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a: Animation =
            object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // At the end the height becomes `WRAP_CONTENT`, so later content changes can
                    // still resize the panel. For example, with a target of 300, the height is 150
                    // at the halfway point.
                    v.layoutParams.height =
                        if (interpolatedTime == 1f) ConstraintLayout.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                    // For panel B the scroll view is scrolled to the bottom on every frame, so the
                    // growing content stays in view.
                    if ( v === binding.SettingsB)
                        binding.svModos.post {
                        binding.svModos.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

        // Expansion speed of 1dp/ms
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        // For example, a height of 600 px at density 2 gives a duration of 300 ms.
        v.startAnimation(a)

    }

    fun collapseDetalles(v: View?) {
        // Starts from the last measured height. A view that was never measured yields 0, which
        // also gives a duration of 0.
        val initialHeight = v!!.measuredHeight

        val a: Animation =
            object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    if (interpolatedTime == 1f) {
                        // On the final frame the view is set to `GONE` rather than left at height
                        // 0.
                        v.visibility = View.GONE
                    } else {
                        v.layoutParams.height =
                            initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

        // Collapse speed of 1dp/ms
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true // default to enabled
            ) {
                override fun handleOnBackPressed() {
                    // The mode is published only when it differs from the mode the screen opened
                    // with.
                    if (musicaContinuaInicial != musicaContinua)
                        viewModelPlaylist.changeModeLiveData.value = musicaContinua
                    // The callback disables itself before calling `onBackPressed` again, so that
                    // call goes to the default handling instead of back into this callback.
                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

}
