/*
 * Shows a list of InfoUser profiles, each with a picture, a nickname and a follow toggle, and
 * hands user actions to a RecyclerViewClickListener. Click handlers are attached once per holder
 * in onCreateViewHolder and find the current row through adapterPosition, while bind only draws
 * the row. The toggle is shown checked when the user is not followed. A tap reports follow or
 * unfollow and flips isLeSigo on the item, so a later rebind draws the new state.
 */
package lorsanix.hiitmusic.presentation.perfiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemAmigosActividadBinding
import lorsanix.hiitmusic.domain.model.InfoUser
import lorsanix.hiitmusic.utils.loadPerfilImage

class PerfilListAdapter(
    private val context: Context,
    private var infoUserList: List<InfoUser>,
    private val itemClickListener: RecyclerViewClickListener
): RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        val binding = AdapterListItemAmigosActividadBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = PerfilListViewHolder(binding)

        //interceptamos el clic del checkbox xa saber q amigo es el pulsado
        binding.btnAmigosSeguir.setOnCheckedChangeListener { _, isChecked ->

            //Hay q firltrar porq el setChecked lo esta animando, no poner tb aqui esac ccion
            if(binding.btnAmigosSeguir.isPressed){

                // adapterPosition is read at tap time, so a row that moved after binding still
                // maps to the right item; NO_POSITION means the holder is no longer in the list.
                val position = holder.adapterPosition
                if(position != RecyclerView.NO_POSITION){

                    val amigo = infoUserList[position]

                    // Checked means not followed (see bind). So a tap that checks the box is an
                    // unfollow, and a tap that unchecks it is a follow.
                    if(isChecked){
                        itemClickListener.onUnfollow(amigo, position)
                        amigo.isLeSigo = false
                    }
                    else{
                        itemClickListener.onFollow(amigo, position)
                        amigo.isLeSigo = true

                    }
                }

            }

        }

        //interceptamos el click en un amigo para abrir su perfil
        binding.lyAmigo.setOnClickListener {
            val position = holder.adapterPosition
            if(position != RecyclerView.NO_POSITION){
                // Same position lookup as the toggle, so a stale or removed row opens nothing.
                val amigo = infoUserList[position]
                itemClickListener.onAbrirPerfilDetalles(amigo, position)
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return if(infoUserList.isNotEmpty()) infoUserList.size else 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is PerfilListViewHolder -> {
                holder.bind(infoUserList[position], position)
            }
        }
    }

    inner class PerfilListViewHolder(val binding: AdapterListItemAmigosActividadBinding): BaseViewHolder<InfoUser>(binding.root){

        override fun bind(item: InfoUser, position: Int) {

            binding.imgAmigosProfilePicture.apply {

                loadPerfilImage(this@PerfilListAdapter.context, item.imageURL, this)
            }

            binding.txtAmigosUsername.apply {
                setText(item.getnick())
            }

            // INVISIBLE rather than GONE keeps the button's space, so the user's own row keeps the
            // same layout as the others.
            if(item.isSoyYo) {
                binding.btnAmigosSeguir.visibility = View.INVISIBLE
            }else{
                binding.btnAmigosSeguir.visibility = View.VISIBLE
            }

            // Set on every bind so recycled rows drop the previous user's state. isPressed is
            // false here, so the listener above ignores this change.
            binding.btnAmigosSeguir.isChecked = !item.isLeSigo


        }

    }

    /**
     * Receives row actions, and every callback gets the item and its current adapter position.
     */
    interface RecyclerViewClickListener{

        fun onFollow(infoUser: InfoUser, position: Int)
        fun onUnfollow(infoUser: InfoUser, position: Int)

        fun onAbrirPerfilDetalles(infoUser: InfoUser, position: Int)

    }

}
