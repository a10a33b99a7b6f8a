/*
 * Builds the options screen: a profile header, a list of option rows and a toolbar whose bell icon
 * shows whether the newest notification is unread. The authentication state drives the screen. A
 * guest or other state shows the sign-in prompt, and a Google user hides it and fetches the
 * profile, whose LiveData then fills the header. Profile and notification data come from
 * activity-scoped view models that other fragments of the host activity can share, while the theme
 * choice goes through a fragment-scoped OptionsViewModel. Most rows only navigate or start an
 * intent. The username and bio open an edit dialog that writes back through PerfilViewModel.
 */
package lorsanix.hiitmusic.presentation.menu.options

import lorsanix.hiitmusic.core.BaseFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.auth.AuthViewModel
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.databinding.FragmentOptionsBinding
import lorsanix.hiitmusic.presentation.caldroid.Caldroid
import lorsanix.hiitmusic.presentation.login.GoogleSignInActivity
import lorsanix.hiitmusic.presentation.menu.notificaciones.NotificacionViewModel
import lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel
import lorsanix.hiitmusic.utils.SHAREBUTTON
import lorsanix.hiitmusic.utils.alertBuyPro
import lorsanix.hiitmusic.utils.analyticEventRegister
import lorsanix.hiitmusic.utils.generateEmailBody
import lorsanix.hiitmusic.utils.goRateApp
import lorsanix.hiitmusic.utils.loadPerfilImage
import lorsanix.hiitmusic.utils.ordenarNotificaciones

/**
 * Hilt generates Hilt_OptionsFragment, which extends BaseFragment, and dependency injection
 * happens in that generated class. The layout id passes up through it, so the view is inflated
 * without an onCreateView override.
 */
@AndroidEntryPoint(BaseFragment::class)
class OptionsFragment : Hilt_OptionsFragment(R.layout.fragment_options) {
    private val binding by viewBinding(FragmentOptionsBinding::bind)
    /**
     * Scoped to this fragment, so the theme spinner's state lives only as long as this screen.
     */
    private val viewModel: OptionsViewModel by viewModels()
    /**
     * Both of these are scoped to the activity, so any fragment of the same activity that asks for
     * these types gets the same instances and data.
     */
    private val viewModelPerfil: PerfilViewModel by activityViewModels()
    private val viewModelNotificaciones: NotificacionViewModel by activityViewModels()

