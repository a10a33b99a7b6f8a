/*
 * Lets a signed-in user browse, create, rename, delete and pick playlists stored under
 * playlists/<uid> in the Firebase Realtime Database. onCreate reads the launching playlist id and
 * name, wires the three buttons, and cargarPlaylists binds a live FirebaseRecyclerAdapter to that
 * node. id_playlist is the shared state: row long-clicks, creation and deletion set it through
 * actualizarPlaylistSeleccionada, and rename and delete act on it. Leaving by a row click, or by
 * back after a change, sets RESULT_OK and hands the id to Playlist.cargarPlaylist. The selection
 * is also kept in the PlaylistSeleccionada shared preferences.
 */
package lorsanix.hiitmusic.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.adapters.PlaylistHolder;
import lorsanix.hiitmusic.domain.model.Song;
import lorsanix.hiitmusic.domain.model.Playlist;

import java.util.HashMap;

public class PlaylistActivity extends AppCompatActivity {

    private FloatingActionButton fab_nuevoPlaylist;
    private RecyclerView recyclerPlaylists;
    private ProgressBar spinner;
    private ImageButton deletePlaylist;
    private ImageButton editPlaylist;
    /**
     * The playlist that rename and delete act on; the id "0" dims both buttons and both handlers
     * refuse to act on it.
     */
    private String id_playlist;
    /**
     * The id passed in by the launching intent, kept so onBackPressed can tell whether the
     * selection moved.
     */
    private String id_inicial;
    private Boolean actualizarAlSalir = false;
    /**
     * Stays null when no user is signed in, because cargarPlaylists builds it only then.
     */
    private FirebaseRecyclerAdapter<Playlist, PlaylistHolder> mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * txt_playlist follows renames made on this screen, while txt_playlist_inicial keeps the name
     * the intent passed in, for comparison in onBackPressed.
     */
    private String txt_playlist, txt_playlist_inicial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // uses the dialog theme the application returns.
        setTheme(((MyApp) getApplication()).getTemaDialog());

        setContentView(R.layout.playlist_sidebar_view);
        // Views must be found before the extras are handled, because
        // actualizarPlaylistSeleccionada changes the buttons' alpha.
        inicializarViews();

        // Without extras, id_playlist and both initial values stay null.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            txt_playlist_inicial = extras.getString("playlistText");
            txt_playlist = extras.getString("playlistText");
            id_playlist = extras.getString("id");
            id_inicial = id_playlist;

