/*
 * Shows each exercise as a row with its name and a Glide-loaded image, tinted to suit the
 * night-mode setting, and passes row taps to the listener. The list is held by reference, so the
 * owning screen changes it in place and calls notifyData to redraw every row.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.nameselector

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemNameselectorBinding
import lorsanix.hiitmusic.domain.model.EjercicioItemkt

class NameSelectorAdapter(
    private var listEjercicios: List<EjercicioItemkt>,
    var context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<NameSelectorAdapter.MyHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyHolder {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        var binding: AdapterListItemNameselectorBinding =
            AdapterListItemNameselectorBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MyHolder,
        position: Int
    ) {
        holder.bind(listEjercicios[position], position)
    }

    /**
     * Returns the list size, which is 0 for an empty list.
     */
    override fun getItemCount(): Int {
        var count = 0
        try {
            if (listEjercicios.size != 0) {
                count = listEjercicios.size
            }
        } catch (e: Exception) {
        }
        return count
    }

    fun notifyData() {
        notifyDataSetChanged()
    }

    inner class MyHolder(private val binding: AdapterListItemNameselectorBinding) :
        BaseViewHolder<EjercicioItemkt>(binding.root) {
        override fun bind(
            item: EjercicioItemkt,
            position: Int
        ) {
            binding.txtNombreEjercicio.text = item.nombre
            // Each bind replaces the click listener, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener { listener.onItemClick(item) }
            // The tint goes on the ImageView itself, so it also applies to the image Glide loads
            // afterwards.
            binding.ivEjercicio.setColorFilter(getColorTint())
            loadImage(item.url, binding.ivEjercicio)
        }

    }

    private fun loadImage(
        url: String,
        target: ImageView
    ) {
        // If Glide throws IllegalArgumentException, the failure is logged to Crashlytics and the
        // row keeps whatever image it already had.
        try {
            Glide
                .with(context)
                .load(url)
                .into(target)
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().log("load image")
        }
    }

    /**
     * Masks uiMode down to its night bits: night yes gives opaque white and night no gives opaque
     * black. Any other value keeps the white default.
     */
    fun getColorTint(): Int {
        var colorTint = Color.argb(255, 255, 255, 255) //blanco oscuro
        when (context.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> colorTint =
                Color.argb(255, 255, 255, 255)

            Configuration.UI_MODE_NIGHT_NO -> colorTint = Color.argb(255, 0, 0, 0)
        }

        return colorTint
    }

    /**
     * Implemented by NameSelector, which finishes with the tapped item's name.
     */
    interface OnItemClickListener {
        fun onItemClick(item: EjercicioItemkt?)
    }

}
