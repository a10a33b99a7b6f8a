/*
 * Shows the exercises of one interval cycle as RecyclerView rows, each with a round number, a
 * name, a go time, a rest time and an optional image. The constructor flag editable decides, once
 * per view holder in onCreateViewHolder, which click listeners are wired, and again in bind which
 * controls are visible. Name taps and clear taps go back through ClickEjercicioItem in editable
 * mode, or open a YouTube search in read-only mode. Go and rest values are integer strings in
 * which "0" means the cycle default (cicloGo or cicloRest) and a rest of "-1" means no rest after
 * that exercise.
 */
package lorsanix.hiitmusic.presentation.rutinas.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListCiclodetailsEjercicioBinding
import lorsanix.hiitmusic.domain.model.Ejerciciokt
import lorsanix.hiitmusic.utils.getColorGoInactivo
import lorsanix.hiitmusic.utils.getColorRestInactivo
import lorsanix.hiitmusic.utils.formatearTiempo

/**
 * The exercise list is kept by reference and read again on every bind and click, so callers that
 * change it must notify this adapter. cicloGo, cicloRest and every goEjercicio and restEjercicio
 * must parse as Int, or the toInt calls in bind throw NumberFormatException.
 */
class IntervalSubAdapter(
    private val context: Context,
    private val cicloGo: String,
    private val cicloRest: String,
    private var ejercicios: MutableList<Ejerciciokt>,
    private var editable: Boolean = false,
    private val itemClickListener: ClickEjercicioItem
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = AdapterListCiclodetailsEjercicioBinding.inflate(LayoutInflater.from(context),parent, false)

        // The holder exists before the listeners are set so that each closure can read
        // holder.bindingAdapterPosition when it is clicked, which follows inserts and removals
        // instead of a position captured here.
        val holder = EjercicioViewHolder(binding);
        if(editable){
            binding.btnClearRest.setOnClickListener {
                val modo = "free"
                if(modo!="free"){
                    val item=holder.bindingAdapterPosition
                    ejercicios[item].restEjercicio = "-1"
                    notifyItemChanged(item)
                }

            }

            binding.btnAddRest.setOnClickListener {
                val modo = "free"
                if(modo!="free"){
                    val item=holder.bindingAdapterPosition
                    ejercicios[item].restEjercicio = "0"
                    binding.btCustomRest.setText(formatearBoton(cicloRest.toInt()) + " rest")
                    activarBoton(binding.btCustomRest,false, "rest",editable)
                    itemClickListener.onDeleteCustom()
                    notifyItemChanged(item)
                }

            }

            //LISTENER GO
            binding.btCustomGo.setOnClickListener {


                val modo = "free"
                if(modo!="free"){
                    val item=holder.bindingAdapterPosition
                    val ejercicio=ejercicios[item]
                    val menos1:Boolean=ejercicio.goEjercicio.toInt()==0
                    if(menos1){
                        itemClickListener.onGoClick(it,item,ejercicio.goEjercicio.toInt())
                    }else{
                        ejercicio.goEjercicio = "0"
                        binding.btCustomGo.text = formatearBoton(cicloGo.toInt())
                        activarBoton(binding.btCustomGo,false,"go",editable)
                        itemClickListener.onDeleteCustom()
                        notifyItemChanged(item)
                    }

                }

            }

            //LISTENER REST
            binding.btCustomRest.setOnClickListener {
                val modo = "free"
                if(modo!="free"){
                    val item=holder.bindingAdapterPosition
                    val ejercicio=ejercicios[item]
                    itemClickListener.onRestClick(it,item,ejercicio.restEjercicio.toInt())
                }

            }

            //LISTENER EJERCICIO
            binding.txtItemEjercicio.setOnClickListener{
                // The tapped row's index and exercise go to the listener; the adapter does not
                // change the list itself for this tap.
                val item=holder.bindingAdapterPosition
                val ejercicio=ejercicios[item]
                itemClickListener.onSelectEjercicioClick(it,item,ejercicio)
            }

            //LISTENER QUITAR TEXTO INTRODUCIDO
            binding.btnClearText.setOnClickListener{
                val item=holder.bindingAdapterPosition
                // Removal is left to the listener, which owns the list and must call the matching
                // notify method.
                itemClickListener.onDeleteEjercicioClick(it,item)
            }
        }else{
            binding.txtItemEjercicio.setOnClickListener{
                val ejercicio = ejercicios[holder.bindingAdapterPosition]
                // Rows with an empty name ignore the tap, so no search is started with an empty
                // query.
                if(ejercicio.nombreEjercicio!=""){
                    val intent = Intent(Intent.ACTION_SEARCH)
                    // Limiting the intent to the YouTube package makes the search open there; if
                    // that app is missing, startActivity throws ActivityNotFoundException.
                    intent.setPackage("com.google.android.youtube")
                    intent.putExtra("query", ejercicio.nombreEjercicio)
                    // NEW_TASK is required when the context is not an Activity, such as an
                    // application context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }

            }

        }



        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is EjercicioViewHolder){
            // Only EjercicioViewHolder rows are bound; any other BaseViewHolder would be left as
            // it is.
            holder.bind(ejercicios[position], position)
        }
    }

    override fun getItemCount(): Int {
        // Empty list gives 0 rows, the same as its size.
        return if (ejercicios.isNotEmpty()) ejercicios.size else 0
    }

    inner class EjercicioViewHolder(private val binding: AdapterListCiclodetailsEjercicioBinding )
        : BaseViewHolder<Ejerciciokt>(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun bind(item: Ejerciciokt, position: Int) {
            // In editable mode the clear-text button shows only when a name exists; in read-only
            // mode the YouTube button takes that role. Each branch sets both visibilities so a
            // recycled row keeps nothing from its last item.
            if(editable){
                binding.btnYoutube.visibility = View.GONE
                if(item.nombreEjercicio==""){
                    binding.btnClearText.visibility = View.GONE
                }else{
                    binding.btnClearText.visibility = View.VISIBLE
                }
            }
            else{
                binding.btnClearText.visibility = View.GONE
                if(item.nombreEjercicio==""){
                    binding.btnYoutube.visibility = View.GONE
                }else{
                    binding.btnYoutube.visibility = View.VISIBLE
                }
            }

            if(editable){
                // A rest of "-1" means no rest: editing shows only the add button, and read-only
                // hides the rest value but keeps its space with INVISIBLE.
                if(item.restEjercicio== "-1"){
                    binding.btnAddRest.visibility = View.VISIBLE
                    binding.btCustomRest.visibility = View.INVISIBLE
                    binding.btnClearRest.visibility = View.INVISIBLE
                }else{
                    binding.btnClearRest.visibility = View.VISIBLE
                    binding.btCustomRest.visibility = View.VISIBLE
                    binding.btnAddRest.visibility = View.INVISIBLE
                }
            }else{
                if(item.restEjercicio=="-1"){
                    binding.btCustomRest.visibility = View.INVISIBLE
                }else{
                    binding.btCustomRest.visibility = View.VISIBLE
                }
                binding.btnAddRest.visibility = View.INVISIBLE
                binding.btnClearRest.visibility = View.INVISIBLE
            }


            binding.txtItemEjercicio.setText(item.nombreEjercicio)
            if(editable){
                // Hint order in editable mode: the item's own hintText, then the
                // saveSessionEjercicio string when both name and hint are empty.
                binding.txtItemEjercicio.hint = item.hintText
                if(item.nombreEjercicio=="" && item.hintText==""){
                    binding.txtItemEjercicio.hint = context.getString(R.string.saveSessionEjercicio)
                }
            }else{
                if(item.nombreEjercicio==""){
                    binding.txtItemEjercicio.hint = context.getString(R.string.GO)
                }
            }

            // Rounds are shown starting at 1, so position 0 reads "1".
            binding.txtRonda.text = (position+1).toString()

            // A go of "0" shows the cycle default; for example cicloGo "30" with goEjercicio "0"
            // shows formatearBoton(30), while goEjercicio "45" shows formatearBoton(45).
            val menos1:Boolean= item.goEjercicio=="0"
            if(menos1){
                binding.btCustomGo.text = formatearBoton(cicloGo.toInt())
                activarBoton(binding.btCustomGo,false, "go",editable)
            }else{
                binding.btCustomGo.text = formatearBoton(item.goEjercicio.toInt())
                activarBoton(binding.btCustomGo,true, "go",editable)
            }
            // Rest mapping: "0" shows the cycle rest (cicloRest "20" gives formatearBoton(20) + "
            // rest"), "-1" shows formatearBoton(0) + " rest", and any other value is shown as its
            // own number of seconds.
            when (item.restEjercicio) {
                "0" -> {
                    binding.btCustomRest.text = formatearBoton(cicloRest.toInt()) + " rest"
                    activarBoton(binding.btCustomRest,false, "rest",editable)
                }
                "-1" -> {
                    binding.btCustomRest.text = formatearBoton(0) + " rest"
                    activarBoton(binding.btCustomRest,true, "rest",editable)
                }
                else -> {
                    binding.btCustomRest.text = formatearBoton(item.restEjercicio.toInt()) + " rest"
                    activarBoton(binding.btCustomRest,true, "rest",editable)
                }
            }

            // The last exercise has no rest after it
            if(ejercicios.size-1 == position){
                // This runs after the visibility rules above so it overrides them; for 5 exercises
                // only position 4 matches, and if that row is reused at another position the
                // earlier branches make its rest controls visible again.
                binding.btCustomRest.visibility = View.GONE
                binding.btnClearRest.visibility = View.GONE
                binding.btnAddRest.visibility = View.GONE
            }

            // Glide loads the image only when a url exists; otherwise the view is hidden so no
            // space is taken.
            if(item.url.isNotEmpty() ){
                Glide.with(context)
                    .load(item.url)
                    .into(binding.tvItemEjercicio)
                binding.tvItemEjercicio.visibility = View.VISIBLE
            }else{
                binding.tvItemEjercicio.visibility = View.GONE
            }

        }
    }

    /**
     * Returns the text from formatearTiempo for the given value; go and rest labels both use it,
     * and rest labels add " rest" after it.
     */
    fun formatearBoton(tiempo: Int): String  {
        var tiempoString=""
        tiempoString += formatearTiempo(tiempo)

        return tiempoString
    }

    /**
     * Gives the view a transparent background, full opacity and the text colour from
     * getColorGoInactivo when modo is "go", or from getColorRestInactivo for any other modo;
     * custom and editable do not change the result.
     */
    fun activarBoton(view: TextView, custom: Boolean, modo:String,editable:Boolean) {
        val context = context
        val resources = context.resources
        if(modo=="go"){
            view.setBackgroundColor(resources.getColor(R.color.transparent))
            view.setTextColor(resources.getColor(getColorGoInactivo()))
            view.alpha=1.0f
        }else{
            view.setBackgroundColor(resources.getColor(R.color.transparent))
            view.setTextColor(resources.getColor(getColorRestInactivo()))
            view.alpha=1.0f
        }
    }
}
