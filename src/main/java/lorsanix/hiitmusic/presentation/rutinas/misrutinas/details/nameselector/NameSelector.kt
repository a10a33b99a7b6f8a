/*
 * Lets the user pick an exercise name from a filterable list, or type one, and returns it to the
 * calling screen as an activity result. The incoming intent supplies the current name, or an
 * exercise to read it from, plus a position and a cycle position, which are sent back unchanged
 * next to the chosen name under "result". The view model's exercise list fills two lists:
 * itemsCopy keeps the full list, and arrayList is what the adapter shows; filter rebuilds
 * arrayList as the text changes. Tapping a row, pressing OK, or Enter/Done in the field all lead
 * to devolverNombre, which sets RESULT_OK and finishes.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.nameselector

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.NameSelectorBinding
import lorsanix.hiitmusic.domain.model.EjercicioItemkt
import lorsanix.hiitmusic.domain.model.Ejerciciokt
import lorsanix.hiitmusic.presentation.rutinas.ejercicios.EjerciciosViewModel
import java.util.Locale

@AndroidEntryPoint(AppCompatActivity::class)
class NameSelector : Hilt_NameSelector(), NameSelectorAdapter.OnItemClickListener {

    private lateinit var binding: NameSelectorBinding
    private lateinit var recyclerAdapter: NameSelectorAdapter
    private var nombreAnterior: String? = ""
    private var tipoEjercicio: String? = ""
    private var positionItem = 0
    private var positionCiclo = 0
    private var ejercicio: Ejerciciokt? = Ejerciciokt()
    /**
     * The adapter receives this same list object in setupAdapter, so it is only cleared and
     * refilled, never reassigned; the adapter sees changes only after notifyData.
     */
    private val arrayList = ArrayList<EjercicioItemkt>()
    /**
     * The full unfiltered list: only the observer refills it, and filter only reads it.
     */
    private val itemsCopy: MutableList<EjercicioItemkt> = ArrayList()
    private val ejerciciosViewModel: EjerciciosViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = NameSelectorBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val bundle = intent

        nombreAnterior = bundle.getStringExtra("nombre")
        tipoEjercicio = bundle.getStringExtra("tipo")
        positionItem = bundle.getIntExtra("posicion", 0)
        positionCiclo = bundle.getIntExtra("posicionCiclo", 0)
        // Without a name, the name is taken from the exercise passed in
        if (nombreAnterior == "") {
            ejercicio = bundle.getParcelableExtra<Ejerciciokt>("ejercicio")
            nombreAnterior = ejercicio!!.nombreEjercicio
        }

        val layoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // Must come before setupObservers, because the observer calls recyclerAdapter.notifyData
        // and recyclerAdapter is lateinit until this runs.
        setupAdapter()

        setupObservers()

        // The TextWatcher is added further down, so this initial text does not trigger filter and
        // the list starts unfiltered.
        binding.editName.setText(nombreAnterior)
        binding.editName.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                devolverNombre(binding.editName.text.toString())
            }
            false
        }
        // Hides the soft keyboard when the name field loses focus.
        val focusChangeListener: View.OnFocusChangeListener =
            MyFocusChangeListener()
        binding.editName.onFocusChangeListener = focusChangeListener
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, so the list narrows or widens as each character is typed or
                // deleted.
                filter(binding.editName.text.toString())
            }
        })
        val btnOk = findViewById<Button>(R.id.btn_ok)
        btnOk.setOnClickListener { devolverNombre(binding.editName.text.toString()) }
    }

    private fun setupObservers() {
        // Each emission replaces the contents of both lists, and the visible list is notified
        // straight away.
        ejerciciosViewModel.listEjerciciosLiveData.observe(this, Observer { listaEjercicios ->
            arrayList.clear()
            arrayList.addAll(listaEjercicios)
            itemsCopy.clear()
            itemsCopy.addAll(listaEjercicios)
            recyclerAdapter.notifyData()
        })
    }

    private fun setupAdapter() {
        recyclerAdapter = NameSelectorAdapter(arrayList, this, this)
        binding.recyclerView.adapter = recyclerAdapter
    }

    private fun devolverNombre(nombre: String) {
        val intent = Intent()
        // The caller gets the name under "result" and its own positions back under the same keys
        // it sent, so it can tell which item to update.
        intent.putExtra("result", nombre)
        intent.putExtra("posicion", positionItem)
        intent.putExtra("posicionCiclo", positionCiclo)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onItemClick(item: EjercicioItemkt?) {
        // The adapter always passes the bound item, so the value is expected to be non-null here.
        devolverNombre(item!!.nombre)
    }


    private inner class MyFocusChangeListener() : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (v.id == R.id.edit_name && !hasFocus) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    /**
     * Case-insensitive substring match in the default locale; for example "sal" keeps "Salto" and
     * "Press salto". Empty text restores the whole list. arrayList is cleared first, so earlier
     * filter results are never added twice.
     */
    fun filter(text: String) {
        arrayList.clear()
        if (text.isEmpty()) {
            arrayList.addAll(itemsCopy)
        } else {
            var nombre = text.lowercase(Locale.getDefault())
            for (item in itemsCopy) {
                if (item.nombre.lowercase(Locale.getDefault()).contains(nombre)) {
                    arrayList.add(item)
                }
            }
        }
        recyclerAdapter.notifyData()
    }
}
