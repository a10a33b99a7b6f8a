/*
 * Edits one routine, new or stored, that arrives through the navigation arguments. The name field
 * sits above a single RecyclerView, which a ConcatAdapter fills with three parts: a header
 * (warmup, total time, playlist), one section per cycle and a footer (cooldown, add cycle). The
 * routine object is the shared state. Adapter callbacks and picker results change it, and
 * actualizarRutina copies the cycles back from the cycles adapter and recomputes the total.
 * topAdapter exists only after the first playlists emission, so calcular needs that emission to
 * have happened. Saving writes the name and cycles into the routine before storing it.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseFragment
import lorsanix.hiitmusic.domain.model.Ciclokt
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel
import lorsanix.hiitmusic.presentation.rutinas.adapters.BottomRutinaAdapter
import lorsanix.hiitmusic.presentation.rutinas.adapters.CiclosAdapter
import lorsanix.hiitmusic.presentation.rutinas.adapters.TopRutinaAdapter
import lorsanix.hiitmusic.presentation.rutinas.ejercicios.EjerciciosViewModel
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.MisRutinasViewModel
import lorsanix.hiitmusic.utils.abrirNumbersPicker
import lorsanix.hiitmusic.utils.ordenarCiclos

/**
 * The editor of one of my routines: header (warmup, total time, playlist), its cycles and the
 * footer (cooldown, add cycle). The pickers answer through MainActivity.onActivityResult.
 */
