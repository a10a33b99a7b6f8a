/*
 * Shows the songs of the selected local playlist in a RecyclerView and lets the user filter them
 * by folder, artist or album, reorder them, tag them and open a player for one song. A flow of
 * audio-read permission state decides the path. Granted calls observeListaMusica, which wires
 * LiveData observers on the activity-scoped PlaylistsViewModel, and the filtered list then drives
 * setAdapterCanciones. Denied shows the permissions layout. The field listSongs holds the sorted
 * full list; cargarFiltro builds filter entries from it or from MediaStore, and picking an entry
 * pushes a subset back through setFilteredListSongs. songClick writes player state to the view
 * model, and observerPlayer reads it back.
 */
package lorsanix.hiitmusic.presentation.music

import lorsanix.hiitmusic.core.BaseFragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.shreyaspatil.permissionFlow.PermissionFlow
import dev.shreyaspatil.permissionFlow.utils.launch
import dev.shreyaspatil.permissionFlow.utils.registerForPermissionFlowRequestsResult
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.auth.AuthViewModel
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.databinding.FragmentPlaylistsSelectedLocalBinding
import lorsanix.hiitmusic.domain.model.Filtro
import lorsanix.hiitmusic.domain.model.Notificacion
import lorsanix.hiitmusic.domain.model.Skip
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.presentation.FragmentBottomSheetDialogPermissions
import lorsanix.hiitmusic.presentation.menu.notificaciones.NotificacionViewModel
import lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper.OnStartDragListener
import lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper.SimpleItemTouchHelperCallback
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel
import lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel
import lorsanix.hiitmusic.utils.FILTRO_ALBUM
import lorsanix.hiitmusic.utils.FILTRO_ARTISTS
import lorsanix.hiitmusic.utils.FILTRO_FOLDERS
import lorsanix.hiitmusic.utils.SharedMusicaSettings
import lorsanix.hiitmusic.utils.loadPerfilImageToolbarIcon
import lorsanix.hiitmusic.utils.ordenarNotificaciones
import lorsanix.hiitmusic.utils.toast
import lorsanix.hiitmusic.utils.vibrarSuave
import java.io.File
import kotlinx.coroutines.launch

/**
 * Implements OnStartDragListener and SongsAdapter.SongAdapterClick, and setAdapterCanciones passes
 * this fragment as both. That is how the adapter reaches tipoClick, songClick, guardarPosiciones,
 * showHelp and onStartDrag.
 */
