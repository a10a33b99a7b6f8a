/*
 * Shows only the events that the current user marked as favourite. The user's favourite keys are
 * read into favtags, and an events listener on "eventos" keeps the available events whose key is
 * in that set. When the favourites arrive, the events listener is detached and attached again, so
 * the list is rebuilt against the new keys. The number of favourites shown is saved in the
 * "favoritos" preferences, and it sizes the blank placeholder rows the next time. Loading waits
 * until the fragment is started and visible, and onPause and onStop detach the listeners.
 */
package lorsanix.hiitmusic.fragments;

import android.content.Context;
import android.content.SharedPreferences;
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

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.adapters.EventosAdapter;
import lorsanix.hiitmusic.model.Categoria;
import lorsanix.hiitmusic.model.Evento;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FavoritosFragment extends Fragment {

    public TextView tv_no_internet;

    private RecyclerView recyclerEventos;
    /**
     * Created once from sharedFavs in onActivityCreated. It is used to save the favourite count
     * after each events delivery.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedFavs;
    EventosAdapter adapterEventosFiltro;
    private Query dbEventos;
    private Query dbCategorias, dbCategoriasFav;
    LinearLayoutManager linearLayoutManager;

    /**
     * mListener is the events listener, and it is reused for the re-reads triggered by favourite
     * changes.
     */
    private ValueEventListener mListener, tagListener;


    /**
     * Filled only by cargarTags, which keeps the categories marked available.
     */
    public ArrayList <Categoria> alltags = new ArrayList<Categoria>();
    /**
     * The same set instance is returned by descargarKeysFavoritos, handed to cargarEventos, and
     * cleared and refilled in place. This way the events listener sees the latest keys on each
     * delivery.
     */
    public HashSet<String> favtags = new HashSet<String>();

    List<Object> listEventos = new ArrayList<>();
    List<Evento> listEventosFAV = new ArrayList<>();
    private Boolean isStarted = false;
    private Boolean isVisible = false;
    private Boolean hasloadedonce = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisible = isVisibleToUser;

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


        View view = inflater.inflate(R.layout.fragment_menu_favorito, container, false);
        setHasOptionsMenu(true);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        tv_no_internet = getActivity().findViewById(R.id.txv_nointernet_online);
        // Looked up in the activity's view hierarchy, so these ids must be present there by this
        // point.
        recyclerEventos = getActivity().findViewById(R.id.recyclerEventosFavoritos);

        sharedFavs = getActivity().getSharedPreferences("favoritos",Context.MODE_PRIVATE);
        editor = sharedFavs.edit();

        // This must follow the sharedFavs assignment, because inicializarItemsVacios reads numFavs
        // from it.
        inicializarItemsVacios();

        super.onCreate(savedInstanceState);

    }

    private void loadFragment(){

        Log.wtf("hasloadedOnce=", "loadFragment");
        // Set first, so a second lifecycle callback does not start another load.
        hasloadedonce = true;
        recyclerEventos.setHasFixedSize(true);
        recyclerEventos.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event)
            {

                return false;
            }
        });


        if (FirebaseAuth.getInstance().getCurrentUser() != null) {

            inicializarItemsVacios();
            // The key set is returned before its listener has filled it, so the first events
            // delivery may find no matches; results show once the favourites listener delivers
            // and the events listener is attached again.
            cargarEventos(descargarKeysFavoritos());
            tv_no_internet.setVisibility(View.GONE);
        } else
            tv_no_internet.setVisibility(View.VISIBLE);



        linearLayoutManager = new LinearLayoutManager(getContext());
    }

    /**
     * Converts seconds to mm:ss. For example, 59 gives "00:59" and 3600 gives "60:00". Anything
     * from 6000 upward shows as "+99:99".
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
     * Returns true if any network reports CONNECTED. The fragment must be attached, because
     * getActivity is used.
     */
    public boolean compruebaConexion() {
        //Comprobamos la conexion a internet
        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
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

    /**
     * Reads "categorias" and keeps the available categories in alltags. Every delivery then runs
     * the favourite-key read and the events load again.
     */
    public void cargarTags(){

        dbCategorias = FirebaseDatabase.getInstance().getReference( ).child("categorias");
        new FirebaseRecyclerOptions.Builder<Categoria>()
                .setQuery(dbCategorias, Categoria.class)
                .build();

        // tagListener is shared with descargarKeysFavoritos, so whichever runs last decides which
        // listener is removed on pause and stop.
        tagListener = dbCategorias.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                alltags.clear();
                for (DataSnapshot tagSnapshot: dataSnapshot.getChildren()) {
                    try {
                        Categoria tag = tagSnapshot.getValue(Categoria.class);
                        if (tag.getDisponible())
                            alltags.add(tag);
                    } catch (Throwable t) {

                    }
                }

                String[] alltagsCB = new String[alltags.size()];
                for (int i = 0; i < alltags.size(); i++){
                    alltagsCB[i] = alltags.get(i).getNombre();
                }

                cargarEventos(descargarKeysFavoritos());

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * keysrepetidas is read on every delivery, not copied, so keys added to it later change later
     * results.
     */
    private void cargarEventos(final HashSet<String> keysrepetidas) {

        dbEventos = FirebaseDatabase.getInstance().getReference().child("eventos");
        mListener = dbEventos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listEventos.clear();

                for (DataSnapshot ejerSnapshot: dataSnapshot.getChildren()) {

                    // Only events whose key is among the user's favourites are mapped. An event
                    // that fails to map is skipped.
                    if (keysrepetidas.contains(ejerSnapshot.getKey())){

                        try {

                            Evento rutina = ejerSnapshot.getValue(Evento.class);
                            boolean disponible = rutina.isDisponible();

                            if (disponible){

                                rutina.setKey(ejerSnapshot.getKey());
                                rutina.setContext(getActivity());
                                listEventos.add(rutina);
                            }

                        } catch (Throwable t) {
                        }
                    }
                }

                // Saves the count synchronously, so that the next call to inicializarItemsVacios
                // shows that many placeholder rows.
                editor.putInt("numFavs",listEventos.size());
                editor.commit();
                adapterEventosFiltro.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
    /**
     * Attaches a listener on interacciones/favoritos/porusuario/<uid> and returns favtags right
     * away, before that listener has filled it. A signed-in user is required.
     */
    private HashSet<String> descargarKeysFavoritos(){

        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        dbCategoriasFav = FirebaseDatabase.getInstance().getReference().child("interacciones").child("favoritos").child("porusuario").child(user.getUid());
        tagListener = dbCategoriasFav.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                favtags.clear();
                for (DataSnapshot tagSnapshot: dataSnapshot.getChildren()) {
                    try {
                        String key  = tagSnapshot.getKey();
                        favtags.add(key);

                    } catch (Throwable t) {

                    }
                }

                // Removing and re-adding the events listener makes it deliver the current snapshot
                // again, now filtered by the new keys. This is skipped until the events listener
                // exists.
                if (mListener != null && dbEventos != null) {
                    dbEventos.removeEventListener(mListener);
                    dbEventos.addValueEventListener(mListener);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        return favtags;
    }


    @Override
    public void onStart() {
        Log.d("MENUONLINE", "onStart");
        super.onStart();

        isStarted = true;

        // The first time the fragment is started and visible, it loads in full. On later starts,
        // once listeners from an earlier load exist, both branches attach the favourite and events
        // listeners again, since onPause and onStop removed them.
        if(isVisible && isStarted && !hasloadedonce)
            loadFragment();

        else if (tagListener != null && dbCategorias != null) {
            Log.d("MENUONLINE", "cargarTags - onStart");
            cargarEventos(descargarKeysFavoritos());
        } else if (mListener != null && dbEventos != null) {
            cargarEventos(descargarKeysFavoritos());
            Log.d("MENUONLINE", "cargarTags - onStart");
        }

    }

    @Override
    public void onPause() {

        Log.d("MENUONLINE", "onPause");
        // Removes tagListener from the categories reference. onStop removes it from the favourites
        // reference instead.
        if (tagListener != null && dbCategorias != null) {
            dbCategorias.removeEventListener(tagListener);
            Log.d("MENUONLINE", "removeListener tags - onPause");
        }

        if (mListener != null && dbEventos != null) {
            dbEventos.removeEventListener(mListener);
            Log.d("MENUONLINE", "removeListener eventos - onPause");
        }

        super.onPause();
    }

    @Override
    public void onStop() {

        Log.d("MENUONLINE", "onStop");
        if (tagListener != null && dbCategoriasFav != null) {
            dbCategoriasFav.removeEventListener(tagListener);
            Log.d("MENUONLINE", "removeListener tags - onStop");
        }

        if (mListener != null && dbEventos != null) {
            dbEventos.removeEventListener(mListener);
            Log.d("MENUONLINE", "removeListener eventos - onStop");
        }

        super.onStop();

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Sizes the placeholders from the count saved by the last events delivery. The default is 0,
     * so the first run shows no placeholders.
     */
    private void inicializarItemsVacios(){

        sharedFavs.edit();
        int numFavs = sharedFavs.getInt("numFavs", 0);


        Evento evento = new Evento();
        listEventosFAV.add(evento);
        listEventos = new ArrayList<>();
        // Passes 1000 where EventosFragment passes its ad spacing, and no ads are ever inserted
        // into this list.
        adapterEventosFiltro = new EventosAdapter(listEventos, getActivity(), 1000);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerEventos.setLayoutManager(linearLayoutManager);
        recyclerEventos.setAdapter(adapterEventosFiltro);

        // Placeholder items, one per favourite counted last time
        for(int i = 0; i < numFavs; i++){
            Evento evento2 = new Evento();
            listEventos.add(i, evento2);

        }

    }


}
