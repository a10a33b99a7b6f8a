/*
 * A RecyclerView adapter that always shows exactly one header row for a routine. The row holds the
 * warm-up time, the total time and a playlist spinner. When isEvent is true it also holds a like
 * button, a difficulty selector and a description. The host fills the adapter's fields through
 * setters: the "Inicial" variants only store a value, while setTotalTime, setWarmUp, setLike and
 * setPlaylist also call notificar to rebind the row. User actions go back to the host through
 * TopOnClick. The spinner listener, the clear button and observePlaylists all read and write the
 * shared idPlaylist and playlistAsociada flags.
 */
package lorsanix.hiitmusic.presentation.rutinas.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.data.local.PlaylistPreferencesManager
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.databinding.AdapterRutinaTopBinding
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.utils.formatearTiempo
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light

/**
 * idPlaylist is the routine's linked playlist, and an empty string means none. isEvent is read in
 * onCreateViewHolder to decide whether the info block gets its listeners or is hidden.
 */
class TopRutinaAdapter(
    private val context: Context,
    private val idRutina: String,
    private var idPlaylist: String?,
    private  var listPlaylists:List<Playlist>,
    var topOnClick: TopOnClick,
    var isEvent: Boolean
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Chooses the heart icon in bind: filled red when true, outlined when false.
     */
    private var likeChiv = false
    private var color: String? = null
    var idPlaylistAsociada: String? = null
    /**
     * Index into listaNombresDificultades of the difficulty shown. animarCambioDificultad wraps it
     * at both ends.
     */
    var positionDificultadActual = 0
    /**
     * Read in onCreateViewHolder when isEvent is true, so setData must run before the row is
     * created, or the access throws.
     */
    lateinit var descripcion: String
    /**
     * Whether a spinner selection counts as linking a playlist. onItemSelected reads it and then
     * sets it to true.
     */
    private var playlistAsociada = false
    private var showWarmUpCoolDown = false
    var listaNombresDificultades: ArrayList<String> = ArrayList()

    /**
     * The single item bound to the row. warmUp holds a numeric string, and empty means no warm-up
     * is set.
     */
    private var topRutina: TopRutina = TopRutina()
    inner class TopRutina(var warmUp: String = "")
    /**
     * Parsed with toInt() in bind, so it must stay a numeric string.
     */
    var tiempoTotal: String = "0"

    fun setData(
        likeChiv: Boolean,
        color: String?,
        ultimaDificultadRealizada: Int,
        listaNombresDificultades: ArrayList<String>,
        descripcion: String
    ) {
        this.likeChiv = likeChiv
        if (color != null) {
            this.color = color
        }
        positionDificultadActual = ultimaDificultadRealizada

        // Clears the previous list object before taking the caller's list as the adapter's own, so
        // anything else still holding the old list sees it empty.
        this.listaNombresDificultades.clear()
        this.listaNombresDificultades = listaNombresDificultades

        this.descripcion = descripcion
    }
    fun setDificultadInicial(positionDificultadActual: Int) {
        this.positionDificultadActual = positionDificultadActual
    }

    fun setTotalTimeInicial(tiempoTotal: String) {
        this.tiempoTotal = tiempoTotal
    }

    fun setTotalTime(tiempoTotal: String) {
        this.tiempoTotal = tiempoTotal
        notificar()
    }

    fun setWarmUpInicial(warmup: String) {
        topRutina.warmUp = warmup
    }

    fun setWarmUp(warmup: String) {
        topRutina.warmUp = warmup
        notificar()
    }

    fun showWarmUpCoolDownInicial(show: Boolean) {
        showWarmUpCoolDown = show
    }

    /**
     * Unlike the setters that notify, this one takes effect only at the next bind.
     */
    fun showWarmUpCoolDown(show: Boolean) {
        showWarmUpCoolDown = show
    }

    private fun setLike(likeChiv: Boolean) {
        this.likeChiv = likeChiv
        notificar()
    }

    /**
     * Marks the playlist as linked and rebinds. During that bind, observePlaylists selects it in
     * the spinner if the id is in listPlaylists.
     */
    fun setPlaylist(id: String) {
        idPlaylistAsociada = id
        idPlaylist = id
        playlistAsociada = true
        notificar()
    }

    inner class TopViewHolder(private val binding: AdapterRutinaTopBinding):BaseViewHolder<TopRutina>(binding.root){
        override fun bind(item: TopRutina, position: Int) {
            // Runs on every bind: it sets a new spinner adapter and a selection, and that
            // selection can trigger onItemSelected.
            observePlaylists(binding.includePlaylistSelector.spinPlaylist)
            if (showWarmUpCoolDown) {
                binding.lyPlaylist.setVisibility(View.VISIBLE)
                binding.layWarmup.setVisibility(View.VISIBLE)
            } else {
                binding.lyPlaylist.setVisibility(View.GONE)
                binding.layWarmup.setVisibility(View.GONE)
            }
            //CALENTAMIENTO
            if (item.warmUp.isEmpty()) {
                binding.btnClear.setVisibility(View.INVISIBLE)
                val tiempoPreparacion: Int? = SettingsPreferencesManager.readInt("preparacionTime", 5)
                if (tiempoPreparacion != null) {
                    binding.btnWarmup.setHint(context.getString(R.string.timePreparation) +" "+formatearTiempo(tiempoPreparacion))//Pongo el tiempo por defecto de preparacion
                }
                binding.btnWarmup.setText("")
            } else {
                binding.btnWarmup.setText(context.getString(R.string.timePreparation)+" "+formatearTiempo(item.warmUp.toInt()))
                binding.btnClear.setVisibility(View.VISIBLE)
            }
            binding.txtTotalTime.setText(formatearTiempo(tiempoTotal.toInt()))
            if (isEvent) {
                if(likeChiv){
                    binding.includeInfo.btnLike.setImageResource(R.drawable.ic_favorite_white_24)
                    binding.includeInfo.btnLike.setColorFilter(Color.argb(255, 255, 0, 0))
                }
                else {
                    binding.includeInfo.btnLike.setImageResource(R.drawable.ic_favorite_border_white_24)
                    binding.includeInfo.btnLike.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.resources.getColor(R.color.Texto_activo), BlendModeCompat.SRC_ATOP))
                }

                // Labels are set only when there is more than one difficulty. With exactly one,
                // onCreateViewHolder hides lyDificultad.
                if (listaNombresDificultades!!.size > 1) {
                    binding.includeInfo.tvDificultad.setText(listaNombresDificultades!![positionDificultadActual])
                }
            }

        }

    }

    //SPINNER PLAYLIST
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val itemBinding = AdapterRutinaTopBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = TopViewHolder(itemBinding)
        // Fires both for user picks and for the setSelection calls in observePlaylists and the
        // clear button.
        itemBinding.includePlaylistSelector.spinPlaylist.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                try {
                    // A null view fails this cast and is caught by the handler below.
                    val textView = view as TextView
                    // If linked, the picked playlist becomes the routine's playlist, is reported
                    // to the host, and is shown in the active colour with its clear button.
                    // Otherwise the default selection is shown greyed out with no clear button.
                    if (playlistAsociada) {
                        idPlaylistAsociada = listPlaylists!![position].id
                        idPlaylist = idPlaylistAsociada
                        idPlaylist?.let { topOnClick!!.asociarPlaylist(idRutina, it) }
                        itemBinding.includePlaylistSelector.btnClearPlaylist.setVisibility(View.VISIBLE)
                        textView.setTextColor(context.resources.getColor(R.color.Texto_activo))
                    } else {
                        itemBinding.includePlaylistSelector.btnClearPlaylist.setVisibility(View.GONE)
                        textView.setTextColor(context.resources.getColor(R.color.Texto_deshabilitado))
                    }
                } catch (e: NullPointerException) {
                    print("ha petao")
                }
                // From here on, any later pick counts as linking. For example, after a clear, the
                // default reselection shows greyed out, and the user's next pick links.
                playlistAsociada = true
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                Log.d("TopRutiinaAdapter","nothing selected in spinner")
            }
        }

        //limpiar playlist
        itemBinding.includePlaylistSelector.btnClearPlaylist.setOnClickListener { view ->
            playlistAsociada = false
            // An empty id means no playlist for observePlaylists on the following rebind.
            idPlaylistAsociada = ""
            idPlaylist = ""
            topOnClick!!.desasociarPlaylist(idRutina)
            // Puts the spinner back on the globally selected playlist. The listener sees
            // playlistAsociada as false and styles it disabled.
            itemBinding.includePlaylistSelector.spinPlaylist.setSelection(positionOfPlaylistSeleccionada())
            notificar()
        }

        //CALENTAMIENTO
        itemBinding.btnWarmup.setOnClickListener { view ->
            var time = if(topRutina.warmUp.length !=0) topRutina.warmUp else "0"
            // Hands the host the current warm-up value, or 0 when none is set.
            topOnClick!!.warmupClick(itemBinding.btnWarmup, time.toInt())
        }
        // Clears the warm-up locally, tells the host, and rebinds, so the hint and hidden clear
        // button come back.
        itemBinding.btnClear.setOnClickListener { view ->
            topRutina.warmUp = ""
            topOnClick!!.removeWarmup()
            notificar()
        }

        if (isEvent) {
            //BOTÓN LIKE
            itemBinding.includeInfo.btnLike.setOnClickListener {
                // Toggles before calling back; setLike rebinds so the icon swaps.
                setLike(!likeChiv)
                topOnClick!!.likeClick()
            }

            //DIFICULTAD
            //dificultad más
            itemBinding.includeInfo.btnDificultadSiguiente.setOnClickListener {
                // false steps forward through the difficulties; the listener below passes true to
                // step back.
                animarCambioDificultad(false, itemBinding)
            }

            //dificultad menos
            itemBinding.includeInfo.btnDificultadAnterior.setOnClickListener {
                animarCambioDificultad(true, itemBinding)
            }

            if (listaNombresDificultades!!.size == 1) {
                itemBinding.includeInfo.lyDificultad.setVisibility(View.GONE)
            }

            itemBinding.includeInfo.txtDescripcion.setText(descripcion)
        } else {
            // Outside events the whole info block stays hidden.
            itemBinding.includeInfo.llInfo.setVisibility(View.GONE)
        }
        return holder

    }

    /**
     * Rebinds the single row whole; every visible state is redrawn from the fields.
     */
    fun notificar() {
        notifyDataSetChanged()
    }

    /**
     * A linked id that is not in listPlaylists is dropped and the spinner falls back to the global
     * default. A null id is not equal to "", so it goes through the lookup and reaches that
     * fallback.
     */
    fun observePlaylists(spinner: Spinner) {
            spinner.setAdapter(SpinPlaylistAdapter(context, android.R.layout.simple_spinner_dropdown_item, listPlaylists ))
            if (idPlaylist != "") {
                val index = listPlaylists!!.indexOfFirst{it.id == idPlaylist }
                if (index != -1) {
                    playlistAsociada = true
                    spinner.setSelection(index)
                } else {//Para el caso que no exista la playlist asociada
                    idPlaylist = ""
                    playlistAsociada = false
                    spinner.setSelection(positionOfPlaylistSeleccionada())
                }
            } else {
                playlistAsociada = false
                spinner.setSelection(positionOfPlaylistSeleccionada())
            }
    }

    /**
     * Reads the globally selected playlist id (default "0") and returns its index in
     * listPlaylists. If the id is missing, or the list is empty, it returns 0.
     */
    fun positionOfPlaylistSeleccionada(): Int {
        val idPlaylist: String = PlaylistPreferencesManager.readPlaylistSeleccionada(PlaylistPreferencesManager.PLID, "0")!!
        val index = listPlaylists!!.indexOfFirst{it.id == idPlaylist }
        return if (index != -1) index else 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is TopViewHolder -> {
                holder.bind(topRutina,position)
            }
        }
    }

    /**
     * Always exactly one row: the routine header.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Makes a second tap during the 500 ms animation do nothing. It is released only in
     * tvDificultad's end listener.
     */
    private var isAnimationPlaying: Boolean = false
    /**
     * Resting x of tvDificultad, captured on the first animation and restored after each one; 0
     * means not captured yet.
     */
    private var spinnerXPosition = 0.0f

    private fun animarCambioDificultad(anterior: Boolean, binding: AdapterRutinaTopBinding) {
        if (!isAnimationPlaying) {
            isAnimationPlaying = true
            if (spinnerXPosition == 0.0f) {
                spinnerXPosition = binding.includeInfo.tvDificultad.getX()
            }

            var lastTextViewXPosition = binding.includeInfo.tvMoveToIzquierda.getX()
            var firstTextViewXPosition = binding.includeInfo.tvMoveToDerecha.getX()

            var textViewToExitAnimation: TextView_Roboto_Light
            var textViewToComeInAnimation: TextView_Roboto_Light
            if (anterior) {
                // Wraps around. With three names, stepping back from 0 gives 2, and stepping
                // forward from 2 gives 0.
                if (positionDificultadActual > 0)
                    positionDificultadActual--
                else
                    positionDificultadActual = listaNombresDificultades!!.size - 1
                textViewToExitAnimation = binding.includeInfo.tvMoveToIzquierda
            } else {
                if (positionDificultadActual < listaNombresDificultades!!.size - 1)
                    positionDificultadActual++
                else
                    positionDificultadActual = 0
                textViewToExitAnimation = binding.includeInfo.tvMoveToDerecha
                // After the swap, lastTextViewXPosition is the starting x of whichever helper view
                // is used, so its end listener returns it to where it began.
                val swap = lastTextViewXPosition
                lastTextViewXPosition = firstTextViewXPosition
                firstTextViewXPosition = swap
            }

            // The current label slides by its own width (right for previous, left for next) and
            // fades out. At the end the host gets the new index, the label takes the new name,
            // snaps back to spinnerXPosition, and the lock is freed.
            val tvDificultadAnimation = binding.includeInfo.tvDificultad.animate().run {
                if (anterior) {
                    translationX(binding.includeInfo.tvDificultad.getWidth().toFloat())
                } else {
                    translationX(-binding.includeInfo.tvDificultad.getWidth().toFloat())
                }
                alpha(0.0f)
                setDuration(500)
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        topOnClick!!.dificultadClick(positionDificultadActual)
                        binding.includeInfo.tvDificultad.setText(listaNombresDificultades!![positionDificultadActual])
                        binding.includeInfo.tvDificultad.setAlpha(1f)
                        binding.includeInfo.tvDificultad.setX(spinnerXPosition)
                        isAnimationPlaying = false
                    }
                })
            }
            // The same helper view carries the new name in, fading up while sliding the same way.
            // At its end it is hidden, moved back and emptied, so that tvDificultad alone shows
            // the name.
            textViewToComeInAnimation = textViewToExitAnimation
            textViewToComeInAnimation.setAlpha(0.0f)
            textViewToComeInAnimation.setText(listaNombresDificultades!![positionDificultadActual])
            val textViewToComeInAnimator = textViewToExitAnimation.animate().run {
                if (anterior) {
                    translationX(textViewToComeInAnimation.getWidth().toFloat())
                } else {
                    translationX(-textViewToComeInAnimation.getWidth().toFloat())
                }
                alpha(1f)
                setDuration(500)
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        textViewToComeInAnimation.setAlpha(0.0f)
                        textViewToComeInAnimation.setX(lastTextViewXPosition)
                        textViewToComeInAnimation.setText("")
                    }
                })
            }
        }
    }

    /**
     * Callbacks through which the header reports warm-up, like, difficulty and playlist changes to
     * the host.
     */
    interface TopOnClick {
        fun warmupClick(view: View, warmup: Int)

        fun removeWarmup()


        fun likeClick()

        fun dificultadClick(posicionActual: Int)

        fun asociarPlaylist(idRutina: String, idPlaylist: String)
        fun desasociarPlaylist(idRutina: String)
    }
}
