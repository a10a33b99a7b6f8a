/*
 * Shows the users who follow, or are followed by, a profile whose id and list type come from the
 * navigation arguments. The signed-in user's own profile arrives from an activity-scoped view
 * model; only then is the target profile fetched. When that profile arrives, a radio button is
 * checked, and its listener clears the list and fetches each active user's info, appending results
 * one at a time. The list, adapter and a generation counter are shared so that switching tabs
 * drops late results from the earlier tab.
 */
package lorsanix.hiitmusic.presentation.perfiles

import lorsanix.hiitmusic.core.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.databinding.FragmentProfileListBinding
import lorsanix.hiitmusic.domain.model.InfoUser
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.presentation.rutinas.compartidas.CompartidasViewModel

@AndroidEntryPoint(BaseFragment::class)
class PerfilListFragment : Hilt_PerfilListFragment(R.layout.fragment_profile_list),
    PerfilListAdapter.RecyclerViewClickListener {

    private val binding by viewBinding(FragmentProfileListBinding::bind)
    private lateinit var idPerfil: String
    /**
     * Scoped to the activity, so the own-profile data and follow actions are shared with other
     * fragments of that activity.
     */
    private val perfilViewModel by activityViewModels<PerfilViewModel>()
    private val viewModel by viewModels<CompartidasViewModel>()
    lateinit var perfilAutor: PerfilCompletoKt
    lateinit var miPerfil: PerfilCompletoKt
    lateinit var mAdapter: PerfilListAdapter
    /**
     * This same instance is handed to the adapter, so every change to it must be followed by a
     * matching notify call.
     */
    val lista: MutableList<InfoUser>
    var admin = false

    /**
     * The value "followers" selects the followers tab; any other value selects followings.
     */
    private var followerOFollowing = ""
    /**
     * Raised by one on each tab load. Observers compare the value they captured with the current
     * one to discard stale results.
     */
    private var generacionLista = 0

    init {
        lista = ArrayList()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args: PerfilListFragmentArgs by navArgs()
        idPerfil = args.idPerfil
        followerOFollowing = args.followingOFollower
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        // The double-bang throws if no user is signed in.
        val usuario = FirebaseAuth.getInstance().currentUser!!
        val user: FirebaseUser = usuario
        val uidUser = user.uid
        // Only the administrator account gets admin rights
        if (uidUser == "ADMIN_UID_PLACEHOLDER") {
            admin = true
        }

        // The isInitialized guard ignores any check made before the target profile has loaded,
        // since there are no ids to load yet.
        binding.btnFollowings.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && ::perfilAutor.isInitialized) {
                // Clear before reloading so switching tabs never mixes followers with followings.
                // The observers from the previous tab stay attached, but their late results are
                // ignored.
                lista.clear()
                mAdapter.notifyDataSetChanged()
                setupListaObserver(perfilAutor.followings)
            }
        }

        binding.btnFollowers.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && ::perfilAutor.isInitialized) {
                lista.clear()
                mAdapter.notifyDataSetChanged()
                setupListaObserver(perfilAutor.followers)
            }
        }


        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // LiveData only delivers once the view lifecycle is started, so mAdapter below is assigned
        // before any callback can use it.
        setMiPerfilObserver()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = PerfilListAdapter(requireContext(), lista, this)
        binding.recyclerView.adapter = mAdapter

    }

    private fun setMiPerfilObserver() {
        perfilViewModel.miPerfilLiveData.observe(viewLifecycleOwner) { perfil ->
            if (perfil != null) {
                miPerfil = perfil
                // Fetching the target profile only after miPerfil is set means setupRecyclerView
                // can always read miPerfil.
                setupPerfilObserver(idPerfil)
            }
        }
    }

    private fun setupPerfilObserver(idUserRutina: String) {
        viewModel.getPerfil(idUserRutina).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> {
                    showLoading()
                }
                is Resource.Success -> {
                    val perfil = (it as Resource.Success<PerfilCompletoKt>).data
                    if (perfil != null) {
                        // On the first result the group is cleared so that the check below fires
                        // the change listener even if that button was already checked. Later
                        // results skip this, so re-checking the same button does not reload the
                        // list.
                        if (!::perfilAutor.isInitialized) binding.radioGroupList.clearCheck()
                        perfilAutor = perfil

                        // For example, "followers" checks btn_followers, whose listener loads
                        // perfilAutor.followers.
                        if (followerOFollowing == "followers") {
                            binding.radioGroupList.check(R.id.btn_followers)
                        } else {
                            binding.radioGroupList.check(R.id.btn_followings)
                        }
                    }

                }
                is Resource.Failure -> {
                    hideLoading()
                }
                else -> {}
            }
        }
    }

    private fun setupListaObserver(listaIDs: HashMap<String, Boolean?>) {
        val mapa = listaIDs
        // Only ids mapped to true are kept. For {a=true, b=false, c=null}, only a is fetched.
        val seguidosActivos = mapa.filterValues { it == true }
        // This is a prefix increment, so each observer created below captures the new generation.
        val generacion = ++generacionLista
        // With no ids there are no fetches to end the loading state, so it is hidden here.
        if (seguidosActivos.isEmpty()) hideLoading()
        seguidosActivos.iterator().forEach { user ->
            viewModel.fetchInfoUser(user.key).observe(viewLifecycleOwner) {
                if (generacion != generacionLista) return@observe
                when (it) {
                    is Resource.Loading -> {
                        showLoading()
                    }
                    is Resource.Success -> {
                        val infoUser =
                            (it as Resource.Success<InfoUser>).data

                        // The double-bang throws if a success result carries null data.
                        setupRecyclerView(infoUser!!)

                        hideLoading()
                    }
                    is Resource.Failure -> {
                        Toast.makeText(
                            requireContext(),
                            "An error ocurred: ${it.exception.message}",
                            Toast.LENGTH_LONG
                        ).show()
                        hideLoading()
                    }
                    else -> {}
                }
            }
        }
    }


    private fun setupRecyclerView(it: InfoUser) {

        // Marks the signed-in user's own entry and records whether they follow each listed user,
        // before the item is added.
        if (it.uid == miPerfil.UID) {
            it.isSoyYo = true
        }
        it.isLeSigo = miPerfil.itFollows(it.uid)


        lista.add(it)
        // Items are appended in the order their fetches complete, so only the new last index is
        // notified.
        mAdapter.notifyItemInserted(lista.size - 1)

    }

    override fun onAbrirPerfilDetalles(infoUser: InfoUser, position: Int) {

        val action =
            PerfilListFragmentDirections.actionPerfilListFragmentToPerfilDetailsFragment(infoUser.uid)
        this.findNavController().navigate(action)
    }

    override fun onFollow(infoUser: InfoUser, position: Int) {
        // Only the view model is asked to follow. The item's isLeSigo flag in the list is not
        // changed here.
        perfilViewModel.seguir(infoUser.uid, true, miPerfil)
    }

    override fun onUnfollow(infoUser: InfoUser, position: Int) {
        perfilViewModel.seguir(infoUser.uid, false, miPerfil)
    }
}
