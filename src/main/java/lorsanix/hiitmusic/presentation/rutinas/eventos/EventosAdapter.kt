/*
 * Feeds a RecyclerView from a mixed list in which the type of each element picks its row. Eventokt
 * elements become event rows bound from the item. Any other element becomes an ad row filled with
 * the single NativeAd the adapter holds. The list and the ad are both set from outside, and each
 * setter rebinds every row, so an ad that arrives after the list still shows in slots already on
 * screen.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import lorsanix.hiitmusic.databinding.AdapterListItemEventosBinding
import lorsanix.hiitmusic.databinding.CardNativeExpressAdContainerBinding
import lorsanix.hiitmusic.domain.model.Eventokt

/**
 * The events list: an event row for each Eventokt and a native ad row for each other item (the ad
 * slots that EventosFragment adds in the free version).
 */
class EventosAdapter(
    private val context: Context,
    private val listener: OnEventoClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnEventoClickListener {
        fun onEventoClick(evento: Eventokt, position: Int)
    }

    /**
     * Non-Eventokt elements are never read; they only mark where an ad row goes.
     */
    private var eventos: List<Any> = emptyList()
    private var nativeAd: NativeAd? = null

    fun setEventosList(eventos: List<Any>) {
        this.eventos = eventos
        notifyDataSetChanged()
    }

    fun setAD(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (eventos[position] is Eventokt) EVENTO else ANUNCIO

    override fun getItemCount() = eventos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == EVENTO) EventoViewHolder(AdapterListItemEventosBinding.inflate(inflater, parent, false))
        else AdViewHolder(CardNativeExpressAdContainerBinding.inflate(inflater, parent, false).root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows stay empty until setAD is called, and they are bound again when it is.
        when (holder) {
            is EventoViewHolder -> holder.bind(eventos[position] as Eventokt, position)
            is AdViewHolder -> nativeAd?.let { holder.setNativeAd(it) }
        }
    }

    inner class EventoViewHolder(private val binding: AdapterListItemEventosBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(evento: Eventokt, position: Int) {
            binding.txtNombreEvento.text = evento.nombre
            // Only the text before the first '#' is shown; "void" means no description.
            if (evento.descripcion == "void") {
                binding.txtDescripcion.visibility = View.GONE
            } else {
                // For example "Run 5k#Details" shows "Run 5k"; text without a '#' is shown whole.
                binding.txtDescripcion.text = evento.descripcion.split("#")[0]
                binding.txtDescripcion.visibility = View.VISIBLE
            }
            binding.imgCheckCompletado.visibility = if (evento.isChivEventoCompletado) View.VISIBLE else View.INVISIBLE
            binding.imgLikeEvento.visibility = if (evento.isChivEventoFavorito) View.VISIBLE else View.INVISIBLE
            Glide.with(context).load(evento.fondoitem).into(binding.imgBackground)
            // The position captured here is the one at bind time; setEventosList rebinds every
            // row, so it follows the current list.
            binding.root.setOnClickListener { listener.onEventoClick(evento, position) }
        }
    }

    companion object {
        private const val EVENTO = 0
        private const val ANUNCIO = 1
    }
}