            // Sets the button alpha for the starting playlist, for example 0.45 when the id is
            // "0".
            actualizarPlaylistSeleccionada(id_playlist);

        }

        fab_nuevoPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int limitePlaylistsFREE = ((MyApp) getApplicationContext()).getLimitePlaylistsFREE();
                ((MyApp) getApplicationContext()).getLimitePlaylistsPRO();

                // The count covers every child under the user's node, including a hidden skips
                // row; with a limit of 3, a skips node plus two playlists gives 3 and opens the
                // upgrade screen instead.
                int cant = mAdapter.getItemCount();
                if (cant < limitePlaylistsFREE)
                    newPlaylistFB();
                else {
                    // no puede crear un nuevo playlist
                    alertBuyPro();
                }
            }
        });

        deletePlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePlaylist();
            }
        });

        editPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renamePlaylist();
            }
        });

        // Runs after the listeners are set; the FAB listener uses mAdapter, which exists only once
        // this has run with a signed-in user.
        cargarPlaylists();

    }


    private void inicializarViews() {
        fab_nuevoPlaylist = findViewById(R.id.fab_nuevoPlaylist);
        recyclerPlaylists = findViewById(R.id.recyclerPlaylists);
        spinner = findViewById(R.id.progressBarPlaylists);
        deletePlaylist = findViewById(R.id.btn_eliminar_playlist);
        editPlaylist = findViewById(R.id.btn_editar_playlist);

    }

    private void renamePlaylist() {
        // The "0" playlist is never renamed; the dialog appears only for other ids.
        if (!id_playlist.equals("0")) {

            final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(this, ((MyApp) getApplicationContext()).getTemaDialog());
                dialog.setTitle(R.string.alertRenamePlaylist);

                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogLayout = inflater.inflate(R.layout.edittext_naranja_hiit, null);

                // The inflated layout's root is the EditText itself, so it is cast and used
                // directly as the dialog view.
                final EditText input = (EditText) dialogLayout;
                dialog.setView(input);

                dialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Empty input writes nothing, but the list is still refreshed below.
                        if (!input.getText().toString().equals(""))

                        {
                            // Only the nombre child is overwritten, so the playlist's other data
                            // under that id is kept.
                            FirebaseDatabase.getInstance().getReference().child("playlists").child(user.getUid())
                                    .child(id_playlist).child("nombre")
                                    .setValue(input.getText().toString());

                            // Updating txt_playlist lets onBackPressed see the rename and reload
                            // the playlist.
                            txt_playlist = input.getText().toString();

                            // This is the same file and key that SharedPref.PLNAME uses, so the
                            // stored selected name follows the rename.
                            SharedPreferences.Editor editor2 = getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE).edit();
                            editor2.putString("nombre", input.getText().toString());
                            editor2.commit();

                            actualizarPlaylistSeleccionada(id_playlist);

                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

                dialog.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });

                final AlertDialog alertDialog = dialog.create();
                // Keeps the keyboard open as soon as the dialog appears.
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                alertDialog.show();

            }
        }

    }

    /**
     * Opens AlertBuyPro with "Playlists" as its origin extra.
     */
    public void alertBuyPro() {
        Intent intent = new Intent(this, AlertBuyPro.class);
        intent.putExtra("origen", "Playlists");
        startActivity(intent);
    }

    /**
     * Binds the recycler to a live query on playlists/<uid>; with no signed-in user it only hides
     * the create button and leaves mAdapter null.
     */
    private void cargarPlaylists() {
        recyclerPlaylists.setHasFixedSize(true);
        layoutManager = new CustomLinearLayoutManager(this);
        recyclerPlaylists.setLayoutManager(layoutManager);

        FirebaseUser fuser = FirebaseAuth.getInstance().getCurrentUser();
        if (fuser != null)

        {
            DatabaseReference keyRef = FirebaseDatabase.getInstance().getReference().child("playlists").child(fuser.getUid());

            FirebaseRecyclerOptions<Playlist> options = new FirebaseRecyclerOptions.Builder<Playlist>().setQuery(keyRef, Playlist.class).build();
            mAdapter = new FirebaseRecyclerAdapter<Playlist, PlaylistHolder>(options) {

                @Override
                public PlaylistHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_item_playlist, parent, false);
                    // Rows of type 1 (the "skips" child) are inflated but hidden at a 0 by 0 size,
                    // so the node stays in the adapter without taking space.
                    if (viewType == 1) {
                        view.setVisibility(View.GONE);
                        view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }

                    PlaylistHolder mPlaylistsViewHolder = new PlaylistHolder(view);

                    return mPlaylistsViewHolder;
                }

                @Override
                public int getItemViewType(int position) {
                    // The "skips" key holds skip data rather than a playlist, so it gets its own
                    // view type.
                    return "skips".equals(getRef(position).getKey()) ? 1 : 0;
                }


                @Override
                protected void onBindViewHolder(PlaylistHolder holder, int position, final Playlist model) {

                    // The holder gets the database key, which is the id handed back to both click
                    // listeners.
                    holder.setId(getRef(position).getKey());
                    holder.setPlaylist(model);

                    holder.setOnRecyclerViewItemClickListener(new PlaylistHolder.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClicked(String id) {
                            // Cached views are dropped before the full rebind.
                            recyclerPlaylists.getRecycledViewPool().clear();
                            mAdapter.notifyDataSetChanged();
                            // A short click reports RESULT_OK, loads the chosen id through
                            // Playlist.cargarPlaylist and closes the screen.
                            setResult(RESULT_OK);
                            Playlist.cargarPlaylist(id, getApplicationContext(), false);
                            finish();
                        }
                    });
                    holder.setOnRecyclerViewItemClickLongListener(new PlaylistHolder.OnRecyclerViewItemLongClickListener() {
                        @Override
                        public void onItemLongClicked(String id) {
                            // A long click only points rename and delete at this row and updates
                            // the button alpha; the screen stays open.
                            actualizarPlaylistSeleccionada(id);
                            mAdapter.notifyDataSetChanged();
                        }

                    });
                }

            };

            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                }
            });


            // The spinner is hidden as soon as the adapter is attached, before the first data
            // arrives.
            spinner.setVisibility(View.GONE);
            recyclerPlaylists.setAdapter(mAdapter);

        } else {
            fab_nuevoPlaylist.hide();
        }

        // startListening starts the live query; onDestroy stops it.
        if (mAdapter != null) {
            mAdapter.startListening();
        }
    }

    /**
     * Asks for a name, creates a playlist under playlists/<uid> and makes it the selected one.
     */
    private void newPlaylistFB() {
        FirebaseUser fuser = FirebaseAuth.getInstance().getCurrentUser();
        if (fuser != null) {

            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, ((MyApp) getApplication()).getTemaDialog());
            dialog.setTitle(R.string.alertNamePlaylist);
            dialog.setIcon(R.drawable.ic_check);

            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.edittext_naranja_hiit, null);

            final EditText input = (EditText) dialogLayout;
            input.setHint("New Playlist");
            dialog.setView(input);

            dialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    String id;
                    String nombre = input.getText().toString();
                    // An empty name falls back to "New Playlist", the same text as the hint.
                    if (nombre.equals(""))
                        nombre = "New Playlist";

                    FirebaseUser fuser = FirebaseAuth.getInstance().getCurrentUser();
                    DatabaseReference keyRef = FirebaseDatabase.getInstance().getReference().child("playlists").child(fuser.getUid());
                    // push() produces a new unique child key locally, and that key becomes the
                    // playlist id.
                    id = keyRef.push().getKey();
                    Playlist playlist_db = new Playlist();
                    playlist_db.setNombre(nombre);
                    // The new Playlist has only nombre set before it is written.
                    keyRef.child(id).setValue(playlist_db);

                    id_playlist = id;

                    // Stores the name, a count of 0 and the new id as the selected playlist, which
                    // also sets id_playlist and enables rename and delete.
                    seleccionarPlaylist(nombre, 0, id_playlist);

                    recyclerPlaylists.getRecycledViewPool().clear();
                    mAdapter.notifyDataSetChanged();

                }
            });

            dialog.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            final AlertDialog alertDialog = dialog.create();
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            alertDialog.show();

            // The icon view can be looked up only after show(), and it may be absent, hence the
            // null check before tinting.
            ImageView iconDialog = (ImageView) alertDialog.findViewById(android.R.id.icon);
            if (iconDialog != null) {
                iconDialog.setColorFilter(getResources().getColor(R.color.Texto_activo), PorterDuff.Mode.SRC_IN);
            }

        }

    }

    /**
     * Calls initPlaylistSeleccionada first so the SharedPref writes have preferences to use, then
     * updates the on-screen state.
     */
    private void seleccionarPlaylist(String nombre, int cantidad, String id) {

        SharedPref.initPlaylistSeleccionada(this);
        SharedPref.writePlaylistSeleccionada(SharedPref.PLNAME, nombre);
        SharedPref.writePlaylistSeleccionada(SharedPref.PLCANTIDAD, cantidad);
        SharedPref.writePlaylistSeleccionada(SharedPref.PLID, id);

        actualizarPlaylistSeleccionada(id);

    }

    /**
     * Only updates id_playlist and the alpha of rename and delete; nothing is stored here.
     */
    public void actualizarPlaylistSeleccionada(String id) {

        id_playlist = id;

        if (id.equals("0")) {
            // An alpha of 0.45 marks "0" as not renamable or deletable; the buttons stay
            // clickable, and their handlers check the id.
            deletePlaylist.setAlpha(.45f);
            editPlaylist.setAlpha(.45f);
        } else {
            deletePlaylist.setAlpha(1f);
            editPlaylist.setAlpha(1f);
        }

    }

    /**
     * After confirmation, removes the playlist from Firestore and the Realtime Database and resets
     * the selection to "0".
     */
    private void deletePlaylist() {
        if (!id_playlist.equals("0")) {
            final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this, ((MyApp) getApplicationContext()).getTemaDialog());
                dialog.setTitle(R.string.alertDeletePlaylist);
                dialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Runs first because removeOrdenFS reads id_playlist, which is reset to
                        // "0" a few lines below.
                        removeOrdenFS();

                        FirebaseDatabase.getInstance().getReference().child("playlists").child(user.getUid())
                                .child(id_playlist).removeValue();

                        recyclerPlaylists.getRecycledViewPool().clear();

                        SharedPreferences.Editor editor = getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE).edit();
                        // Stores "0" under the same key as SharedPref.PLID; the stored name and
                        // count are left unchanged.
                        editor.putString("id", "0");
                        editor.commit();

                        actualizarPlaylistSeleccionada("0");

                        mAdapter.notifyDataSetChanged();

                    }
                });
                dialog.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });

                final AlertDialog alertDialog = dialog.create();
                alertDialog.show();

            }
        }
    }

    /**
     * Deletes settings/<uid>/playlists/<id_playlist> in Firestore; does nothing without a
     * signed-in user.
     */
    public void removeOrdenFS() {
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            FirebaseFirestore.getInstance().collection("settings").document(user.getUid())
                    .collection("playlists").document(id_playlist).delete();
        }
    }

    /**
     * Reads playlists/<uid> once and rebuilds three preference files from one playlist:
     * ListaMp3New maps song id to tipo, ItemKeyMp3 maps song id to its key in canciones, and
     * SkipMp3New maps song id to skipInicial from the skips node.
     */
    public void cargarPlaylist(final String actualPlaylist) //Cargar playlist FireBase
    {
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            FirebaseDatabase.getInstance().getReference().child("playlists").child(user.getUid())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot fds) {

                            // pl starts as an empty instance, so if neither the requested id nor
                            // "0" exists it stays non-null and the block below still runs on it.
                            Playlist pl = new Playlist();
                            HashMap<String, Song> mapaCanciones = new HashMap<>();

                            SharedPreferences mPrefsKeyMp3, mPrefsSkipMp3, mPrefsListaMp3;

                            mPrefsKeyMp3 = getSharedPreferences("ItemKeyMp3", Context.MODE_PRIVATE);
                            mPrefsListaMp3 = getSharedPreferences("ListaMp3New", Context.MODE_PRIVATE);
                            mPrefsSkipMp3 = getSharedPreferences("SkipMp3New", Context.MODE_PRIVATE);

                            SharedPreferences.Editor editorMp3Skip = mPrefsSkipMp3.edit();
                            SharedPreferences.Editor editorMp3Key = mPrefsKeyMp3.edit();
                            SharedPreferences.Editor editorMp3Lista = mPrefsListaMp3.edit();
                            SharedPreferences.Editor editorMp3SkipNew = mPrefsSkipMp3.edit();

                            // With no children under the user's node, nothing is cleared or
                            // written.
                            if (fds.hasChildren()) {
                                if (fds.child(actualPlaylist).exists())
                                    pl = fds.child(actualPlaylist).getValue(Playlist.class);
                                else if (fds.child("0").exists()) // default activo
                                    pl = fds.child("0").getValue(Playlist.class);
                                else if (fds.child("x").exists()) // esto no se usa más
                                {
                                }

                                // evita NULL POINT si la playlist no se pudo leer
                                if (pl != null) {
                                    mapaCanciones = new HashMap<>(pl.getCanciones());

                                    // Old entries are cleared so songs from a previously loaded
                                    // playlist don't linger.
                                    editorMp3Key.clear();
                                    editorMp3Lista.clear();

                                    for (String key : mapaCanciones.keySet()) {
                                        Song song = mapaCanciones.get(key);

                                        editorMp3Lista.putString(song.getId(), song.getTipo());
                                        editorMp3Key.putString(song.getId(), key);

                                        Log.d("ORDEN", "cargarFB FRAGMENT: " + song.getId());

                                    }

                                    editorMp3SkipNew.clear();

                                    Playlist pl_skip = fds.child("skips").getValue(Playlist.class);
                                    if (pl_skip != null) {
                                        HashMap<String, Song> mapaCanciones_skip = new HashMap<>(pl_skip.getCanciones());
                                        for (String key : mapaCanciones_skip.keySet()) {
                                            Song song = mapaCanciones_skip.get(key);

                                            editorMp3SkipNew.putInt(song.getId(), song.getSkipInicial());
                                            // Skip songs also get ItemKeyMp3 entries through the
                                            // same editor; for a song id present in both, the
                                            // skips key is put last and wins.
                                            editorMp3Key.putString(song.getId(), key);
                                            Log.d("ORDEN", "cargarFB FRAGMENT: " + song.getId());
                                        }
                                    }
                                    // Nothing reaches the files until these commits, each of which
                                    // writes synchronously.
                                    editorMp3SkipNew.commit();
                                    editorMp3Lista.commit();
                                    editorMp3Key.commit();
                                }
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }
    }


    /**
     * When id_playlist is not the same as id_inicial, or a rename here changed the name, it
     * reports RESULT_OK and loads id_playlist with actualizarLista false before closing.
     */
    @Override
    public void onBackPressed() {

        boolean actualizarLista = false;

        if (id_playlist != id_inicial) {
            setResult(RESULT_OK);
            Playlist.cargarPlaylist(id_playlist, getApplicationContext(), actualizarLista);
            finish();
        } else if (!txt_playlist_inicial.equals(txt_playlist)) {// misma playlist, pero le cambiaron el NOmbre
            setResult(RESULT_OK);
            Playlist.cargarPlaylist(id_playlist, getApplicationContext(), actualizarLista);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // mAdapter is null when no user was signed in, since its listener never started.
        if (mAdapter != null) {
            mAdapter.stopListening();
        }
        super.onDestroy();
    }


}
