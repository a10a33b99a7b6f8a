/*
 * Shows a routine's cycles as RecyclerView rows and, when editing is on, lets the user rename,
 * reorder and delete cycles, change each cycle's go, rest, rounds, repeats and pause through
 * number pickers, and turn suggested exercise names on or off. Each row nests an
 * IntervalSubAdapter for its exercises, and taps inside it come back through the
 * ClickEjercicioItem object that each bind creates. Every picker or selector is opened with a
 * request code plus the cycle and exercise positions. aplicarResultado later routes the returned
 * code into updateCicloField or updateEjercicioField, which change the shared ciclos list and
 * rebind the row. Exercises live in each cycle's map under keys "ejercicio<i>", and updateRounds
 * keeps that map sized to the round count. Moves and successful deletes call
 * calcularTotal.calcular so the owner can recompute the routine total.
 */
package lorsanix.hiitmusic.presentation.rutinas.adapters

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth

import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.BaseViewHolder
import lorsanix.hiitmusic.databinding.AdapterListItemCicloBinding
import lorsanix.hiitmusic.domain.model.Ciclokt
import lorsanix.hiitmusic.domain.model.EjercicioItemkt
import lorsanix.hiitmusic.domain.model.Ejerciciokt
import lorsanix.hiitmusic.utils.abrirNumbersPicker
import lorsanix.hiitmusic.utils.alertBuyPro
import lorsanix.hiitmusic.utils.formatearTiempo
import lorsanix.hiitmusic.utils.getColorGo
import lorsanix.hiitmusic.utils.getColorGoInactivo
import lorsanix.hiitmusic.utils.getColorRest
import lorsanix.hiitmusic.utils.getColorRestInactivo
import lorsanix.hiitmusic.utils.openNameSelectorEjercicio
import lorsanix.hiitmusic.utils.ordenarEjercicios

import java.util.Collections
import java.util.Locale

/**
 * context inflates rows and opens dialogs and pickers. calcularTotal is told after reorders and
 * deletes. editable starts false and is switched with setEditable, which rebinds every row.
 */
