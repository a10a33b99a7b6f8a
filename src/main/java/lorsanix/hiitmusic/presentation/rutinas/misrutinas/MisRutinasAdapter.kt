/*
 * Displays a list of RutinaNewkt routines and keeps each item's position field equal to its list
 * index plus one. Every structural change (swap, add, delete, restore) follows the same steps:
 * change the backing list, notify the RecyclerView, then renumber through updatePositions.
 * getPositionsList exports those numbers keyed by id. Row taps, play taps and menu actions go to
 * OnRutinaClickListener with item.position - 1, which is the item's current index after
 * renumbering.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemRutinasBinding
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.utils.FormatearTotalTime
import lorsanix.hiitmusic.utils.generarStringEjercicios
import java.util.Collections

class MisRutinasAdapter(
    private val context: Context,
    private var listRutinas: MutableList<RutinaNewkt>,
    private val itemClickListener: OnRutinaClickListener
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = AdapterListItemRutinasBinding.inflate(LayoutInflater.from(context), parent, false)
        return RutinaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Renumbers before every bind so that the item.position used by the click listeners
        // matches the list order at bind time.
        updatePositions()

        if (holder is RutinaViewHolder) {
            holder.bind(listRutinas[position], position)
        }
    }

    override fun getItemCount(): Int {
        return if (!listRutinas.isEmpty()) {
            listRutinas.size
        } else {
            0
        }
    }

    /**
     * Maps each routine id to its 1-based position. If two routines share an id, the later one's
     * position wins.
     */
    fun getPositionsList(): Map<String, Int> {
        val map = mutableMapOf<String, Int>()
        listRutinas.forEach {
            map[it.id] = it.position
        }
        return map
    }


    /**
     * Swaps only the two given items and then renumbers. For example, [A,B,C] with (0,1) becomes
     * [B,A,C], so B gets position 1 and A gets position 2.
     */
    fun cambiarPosicionItem(posicionInicial: Int, posicionFinal: Int) {
        Collections.swap(listRutinas,posicionInicial, posicionFinal)
        notifyItemMoved(posicionInicial, posicionFinal)
        updatePositions()
    }

    private fun updatePositions() {
        // Numbering starts at 1: three items get positions 1, 2 and 3.
        var position = 1
        listRutinas.forEach{
            it.position = position
            position++
        }
    }

    /**
     * Inserts directly after the given index. For example, position 2 puts the new routine at
     * index 3, where it is renumbered to position 4. position + 1 must not exceed the list size.
     */
    fun addRutina(rutinaNew: RutinaNewkt, position: Int) {
        listRutinas.add(position + 1, rutinaNew)
        notifyItemInserted(position + 1)
        updatePositions()
    }

    fun getRutina(posicion: Int): RutinaNewkt {
        return listRutinas[posicion]
    }

    fun eliminarRutina(posicion: Int) {
        listRutinas.removeAt(posicion)
        notifyItemRemoved(posicion)
        // Rebinds the rows from the removed index onward so that their displayed state follows the
        // shifted list.
        notifyItemRangeChanged(posicion, listRutinas.size)
        updatePositions()
    }

    /**
     * Puts a routine back at the exact index it is given, so passing the index used by
     * eliminarRutina returns the list to its earlier order.
     */
    fun restaurarRutina(posicion: Int, rutina: RutinaNewkt) {
        listRutinas.add(posicion, rutina)
        notifyItemInserted(posicion)
        updatePositions()
    }
    /**
     * Only the name changes and the order stays the same, so no renumbering is needed.
     */
    fun renameRutina(name: String, position: Int) {
        listRutinas[position].nombre = name
        notifyItemChanged(position)
    }


    /**
     * Every callback receives the routine together with its current 0-based index, derived from
     * item.position.
     */
    interface OnRutinaClickListener {
        fun onRutinaClick(rutinaNew: RutinaNewkt, position: Int)
        fun onRutinaCopy(rutinaNew: RutinaNewkt, position: Int)
        fun onRutinaDelete(rutinaNew: RutinaNewkt, position: Int)
        fun onRutinaPlay(rutinaNew: RutinaNewkt, position: Int)
        fun onRutinaRename(rutinaNew: RutinaNewkt, position: Int)
    }

    inner class RutinaViewHolder(private val binding: AdapterListItemRutinasBinding) :
        BaseViewHolder<RutinaNewkt>(binding.root) {
        /**
         * The play and row click listeners pass item.position - 1, which is renumbered after moves,
         * rather than the bind-time position.
         */
        override fun bind(item: RutinaNewkt, position: Int) {
            binding.txtNombreRutina.text = item.nombre
            val totalTime = FormatearTotalTime(item.totalTime)

            binding.btnTotalTime.text = totalTime

            binding.btnCiclos.text = item.totalRepeticionesCiclo

            binding.tvEjercicios.text = generarStringEjercicios(item.ciclos)

            binding.btnCiclos.visibility = View.VISIBLE

                binding.layRutina.visibility = View.VISIBLE
                // The ivLed indicator is visible only for routines marked compartido.
                if (item.compartido) binding.ivLed.visibility = View.VISIBLE else binding.ivLed.visibility = View.GONE


            binding.btPlay.setOnClickListener {
                itemClickListener.onRutinaPlay(item, item.position - 1)
            }

            itemView.setOnClickListener {
                itemClickListener.onRutinaClick(item, item.position - 1)
            }

            // With a non-empty playlistName the label shows that name. Otherwise the label is
            // cleared and removed from the layout.
            if (item.playlistName != ""){
                binding.tvPlaylistAsociada.text = item.playlistName
                binding.tvPlaylistAsociada.visibility = View.VISIBLE
            }else{
                binding.tvPlaylistAsociada.text = ""
                binding.tvPlaylistAsociada.visibility = View.GONE
            }

            // Menus




            binding.ivMenu.setOnClickListener {
                // here you can handle on menu button click

                if (position != RecyclerView.NO_POSITION) {
                    // A new popup anchored to the menu icon is built on each tap, and its actions
                    // report the item's index at the moment of the tap.
                    val popupMenu = PopupMenu(context, binding.ivMenu)

                    popupMenu.inflate(R.menu.menu_item_rutina)

                    popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                        when (menuItem.itemId) {
                            R.id.bt_Rename -> {
                                itemClickListener.onRutinaRename(item, item.position - 1)
                            }
                            R.id.bt_Duplicate -> {
                                itemClickListener.onRutinaCopy(item, item.position - 1)
                            }
                            R.id.bt_Delete -> {
                                itemClickListener.onRutinaDelete(item, item.position - 1)
                            }
                        }

                        false
                    }

                    popupMenu.show()
                }

            }
        }

    }
}
