/*
 * Shows a settings screen and keeps its controls in two-way sync with a SettingsViewModel shared
 * with the host activity. init sets up the ad area, the spinner adapters and the seek bar range,
 * then observes the view model's LiveData so each stored value is pushed into its control.
 * selections then attaches listeners that send user changes back through the view model's setters.
 * Spinner values travel as Int and the voice as one of three fixed strings, so the observer and
 * listener mappings must use the same values. The color switch also moves a MotionLayout between
 * its start and end states.
 */
package lorsanix.hiitmusic.presentation.menu.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdRequest
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.FragmentBase
import lorsanix.hiitmusic.databinding.FragmentSettingsBinding
import lorsanix.hiitmusic.utils.compruebaConexion

class SettingsFragment : FragmentBase(R.layout.fragment_settings) {
    private val binding by viewBinding(FragmentSettingsBinding::bind)
    /**
     * Scoped to the host activity, so every fragment in that activity gets this same instance and
     * the values outlive this fragment's view.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the same layout passed to FragmentBase; the binding delegate binds to the view
     * returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarSettings = binding.toolbarSettings
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbarSettings)

        // init must run first because it creates the spinner adapters and sets the seek bar
        // maximum that the observers and listeners rely on.
        init(view.context)
        selections()
    }

    private fun init(context: Context) {
        binding.FrameAdViewSettings.visibility = View.VISIBLE
        // With a connection the AdMob banner loads; without one the ad view is removed from layout
        // and the in-app banner takes its place, inside the frame made visible above.
        if (compruebaConexion(requireContext())) {
            binding.avBottomBannerSettings.loadAd(AdRequest.Builder().build())
        } else {
            binding.avBottomBannerSettings.visibility = View.GONE
            binding.bannerHiitSettings.visibility = View.VISIBLE
        }

        // getPosition in the observer matches items by string equality, so a stored 10 is looked
        // up as "10" and must appear with exactly that text in this array.
        val spinnerPreparation = ArrayAdapter(context, android.R.layout.simple_spinner_item, resources.getStringArray(R.array.settings_preparationtime_array))
        spinnerPreparation.setDropDownViewResource(R.layout.custom_spinner_settings_item)
        binding.spinPreparation.adapter = spinnerPreparation

        val spinnerCooldown = ArrayAdapter(context, android.R.layout.simple_spinner_item, resources.getStringArray(R.array.settings_cooldowntime_array))
        spinnerCooldown.setDropDownViewResource(R.layout.custom_spinner_settings_item)
        binding.spinCooldown.adapter = spinnerCooldown

        // Voice volume runs from 0 to 10; the SeekBar clamps any stored value outside that range
        // when it is assigned.
        binding.seekBarVolumenVoz.max = 10
        binding.seekBarVolumenVoz.incrementProgressBy(1)

        // The observers first run at start, after selections() has attached the listeners: the
        // spinners are set with setSelection(position, false), which does not call the listener at
        // once, so a stored value set here does not loop back through it. A value missing from the
        // string array gives getPosition -1.
        viewModel.preparacionTimeLiveData.observe(viewLifecycleOwner) {
            binding.spinPreparation.setSelection(spinnerPreparation.getPosition(it.toString()), false)
        }
        viewModel.cooldownTimeLiveData.observe(viewLifecycleOwner) {
            binding.spinCooldown.setSelection(spinnerCooldown.getPosition(it.toString()), false)
        }
        viewModel.invertirColoresLiveData.observe(viewLifecycleOwner) { result ->
            binding.swColors.isChecked = result
            // Passing false gives a zero-length transition, so restoring the saved state jumps
            // straight to the matching layout instead of animating.
            animarCambioColores(result, false)
        }
        viewModel.vibracionLiveData.observe(viewLifecycleOwner) { result ->
            binding.checkVibrate.isChecked = result
        }
        viewModel.pantallaOnLiveData.observe(viewLifecycleOwner) { result ->
            binding.checkKeepScreen.isChecked = result
        }
        viewModel.atenuarMusicaLiveData.observe(viewLifecycleOwner) { result ->
            binding.checkAtenuarMusica.isChecked = result
        }
        viewModel.anunciarEjercicioLiveData.observe(viewLifecycleOwner) { result ->
            binding.checkLoquendo.isChecked = result
        }
        viewModel.volumenVozLiveData.observe(viewLifecycleOwner) { result ->
            binding.seekBarVolumenVoz.progress = result
        }
        viewModel.voiceSelectedLiveData.observe(viewLifecycleOwner) {
            // A value other than these three strings leaves the radio group's current choice
            // unchanged.
            when (it) {
                "angry_man" -> binding.radiogroupVoices.check(R.id.radio_angry_man)
                "woman" -> binding.radiogroupVoices.check(R.id.radio_woman)
                "beeping" -> binding.radiogroupVoices.check(R.id.radio_beeping)
            }
        }
    }

    private fun selections() {
        // Each click listener reads isChecked after the toggle has flipped it; setting isChecked
        // from an observer does not trigger a click, so restored values are not written back.
        binding.checkVibrate.setOnClickListener { viewModel.setVibracion(binding.checkVibrate.isChecked) }
        binding.checkKeepScreen.setOnClickListener { viewModel.setPantallaOn(binding.checkKeepScreen.isChecked) }
        binding.checkAtenuarMusica.setOnClickListener { viewModel.setAtenuarMusica(binding.checkAtenuarMusica.isChecked) }
        binding.checkLoquendo.setOnClickListener { viewModel.setAnunciarEjercicio(binding.checkLoquendo.isChecked) }

        // The switch only updates the view model; the MotionLayout moves when the invertirColores
        // observer receives the new value.
        binding.swColors.setOnClickListener { viewModel.setInvertirColores(binding.swColors.isChecked) }

        binding.spinPreparation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Spinner items are parsed as Int, so every entry in
                // settings_preparationtime_array must be a plain integer string or toInt() throws.
                viewModel.setPreparacionTime(binding.spinPreparation.getItemAtPosition(position).toString().toInt())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        binding.spinCooldown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Same rule as the preparation spinner: every cooldown array entry must parse as
                // Int.
                viewModel.setCooldownTime(binding.spinCooldown.getItemAtPosition(position).toString().toInt())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        binding.seekBarVolumenVoz.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Writing only when the drag ends sends one value per gesture; a progress set by
                // the observer does not pass through here.
                viewModel.setVolumenVoz(binding.seekBarVolumenVoz.progress)
            }
        })

        // A check() made by the voice observer also reaches this listener and sends the same voice
        // back to the view model; unknown ids are ignored.
        binding.radiogroupVoices.setOnCheckedChangeListener { _, idSeleccionado ->
            when (idSeleccionado) {
                R.id.radio_woman -> {
                    viewModel.setVoiceSelected("woman")
                }
                R.id.radio_angry_man -> {
                    viewModel.setVoiceSelected("angry_man")
                }
                R.id.radio_beeping -> {
                    viewModel.setVoiceSelected("beeping")
                }
            }
        }
    }

    /**
     * animar picks 300 ms or an instant switch; check true goes to the MotionLayout start state
     * and false to the end state, so invertirColores = true ends on the start state.
     */
    private fun animarCambioColores(check: Boolean, animar: Boolean) {
        if (animar) {
            binding.swapColorsMotionLayout.setTransitionDuration(300)
        } else {
            binding.swapColorsMotionLayout.setTransitionDuration(0)
        }

        if (check) {
            binding.swapColorsMotionLayout.transitionToStart()
        } else {
            binding.swapColorsMotionLayout.transitionToEnd()
        }
    }
}
