/*
 * Fills a RecyclerView with placeholder rows that reuse the song row layout but get only its
 * alternating background; item contents are never read, so only the list's size matters.
 */
package lorsanix.hiitmusic.presentation.music

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemMusicaBinding

class SongsAdapterFake(
    private val context: Context,
    private var itemList: List<Any?>
): RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): BaseViewHolder<*> {
        val binding = AdapterListItemMusicaBinding.inflate(LayoutInflater.from(context), parent, false)
        // viewType is ignored and every row gets a FakeSongViewHolder.
        when (viewType) {
            else -> return FakeSongViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is FakeSongViewHolder -> holder.bind(itemList[position], position)
        }
    }

    override fun getItemCount(): Int {
        // Both branches give itemList.size; an empty list gives 0.
        return if (itemList.isNotEmpty()) { itemList.size } else 0
    }

    inner class FakeSongViewHolder(private val binding: AdapterListItemMusicaBinding) : BaseViewHolder<Any?>(binding.root) {
        /**
         * The item, which may be null, is ignored; only the position drives the styling.
         */
        override fun bind(item: Any?, position: Int) {
            sColorImpares(binding, position)
        }
    }

    /**
     * Same striping as SongsAdapter: even positions get ItemSeleccionado and odd ones ItemElegido,
     * so position 3 gets ItemElegido.
     */
    fun sColorImpares(binding: AdapterListItemMusicaBinding, position: Int) {
        if (position%2==0) {
            binding.imageView3.setBackgroundColor(ContextCompat.getColor(context, R.color.ItemSeleccionado))
        }else{
            binding.imageView3.setBackgroundColor(ContextCompat.getColor(context, R.color.ItemElegido))
        }
    }
}
