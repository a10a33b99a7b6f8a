/*
 * Lets the user search other user profiles stored in Firestore, then open, follow or unfollow
 * them. Each keystroke clears the shown list, shows loading and reschedules a delayed runnable.
 * When that runnable fires and the user's own profile has arrived from the activity-scoped view
 * model, a query fills the shared list with up to 25 profiles. Arrival of the profile also starts
 * a first load, so miPerfil is always set before any query result marks entries as self or
 * followed.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.FragmentBase
import lorsanix.hiitmusic.databinding.FragmentSearchAmigosBinding
import lorsanix.hiitmusic.domain.model.InfoUser
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.presentation.perfiles.PerfilListAdapter
import lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel

class AmigosSearchFragment :
    FragmentBase(R.layout.fragment_search_amigos),
    PerfilListAdapter.RecyclerViewClickListener {

    private val binding by viewBinding(FragmentSearchAmigosBinding::bind)
    private val perfilViewModel: PerfilViewModel by activityViewModels()

    lateinit var miPerfil: PerfilCompletoKt
    /**
     * Stops debounced searches from touching miPerfil before the observer has assigned it.
     */
    private var miPerfilPreparado = false

    var last_text_edit: Long = 0
    /**
     * The adapter receives this same instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    val list: MutableList<InfoUser> = ArrayList()

    private var mAdapter: PerfilListAdapter? = null
    var docRef: CollectionReference? = null
    private var searchTimeBoolean = false
    private var listaIniciada = false

    var delay: Long = 1000 // 1 seconds after user stops typing
    var handler = Handler()
    var searchText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // Drops any pending search so it cannot run after the binding is gone.
        handler.removeCallbacks(input_finish_checker)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)


        val simpleSearchView = binding.simpleSearchView
        // Expands the field so it is visible, then clears focus so it does not start out focused.
        simpleSearchView.onActionViewExpanded()
        simpleSearchView.clearFocus()

        simpleSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // Empties the results at once so stale matches do not stay visible while typing.
                list.clear()
                mAdapter!!.notifyDataSetChanged()
                this@AmigosSearchFragment.showLoading()

                searchText = newText
                // Debounce: each keystroke cancels the previous pending search and reposts it
                // delay ms later, so only the last keystroke's runnable runs.
                handler.removeCallbacks(input_finish_checker)
                last_text_edit = System.currentTimeMillis()
                handler.postDelayed(input_finish_checker, delay)

                return false
            }
        })

        binding.recyclerAmigos.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerAmigos.setHasFixedSize(true)
        mAdapter = PerfilListAdapter(requireContext(), list, this)
        setMiPerfilObserver()

    }

    /**
     * Returns the last five characters, e.g. "abcdefg" gives "cdefg". Exactly five characters come
     * back unchanged, and fewer throw IllegalArgumentException.
     */
    fun nuevoNick(id: String): String {
        var word = id;
        val numChars = 5;
        if (word.length != numChars) {
            if (word.length > numChars) {
                word = word.substring(word.length - numChars);
            } else
                throw IllegalArgumentException("word has less than 3 characters!");
        }
        return word;
    }

    fun cargarInfoUsuarios() {

        list.clear()
        docRef = FirebaseFirestore.getInstance().collection("infoUsuarioRutina");

        // Lowercased to match the nick_lower field used for ordering.
        searchText = searchText.lowercase()
        val querieInitial: Query
        if (searchText == "") {
            querieInitial = docRef!!.orderBy("score", Query.Direction.DESCENDING).limit(25);
        } else {
            // Prefix search on the lowercase nick
            querieInitial = docRef!!.orderBy("nick_lower").startAt(searchText)
                .endAt(searchText + "\uf8ff").limit(25);
        }

        querieInitial.get().addOnCompleteListener(OnCompleteListener<QuerySnapshot> { task ->
            if (view == null) return@OnCompleteListener
            if (task.isSuccessful) {
                val document = task.result
                document!!.forEach { doc ->
                    val infoUser = doc.toObject(InfoUser::class.java)
                    infoUser.setUID(doc.id)
                    if (infoUser.getUID() == miPerfil.UID)
                        infoUser.setSoyYo(true)

                    // Follow state comes from the current profile, so a fresh profile emission is
                    // needed to refresh it.
                    infoUser.setLeSigo(miPerfil.itFollows(infoUser.getUID()))

                    list.add(infoUser)
                }
                // Attaching the adapter after filling the list makes it show the new rows.
                binding.recyclerAmigos.adapter = this.mAdapter

                this.hideLoading()
            } else {
                Log.d("Error", "Error getting documents: ", task.exception)

            }
        })

    }

    override fun onAbrirPerfilDetalles(infoUser: InfoUser, position: Int) {

        // Reads the entry from the list by position rather than using the passed infoUser.
        val itemSelected = list[position];

        findNavController().navigate(
            AmigosSearchFragmentDirections.actionToPerfilDetailsFragment(
                itemSelected.getUID()
            )
        );
    }

    override fun onFollow(infoUser: InfoUser, position: Int) {
        // seguir takes true to follow and false to unfollow, together with the current profile.
        perfilViewModel.seguir(infoUser.getUID(), true, this.miPerfil)
    }

    override fun onUnfollow(infoUser: InfoUser, position: Int) {
        perfilViewModel.seguir(infoUser.getUID(), false, this.miPerfil)
    }

    private val input_finish_checker = Runnable {
        // With delay 1000, the post fires 1000 ms after the last edit, which clears the 500 ms
        // threshold. Searching still waits until the profile is ready.
        if (System.currentTimeMillis() > last_text_edit + delay - 500 && miPerfilPreparado) {
            // User stopped typing
            cargarInfoUsuarios()
        }
    }

    private fun setMiPerfilObserver() {

        // Bound to the view lifecycle. Every non-null emission replaces miPerfil and reloads
        // results so the follow flags stay current.
        perfilViewModel.miPerfilLiveData.observe(viewLifecycleOwner) { miPerfilCompleto ->
            miPerfilCompleto?.let {
                miPerfil = miPerfilCompleto
                miPerfilPreparado = true
                cargarInfoUsuarios()
            }
        }
    }
}
