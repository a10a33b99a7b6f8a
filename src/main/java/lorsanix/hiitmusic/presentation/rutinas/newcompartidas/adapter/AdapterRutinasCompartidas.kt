/*
 * RecyclerView adapter that lists RutinaCompartidakt items, binding each row through a
 * RutinaCompartidaViewHolder. Assigning rutinas replaces the list and passes the old and new lists
 * to autoNotify, together with a rule that two items with equal keyrutina are the same item. A tap
 * on a row is forwarded to the onSelectRutina callback given to the constructor.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lorsanix.hiitmusic.databinding.AdapterListItemRutinasCompartidasBinding
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.utils.autoNotify

import kotlin.properties.Delegates

class AdapterRutinasCompartidas(
    private val onSelectRutina: (RutinaCompartidakt) -> Unit
) :
    RecyclerView.Adapter<RutinaCompartidaViewHolder>() {

    var rutinas: List<RutinaCompartidakt> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { old, new -> old.keyrutina == new.keyrutina }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RutinaCompartidaViewHolder {
        return RutinaCompartidaViewHolder(
            AdapterListItemRutinasCompartidasBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return rutinas.size
    }

    override fun onBindViewHolder(holder: RutinaCompartidaViewHolder, position: Int) {
        // The lambda passes on whatever item the holder bound, so a tap reports the item that row
        // showed at its latest bind.
        holder.bind(rutinas[position]) {
            onSelectRutina.invoke(it)
        }
    }

}
