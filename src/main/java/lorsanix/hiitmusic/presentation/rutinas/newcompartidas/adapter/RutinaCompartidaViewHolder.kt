/*
 * Binds one RutinaCompartidakt to a list row. The row shows the name, the description, a formatted
 * total time, the download and like counts, a difficulty label and an author block. When nick is
 * null the author block is hidden. Otherwise the nick is shown, and Glide loads the author picture
 * circle-cropped, with a default drawable when there is no URL. Both branches set the author
 * views' visibility, so a recycled row does not carry over the previous item's author state.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.AdapterListItemRutinasCompartidasBinding
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt

import java.text.DecimalFormat

class RutinaCompartidaViewHolder(val binding: AdapterListItemRutinasCompartidasBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        rutinaCompartida: RutinaCompartidakt,
        onSelect: (RutinaCompartidakt) -> Unit
    ) {
        // The listener is set again on every bind, so it captures the item shown now rather than
        // one from before the row was recycled.
        binding.root.setOnClickListener { onSelect.invoke(rutinaCompartida) }
        binding.txtNombreRutina.text = rutinaCompartida.nombre
        binding.btnTotalTime.text = formatearTiempo(rutinaCompartida.totalTime)
        binding.btnDescargasTotal.text = rutinaCompartida.numdownloads.toString()
        binding.btnLikes.text = rutinaCompartida.numlikes.toString()
        binding.txtDescripcion.text = rutinaCompartida.descripcion
        // The labels are in code order: index 0 is dificultad_all and index 4 is
        // dificultad_master, lining up with Difficult's codes 0 to 4.
        val dificultades = arrayOf<CharSequence>(
            "" + itemView.context.getString(R.string.dificultad_all),
            "" + itemView.context.getString(R.string.dificultad_noob),
            "" + itemView.context.getString(R.string.dificultad_normal),
            "" + itemView.context.getString(R.string.dificultad_avanzado),
            "" + itemView.context.getString(R.string.dificultad_master)
        )
        // dificultad is used directly as an array index, so a value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        binding.btnDifficulty.text = dificultades[rutinaCompartida.dificultad]
        // INVISIBLE rather than GONE keeps the space of the author views in the layout.
        if (rutinaCompartida.nick == null) {
            binding.imgProfilePicture.visibility = View.INVISIBLE
            binding.txtUsername.visibility = View.INVISIBLE
            binding.txtBy.visibility = View.INVISIBLE
        } else {
            binding.txtUsername.text = rutinaCompartida.nick
            binding.txtUsername.visibility = View.VISIBLE
            // With no image URL the default picture is loaded, so a recycled row never keeps a
            // previous author's picture.
            val imageURL = rutinaCompartida.imageURL
            if (imageURL != null) {
                loadImage(imageURL, binding.imgProfilePicture)
            } else {
                Glide.with(binding.imgProfilePicture.context)
                    .load(R.drawable.no_profile_picture)
                    .apply(RequestOptions().centerCrop().transform(MultiTransformation(CircleCrop())))
                    .into(binding.imgProfilePicture)
            }
            binding.imgProfilePicture.visibility = View.VISIBLE
            binding.txtBy.visibility = View.VISIBLE
        }
    }

    /**
     * The default picture gets the same centre crop and circle crop and is set as the thumbnail,
     * so it shows until the image from the URL has loaded and both look alike.
     */
    private fun loadImage(url: String, view: ImageView) {
        val options = RequestOptions()
            .centerCrop()
            .transform(MultiTransformation(CircleCrop()))
        val thumbnail: RequestBuilder<Drawable> =
            Glide.with(view.context).load(R.drawable.no_profile_picture).apply(options)
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .thumbnail(thumbnail)
            .into(view)
    }

    // Seconds as plain number below a minute, mm:ss otherwise, capped at +99:99
    @SuppressLint("SetTextI18n")
    fun formatearTiempo(tiempo: String): String {
        val tiempoFormateado: String
        // toInt throws NumberFormatException when totalTime is not a whole-number string.
        val tiempoInt = tiempo.toInt()
        // For example, 45 gives "45". Negative values also fall into this branch, so -5 gives
        // "-5".
        tiempoFormateado = if (tiempoInt < 60) {
            tiempoInt.toString() + ""
        } else if (tiempoInt >= 6000) {
            "+99:99"
        } else {
            // For example, 125 gives 2 minutes and a remainder of 5, formatted as "02:05". 5999
            // gives "99:59", the largest value below the cap.
            val minutes = tiempoInt / 60
            DecimalFormat("00").format(minutes .toLong()) + ":" + DecimalFormat("00").format(tiempoInt% 60)
        }
        return tiempoFormateado
    }


}