    companion object {
        const val TAG = "NewOptionsFragment"
        // onActivityResult matches this code to pick out the sign-in result from any other
        // activity result.
        const val SIGN_IN_RESULT_CODE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops items already in the menu from stacking with the items this
        // fragment inflates.
        menu.clear()
        inflater.inflate(R.menu.menu_toolbar_options, menu)
        observeNotificacionesNuevas(menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    private fun observeNotificacionesNuevas(menu: Menu) {
        // The observer is tied to viewLifecycleOwner, so menu creation must happen while the
        // fragment's view exists.
        viewModelNotificaciones.fetchLastNotificacionDate.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                val listaOrdenada = ordenarNotificaciones(it.data)
                // Only the first element of the sorted list decides the bell icon; an empty list
                // shows the icon with no new notifications.
                if (listaOrdenada.firstOrNull()?.isNuevo == true) {
                    // Index 0 relies on the bell being the first item in menu_toolbar_options.
                    menu.getItem(0).icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_notifications)
                } else {
                    menu.getItem(0).icon =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_notifications_none
                        )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the bell is handled here; any other item falls through to the default handling.
        return if (item.itemId == R.id.action_campana) {
            findNavController().navigate(R.id.newNotificacionesFragment)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Sets up the toolbar*/
        val toolbar: Toolbar = binding.toolbarOptions
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)

        /** start observer*/
        observeAuthenticationState()

        spinnerTema(requireContext())

        /** Button NEW BUY PRO VISIBLE*/
        binding.btOptionBuyPro.visibility = View.VISIBLE
        binding.btOptionBuyPro.setOnClickListener {
            alertBuyPro(requireContext(), "")
        }

        binding.btOptionCompartidas.setOnClickListener {
            // This row checks for an empty id before navigating, but the followers and following
            // rows below pass the id unchecked.
            if (!viewModelPerfil.getCurrentId().isNullOrEmpty()) {
                val action = MainGraphDirections.actionToPerfilDetailsFragment(viewModelPerfil.getCurrentId())
                findNavController().navigate(action)
            }
        }
        binding.btOptionSetting.setOnClickListener {
            findNavController().navigate(R.id.newSettingsFragment)
        }
        binding.btOptionHistorial.setOnClickListener {
            findNavController().navigate(R.id.newHistorialFragment)
        }
        binding.btOptionCalendario.setOnClickListener {
            val intent = Intent(activity, Caldroid::class.java)
            intent.putExtra("eventName", "Workout")
            requireActivity().startActivity(intent)
        }
        binding.btOptionContacto.setOnClickListener {
            contactmail()
        }
        binding.btOptionModoNoche.setOnClickListener {
            // The whole row forwards the tap to the spinner, so it opens the theme dropdown.
            binding.spinTema.performClick()
        }

        binding.btnGoogleOptionsFragment.setOnClickListener {
            launchSignInFlow()
        }

        binding.tvUsernameOptions.setOnClickListener {
            val nombreUsuario = binding.tvUsernameOptions.text.toString()
            // The same dialog serves the username here and the bio below, and renameAlert tells
            // them apart by which view it receives.
            renameAlert(nombreUsuario, binding.tvUsernameOptions)
        }
        binding.llFollowersOptions.setOnClickListener {
            val action = MainGraphDirections.actionToPerfilListaFragment(viewModelPerfil.getCurrentId(), "followers")
            findNavController().navigate(action)
        }
        binding.llFollowingOptions.setOnClickListener {
            val action = MainGraphDirections.actionToPerfilListaFragment(viewModelPerfil.getCurrentId(), "followings")
            findNavController().navigate(action)
        }
        binding.tvbioOptions.setOnClickListener {
            val nombreUsuario = binding.tvbioOptions.text.toString()
            renameAlert(nombreUsuario, binding.tvbioOptions)
        }
        binding.btOptionCompartirApp.setOnClickListener {
            compartirApp()
        }
        binding.btFollowUsTwitter.setOnClickListener {
            openTwitterHandle()
        }
        binding.btRateUs.setOnClickListener {
            goRateApp(requireContext())
        }
    }

    private fun compartirApp() {
        // The analytics event is recorded before the share intent starts. The store link ends with
        // the runtime package name, so it follows whatever id the app is installed under.
        analyticEventRegister(requireContext(), SHAREBUTTON)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        val msg = getString(
            R.string.shareApp,
            "http://play.google.com/store/apps/details?id=${requireContext().packageName}"
        )
        intent.putExtra(Intent.EXTRA_TEXT, msg)
        intent.type = "text/plain"
        startActivity(intent)
    }

    private fun contactmail() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // EXTRA_EMAIL expects an array of recipient addresses, not a single string.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@contact.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Support")
        intent.putExtra(Intent.EXTRA_TEXT, generateEmailBody())
        startActivity(intent)
    }

    private fun launchSignInFlow() {
        val intent = Intent(requireActivity(), GoogleSignInActivity::class.java)
        // The result returns to onActivityResult tagged with SIGN_IN_RESULT_CODE.
        startActivityForResult(intent, SIGN_IN_RESULT_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGN_IN_RESULT_CODE) {
            // FirebaseUI returns null here when the result intent is null, so the error code below
            // is read through safe calls.
            val response = IdpResponse.fromResultIntent(data)
            // Both branches only log. The profile header updates through the authentication-state
            // observer, not from here.
            if (resultCode == Activity.RESULT_OK) {
                // Successfully signed in user.
                Log.i(
                    TAG,
                    "Successfully signed in user " +
                            "${FirebaseAuth.getInstance().currentUser?.displayName}!"
                )
            } else {
                // Sign in failed.
                Log.i(TAG, "Sign in unsuccessful ${response?.error?.errorCode}")
            }
        }
    }

