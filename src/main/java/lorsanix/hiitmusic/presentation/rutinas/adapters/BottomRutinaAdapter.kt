/*
 * Drives a one-row RecyclerView footer with a cooldown button, a clear button and an add button.
 * All row content comes from one shared BottomRutina instance. setCooldown and the clear button
 * change it, then call notifyItemChanged(0) to rebind. The click listeners are attached once per
 * holder in onCreateViewHolder and pass events on through BottomOnClick, while the
 * showWarmUpCoolDown and editable flags decide what bind makes visible.
 */
package lorsanix.hiitmusic.presentation.rutinas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.databinding.AdapterRutinaBottomBinding
import lorsanix.hiitmusic.utils.alertBuyPro
import lorsanix.hiitmusic.utils.formatearTiempo
import lorsanix.hiitmusic.utils.itsFreeFlavor

class BottomRutinaAdapter(
    private val context: Context,
    var bottomOnClick: BottomOnClick,
    private var editable: Boolean = false
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    interface BottomOnClick {
        fun addClick()
        fun cooldownClick(view: View, cooldown: Int)
        fun removeCooldown()
    }

    val mContext : Context = context
    /**
     * Decides whether the cooldown button is shown; it is read both when a holder is created and
     * on every bind.
     */
    private var showWarmUpCoolDown = false
    /**
     * The value is stored as a raw string that bind and the cooldown click later parse with toInt,
     * so it should be numeric or empty.
     */
    fun setCooldown(cooldown: String){
        bottomRutina.cooldown = cooldown
        notifyItemChanged(0)
    }
    fun showWarmUpCoolDown(show:Boolean){
        this.showWarmUpCoolDown= show
        notifyItemChanged(0)
    }
    inner class BottomRutina(
        var cooldown:String =""
    )
    inner class BottomViewHolder(private val binding: AdapterRutinaBottomBinding):
        BaseViewHolder<BottomRutina>(binding.root) {

        override fun bind(item: BottomRutina, position: Int) {
            hideOrShowViews(binding)
            // An empty cooldown hides the clear button and shows the saved cooldownTime setting
            // (default 0) as a hint. Otherwise the formatted value is shown as text, for example
            // "90" becomes the timeCooldown label plus formatearTiempo(90).
            if (item.cooldown.isEmpty()){
                binding.btnClear.visibility = View.INVISIBLE
                SettingsPreferencesManager.readInt("cooldownTime", 0)?.let {
                    binding.btnCooldown.hint = context.getString(R.string.timeCooldown) + " " + formatearTiempo(it)
                }
                // Text is cleared so the hint becomes visible, because a recycled holder may still
                // show an earlier cooldown.
                binding.btnCooldown.setText("")

            }else {
                binding.btnClear.visibility = View.VISIBLE
                binding.btnCooldown.setText(context.getString(R.string.timeCooldown) + " " + formatearTiempo(item.cooldown.toInt()))
            }
        }

        private fun hideOrShowViews(binding: AdapterRutinaBottomBinding) {
            binding.btnCooldown.visibility = if (showWarmUpCoolDown) View.VISIBLE else View.GONE

            if (!editable){
                binding.btnAdd.visibility = View.GONE
            }else {
                binding.btnAdd.visibility = View.VISIBLE
            }
        }

    }
    /**
     * The whole data set is rebound, so the add button's visibility follows the new flag.
     */
    fun setEditable(editable: Boolean){
        this.editable = editable
        notifyDataSetChanged()
    }
    /**
     * The single state object shared by bind and the click listeners.
     */
    private var bottomRutina:BottomRutina = BottomRutina("")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding: AdapterRutinaBottomBinding = AdapterRutinaBottomBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

        val viewHolder = BottomViewHolder(binding)

        binding.btnCooldown.setOnClickListener {
            // An empty cooldown is passed as "0" so that toInt does not throw on an empty string.
            val cooldownInput = if (bottomRutina.cooldown.isEmpty()) "0" else bottomRutina.cooldown
            bottomOnClick.cooldownClick(binding.btnCooldown,cooldownInput.toInt())
        }
        binding.btnClear.setOnClickListener {
            bottomRutina.cooldown = ""
            bottomOnClick.removeCooldown()
            // Rebinding row 0 hides the clear button again and restores the hint.
            notifyItemChanged(0)
        }
        binding.btnAdd.setOnClickListener {
            // In the free flavor the purchase alert is shown and addClick is never called.
            if(itsFreeFlavor()){
                alertBuyPro(context,"Ciclos")
            }else{
                bottomOnClick.addClick()
            }
        }
        // Initial visibility is set when the holder is created; bind updates it again whenever
        // row 0 is refreshed.
        if (showWarmUpCoolDown)
            binding.btnCooldown.visibility = View.VISIBLE
        else binding.btnCooldown.visibility=View.GONE
        return viewHolder
    }
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
       if (holder is BottomViewHolder){
            holder.bind(bottomRutina,position)
        }
    }

    override fun getItemCount(): Int {
       // The count is always one row, which is why every change notification targets position 0.
       return 1
    }
}
