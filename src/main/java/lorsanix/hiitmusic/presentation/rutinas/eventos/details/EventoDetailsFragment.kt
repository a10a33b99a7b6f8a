/*
 * Shows one event and lets the user play the routine of the chosen difficulty, or lets an admin
 * edit it. The selected difficulty lives in the activity-scoped EventosViewModel as posDificultad.
 * Each change swaps rutina and rutinaKey and refills the cycle list. The header and footer
 * adapters report taps back through the TopOnClick and BottomOnClick callbacks implemented here.
 * Warmup and cooldown are loaded for each event, changed through the number picker, whose results
 * come back in onActivityResult, and written into the routine only when play is pressed.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.core.BaseFragment
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.databinding.FragmentDetailsEventoBinding
import lorsanix.hiitmusic.domain.model.Ciclokt
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel
import lorsanix.hiitmusic.presentation.rutinas.adapters.BottomRutinaAdapter
import lorsanix.hiitmusic.presentation.rutinas.adapters.CiclosAdapter
import lorsanix.hiitmusic.presentation.rutinas.adapters.TopRutinaAdapter
import lorsanix.hiitmusic.presentation.rutinas.eventos.EventosViewModel
import lorsanix.hiitmusic.utils.abrirNumbersPicker
import lorsanix.hiitmusic.utils.iniciarServices
import lorsanix.hiitmusic.utils.ordenarCiclos
import lorsanix.hiitmusic.utils.ordenarRutinas

/**
 * An event: its routines are its difficulties (keys rutina0, rutina1, ... in order), shown one at a
 * time with the header (favourite, difficulty, per-event warmup, playlist), the cycles and the
 * footer (per-event cooldown). Play runs the shown routine in the timer; admins can edit and save it.
 */
