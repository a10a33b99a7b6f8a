/*
 * Shows a single fixed row that opens the community section through the OnClick callback. The
 * click listener and the enabled state are set once, when the holder is created. The row is
 * therefore enabled or disabled by the result of compruebaConexion at that moment and is not
 * rechecked when it is rebound. Binding only hands the holder the value true, and that holder's
 * bind does nothing with it.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemRutinasComunidadBinding
import lorsanix.hiitmusic.utils.compruebaConexion

class ComunidadAdapter(private val context: Context,  var onClick: OnClick) :RecyclerView.Adapter<BaseViewHolder<*>>() {
    interface OnClick {
        fun abrirComunidad()
    }

    val mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = AdapterListItemRutinasComunidadBinding.inflate(LayoutInflater.from(context), parent, false)
        var holder = BtnComunidadViewHolder(binding)

        binding.layComunidad.setOnClickListener { onClick.abrirComunidad() }
        binding.layComunidad.isEnabled = compruebaConexion(mContext)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is BtnComunidadViewHolder)
            holder.bind(true, position)

    }

    inner class BtnComunidadViewHolder(private val binding: AdapterListItemRutinasComunidadBinding) :
        BaseViewHolder<Any>(binding.root) {
        /**
         * Casts the generic item to Boolean, so any other item type throws ClassCastException
         * here.
         */
        override fun bind(item: Any, position: Int) {
            bind(item as Boolean, position)
        }
        fun bind(item: Boolean, position: Int) {
        }
    }

    /**
     * Exactly one row is shown, whatever the state.
     */
    override fun getItemCount():Int {
        return 1
    }
}
