/*
 * Hosts the workout history screen. It shows a loading state, sets the toolbar, and either loads a
 * bottom ad or, with no connection, shows the in-app banner instead. It then observes the view
 * model's history list. Each emitted list rebuilds the adapter, toggles the empty-list message and
 * ends the loading state. The fragment is the adapter's click listener: a long press opens a
 * confirmation dialog, and confirming asks the view model to remove that log by id.
 */
package lorsanix.hiitmusic.presentation.menu.historial

import lorsanix.hiitmusic.core.BaseFragment
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.FragmentHistorialBinding
import lorsanix.hiitmusic.domain.model.LogSession
import lorsanix.hiitmusic.utils.compruebaConexion

@AndroidEntryPoint(BaseFragment::class)
class HistorialFragment : Hilt_HistorialFragment(R.layout.fragment_historial), HistorialAdapter.OnLogClickListener {

    companion object{
        const val TAG = "NewOptionsFragment"
        const val SIGN_IN_RESULT_CODE = 1001
    }

    private var adapter: HistorialAdapter? = null
    /**
     * Bound to the view, so it is only read from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentHistorialBinding::bind)
    private val viewModel: HistorialViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with hideLoading in the observer, so the loading state lasts until the first list
        // arrives.
        showLoading()
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarHistorial)

        binding.FrameAdViewHistorial.visibility = View.VISIBLE
        // With a connection the ad is requested; without one, the ad view is hidden and the in-app
        // banner takes its place.
        if (compruebaConexion(requireContext())){
            binding.avBottomBannerHistorial.loadAd(AdRequest.Builder().build())
        } else {
            binding.avBottomBannerHistorial.visibility = View.GONE
            binding.bannerHiitHistorial.visibility = View.VISIBLE
        }

        setupObservers()
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each
        // fetchHistorial call returns a new LiveData, so it is called once per view creation.
        viewModel.fetchHistorial().observe(viewLifecycleOwner) { lista ->
            setupRecyclerView(lista)

            if (lista.isEmpty()) {
                binding.txtHistoryListEmpty.visibility = View.VISIBLE
            } else {
                binding.txtHistoryListEmpty.visibility = View.GONE
            }

            hideLoading()
        }
    }


    private fun setupRecyclerView(lista : List<LogSession>) {
        binding.mRecyclerHistory.layoutManager = LinearLayoutManager(requireContext())
        // Called on every update of the list; add the divider only once
        if (binding.mRecyclerHistory.itemDecorationCount == 0) {
            binding.mRecyclerHistory.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        // A new adapter is built for every emitted list, so all rows are rebound from the fresh
        // data.
        binding.mRecyclerHistory.adapter = HistorialAdapter(requireContext(), lista, this)
    }

    /**
     * Reached from a row's long press. OK removes the log by its id, and Cancel only dismisses the
     * dialog.
     */
    override fun onLogClick(logSession: LogSession, position: Int) {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle(R.string.alertDeleteLog)

        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
            viewModel.removeLog(logSession.id)
        }

        builder.setNegativeButton(getString(android.R.string.cancel)) { dialog, _ ->

        }

        val dialog = builder.create()
        dialog.show()

    }
}
