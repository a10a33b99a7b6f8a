/*
 * Shows the followers or the followings of one profile passed in the starting intent, and lets the
 * signed-in user open, follow or unfollow any listed user. On creation it reads the signed-in
 * user's own document from the Firestore "usuarios" collection into miPerfil. Only after that does
 * it build the list and enable the radio buttons, so every row callback can rely on miPerfil being
 * set. cargarList picks the followers or followings map, cargarFollow fetches one document per key
 * and appends a row per confirmed user, and itFollows marks each new row relative to the signed-in
 * user. Opening a row either returns the chosen profile to the caller or starts PerfilDetalles,
 * depending on a flag kept by MyApp.
 */
package lorsanix.hiitmusic.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.adapters.AmigosAdapter;
import lorsanix.hiitmusic.domain.model.InfoUser;
import lorsanix.hiitmusic.model.Perfil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** @noinspection ALL*/
public class PerfilLista extends AppCompatActivity {

    /**
     * Copied from MyApp in onCreate; when true, picking a row hands the profile back to the
     * calling activity as a result instead of opening a new PerfilDetalles.
     */
    public boolean isDetallesPerfilYaAbierto = false;
    private ProgressBar spinner;
    private RecyclerView recycler;
    private AmigosAdapter mAdapter;
    private CustomLinearLayoutManager layoutManager;
    private List<Object> list;
    private RadioButton bt_followers,bt_followings;
    /**
     * Stays false until comprobarPerfil has loaded miPerfil and built the first list. Until then
     * the radio listener ignores changes, including the setChecked calls made by the first
     * cargarList.
     */
    private boolean cliqSwitch = false;
    /**
     * Load generation counter: each cargarFollow call takes the next number, and read callbacks
     * carrying an older number are dropped. With a first load numbered 1 and a tab switch numbered
     * 2, late replies for load 1 add no rows.
     */
    private int cargaFollow = 0;

    /**
     * perfil is the profile whose list is shown; miPerfil is the signed-in user's profile, null
     * until comprobarPerfil completes.
     */
    Perfil perfil,miPerfil;
    /**
     * Holds "followers" or "followings" from the intent extra "follow" or from the radio buttons;
     * any value other than "followings" is handled as followers.
     */
    String followersOFollowings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and before any view is inflated,
        // otherwise the dialog theme from MyApp would not take effect.
        setTheme(((MyApp)this.getApplication()).getTemaDialog());
        isDetallesPerfilYaAbierto = ((MyApp)this.getApplication()).isDetallesPerfilYaAbierto();


        // Window features must be requested before setContentView, which is why this comes ahead
        // of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_list);

        recycler = findViewById(R.id.recycler_view);
        spinner = findViewById(R.id.progressBar);
        spinner.setVisibility(View.VISIBLE);
        RadioGroup radioGroup = findViewById(R.id.radioGroup_list);
        bt_followers = findViewById(R.id.btn_followers);
        bt_followings = findViewById(R.id.btn_followings);

        list = new ArrayList<>();
        recycler.setHasFixedSize(true);

