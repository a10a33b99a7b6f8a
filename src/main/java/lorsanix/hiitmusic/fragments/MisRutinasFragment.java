/*
 * Lists the signed-in user's routines, read from the Realtime Database path rutinas/<uid> ordered
 * by "position", in a reversed RecyclerView whose rows can be dragged to reorder. A community
 * button opens another screen once the terms have been accepted; it is shown according to a stored
 * remote-config flag and enabled by connectivity. onActivityCreated wires the views, adapter, drag
 * helper and layout manager, then loads the data unless MainActivity reports a navigation click.
 * cargarRutinas clears the list and refills it from a one-time read, and its callback acts only
 * while mIsAttached is true. mIsCreated, set in onResume, tells the parent pager the list can be
 * reloaded.
 */
package lorsanix.hiitmusic.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import lorsanix.hiitmusic.ComunidadActivity;
import lorsanix.hiitmusic.application.MainActivity;
import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.adapters.RutinasAdapter;
import lorsanix.hiitmusic.domain.model.Playlist;
import lorsanix.hiitmusic.model.RutinaNew;
import lorsanix.hiitmusic.utils.CustomLinearLayoutManager;
import lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper.OnStartDragListener;
import lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper.SimpleItemTouchHelperCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MisRutinasFragment extends Fragment implements OnStartDragListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public TextView tv_no_internet;
    public View tv_no_rutinas;
    /**
     * Set true in onResume and never reset here. ListaRutinasFragment checks it before calling
     * cargarRutinas.
     */
    public boolean mIsCreated;
    /**
     * Routines in display order, rebuilt by each cargarRutinas call and handed to the adapter.
     */
    private List<RutinaNew> list;
    private RutinasAdapter mAdapter;
    private RecyclerView recycler;
    private Playlist playlist;
    private ProgressBar spinner;
    private CustomLinearLayoutManager customLinearLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * True from onCreateView until onDetach. The Firebase callback in cargarRutinas ignores
     * results while it is false.
     */
    private boolean mIsAttached;
    private Button fab_comunidad;

    public MisRutinasFragment() {
        // Required empty public constructor
        mIsCreated = false;
        mIsAttached = false;
        playlist = new Playlist();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        Log.d("rutinasOrden", "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mis_rutinas, container, false);
        setHasOptionsMenu(true);

        Log.d("rutinasOrden", "onCreateView");
        mIsAttached = true;
        return view;
    }

    /**
     * Checks for the XML file Android keeps for a SharedPreferences name. For example, "Settings"
     * maps to <dataDir>/shared_prefs/Settings.xml.
     */
    public boolean preferenceFileExist(String prefFileName) {
        File f =
                new File(getActivity().getApplicationContext().getApplicationInfo().dataDir + "/shared_prefs/" +
                        prefFileName + ".xml");
        return f.exists();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d("rutinasOrden", "OnActivityCreated");

        // Views are found through the activity, so these ids must be present in the activity's
        // current layout.
        tv_no_internet = ((TextView) getActivity().findViewById(R.id.txv_nointernet_misrutinas));
        tv_no_rutinas = getActivity().findViewById(R.id.txv_norutinas);

        list = new ArrayList<>();
        recycler = (RecyclerView) getActivity().findViewById(R.id.recyclerRutinas);
        recycler.setHasFixedSize(true);
        fab_comunidad = getActivity().findViewById(R.id.fab_comunidad);


        final SharedPreferences compruebaRemoteConfig =
                getActivity().getSharedPreferences("FirebaseRemoteConfig", 0);
        // A missing flag counts as enabled.
        final Boolean comunidadHabilitado =
                compruebaRemoteConfig.getBoolean("comunidad_habilitado", true);


        // The community button is set up only for a signed-in user. With no user it keeps its
        // layout state and gets no click handler.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            checkConexion();
            if (!comunidadHabilitado) {
                fab_comunidad.setVisibility(View.GONE);
            } else {
                fab_comunidad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        final SharedPreferences rulesSP =
                                getActivity().getSharedPreferences("Rules", 0);
                        final boolean rulesAceptadas = rulesSP.getBoolean("aceptadas", false);

                        // When the rules have not been accepted (an absent key counts as false),
                        // the terms dialog shows instead of opening the community screen.
                        if (rulesAceptadas) {
                            final Intent comunidadIntent =
                                    new Intent(getActivity(), ComunidadActivity.class);
                            getActivity().startActivity(comunidadIntent);
                        } else {
                            alertDialogRules();
                        }
                    }
                });
            }
        }

        mAdapter = new RutinasAdapter(getContext(), this.list, this, this);


        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Any insert scrolls to the last index, which the reversed layout below places at
                // the top of the screen.
                recycler.smoothScrollToPosition(list.size() - 1);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
            }

        });

        recycler.setAdapter(mAdapter);
        // Must follow the adapter's creation, because the touch callback is built from mAdapter.
        cargarDragAndDrop();
        SharedPreferences sharedPrefPrimeraVez =
                getActivity().getSharedPreferences("primeraVez", Context.MODE_PRIVATE);


        customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        // The reversed layout draws position 0 at the bottom and the highest index at the top.
        customLinearLayoutManager.setReverseLayout(true);
        customLinearLayoutManager.setStackFromEnd(true);

        recycler.setLayoutManager(customLinearLayoutManager);

        spinner = (ProgressBar) getActivity().findViewById(R.id.progressBarRutinas);

        // When MainActivity reports a navigation click, the first load is skipped and left to a
        // later cargarRutinas call, such as the refresh from the parent pager.
        if (!((MainActivity) getActivity()).mNavigationItemClicked) {
            cargarRutinas();
        }

    }

    /**
     * Shows the terms with a checkbox layout and a single Accept button. Cancelling does nothing,
     * so the dialog appears again on the next button click.
     */
    private void alertDialogRules() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), ((MyApp) getActivity().getApplication()).
            getTemaDialog());
        builder.setTitle("Terms of Service");


        View checkBoxView =  LayoutInflater.from(getActivity()).inflate(R.layout.checkbox_rules, null);

        builder.setView(checkBoxView);


        builder.setPositiveButton("Accept.", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {

                final SharedPreferences rulesSP =
                        getActivity().getSharedPreferences("Rules", 0);
                final SharedPreferences.Editor editorRules = rulesSP.edit();
                // apply writes in the background but updates the in-memory value at once, so the
                // next click skips the dialog.
                editorRules.putBoolean("aceptadas", true);
                editorRules.apply();


                final Intent intent = new Intent(getActivity(), ComunidadActivity.class);
                getActivity().startActivity(intent);

            }
        });


        AlertDialog dialog = builder.create();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(final DialogInterface dialog) {


            }
        });


        dialog.show();
    }

    /**
     * Called when the Fragment is no longer attached to its activity. This
     * is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        mIsAttached = false;
        super.onDetach();
    }

    public void cargarRutinas() {
        // The size before clearing decides later whether to scroll to a newly added routine.
        int oldListSize = list.size();
        // The list is emptied at once, but the adapter is notified only in the callback, after the
        // read returns.
        list.clear();
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();


        if (user != null) {
            final FirebaseDatabase database = FirebaseDatabase.getInstance();
            final DatabaseReference myRef = database.getReference();
            final Query query = myRef.child("rutinas").child(user.getUid()).orderByChild("position");
            // keepSynced keeps this query's data cached and updated locally, so the read can be
            // answered from the local copy.
            query.keepSynced(true);

            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    // Results that arrive after onDetach are dropped, which leaves the list empty.
                    if (mIsAttached) {
                        int posicionAntiguaMasGrande = 0;
                        // With no routines stored, the adapter redraws the empty list and the
                        // no-routines text shows.
                        if (!dataSnapshot.exists()) {
                            mAdapter.notifyDataSetChanged();
                            tv_no_rutinas.setVisibility(View.VISIBLE);
                            spinner.setVisibility(View.GONE);
                        } else {
                            int posicion = 0;
                            for (final DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                                try {
                                    final RutinaNew r = dataSnapshot1.getValue(RutinaNew.class);



                                    // The database key becomes the id. A child that maps to null
                                    // or fails to convert throws here and is skipped by the catch.
                                    r.setId(dataSnapshot1.getKey());

                                    // Renumbers in query order: three children receive 0, 1 and 2,
                                    // whatever values they held before.
                                    r.changePosition(posicion);
                                    posicion++;
                                    list.add(r);
                                    tv_no_rutinas.setVisibility(View.GONE);
                                    spinner.setVisibility(View.GONE);
                                    r.inicializarTotalRepeticionesCiclo();

                                    // Keeps the largest getPosition() seen, which is handed to
                                    // MyApp as the position for a new playlist.
                                    if (posicionAntiguaMasGrande < r.getPosition()) {
                                        posicionAntiguaMasGrande = r.getPosition();
                                    }

                                } catch (final Exception e) {
                                    // A failing child is logged to Crashlytics with the user's
                                    // uid. Because posicion is not advanced, the numbering of the
                                    // remaining children stays gapless.
                                    final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

                                    final String crashlog = "el usuario:" + user.getUid()
                                            + " tiene rutina corrupta (sin id)";

                                    FirebaseCrashlytics.getInstance().log(crashlog);
                                }

                            }

                            mAdapter.notifyDataSetChanged();
                            // Scrolls only when the reload added items. Going from 3 to 4 routines
                            // scrolls to index 3, the top row.
                            if (list.size() > oldListSize) {
                                recycler.smoothScrollToPosition(list.size() - 1);
                            }

                            ((MyApp) getActivity().getApplication()).setPositionForNewPlaylist(posicionAntiguaMasGrande);
                            tv_no_internet.setVisibility(View.GONE);
                            checkRecyclerEmpty();
                            spinner.setVisibility(View.GONE);
                        }
                    }
                }


                @Override
                public void onCancelled(final DatabaseError databaseError) {
                    Log.w("Hello", "Failed to read value.",
                            databaseError.toException());

                }
            });
        } else {
            //con conexion/sin conexion
            tv_no_internet.setVisibility(View.VISIBLE);
            // With no signed-in user, the no-internet text is shown instead of any list.
            tv_no_rutinas.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads only once onActivityCreated has created the adapter; earlier calls do nothing.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            cargarRutinas();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the fragment ready for ListaRutinasFragment's refresh.
        mIsCreated = true;

        checkConexion();
        spinner.setVisibility(View.GONE);

    }

    public void checkConexion() {
        // fab_comunidad is null until onActivityCreated. After that, the button is enabled only
        // while MyApp.compruebaConexion reports true.
        if (fab_comunidad != null)
            if (((MyApp) getActivity().getApplication()).compruebaConexion()) {
                fab_comunidad.setEnabled(true);
            } else {
                fab_comunidad.setEnabled(false);
            }
    }

    public void checkRecyclerEmpty() {
        // Goes by the adapter's count, so it reflects whatever the adapter reports.
        if (mAdapter.getItemCount() == 0) {
            tv_no_rutinas.setVisibility(View.VISIBLE);
        } else {
            tv_no_rutinas.setVisibility(View.GONE);
        }
    }

    public void cargarDragAndDrop() {
        final ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recycler);

    }

    @Override
    public void onStartDrag(final RecyclerView.ViewHolder viewHolder) {
        // Starts a drag for the touched row using the helper attached in cargarDragAndDrop, so
        // that method must have run first.
        mItemTouchHelper.startDrag(viewHolder);
    }

    public void actualizarPosiciones() {
        // Calls updatePosition on each routine in the list's current order.
        for (int i = 0; i < list.size(); i++) {

            list.get(i).updatePosition();
        }
    }

    /**
     * spinner is assigned in onActivityCreated, so this needs that step to have run.
     */
    public void mostrarCargando(boolean mostrar) {
        if (mostrar) {
            spinner.setVisibility(View.VISIBLE);
        } else {
            spinner.setVisibility(View.GONE);
        }
    }

}
