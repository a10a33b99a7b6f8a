/*
 * Shows and adds comments for one shared routine, using Firestore as the store.
 * cargarComentariosFS loads the routine's comments oldest first into a shared list. For each
 * entry, obtenerInfoUsuarioRutina then fetches the author's nick and image by list position. The
 * adapter is attached once the count of finished lookups reaches the list size. Posting writes a
 * comment under a client-generated id, appends it locally, bumps the routine's comment counter
 * and, for someone other than the routine's author, updates that author's score and sends a
 * notification. finish reports how many comments were posted.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MyApp;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios.ComentariosAdapter;
import lorsanix.hiitmusic.domain.model.Comentario;
import lorsanix.hiitmusic.domain.model.Notificacion;
import lorsanix.hiitmusic.domain.model.ScoreUser;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends AppCompatActivity{

    private EditText textTexto;
    private String miNick;
    private String keyAutorRutina;
    private AppCompatImageView btEnviar;
    private static FirebaseFirestore mDatabase;
    private Query query;
    private RecyclerView recyclerComentarios;
    private LinearLayoutManager layoutManager;
    private List<Comentario> list;
    private ComentariosAdapter adapter;
    private String miKey;
    private String idRutina;
    private String nombreRutina;
    private TextView tvNoComment;
    private TextView tvNombreRutina;
    private ProgressBar spinner;
    private int numeroDeComentarios=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the inflated views pick it up.
        setTheme(((MyApp)getApplication()).getTema());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // ADJUST_RESIZE shrinks the layout while the keyboard is open so the input row stays
        // visible; STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        /*obtener datos rutina */

        idRutina = this.getIntent().getStringExtra("idRutina");
        // Missing extras come back null. miKey must be non-null because the send handler and
        // incrementarNumComentarios call miKey.equals, and setToolbar calls
        // nombreRutina.toString().
        nombreRutina= this.getIntent().getStringExtra("nombreRutina");
        miKey= this.getIntent().getStringExtra("keyAutor");
        keyAutorRutina= this.getIntent().getStringExtra("keyAutorRutina");
        miNick= this.getIntent().getStringExtra("nick");

        tvNombreRutina = findViewById(R.id.tvNombreRutina);
        tvNoComment=findViewById(R.id.txt_comment_list_empty);

        spinner = findViewById(R.id.progressBarComment);

        /* inicializar recyclerview*/
        recyclerComentarios = findViewById(R.id.recyclerComentarios);
        recyclerComentarios.setHasFixedSize(true);

         /* LinearLayoutManager */

        layoutManager = new LinearLayoutManager(this);
        recyclerComentarios.setLayoutManager(layoutManager);

        list=new ArrayList<>();

        // The adapter is not attached yet. obtenerInfoUsuarioRutina attaches it once the author
        // profile lookup of every listed comment has finished.
        adapter = new ComentariosAdapter(list, miKey, id -> FirebaseFirestore.getInstance().collection("comentarios").document(id).delete());

        btEnviar=findViewById(R.id.bt_enviar);
        btEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textTexto = findViewById(R.id.tvTexto);
                String texto = textTexto.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces is still
                // posted.
                if(!texto.equals("")){

                    Comentario nuevoComentario = new Comentario(texto, idRutina, miKey, System.currentTimeMillis());
                    /* guardar registro en back end*/
                    String commentId = commentToFirestore(nuevoComentario);
                    nuevoComentario.setId(commentId);
                    nuevoComentario.setNick(miNick);
                    list.add(nuevoComentario);
                    // The own profile is looked up like any loaded comment. After N loaded
                    // comments sum is N; this adds one entry, so when the lookup finishes sum
                    // reaches N+1 and the adapter is set again.
                    obtenerInfoUsuarioRutina(miKey, list.size() - 1);
                    // getCurrentFocus can be null, and any failure here is swallowed so hiding the
                    // keyboard never stops the post.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(), 0);
                    } catch (Exception e) {}

                    incrementarNumComentarios();
                    textTexto.setText("");
                    adapter.notifyItemInserted(list.size()-1);
                    // Counts only comments posted in this visit; finish returns it to the caller.
                    numeroDeComentarios++;
                    // No notification is sent when the routine's author comments on their own
                    // routine.
                    if(!miKey.equals(keyAutorRutina))crearNotificacion();
                }
            }
        });

        cargarComentariosFS();
        setToolbar();
    }

    /**
     * Builds a "comentario" notification that holds the routine id and name and the commenter's
     * nick and key, and addresses it to the routine author alone.
     */
    private void crearNotificacion(){
        Notificacion newNot = new Notificacion();
        newNot.setFecha(System.currentTimeMillis());
        newNot.setTipo("comentario");
        newNot.setExtraRutinaId(idRutina);
        newNot.setExtraRutinaNombre(nombreRutina);
        newNot.setExtraUsuarioNick(miNick);
        newNot.setExtraUsuarioId(miKey);
        newNot.setIdsDestinatarios(new ArrayList<String>() {{add(keyAutorRutina);}});
        newNot.saveNotificacionFS();
    }

    private void incrementarNumComentarios(){
        // FieldValue.increment is applied on the server, so two users posting at once both count
        // instead of one overwriting the other.
        FirebaseFirestore.getInstance().collection("rutinasCompartidas")
                .document(idRutina)
                .update("numcomentarios", FieldValue.increment(1L));
        if(!miKey.equals(keyAutorRutina))new ScoreUser(keyAutorRutina).scoreComment();
    }

    protected void cargarComentariosFS(){
        mDatabase = FirebaseFirestore.getInstance();
        // Ascending fecha puts the oldest first, which matches appending new posts at the end of
        // the list.
        query = mDatabase.collection("comentarios").whereEqualTo("idRutina", idRutina).orderBy("fecha", Query.Direction.ASCENDING);

        query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // On a failed query nothing is added, and the empty-list message below is shown.
                if (task.isSuccessful()){
                    for(QueryDocumentSnapshot querySnapshot : task.getResult()){
                        Comentario comentario = querySnapshot.toObject(Comentario.class);
                        comentario.setId(querySnapshot.getId());
                        list.add(comentario);
                        // pos is fixed when the item is added, so each lookup writes to its own
                        // comment whatever order the replies arrive in.
                        obtenerInfoUsuarioRutina(comentario.getKeyAutor(), list.size() - 1);
                    }
                }
                // With no comments no lookup will run, so the spinner has to be hidden here;
                // otherwise it stays until the last lookup finishes.
                if(list.size()<1){
                    spinner.setVisibility(View.GONE);
                    tvNoComment.setVisibility(View.VISIBLE);
                }else{
                    tvNoComment.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Counts finished profile lookups. The list is shown once this count equals the list size; an
     * author with no "infoUsuarioRutina" document keeps an empty nick and image.
     */
    int sum=0;
    /**
     * uid must be a valid document id; each call fills nick and imageUrl of list entry pos from
     * the author's profile document.
     */
    public void obtenerInfoUsuarioRutina(String uid, final int pos){
        FirebaseFirestore.getInstance().collection("infoUsuarioRutina").document(uid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                // sum is counted before the success check, so failed or missing profiles still let
                // the list appear. With 3 comments, the third reply of any kind attaches the
                // adapter.
                sum++;
                if(task.isSuccessful()){
                    final DocumentSnapshot documentSnapshot = task.getResult();

                    if(documentSnapshot.exists()){

                        list.get(pos).setNick(documentSnapshot.getString("nick"));
                        list.get(pos).setImageUrl(documentSnapshot.getString("imageURL"));
                    }
                }
                if(sum == list.size()){
                    recyclerComentarios.setAdapter(adapter);
                    spinner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * document() with no path makes a random id on the device; set is not awaited, so the id is
     * returned at once and the write result is not observed.
     */
    private String commentToFirestore(final Comentario comentario){

        FirebaseFirestore mDatabase = FirebaseFirestore.getInstance();

        String key = mDatabase.collection("comentarios").document().getId();

        mDatabase.collection("comentarios")
                .document(key)
                .set(comentario);

        return key;
    }

    /**
     * The up arrow calls finish, so leaving through it still sets the result below.
     */
    public void setToolbar(){
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        tvNombreRutina.setText(nombreRutina.toString());
        tvNombreRutina.setVisibility(View.VISIBLE);

    }

    /**
     * Posting 2 comments gives RESULT_OK with "result" = 2; posting none gives RESULT_CANCELED
     * with no extra.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if(numeroDeComentarios > 0){
            intent.putExtra("result", numeroDeComentarios);
            setResult(RESULT_OK, intent);
        }else{
            setResult(RESULT_CANCELED, intent);
        }

        super.finish();
    }
}