class CiclosAdapter(
    val context: Context,
    var calcularTotal: CalcularTotalRutina,
    private var editable: Boolean = false
    ) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * setList stores the caller's list itself, so clearList, updateCiclosList, addCiclo and
     * deleteCiclo also change the list the caller holds.
     */
    var ciclos: MutableList<Ciclokt> = mutableListOf()
    /**
     * Catalogue that bind searches, by case-insensitive name, to fill each exercise's url. It
     * stays empty until setListEjercicios is called, and then every url becomes "".
     */
    var ejercicioItems = listOf<EjercicioItemkt>()
    /**
     * Reassigned on every bind, so it holds the object of the row bound last. Each sub-adapter
     * keeps the object it was given at its own bind. Reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickPosition: ClickEjercicioItem

    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * These keys choose the field that updateCicloField or updateEjercicioField changes and are
     * passed to abrirNumbersPicker. Request codes 1 to 5 are cycle fields, 11 to 13 are exercise
     * fields, and aplicarResultado maps each code back to its key.
     */
    val GO = "go"
    val REST = "rest"
    val RONDAS = "rondas"
    val REPETICIONESCICLO = "cicloreps"
    val PAUSA = "pausa"
    val GOEJERCICIO = "goejercicio"
    val RESTEJERCICIO = "restejercicio"
    val SELECTEJERCICIO = "selectejercicio"
    val GO_REQUEST_CODE = 1
    val REST_REQUEST_CODE = 2
    val ROUNDS_REQUEST_CODE = 3
    val REPETICIONESCICLO_REQUEST_CODE = 4
    val PAUSA_REQUEST_CODE = 5
    val GOEJERCICIO_REQUEST_CODE = 11
    val RESTEJERCICIO_REQUEST_CODE = 12
    val SELECTEJERCICIO_REQUEST_CODE = 13

    /**
     * Replaces the reference rather than copying, and rebinds every row.
     */
    fun setList(ciclos: MutableList<Ciclokt>) {
        this.ciclos = ciclos
        notifyDataSetChanged()
    }

    /**
     * Rebinds all rows so that bind repeats the url lookup against the new catalogue.
     */
    fun setListEjercicios(ejercicios: List<EjercicioItemkt>) {
        this.ejercicioItems = ejercicios
        notifyDataSetChanged()
    }

    /**
     * Empties the list in place. Because setList keeps the caller's reference, the caller's list
     * is emptied too.
     */
    fun clearList() {
        ciclos.clear()
        notifyDataSetChanged()
    }

    /**
     * Listeners are attached once per holder here, not in bind. They read
     * viewHolder.adapterPosition when clicked, so they follow the row after moves and rebinds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val itemBinding = AdapterListItemCicloBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        val viewHolder = CicloViewHolder(itemBinding)

        // A checked button means collapsed. bind sets isChecked itself, which also fires this
        // listener. The isPressed test limits rebinding to real user toggles, so a bind only
        // writes expanded and never requests another rebind of the same row.
        itemBinding.btnVerDetalles.setOnCheckedChangeListener { _, isChecked ->
            ciclos[viewHolder.adapterPosition].expanded = !isChecked
            if (itemBinding.btnVerDetalles.isPressed) {
                notifyItemChanged(viewHolder.adapterPosition)
            }
        }

        // The rename dialog opens only in edit mode and only while the holder still has a
        // position. pos is captured when the dialog opens, and the OK handler writes to that
        // cycle.
        itemBinding.txtNombreCiclo.setOnClickListener {
            if (editable) {
                val pos = viewHolder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val alert = AlertDialog.Builder(context, R.style.HiitDialogTheme)
                    alert.setTitle(R.string.alertRenameRound)
                    val inflater = LayoutInflater.from(context)
                    val renameEditText = inflater.inflate(R.layout.edittext_naranja_hiit, null) as EditText
                    // An empty current name shows the hint text instead of a prefilled value.
                    if (itemBinding.txtNombreCiclo.text.toString() == "") {
                        renameEditText.setHint(R.string.noNameCicloNoClickable)
                    } else {
                        renameEditText.setText(itemBinding.txtNombreCiclo.text.toString())
                    }
                    // Names are capped at 160 characters.
                    val filter = InputFilter.LengthFilter(160)
                    renameEditText.filters = arrayOf(filter)
                    alert.setView(renameEditText)
                    // OK writes both the visible text and ciclos[pos].nombre, without rebinding or
                    // recomputing totals.
                    alert.setPositiveButton(android.R.string.ok) { dialog, _ ->
                        itemBinding.txtNombreCiclo.setText(renameEditText.text)
                        ciclos[pos].nombre = renameEditText.text.toString()
                    }

                    alert.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }

                    val dialog = alert.create()
                    // Keeps the soft keyboard open as soon as the dialog shows.
                    dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    dialog.show()
                }
            }
        }

        // Values are stored as strings and parsed with toInt, so a non-numeric value throws
        // NumberFormatException here. The current value seeds the picker, and the position travels
        // with the request so aplicarResultado can route the answer to updateCicloField.
        itemBinding.btnGo.setOnClickListener { view ->
            if (editable) {
                val ciclo: Ciclokt = ciclos[viewHolder.adapterPosition]
                abrirNumbersPicker(
                    context, view, GO, ciclo.go.toInt(),
                    GO_REQUEST_CODE, viewHolder.adapterPosition
                )
            }
        }

        itemBinding.btnRest.setOnClickListener { view ->
            if (editable) {
                val ciclo = ciclos[viewHolder.adapterPosition]
                abrirNumbersPicker(
                    context, view, REST, ciclo.rest.toInt(),
                    REST_REQUEST_CODE, viewHolder.adapterPosition
                )
            }
        }

        // A rounds result passes through updateRounds, which adds or removes exercise entries to
        // match the new count.
        itemBinding.btnRounds.setOnClickListener { view ->
            if (editable) {
                val ciclo = ciclos[viewHolder.adapterPosition]
                abrirNumbersPicker(
                    context, view, RONDAS, ciclo.rounds.toInt(),
                    ROUNDS_REQUEST_CODE, viewHolder.adapterPosition
                )
            }
        }
        itemBinding.txtCicloReps.setOnClickListener { view ->
            if (editable) {
                val ciclo = ciclos[viewHolder.adapterPosition]
                abrirNumbersPicker(
                    context, view, REPETICIONESCICLO, ciclo.repeticionesCiclo.toInt(),
                    REPETICIONESCICLO_REQUEST_CODE, viewHolder.adapterPosition
                )
            }
        }
        itemBinding.btnPausa.setOnClickListener { view ->
            if (editable) {
                val ciclo = ciclos[viewHolder.adapterPosition]
                abrirNumbersPicker(
                    context, view, PAUSA, ciclo.pausa.toInt(),
                    PAUSA_REQUEST_CODE, viewHolder.adapterPosition
                )
            }
        }

        // The menu listener is attached to every holder and checks editable, because a holder can
        // be reused after editing is turned on or off.
        run {
            // Only shows the button here. bind's hideOrShowViews sets its visibility again on
            // every bind.
            if (editable) itemBinding.btnMenu.visibility = View.VISIBLE
            itemBinding.btnMenu.setOnClickListener {
                if (!editable) return@setOnClickListener
                val pos = viewHolder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val popup = PopupMenu(context, itemBinding.btnMenu)

                    popup.inflate(R.menu.menu_item_ciclo)
                    // Delete goes to deleteCiclo, which keeps at least one cycle. Duplicate calls
                    // alertBuyPro with "Ciclos" and does not call duplicarCiclo. Returning false
                    // leaves the click reported as not consumed.
                    popup.setOnMenuItemClickListener { item ->
                        val auth = FirebaseAuth.getInstance()
                        val currentUser = auth.currentUser
                        when {
                            item.itemId == R.id.bt_Delete -> {
                                    deleteCiclo(viewHolder.adapterPosition)
                            }
                            item.itemId == R.id.bt_Duplicate -> {
                                alertBuyPro(context, "Ciclos")
                            }
                        }
                        false
                    }
                    popup.show()
                }
            }
        }
        // Turning suggestions off clears every hint through removeSugeridos. Turning them on fills
        // empty slots through sugerirEjercicios, and both paths rebind the row.
        itemBinding.checkSugeridos.setOnClickListener { view ->
            if (editable) {
                val ciclo = ciclos[viewHolder.adapterPosition]
                if (ciclo.aceptarSugeridos) {
                    ciclo.aceptarSugeridos = false
                    removeSugeridos(viewHolder.adapterPosition)
                } else {
                    ciclo.aceptarSugeridos = true
                    sugerirEjercicios(viewHolder.adapterPosition)
                }
            }
        }

        // Swaps with the next cycle. Both rows are notified as changed and as moved, so their
        // position numbers, arrows and lastciclo flags rebind. Example: tapping down on row 2
        // swaps ciclos[2] and ciclos[3], rebinds rows 2 and 3, and animates the move from 2 to 3.
        itemBinding.ibDown.setOnClickListener {
            if (editable) {
                val startPos = viewHolder.adapterPosition
                if (startPos == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                } else {
                    Collections.swap(ciclos, startPos, startPos + 1)
                    notifyItemChanged(startPos)
                    notifyItemChanged(startPos + 1)
                    notifyItemMoved(startPos, startPos + 1)
                    calcularTotal.calcular()
                }
            }
        }
        // Mirror of the down button, swapping with the previous cycle and recomputing the total
        // afterwards.
        itemBinding.ibUp.setOnClickListener {
            if (editable) {
                val startPos = viewHolder.adapterPosition
                if (startPos == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                } else {
                    Collections.swap(ciclos, startPos, startPos - 1)
                    notifyItemChanged(startPos)
                    notifyItemChanged(startPos - 1)
                    notifyItemMoved(startPos, startPos - 1)
                    calcularTotal.calcular()
                }
            }
        }

        return viewHolder
    }

    /**
     * Rebinds every row so that control visibility, colours and each new sub-adapter pick up the
     * mode.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    /**
     * Clears before adding, so newList must be a different object from ciclos, or the content is
     * lost.
     */
    fun updateCiclosList(newList: List<Ciclokt>) {
        // Limpia la lista actual y añade todos los elementos de la nueva lista
        ciclos.clear()
        ciclos.addAll(newList)
        notifyDataSetChanged() // Notifica al adaptador que los datos han cambiado
    }

    /**
     * Only CicloViewHolder rows are bound. Any other BaseViewHolder is left as it is.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is CicloViewHolder) {
            holder.bind(ciclos[position], position)
        }
    }

    override fun getItemCount(): Int {
        return if (ciclos.isNotEmpty()) ciclos.size else 0
    }

    /**
     * Appends and rebinds all rows, so the old last row updates its lastciclo flag, down arrow and
     * pause visibility.
     */
    fun addCiclo(ciclo: Ciclokt) {
        ciclos.add(ciclo)
        notifyDataSetChanged()
    }

    /**
     * Does nothing when only one cycle remains. The total is recomputed only when a cycle was
     * actually removed.
     */
    fun deleteCiclo(pos: Int) {
        if (ciclos.size > 1) {
            ciclos.removeAt(pos)
            notifyDataSetChanged()
            calcularTotal.calcular()
        }
    }

    /**
     * The deepCopy is appended at the end rather than after its source, and the total is not
     * recomputed here.
     */
    fun duplicarCiclo(pos: Int) {
        val ciclo = ciclos[pos].deepCopy()
        ciclos.add(ciclo)
        notifyDataSetChanged()
    }

    inner class CicloViewHolder(private val binding: AdapterListItemCicloBinding) : BaseViewHolder<Ciclokt>(binding.root) {

        /**
         * Runs on every rebind, so each branch sets both states of a view, and a recycled row
         * never keeps the previous cycle's settings.
         */
        override fun bind(ciclo: Ciclokt, posCiclo: Int) {
            hideOrShowViews(ciclo, binding,position)
            binding.checkSugeridos.isChecked = ciclo.aceptarSugeridos

            // Recomputed on each bind, so it stays right only for rows that were rebound after the
            // list's size or order changed.
            ciclo.lastciclo = posCiclo == (ciclos.size - 1)

            // These settings come after hideOrShowViews and override its arrow visibility. With 3
            // cycles, row 0 has no up arrow (GONE), row 2's down arrow is INVISIBLE and keeps its
            // space, and row 1 shows both. With one cycle, both arrows are GONE.
            if (ciclos.size > 1) {
                if (posCiclo == 0) {
                    binding.ibUp.visibility = View.GONE
                } else {
                    binding.ibUp.visibility = View.VISIBLE
                }
                if (posCiclo == (ciclos.size - 1)) {
                    binding.ibDown.visibility = View.INVISIBLE
                } else {
                    binding.ibDown.visibility = View.VISIBLE
                }
            } else {
                binding.ibUp.visibility = View.GONE
                binding.ibDown.visibility = View.GONE
            }

            // Forwards sub-adapter taps. adapterPosition is this holder's, read at click time, and
            // is sent along with the exercise position so the result can find the cell.
            clickPosition = object : ClickEjercicioItem {
                override fun onGoClick(view: View, posEjercicio: Int, oldValue: Int) {
                    abrirNumbersPicker(
                        context,
                        view,
                        GO,
                        oldValue,
                        GOEJERCICIO_REQUEST_CODE,
                        adapterPosition,
                        posEjercicio
                    )
                }

                override fun onRestClick(view: View, posEjercicio: Int, oldValue: Int) {
                    abrirNumbersPicker(
                        context,
                        view,
                        REST,
                        oldValue,
                        RESTEJERCICIO_REQUEST_CODE,
                        adapterPosition,
                        posEjercicio
                    )
                }

                // Rebinds every row, not just this one.
                override fun onDeleteCustom() {
                    notifyDataSetChanged()
                }

                // The selector's answer returns with SELECTEJERCICIO_REQUEST_CODE and reaches
                // updateEjercicioField as a string.
                override fun onSelectEjercicioClick(view: View, posEjercicio: Int, item: Ejerciciokt) {
                    openNameSelectorEjercicio(
                        context, SELECTEJERCICIO_REQUEST_CODE, item ,posEjercicio, adapterPosition
                    )
                }

                // Blanks the exercise's name through deleteEjercicioField and keeps its entry.
                override fun onDeleteEjercicioClick(view: View, posEjercicio: Int) {
                    deleteEjercicioField(adapterPosition, posEjercicio)
                }

            }

            // The details area shows only while expanded is true.
            val isExpandable: Boolean = ciclo.expanded
            binding.LayoutDetalles.visibility = if (isExpandable) View.VISIBLE else View.GONE
            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )

            // The list holds the cycle's own Ejerciciokt objects in the map's iteration order, so
            // the urls set below are written onto the stored exercises.
            val ejercicios = ciclo.ejercicios.values.toMutableList()

            for (ejercicio in ejercicios) {
                // Case-insensitive exact name match in the default locale. No match gives an empty
                // url.
                val matchingItem = ejercicioItems.find { ejercicio.nombreEjercicio.lowercase(Locale.getDefault()) == it.nombre.lowercase(Locale.getDefault()) }
                ejercicio.url = matchingItem?.url ?: ""
            }

            // A new sub-adapter is built on every bind with the cycle's go and rest, the
            // exercises, the current mode and this row's click object.
            val subItemAdapter =
                IntervalSubAdapter(context, ciclo.go, ciclo.rest, ejercicios, editable ,clickPosition)
            binding.mRecyclerEjercicios.layoutManager = layoutManager
            binding.mRecyclerEjercicios.adapter = subItemAdapter

            // A blank name shows empty text while editing, so the rename dialog offers its hint.
            // Otherwise it shows the R.string.ciclo label.
            if (ciclo.nombre.isBlank()) {
                if (editable) {
                    binding.txtNombreCiclo.text = ""
                } else {
                    binding.txtNombreCiclo.setText(context.resources.getText(R.string.ciclo))
                }
            } else {
                binding.txtNombreCiclo.text = ciclo.nombre
            }

            // The 1-based number appears only when there is more than one cycle, for example "3"
            // for adapterPosition 2.
            if (ciclos.size > 1) {
                binding.txtPos.text = (adapterPosition + 1).toString()
                binding.txtPos.visibility = View.VISIBLE
            } else {
                binding.txtPos.visibility = View.GONE
            }

            // For example, repeticionesCiclo "3" is shown as "x3".
            binding.txtCicloReps.text = "x" + ciclo.repeticionesCiclo
            binding.txtGo.text = formatearTiempo(ciclo.go.toInt())

            // With fewer than 2 rounds, rest is disabled, dimmed and shown as "00:00" whatever
            // value is stored. For example, rounds "1" hides a stored rest of 20.
            if (ciclo.rounds.toInt() < 2) {
                binding.btnRest.isEnabled = false
                binding.txtRest.text = "00:00"
                binding.btnRest.alpha = 0.5f
            } else {
                binding.btnRest.isEnabled = true
                binding.txtRest.text = formatearTiempo(ciclo.rest.toInt())

                binding.btnRest.alpha = 1.0f
            }

            binding.txtRounds.text = ciclo.rounds
            // The pause is hidden only on the last cycle when it repeats fewer than 2 times.
            // INVISIBLE keeps its space. For example, the last cycle with "x1" hides it, the same
            // cycle with "x2" shows it, and any earlier cycle always shows it.
            if (ciclo.repeticionesCiclo.toInt() < 2 && posCiclo == (ciclos.size - 1)) {
                binding.btnPausa.visibility = View.INVISIBLE
            } else {
                val pausaSpannableString = generateFormatPauseText(ciclo.pausa.toInt())
                binding.btnPausa.setText(pausaSpannableString, TextView.BufferType.SPANNABLE)
                binding.btnPausa.visibility = View.VISIBLE
            }

            binding.btnTotalTime.text = formatearTiempo(ciclo.totalTime.toInt())
            // Matches the listener's inversion: checked means collapsed.
            binding.btnVerDetalles.isChecked = !ciclo.expanded

            if (!editable) {
                // In read-only mode, the cycle-wide go, rest and rounds buttons are hidden as soon
                // as any exercise has its own go or rest other than "0".
                if (ciclo.ejercicios.values.any { it.goEjercicio != "0" || it.restEjercicio != "0" }) {
                    binding.btnGo.visibility = View.GONE
                    binding.btnRest.visibility = View.GONE
                    binding.btnRounds.visibility = View.GONE
                } else {
                    binding.btnGo.visibility = View.VISIBLE
                    binding.btnRest.visibility = View.VISIBLE
                    binding.btnRounds.visibility = View.VISIBLE
                }
            } else {
                binding.btnGo.visibility = View.VISIBLE
                binding.btnRest.visibility = View.VISIBLE
                binding.btnRounds.visibility = View.VISIBLE
            }

            // Active colours in edit mode, inactive ones otherwise. The helpers return colour
            // resource ids.
            if (editable) {
                val GoColor = getColorGo()
                val RestColor = getColorRest()
                binding.btnGo.setBackgroundColor(ContextCompat.getColor(context, GoColor))
                binding.btnRest.setBackgroundColor(ContextCompat.getColor(context, RestColor))
                binding.btnRounds.setBackgroundColor(ContextCompat.getColor(context, R.color.Naranja_Hiit))
            } else {
                val GoColorInactivo =  getColorGoInactivo()
                val RestColorInactivo =  getColorRestInactivo()
                binding.btnGo.setBackgroundColor(ContextCompat.getColor(context, GoColorInactivo))
                binding.btnRest.setBackgroundColor(ContextCompat.getColor(context, RestColorInactivo))
                binding.btnRounds.setBackgroundColor(ContextCompat.getColor(context, R.color.Naranja_Inactivo))
            }

        }
    }

    /**
     * Toggles the edit controls for the current mode. In both branches it leaves the arrows
     * INVISIBLE, and bind then sets them per position.
     */
    fun hideOrShowViews(ciclo: Ciclokt, binding: AdapterListItemCicloBinding, posCiclo: Int) {
        if (!editable) {
            binding.btnMenu.visibility = View.GONE
            binding.txtNombreCiclo.isEnabled = false
            binding.ibDown.visibility = View.INVISIBLE
            binding.ibUp.visibility = View.INVISIBLE
            binding.checkSugeridos.visibility = View.GONE
        } else {
            binding.btnMenu.visibility = View.VISIBLE
            binding.txtNombreCiclo.isEnabled = true
            binding.checkSugeridos.visibility = View.VISIBLE

            val versionPro = "free"
            if (versionPro == "pro") {
                binding.ibDown.visibility = View.VISIBLE
                binding.ibUp.visibility = View.VISIBLE
            } else {
                binding.ibDown.visibility = View.INVISIBLE
                binding.ibUp.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The exercise is found under key "ejercicio<posEjercicio>". A missing key changes nothing,
     * but the row is still rebound. A new name reruns suggestions when they are on, so the hints
     * follow the new name.
     */
    fun updateEjercicioField(field: String, posCiclo: Int, posEjercicio: Int, result: String) {
        when (field) {
            GOEJERCICIO -> {
                ciclos[posCiclo].ejercicios["ejercicio$posEjercicio"]?.goEjercicio = result
                notifyItemChanged(posCiclo)
            }
            RESTEJERCICIO -> {
                ciclos[posCiclo].ejercicios["ejercicio$posEjercicio"]?.restEjercicio = result
                notifyItemChanged(posCiclo)
            }
            SELECTEJERCICIO -> {
                ciclos[posCiclo].ejercicios["ejercicio$posEjercicio"]?.nombreEjercicio = result
                if (ciclos[posCiclo].aceptarSugeridos) {
                    sugerirEjercicios(posCiclo)
                }
                notifyItemChanged(posCiclo)
            }
        }
    }

    /**
     * Only the name is blanked. The entry stays, so the key numbering and the round count do not
     * change. With suggestions on, the slot then receives a hint.
     */
    fun deleteEjercicioField(posCiclo: Int, posEjercicio: Int) {
        ciclos[posCiclo].ejercicios["ejercicio$posEjercicio"]?.nombreEjercicio = ""
        if (ciclos[posCiclo].aceptarSugeridos) {
            sugerirEjercicios(posCiclo)
        }
        notifyItemChanged(posCiclo)
    }

    /**
     * Keys run from ejercicio0 to ejercicio<rounds-1>. Example: from 4 to 2 removes ejercicio2 and
     * ejercicio3. From 2 to 4 adds new Ejerciciokt() entries under those keys. An equal value
     * changes nothing. It reads the old count from rounds, so it must run before rounds is
     * overwritten.
     */
    fun updateRounds(posCiclo: Int, newVal: Int) {
        val oldVal = ciclos[posCiclo].rounds.toInt()
        if (oldVal > newVal) {
            for (i in newVal until oldVal) {
                ciclos[posCiclo].ejercicios.remove("ejercicio$i")
            }
        } else {
            val newEjercicios = ciclos[posCiclo].ejercicios
            for (i in oldVal until newVal) {
                newEjercicios["ejercicio$i"] = Ejerciciokt()
            }
            ciclos[posCiclo].ejercicios = newEjercicios
        }
    }

    /** A picker's or the name selector's answer for a cycle or exercise field; false for any other request. */
    fun aplicarResultado(requestCode: Int, data: Intent): Boolean {
        // Missing extras default to 0, so a result without positions lands on cycle 0 and exercise
        // 0. All codes read an int "result" except the selector, whose "result" is a string, and
        // null becomes "".
        val posCiclo = data.getIntExtra("posicionCiclo", 0)
        val posicion = data.getIntExtra("posicion", 0)
        val result = data.getIntExtra("result", 0)
        when (requestCode) {
            GO_REQUEST_CODE -> updateCicloField(GO, posCiclo, result)
            REST_REQUEST_CODE -> updateCicloField(REST, posCiclo, result)
            ROUNDS_REQUEST_CODE -> updateCicloField(RONDAS, posCiclo, result)
            REPETICIONESCICLO_REQUEST_CODE -> updateCicloField(REPETICIONESCICLO, posCiclo, result)
            PAUSA_REQUEST_CODE -> updateCicloField(PAUSA, posCiclo, result)
            GOEJERCICIO_REQUEST_CODE -> updateEjercicioField(GOEJERCICIO, posCiclo, posicion, result.toString())
            RESTEJERCICIO_REQUEST_CODE -> updateEjercicioField(RESTEJERCICIO, posCiclo, posicion, result.toString())
            SELECTEJERCICIO_REQUEST_CODE ->
                updateEjercicioField(SELECTEJERCICIO, posCiclo, posicion, data.getStringExtra("result").orEmpty())
            else -> return false
        }
        return true
    }

    /**
     * The value is stored as its decimal string. An unknown field changes nothing and triggers no
     * rebind. The total is not recomputed here.
     */
    fun updateCicloField(field: String, pos: Int, value: Int) {
        when (field) {
            GO -> {
                ciclos[pos].go = value.toString()
                notifyItemChanged(pos)
            }
            REST -> {
                ciclos[pos].rest = value.toString()
                notifyItemChanged(pos)
            }
            RONDAS -> {
                // updateRounds must come first because it compares against the stored rounds.
                // Suggestions run after the map is resized, so new entries also receive hints.
                updateRounds(pos, value)
                ciclos[pos].rounds = value.toString()
                if (ciclos[pos].aceptarSugeridos) {
                    sugerirEjercicios(pos)
                }
                notifyItemChanged(pos)
            }
            REPETICIONESCICLO -> {
                ciclos[pos].repeticionesCiclo = value.toString()
                notifyItemChanged(pos)
            }
            PAUSA -> {
                ciclos[pos].pausa = value.toString()
                notifyItemChanged(pos)
            }

        }
    }

    /**
     * Builds a two-line label. The R.string.timePausa text is drawn in Texto_activo at
     * text_size_1, then a newline, then the formatted pause in Naranja_Hiit at text_size_2. Each
     * span covers its whole piece.
     */
    fun generateFormatPauseText(pausa: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        val timePause = context.getString(R.string.timePausa)
        val spannableTimePause = SpannableString(timePause).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.Texto_activo)),
                0,
                timePause.length,
                0
            )
            setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text_size_1)),
                0,
                timePause.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        spannableStringBuilder.append(spannableTimePause)
        spannableStringBuilder.append("\n")

        val pauseTime = formatearTiempo(pausa)
        val spannablePauseTime = SpannableString(pauseTime).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.Naranja_Hiit
                    )
                ),
                0,
                pauseTime!!.length,
                0
            )
            setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text_size_2)),
                0,
                pauseTime.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        spannableStringBuilder.append(spannablePauseTime)

        return spannableStringBuilder
    }

    /**
     * Clears the hint on every exercise of the cycle. The names are left untouched.
     */
    fun removeSugeridos(posCiclo: Int) {
        val ejercicios = ciclos[posCiclo].ejercicios
        ejercicios.forEach { (_, ejercicio) ->
            ejercicio.hintText= ""
        }
        notifyItemChanged(posCiclo)
    }

    /**
     * The prefix up to the last named exercise is repeated to suggest names for empty slots.
     * Example: names [A, B, "", "", ""] give the prefix [A, B], repeated as [A, B, A, B, A], so
     * slots 2, 3 and 4 get hints A, B, A. With [A, "", C, "", ""] the repeat is [A, "", C, A, ""],
     * so slot 1 gets "", slot 3 gets A and slot 4 gets "". Named slots keep whatever hint they
     * had.
     */
    fun sugerirEjercicios(posCiclo: Int) {
        val ejercicios = ciclos[posCiclo].ejercicios.ordenarEjercicios().values.toList()

        // Encontrar el índice del último ejercicio definido
        val lastDefinedIndex = ejercicios.indexOfLast { it.nombreEjercicio != "" }
        val listaRepetir = ejercicios.take(lastDefinedIndex + 1)

        if (lastDefinedIndex >= 0) {
            // Generar una lista que repite los ejercicios hasta el último definido
            val listaRepetida: List<Ejerciciokt> = generateSequence { listaRepetir }
                .flatten()
                .take(ejercicios.size)
                .toList()

            // Aplicar los hints solo si los ejercicios están vacíos
            for (index in ejercicios.indices) {
                if (ejercicios[index].nombreEjercicio.isEmpty()) {
                    val hintText = listaRepetida[index].nombreEjercicio
                    // The write-back uses key "ejercicio<index>", so this relies on position index
                    // in the ordenarEjercicios order matching key number index.
                    val ejercicio = ciclos[posCiclo].ejercicios["ejercicio$index"]
                    ejercicio?.hintText = hintText
                }
            }
        } else {
            // Si no hay ejercicios con nombres válidos, limpiar todos los hints
            removeSugeridos(posCiclo)
        }

        notifyItemChanged(posCiclo)
    }

    /**
     * Implemented by the owner of the adapter and called after each move and each successful
     * delete.
     */
    interface CalcularTotalRutina{
        fun calcular()
    }
}
