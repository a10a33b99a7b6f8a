/*
 * Shows the user's notifications in a list and opens whatever a tapped notification points to. On
 * view creation the toolbar becomes the action bar and the fragment subscribes to the notification
 * list; each Loading, Success, Failure or Empty result toggles the progress indicator, the
 * empty-list message and the list. Successful results are sorted with ordenarNotificaciones before
 * a new adapter is built. The fragment is the adapter's click listener, and opening a workout
 * first fetches it through the shared-workouts ViewModel before navigating.
 */
package lorsanix.hiitmusic.presentation.menu.notificaciones

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.FragmentBase
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.local.NotificacionPreferencesManager
import lorsanix.hiitmusic.databinding.FragmentNotificacionesBinding
import lorsanix.hiitmusic.domain.model.Notificacion
import lorsanix.hiitmusic.presentation.rutinas.compartidas.CompartidasViewModel
import lorsanix.hiitmusic.utils.ordenarNotificaciones

class NewNotificacionesFragment : FragmentBase(R.layout.fragment_notificaciones),
    NotificacionAdapter.OnClickListener {

    private val binding by viewBinding(FragmentNotificacionesBinding::bind)
    /**
     * Both ViewModels are scoped to the activity, so other fragments in the same activity share
     * these instances and their loaded data.
     */
    private val viewModel: NotificacionViewModel by activityViewModels()
    private val viewModelCompartidas: CompartidasViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Inicializar la barra de action bar en la actividad para el toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.toolbarNotificaciones)
        setupObservers()
    }

    private fun setupObservers() {
        // The result is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed and never touch a binding that no longer exists.
        viewModel.fetchMisNotificaciones().observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Resource.Loading -> {
                    showLoading()
                    // Hiding the empty message here keeps an earlier Empty result from staying on
                    // screen next to the loading indicator.
                    hideNoNotificacionesMessage()
                }
                is Resource.Success -> {
                    //Se asigna el resultado de los datos del ViewModel al RecyclerView
                    setupRecyclerView(ordenarNotificaciones(result.data))
                    hideLoading()
                    // Only the Success branch calls write(), so Loading, Empty and Failure results
                    // never reach it.
                    NotificacionPreferencesManager.write()
                }
                is Resource.Failure -> Toast.makeText(
                    requireContext(),
                    "An error occurred ${result.exception.message}",
                    Toast.LENGTH_SHORT
                ).show()
                is Resource.Empty -> {
                    showNoNotificacionesMessage()
                    hideLoading()
                }
                else -> {}
            }
        })
    }

    /**
     * Called on every Success, so each new result replaces the layout manager and adapter and
     * rebuilds the whole list.
     */
    private fun setupRecyclerView(lista: List<Notificacion>) {
        //Una instancia de un LayoutManager se debe añadir al recycler view
        binding.mRecyclerNotificaciones.layoutManager = LinearLayoutManager(requireContext())
        //Crear instancia de la clase adapter
        binding.mRecyclerNotificaciones.adapter =
            NotificacionAdapter(requireContext(), lista, this)
    }

    //FUNCIONES//
    override fun onClick(notificacion: Notificacion, position: Int) {
        // The type is compared against the TIPO constants on the same instance, and a type that
        // matches none of them does nothing. Comment and new-workout notifications both open the
        // workout by extraRutinaId.
        when (notificacion.tipo) {
            notificacion.TIPOFOLLOW -> abrirperfil(notificacion.extraUsuarioId)
            notificacion.TIPOCOMENTARIO -> abrirRutina(notificacion.extraRutinaId)
            notificacion.TIPONEWRUTINA -> abrirRutina(notificacion.extraRutinaId)
            notificacion.TIPOGLOBAL -> abrirWeb(notificacion.extraUrl)
        }
    }

    private fun showNoNotificacionesMessage() {
        binding.txtNotificacionesListEmpty.visibility = View.VISIBLE
    }

    private fun hideNoNotificacionesMessage() {
        binding.txtNotificacionesListEmpty.visibility = View.GONE
    }

    private fun abrirRutina(id: String) {
        // Each tap adds a new observer for that id. The fragment navigates only on Success with
        // disponible true; an unavailable workout and any result other than Success or Loading
        // both show the same toast.
        viewModelCompartidas.getRutinaCompartida(id).observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Resource.Success -> {
                    if (result.data.disponible) {
                        val action =
                            MainGraphDirections.actionToCompartidaDetailsFragment(result.data, null)
                        findNavController().navigate(action)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Workout not available",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    hideLoading()
                }
                is Resource.Loading -> showLoading()
                else -> {
                    Toast.makeText(
                        requireContext(),
                        "Workout not available",
                        Toast.LENGTH_SHORT
                    ).show()
                    hideLoading()
                }
            }
        })
    }

    private fun abrirperfil(id: String) {
        val action = MainGraphDirections.actionToPerfilDetailsFragment(id)
        findNavController().navigate(action)
    }

    private fun abrirWeb(url: String) {
        // ACTION_VIEW with the parsed URL lets the system pick an app to open it, for example a
        // browser for an https address.
        val intentrs = Intent(Intent.ACTION_VIEW)
        intentrs.data = Uri.parse(url)
        requireContext().startActivity(intentrs)
    }
}
