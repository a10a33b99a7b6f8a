/*
 * Backs a RecyclerView list of songs in which each row shows name, artist and a skip marker, lets
 * the user tag a song as "hard" or "rest", and lets the user drag rows into a new order.
 * onCreateViewHolder attaches every click and touch listener once per holder, and each listener
 * looks up its row through bindingAdapterPosition when it fires. SongViewHolder.bind styles a row
 * by calling sColorImpares, sData, sMode and sButtonsColors in that order. Tag changes are written
 * straight into songsList and reported through SongAdapterClick.tipoClick. A drag is tracked by
 * three steps: the move handle records the start position, onItemMove swaps entries and records
 * the target, and onItemReleased compares the two to decide whether to call guardarPosiciones.
 */
package lorsanix.hiitmusic.presentation.music

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemMusicaBinding
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper.ItemTouchHelperAdapter
import lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper.OnStartDragListener
import lorsanix.hiitmusic.utils.getColorRest
import lorsanix.hiitmusic.utils.vibrarSuave
import java.util.Collections

/**
 * Suppresses the lint warning raised by the touch listener on btMoveItem, which handles touches
 * without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class SongsAdapter(
    private val context: Context,
    private val musicHelp: Boolean,
    private var songsList: MutableList<Song>,
    private var modeMusica: Boolean = true,
    private var shuffleActivado: Boolean = false,
    val onClick: SongAdapterClick,
    var mDragStartListener: OnStartDragListener
) : RecyclerView.Adapter<BaseViewHolder<*>>(), ItemTouchHelperAdapter{

    private val TAG = "SongsAdapter"
    private val transparenciaOFF: Float = 0.5f //Transparencia cuando el shuffle Playlist esta apagado
    private val transparenciaON: Float = 0.1f //Transparencia cuando el shuffle Playlist esta encendido
    /**
     * Set on every touch event the move handle receives in a bound row, not only on ACTION_DOWN;
     * cleared only by onItemReleased once posToItemDrag is also set.
     */
    private var posFromItemDrag: Int? = null
    /**
     * Holds only the latest target of onItemMove; for example, moves 2→3 then 3→4 leave it at 4.
     */
    private var posToItemDrag: Int? = null

    /**
     * Only stores the flag and notifies nothing, so rows already on screen keep their old handle
     * state until they are bound again.
     */
    fun setShuffle(b: Boolean) {
        shuffleActivado = b
    }

    /**
     * Like setShuffle, this takes effect only in sMode on the next bind of each row.
     */
    fun setMode(b: Boolean) {
        modeMusica = b
    }

    /**
     * songsList is the caller's MutableList held by reference, so this empties the caller's list
     * as well, then refreshes every row.
     */
    fun clear() {
        songsList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = AdapterListItemMusicaBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = SongViewHolder(binding)

        // Usamos holder.bindingAdapterPosition
        holder.itemView.setOnClickListener {
            // Listeners outlive any single bind, so the position is read at click time;
            // NO_POSITION means the holder no longer maps to an item and is skipped before
            // songsList is indexed.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onClick.songClick(songsList[position], position)
            }
        }

        // Toggles between "hard" and "", so a "rest" song becomes "hard" rather than untagged; the
        // Song is changed in place but the adapter is not notified, so sMode reapplies the handle
        // state only on the next bind.
        binding.btnRun.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                if (songsList[position].tipo == "hard") {
                    songsList[position].tipo = ""
                    onClick.tipoClick("", position)
                } else {
                    songsList[position].tipo = "hard"
                    onClick.tipoClick("hard", position)
                }
                vibrarSuave(context)
            }
        }

        // Mirror of btnRun for the "rest" tag; a "hard" song becomes "rest".
        binding.btnWalk.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                if (songsList[position].tipo == "rest") {
                    songsList[position].tipo = ""
                    onClick.tipoClick("", position)
                } else {
                    songsList[position].tipo = "rest"
                    onClick.tipoClick("rest", position)
                }
                vibrarSuave(context)
            }
        }

        // Returns false so the touch still reaches the view's other handling; the drag itself is
        // started on ACTION_DOWN by the listener.
        binding.btMoveItem.setOnTouchListener { _, event ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                posFromItemDrag = position
                if (event.action == MotionEvent.ACTION_DOWN) mDragStartListener.onStartDrag(holder)
            }
            false
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Only SongViewHolder is ever created by this adapter, so this is the single branch that
        // runs.
        when (holder) {
            is SongViewHolder -> holder.bind(songsList[position], position)
        }
    }

    /**
     * Asignar keyFB a la canción de la posición indicada
     */
    fun setKeyFB(keyFB: String, position: Int) {
        // Changes the Song in place without notifying the adapter; a position outside songsList
        // throws IndexOutOfBoundsException.
        songsList[position].keyFB = keyFB
    }

    fun getItem(position: Int): Song {
        return songsList[position]
    }

    /**
     * Ejecutar ayuda en el btnRun
     */
    fun sHelp(binding: AdapterListItemMusicaBinding) {
        onClick.showHelp(binding.btnRun)
    }

    /**
     * Both branches give songsList.size; an empty list gives 0.
     */
    override fun getItemCount(): Int {
        return if (songsList.isNotEmpty()) songsList.size else 0
    }

    fun sColorImpares(binding: AdapterListItemMusicaBinding, position: Int) {
        // Alternates row backgrounds by bind position: 0, 2, 4 get ItemSeleccionado and 1, 3, 5
        // get ItemElegido.
        if (position % 2 == 0) binding.imageView3.setBackgroundColor(ContextCompat.getColor(context, R.color.ItemSeleccionado))
        else binding.imageView3.setBackgroundColor(ContextCompat.getColor(context, R.color.ItemElegido))
    }

    fun sButtonsColors(binding: AdapterListItemMusicaBinding) {
        // Both buttons are re-enabled on every bind; they are activated only when getColorRest
        // returns something other than R.color.Verde_Activo.
        val color = getColorRest()
        binding.btnWalk.isEnabled = true
        binding.btnRun.isEnabled = true
        if (color == R.color.Verde_Activo) {
            binding.btnWalk.isActivated = false
            binding.btnRun.isActivated = false
        } else {
            binding.btnWalk.isActivated = true
            binding.btnRun.isActivated = true
        }
    }

    fun sData(binding: AdapterListItemMusicaBinding, item: Song) {
        with(binding) {
            cancion.text = item.nombre
            artista.text = item.artistaExtraido
            // The label becomes orange "SKIP " when either skip bound is set; when both are null
            // only the text is cleared and the text colour is left as before.
            if (item.skipInicial == null && item.skipFinal == null) skipTime.text = "" else {
                skipTime.setTextColor(ContextCompat.getColor( this@SongsAdapter.context,R.color.Naranja_Hiit))
                skipTime.text = "SKIP "
            }
            cancion.isEnabled = true
            artista.isEnabled = true
            skipTime.isEnabled = true
        }
    }

    fun sMode(binding: AdapterListItemMusicaBinding, item: Song) {
        when {
            // In this mode btnWalk is hidden and only "hard" counts, so any other tag, "rest"
            // included, shows both buttons unchecked and disables the handle; a "hard" row gets an
            // enabled handle at transparenciaOFF unless shuffle is on.
            modeMusica -> {
                with(binding) {
                    btnWalk.visibility = View.GONE
                    when (item.tipo) {
                        "hard" -> {
                            btnWalk.isChecked = false
                            btnRun.isChecked = true
                            when (shuffleActivado) {
                                false -> {
                                    btMoveItem.alpha = transparenciaOFF
                                    btMoveItem.isEnabled = true
                                }
                                true -> {
                                    btMoveItem.alpha = transparenciaON
                                    btMoveItem.isEnabled = false
                                }
                            }
                        }
                        else -> {
                            btnWalk.isChecked = false
                            btnRun.isChecked = false
                            btMoveItem.alpha = transparenciaON
                            btMoveItem.isEnabled = false
                        }
                    }
                    btnRun.isSelected = true
                }
            }
            !modeMusica -> {
                with(binding) {
                    btnWalk.visibility = View.VISIBLE
                    btnRun.isSelected = false
                    when (shuffleActivado) {
                        false -> {
                            btMoveItem.alpha = transparenciaON
                            btMoveItem.isEnabled = false
                        }
                        true -> {
                            btMoveItem.alpha = transparenciaOFF
                            btMoveItem.isEnabled = true
                        }
                    }
                    // The tag decides the final handle state: a song tagged "hard" or "rest" with
                    // shuffle off gets alpha 0.5 and an enabled handle, with shuffle on alpha 0.1
                    // and disabled; an untagged song always gets alpha 0.1 and disabled.
                    when (item.tipo) {
                        "hard" -> {
                            btnRun.isChecked = true
                            btnWalk.isChecked = false
                            when (shuffleActivado) {
                                false -> {
                                    btMoveItem.alpha = transparenciaOFF
                                    btMoveItem.isEnabled = true
                                }
                                true -> {
                                    btMoveItem.alpha = transparenciaON
                                    btMoveItem.isEnabled = false
                                }
                            }
                        }
                        "rest" -> {
                            btnWalk.isChecked = true
                            btnRun.isChecked = false
                            when (shuffleActivado) {
                                false -> {
                                    btMoveItem.alpha = transparenciaOFF
                                    btMoveItem.isEnabled = true
                                }
                                true -> {
                                    btMoveItem.alpha = transparenciaON
                                    btMoveItem.isEnabled = false
                                }
                            }
                        }
                        else -> {
                            btnRun.isChecked = false
                            btnWalk.isChecked = false
                            btMoveItem.alpha = transparenciaON
                            btMoveItem.isEnabled = false
                        }
                    }
                }
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Log.d(TAG, "onItemMove, fromPosition= $fromPosition, toPosition= $toPosition\"")
        // Equal positions return false without recording a target; otherwise the two entries are
        // swapped in songsList and the move is announced to the RecyclerView.
        if (fromPosition == toPosition) {
            return false
        } else {
            posToItemDrag = toPosition
            Collections.swap(songsList, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
        return true
    }

    override fun onItemDismiss(position: Int) {
        // Only logs; songsList is left unchanged.
        Log.d(TAG, "onItemDismiss")
    }

    override fun onItemReleased() {
        when {
            // If either position is missing nothing happens and neither field is reset, so a touch
            // with no move leaves posFromItemDrag set until the next touch overwrites it.
            posFromItemDrag == null -> {}
            posToItemDrag == null -> {}
            else -> {
                val FromNotNull = posFromItemDrag!!
                val ToNotNull = posToItemDrag!!
                when {
                    // A drag that returns to its start, for example 2→4 and back to 2, leaves from
                    // equal to to, so no save is requested.
                    FromNotNull == ToNotNull -> Log.d(TAG, "onItemReleased = misma posicion")
                    FromNotNull != ToNotNull -> {
                        Log.d(TAG, "onItemReleased = diferente posicion")
                        onClick.guardarPosiciones()
                    }
                }
                posFromItemDrag = null
                posToItemDrag = null
            }
        }
    }

    /**
     * Inner class so bind can reach the adapter's styling helpers and its mode, shuffle and help
     * flags.
     */
    inner class SongViewHolder(private val binding: AdapterListItemMusicaBinding) :
        BaseViewHolder<Song>(binding.root) {

        override fun bind(item: Song, position: Int) {
            sColorImpares(binding, position)
            sData(binding, item)
            sMode(binding, item)
            sButtonsColors(binding)

            // The help is requested again each time row 0 is bound while musicHelp is true.
            if (position == 0 && musicHelp) sHelp(binding)
        }
    }

    /**
     * Callbacks to the owner: guardarPosiciones after a drag that changed position, songClick on a
     * row tap, tipoClick with the new tag ("", "hard" or "rest") and position, and showHelp with
     * btnRun as the anchor.
     */
    interface SongAdapterClick {
        fun guardarPosiciones()
        fun songClick(song: Song, pos: Int)
        fun tipoClick(tipo: String, pos: Int)
        fun showHelp(view: View)
    }
}
