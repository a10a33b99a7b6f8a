package lorsanix.hiitmusic.presentation.music.playlists

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.FragmentBase
import lorsanix.hiitmusic.data.local.PlaylistPreferencesManager
import lorsanix.hiitmusic.databinding.FragmentPlaylistsListBinding
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsAdapter.PlaylistRow
import lorsanix.hiitmusic.utils.alertBuyPro
import lorsanix.hiitmusic.utils.compruebaConexion
import lorsanix.hiitmusic.utils.toast
import kotlin.math.roundToInt

class PlaylistsFragment : FragmentBase(R.layout.fragment_playlists_list),
    PlaylistsAdapter.OnPlaylistClickListener {
    private val binding by viewBinding(FragmentPlaylistsListBinding::bind)

    //Para instanciar este ViewModel debe usarse el activityViewModels. Lo necesitamos así para que los datos se compartan entre Fragments
    private val playlistViewModel by activityViewModels<PlaylistsViewModel>()

    //Para poder acceder desde los callbacks del swipe y de los clicks
    private lateinit var adapter: PlaylistsAdapter

    private var conError = false

    private var playlistSelected: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //En el fragment debemos indicar para poder añadir opciones al menú
        setHasOptionsMenu(true)
        //Inicializamos el valor del SafeArgs
        conError = PlaylistsFragmentArgs.fromBundle(requireArguments()).playlistError

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showLoading()
        //El SupportBar es la ActionBar incluida en el androidX, para que compatibilice con minor versions
        binding.toolbarMainListamusica.let { toolbar ->
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        initOnBackPressed()
        // The preferences manager is initialised before the selected id is read on the next line.
        PlaylistPreferencesManager.init(requireContext())
        // "0" is returned when no playlist has been stored yet, and "0" also means the local
        // default.
        playlistSelected = getIdPlaylistSeleccionada()

        //Cargamos el layout con o sin ads según haya conexión

        //Mostrar el ad
        binding.FrameAdViewPlaylists.visibility = View.VISIBLE
        // With no connection, the ad view is hidden and the app's own banner is shown in its
        // place.
        if (compruebaConexion(requireContext())) {
            //Creamos todo lo necesario para instanciar el AdBanner
            val adRequest = AdRequest.Builder().build()
            //Cargamos el anuncio en el loadAd
            binding.avBottomBannerPlaylists.loadAd(adRequest)
        } else {
            binding.avBottomBannerPlaylists.visibility = View.GONE
            binding.bannerHiitPlaylists.visibility = View.VISIBLE
        }

        //OJO esto es aparte, añadir elementos a una ArrayList
        playlistViewModel.listaCategorias.addAll(getHeaders())
        //Observar los cambios del LiveData Playlists de la ViewModel
        dataObserver()

    }

    private fun initOnBackPressed() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    // After an error, going back does not pop the stack. It resets the selection
                    // to the local playlist "0" and navigates to the selected-playlist screen
                    // instead.
                    conError -> {
                        //Reseteamos para que la próxima vez que se seleccione una playlist, sea la local
                        PlaylistPreferencesManager.writePlaylistSeleccionada(
                            PlaylistPreferencesManager.PLID,
                            "0"
                        )
                        PlaylistPreferencesManager.writePlaylistType(PlaylistPreferencesManager.PLLOCAL_TYPE)
                        goToPlaylist()
                    }
                    // The callback disables itself before forwarding back, so the dispatcher falls
                    // through to the default behaviour instead of calling this handler again.
                    this.isEnabled -> {
                        // prevent infinite loop
                        this.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
        // The callback is bound to the view lifecycle, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun dataObserver() {
        //Hemos creado un método en la ViewModel, para cargar las playlists con todo acabado, incluso Spotify
        playlistViewModel.fetchPlaylistsRow().observe(viewLifecycleOwner) {
            // Each emission builds a new adapter and a new ItemTouchHelper for the RecyclerView.
            setupRecyclerViewPlaylists(playlist = it)
            hideLoading()
        }

    }

    private fun getHeaders(): List<String> {
        return listOf(
            requireContext().getString(R.string.playlist_categoria_local),
            requireContext().getString(R.string.playlist_categoria_spotify_user),
            requireContext().getString(R.string.playlist_categoria_spotify_lorsanix)
        )
    }

    //Inicializar el RecyclerView
    private fun setupRecyclerViewPlaylists(playlist: List<PlaylistRow>) {

        binding.recyclerPlaylists.apply {
            this.setHasFixedSize(true)
            //Como estamos en el fragment, el LinearLayout lleva requireContext
            this.layoutManager = LinearLayoutManager(requireContext())
            this@PlaylistsFragment.adapter = PlaylistsAdapter(
                requireActivity(),
                playlistSelected,
                playlist.toMutableList(),
                this@PlaylistsFragment
            )
            //Asignamos el adaptador al RV
            this.adapter = this@PlaylistsFragment.adapter

        }

        //El ItemTouchHelperCallback es dónde están los callbacks del swipe.
        //Esta callback se la mandamos al helper, el help lo ponemos en el Recyclerview
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only rows of view type 0 can be swiped, and only to the right. Every other row
                // type returns 0, which disables both drag and swipe.
                return if (adapter.getItemViewType(viewHolder.position) == 0) {
                    makeMovementFlags(0, ItemTouchHelper.RIGHT)
                } else
                    0
                //movimiento. (admin arrastrar, admin swipe der) si no queremos permitir un movimiento, ponemos un 0
            }

            //Para drag & dropear elementos, no aplica en nuestro caso
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false means rows are never reordered by dragging.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                //Cuando hacemos Swipe, el índice debe coincidir con la lista guardada en nuestro adaptador
                val position: Int = viewHolder.position
                // The row must be captured before eliminarPlaylist removes it from the adapter, so
                // the undo action still has the data to restore.
                val playlistToRestaurar = adapter.getPlaylistToRestaurar(position)
                val playlistId = adapter.getPlaylistId(position)
                when {
                    // Playlist id "0" is the default local playlist; it is never deleted, the row
                    // is just redrawn and a toast explains why.
                    playlistId != "0" -> {
                        // The currently selected playlist cannot be deleted either. Because of
                        // this check, the inner test below for playlistId == playlistSelected is
                        // never true here.
                        if (playlistId != playlistSelected) {
                            playlistViewModel.eliminarPlaylistFB(playlistId)
                            playlistViewModel.fetchPlaylists(requireActivity())
                            adapter.eliminarPlaylist(position)
                            //Si hemos borrado la seleccionada la desactivamos en las preferencias
                            if (playlistId == playlistSelected) {
                                deseleccionarPlaylistShared()
                            }
                            Snackbar.make(
                                binding.activityContent,
                                R.string.snackbar_exercise_deleted,
                                Snackbar.LENGTH_LONG
                            )
                                .setAction(R.string.snackbar_undo) {
                                    // Undo reinserts the row at the same position it had and casts
                                    // it to PlaylistLocal. Only rows whose view type is 0 can be
                                    // swiped, and only those reach this branch.
                                    adapter.restaurarPlaylist(position, playlistToRestaurar)
                                    val playlistToRestaure =
                                        (playlistToRestaurar as PlaylistRow.PlaylistLocal).fullPlaylist
                                    playlistViewModel.addPlaylistFB(
                                        playlistToRestaure,
                                        playlistToRestaurar.fullPlaylist.id
                                    )
                                    // The snackbar can outlive the fragment, so requireActivity is
                                    // only called while the fragment is still added.
                                    if (isAdded) {
                                        playlistViewModel.fetchPlaylists(requireActivity())
                                    }
                                }
                                .setActionTextColor(resources.getColor(R.color.Naranja_Hiit))
                                .show()
                        } else {
                            //Volvemos a pintar el elemento deslizado, que no se borra
                            adapter.notifyItemChanged(position)
                            requireActivity().toast(requireActivity().getString(R.string.toast_delete_selected))
                        }
                    }
                    else -> {
                        adapter.notifyItemChanged(position)
                        requireActivity().toast(requireActivity().getString(R.string.toast_delete_default))
                    }
                }
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                //Aquí se pinta o se oculta en negro, nosotros no lo necesitamos
            }

            override fun onChildDraw(
                c: Canvas, recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
            ) {
                //para crear el effecto swipe.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val itemView = viewHolder.itemView
                    val p = Paint()
                    val icon: Bitmap
                    if (dX > 0) {
                        icon = getBitmapFromVectorDrawable(
                            requireContext(),
                            R.drawable.ic_baseline_delete_outline_24
                        )
                        // The background rectangle is drawn fully transparent (alpha 0), so only
                        // the delete icon shows behind the row while it slides.
                        p.setARGB(0, 0, 0, 0)
                        c.drawRect(
                            itemView.left.toFloat(),
                            itemView.top.toFloat(),
                            dX,
                            itemView.bottom.toFloat(),
                            p
                        )
                        p.setARGB(255, 0, 0, 0)
                        // The icon sits 8dp from the left edge and is centred vertically. For
                        // example, with a row 72px high and an icon 24px high, it is placed 24px
                        // below the row top.
                        c.drawBitmap(
                            icon,
                            itemView.left.toFloat() + convertDpToPx(8).toFloat(),
                            itemView.top + (itemView.bottom.toFloat() - itemView.top - icon.height) / 2,
                            p
                        )

                    }
                    // The row fades as it slides. Half the width swiped gives alpha 0.5, and a
                    // full-width swipe gives 0.
                    val alpha: Float = 1.0f - Math.abs(dX) / viewHolder.itemView.width
                    viewHolder.itemView.alpha = alpha
                    viewHolder.itemView.translationX = dX
                } else {
                    // The default drawing is used for every action state except swipe.
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            }
        }
        //creamos el Helper, que necesita un callback del tipo ItemTouch
        val itemTouchHelper = ItemTouchHelper(callback)
        //llamamos al helper y los añadimos al recyclerView propio.
        itemTouchHelper.attachToRecyclerView(binding.recyclerPlaylists)
    }

    fun deseleccionarPlaylistShared() {
        PlaylistPreferencesManager.writePlaylistActiva(false)
    }

    /**
     * Vector drawables cannot be drawn with drawBitmap, so the drawable is rasterised into an
     * ARGB_8888 bitmap at its intrinsic size. This throws if the drawable id does not resolve.
     */
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun convertDpToPx(dp: Int): Int {
        // The value is scaled by xdpi, the physical horizontal density, rather than the logical
        // density. For example, 8dp at xdpi 320 gives 8 * 320 / 160 = 16px.
        return (dp * (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    override fun onSpotifyClick(uri: String, position: Int, nombre: String, cantidad: String) {
        // Metemos la seleccionada en el preference manager
        seleccionarPlaylist(uri, nombre, cantidad, PlaylistPreferencesManager.PLSPOTIFY_TYPE)
        goToPlaylist()
    }

    fun goToPlaylist() {
        val playlistSelectedDirection =
            PlaylistsFragmentDirections.actionPlaylistListFragmentToPlaylistSelectedLocalFragment()
        findNavController().navigate(playlistSelectedDirection)
    }

    override fun onLocalClick(id: String, nombre: String, cantidad: String) {
        // Metemos la seleccionada en el preference manager
        seleccionarPlaylist(id, nombre, cantidad, PlaylistPreferencesManager.PLLOCAL_TYPE)
        // The ViewModel is shared through the activity, so the fragment that receives the back
        // navigation sees the new id.
        playlistViewModel.changeIdPlaylist(id)
        requireActivity().onBackPressed()
    }

    private fun seleccionarPlaylist(id: String, nombre: String, cantidad: String, type: String) {
        // The name, count, id and type are written together so that the stored selection stays
        // consistent.
        PlaylistPreferencesManager.writePlaylistSeleccionada(
            PlaylistPreferencesManager.PLNAME,
            nombre
        )
        PlaylistPreferencesManager.writePlaylistSeleccionada(
            PlaylistPreferencesManager.PLCANTIDAD,
            cantidad
        )
        PlaylistPreferencesManager.writePlaylistSeleccionada(PlaylistPreferencesManager.PLID, id)
        PlaylistPreferencesManager.writePlaylistType(type)
    }

    private fun getIdPlaylistSeleccionada(): String {
        return PlaylistPreferencesManager.readPlaylistSeleccionada(
            PlaylistPreferencesManager.PLID,
            "0"
        )!!
    }

    /**
     * Only the Firebase playlists are counted. When three already exist, the pro purchase prompt
     * is shown instead of the create dialog.
     */
    override fun createPlaylistClick() {
        //No puede tener más de tres playlists, quitando la local
        if (adapter.getFirebasePlaylistsCount() < 3) {
            newPlaylistFB()
        } else {
            alertBuyPro(requireContext(), "Playlists")
        }
    }

    private fun newPlaylistFB() {
        //Sólo para usuarios registrados
        if (FirebaseAuth.getInstance().currentUser != null) {
            //Crear alert dialog Builder para crear nuevo objeto
            var builder = AlertDialog.Builder(requireContext(), R.style.HiitDialogTheme)
            builder.setTitle(R.string.alertNamePlaylist)
            builder.setIcon(R.drawable.ic_check)
            //Captar el EditText
            val editText: EditText = LayoutInflater.from(requireContext())
                .inflate(R.layout.edittext_naranja_hiit, null) as EditText
            editText.hint = "New Playlist"
            builder.setView(editText)

            //Positive Button para crear la playlist con el nombre introducido
            builder.setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                var nombre: String = editText.text.toString()
                // An empty name falls back to the same text used as the hint.
                if (nombre == "") nombre = "New Playlist"
                var newPlaylist = Playlist()
                newPlaylist.nombre = nombre
                // When the id of the new playlist arrives, it becomes the selected local playlist
                // with a count of "0" and the app navigates to it.
                playlistViewModel.createNewPlaylistFB(newPlaylist)
                    .observe(viewLifecycleOwner) { idPlaylistNueva ->
                        playlistViewModel.changeIdPlaylist(idPlaylistNueva)
                        seleccionarPlaylist(
                            idPlaylistNueva,
                            nombre,
                            "0",
                            PlaylistPreferencesManager.PLLOCAL_TYPE
                        )
                        goToPlaylist()
                    }
                // The list is refreshed right away, without waiting for the creation observer
                // above.
                playlistViewModel.fetchPlaylists(requireActivity())
            }
            builder.setNegativeButton(getString(android.R.string.cancel)) { _, _ -> }

            //Crear y mostrar AlertDialog con los elementos seteados arriba
            val dialog = builder.create()
            // The dialog window exists once create() has run, which is why the soft input mode can
            // be set before show().
            val window: Window = dialog.getWindow()!!
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.show()


            //Hacer los cambios en el icono después de crearlo (un poco largo, pero así es)
            val icon: ImageView? = dialog.findViewById(android.R.id.icon)
            icon?.setColorFilter(resources.getColor(R.color.Texto_activo), PorterDuff.Mode.SRC_IN)

        }

    }

}