@AndroidEntryPoint(BaseFragment::class)
class PlaylistSelectedLocalFragment :
    Hilt_PlaylistSelectedLocalFragment(R.layout.fragment_playlists_selected_local),
    OnStartDragListener, SongsAdapter.SongAdapterClick {

    private val binding by viewBinding(FragmentPlaylistsSelectedLocalBinding::bind)
    /**
     * Replaced by cargarDragAndDrop each time a new adapter is set. onStartDrag dereferences it
     * with !!, so a drag can only start after setAdapterCanciones has run.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Assigned only in setAdapterCanciones. The mode and shuffle listeners check isInitialized,
     * but tipoClick, observerPlayer and onActivityResult use it directly and need an adapter to
     * exist.
     */
    lateinit var songsAdapter: SongsAdapter
    /**
     * Scoped to the activity, so a loaded playlist outlives this fragment's view;
     * observeListaMusica reuses a value already present instead of reloading it.
     */
    private val viewModelPlaylist: PlaylistsViewModel by activityViewModels()
    private val viewModelPerfil: PerfilViewModel by activityViewModels()
    private val viewModelNotificaciones: NotificacionViewModel by activityViewModels()
    /**
     * Requests go through PermissionFlow, so their outcome reaches the state flows that
     * observePermission collects.
     */
    val permissionLauncher = registerForPermissionFlowRequestsResult()
    val permissionFlow = PermissionFlow.getInstance()
    private var listSongs = mutableListOf<Song>()
    private val TAG = "PlaylistSelectedLocalFragment"
    /**
     * True selects the hard-first ordering in sortList and the "Mode B" label, false the other.
     * The changeModeLiveData observer compares against it so that repeated values cause no
     * refresh.
     */
    private var mode = true
    /**
     * Read from SharedMusicaSettings in onViewCreated. Once any song carries a non-empty tipo,
     * setAdapterCanciones turns it false and persists that.
     */
    private var musicHelp = true
    /**
     * Single-permission launcher: a grant only prints, a denial opens the permissions bottom
     * sheet.
     */
    private val permissionsResultCallback = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        when (it) {
            true -> {
                println("Permission has been granted by user")
            }
            false -> {
                showBottomSheetDialogPermissions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared help settings are initialised with the activity before the flag is read;
        // setAdapterCanciones and showHelp repeat the init before they write.
        SharedMusicaSettings.initAyudasShared(requireActivity())
        musicHelp = SharedMusicaSettings.readAyudaShared("musicHelp", true)
        // Placeholder rows stay visible until the permission check and the playlist load replace
        // them.
        showFakeItems()
        mostrarMensajeSpotify()
        initOnBackPressed()
        setShowMain(true)


        val toolbarMainPlaylist = binding.toolbarMainPlaylist
        (activity as AppCompatActivity).setSupportActionBar(toolbarMainPlaylist)

        // Runs on the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observePermission()
        }
        binding.toolbarMusica.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.radioGroupFiltrosMusica.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btn_todo -> {
                    // Re-sorting here applies any mode change made since the list was loaded.
                    listSongs = sortList(listSongs)
                    viewModelPlaylist.setFilteredListSongs(listSongs)
                    mostrarToolbarFiltros(false, "")
                }

                R.id.btn_folders -> {
                    cargarFiltro(FILTRO_FOLDERS)
                }
                R.id.btn_artists -> {
                    cargarFiltro(FILTRO_ARTISTS)
                }
                R.id.btn_albumes -> {
                    cargarFiltro(FILTRO_ALBUM)
                }

            }
        }

        observerPlayer()
    }


    /**
     * Below Android 13 it watches READ_EXTERNAL_STORAGE, from Android 13 on READ_MEDIA_AUDIO. Only
     * the Android 13+ branch launches a request on a denied state; older versions wait for the
     * button wired in sinPermisos.
     */
    private suspend fun observePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // This collect suspends for as long as the view's lifecycleScope lives, so every later
            // grant or revoke reruns this branch.
            permissionFlow.getPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE).collect {
                if (it.isGranted) {
                    cargarMusica()
                    binding.radioGroupFiltrosMusica.visibility = View.VISIBLE
                } else {
                    sinPermisos()
                }
            }
        } else {
            permissionFlow.getPermissionState(Manifest.permission.READ_MEDIA_AUDIO).collect {
                if (it.isGranted) {
                    binding.radioGroupFiltrosMusica.visibility = View.VISIBLE
                    cargarMusica()
                } else {
                    sinPermisos()
                    permissionLauncher.launch(
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                }
            }
        }
    }

    private fun showBottomSheetDialogPermissions() {
        // The sheet is shown on the parent fragment manager.
        val fragmentBottmD = FragmentBottomSheetDialogPermissions()
        fragmentBottmD.show(parentFragmentManager, fragmentBottmD.tag)
    }

    /**
     * Builds 11 null entries (i runs over 0..10 inclusive) as skeleton rows for SongsAdapterFake.
     * It also resets a linear layout manager, because the album filter may have left a 3-column
     * grid.
     */
    private fun showFakeItems() {
        val listNulls = ArrayList<Song?>(11)
        for (i in 0..10) {
            listNulls.add(null)
        }
        binding.mRecyclerMusica.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecyclerMusica.adapter = SongsAdapterFake(requireActivity(), listNulls)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items inflated by another screen from piling up with menu_main's.
        menu.clear()
        inflater.inflate(R.menu.menu_main, menu)
        // The listener goes on the item's action view, because clicks on a custom action view do
        // not reach onOptionsItemSelected.
        menu.findItem(R.id.action_options).actionView?.setOnClickListener {
            findNavController().navigate(R.id.action_OptionsFragment)
        }
        // These observers are bound to viewLifecycleOwner, so each call to this method adds
        // another pair that lives until the view is destroyed.
        observeUserData(menu)
        observeNotificacionesNuevas(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun observeUserData(menu: Menu) {
        //----------PERFIL--------------
        viewModelPerfil.miPerfilLiveData.observe(viewLifecycleOwner) {
            it?.let { perfilU ->
                context?.let { its ->
                    perfilU.imageURL?.let { u -> loadPerfilImageToolbarIcon(its, u, menu) }
                }
            }
        }

        // An anonymous state marks the user as anonymous. On a later Google state, if that mark
        // was true, the cached playlist is cleared and reloaded, so the playlistLiveData observer
        // receives data for the signed-in account. A null isAnonUser does nothing.
        viewModelPerfil.authenticationState.observe(viewLifecycleOwner) { authenticationState ->
            when (authenticationState) {
                AuthViewModel.AuthenticationState.ANONIMOUS -> {
                    viewModelPlaylist.isAnonUser = true
                }
                AuthViewModel.AuthenticationState.GOOGLEUSER -> {
                    viewModelPlaylist.isAnonUser?.let {
                        if (it) {
                            viewModelPlaylist.playlistLiveData.value = null
                            viewModelPlaylist.cargarMusica()
                        }
                    }
                }
                else ->{}
            }
        }
    }

    private fun observeNotificacionesNuevas(menu: Menu) {
        viewModelNotificaciones.fetchLastNotificacionDate.observe(viewLifecycleOwner) { status ->
            if (status is Resource.Success) {
                // Takes the first menu item as the one whose action view contains the notification
                // badge; if that view lacks the badge id, nothing changes.
                val item = menu.getItem(0)
                val view = item?.actionView
                val imagen: ImageView? =
                    view?.findViewById(R.id.ic_toolbar_notifications)
                if (imagen != null) {
                    val notificacion =
                        ordenarNotificaciones(status.data as List<Notificacion>)
                    // Only the first entry after ordenarNotificaciones decides whether the badge
                    // is shown; an empty list hides it.
                    if (notificacion.isNotEmpty() && notificacion[0].isNuevo) {
                        imagen.visibility = View.VISIBLE
                    } else {
                        imagen.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * Builds Filtro entries: albums come from listSongs, artists from the MediaStore artists
     * table, folders from the parent directories of MediaStore music files. A FiltroAdapter then
     * shows them, and a click publishes the matching songs from listSongs through
     * setFilteredListSongs with the entry's name as the toolbar title. Each branch hides the
     * filter toolbar so the entry list shows untitled.
     */
    fun cargarFiltro(tipo: String) {
        val listFiltro = ArrayList<Filtro>()
        val pathFinal: ArrayList<String> = arrayListOf()
        val mainDir = File("")
        val foldernameList: ArrayList<String> = arrayListOf()
        var lista: List<Song> = listOf()
        if (tipo == FILTRO_ALBUM) {
            lista = listSongs
            // distinctBy keeps the first song of each album, so the artwork of that first song
            // represents the album. For three songs of one album, the first song's artworkUri is
            // used.
            lista = lista.distinctBy { it.albumExtraido }
            lista.forEach {
                listFiltro.add(Filtro(tipo, it.albumExtraido, it.artworkUri, ""))
            }
            mostrarToolbarFiltros(false, "")
        } else if (tipo == FILTRO_ARTISTS) {
            val musicResolver = requireActivity().contentResolver
            val musicUri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI
            // With no selection every artist in MediaStore is listed, not only those in this
            // playlist. Picking one with no matching songs publishes an empty list, which the
            // filtered-list observer shows as placeholder rows.
            val selection = null
            val selectionArgs = null
            val sortOrder = null
            val musicCursor = musicResolver.query(musicUri, null, selection, selectionArgs, sortOrder)
            if (musicCursor != null && musicCursor.moveToFirst()) {
                val artistaIndex = musicCursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST)
                do {
                    val nombre = musicCursor.getString(artistaIndex)
                    listFiltro.add(Filtro(tipo, nombre, null, ""))
                } while (musicCursor.moveToNext())
            }
            mostrarToolbarFiltros(false, "")
        } else if (tipo == FILTRO_FOLDERS) {
            val musicResolver = requireActivity().contentResolver
            val musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            // Only rows flagged as music, ordered by title, so folder entries appear in the order
            // their first title is met.
            val selection = "${MediaStore.Audio.Media.IS_MUSIC}!= 0"
            val selectionArgs = null
            val sortOrder = "${MediaStore.Audio.Media.TITLE} ASC"
            val musicCursor = musicResolver.query(musicUri, null, selection, selectionArgs, sortOrder)

            if (musicCursor != null && musicCursor.moveToFirst()) {
                val nameColumn = musicCursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                do {
                    // A row is skipped when the concatenation of its first and fifth column values
                    // has already been seen.
                    if (!foldernameList.contains(musicCursor.getString(0) + musicCursor.getString(4))) {
                        foldernameList.add(musicCursor.getString(0)+musicCursor.getString(4))

                        val pathFile = File(musicCursor.getString(nameColumn))
                        // pathFinal allows one entry per parent directory. The entry's name is the
                        // directory name for display, and its path is the full directory string
                        // used for matching on click.
                        if (!pathFinal.contains(pathFile.parent)) {
                            pathFinal.add(pathFile.parent)
                            listFiltro.add(
                                Filtro(
                                    tipo,
                                    pathFile.parentFile.name,
                                    null,
                                    pathFile.parentFile.toString()
                                )
                            )
                        }
                    }
                } while (musicCursor.moveToNext())
            }
            mostrarToolbarFiltros(false, "")
        }
        var layoutManager : LinearLayoutManager
        // Albums show in a 3-column grid, artists and folders in a single-column list.
        if (tipo == FILTRO_ALBUM) layoutManager = GridLayoutManager(requireActivity(), 3) else layoutManager =  LinearLayoutManager(requireActivity())
        binding.mRecyclerMusica.layoutManager = layoutManager
        binding.mRecyclerMusica.adapter =
            FiltroAdapter(requireActivity(), listFiltro) { filtro ->
                when (tipo) {

                    FILTRO_FOLDERS -> {
                        val listaPorFiltro = arrayListOf<Song>()
                        listSongs.forEach { song ->
                            val rutaFile = song.rutaFile
                            // Songs without a file path can never match a folder entry.
                            if (!rutaFile.isNullOrEmpty()) {
                                val parent = File(rutaFile).parent
                                // The exact parent path must be equal, so subfolders do not count.
                                // A song at /music/a/x.mp3 matches an entry whose path is /music/a
                                // but not one whose path is /music.
                                if (parent == filtro.path) {
                                    listaPorFiltro.add(song)
                                }
                            }
                        }
                        viewModelPlaylist.setFilteredListSongs(listaPorFiltro.toMutableList())
                        mostrarToolbarFiltros(true, filtro.nombre)
                    }

                    FILTRO_ALBUM -> {
                        val listaPorFiltro = arrayListOf<Song>()
                        listSongs.forEach { song ->
                            if (song.albumExtraido.equals(filtro.nombre, false)) {
                                listaPorFiltro.add(song)
                            }
                        }
                        viewModelPlaylist.setFilteredListSongs(
                            listaPorFiltro.sortedBy { song -> song.trackExtraido }.toMutableList()
                        )
                        mostrarToolbarFiltros(true, filtro.nombre)
                    }

                    FILTRO_ARTISTS -> {
                        val listaPorFiltro = arrayListOf<Song>()
                        listSongs.forEach { song ->
                            if (song.artistaExtraido.equals(filtro.nombre, false)) {

                                listaPorFiltro.add(song)
                            }
                        }
                        viewModelPlaylist.setFilteredListSongs(listaPorFiltro.toMutableList())
                        mostrarToolbarFiltros(true, filtro.nombre)
                    }

                }
            }

    }

    /**
     * Toolbar visibility also serves as the "inside a filter entry" state. The filtered-list
     * observer reads it as enFiltro, and the back callback reads it to decide whether to return to
     * the entry list.
     */
    private fun mostrarToolbarFiltros(visible: Boolean, titulo: String?) {
        if (visible) {
            binding.toolbarMusica.visibility = View.VISIBLE
            binding.toolbarMusica.title = titulo
        } else {
            binding.toolbarMusica.visibility = View.GONE
        }

    }

    private fun cargarMusica() {
        observeListaMusica()
    }

    /**
     * Hides the filters and empties the list. The button requests the permission for the running
     * Android version; on Android 13+ it also opens the explanation bottom sheet right after
     * launching the request.
     */
    private fun sinPermisos() {
        binding.radioGroupFiltrosMusica.visibility = View.INVISIBLE
        binding.btnDarPermisos.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(
                    Manifest.permission.READ_MEDIA_AUDIO
                )
                showBottomSheetDialogPermissions()
            } else {
                permissionLauncher.launch(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
        binding.layoutPermissions.visibility = View.VISIBLE

        binding.mRecyclerMusica.adapter = SongsAdapterFake(requireActivity(), emptyList())
    }

    private fun observeListaMusica() {
        var recargar = false
        if (viewModelPlaylist.playlistLiveData.value == null) {
            viewModelPlaylist.cargarMusica()
        } else {
            recargar = true
        }
        viewModelPlaylist.nombrePlaylistLivedata.observe(viewLifecycleOwner) { nombre ->
            binding.tvPlaylistName.text = nombre

            binding.tvPlaylistName.isEnabled = true


        }
        viewModelPlaylist.playlistLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Loading) {
                binding.txtMusicListEmpty.visibility = View.GONE
                // Empties the current filtered list in place; no new value is posted, so observers
                // are not notified of this.
                viewModelPlaylist.filteredListSongsLiveData.value?.clear()
            } else if (resource is Resource.Success) {
                val playlist = resource.data
                // The mode, shuffle and rename controls are set up only after a successful load,
                // from the settings held by the view model.
                initModeButton(viewModelPlaylist.settings.musicaContinua)
                initShuffleButton(viewModelPlaylist.settings.shuffle)
                // A playlist whose id is "0" gets no rename popup.
                initRenameButton(playlist.id != "0")
                // playlistProduccion must be non-null on success; an empty list shows the
                // empty-state text instead of songs.
                if (resource.data.playlistProduccion!!.isNotEmpty()) {
                    binding.txtMusicListEmpty.visibility = View.GONE
                    listSongs.clear()
                    listSongs = sortList(resource.data.playlistProduccion!!)
                    // Assigning the value directly, rather than through setFilteredListSongs,
                    // still triggers the filtered-list observer below. That observer builds the
                    // adapter.
                    viewModelPlaylist.filteredListSongsLiveData.value = listSongs
                    if (recargar) {
                        binding.btnTodo.toggle()
                    }
                } else {
                    binding.txtMusicListEmpty.visibility = View.VISIBLE
                    binding.mRecyclerMusica.adapter = SongsAdapterFake(requireActivity(), emptyList())
                }
            }
            else if (resource is Resource.Failure) {
                binding.txtMusicListEmpty.visibility = View.GONE
                binding.mRecyclerMusica.adapter = SongsAdapterFake(requireActivity(), emptyList())
            }
        }
        binding.layoutPermissions.visibility = View.INVISIBLE
        // An empty list falls back to placeholder rows. Otherwise the adapter is rebuilt, and
        // enFiltro is true while the filter toolbar is visible.
        viewModelPlaylist.filteredListSongsLiveData.observe(viewLifecycleOwner) { listSongs ->
            if (listSongs.isEmpty()) {
                showFakeItems()
            } else {
                setAdapterCanciones(listSongs, binding.toolbarMusica.visibility == View.VISIBLE)
            }
        }
        viewModelPlaylist.changeModeLiveData.observe(viewLifecycleOwner) { mode ->
            if (mode != this.mode) {
                this.mode = mode
                setModeButton(mode)
                if (this::songsAdapter.isInitialized) {
                    songsAdapter.setMode(mode)
                    songsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Mode false puts every song with a non-empty tipo first, by tipo descending, then position,
     * then trackExtraido, followed by untagged songs by nombre. Mode true puts only "hard" songs
     * first, by position, then everything else by nombre. For tipos hard, rest and "" in mode
     * false, "rest" sorts before "hard", because 'r' is greater than 'h'.
     */
    fun sortList(listSongs: List<Song>): MutableList<Song> {
        when (mode) {
            false -> {
                var ejercicios = listSongs.filter {
                    it.tipo != ""
                }
                var listaNueva = ejercicios.sortedWith(
                    compareByDescending<Song>{ it.tipo }.thenBy {it.position}.thenBy {it.trackExtraido})
                    .toMutableList()
                val resto = listSongs.filter {
                    it.tipo == ""
                }
                listaNueva.addAll(resto.sortedWith(compareBy { it.nombre }).toMutableList())
                return listaNueva

            }
            true -> {
                var ejercicios = listSongs.filter {
                    it.tipo  == "hard"
                }
                var listaNueva = ejercicios.sortedWith(
                    compareByDescending<Song>{ it.tipo }.thenBy {it.position})
                    .toMutableList()
                val resto = listSongs.filter {
                    it.tipo != "hard"
                }
                listaNueva.addAll(resto.sortedWith(compareBy { it.nombre }).toMutableList())
                return listaNueva
            }
        }
    }

    /**
     * Writes the field as well as the label, so the settings navigation and sortList pick up the
     * new mode.
     */
    private fun setModeButton(mode: Boolean) {
        this.mode = mode
        if (mode) binding.btnModo.text = "Mode B" else binding.btnModo.text = "Mode A"
    }

    /**
     * The click passes the current mode and playlist id to the music settings screen.
     */
    fun initModeButton(mode: Boolean) {
        setModeButton(mode)
        binding.btnModo.isEnabled = true
        binding.btnModo.setOnClickListener {
            vibrarSuave(requireActivity())
            val directions = PlaylistSelectedLocalFragmentDirections
                .actionListaMusicaFragmentToMusicSettings(this.mode, viewModelPlaylist.idPlaylist)
            findNavController().navigate(directions)
        }
    }



    fun initShuffleButton(shuffle: Boolean) {
        // The checked state is set before this listener is attached, so this call itself saves
        // nothing.
        binding.checkShuffle.isChecked = shuffle
        binding.checkShuffle.isEnabled = true
        binding.checkShuffle.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModelPlaylist.saveShuffleFS(isChecked, viewModelPlaylist.idPlaylist)
            viewModelPlaylist.settings.shuffle = isChecked
            if (this::songsAdapter.isInitialized) {
                songsAdapter.setShuffle(isChecked)
                songsAdapter.notifyDataSetChanged()
                vibrarSuave(requireActivity())
                if (!isChecked) {
                    guardarPosiciones()
                }
            }
        }
    }

    /**
     * Called with true when the playlist id is not "0"; otherwise the popup button is hidden.
     */
    fun initRenameButton(isMusicaLocal: Boolean) {
        if (isMusicaLocal) {
            binding.ibPopup.isEnabled = true
            binding.ibPopup.visibility = View.VISIBLE
            binding.ibPopup.setOnClickListener {
                showPopup(binding.ibPopup)
            }
        } else {
            binding.ibPopup.visibility = View.GONE
        }
    }

    fun setAdapterCanciones(list: MutableList<Song>, enFiltro: Boolean) {
        binding.mRecyclerMusica.layoutManager = LinearLayoutManager(requireContext())
        // The first time any song carries a non-empty tipo, help is switched off in memory and in
        // SharedMusicaSettings, so the adapter is built without it from then on.
        if (musicHelp) {
            val oldPos = list.find {
                it.tipo != "" }
            if (oldPos != null) {
                SharedMusicaSettings.initAyudasShared(requireActivity())
                SharedMusicaSettings.writeModoShared("musicHelp", false)
                musicHelp = false
            }
        }

        songsAdapter = SongsAdapter(
            requireContext(),
            musicHelp,
            list,
            mode,
            if (enFiltro) true else viewModelPlaylist.settings.shuffle,
            this,
            this
        )

        binding.mRecyclerMusica.adapter = songsAdapter
        // Each new adapter needs its own touch helper, because the callback wraps that adapter
        // instance.
        cargarDragAndDrop()
    }


    //---RequestResult---------------
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only MUSIC_PERMISSIONS_REQUEST is handled here; other codes are ignored.
        if (requestCode == MainActivity.MUSIC_PERMISSIONS_REQUEST) {
            // Casts the host to MainActivity and delegates to its permission manager; the list is
            // observed only when every requested permission was granted.
            val allPermissionsGranted = (activity as MainActivity).managePermissions.processPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
            if (allPermissionsGranted) {
                observeListaMusica()
            } else {
                requireActivity().toast("Permissions denied.")
            }
        }
    }

    /**
     * An empty tipo removes the song's tag. Any other value saves the tag and, once the save emits
     * a key, stores it on the song at pos. guardarPosiciones runs at once when shuffle is off,
     * without waiting for that save.
     */
    override fun tipoClick(tipo: String, pos: Int) {
        val cancion = songsAdapter.getItem(pos)
        if (tipo == "") {
            viewModelPlaylist.removeTipoFB(tipo, cancion, viewModelPlaylist.idPlaylist)
            binding.mRecyclerMusica.adapter?.notifyItemChanged(pos)
        } else {
            viewModelPlaylist.saveTipoFB(tipo, cancion, viewModelPlaylist.idPlaylist)
                .observe(viewLifecycleOwner) { key ->
                    if (key != null) {
                        songsAdapter.getItem(pos).keyFB = key
                        binding.mRecyclerMusica.adapter?.notifyItemChanged(pos)
                    }
                }
        }
        if (!viewModelPlaylist.settings.shuffle) guardarPosiciones()
    }


    fun showPopup(v: View) {
        // The popup is anchored to the given view and offers rename, which only acts for playlists
        // whose id is not "0".
        val popup = PopupMenu(requireContext(), v)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_toolbar_musica_local, popup.menu)
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_rename -> {
                    if (viewModelPlaylist.idPlaylist != "0")  renamePlaylist()
                }
            }
            true
        })
        popup.show()

    }

    private fun renamePlaylist() {
        // Only a signed-in Firebase user gets the dialog. A blank name becomes "New Playlist". The
        // name LiveData is updated before the backend rename, then the playlist list is fetched
        // again.
        if (FirebaseAuth.getInstance().currentUser != null) {
            val alertDialogBuilder = AlertDialog.Builder(
                requireContext(), R.style.HiitDialogTheme)

            alertDialogBuilder.setTitle(R.string.alertNamePlaylist)

            alertDialogBuilder.setIcon(R.drawable.ic_check)

            val input = LayoutInflater.from(requireContext())
                .inflate(R.layout.edittext_naranja_hiit, null) as EditText

            input.hint = "New Playlist"
            alertDialogBuilder.setView(input)
            alertDialogBuilder.setPositiveButton(
                getString(android.R.string.ok)
            ) { _, _ ->
                var nombre = input.text.toString()
                if (nombre == "") nombre = "New Playlist"
                viewModelPlaylist.nombrePlaylistLivedata.value = nombre
                viewModelPlaylist.renamePlaylistFB(viewModelPlaylist.idPlaylist, nombre)
                viewModelPlaylist.fetchPlaylists(requireActivity())
            }
            alertDialogBuilder.setNegativeButton(
                getString(android.R.string.cancel)
            ) { _, _ ->
            }

            val alertDialog = alertDialogBuilder.create()
            // create() has produced the dialog, so window is not null here; the keyboard is forced
            // open for the text field.
            alertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            alertDialog.show()
            // The dialog's icon view is tinted with SRC_IN after show(), when the view exists.
            val alertTitle = alertDialog.findViewById<ImageView>(android.R.id.icon)
            alertTitle?.setColorFilter(
                resources.getColor(R.color.Texto_activo),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun initOnBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    when (binding.radioGroupFiltrosMusica.checkedRadioButtonId){
                        R.id.btn_albumes ->{
                            if (binding.toolbarMusica.visibility == View.GONE){
                                binding.btnTodo.toggle()
                            } else
                            cargarFiltro(FILTRO_ALBUM)
                        }
                        R.id.btn_artists ->{
                            if (binding.toolbarMusica.visibility == View.GONE){
                                binding.btnTodo.toggle()
                            } else
                            cargarFiltro(FILTRO_ARTISTS)
                        }
                        R.id.btn_folders ->{
                            if (binding.toolbarMusica.visibility == View.GONE){
                                binding.btnTodo.toggle()
                            } else
                            cargarFiltro(FILTRO_FOLDERS)
                        }
                        R.id.btn_todo ->{
                            if (isEnabled) {
                                // Disabling first makes the re-dispatched back press skip this
                                // callback; otherwise onBackPressed would call it again without
                                // end.
                                isEnabled = false
                                requireActivity().onBackPressed()
                                selectHome()
                            }
                        }
                    }
                }
            })
    }


    //----PLAYER---------------------------------------------------
    fun observerPlayer() {
        // When the player closes and saveChanges is set, the skip times are copied onto the song
        // at pos. A song without keySkip gets a new skip record, and the returned key is stored on
        // it. Otherwise the existing record is updated. The value is always reset to false, which
        // songClick requires before it opens the player again.
        viewModelPlaylist.closePlayerLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                if (viewModelPlaylist.saveChanges) {
                    val posicion = viewModelPlaylist.pos
                    if (posicion != null) {
                        val song = songsAdapter.getItem(posicion)
                        val iniTime = viewModelPlaylist.skip
                        val finTime = viewModelPlaylist.skipFinal
                        song.skipInicial = iniTime
                        song.skipFinal = finTime
                        if (song.keySkip == null) {
                            val skip = Skip(song.id, iniTime, finTime, null)
                            viewModelPlaylist.createNewSkipFB(skip).observe(viewLifecycleOwner) { status ->
                                if (status != null) {
                                    if (context != null) {
                                        if (status is Resource.Success) {
                                            song.keySkip = status.data
                                            binding.mRecyclerMusica.adapter?.notifyItemChanged(posicion)
                                        } else if (status is Resource.Empty) {

                                        }
                                    }
                                }
                            }
                        } else {
                            val skip = Skip(song.id, iniTime, finTime, song.keySkip)
                            viewModelPlaylist.updateSkipsFB(skip)
                            binding.mRecyclerMusica.adapter?.notifyItemChanged(posicion)
                        }
                    }

                }
                viewModelPlaylist.closePlayerLiveData.value = false
            }
        }
    }

    override fun songClick(song: Song, pos: Int) {
        // Stale skip times are cleared before any stored ones are loaded; a song without keySkip
        // starts the player with null skips. Navigation happens only when closePlayerLiveData is
        // exactly false, so a null value also blocks it.
        try {
            if (viewModelPlaylist.closePlayerLiveData.value == false) {
                viewModelPlaylist.skip = null
                viewModelPlaylist.skipFinal = null
                viewModelPlaylist.pos = pos
                if (song.keySkip != null) {
                    viewModelPlaylist.skip = song.skipInicial
                    viewModelPlaylist.skipFinal = song.skipFinal
                }
                viewModelPlaylist.songSelected = song
                val directions = PlaylistSelectedLocalFragmentDirections
                    .actionPlaylistSelectedLocalFragmentToMp3playerBottomDialogFragment()
                findNavController().navigate(directions)
            }
        } catch (e: IllegalArgumentException) {
            // Do nothing
        }
    }

    /**
     * Handles only results for request code 44 that carry data. A start of 0 becomes null, and an
     * end equal to the duration becomes null; with duration 180000 and skipFinal 180000 no end
     * skip is stored. A record is created only if one bound remains. Songs that already have a key
     * are always updated, even when both bounds are null. duracion must be non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val result = data.getIntExtra("result", 0)
                if (requestCode == 44) {
                    val pos = data.getIntExtra("pos", 0)
                    val song = songsAdapter.getItem(pos)
                    val iniTime = data.getIntExtra("skip", 0)
                    val finTime = data.getIntExtra("skipFinal", song.duracion!!.toInt())

                    if (iniTime == 0) song.skipInicial = null
                    else song.skipInicial = iniTime

                    if (finTime == song.duracion!!.toInt()) song.skipFinal = null
                    else song.skipFinal = finTime

                    if (song.keySkip == null) {
                        if (song.skipInicial != null || song.skipFinal != null) {
                            val skip = Skip(song.id, song.skipInicial, song.skipFinal, null)
                            viewModelPlaylist.createNewSkipFB(skip).observe(viewLifecycleOwner) { status ->
                                if (status != null) {
                                    if (context != null) {
                                        if (status is Resource.Success) {
                                            song.keySkip = status.data
                                            binding.mRecyclerMusica.adapter?.notifyItemChanged(pos)
                                        } else if (status is Resource.Empty) {

                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val skip = Skip(song.id, song.skipInicial, song.skipFinal, song.keySkip)
                        viewModelPlaylist.updateSkipsFB(skip)
                        binding.mRecyclerMusica.adapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    //---------SORTING-LIST------------------------------------------------------------------------
    private fun cargarDragAndDrop() {
        // SimpleItemTouchHelperCallback receives the current adapter, so drag moves act on that
        // adapter.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(songsAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.mRecyclerMusica)

    }
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
            mItemTouchHelper!!.startDrag(viewHolder)
    }

    /**
     * Renumbers "rest" and "hard" songs separately from 0, in listSongs order. [hardA, restB,
     * hardC] gives hardA 0, hardC 1, restB 0. Then every tagged song's nombre plus duracion maps
     * to its position and is saved. Each position must be non-null, and a later song with the same
     * key overwrites an earlier one.
     */
    override fun guardarPosiciones() {
        var resto = listSongs.filter {
            it.tipo == "rest"
        }
        resto.forEachIndexed { index, song ->
            song.position = index
        }
        var hard = listSongs.filter {
            it.tipo == "hard"
        }
        hard.forEachIndexed { index, song ->
            song.position = index
        }

        val list = listSongs.filter {
            it.tipo != ""
        }


        val mapOrden = mutableMapOf<String, Int>()
        list.forEach {
            mapOrden.put("${it.nombre}${it.duracion}", it.position!!)
        }
        viewModelPlaylist.saveOrdenFS(mapOrden, viewModelPlaylist.idPlaylist)
    }

    //---------AYUDA-------------------------------------------------------------------------------

    fun mostrarMensajeSpotify() {
        // The help banner shows while the stored "ayudacambiarplaylist" flag reads true; tapping
        // it stores false and hides it.
        binding.ayudaPlaylist.toastAyudaPlaylist.visibility =
            if (SettingsPreferencesManager.readBoolean("ayudacambiarplaylist", "si") == true) View.VISIBLE else {
                View.INVISIBLE
            }

        binding.ayudaPlaylist.toastAyudaPlaylist.setOnClickListener {
            SettingsPreferencesManager.writeBoolean("ayudacambiarplaylist", false)
            binding.ayudaPlaylist.toastAyudaPlaylist.visibility = View.INVISIBLE
        }
    }

    override fun showHelp(view: View) {
         // The 50 ms delay gives the view a layout pass before its height is checked. Help is
         // shown only for a view with a height, yet the musicHelp flag is written false in both
         // cases.
         Handler(Looper.getMainLooper()).postDelayed ({
            if (view.height > 0) {
                val titulo = getString(R.string.ayuda_tutorial_1_title)
                val body = getString(R.string.ayuda_tutorial_1_body)
                HelpScreen.showHelp(activity, view, titulo, body, "idSeleccion")
            }
            SharedMusicaSettings.initAyudasShared(requireActivity())
            SharedMusicaSettings.writeModoShared("musicHelp", false)
         }, 50)

    }


}