    private fun observeUserData() {
        // The loading indicator stays up until a non-null profile arrives, and null emissions
        // leave it showing.
        showLoading()
        viewModelPerfil.miPerfilLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvUsernameOptions.text = it.nick
                binding.tvbioOptions.text = it.bio
                binding.tvFollowersOptions.text = it.followersCount.toString()
                binding.tvFollowingOptions.text = it.followingsCount.toString()
                // The picture loads only when the profile has an image URL; otherwise the view
                // keeps whatever it showed before.
                it.imageURL?.let { imageUri ->
                    loadPerfilImage(
                        requireActivity(),
                        imageUri,
                        binding.imgProfilePictureOptions
                    )
                }
                hideLoading()
            }
        }
    }

    private fun observeAuthenticationState() {
        // ANONIMOUS shows the sign-in prompt and still observes profile data. GOOGLEUSER hides the
        // prompt, asks the view model to fetch the profile and then observes it. Any other state
        // only shows the prompt and loads no profile.
        viewModelPerfil.authenticationState.observe(viewLifecycleOwner
        ) { authenticationState ->
            when (authenticationState) {
                AuthViewModel.AuthenticationState.ANONIMOUS -> {
                    showGoogleButton()
                    observeUserData()
                }
                AuthViewModel.AuthenticationState.GOOGLEUSER -> {
                    hideGoogleButton()
                    viewModelPerfil.fetchMiPerfilFlow()
                    observeUserData()
                }
                else -> {
                    showGoogleButton()
                }
            }
        }
    }

    private fun showGoogleButton() {
        // These three views always switch together, here and in hideGoogleButton.
        binding.btnGoogleOptionsFragment.visibility = View.VISIBLE
        binding.txtInstructionsSignin.visibility = View.VISIBLE
        binding.imageView13.visibility = View.VISIBLE
    }

    private fun hideGoogleButton() {
        binding.btnGoogleOptionsFragment.visibility = View.GONE
        binding.txtInstructionsSignin.visibility = View.GONE
        binding.imageView13.visibility = View.GONE
    }

    /**
     * The tv argument is compared by reference against the two binding views, so a view other than
     * those two makes OK save nothing.
     */
    private fun renameAlert(nombre: String, tv: View) {
        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle(R.string.alertRenameUser)
        val layoutInflater = LayoutInflater.from(context)
        val editText = layoutInflater.inflate(
            R.layout.edittext_naranja_hiit,
            null
        ) as EditText

        // The current value appears only as a hint, so the field starts empty and the user types a
        // whole new value, up to 50 characters.
        editText.hint = nombre
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        alert.setView(editText)

        alert.setPositiveButton(getString(android.R.string.ok)) { _, _ ->
            val output = editText.text.toString().trim { it <= ' ' }
            if (output.isNotEmpty()) {
                if (tv == binding.tvUsernameOptions) {
                    viewModelPerfil.setNombreUsuarioFS(output)
                } else if (tv == binding.tvbioOptions) {
                    viewModelPerfil.setBioUsuarioFS(output)
                }
            }
        }
        alert.setNegativeButton(
            getString(android.R.string.cancel)
        ) { _, _ -> }

        val dialogo: AlertDialog = alert.create()
        // create() has already given the dialog a window, and this mode opens the keyboard as soon
        // as the dialog shows.
        dialogo.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        dialogo.show()
    }

    private fun spinnerTema(context: Context) {
        val adapter = CustomSpinnerTemaAdapter(context, viewModel.getArrayTemas())
        binding.apply {
            spinTema.adapter = adapter
            // The saved theme position from the view model is restored before the listener is
            // attached, with animation off.
            spinTema.setSelection(viewModel.getPositionSpinnerTemas(), false)

            spinTema.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The raw position is passed on, so it must match the order of the list from
                    // getArrayTemas.
                    this@OptionsFragment.viewModel.setModoNoche(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
    }

    private fun openTwitterHandle() {
        val now = "sampleaccount"
        try {
            // The app deep link is tried first. If no app handles it, startActivity throws, and
            // the catch opens the web profile in a browser instead.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=$now"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            (startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://twitter.com/$now")
                )
            ))
        }
    }


}
