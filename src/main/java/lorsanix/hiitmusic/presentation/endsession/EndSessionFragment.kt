/*
 * Ends a workout session: it shows the session's name and total time and offers calendar, share,
 * rate and continue actions. A CronoInfo collected from the view model is stored in cronoInfo. On
 * first creation it also drives Firebase Realtime Database writes: a log entry and, when an event
 * id is present, a finished-event record. The restaurado flag, set in onCreate before collection
 * starts, stops a recreated fragment from writing again. onDestroy keeps the view model's
 * CronoInfo across configuration changes so the recreated fragment can still show it.
 */
package lorsanix.hiitmusic.presentation.endsession

import androidx.fragment.app.Fragment
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.databinding.FragmentEndSessionBinding
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.model.LogSession
import lorsanix.hiitmusic.presentation.caldroid.Caldroid
import lorsanix.hiitmusic.utils.alertShuchu
import lorsanix.hiitmusic.utils.goRateApp
import lorsanix.hiitmusic.utils.formatearTiempo
import lorsanix.hiitmusic.utils.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint(Fragment::class)
class EndSessionFragment :
    Hilt_EndSessionFragment(R.layout.fragment_end_session) {

    private val binding by viewBinding(FragmentEndSessionBinding::bind)
    /**
     * Set only by the collector in observeCronoInfo; the calendar button and both save methods
     * read it, so they need a non-null CronoInfo to have arrived first.
     */
    lateinit var cronoInfo: CronoInfo

    private val TAG = "EndSessionFragment"

    private val viewModel : EndSessionViewModel by viewModels()

    /**
     * True when the fragment is rebuilt from saved state; the first instance has already written
     * the database records, so writing again would duplicate them.
     */
    private var restaurado = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        restaurado = savedInstanceState != null

        observeCronoInfo()

        // Reads the stored count with a default of 1 and writes it back plus one, so the first
        // stored value is 2. This runs on every onCreate, including recreation.
        contarFinales()
    }

    private fun observeCronoInfo(){
        lifecycleScope.launch {
            // Null values are skipped, so cronoInfo stays unset and nothing is written until the
            // view model supplies a session.
            viewModel.cronoInfo.collectLatest {
                it?.let {
                    cronoInfo = it
                    if (!restaurado) {
                        guardarHistorial()
                        if (cronoInfo.eventoId != null)
                            guardarEventoFinalizado()
                    }
                }
            }
        }
    }

    /**
     * Hides the activity's main UI before the fragment becomes visible.
     */
    override fun onStart() {
        (activity as MainActivity).hideMain()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnBackPressed()

        // The summary: the session's name and total time.
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull keeps the label from being touched before a session is available; the
            // collection is tied to the view lifecycle, so binding is never used after the view is
            // gone.
            viewModel.cronoInfo.filterNotNull().collect {
                binding.textViewRobotoRegular8.text = "${it.nombreEnLog}  ${formatearTiempo(it.tiempoTotal)}"
            }
        }


        // The remote flag is fetched only when this local preference is true. On success the
        // dialog still depends on the fetched "shuchuad" value.
        if(SettingsPreferencesManager.readBoolean("showShuChuAd","si") == true){
            val databaseRemote = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                // A fetch within 60 seconds of the last one is served from the cached values
                // instead of the network.
                minimumFetchIntervalInSeconds = 60
            }
            databaseRemote.setConfigSettingsAsync(configSettings)
            databaseRemote.fetchAndActivate()
                .addOnCompleteListener(requireActivity()) { task ->
                    if (task.isSuccessful) {
                        val update = task.result
                        Log.d(TAG, "Config params updated: $update")
                        displayShuChuAD()
                    } else
                        requireActivity().toast("Fetch failed")
                }
        }

        binding.btnCalendar.setOnClickListener {
            val newFragment = Intent(activity, Caldroid::class.java)
            newFragment.putExtra("eventName", cronoInfo.nombreEnLog)
            requireActivity().startActivity(newFragment)
        }

        binding.btnShare.setOnClickListener { goShareApp() }

        binding.btnRate.setOnClickListener { goRateApp(requireContext()) }

        binding.btnContinuar.setOnClickListener { toHome() }

        if (savedInstanceState == null) {
            // Portrait is forced only on first creation, so a recreated fragment does not reset
            // the orientation again.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    private fun displayShuChuAD(){
        if(Firebase.remoteConfig.getBoolean("shuchuad")){
            alertShuchu(requireContext())
        }
    }

    /**
     * Shared by the continue button and the back callback, so both leave through the same
     * navigation action.
     */
    private fun toHome() { findNavController().navigate(R.id.action_endSessionFragment_to_HomeFragment) }

    private fun contarFinales(){
        val contador = SettingsPreferencesManager.readInt("contadorFinishes",1)!!
        SettingsPreferencesManager.writeInt("contadorFinishes",contador + 1)
    }

    private fun goShareApp(){
        val fa = FirebaseAnalytics.getInstance(requireContext())
        fa.logEvent("ShareButton", Bundle())

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        val url = "http://play.google.com/store/apps/details?id=" + requireActivity().packageName
        val text = getString(R.string.shareApp,url)
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    internal fun guardarHistorial(){
        val currentUser = FirebaseAuth.getInstance().currentUser
        if(currentUser != null) {
            val mFirebaseDatabase = FirebaseDatabase.getInstance().reference.child("logs")
            val log = mFirebaseDatabase.child(currentUser.uid)
            // push() only generates a unique, time-ordered key on the client; the record is
            // written by setValue below, under logs/<uid>/<key>. Nothing is written when no user
            // is signed in.
            val id = log.push().key
            // The total time is stored as a string by concatenating it onto an empty string.
            val newlog = LogSession(cronoInfo.nombreEnLog, "" + cronoInfo.tiempoTotal)
            log.child(id!!).setValue(newlog)
        }
    }

    internal fun guardarEventoFinalizado(){
        val currentUser = FirebaseAuth.getInstance().currentUser
        if(currentUser != null) {
            val mFirebaseDatabase = FirebaseDatabase.getInstance().reference.child("interacciones").child("finalizados")
            // The same push key is used in both paths, so the per-user record and the per-event
            // record can be matched by key.
            val push = mFirebaseDatabase.push().key
            // Path is porusuario/<uid>/<eventoId>/<key>, with the session name as its value.
            mFirebaseDatabase.child("porusuario").child(currentUser.uid).child(cronoInfo.eventoId!!).child(push!!).setValue(cronoInfo.nombreEnLog)
            mFirebaseDatabase.child("porevento").child(cronoInfo.eventoId!!).child(push).setValue("random")
        }
    }

    fun initOnBackPressed() {
        val callback = object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                 toHome()
            }
        }
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // back presses elsewhere are not redirected home.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored session once the fragment is destroyed, so a later EndSessionFragment
        // does not collect the same CronoInfo and write the log entries again. A configuration
        // change keeps it for the recreated fragment.
        if (activity?.isChangingConfigurations != true)
            viewModel.clearCronoInfo()
    }
}
