/*
 * Shows a list of events in a RecyclerView, starting with a placeholder adapter of nine null rows
 * and switching to the real adapter once both the playlists and events LiveData have emitted. Each
 * event is given the id and name of its associated playlist. In the free flavor, string
 * placeholders are inserted into the list and one native ad is requested per placeholder, each
 * handed to the adapter as it arrives. Both view models are activity-scoped, so the selected event
 * set on click is shared with the details screen reached by navigation.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lorsanix.hiitmusic.MainGraphDirections
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.databinding.FragmentListEventosBinding
import lorsanix.hiitmusic.domain.model.Eventokt
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel
import lorsanix.hiitmusic.presentation.rutinas.eventos.details.EventosAdapterFake
import lorsanix.hiitmusic.utils.itsFreeFlavor

class EventosFragment : Fragment(R.layout.fragment_list_eventos),
    EventosAdapter.OnEventoClickListener {
    /**
     * Holds events mixed with string placeholders, hence Any; it is rebuilt on every events
     * emission and is first initialized inside the observer.
     */
    private lateinit var mListItems: MutableList<Any>
    private val binding by viewBinding(FragmentListEventosBinding::bind)
    private val viewModel: EventosViewModel by activityViewModels()
    private val playlistViewModel: PlaylistsViewModel by activityViewModels()
    private lateinit var adapter: EventosAdapter
    /**
     * Written by addFakeAds and read by addAdMobBannerAds as the number of ads to request, so
     * addFakeAds must run first.
     */
    var numOfAds: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it outlives view recreation; setEventosList
        // reattaches it to each new RecyclerView.
        adapter = EventosAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Creo una fake list para mientras se cargan los datos
        binding.recyclerEventos.layoutManager = LinearLayoutManager(requireContext())
        //para los anuncios
        MobileAds.initialize(requireContext())

        // Nine nulls give nine placeholder rows until real data arrives.
        val fakeList = listOf(null,   null,null,null,null,null,null,null,null)
        binding.recyclerEventos.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerEventos.adapter = EventosAdapterFake(requireActivity(), fakeList)
        //Cuando tenga la lista de datos carga de verdad
        setupObservers()

    }


    private fun setupObservers() {

        // The event observer is registered inside the playlist observer, so each new playlist
        // emission first removes the previous event observer.
        playlistViewModel.listPlaylistsLiveData.observe(viewLifecycleOwner) { listaPlaylists ->
            viewModel.listEventosLiveData.removeObservers(viewLifecycleOwner)
            // Nesting means every events emission uses the latest playlist list captured by the
            // outer lambda.
            viewModel.listEventosLiveData.observe(viewLifecycleOwner) { listaEventos ->
                listaEventos.forEach { evento ->
                    val playlistId = playlistViewModel.isAsociada(evento.key)
                    // Only events that isAsociada maps to something other than "no" get playlist
                    // fields set.
                    if (playlistId != "no") {
                        evento.playlistId = playlistId

                        val listaPlaylistsCopy = listaPlaylists
                        val playlist = listaPlaylistsCopy.find { it.id == playlistId }
                        // If no playlist has that id, the name becomes the text "null".
                        evento.playlistName = playlist?.nombre.toString()
                    }
                }

                //Creo la lista mListItem con los datos recibidos y los anuncios fake
                mListItems = listaEventos.toMutableList()
                // Placeholders must be counted before ads are requested with that count.
                if (itsFreeFlavor()) {
                    addFakeAds()
                    addAdMobBannerAds()
                }

                setEventosList(mListItems)


            }
        }
    }

    private fun setEventosList(eventos: List<Any>) {
        binding.recyclerEventos.adapter = adapter
        adapter.setEventosList(eventos)
    }

    /**
     * Stores the event before navigating so the details screen can read the shared selection.
     */
    override fun onEventoClick(evento: Eventokt, position: Int) {

        viewModel.setEventoSelected(evento)
        val action = MainGraphDirections.actionToEventoDetails(evento)
        findNavController().navigate(action)
    }

    /**
     * Inserts a placeholder at index 3, then every fifth slot, leaving four items between
     * placeholders. With 7 events: insert at 3 (size 8), insert at 8 (size 9), then 13 > 9 stops,
     * so numOfAds is 2.
     */
    private fun addFakeAds() {

        var index = 3
        numOfAds = 0

        // The condition uses the growing size, so a placeholder can land at the very end of the
        // list.
        while (index <= mListItems.size) {
            mListItems.add(index, "fake anuncio")
            index += 5
            numOfAds++
        }
    }

    private fun addAdMobBannerAds() {
        val ac = AdClass()
        val builder: AdLoader.Builder = AdLoader.Builder(requireContext(), "ca-app-pub-0000000000000000/0000000000")
        // An ad arriving after the fragment is detached or its view destroyed is destroyed instead
        // of reaching the adapter.
        val adLoader = builder.forNativeAd { nativeAd ->
            if (!isAdded || view == null) nativeAd.destroy()
            else adapter.setAD(nativeAd)

        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("TAG", "Errorr al cargar la publi")
            }
        }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()

        // Requests as many native ads as placeholders were inserted.
        adLoader.loadAds(AdRequest.Builder().build(), numOfAds)
        ac.adLoader = adLoader
    }
}
