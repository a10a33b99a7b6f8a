/*
 * Shows Notificacion objects in a RecyclerView, with one inflated item layout per row that
 * MainViewHolder.bind fills in. An unread item (isNuevo) puts its message in the text field and
 * marks the row activated. A read item shows the same message only as a hint and leaves the text
 * blank. A row click passes the bound item and its position to the OnClickListener given at
 * construction.
 */
package lorsanix.hiitmusic.presentation.menu.notificaciones

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemNotificacionBinding
import lorsanix.hiitmusic.domain.model.Notificacion
import java.text.DateFormat

class NotificacionAdapter(
    private val context: Context,
    private var notificacionList: List<Notificacion>,
    private val itemClickListener: OnClickListener
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The host implements this callback, which receives the item and position captured when the
     * row was last bound.
     */
    interface OnClickListener {
        fun onClick(notificacion: Notificacion, position: Int)
    }

    /**
     * Create the ViewHolder for a notification item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the root's layout params.
        val binding = AdapterListItemNotificacionBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return MainViewHolder(binding)
    }

    /**
     * Count total number of Items showing in the RecyclerView.
     */
    override fun getItemCount(): Int {
        return if (notificacionList.isNotEmpty()) notificacionList.size else 0
    }

    /**
     * Bind data to ViewHolder if it's the correct type.
     * Pass in the index to make getting the data element easy.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Only MainViewHolder rows are bound, and any other BaseViewHolder is left as created.
        if (holder is MainViewHolder) {
            holder.bind(notificacionList[position], position)
        }
    }

    /**
     * ViewHolder class for each notification item in the list.
     */
    inner class MainViewHolder(private val binding: AdapterListItemNotificacionBinding) :
        BaseViewHolder<Notificacion>(binding.root) {
        override fun bind(item: Notificacion, position: Int) {
            // Rows are recycled, so each branch first clears the text, hint and flags left by the
            // previous item.
            if (item.isNuevo) {
                binding.lyNoti.isActivated = true
                binding.lyNoti.isSelected = false
                binding.txtTexto.text = ""
                binding.txtTexto.hint = ""
                // Each tipo picks a string resource. Follow takes the nick, while comment and
                // new-routine take the nick and the routine name. A tipo matching none of the four
                // leaves the text empty.
                if (item.tipo == item.TIPOFOLLOW) {
                    val message =
                        context.getString(R.string.notificacion_follow, "" + item.extraUsuarioNick)
                    binding.txtTexto.text = message
                } else if (item.tipo == item.TIPOCOMENTARIO) {
                    val message = context.getString(
                        R.string.notificacion_comentario,
                        "" + item.extraUsuarioNick,
                        "" + item.extraRutinaNombre
                    )
                    binding.txtTexto.text = message
                } else if (item.tipo == item.TIPONEWRUTINA) {
                    val message = context.getString(
                        R.string.notificacion_nuevarutina,
                        "" + item.extraUsuarioNick,
                        "" + item.extraRutinaNombre
                    )
                    binding.txtTexto.text = message
                } else if (item.tipo == item.TIPOGLOBAL) {
                    // Only global notifications show extraUrlText directly and mark the row
                    // selected.
                    binding.txtTexto.text = item.extraUrlText
                    binding.lyNoti.isSelected = true
                }
                // fecha must be non-null, since !! throws NullPointerException otherwise, and the
                // format uses the default locale's date style.
                binding.txtFecha.text = DateFormat.getDateInstance().format(item.fecha!!)
            } else {
                // Read rows keep the text empty and show the message as a hint, so hint styling
                // sets them apart from unread ones.
                binding.lyNoti.isActivated = false
                binding.txtTexto.text = ""
                binding.txtTexto.hint = ""
                binding.txtFecha.text = ""

                if (item.tipo == item.TIPOFOLLOW) {
                    val message =
                        context.getString(R.string.notificacion_follow, "" + item.extraUsuarioNick)
                    binding.txtTexto.hint = message
                } else if (item.tipo == item.TIPOCOMENTARIO) {
                    val message = context.getString(
                        R.string.notificacion_comentario,
                        "" + item.extraUsuarioNick,
                        "" + item.extraRutinaNombre
                    )
                    binding.txtTexto.hint = message
                } else if (item.tipo == item.TIPONEWRUTINA) {
                    val message = context.getString(
                        R.string.notificacion_nuevarutina,
                        "" + item.extraUsuarioNick,
                        "" + item.extraRutinaNombre
                    )
                    binding.txtTexto.hint = message
                } else if (item.tipo == item.TIPOGLOBAL) {
                    binding.txtTexto.hint = item.extraUrlText
                }
                binding.txtFecha.hint = DateFormat.getDateInstance()
                    .format(item.fecha!!)
            }
            // The listener is replaced on every bind, so a recycled row reports its current item
            // and position.
            binding.root.setOnClickListener {
                itemClickListener.onClick(item, position)
            }
        }

        fun deleteItem(position: Int) {
            notificacionList.drop(position)
        }

    }
}
