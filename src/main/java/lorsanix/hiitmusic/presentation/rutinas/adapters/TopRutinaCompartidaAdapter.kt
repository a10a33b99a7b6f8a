/*
 * Shows one header row for a shared routine: the author's profile (nick, bio, photo and country
 * flag) plus follow, like and comments buttons. The caller pushes state in through the setters and
 * then calls notifyData to redraw the row. bind reads the adapter's fields rather than the item
 * passed in. The click handlers attached at creation flip the follow and like flags and report the
 * new value through TopOnClick without rebinding.
 */
package lorsanix.hiitmusic.presentation.rutinas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterCompartidaTopBinding
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.utils.loadPerfilImage

class TopRutinaCompartidaAdapter(private val context: Context, var topOnClick: TopOnClick) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var favoritoBool: Boolean = false
    private var topRutina = TopRutinaCompartida()
    private var followHabilitado: Boolean = false
    private var siguiendoBool: Boolean = false
    private var comentariosCount: Int = 0
    private var perfil: PerfilCompletoKt = PerfilCompletoKt()

    /**
     * The follow button stays disabled until this is called. The flag is only read in bind, so
     * notifyData must follow for the change to show.
     */
    fun habilitarFollow(){
        followHabilitado = true
    }

    fun setPerfil(perfilCompleto: PerfilCompletoKt) {
        perfil  = perfilCompleto
    }

    fun setBtnSeguir(b: Boolean) {
        siguiendoBool = b
    }

    fun setFavorito(b: Boolean) {
        favoritoBool = b
    }

    fun setComentariosCount(c: Int) {
        comentariosCount = c
    }

    fun notifyData(){
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val itemBinding = AdapterCompartidaTopBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = TopViewHolder(itemBinding)

        itemBinding.btnFollowCompartida.setOnClickListener {
            // The flag is flipped before the callback, so onSeguir receives the new state: if it
            // was false, true is sent.
            siguiendoBool = !siguiendoBool
            topOnClick.onSeguir(siguiendoBool)
        }

        itemBinding.btnLike.setOnClickListener {
            favoritoBool = !favoritoBool
            topOnClick.onLike(favoritoBool)
        }

        itemBinding.btnComments.setOnClickListener {
            topOnClick.onComentarios()
        }

        itemBinding.layPerfil.setOnClickListener {
            topOnClick.onPerfil()
        }
        return holder
    }

    /**
     * Only TopViewHolder is created, so this branch always runs, with the empty topRutina.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is TopViewHolder -> holder.bind(topRutina, position)
        }
    }

    /**
     * There is always exactly one row, so position is always 0.
     */
    override fun getItemCount(): Int {
        return 1
    }

    inner class TopViewHolder(private val binding: AdapterCompartidaTopBinding) : BaseViewHolder<TopRutinaCompartida>(binding.root) {

        override fun bind(top: TopRutinaCompartida, pos: Int) {
            binding.tvNombre.text = perfil.nick
            binding.tvBio.text = perfil.bio

            perfil.imageURL?.let {
                loadPerfilImage(context, it, binding.imgProfilePicture)
            }

            // A null or blank location hides the flag with GONE, so it takes no space.
            if(perfil.location != null && perfil.location!!.isNotBlank()) {
                binding.imgProfileFlag.setCountryCode(perfil.location)
                binding.imgProfileFlag.visibility = View.VISIBLE
            }else{
                binding.imgProfileFlag.visibility = View.GONE
            }

            binding.btnFollowCompartida.isEnabled = followHabilitado
            // The check state is inverted: when siguiendoBool is true, the button is shown
            // unchecked.
            binding.btnFollowCompartida.isChecked = !siguiendoBool
            binding.btnFollowCompartida.visibility = View.VISIBLE
            binding.btnLike.isChecked = favoritoBool

            // A count of 3 shows "3 " followed by the label. A count of zero or less shows the
            // label alone.
            if(comentariosCount > 0)
                binding.btnComments.text = comentariosCount.toString() + " " + context.getString(R.string.editor_comments)
            else
                binding.btnComments.text = context.getString(R.string.editor_comments)
        }
    }

    /**
     * An empty marker type that carries no data and only fills the holder's type parameter.
     */
    inner class TopRutinaCompartida

    /**
     * Implemented by the screen hosting the adapter. onLike and onSeguir receive the already
     * toggled value.
     */
    interface TopOnClick {
        fun onLike(favoritoBool: Boolean)
        fun onSeguir(siguiendoBool: Boolean)
        fun onComentarios()
        fun onPerfil()
    }
}