class EventoDetailsFragment : BaseFragment(R.layout.fragment_details_evento),
    TopRutinaAdapter.TopOnClick, BottomRutinaAdapter.BottomOnClick, CiclosAdapter.CalcularTotalRutina {

    private val binding by viewBinding(FragmentDetailsEventoBinding::bind)
    private val args: EventoDetailsFragmentArgs by navArgs()
    private val viewModel: EventosViewModel by activityViewModels()
    private val playlistViewModel: PlaylistsViewModel by activityViewModels()

    private lateinit var topAdapter: TopRutinaAdapter
    private lateinit var ciclosAdapter: CiclosAdapter
    private lateinit var bottomAdapter: BottomRutinaAdapter
    /**
     * Refilled in place by the playlists observer; this same list object was handed to topAdapter.
     */
    private val playlists = mutableListOf<Playlist>()
    /**
     * Set together with rutina by the posDificultad observer, from the routine at the selected
     * position.
     */
    private lateinit var rutinaKey: String
    private lateinit var rutina: RutinaNewkt
    private var favorito = false
    /**
     * Warmup and cooldown are held as strings of the picker's number, or empty when the event has
     * none or it was removed.
     */
    private var warmup = ""
    private var cooldown = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setShowMain(false)
        val evento = args.evento
        // Sorted once here; positions in this list are the difficulty positions used by
        // posDificultad and the header.
        val rutinas = evento.rutinas.ordenarRutinas()
        favorito = evento.isChivEventoFavorito
        binding.toolbarDetailsRutina.title = evento.nombre
        binding.frameLayoutFreeplay.visibility = View.GONE

        // A "no" from isAsociada becomes an empty id for the header.
        val idPlaylist = playlistViewModel.isAsociada(evento.key).takeIf { it != "no" } ?: ""
        topAdapter = TopRutinaAdapter(requireContext(), evento.key, idPlaylist, playlists, this, true).apply {
            // The difficulty position defaults to 0 when the view model has none yet; for the
            // description, "Short#Long text" gives the header "Long text", and text without a '#'
            // is passed whole by substringAfter.
            setData(favorito, evento.textcolor, viewModel.posDificultad.value ?: 0,
                // "void" is no description; the details show the part after the '#' (the list shows the part before).
                ArrayList(rutinas.map { it.value.nombre }), evento.descripcion.takeIf { it != "void" }.orEmpty().substringAfter("#"))
            showWarmUpCoolDownInicial(true)
        }
        ciclosAdapter = CiclosAdapter(requireContext(), this)
        bottomAdapter = BottomRutinaAdapter(requireContext(), this).apply { showWarmUpCoolDown(true) }
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecyclerView.adapter = ConcatAdapter(topAdapter, ciclosAdapter, bottomAdapter)

        playlistViewModel.listPlaylistsLiveData.observe(viewLifecycleOwner) {
            playlists.clear()
            playlists.addAll(it)
            topAdapter.notificar()
        }
        // LiveData also delivers the current value when the view is recreated, so the shown
        // difficulty survives as long as the activity-scoped view model does.
        viewModel.posDificultad.observe(viewLifecycleOwner) { pos ->
            rutinaKey = rutinas[pos].key
            rutina = rutinas[pos].value
            ciclosAdapter.setList(rutina.ciclos.ordenarCiclos().map { it.value }.toMutableList())
            topAdapter.positionDificultadActual = pos
            topAdapter.setTotalTime(rutina.totalTime)
        }
        viewModel.getEventoWarmupFS(evento.key).observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                // Only Success values are used; until one arrives, warmup stays empty.
                warmup = it.data
                topAdapter.setWarmUp(warmup)
            }
        }
        viewModel.getEventoCooldownFS(evento.key).observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                cooldown = it.data
                bottomAdapter.setCooldown(cooldown)
            }
        }

        binding.btnPlay.setOnClickListener { prepararCrono() }

        // Editing an event's routines is for the admin only.
        if (viewModel.soyAdmin()) {
            binding.fabEditarAdmin.setOnClickListener {
                ciclosAdapter.setEditable(true)
                bottomAdapter.setEditable(true)
            }
            binding.fabSaveRutinaAdmin.setOnClickListener {
                // Totals are recomputed from the edited cycles before the routine is written back
                // under its routine key and event key.
                calcular()
                viewModel.updateRutinaEvento(rutina, rutinaKey, evento.key)
            }
        } else {
            binding.fabEditarAdmin.visibility = View.GONE
            binding.fabSaveRutinaAdmin.visibility = View.GONE
        }
    }

    /** The playlist linked to the event, else the selected one, as MisRutinasFragment does for a routine. */
    private fun prepararCrono() {
        val playlistAsociada = playlistViewModel.isAsociada(args.evento.key)
        // A linked playlist takes priority over the one saved as selected, which falls back to
        // "0".
        val idPlaylist = if (playlistAsociada != "no") playlistAsociada
        else requireContext().getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE).getString("id", "0")!!
        when {
            // A linked id of "1" starts the timer with an empty Playlist() without checking
            // permissions.
            playlistAsociada == "1" -> iniciarCrono(Playlist())
            (activity as MainActivity).checkMusicPermissions() ->
                playlistViewModel.cargarPlaylist(idPlaylist, false).observe(viewLifecycleOwner) {
                    if (it is Resource.Success) iniciarCrono(it.data)
                }
            else -> iniciarCrono(null)
        }
    }

    private fun iniciarCrono(playlist: Playlist?) {
        val evento = args.evento
        // The event's own warmup and cooldown; empty ones leave the timer settings' times.
        rutina.warmup = warmup
        rutina.cooldown = cooldown
        iniciarServices(requireActivity(), evento, rutina, playlist)
        // The title joins both names, so event "Summer" with routine "Easy" shows "Summer (Easy)";
        // a missing text colour becomes "0".
        viewModel.putCronoInfo(
            CronoInfo(evento.key, rutina.totalTime.toInt(), "${evento.nombre} (${rutina.nombre})",
                evento.nombre, evento.textcolor ?: "0")
        )
        findNavController().navigate(MainGraphDirections.actionToCrono())
    }

    /**
     * The picker's result comes back to onActivityResult under WARMUP_REQUEST_CODE.
     */
    override fun warmupClick(view: View, warmup: Int) =
        abrirNumbersPicker(requireActivity(), view, "warmup", warmup, WARMUP_REQUEST_CODE)

    override fun removeWarmup() {
        // Cleared here and in the stored event at once, without waiting for any reply.
        warmup = ""
        viewModel.removeEventoWarmupFS(args.evento.key)
    }

    override fun likeClick() {
        // The new state is computed locally from the last one and sent for this event key.
        favorito = !favorito
        viewModel.setFavoritoFB(favorito, args.evento.key)
    }

    override fun dificultadClick(posicionActual: Int) = viewModel.setPosDificultad(posicionActual)

    override fun asociarPlaylist(idRutina: String, idPlaylist: String) =
        playlistViewModel.asociarPlaylist(idPlaylist, idRutina)

    override fun desasociarPlaylist(idRutina: String) = playlistViewModel.desasociarPlaylist(idRutina)

    override fun addClick() = ciclosAdapter.addCiclo(Ciclokt())

    override fun cooldownClick(view: View, cooldown: Int) =
        abrirNumbersPicker(requireActivity(), view, "cooldown", cooldown, COOLDOWN_REQUEST_CODE)

    override fun removeCooldown() {
        cooldown = ""
        viewModel.removeEventoCooldownFS(args.evento.key)
    }

    override fun calcular() {
        // Cycles are re-keyed by their list order, so three cycles become ciclo0, ciclo1 and
        // ciclo2 whatever keys they had before.
        rutina.ciclos = HashMap(ciclosAdapter.ciclos.withIndex().associate { "ciclo${it.index}" to it.value })
        rutina.calcularTiempoTotalRutina()
        topAdapter.setTotalTime(rutina.totalTime)
    }

    /** Results of the number picker and the exercise names (MainActivity hands them on). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // A missing "result" extra reads as 0.
        val result = data.getIntExtra("result", 0)
        // The cycles adapter gets the first chance at every result; only results it does not take
        // are checked for warmup or cooldown.
        if (!ciclosAdapter.aplicarResultado(requestCode, data)) {
            when (requestCode) {
                WARMUP_REQUEST_CODE -> {
                    warmup = result.toString()
                    topAdapter.setWarmUp(warmup)
                    viewModel.setEventoWarmupFS(args.evento.key, warmup)
                }
                COOLDOWN_REQUEST_CODE -> {
                    cooldown = result.toString()
                    bottomAdapter.setCooldown(cooldown)
                    viewModel.setEventoCooldownFS(args.evento.key, cooldown)
                }
            }
        }
        // Every result other than warmup and cooldown leads to recalculating the routine's totals,
        // whether or not the cycles adapter took it.
        if (requestCode != WARMUP_REQUEST_CODE && requestCode != COOLDOWN_REQUEST_CODE) calcular()
    }

    companion object {
        /**
         * Request codes of the two pickers; onActivityResult reaches their branches only when the
         * cycles adapter did not take the result.
         */
        const val WARMUP_REQUEST_CODE = 6
        const val COOLDOWN_REQUEST_CODE = 7
    }
}
