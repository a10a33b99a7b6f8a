/*
 * Supplies spinner rows that each show a text from a string resource and an image from a drawable
 * resource, both taken from the NocheDiaOpcion list passed in. getView inflates a row only when no
 * recycled view arrives, and keeps the row's two child views in a holder stored in the view's tag,
 * so reused rows skip the lookups. Each item's id is simply its position.
 */
package lorsanix.hiitmusic.presentation.menu.options

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.domain.model.NocheDiaOpcion

class CustomSpinnerTemaAdapter internal constructor(val context: Context, var dataSource: List<NocheDiaOpcion>) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }



    /**
     * A recycled convertView must have been built by this method, since its tag is cast straight
     * to ItemHolder.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder
        if (convertView == null) {
            // Inflate the custom layout/view
            view = inflater.inflate(R.layout.custom_spinner_image_item, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }

        // name is a string resource id resolved through the context, and image is a drawable id.
        holder.label.text = context.getString(dataSource[position].name)
        holder.img.setImageResource(dataSource[position].image)

        return view
    }

    private class ItemHolder(row: View?) {
        /**
         * If the row has no view with this id, findViewById yields null and the cast throws.
         */
        val label: TextView = row?.findViewById<View>(R.id.nameTxt) as TextView
        val img: ImageView = row?.findViewById<View>(R.id.spinnerImg) as ImageView
    }
}
