/*
 * Shows a form for publishing one of the user's routines to a shared community collection. The
 * routine comes from the navigation arguments in onCreate. The signed-in profile comes from an
 * activity-scoped profile view model, and the submit button is enabled once that profile arrives.
 * On submit the code checks connectivity and a stored terms-acceptance flag, builds a
 * shared-routine record with the chosen difficulty, and passes it with the profile to the
 * community view model. When a key comes back, the local routine is marked shared and saved, and
 * the app navigates to the shared routine.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas

import lorsanix.hiitmusic.core.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.databinding.FragmentFormularioCompartirBinding
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.MisRutinasViewModel
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.MiRutinaDetailsFragmentArgs
import lorsanix.hiitmusic.utils.compruebaConexion
import lorsanix.hiitmusic.utils.generarStringEjercicios
import lorsanix.hiitmusic.utils.toast

@AndroidEntryPoint(BaseFragment::class)
class FormularioCompartirFragment :
    Hilt_FormularioCompartirFragment(R.layout.fragment_formulario_compartir) {

    private val binding by viewBinding(FragmentFormularioCompartirBinding::bind)
    /**
     * Activity-scoped, so the profile and current id are shared with other screens of the same
     * activity; the id gates the submit listener and becomes the author key.
     */
    private val viewmodelPerfil: PerfilViewModel by activityViewModels()
    /**
     * Assigned only by the profile observer, and saveRutinaCompartida reads it, so that observer
     * must have delivered a non-null profile before a share starts; reading an unassigned lateinit
     * throws.
     */
    private lateinit var miPerfil: PerfilCompletoKt
    /**
     * Assigned in onCreate from the navigation arguments, so it is ready for the toolbar title,
     * the back handlers and the share.
     */
    private lateinit var rutina: RutinaNewkt

    /**
     * Fragment-scoped, so its keyCompartidaLiveData lasts only as long as this fragment.
     */
    private val viewModelComunidad: CompartidasViewModel by viewModels()
    private val viewModelRutinas: MisRutinasViewModel by activityViewModels()
    private val tagLimite = 5
    /**
     * Difficulty sent with the share; it starts at 2, and the radio group maps btn_1 to btn_4 onto
     * 1 to 4.
     */
    private var dificultad = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Only the rutina field of these arguments is read.
        val args: MiRutinaDetailsFragmentArgs by navArgs()
        rutina = args.rutina

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarFormularioCompartir
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        // Runs here rather than in onCreate because the callback is bound to viewLifecycleOwner,
        // which exists only once the view does.
        onBackPressed()
        binding.toolbarFormularioCompartir.title =
            String.format(resources.getString(R.string.formulario_titulo), rutina.nombre)

        // Sharing is only possible with a signed-in profile
        if (viewmodelPerfil.getCurrentId().isNotEmpty()) {
            // The listener is attached only when the current id is non-empty; otherwise tapping
            // the button does nothing.
            binding.btAceptarForm.setOnClickListener {

                //Comprobamos conexión
                if (compruebaConexion(requireContext())) {
                    // Compared with == true, so any value other than true, including null, shows
                    // the terms dialog first.
                    val settings = SettingsPreferencesManager.readBoolean("aceptadas", "no")
                    if (settings == true) {
                        compartirFS()
                    } else {
                        val dialogSe = AlertDialog.Builder(requireContext())

                        dialogSe.setTitle("Terms of Service")

                        dialogSe.setView(
                            LayoutInflater.from(context)
                                .inflate(R.layout.checkbox_rules, null)
                        )
                        // Accepting stores the flag so later shares skip the dialog, then shares
                        // straight away.
                        dialogSe.setPositiveButton("Accept.") { dialog, id ->
                            SettingsPreferencesManager.writeBoolean("aceptadas", true)
                            compartirFS()
                        }
                        val dialog = dialogSe.create()
                        // Cancelling leaves the flag unset and shares nothing.
                        dialog.setOnCancelListener {
                        }
                        dialog.show()

                    }

                } else {

                    // Without a connection only a toast is shown and nothing is stored.
                    requireActivity().toast(requireActivity().getString(R.string.toast_error_internet))
                }

            }
        }

        // An id outside the four buttons leaves dificultad unchanged; checking btn_3, for example,
        // sets it to 3.
        binding.radioGroupForm.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btn_1 -> {
                    dificultad = 1
                }
                R.id.btn_2 -> {
                    dificultad = 2
                }
                R.id.btn_3 -> {
                    dificultad = 3
                }
                R.id.btn_4 -> {
                    dificultad = 4
                }
            }
        }

        setMiPerfilObserver()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // The up arrow navigates forward through actionVolver carrying the routine, the same
            // as the back callback, instead of popping the stack.
            android.R.id.home -> {
                val action =
                    FormularioCompartirFragmentDirections.actionVolver(rutina)
                findNavController().navigate(action)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setMiPerfilObserver() {

        // Loading stays visible until a non-null profile arrives; null emissions keep it showing.
        showLoading()
        viewmodelPerfil.miPerfilLiveData.observe(viewLifecycleOwner, Observer { user ->

            if (user != null) {
                miPerfil = user
                binding.btAceptarForm.isEnabled = true
                hideLoading()
            }

        })

    }

    private fun compartirFS() {

        showLoading()
        // Disabled so that repeated taps cannot start a second save while this one runs.
        binding.btAceptarForm.isEnabled = false

        val rutinaCompartida = RutinaCompartidakt()
        rutinaCompartida.setRutinaToCompartida(rutina)
        rutinaCompartida.keyautor = viewmodelPerfil.getCurrentId()
        rutinaCompartida.keyrutina = rutina.id
        rutinaCompartida.dificultad = dificultad
        // Language code of the current configuration's locale, for example "es".
        rutinaCompartida.idioma = requireContext().resources.configuration.locale.language
        rutinaCompartida.date = System.currentTimeMillis()
        // Built from rutinaCompartida.ciclos and read after setRutinaToCompartida(rutina) has run.
        rutinaCompartida.stringEjercicios = generarStringEjercicios(rutinaCompartida.ciclos)
        rutinaCompartida.disponible = true
        rutinaCompartida.warmup = ""
        rutinaCompartida.cooldown = ""

        saveRutinaCompartida(rutinaCompartida)

    }

    private fun saveRutinaCompartida(rutinaCompartida: RutinaCompartidakt) {

        // The save starts before observe is called; LiveData hands its latest value to a newly
        // active observer, so a result set earlier is still delivered.
        viewModelComunidad.saveRutinaCompartidaFS(rutinaCompartida, miPerfil)
        viewModelComunidad.keyCompartidaLiveData.observe(viewLifecycleOwner, Observer { result ->

            when (result) {

                is Resource.Failure -> {
                    Toast.makeText(
                        requireContext(),
                        "An Error Ocurred " + result.exception.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    hideLoading()
                }

                is Resource.Success -> {

                    // A Success with null data neither navigates nor hides the loading.
                    if (result.data != null) {

                        //Guardar keyCompartida
                        rutina.compartido = true
                        // The returned key links the local routine to its shared copy; the routine
                        // is then saved under its own id through the activity-scoped routines view
                        // model.
                        rutina.keyCompartida = result.data
                        rutina.keyautor = viewmodelPerfil.getCurrentId()
                        viewModelRutinas.saveRutina(rutina, rutina.id)

                        //Navegar a la rutina ya compartida
                        rutinaCompartida.keyCompartida = result.data
                        // The shared copy gets the same key before both objects are passed to the
                        // success destination.
                        val action =
                            FormularioCompartirFragmentDirections.actionCompartidaExito(
                                rutinaCompartida,
                                rutina
                            )
                        findNavController().navigate(action)
                    }
                }

                is Resource.Loading -> {

                    showLoading()
                }

                is Resource.Empty -> {

                    // Empty is handled like a failure, but there is no exception message to show.
                    Toast.makeText(requireContext(), "An Error Ocurred", Toast.LENGTH_SHORT)
                        .show()
                    hideLoading()
                }

            }
        })

    }

    /**
     * Returns 16 fixed English tag labels in insertion order.
     */
    private fun cargarTagsRecomendados(): List<String> {

        var tags = mutableListOf<String>()
        tags.add("Equipment")
        tags.add("High-burn")
        tags.add("Indoor")
        tags.add("Outdoor")
        tags.add("Build-muscle")
        tags.add("Lose-weight")
        tags.add("Cardio")
        tags.add("Circuit")
        tags.add("Light")
        tags.add("Abs")
        tags.add("Legs")
        tags.add("Arms")
        tags.add("Core")
        tags.add("Combat")
        tags.add("Strength")
        tags.add("Quick-HIIT")

        return tags
    }

    /**
     * The callback is enabled from the start and always navigates to actionVolver with the
     * routine; binding it to viewLifecycleOwner removes it when the view is destroyed.
     */
    fun onBackPressed() {

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val action =
                        FormularioCompartirFragmentDirections.actionVolver(rutina)
                    findNavController().navigate(action)

                }
            })
    }

    fun setToolbar() {
    }

}
