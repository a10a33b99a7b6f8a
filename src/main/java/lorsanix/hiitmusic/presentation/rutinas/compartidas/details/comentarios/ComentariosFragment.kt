/*
 * Shows the comments on one shared routine and lets the current user post or delete comments.
 * onCreate reads the routine id, name, author key and user profile from the navigation arguments.
 * onViewCreated sets the toolbar and observes the comment list from ComentariosViewModel. Each
 * emitted list rebuilds the adapter and sets the send listener again. Sending a comment saves it,
 * raises the author's score, creates a notification, updates the routine's counter and adds the
 * comment to the adapter.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.FragmentComentariosBinding
import lorsanix.hiitmusic.domain.model.Comentario
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.utils.hideKeyboard

/**
 * The fragment also implements the adapter's OnItemClick, so delete requests from rows come back
 * to onClickDelete.
 */
@AndroidEntryPoint(AAC_Fragment::class)
class ComentariosFragment:
    Hilt_ComentariosFragment(R.layout.fragment_comentarios),
    ComentariosAdapter.OnItemClick
{

    private val binding by viewBinding(FragmentComentariosBinding::bind)
    private val viewModel: ComentariosViewModel by viewModels()
    // It is rebuilt on every emission of the list. The send listener is only set after that, so it
    // never finds this uninitialised.
    private lateinit var adapter: ComentariosAdapter

    //Argumentos
    private lateinit var idRutina: String
    private lateinit var rutinaName: String
    private lateinit var keyAutor: String
    // Its UID marks the current user to the adapter and as the author of new comments. Its nick
    // and imageURL fill the display fields of a posted comment.
    private lateinit var miPerfil: PerfilCompletoKt

    // ----------------------------------------------------------------------------------------------------------------
    // onCreate
    // ----------------------------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the options menu is declared from creation.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was opened without arguments.
        val args = ComentariosFragmentArgs.fromBundle(requireArguments())
        idRutina = args.idRutina
        rutinaName = args.rutinaName
        miPerfil = args.miPerfil
        keyAutor = args.keyAutor
    }

    // ----------------------------------------------------------------------------------------------------------------
    // onViewCreated
    // ----------------------------------------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        // The toolbar only needs rutinaName, which onCreate has already set. The list is filled
        // later, when the observer fires.
        setToolbar()
        setupObservers()
    }

    // ----------------------------------------------------------------------------------------------------------------
    // setupObservers
    // ----------------------------------------------------------------------------------------------------------------
    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. A
        // recreated view calls cargarComentarios again.
        viewModel.cargarComentarios(idRutina).observe(viewLifecycleOwner) { comentarios ->
            // Setup del recyclerview
            setupRecyclerView(comentarios)

            // ocultamos el progressBar
            hideLoading()
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    // setupRecyclerView
    // ----------------------------------------------------------------------------------------------------------------
    private fun setupRecyclerView(lista: List<Comentario>) {
        binding.recyclerComentarios.layoutManager = LinearLayoutManager(requireContext())
        // The user's UID and this fragment, as the delete callback, go to the adapter with the
        // list.
        adapter = ComentariosAdapter(lista, miPerfil.UID, this)
        binding.recyclerComentarios.adapter = adapter

        // enviar
        setupOnClickEnviar()
    }

    // ----------------------------------------------------------------------------------------------------------------
    // setupOnClickEnviar
    // ----------------------------------------------------------------------------------------------------------------
    private fun setupOnClickEnviar() {
        // setOnClickListener replaces any earlier listener, so calling this on every emission
        // still leaves exactly one.
        binding.btEnviar.setOnClickListener {
            // Creamos el comentario
            if (binding.tvTexto.text.toString().isNotEmpty()) {
                // Any non-empty text is posted, even if it is only spaces. The comment's time is
                // the current epoch time in milliseconds.
                val comentario = Comentario(
                    binding.tvTexto.text.toString(),
                    idRutina,
                    miPerfil.UID,
                    System.currentTimeMillis(),
                )

                // añadimos el comentario y obtenemos la key
                comentario.id = viewModel.addComentario(comentario)

                // Incrementamos el score del autor de la rutina
                viewModel.scoreIncrementComentario(keyAutor)

                // Creamos la notificacion
                viewModel.crearNotificacionComentario(
                    idRutina,
                    rutinaName,
                    keyAutor,
                    miPerfil.nick.toString(),
                    miPerfil.UID
                )

                //variable para la vista (solo de la vista)
                comentario.nick = miPerfil.nick
                // These come from the local profile, so the new row can show the author's name and
                // picture without reloading.
                comentario.imageUrl = miPerfil.imageURL

                // Añadimos comentario al arraylist para actualizar la vista
                adapter.addComentario(comentario)

                // Cada vez que comentemos una rutina, aumentara el num de
                // comentario en la rutina (+1)
                viewModel.incrementarNumeroComentarios(idRutina)

                // Escondemos el teclado
                hideKeyboard()

                // eliminamos el texto
                binding.tvTexto.setText("")
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    // setToolbar
    // ----------------------------------------------------------------------------------------------------------------
    fun setToolbar(){
        val toolbar = binding.toolbarComentariosFragment

        //setup
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        // Setting the title after setSupportActionBar shows the routine's name in the bar.
        toolbar.title = rutinaName
    }

    // ----------------------------------------------------------------------------------------------------------------
    // onClickDelete
    // ----------------------------------------------------------------------------------------------------------------
    override fun onClickDelete(idComentario: String?) {
        // A null id does nothing. Otherwise the comment is deleted and the routine's comment count
        // goes down by one.
        if (idComentario != null) {
            // Borramos el comentario de la bbdd
            viewModel.deleteComentario(idComentario)

            // Decrementamos el numero de comentarios
            viewModel.decrementarNumeroComentarios(idRutina)
        }
    }
}