@AndroidEntryPoint(BaseFragment::class)
class MiRutinaDetailsFragment : Hilt_MiRutinaDetailsFragment(R.layout.fragment_details_mi_rutina),
    TopRutinaAdapter.TopOnClick, CiclosAdapter.CalcularTotalRutina, BottomRutinaAdapter.BottomOnClick {

    /**
     * Scoped to this fragment, unlike playlistViewModel, which is shared with the activity.
     */
    private val viewModel: MisRutinasViewModel by viewModels()
    private val playlistViewModel: PlaylistsViewModel by activityViewModels()
    private val ejerciciosViewModel: EjerciciosViewModel by viewModels()

    /**
     * Edited in place by the callbacks below; guardar stores it and the share action passes it on.
     */
    private lateinit var rutina: RutinaNewkt
    private lateinit var nombre: EditText
    private lateinit var topAdapter: TopRutinaAdapter
    private lateinit var ciclosAdapter: CiclosAdapter
    private lateinit var bottomAdapter: BottomRutinaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so rutina is set before any view code uses it.
        val args: MiRutinaDetailsFragmentArgs by navArgs()
        rutina = args.rutina
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setShowMain(false)

        nombre = view.findViewById(R.id.edit_nombre_rutina)
        nombre.setText(rutina.nombre)

        ciclosAdapter = CiclosAdapter(requireActivity(), this, true)
        // The ordered map entries lose their keys here. From now on the adapter's list order is
        // the cycle order, and actualizarRutina writes fresh keys from it.
        ciclosAdapter.setList(rutina.ciclos.ordenarCiclos().map { it.value }.toMutableList())
        bottomAdapter = BottomRutinaAdapter(requireContext(), this, true)
        bottomAdapter.showWarmUpCoolDown(true)
        bottomAdapter.setCooldown(rutina.cooldown)
        // The exercise list may arrive after the cycles are shown; each new list is handed to the
        // cycles adapter.
        ejerciciosViewModel.listEjerciciosLiveData.observe(viewLifecycleOwner) {
            ciclosAdapter.setListEjercicios(it)
        }

        val recycler = view.findViewById<RecyclerView>(R.id.mRecyclerView)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The list is built inside this observer, so nothing shows until the playlists arrive.
        // Each emission makes a new header adapter and ConcatAdapter, while the cycles and footer
        // adapters keep their state.
        playlistViewModel.listPlaylistsLiveData.observe(viewLifecycleOwner) { listPlaylists ->
            topAdapter = TopRutinaAdapter(requireContext(), rutina.id, rutina.playlistId, listPlaylists, this, false)
            topAdapter.showWarmUpCoolDownInicial(true)
            topAdapter.setWarmUpInicial(rutina.warmup)
            // Recomputes rutina.totalTime from the cycles just loaded, so the total handed to the
            // header matches them.
            actualizarRutina()
            topAdapter.setTotalTimeInicial(rutina.totalTime)
            recycler.adapter = ConcatAdapter(topAdapter, ciclosAdapter, bottomAdapter)
        }

        // Saves before leaving, so the edits are stored even though nothing else in this screen
        // saves them.
        view.findViewById<Button>(R.id.btn_guardar).setOnClickListener {
            guardar()
            findNavController().navigateUp()
        }
        view.findViewById<Button>(R.id.btn_compartir).setOnClickListener {
            // Saved first, so the routine passed to the share screen carries its id and the
            // current edits.
            guardar()
            findNavController().navigate(MiRutinaDetailsFragmentDirections.actionFormularioCompartir(rutina))
        }
    }

    /** The routine takes the cycles as the editor holds them, in their order, and its totals. */
    private fun actualizarRutina() {
        // The map is replaced whole, so removed or moved cycles leave no stale keys. For example,
        // cycles [A, B] become {ciclo0=A, ciclo1=B}; after A is removed, B becomes ciclo0.
        rutina.ciclos = ciclosAdapter.ciclos.withIndex().associateTo(HashMap()) { "ciclo${it.index}" to it.value }
        rutina.calcularTiempoTotalRutina()
    }

    /** Stores the routine; a new one gets its id here. */
    private fun guardar() {
        rutina.nombre = nombre.text.toString()
        actualizarRutina()
        // An empty id marks a routine not yet stored. Keeping the returned id means every later
        // call passes it back in.
        rutina.id = viewModel.saveRutina(rutina, rutina.id)
    }

    /**
     * Called by the cycles adapter when a cycle changes, and by this class after pickers and new
     * cycles. It uses topAdapter, so it must not run before the list is built.
     */
    override fun calcular() {
        actualizarRutina()
        topAdapter.setTotalTime(rutina.totalTime)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a reply without data changes nothing and skips the recalculation.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // A reply without "result" reads as 0.
        val result = data.getIntExtra("result", 0)
        // The cycles adapter is asked first and returns true when the reply was for one of its
        // cycles. Only otherwise are the warmup and cooldown codes checked. For example, a warmup
        // reply of 45 sets warmup to "45" and shows it in the header.
        if (!ciclosAdapter.aplicarResultado(requestCode, data)) {
            when (requestCode) {
                WARMUP_REQUEST_CODE -> {
                    rutina.warmup = result.toString()
                    topAdapter.setWarmUp(rutina.warmup)
                }
                COOLDOWN_REQUEST_CODE -> {
                    rutina.cooldown = result.toString()
                    bottomAdapter.setCooldown(rutina.cooldown)
                }
            }
        }
        // Runs after every accepted reply, so the header total follows any changed value.
        calcular()
    }

    override fun warmupClick(view: View, warmup: Int) {
        // The current value opens the picker; the choice comes back through onActivityResult with
        // WARMUP_REQUEST_CODE.
        abrirNumbersPicker(requireActivity(), view, "warmup", warmup, WARMUP_REQUEST_CODE)
    }

    override fun removeWarmup() {
        // An empty string stands for no warmup; the total is recomputed at the next calcular or
        // save.
        rutina.warmup = ""
    }

    /** Likes and difficulties belong to events; my routines have neither. */
    override fun likeClick() {}

    override fun dificultadClick(posicionActual: Int) {}

    /** A playlist is linked to a stored routine, so a new one is stored first. */
    override fun asociarPlaylist(idRutina: String, idPlaylist: String) {
        // guardar sets rutina.id, so the link below uses the id just assigned rather than the
        // idRutina argument.
        if (rutina.id.isEmpty()) guardar()
        playlistViewModel.asociarPlaylist(idPlaylist, rutina.id)
    }

    override fun desasociarPlaylist(idRutina: String) {
        playlistViewModel.desasociarPlaylist(rutina.id)
    }

    override fun addClick() {
        // The new default cycle is recalculated into the total at once.
        ciclosAdapter.addCiclo(Ciclokt())
        calcular()
    }

    override fun cooldownClick(view: View, cooldown: Int) {
        abrirNumbersPicker(requireActivity(), view, "cooldown", cooldown, COOLDOWN_REQUEST_CODE)
    }

    override fun removeCooldown() {
        rutina.cooldown = ""
    }

    /**
     * aplicarResultado sees every reply first, so these two codes reach the when block only when
     * the cycles adapter does not claim them.
     */
    private companion object {
        const val WARMUP_REQUEST_CODE = 6
        const val COOLDOWN_REQUEST_CODE = 7
    }
}
