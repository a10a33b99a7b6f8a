/*
 * Shows another user's profile and that user's shared routines, and lets the signed-in user follow
 * or unfollow them. The steps are chained: once the activity-scoped PerfilViewModel emits the
 * signed-in profile into miPerfil, the fragment observes the viewed profile and that user's shared
 * routines from the fragment-scoped CompartidasViewModel. The viewed profile fills the header and
 * the follow button, whose state comes from comparing both profiles. Routine taps come back
 * through onClick, and the follower and following counters open a list screen for the same id.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.databinding.FragmentProfileBinding
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.presentation.rutinas.compartidas.CompartidasViewModel
import lorsanix.hiitmusic.presentation.rutinas.compartidas.RutinasCompartidasAdapter
import lorsanix.hiitmusic.utils.loadPerfilImage

@AndroidEntryPoint(BaseFragment::class)
class PerfilDetailsFragment :
    Hilt_PerfilDetailsFragment(R.layout.fragment_profile),
    RutinasCompartidasAdapter.DeleteListener {

    /**
     * Set in onViewCreated before any observer is registered, so every adapter built in
     * setupRecyclerView receives its final value.
     */
    var admin = false
    private val binding by viewBinding(FragmentProfileBinding::bind)
    /**
     * Id of the viewed profile, read from the navigation arguments in onCreate; every query and
     * navigation in this fragment uses it.
     */
    private lateinit var idPerfil: String
    private val viewModel by viewModels<CompartidasViewModel>()
    /**
     * Scoped to the activity, so the signed-in profile it holds outlives this fragment and is
     * shared with other fragments of the same activity.
     */
    private val perfilViewModel by activityViewModels<PerfilViewModel>()
    lateinit var perfilAutor: PerfilCompletoKt
    /**
     * Assigned only inside the miPerfilLiveData observer; the follow click and the profile
     * observer read it, so they depend on that emission having arrived first.
     */
    lateinit var miPerfil: PerfilCompletoKt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read in onCreate so that idPerfil is set before onViewCreated
        // registers the observers that use it.
        val fragmentArgs by navArgs<PerfilDetailsFragmentArgs>()
        idPerfil = fragmentArgs.idPerfil
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarDetailsProfile
        toolbar.inflateMenu(R.menu.rutina_toolbar_eventodetails)
        val activity = activity as AppCompatActivity
        // The cast requires the host to be an AppCompatActivity; the layout's toolbar becomes its
        // action bar.
        activity.setSupportActionBar(toolbar)

        // The administrator account may manage every shared routine
        val firebaseUser = FirebaseAuth.getInstance().currentUser!!
        // The !! above requires a signed-in user. Matching the uid against this fixed id sets the
        // flag that is later handed to the adapter.
        if (firebaseUser.uid == "ADMIN_UID_PLACEHOLDER") admin = true

        setMiPerfilObserver()

        binding.btnFollow.setOnClickListener {
            // The checked state is kept inverted (checked means not following, see
            // setupPerfilObserver), and its negation is what seguir receives along with the
            // signed-in profile.
            perfilViewModel.seguir(idPerfil, !binding.btnFollow.isChecked, miPerfil)
        }

        binding.llFollowers.setOnClickListener {
            // Both counters open the same list screen for idPerfil; only the string argument
            // differs, selecting which relation is listed.
            val action =
                PerfilDetailsFragmentDirections.actionPerfilFragmentDetailsToPerfilListFragment(
                    idPerfil,
                    "followers",
                )
            findNavController().navigate(action)
        }

        binding.llFollowing.setOnClickListener {
            val action =
                PerfilDetailsFragmentDirections.actionPerfilFragmentDetailsToPerfilListFragment(
                    idPerfil,
                    "following",
                )
            findNavController().navigate(action)
        }
    }

    override fun onClick(rutinaCompartidakt: RutinaCompartidakt) {
        // The tapped routine is passed as the destination's argument; the second argument is left
        // null.
        val action = MainGraphDirections.actionToCompartidaDetailsFragment(rutinaCompartidakt, null)
        findNavController().navigate(action)
    }

    override fun onEvent() {
    }

    private fun setMiPerfilObserver() {
        // Null emissions are ignored. Each non-null emission stores the profile and registers
        // another pair of observers for the viewed profile and its routines, tied to the view
        // lifecycle.
        perfilViewModel.miPerfilLiveData.observe(viewLifecycleOwner) {
            it?.let {
                miPerfil = it
                setupPerfilObserver(idPerfil)
                setupListaRutinasObservers()
            }
        }
    }

    private fun setupPerfilObserver(idUserRutina: String) {
        viewModel.getPerfil(idUserRutina).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Failure -> {
                    hideLoading()
                }

                is Resource.Loading -> {
                    showLoading()
                }

                is Resource.Success -> {
                    it.data?.let {
                        perfilAutor = it
                        // On one's own profile the button is disabled. Otherwise, if miPerfil
                        // already follows idPerfil, itFollows is true and the button starts
                        // unchecked.
                        if (idPerfil == miPerfil.UID) {
                            binding.btnFollow.isEnabled = false
                        } else {
                            binding.btnFollow.isEnabled = true
                            binding.btnFollow.isChecked = !miPerfil.itFollows(idPerfil)
                        }
                        binding.btnFollow.visibility = View.VISIBLE

                        // This checks the opposite direction: whether the viewed author follows
                        // the signed-in user.
                        if (perfilAutor.itFollows(miPerfil.UID)) {
                            binding.tvTesigue.visibility = View.VISIBLE
                        } else {
                            binding.tvTesigue.visibility = View.GONE
                        }
                        binding.toolbarDetailsProfile.title = it.nick
                        binding.tvbio.text = it.bio
                        binding.tvFollowers.text = it.followersCount.toString()
                        binding.tvFollowing.text = it.followingsCount.toString()
                        it.imageURL?.let { it1 ->
                            loadPerfilImage(
                                requireContext(),
                                it1,
                                binding.imgProfilePicture,
                            )
                        }

                        // A null, empty or blank location hides the flag; any other value is
                        // passed on as the country code.
                        if (it.location.isNullOrBlank().not()) {
                            binding.imgProfileFlag.setCountryCode(it.location)
                            binding.imgProfileFlag.visibility = View.VISIBLE
                        } else {
                            binding.imgProfileFlag.visibility = View.GONE
                        }
                        // Loading is hidden only when data is non-null; a Success carrying null
                        // leaves the indicator unchanged.
                        hideLoading()
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun setupListaRutinasObservers() {
        // On Failure a Toast shows the exception message and the loading indicator is left as it
        // is.
        viewModel.fetchRutinasCompartidasUser(idPerfil).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Empty -> {
                    hideLoading()
                }

                is Resource.Failure -> {
                    Toast.makeText(
                        requireContext(),
                        "Ocurrio un error ${it.exception.message}",
                        Toast.LENGTH_SHORT,
                    ).show()
                }

                is Resource.Loading -> {
                    hideLoading()
                }

                is Resource.Success -> {
                    setupRecyclerView(it.data)
                    hideLoading()
                }
            }
        }
    }

    private fun setupRecyclerView(lista: List<RutinaCompartidakt>) {
        // Each Success replaces both the layout manager and the adapter, so the list shows only
        // the latest emitted routines; admin is passed to the adapter as it stands.
        binding.recyclerRutinas.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerRutinas.adapter =
            RutinasCompartidasAdapter(context, lista, this, admin)
    }
}
