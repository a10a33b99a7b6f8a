/*
 * Shows the events stored under the Realtime Database node "eventos". The current user's favourite
 * events come first, the events they finished are flagged, and ad views are placed at regular
 * intervals. Loading starts once the fragment is both started and visible to the user, and it runs
 * once until the view is destroyed. Two per-user reads fill the shared lists of favourite keys and
 * finished keys, which the events listener checks on each delivery. When either read arrives, it
 * asks the events query for one extra delivery. Until the events arrive, five blank Evento rows
 * fill the adapter.
 */
package lorsanix.hiitmusic.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.adapters.EventosAdapter;
import lorsanix.hiitmusic.model.Evento;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventosFragment extends Fragment {

    /**
     * Rebuilt together with listEventos in inicializarItemsVacios, so the adapter always wraps the
     * list that the events listener fills.
     */
    EventosAdapter adapterEventosFiltro;
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds both Evento and NativeExpressAdView items, which is why it is typed as Object.
     */
    List<Object> listEventos = new ArrayList<>();
    private RecyclerView recyclerEventos;
    public FirebaseUser user;
    private Context mContext;
    private Boolean mostrarPublicidad;
    /**
     * Each flag lets its per-user listener act on only its first delivery after the flag is reset.
     * Later remote changes are ignored until the method runs again.
     */
    private Boolean chivFinalizados = false, chivFavoritos = false;
    /**
     * isStarted, isVisible and hasloadedonce together make loadFragment run only when started and
     * visible, and only once per view.
     */
    private Boolean isStarted = false;
    private Boolean isVisible = false;
    private Boolean hasloadedonce = false;
    private Query queryEventos;
    /**
     * Kept so that it can be removed in onDestroyView, and reused for one-shot re-reads when the
     * per-user lists arrive.
     */
    private ValueEventListener listenerEventos;
    /**
     * Event key mapped to the number of finished entries. Entries persist across calls, because
     * the map is never cleared.
     */
    HashMap<String, Long> mapVeces = new HashMap<>();
    public TextView tv_no_internet;
    /**
     * Keys of the finished events, ordered from most to least often finished.
     */
    List<String> eventosFinalizados = new ArrayList<>( );
    List<String> eventosFavoritos = new ArrayList<>( );

    /**
     * Places one ad after every four items, at indices 4, 9, 14 and so on.
     */
    private int spaceBetweenAds = 4;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // change visible
        this.isVisible = isVisibleToUser;

        // The hint may arrive before or after onStart, so both callbacks check the same three
        // conditions.
        if(isStarted && isVisible && !hasloadedonce)
            loadFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_menu_online, container, false);
        setHasOptionsMenu(true);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The views are looked up in the activity's hierarchy, not in the view inflated here, so
        // these ids must be present there by this point.
        tv_no_internet = getActivity().findViewById(R.id.txv_nointernet_online);
        recyclerEventos = getActivity().findViewById(R.id.recyclerEventos);
        user = FirebaseAuth.getInstance().getCurrentUser();

        mostrarPublicidad = true;

        // Without a signed-in user, the recycler gets no adapter here, and loadFragment only shows
        // the no-internet text.
        if(user != null)
            inicializarItemsVacios();

        super.onCreate(savedInstanceState);

    }

    private void loadFragment(){
        Log.wtf("hasloadedOnce=", "loadFragment");
        // Set first, so that a second lifecycle callback arriving during this call does not load
        // again.
        hasloadedonce = true;
        recyclerEventos.setHasFixedSize(true);
        recyclerEventos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                return false;
            }
        });


        if (FirebaseAuth.getInstance().getCurrentUser() != null) {

            // Creates a fresh list and adapter before the listeners attach, so that their later
            // notifyDataSetChanged calls reach the adapter bound to the current list.
            inicializarItemsVacios();
            cargarEventos();
            tv_no_internet.setVisibility(View.GONE);

            linearLayoutManager = new LinearLayoutManager(mContext);
        } else
            tv_no_internet.setVisibility(View.VISIBLE);
    }

    /**
     * Reads interacciones/finalizados/porusuario/<uid>. Each child is an event key, and its child
     * count is the number of times that event was finished. Children with no entries are skipped.
     * A signed-in user is required, because getUid is called on the current user.
     */
    public void EventosFinalizadosporelUsuario() {

        chivFinalizados = false;
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        FirebaseDatabase.getInstance().getReference("interacciones").child("finalizados").child("porusuario").
                child(user.getUid()).
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (chivFinalizados == false) {
                            for (DataSnapshot eventoSnapshot: dataSnapshot.getChildren()) {

                                // getChildrenCount returns a primitive long, so this boxed value
                                // is never null.
                                Long vecescompletadas = eventoSnapshot.getChildrenCount();
                                if (vecescompletadas != null && vecescompletadas != 0){

                                    mapVeces.put(eventoSnapshot.getKey(), vecescompletadas);
                                }
                            }

                            eventosFinalizados = new ArrayList<>();
                            // For example, the counts {a:3, b:1, c:5} become [c, a, b].
                            eventosFinalizados = sortByValue(mapVeces);
                            chivFinalizados = true;
                            // Attaches the long-lived events listener once more as a single-value
                            // listener, which makes it rebuild the list with the new keys. This
                            // only happens once the events query has been attached.
                            if (listenerEventos != null) queryEventos.addListenerForSingleValueEvent(listenerEventos);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Reads the keys under interacciones/favoritos/porusuario/<uid> as the user's favourite event
     * keys. A signed-in user is required.
     */
    public void EventosFavoritosDelUsuario() {

        chivFavoritos = false;
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        FirebaseDatabase.getInstance().getReference("interacciones").child("favoritos").child("porusuario").
                child(user.getUid()).
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (chivFavoritos == false) {

                            eventosFavoritos = new ArrayList<>();

                            for (DataSnapshot eventoSnapshot: dataSnapshot.getChildren()) {

                                    eventosFavoritos.add(eventoSnapshot.getKey());

                            }
                            if (listenerEventos != null) queryEventos.addListenerForSingleValueEvent(listenerEventos);
                        }

                        // Set outside the check, so every delivery after the first one is ignored.
                        chivFavoritos = true;
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Returns the map's keys ordered by descending value. Collections.sort is stable, so tied keys
     * keep the map's iteration order. An empty map gives an empty list.
     */
    private List<String> sortByValue(final Map<String, Long> map){

        List<String> lista = new ArrayList<>();

        List<Map.Entry<String, Long>> list = new LinkedList(map.entrySet());
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                // Comparing o2 with o1 reverses the natural order, which gives the descending
                // sort.
                return ((((Map.Entry<String, Long>) o2).getValue()).compareTo(((Map.Entry<String, Long>) o1).getValue()));
            }
        });

        for (Iterator<Map.Entry<String, Long>> it = list.iterator(); it.hasNext(); ) {
            Map.Entry<String, Long> entry = it.next();
            lista.add(entry.getKey()+"");
        }
        return lista;

    }

    /**
     * Formats a duration in seconds as mm:ss. For example, 125 gives 125/60 = 2 minutes and 125 -
     * 120 = 5 seconds, which is "02:05". Values from 6000 seconds (100 minutes) upward show as
     * "+99:99".
     */
    public String FormatearTiempo(int duracion) {
        String minutos; String segundos; String encoded;
        if (duracion >= 6000){
            encoded = "+99:99";
        } else {
            minutos = new DecimalFormat("00").format(duracion/60);
            segundos = new DecimalFormat("00").format(duracion - ((duracion/60)*60));
            encoded = minutos+":"+segundos;
        }
        return encoded;
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when none does. API 21 and
     * later use getAllNetworks, while older versions use getAllNetworkInfo.
     */
    public boolean compruebaConexion() {
        //Comprobamos la conexion a internet
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 21) {
            Network[] networks = connectivity.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connectivity.getNetworkInfo(mNetwork);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }
        else {
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void cargarEventos() {

        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // These two reads run at the same time as the events read, so the first events delivery
        // may see empty or stale favourite and finished lists; each read, when it arrives, has
        // the events listed again.
        EventosFinalizadosporelUsuario();
        EventosFavoritosDelUsuario();
        // These lists are captured by the listener and cleared on every delivery, so each snapshot
        // rebuilds them from scratch.
        final List<Evento> listEventosFavoritos = new ArrayList<>();
        final List<Evento> listEventosNoFavoritos = new ArrayList<>();

        if (user != null) {
            Query query = FirebaseDatabase.getInstance().getReference( ).child("eventos");
            // Keeps the local cache of "eventos" up to date, so that later reads can be served
            // from it.
            query.keepSynced(true);
            queryEventos = query;
            // addValueEventListener returns the listener it was given, so it is stored for removal
            // and for the one-shot re-reads.
            listenerEventos = query.addValueEventListener(new ValueEventListener( ) {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    if (dataSnapshot.exists( )) {

                        // Clearing also drops the placeholders and any ads inserted earlier,
                        // because the adapter shares this list.
                        listEventos.clear( );
                        listEventosFavoritos.clear();
                        listEventosNoFavoritos.clear();
                        for (DataSnapshot eventoSnapshot: dataSnapshot.getChildren()) {

                            // An event that cannot be mapped to Evento is skipped without any
                            // message.
                            try {

                                Evento evento = eventoSnapshot.getValue(Evento.class);
                                evento.setKey(eventoSnapshot.getKey());
                                boolean disponible = evento.isDisponible();

                                if (disponible){
                                    if (eventosFavoritos != null){
                                        if (eventosFavoritos.contains(evento.getKey()))   {
                                            evento.setChivEventoFavorito(true);
                                            listEventosFavoritos.add(evento);
                                        } else {
                                            listEventosNoFavoritos.add(evento);
                                        } }
                                    if (eventosFinalizados != null){
                                        // Every available event gets its completion flag set,
                                        // whether or not it is a favourite.
                                        evento.setChivEventoCompletado(eventosFinalizados.contains(evento.getKey()));
                                    }


                                }

                            } catch (Exception e) {
                            }

                        }

                        // Favourites come first, then the others, each group in snapshot order.
                        for(int i = 0; i < listEventosFavoritos.size(); i++){
                            listEventos.add(listEventosFavoritos.get(i));

                        }

                        for(int i = 0; i < listEventosNoFavoritos.size(); i++){
                            listEventos.add(listEventosNoFavoritos.get(i));

                        }

                        // mostrarPublicidad is set to true in onActivityCreated, so ads are
                        // inserted after each rebuild.
                        if (mostrarPublicidad)
                            addNativeExpressAds();

                        adapterEventosFiltro.notifyDataSetChanged();

                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                    // Failed to read value
                    Log.w("Hello", "Failed to read value.", error.toException());
                }
            });

        }
    }

    @Override
    public void onStart() {
        // Repeats the check from setUserVisibleHint, so loading happens whichever of the two
        // callbacks comes last.
        Log.d("MENUONLINE", "onStart");
        super.onStart();
        isStarted = true;
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            tv_no_internet.setVisibility(View.GONE);
            if(isVisible && isStarted && !hasloadedonce)
                loadFragment();
        } else
            tv_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {

        Log.d("MENUONLINE", "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {

        Log.d("MENUONLINE", "onStop");
        super.onStop();

    }

    @Override
    public void onDestroyView() {

        // Stops events deliveries into an adapter whose views are going away. Resetting
        // hasloadedonce lets the next view load again.
        if (queryEventos != null && listenerEventos != null)
            queryEventos.removeEventListener(listenerEventos);
        queryEventos = null;
        listenerEventos = null;
        isStarted = false;
        hasloadedonce = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        super.onResume();



    }

    /**
     * Creates a new list and adapter each time it is called, then binds them to the recycler.
     */
    private void inicializarItemsVacios(){

        listEventos = new ArrayList<>();
        adapterEventosFiltro = new EventosAdapter(listEventos, mContext, spaceBetweenAds);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerEventos.setLayoutManager(linearLayoutManager);
        recyclerEventos.setAdapter(adapterEventosFiltro);

        // Placeholder items shown until the real events are loaded
        for(int i = 0; i < 5; i++){
            Evento evento = new Evento();
            listEventos.add(i, evento);

        }

    }

    /** Adds Native Express ads to the items list. */
    private void addNativeExpressAds() {

        // Loop through the items array and place a new Native Express ad in every ith position in
        // the items List.
        for (int i = spaceBetweenAds; i <= listEventos.size(); i += spaceBetweenAds + 1) {
            // The loop bound is checked against the growing size. For example, with 10 events, an
            // ad goes at index 4 (size 11), then at 9 (size 12), and 14 exceeds 12, so the loop
            // stops.
            final NativeExpressAdView adView = new NativeExpressAdView(mContext);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adView.setAdSize(AdSize.LARGE_BANNER);
            listEventos.add(i, adView);
        }

        // Only start loading ads after a layout pass has happened.
        recyclerEventos.post(new Runnable() {
            @Override
            public void run() {
                // Starts the chain at the first ad slot.
                loadNativeExpressAd(spaceBetweenAds);
            }
        });
    }

    /**
     * Loads the ads one at a time. Whether an ad loads or fails, the chain moves on by
     * spaceBetweenAds + 1 (5) to the next ad slot, and it stops once the index is past the end of
     * the list. If the list has changed so that the slot no longer holds an ad, a
     * ClassCastException is thrown.
     */
    private void loadNativeExpressAd(final int index) {
        if (index >= listEventos.size()) {
            return;
        }

        Object item = listEventos.get(index);
        if (!(item instanceof NativeExpressAdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a Native"
                    + " Express ad.");
        }

        final NativeExpressAdView adView = (NativeExpressAdView) item;

        // Set an AdListener on the NativeExpressAdView to wait for the previous Native Express ad
        // to finish loading before loading the next ad in the items list.

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous Native Express ad loaded successfully, call this method again to
                // load the next Native Express ad in the items list.
                loadNativeExpressAd(index + spaceBetweenAds + 1);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous Native Express ad failed to load. Call this method again to load
                // the next Native Express ad in the items list.
                Log.e("AdmobMainActivity", "The previous Native Express ad failed to load. Attempting to"
                        + " load the next Native Express ad in the items list.");
                loadNativeExpressAd(index + spaceBetweenAds + 1);
            }
        });

        // Load the Native Express ad.
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build());

    }
}