        mAdapter = new AmigosAdapter(list, this, new AmigosAdapter.RecyclerViewClickListener() {
            @Override
            public void onAbrirPerfilDetalles(final int position) {
                // The position comes from the adapter and indexes the same list this activity
                // fills, so each entry is an InfoUser built in cargarFollow.
                final InfoUser user =(InfoUser) list.get(position);
                FirebaseFirestore.getInstance().collection("usuarios").document(user.getUID()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()){
                            DocumentSnapshot userdoc = task.getResult();
                            // A failed read or a missing document leaves the screen as it is, with
                            // no navigation.
                            if (userdoc.exists()){
                                Perfil perfil = userdoc.toObject(Perfil.class);

                                // When a details screen is already open underneath, the chosen
                                // profile is returned under "perfil" with RESULT_OK rather than
                                // stacking another details screen.
                                if(isDetallesPerfilYaAbierto) {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("perfil", perfil);
                                    setResult(Activity.RESULT_OK, returnIntent);
                                    finish();
                                }else{
                                    Intent intent = new Intent(PerfilLista.this, PerfilDetalles.class);
                                    intent.putExtra("perfil", perfil);
                                    // REORDER_TO_FRONT brings an existing PerfilDetalles instance
                                    // forward instead of creating a new one; this list then closes
                                    // itself either way.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFollow(int position) {
                final InfoUser infoUser =(InfoUser) list.get(position);
                FirebaseFirestore.getInstance().collection("usuarios").document(infoUser.getUID()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()){
                            DocumentSnapshot userdoc = task.getResult();
                            if (userdoc.exists()){
                                Perfil user = userdoc.toObject(Perfil.class);
                                // Updates both sides of the relation: the signed-in profile gains
                                // a following, the fetched profile gains a follower, and a follow
                                // notification is created for the followed user.
                                miPerfil.addFollowing(infoUser.getUID());
                                user.addFollower(miPerfil.getUID(),user.getUID());
                                miPerfil.crearNotificacionFollow(user.getUID());
                            }
                        }
                    }
                });
            }

            @Override
            public void onUnfollow(int position) {
                final InfoUser user =(InfoUser) list.get(position);
                FirebaseFirestore.getInstance().collection("usuarios").document(user.getUID()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()){
                            DocumentSnapshot userdoc = task.getResult();
                            if (userdoc.exists()){
                                Perfil user = userdoc.toObject(Perfil.class);
                                // Reverses both sides of the relation that onFollow creates, using
                                // the UID from the fetched document; no notification is involved
                                // here.
                                miPerfil.removeFollowing(user.getUID());
                                user.removeFollower(miPerfil.getUID());
                            }
                        }
                    }
                });
            }

        });

        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
            }
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Each insertion scrolls to the newest row, the last index of the list, e.g. index
                // 2 after the third row arrives.
                recycler.smoothScrollToPosition(list.size() - 1);
            }
        });

        layoutManager = new CustomLinearLayoutManager(this);
        // Reverse layout with stack-from-end places index 0 at the bottom, so rows appended later
        // appear above earlier ones.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recycler.setLayoutManager(layoutManager);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            perfil = extras.getParcelable("perfil");
            followersOFollowings = extras.getString("follow");
            spinner.setVisibility(View.VISIBLE);

            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // With no signed-in user nothing is loaded, the spinner stays visible and the radio
            // buttons stay disabled because cliqSwitch never becomes true.
            if (user != null){
                comprobarPerfil(user.getUid());
            }
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches reload from the stored perfil; the choice is written to
                // followersOFollowings first because cargarList and the read callbacks both read
                // it.
                if (cliqSwitch) {
                    switch (checkedId) {
                        case R.id.btn_followers:
                            followersOFollowings = "followers";
                            spinner.setVisibility(View.VISIBLE);
                            cargarList(perfil);
                            break;
                        case R.id.btn_followings:
                            followersOFollowings = "followings";
                            spinner.setVisibility(View.VISIBLE);
                            cargarList(perfil);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Stores the given profile, picks its followings or followers map by followersOFollowings,
     * starts loading it and checks the matching radio button.
     */
    private void cargarList(final Perfil user) {
        perfil = user;
        if (followersOFollowings.equals("followings")){
            Map<String,Boolean> f = perfil.getFollowings();
            cargarFollow(f);
            bt_followings.setChecked(true);
        }else{
            Map<String,Boolean> f = perfil.getfollowers();
            cargarFollow(f);
            bt_followers.setChecked(true);
        }
    }

    /**
     * Clears the rows and issues one Firestore read per key of the map; the Boolean values are not
     * read, only the keys.
     */
    private void cargarFollow(final Map<String,Boolean> f) {
        final int carga = ++cargaFollow;
        list.clear();
        mAdapter.notifyDataSetChanged();


        Iterator<String> iterator = f.keySet().iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            // One read per key, completing in any order, so rows are appended in arrival order
            // rather than map order. Results from an earlier load are ignored once another load
            // has started.
            FirebaseFirestore.getInstance().collection("usuarios").document(key).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    // Drops replies that belong to a load superseded by a later cargarFollow call,
                    // so a tab switch does not mix both lists.
                    if (carga != cargaFollow) return;
                    if (task.isSuccessful()){
                        DocumentSnapshot userdoc = task.getResult();
                        if(userdoc.exists()) {
                            Perfil user = userdoc.toObject(Perfil.class);

                            if (followersOFollowings.equals("followings")) {
                                // A followings row is added only if perfil still reports following
                                // that user; a followers row is added only if the fetched user's
                                // own document reports following perfil.
                                if (perfil.itFollows(user.getUID())) {
                                    InfoUser friend = new InfoUser(user.getUID(), user.getnick(), Long.valueOf(0), user.getImageURL());
                                    list.add(friend);
                                    // The row was just appended, so its index is list.size() - 1
                                    // at this moment; itFollows then sets its flags relative to
                                    // miPerfil.
                                    itFollows(userdoc.getId(), list.size() - 1);
                                }
                            } else {
                                if (user.itFollows(perfil.getUID())) {
                                    InfoUser friend = new InfoUser(user.getUID(), user.getnick(), Long.valueOf(0), user.getImageURL());
                                    list.add(friend);
                                    itFollows(userdoc.getId(), list.size() - 1);
                                }
                            }

                            // The adapter is attached here once a document has arrived, and the
                            // spinner is hidden on every reply that reaches this point.
                            recycler.setAdapter(mAdapter);
                            spinner.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        // Runs as soon as the reads are issued, before any reply; with an empty map no callback
        // ever fires, so this is what hides the spinner in that case.
        spinner.setVisibility(View.GONE);
    }

    /**
     * Marks a row as the signed-in user's own entry when the key matches miPerfil's UID; otherwise
     * it sets whether the signed-in user follows that key, then redraws only that row.
     */
    private void itFollows(final String key, final int position) {
        InfoUser user = (InfoUser)list.get(position);
        if (miPerfil.getUID().equals(key)){
            user.setSoyYo(true);
        }else {
            if (miPerfil.itFollows(key)) {
                user.setLeSigo(true);
            } else {
                user.setLeSigo(false);
            }
        }
        list.set(position, user);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Loads the signed-in user's document into miPerfil, using an empty Perfil when the document
     * does not exist, then builds the first list and unlocks the radio buttons. A failed read does
     * neither, leaving the spinner shown.
     */
    public void comprobarPerfil(String UID) {
        FirebaseFirestore.getInstance().collection("usuarios")
                .document(UID)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                miPerfil = document.toObject(Perfil.class);
                            } else {
                                miPerfil = new Perfil();
                            }
                            cargarList(perfil);
                            // Set only after cargarList, so the setChecked inside that first call
                            // does not trigger a second load through the radio listener.
                            cliqSwitch = true;
                        }
                    }
                });
    }

}
