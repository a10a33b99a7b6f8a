/*
 * Shows another user's public profile (nick, bio, round avatar, level, country flag, follower and
 * following counts) and the routines they have shared, all read from Firestore. Viewed profiles
 * form a stack in listaPerfiles. The one passed in the intent, or downloaded by id, starts the
 * stack, each profile chosen in PerfilLista is pushed on it, and Back pops one and redraws the new
 * top through cargarPerfil. The signed-in user's own profile loads in parallel. Two ready flags
 * let whichever Firestore reply arrives second set the follow toggle, so the order of the replies
 * does not matter.
 */
package lorsanix.hiitmusic.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.haipq.android.flagkit.FlagImageView;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.adapters.RutinasCompartidasAdapter;
import lorsanix.hiitmusic.model.Perfil;
import lorsanix.hiitmusic.model.RutinaCompartida;
import lorsanix.hiitmusic.domain.model.ScoreUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's DeleteListener so the routine list can be reloaded through onEvent.
 */
public class PerfilDetalles extends AppCompatActivity implements RutinasCompartidasAdapter.DeleteListener {
    private RecyclerView recycler;
    private RutinasCompartidasAdapter mAdapter;
    /**
     * Rows for mAdapter. This list object is handed to the adapter's constructor, and each load
     * clears and refills it before notifying the adapter.
     */
    private List<Object> list;
    private Context context;
    /**
     * MIperfil is the signed-in user's profile. userperfil is the profile on screen, which after
     * cargarPerfil is the last entry of listaPerfiles.
     */
    private Perfil MIperfil, userperfil;
    private ToggleButton btnFollow;
    private TextView tvNombrePerfil, tvBio, tvFollowing, tvFollowers, tvLvl, tvTeSigue;
    private ImageView imgPerfil;
    private LinearLayout ll_followers, ll_followings;
    /**
     * Handshake between comprobarPerfil and cargarPerfil. Each sets its own flag and calls
     * itFollows only if the other is already true.
     */
    private boolean MiperfilPreparado = false, UserperfilPreparado = false;
    public FlagImageView nav_flag;
    private CustomLinearLayoutManager customLinearLayoutManager;
    private ProgressBar spinner;
    private FirebaseUser user;
    /**
     * Navigation stack of viewed profiles. The last element is the one displayed, and
     * onBackPressed removes it while more than one remains.
     */
    private List<Perfil> listaPerfiles;
    private AlphaAnimation anim;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        setTheme(((MyApp)getApplication()).getTema());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        context = this;
        user = FirebaseAuth.getInstance().getCurrentUser();

        anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200);

        tvNombrePerfil = (TextView) findViewById(R.id.tvNombreUsuario);
        tvBio = (TextView) findViewById(R.id.tvbio);
        imgPerfil = (ImageView) findViewById(R.id.img_profile_picture);
        nav_flag =(FlagImageView) findViewById(R.id.img_profile_flag);
        tvFollowers = (TextView) findViewById(R.id.tv_Followers);
        tvFollowing = (TextView)findViewById(R.id.tv_following);
        recycler = (RecyclerView) findViewById(R.id.recyclerRutinas);
        spinner = (ProgressBar)findViewById(R.id.progressBar);
        btnFollow = (ToggleButton) findViewById(R.id.btn_follow);
        ll_followers = (LinearLayout) findViewById(R.id.ll_followers);
        ll_followings = (LinearLayout)findViewById(R.id.ll_following);
        // The spinner stays visible until the routine query in cargarRutinasFS completes.
        spinner.setVisibility(View.VISIBLE);
        tvLvl = (TextView)findViewById(R.id.tvlvl);
        tvTeSigue = (TextView) findViewById(R.id.tv_tesigue);
        // The "follows you" label starts hidden.
        tvTeSigue.setVisibility(View.INVISIBLE);
        listaPerfiles = new ArrayList<>();

        list = new ArrayList<>();
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        mAdapter = new RutinasCompartidasAdapter(context, list, 0, this, false);
        // On insertion, scrolls to the last index of list. This fires only when items are
        // inserted, so the list is non-empty and size()-1 is at least 0.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                recycler.smoothScrollToPosition(list.size()-1); }
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
            }

        });
        recycler.setAdapter(mAdapter);
        customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // With reverse layout the highest index sits at the top, so with routines queried in
        // ascending date order the newest is shown first.
        customLinearLayoutManager.setReverseLayout(true);
        customLinearLayoutManager.setStackFromEnd(true);
        recycler.setLayoutManager(customLinearLayoutManager);
        setToolbar();
        Bundle extras = getIntent().getExtras();
        // A full Perfil passed as "perfil" takes priority and is drawn at once. Otherwise
        // "idPerfil" is fetched from Firestore, and with neither the activity closes. If there are
        // no extras at all, nothing is loaded here.
        if(extras != null){
            userperfil = extras.getParcelable("perfil");
            String userid = extras.getString("idPerfil");
            if(userperfil!=null) {
                listaPerfiles.add(userperfil);
                cargarPerfil();
            }
            else if(userid !=null) {
                userid = extras.getString("idPerfil");
                descargarPerfil(userid);
            } else{
                Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
                finish();
            }
        }
        // The own profile is always requested, so the follow state can be computed once both
        // profiles are ready.
        FirebaseUser auth = FirebaseAuth.getInstance().getCurrentUser();
        if(auth!=null) {
            comprobarPerfil(auth.getUid());
        } else{
            Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
            finish();
        }
    }
    /**
     * Reads the "score" field of infoUsuarioRutina/uid and shows the level from
     * ScoreUser.calcularLvl. A missing document or field shows "lvl.00", and a failed task leaves
     * the text unchanged.
     */
    private void DescargarScoreUser(String uid) {
        FirebaseFirestore.getInstance().collection("infoUsuarioRutina").document(uid).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                if(document.getLong("score")!=null){
                                    long score = document.getLong("score");
                                    tvLvl.setText("" + ScoreUser.calcularLvl(score));
                                } else{
                                    tvLvl.setText("lvl.00");
                                }
                            } else {
                                tvLvl.setText("lvl.00");
                            }
                        }
                    }
                });
    }


    /**
     * Called by the adapter after a deletion and reloads the viewed user's routines from
     * Firestore.
     */
    @Override
    public void onEvent() {
        list.clear();
        cargarRutinasFS();
    }

    /**
     * Fetches usuarios/idPerfil, pushes it on the stack and draws it. If the document does not
     * exist the activity closes, and on failure nothing happens, so the spinner keeps showing.
     */
    private void descargarPerfil(String idPerfil) {
        FirebaseFirestore.getInstance()
                .collection("usuarios").document(idPerfil)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                listaPerfiles.add(document.toObject(Perfil.class));
                                cargarPerfil();
                            } else {
                                //usuario eliminado o inexistente
                                finish();
                            }
                        }
                    }
                });
    }
    /**
     * Draws whatever profile is on top of the stack. Listeners are reassigned on every call, so
     * they always act on the current userperfil.
     */
    private void cargarPerfil(){
        userperfil = listaPerfiles.get(listaPerfiles.size()-1);
        tvNombrePerfil.setVisibility(View.VISIBLE);
        tvNombrePerfil.setText(userperfil.getnick());
        tvBio.setVisibility(View.VISIBLE);
        tvBio.setText(userperfil.getbio());
        loadImage(userperfil.getImageURL(), imgPerfil);
        DescargarScoreUser(userperfil.getUID());
        nav_flag.setCountryCode(userperfil.getLocation());
        tvFollowing.setText(""+userperfil.getFollowingsCount());
        tvFollowers.setText(""+userperfil.getFollowersCount());
        // The toggle changes state before this listener runs, so a newly checked button means the
        // user was following and now unfollows. Checked therefore stands for "not following",
        // matching itFollows.
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnFollow.isChecked()) unfollow();
                else follow();
            }
        });
        ll_followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PerfilLista.class);
                intent.putExtra("perfil", userperfil);
                intent.putExtra("follow", "followers");
                // Both request codes are handled alike in onActivityResult, which checks only the
                // result code.
                startActivityForResult(intent,1);
            }
        });
        ll_followings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PerfilLista.class);
                intent.putExtra("perfil", userperfil);
                intent.putExtra("follow", "followings");
                startActivityForResult(intent,2);
            }
        });
        // The ready flag is set after the screen is filled. If the own profile is already loaded,
        // the toggle state is computed now.
        cargarRutinasFS();
        UserperfilPreparado = true;
        if(MiperfilPreparado) itFollows();
    }
    /**
     * Blanks the screen, disables the follow button and redraws the stack top after Tiempo ms. For
     * example, 500 after picking a profile in a list or 300 after Back. The button is re-enabled
     * through itFollows and soyYo once cargarPerfil runs with the own profile ready.
     */
    private void animarCambioPerfil(int Tiempo) {
        spinner.setVisibility(View.VISIBLE);
        list.clear();
        mAdapter.notifyDataSetChanged();
        tvNombrePerfil.setText("");
        tvBio.setText("");
        unloadImage(imgPerfil);
        tvFollowing.setText("");
        tvFollowers.setText("");
        btnFollow.setEnabled(false);
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                cargarPerfil();
            }
        };
        handler.postDelayed(r, Tiempo);
    }

    /**
     * A profile returned from PerfilLista with RESULT_OK is pushed on the stack and shown with a
     * 500 ms transition. Cancelled results leave the current profile as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            Perfil usuario = data.getExtras().getParcelable("perfil");
            listaPerfiles.add(usuario);
            animarCambioPerfil(500);
        }
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() !=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

    }
    /**
     * Loads the signed-in user's profile from usuarios/uid. A missing document becomes an empty
     * Perfil so the follow check can still run. A failed task leaves MiperfilPreparado false, so
     * itFollows is never reached from here.
     */
    public void comprobarPerfil(String uid) {
        FirebaseFirestore.getInstance()
                .collection("usuarios").document(uid)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                MIperfil = document.toObject(Perfil.class);
                            } else {
                                //usuario eliminado o inexistente
                                MIperfil = new Perfil();
                            }
                            // This flag must be set before checking the other one, so the second
                            // of the two async callbacks is the one that calls itFollows.
                            MiperfilPreparado = true;
                            if(UserperfilPreparado) itFollows();
                        }
                    }
                });
    }
    /**
     * Loads the image URL with a center-crop and circle-crop. The local placeholder, cropped the
     * same way, is shown as a thumbnail until the remote image arrives.
     */
    private void loadImage(String imageURL, ImageView imageView) {
        CircleCrop circleCrop = new CircleCrop();
        RequestOptions requestOptions = new RequestOptions().centerCrop().transforms(circleCrop);
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(R.drawable.no_profile_picture).apply(requestOptions);

        Glide.with(this).load(imageURL).apply(requestOptions).thumbnail(thumbnailRequest).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }
    /**
     * Only hides the view. The next loadImage call makes it visible again.
     */
    private void unloadImage(ImageView imageView) {
        imageView.setVisibility(View.INVISIBLE);
    }
    /**
     * Queries rutinasCompartidas where keyautor equals the viewed UID and disponible is true, in
     * ascending date order. Each document becomes a RutinaCompartida carrying its document id.
     */
    public void cargarRutinasFS() {
        list.clear();
        mAdapter.notifyDataSetChanged();
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        FirebaseFirestore.getInstance().collection("rutinasCompartidas")
                .whereEqualTo("keyautor", userperfil.getUID())
                .whereEqualTo("disponible", true)
                .orderBy("date", Query.Direction.ASCENDING)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                           @Override
                                           public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                               if (task.isSuccessful()) {
                                                   for (QueryDocumentSnapshot document : task.getResult()) {
                                                       RutinaCompartida rutinaCompartida = document.toObject(RutinaCompartida.class);
                                                       rutinaCompartida.setId(document.getId());
                                                       list.add(rutinaCompartida);
                                                   }
                                                   mAdapter.notifyDataSetChanged();
                                               }
                                               // The spinner is hidden whether or not the query
                                               // succeeded.
                                               spinner.setVisibility(View.GONE);
                                           }
                                       }
                );
    }
    /**
     * Fades the view to full opacity over 100 ms and marks it VISIBLE when the animation ends.
     */
    private void viewVisibleAnimator(final View myView) {
        myView.animate()
                .alpha(1.0f)
                .setDuration(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        myView.setVisibility(View.VISIBLE);
                    }
                });
    }
    /**
     * Fades the view out over 100 ms and sets it GONE when the animation ends, so it stops taking
     * layout space only after the fade.
     */
    private void viewGoneAnimator(final View myView) {
        myView.animate()
                .alpha(0.0f)
                .setDuration(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        myView.setVisibility(View.GONE);
                    }
                });
    }
    private void visibleViews() {
        viewGoneAnimator(spinner);
        viewVisibleAnimator(btnFollow);
    }
    private void cargarRutinas() {
        list.clear();
        mAdapter.notifyDataSetChanged();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                    .child("comunidad")
                    .child("rutinascompartidas");
            final com.google.firebase.database.Query query = ref.orderByChild("keyautor").equalTo(userperfil.getUID());
            query.keepSynced(true);
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        for (DataSnapshot Snapshot : dataSnapshot.getChildren()) {
                            RutinaCompartida item = Snapshot.getValue(RutinaCompartida.class);
                            item.setId(Snapshot.getKey());
                            list.add(item);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onCancelled(DatabaseError error) {
                    Log.w("Hello", "Failed to read value.", error.toException());
                }
            });
        }
    }
    /**
     * Runs only when both profiles are available. It unchecks the toggle if the own profile
     * follows the viewed UID and checks it otherwise, then lets soyYo decide whether the button is
     * usable.
     */
    private void itFollows(){
        if(MiperfilPreparado && userperfil != null){
            if(MIperfil.itFollows(userperfil.getUID())){
                btnFollow.setChecked(false);
            } else{
                btnFollow.setChecked(true);
            }
            soyYo(user.getUid());
        }
    }
    private void teSigue() {
        if( userperfil.itFollows(user.getUid())){
            tvTeSigue.setVisibility(View.VISIBLE);
        } else{
            tvTeSigue.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Delegates the follower, following and notification changes to Perfil. It then shows the
     * viewed profile's follower count as Perfil now reports it.
     */
    private void follow() {
        final FirebaseUser firebaseUser = this.user;
        if (firebaseUser != null) {
            userperfil.addFollower(firebaseUser.getUid(), userperfil.getUID());
            MIperfil.addFollowing(userperfil.getUID());
            int followers = userperfil.getFollowersCount();
            tvFollowers.setText(""+followers);
            MIperfil.crearNotificacionFollow(userperfil.getUID());
        }
    }
    /**
     * Mirror of follow: removes the following and follower links through Perfil and refreshes the
     * follower count. No notification is created.
     */
    private void unfollow() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            MIperfil.removeFollowing(userperfil.getUID());
            userperfil.removeFollower(firebaseUser.getUid());
            int followers = userperfil.getFollowersCount();
            tvFollowers.setText(""+followers);
        }
    }

    /**
     * Tells MyApp that a profile-detail screen is open. onDestroy clears the flag.
     */
    @Override
    public void onStart() {
        super.onStart();
        MyApp data = (MyApp) this.getApplication();
        data.setDetallesPerfilYaAbierto(true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApp data = (MyApp) this.getApplication();
        data.setDetallesPerfilYaAbierto(false);
    }

    /**
     * With zero or one profile on the stack, Back closes the screen. Otherwise the top is popped
     * and the previous one redrawn. For example, a stack of A and B becomes just A, and A is shown
     * after 300 ms.
     */
    @Override
    public void onBackPressed() {
        if(listaPerfiles.isEmpty() || listaPerfiles.size()==1){
            finish();
        } else{
            listaPerfiles.remove(listaPerfiles.size()-1);
            animarCambioPerfil(300);
        }

    }


    /**
     * Disables following when the viewed profile is the signed-in user's own and enables it
     * otherwise.
     */
    public void soyYo(String myUid) {
        if(myUid.equals(userperfil.getUID())){
            btnFollow.setEnabled(false);
        } else{
            btnFollow.setEnabled(true);
        }
    }
}
