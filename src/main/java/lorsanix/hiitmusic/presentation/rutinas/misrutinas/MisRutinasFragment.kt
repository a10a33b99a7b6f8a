/*
 * Shows the user's saved routines in a list where they can be reordered, deleted, copied, renamed,
 * opened or played, with a community button as the first row. setupObservers waits for the
 * activity-scoped playlist list, then for the routines, attaches each routine's associated
 * playlist id and name, and rebuilds the RecyclerView from a ConcatAdapter. Playing a routine
 * stores it in the rutina field; prepararCrono then chooses a playlist from shared preferences,
 * and iniciarCrono starts the services, posts a CronoInfo and navigates to the timer. After each
 * reorder, delete, undo or copy, the adapter's current order is sent back through
 * updateRutinaPosition.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.core.BaseFragment
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.databinding.FragmentMisRutinasBinding
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel
import lorsanix.hiitmusic.presentation.rutinas.compartidas.CompartidasViewModel
import lorsanix.hiitmusic.utils.compruebaConexion
import lorsanix.hiitmusic.utils.iniciarServices
import lorsanix.hiitmusic.utils.itsFreeFlavor
import kotlin.math.roundToInt

/**
 * Hilt generates Hilt_MisRutinasFragment on top of BaseFragment. The class implements both
 * adapters' listener interfaces, so the routine rows and the community button report their clicks
 * back to this fragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class MisRutinasFragment : Hilt_MisRutinasFragment(R.layout.fragment_mis_rutinas),
    MisRutinasAdapter.OnRutinaClickListener, ComunidadAdapter.OnClick {

    private val binding by viewBinding(FragmentMisRutinasBinding::bind)
    private val viewModel: MisRutinasViewModel by viewModels()
    private val viewModelCompartidas: CompartidasViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so other fragments in the same activity share its
     * playlist list and its associations.
     */
    private val playlistViewModel: PlaylistsViewModel by activityViewModels()

    private lateinit var adapter: MisRutinasAdapter
    private lateinit var comunidadAdapter: ComunidadAdapter
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Set only by onRutinaPlay. prepararCrono and iniciarCrono read it, so they must run after a
     * play click, or lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var rutina: RutinaNewkt

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setShowMain(true)
        setShowFAB(1)

        setupObservers()

    }

    private fun setupObservers() {
        // The routine observer is registered inside the playlist observer, so routines are matched
        // only after playlists have been delivered. Each new playlist emission calls
        // fetchMisRutinas again and observes the result.
        playlistViewModel.listPlaylistsLiveData.observe(viewLifecycleOwner) { listPlaylists ->

            viewModel.fetchMisRutinas().observe(viewLifecycleOwner) { lista ->

                for (rutina in lista) {

                    // isAsociada returns the string "no" when the routine has no association. Any
                    // other value is treated as a playlist id.
                    var playlistId = playlistViewModel.isAsociada(rutina.id)
                    if (playlistId != "no") {
                        rutina.playlistId = playlistId
                        var playlistName =
                            listPlaylists.find { playlist -> playlist.id == playlistId }

                        // Calling toString on a null name gives "null", so this detects an id that
                        // matches no loaded playlist. For example, if the id "abc" is not in
                        // listPlaylists, nombre becomes "null" and the stored association is
                        // removed.
                        val nombre = playlistName?.nombre.toString()
                        if (nombre != "null") {
                            rutina.playlistName = nombre

                        } else {
                            playlistViewModel.desasociarPlaylist(rutina.id)
                        }
                    } else {
                        // Routines without an association get an empty playlistId.
                        rutina.playlistId = ""
                    }
                }

                // Each emission builds a new adapter pair and attaches another ItemTouchHelper to
                // the same RecyclerView.
                setupRecyclerView(lista)

                // The ad area appears only when at least one routine exists. An empty list shows
                // the no-routines notice and hides the ads.
                if (lista.isNotEmpty()) {
                    hideLoading()
                    showPubli()

                    binding.noRutinas.toastNoRutinas.visibility = View.GONE
                } else {
                    hideLoading()
                    binding.noRutinas.toastNoRutinas.visibility = View.VISIBLE
                    hidePubli()
                }
            }
        }
    }

    /**
     * Without music permission, the timer starts with a null playlist. With permission, it starts
     * only when loading the playlist yields Resource.Success; loading, failure and empty results
     * start nothing.
     */
    private fun playlistCargadaObserver(idPlaylist: String) {

        if ((activity as MainActivity).checkMusicPermissions()) {
            playlistViewModel.cargarPlaylist(idPlaylist, false)
                .observe(viewLifecycleOwner) { resource ->

                    if (resource is Resource.Success) {
                        iniciarCrono(resource.data)
                    }
                }
        }else{
            iniciarCrono(null)
        }
    }

    private fun iniciarCrono(playlist: Playlist?) {

        // requireActivity throws if the fragment is no longer attached.
        val context: Context = requireActivity()

        iniciarServices(
            context,
            null,
            rutina,
            playlist
        )

        viewModel.putCronoInfo(
            CronoInfo(
                rutina.id,
                rutina.totalTime.toInt(),
                rutina.nombre,
                "",
                "0"
            )
        )
        // Navigation to the timer happens only after the services are started and the CronoInfo is
        // stored.
        findNavController().navigate(MainGraphDirections.actionToCrono())
    }

    private fun setupRecyclerView(lista: List<RutinaNewkt>) {
        // The adapter receives a new mutable copy, so moves and deletions inside it do not touch
        // the list passed in here.
        adapter = MisRutinasAdapter(requireContext(), lista.toMutableList(), itemClickListener = this)
        comunidadAdapter = ComunidadAdapter(requireContext(), this)

        with(binding.recyclerRutinas) {
            layoutManager = LinearLayoutManager(requireContext())
            // The community adapter is listed first, so its button sits above all routine rows.
            concatAdapter = ConcatAdapter(listOf(comunidadAdapter, this@MisRutinasFragment.adapter))
            adapter = concatAdapter
        }

        val itemTouch = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Routine rows may be dragged up or down. The community button row gets no
                // movement flags at all.
                return if (viewHolder !is ComunidadAdapter.BtnComunidadViewHolder) {
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                } else {
                    0
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {

                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition

                // Returning true tells ItemTouchHelper the move was accepted, so it keeps dragging
                // the row into the new slot.
                adapter.cambiarPosicionItem(fromPosition, toPosition)

                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                val rutina = adapter.getRutina(position)

                onRutinaDelete(rutina, position)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)

                // The order is saved once, when the gesture returns to idle, rather than on every
                // step of onMove.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewModel.updateRutinaPosition(adapter.getPositionsList())
                }
            }

            override fun onChildDraw(
                c: Canvas, recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
            ) {

                // During a swipe to the right, a delete icon is drawn 8 dp from the row's left
                // edge and centred vertically. For example, a 200 px row with a 48 px icon puts
                // the icon (200 - 48) / 2 = 76 px below the top. Other action states use the
                // default drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val itemView = viewHolder.itemView
                    val paint = Paint()

                    if (dX > 0.0f) {
                        val icon = getBitmapFromVectorDrawable(
                            requireContext(),
                            R.drawable.ic_baseline_delete_outline_24
                        )
                        paint.setARGB(0, 0, 0, 0)
                        c.drawRect(
                            itemView.left.toFloat(), itemView.top.toFloat(), dX,
                            itemView.bottom.toFloat(), paint
                        )

                        paint.setARGB(255, 0, 0, 0)

                        c.drawBitmap(
                            icon, itemView.left.toFloat() + convertDpToPx(8),
                            itemView.top
                                .toFloat() + (((itemView.bottom - itemView.top - icon.height).toFloat()) / 2),
                            paint
                        )

                    }
                    // The row fades as it travels. At dX = 540 on a 1080 px wide row, alpha = 1 -
                    // 540/1080 = 0.5.
                    val alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.width
                    viewHolder.itemView.alpha = alpha
                    viewHolder.itemView.translationX = dX
                } else {
                    super.onChildDraw(
                        c, recyclerView, viewHolder, dX, dY,
                        actionState, isCurrentlyActive
                    )
                }
            }

        }

        ItemTouchHelper(itemTouch).attachToRecyclerView(binding.recyclerRutinas)

    }

    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        // The !! throws if the resource cannot be resolved. The bitmap takes the drawable's
        // intrinsic size, and the drawable is stretched to fill it.
        var drawable = ContextCompat.getDrawable(context, drawableId)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    private fun convertDpToPx(dp: Int): Int {
        // Multiplies dp by the horizontal dpi divided by DENSITY_DEFAULT (160), then rounds. With
        // xdpi 320, 8 dp gives 16 px.
        return (dp * (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    override fun onRutinaClick(rutina: RutinaNewkt, position: Int) {

        // A shared routine is first looked up by keyCompartida. On success, the shared-details
        // screen receives both the fetched data and the local routine. On failure or an empty
        // result, it falls back to the plain details screen and hides the loading indicator.
        if (rutina.compartido) {
            viewModelCompartidas.getRutinaCompartida(rutina.keyCompartida)
                .observe(viewLifecycleOwner) { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            showLoading()
                        }
                        is Resource.Success -> {

                            findNavController().navigate(
                                MainGraphDirections.actionToCompartidaDetailsFragment(
                                    resource.data,
                                    rutina
                                )
                            )
                        }
                        is Resource.Failure -> {
                            findNavController().navigate(
                                MainGraphDirections.actionToMiRutinaDetailsFragment(rutina)
                            )
                            hideLoading()
                        }
                        is Resource.Empty -> {
                            findNavController().navigate(
                                MainGraphDirections.actionToMiRutinaDetailsFragment(rutina)
                            )
                            hideLoading()
                        }
                    }
                }
        } else {
            findNavController().navigate(
                MainGraphDirections.actionToMiRutinaDetailsFragment(rutina)
            )
        }
    }

    override fun onRutinaDelete(rutina: RutinaNewkt, posicion: Int) {

        val alertbox = AlertDialog.Builder(requireContext())

        alertbox.setMessage(R.string.alertDeleteSession)
        // Nothing changes unless the positive button is pressed. The removal is then persisted
        // remotely, the row is removed from the adapter, and the new order is saved.
        alertbox.setPositiveButton(R.string.menu_delete) { dialog, whichButton ->
            viewModel.eliminarRutinaFB(adapter.getRutina(posicion))
            adapter.eliminarRutina(posicion)
            viewModel.updateRutinaPosition(adapter.getPositionsList())

            val snackbar = Snackbar.make(
                binding.activityContent,
                R.string.snackbar_exercise_deleted, Snackbar.LENGTH_LONG
            )

            // Undo puts the routine back at the same index, saves it again under its original id,
            // and then saves the order again.
            snackbar.setAction(R.string.snackbar_undo) {
                adapter.restaurarRutina(posicion, rutina)
                viewModel.saveRutina(rutina, rutina.id)
                viewModel.updateRutinaPosition(adapter.getPositionsList())
            }
                .setActionTextColor(resources.getColor(R.color.Naranja_Hiit))
                .show()
        }
        // Cancel only closes the dialog. Outside touches are disabled, so one of the two buttons
        // must be chosen.
        alertbox.setNegativeButton(R.string.cancel) { dialog, whichButton ->
        }
        val dialog = alertbox.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onRutinaCopy(rutinaNew: RutinaNewkt, position: Int) {

        // The copy gets an empty id and a " copy" suffix, so "Tabata" becomes "Tabata copy".
        // saveRutina with an empty id returns the new id. An empty return means nothing is
        // inserted into the list.
        val rutinacopy = rutinaNew.copy(
            id = "",
            nombre = rutinaNew.nombre + " copy"
        )
        val id = viewModel.saveRutina(rutinacopy, "")
        if (id != "") {
            rutinacopy.id = id
            // The copy is inserted using the position of the routine it was copied from.
            adapter.addRutina(rutinacopy, position)
            viewModel.updateRutinaPosition(adapter.getPositionsList())
        }

    }

    override fun onRutinaPlay(rutinaNew: RutinaNewkt, position: Int) {
        rutina = rutinaNew

        prepararCrono()
    }

    override fun onRutinaRename(rutina: RutinaNewkt, position: Int) {
        alertRenameRutina(rutina, position)
    }

    private fun prepararCrono() {
        val prefs = requireContext().getSharedPreferences(
            "PlaylistsAsociadas",
            Context.MODE_PRIVATE
        )
        // Associations live in "PlaylistsAsociadas", keyed by routine id, with "no" meaning none.
        // A stored "1" starts the timer with an empty Playlist, and any other value is loaded as a
        // playlist id.
        val playlistAsociada = prefs.getString(rutina.id, "no")

        if (playlistAsociada != "no") {

            if (playlistAsociada == "1") {

                iniciarCrono(Playlist())

            } else {
                playlistAsociada?.let { playlistCargadaObserver(it) }
            }

        } else {

            // With no association for the routine, the id stored under "id" in
            // "PlaylistSeleccionada" is used, defaulting to "0".
            val playlistIdSelected =
                requireContext().getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE)
                    .getString("id", "0")

            // let skips the call only when getString returns null.
            playlistIdSelected?.let { playlistCargadaObserver(it) }

        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Only results for MUSIC_PERMISSIONS_REQUEST are handled. If permission is refused, the timer
        // still starts, using an empty Playlist.
        if (requestCode == MainActivity.MUSIC_PERMISSIONS_REQUEST) {

            // MainActivity's permission manager decides whether the returned grants count as
            // granted.
            if ((activity as MainActivity).managePermissions.processPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            ) {

                prepararCrono()

            } else {

                iniciarCrono(Playlist())
            }

        }
    }

    override fun abrirComunidad() {
        // The terms dialog shows until the "aceptadas" flag reads true. Only Accept writes the
        // flag and navigates; cancelling does nothing, so the dialog appears again on the next
        // tap.
        if (SettingsPreferencesManager.readBoolean(
                "aceptadas",
                "no"
            ) == false
        ) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Terms of Service")

            val dialogLayout =
                LayoutInflater.from(context).inflate(R.layout.checkbox_rules, null)
            builder.setView(dialogLayout)

            builder.setPositiveButton("Accept.") { dialog, which ->

                SettingsPreferencesManager.writeBoolean("aceptadas", true)
                findNavController().navigate(MainGraphDirections.actionToNewComunidadFragment())

            }

            val dialog = builder.create()
            dialog.setOnCancelListener { }
            dialog.show()

        } else {

            findNavController().navigate(MainGraphDirections.actionToNewComunidadFragment())

        }
    }

    fun alertRenameRutina(rutina: RutinaNewkt, position: Int) {

        val alertbox = AlertDialog.Builder(requireContext())

        alertbox.setTitle(R.string.alertRenameSession)

        val inflate =
            LayoutInflater.from(context).inflate(R.layout.edittext_naranja_hiit, null) as EditText

        // An unnamed routine shows a hint instead of text. Input is capped at 160 characters.
        if (rutina.nombre.isEmpty()) {
            inflate.setHint(R.string.noNameExerciseClickable)
        } else {
            inflate.setText(rutina.nombre)
        }
        inflate.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(160)
        )

        alertbox.setView(inflate)
            .setPositiveButton(android.R.string.ok) { dialog, id ->

                if (!inflate.text.isBlank() && rutina.id != "") {

                    rutina.nombre = inflate.text.toString()
                    viewModel.saveRutina(rutina, rutina.id)
                    adapter.renameRutina(rutina.nombre, position)
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, which -> dialog.dismiss() }

        var dialog = alertbox.create()
        // create() has given the dialog a window here. The keyboard is forced open so the user can
        // type right away.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog.show()
    }

    private fun showPubli() {
        // Ads appear only in the free flavor. When a connection is available the AdView loads a
        // banner; offline, the AdView is hidden and bannerHiitMisRutinas is shown instead.
        if ( itsFreeFlavor()) {
            binding.frameAdviewMisRutinas.visibility = View.VISIBLE
            if (compruebaConexion(requireContext())) {

                val adRequest = AdRequest.Builder().build()
                binding.avBottomBannerMisRutinas.loadAd(adRequest)
            } else {
                binding.avBottomBannerMisRutinas.visibility = View.GONE
                binding.bannerHiitMisRutinas.visibility = View.VISIBLE
            }
        } else {
            hidePubli()
        }
    }

    private fun hidePubli() {
        // Only the frame and the AdView are hidden. bannerHiitMisRutinas keeps whatever visibility
        // it had.
        binding.frameAdviewMisRutinas.visibility = View.GONE
        binding.avBottomBannerMisRutinas.visibility = View.GONE
    }
}
