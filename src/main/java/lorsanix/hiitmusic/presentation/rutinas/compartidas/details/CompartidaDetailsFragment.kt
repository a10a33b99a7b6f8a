/*
 * Builds the detail screen of a shared routine from its navigation arguments and keeps it in step
 * with three LiveData sources. Two come from CompartidasViewModel: the author's profile and the
 * comment count. The third is my own profile from the activity-scoped PerfilViewModel. All header
 * data goes into one TopRutinaCompartidaAdapter placed above the read-only CiclosAdapter in a
 * ConcatAdapter, and each update ends with notifyData. Actions that need my profile (download,
 * like, follow, comments) do nothing until it arrives; play and stop-sharing work from rutina(),
 * which prefers the downloaded copy.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.core.BaseFragment
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.databinding.FragmentDetailsCompartidaBinding
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel
import lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel
import lorsanix.hiitmusic.presentation.rutinas.adapters.CiclosAdapter
import lorsanix.hiitmusic.presentation.rutinas.adapters.TopRutinaCompartidaAdapter
import lorsanix.hiitmusic.presentation.rutinas.compartidas.CompartidasViewModel
import lorsanix.hiitmusic.utils.iniciarServices
import lorsanix.hiitmusic.utils.ordenarCiclos
import lorsanix.hiitmusic.utils.toast

/**
 * A shared routine: its author, likes, follow and comments on top, its cycles read-only below;
 * download it to my routines, play it, or stop sharing it when it is mine.
 */
