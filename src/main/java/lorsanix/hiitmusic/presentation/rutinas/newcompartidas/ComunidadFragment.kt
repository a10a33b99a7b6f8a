/*
 * Shows shared routines in a recycler view, with filter panels, a loading spinner and
 * swipe-to-refresh, all driven by ComunidadViewModel. onCreateView inflates the data-binding
 * layout and gives it the view model. onViewCreated then sets the toolbar, wires the list and
 * starts the observers, which is why it relies on binding already existing. The view state flow
 * controls the spinner and filter visibility, and the list LiveData fills the adapter and ends the
 * refresh animation. Scrolling records the furthest visible position in the view model for paging,
 * except in friends mode.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.FragmentListCompartidasBinding
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.adapter.AdapterRutinasCompartidas
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ComunidadFragment : Hilt_ComunidadFragment(R.layout.fragment_list_compartidas) {

    private val viewModel: ComunidadViewModel by viewModels()

    private lateinit var binding: FragmentListCompartidasBinding

    @Inject
    lateinit var sharedPreferences: SharedPreferenceManager

    /**
     * Tapping a routine navigates to its detail screen, passing the routine and null as the second
     * argument.
     */
    private val lambdaOnSelect: (RutinaCompartidakt) -> Unit = { rutina ->
        val directions = MainGraphDirections.actionToCompartidaDetailsFragment(rutina, null)
        findNavController().navigate(
            directions
        )
    }

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached whenever
     * the view is rebuilt; the list observer replaces its rutinas on each emission.
     */
    private var mAdapter: AdapterRutinasCompartidas = AdapterRutinasCompartidas(lambdaOnSelect)

    /**
     * Cleared after the first state update, so the radio groups are set from the view state only
     * once and later emissions do not overwrite the user's choices.
     */
    private var firstTime = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list_compartidas,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarComunidad)

        initRecyclerView()

        initObservers()
    }


    private fun initObservers() {

        // Collection runs only while the fragment is at least started and suspends otherwise.
        lifecycleScope.launchWhenStarted {

            viewModel.viewState.collect { viewState ->
                println("ComunidadFragment - viewState collected")
                updateUI(viewState)
            }
        }

        viewModel.listRutinasCompartidas.observe(viewLifecycleOwner) {

            println("ComunidadFragment - OBSERVE")

            // Any emitted list ends the refresh animation, including the empty list set at the
            // start of a refresh.
            binding.swipeRefreshLayout.isRefreshing = false
            mAdapter.rutinas = it
        }


    }

    private fun updateUI(viewState: ComunidadViewState) {

        binding.loadingSpinner.visibility =
            if (viewState.showLoading) View.VISIBLE else View.INVISIBLE

        binding.filtros.visibility = if (viewState.showFilters) View.VISIBLE else View.GONE

        binding.lyFilterParent.visibility =
            if (viewState.showFilters) View.VISIBLE else View.GONE

        binding.layoutDifficultades.visibility =
            if (viewState.showFiltersDifficult) View.VISIBLE else View.GONE

        binding.layoutLang.visibility =
            if (viewState.showFiltersLanguage) View.VISIBLE else View.GONE


        // The filter values are used as child indexes in each radio group, so
        // filterSelectedDifficult 1 checks the second button; the !! requires all three to be set
        // in the first state received.
        if (firstTime) {
            (binding.radiogroupModo.getChildAt(viewState.filterTypeOfDataSelected!!) as RadioButton).isChecked =
                true

            (binding.radiogroupDificultad.getChildAt(viewState.filterSelectedDifficult!!) as RadioButton).isChecked =
                true

            (binding.radiogroupIdioma.getChildAt(viewState.filterSelectedLanguage!!) as RadioButton).isChecked =
                true

            firstTime = false
        }
    }

    private fun initRecyclerView() {

        val lm = LinearLayoutManager(requireContext())
        println("ComunidadFragment - init recyclerview")
        binding.recyclerRutinasComunidad.apply {
            layoutManager = lm
            adapter = mAdapter
        }

        // A refresh resets paging: the last visible item goes back to 0 and the list is emptied
        // before fetching again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.lastVisibleItem.value = 0
            viewModel.listRutinasCompartidas.value = ArrayList()
            viewModel.getRutinasCompartidas()
        }

        binding.recyclerRutinasComunidad.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Paging is not used for the friends list
                if (viewModel.viewState.value.filterTypeOfDataSelected != TypeOfData.FRIENDS.value) {

                    // Turns the zero-based index into a count of items seen, so a last visible
                    // index of 9 gives 10.
                    val currentPos = lm.findLastVisibleItemPosition() + 1

                    println("SCROLLED findLastVisibleItemPosition()+1 = ${lm.findLastVisibleItemPosition() + 1}")

                    // The value only grows: if 10 is stored and scrolling back up gives 6, it
                    // stays 10.
                    if (viewModel.lastVisibleItem.value!! < currentPos) {
                        viewModel.lastVisibleItem.value = currentPos
                        println("SCROLLED viewModel.lastVisibleItem.value = ${viewModel.lastVisibleItem.value!!}")
                    }
                }
            }
        })
    }
}