@AndroidEntryPoint(BaseFragment::class)
class CompartidaDetailsFragment : Hilt_CompartidaDetailsFragment(R.layout.fragment_details_compartida),
    TopRutinaCompartidaAdapter.TopOnClick, CiclosAdapter.CalcularTotalRutina {

    private val binding by viewBinding(FragmentDetailsCompartidaBinding::bind)
    private val viewModel: CompartidasViewModel by viewModels()
    private val perfilViewModel: PerfilViewModel by activityViewModels()
    private val playlistViewModel: PlaylistsViewModel by activityViewModels()

    /**
     * Set in onCreate from the arguments, before onViewCreated reads it.
     */
    private lateinit var rutinaCompartida: RutinaCompartidakt
    /**
     * My own routine for this shared one: taken from the arguments or from a finished download,
     * and null until one exists.
     */
    private var rutinaNew: RutinaNewkt? = null
    /**
     * Stays null until miPerfilLiveData first emits a profile; the handlers below check for it.
     */
    private var miPerfil: PerfilCompletoKt? = null
    private lateinit var topAdapter: TopRutinaCompartidaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: CompartidaDetailsFragmentArgs by navArgs()
        rutinaCompartida = args.rutinaCompartida
        rutinaNew = args.rutinaNew
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setShowFAB(0)
        val toolbar = binding.toolbarDetailsRutina
        toolbar.title = rutinaCompartida.nombre
        toolbar.inflateMenu(R.menu.menu_details_compartida)
        toolbar.setOnMenuItemClickListener { dejarDeCompartir(); true }

        topAdapter = TopRutinaCompartidaAdapter(requireContext(), this)
        val ciclosAdapter = CiclosAdapter(requireContext(), this)
        // ordenarCiclos gives key-value pairs; only the values, in that order, go to the adapter.
        ciclosAdapter.setList(rutinaCompartida.ciclos.ordenarCiclos().map { it.value }.toMutableList())
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The header adapter comes first, so its rows sit above the cycles in one scrolling list.
        binding.mRecyclerView.adapter = ConcatAdapter(topAdapter, ciclosAdapter)

        // Only Success results that carry data are shown; loading and errors leave the header as
        // it was.
        viewModel.getPerfil(rutinaCompartida.keyautor).observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) resource.data?.let {
                topAdapter.setPerfil(it)
                topAdapter.notifyData()
            }
        }
        viewModel.fetchNumeroComentarios(rutinaCompartida.keyCompartida).observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                // A missing count is shown as 0.
                topAdapter.setComentariosCount(resource.data ?: 0)
                topAdapter.notifyData()
            }
        }
        perfilViewModel.miPerfilLiveData.observe(viewLifecycleOwner) { perfil ->
            perfil?.let {
                miPerfil = it
                // The routine is mine when my UID equals its author key; in that case follow is
                // never enabled, and only then is the stop-sharing menu item shown.
                val mia = it.UID == rutinaCompartida.keyautor
                if (!mia) topAdapter.habilitarFollow()
                topAdapter.setBtnSeguir(it.itFollows(rutinaCompartida.keyautor))
                // Marked as favourite only when the map holds true for this shared key; a missing
                // key counts as not favourite.
                topAdapter.setFavorito(it.favoritos[rutinaCompartida.keyCompartida] == true)
                topAdapter.notifyData()
                toolbar.menu.findItem(R.id.bt_dejar_de_compartir).isVisible = mia
            }
        }

        binding.btnDescargar.setOnClickListener { descargar() }
        binding.btnPlay.setOnClickListener { play() }
    }

    private fun descargar() {
        val perfil = miPerfil ?: return
        // isPreDownload's answer for this shared key and my UID go to the view model together with
        // the routine.
        viewModel.descargarRutina(rutinaCompartida, perfil.isPreDownload(rutinaCompartida.keyCompartida), perfil.UID)
            .observe(viewLifecycleOwner) { resource ->
                if (resource is Resource.Success) {
                    // Once downloaded, later plays and stop-sharing use this copy instead of one
                    // built from the shared routine.
                    rutinaNew = resource.data
                    requireContext().toast(getString(R.string.alertdownloaded))
                }
            }
    }

    /** My copy of the routine, or one made from the shared routine. */
    private fun rutina(): RutinaNewkt =
        rutinaNew ?: RutinaNewkt().apply { setCompartidaToNew(rutinaCompartida, miPerfil?.UID) }

    /** As from my routines: the selected playlist when music may be read, else none. */
    private fun play() {
        val rutina = rutina()
        if ((activity as MainActivity).checkMusicPermissions()) {
            // Falls back to "0" when no playlist id has been saved; the !! relies on that default.
            val idPlaylist = requireContext().getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE)
                .getString("id", "0")!!
            playlistViewModel.cargarPlaylist(idPlaylist, false).observe(viewLifecycleOwner) { resource ->
                if (resource is Resource.Success) iniciarCrono(rutina, resource.data)
            }
        } else {
            // Without permission the timer gets no playlist.
            iniciarCrono(rutina, null)
        }
    }

    private fun iniciarCrono(rutina: RutinaNewkt, playlist: Playlist?) {
        iniciarServices(requireActivity(), null, rutina, playlist)
        // The total time is narrowed to Int for CronoInfo; the event name is empty, and the colour
        // is "0", the same default EventoDetailsFragment uses when an event has none.
        viewModel.putCronoInfo(CronoInfo(rutina.id, rutina.totalTime.toInt(), rutina.nombre, "", "0"))
        findNavController().navigate(MainGraphDirections.actionToCrono())
    }

    /** The shared copy is withdrawn and my routine, no longer shared, opens in the editor. */
    private fun dejarDeCompartir() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.editor_alertDejarDeCompartir)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.dejarDeCompartir(rutinaCompartida.keyCompartida)
                // rutina() is read when the dialog is confirmed, so a download that finished in
                // the meantime is the copy that gets unshared and saved.
                val rutina = rutina()
                rutina.compartido = false
                viewModel.saveRutina(rutina)
                findNavController().navigate(CompartidaDetailsFragmentDirections.actionDejarDeCompartir(rutina))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onLike(favoritoBool: Boolean) {
        miPerfil?.let {
            // isPreLike's answer for this shared key goes along with the new favourite state and
            // the author key.
            perfilViewModel.updateFavorito(
                rutinaCompartida.keyautor, rutinaCompartida.keyCompartida, favoritoBool,
                it.isPreLike(rutinaCompartida.keyCompartida)
            )
        }
    }

    override fun onSeguir(siguiendoBool: Boolean) {
        miPerfil?.let { perfilViewModel.seguir(rutinaCompartida.keyautor, siguiendoBool, it) }
    }

    /**
     * The comments screen takes my profile as an argument, so the tap is ignored until the profile
     * has loaded.
     */
    override fun onComentarios() {
        miPerfil?.let {
            findNavController().navigate(
                CompartidaDetailsFragmentDirections.actionToComentariosFragment(
                    rutinaCompartida.keyCompartida, rutinaCompartida.nombre, it, rutinaCompartida.keyautor
                )
            )
        }
    }

    override fun onPerfil() {
        findNavController().navigate(MainGraphDirections.actionToPerfilDetailsFragment(rutinaCompartida.keyautor))
    }

    /** The cycles are read-only here: nothing to recount. */
    override fun calcular() {}
}
