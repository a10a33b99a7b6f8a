/*
 * Shows a scrolling list of shared workout routines with native express ads placed at a fixed
 * spacing, using one list that holds both RutinaCompartida items and NativeExpressAdView objects.
 * getItemViewType picks each row's kind by position, onCreateViewHolder inflates the matching
 * layout and wires clicks, and onBindViewHolder fills the row. Tapping a routine opens
 * RutinaCompartidaActivity through editRutina. In admin mode a long press offers deleting the
 * routine or its comments in Firestore. Successful deletions, comment wipes, count resets and a
 * routine that stops being shared are reported through DeleteListener.
 */
package lorsanix.hiitmusic.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.hootsuite.nachos.NachoTextView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.RutinaCompartidaActivity;
import lorsanix.hiitmusic.model.RutinaCompartida;
import lorsanix.hiitmusic.domain.model.ScoreUser;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to MyHoder or
 * NativeExpressAdViewHolder according to the view type.
 */
public class RutinasCompartidasAdapter extends RecyclerView.Adapter {

    private static final int DATA_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;

    /**
     * Number of routines between ads; an ad fills every (spaceBetweenAds + 1)-th slot, and values
     * below 1 turn ads off in create and bind.
     */
    private int spaceBetweenAds = 0;
    /**
     * Stored by reference, not copied, so entries the caller changes show up here; each entry must
     * sit at the position getItemViewType expects for its kind.
     */
    private List<Object> rutinaslist;
    /**
     * Called after Firestore changes; the admin delete paths call it without a null check, while
     * editRutina skips its watch when it is null.
     */
    DeleteListener listener = null;
    /**
     * Read only at holder creation, where it decides whether a long press opens the admin menu.
     */
    private Boolean admin = false;
    /**
     * Must be an Activity, since editRutina casts it to start the detail screen.
     */
    private Context context;
    /**
     * The single active document watch set by editRutina, replaced on each call.
     */
    private ListenerRegistration rutinaRegistration = null;


    public RutinasCompartidasAdapter(Context context, List<Object> myDataList, int adsBetween, DeleteListener listener,
                               Boolean admin) {
        this.rutinaslist = myDataList;
        spaceBetweenAds = adsBetween;
        this.listener = listener;
        this.admin = admin;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // When ads are off, every row is treated as a routine, even though getItemViewType then
        // returns the ad type for all positions (any n % 1 is 0).
        switch (spaceBetweenAds<1?DATA_VIEW_TYPE:viewType) {
            case NATIVE_EXPRESS_AD_VIEW_TYPE: {

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_native_express_ad_container_comunidad, parent, false);
                return new NativeExpressAdViewHolder(view);
            }
            case DATA_VIEW_TYPE:
            default: {

                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_list_item_rutinas_compartidas, parent,false);

                final MyHoder viewHolder = new MyHoder(view);
                // Listeners are set once per holder and read the position at click time, because
                // the holder is reused for other rows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getAdapterPosition();
                        // NO_POSITION comes up when the row was removed or the adapter changed
                        // before the next layout; the click then does nothing.
                        if (pos != RecyclerView.NO_POSITION) {
                            RutinaCompartida rutinaSelected = (RutinaCompartida) rutinaslist.get(pos);
                            editRutina(v, rutinaSelected, pos);
                        }
                    }
                });
                // Same handler as the row itself, so taps that land on the inner clickview open
                // the routine too.
                viewHolder.clickview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            RutinaCompartida rutinaSelected = (RutinaCompartida) rutinaslist.get(pos);
                            editRutina(v, rutinaSelected, pos);
                        }
                    }
                });
                if(admin) {
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            PopupMenu popupMenu = new PopupMenu(context, v);
                            popupMenu.inflate(R.menu.menu_item_compartida_list);
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    try{
                                        // There is no NO_POSITION check here; a position of -1
                                        // makes get throw IndexOutOfBoundsException, which the
                                        // catch below swallows so the menu does nothing.
                                        int pos = viewHolder.getAdapterPosition();
                                        RutinaCompartida rutinaSelected = (RutinaCompartida) rutinaslist.get(pos);
                                        switch (item.getItemId()) {
                                            case R.id.bt_Eliminar:
                                                // The routine delete and the comment query run at
                                                // the same time, and each calls the listener on
                                                // success, so it can run twice.
                                                eliminarRutinaYComentarios(rutinaSelected.getId());
                                                eliminarAllComments(rutinaSelected.getId());
                                                break;

                                            case R.id.bt_Eliminar_comentarios:
                                                // Removes the comments and sets numcomentarios back
                                                // to 0, keeping the routine document itself.
                                                eliminarAllComments(rutinaSelected.getId());
                                                reiniciarNumcomentarios(rutinaSelected.getId());
                                                break;
                                        }
                                    }catch (IndexOutOfBoundsException e){

                                    }
                                    // Returning false from the menu item callback leaves the
                                    // event unconsumed.
                                    return false;
                                }


                            });
                            popupMenu.show();

                            // Returning true consumes the long press so the click listener does
                            // not also fire.
                            return true;
                        }
                    });
                }
                return viewHolder;
            }
        }
    }

    /**
     * Deletes only the routine document; comments are removed separately by eliminarAllComments. A
     * failure is only logged and the listener is not called.
     */
    private void eliminarRutinaYComentarios(String rutinaId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("rutinasCompartidas").document(rutinaId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("rutinacompartida", "DocumentSnapshot successfully deleted!");
                        listener.onEvent();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("rutinacompartida", "Error deleting document", e);
                    }
                });
    }

    private void eliminarAllComments(String rutinaId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // One batch collects every matching comment so all deletes go out in a single commit.
        final WriteBatch batch = db.batch();

        db.collection("comentarios")
                .whereEqualTo("idRutina", rutinaId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // A failed query is dropped silently and the listener is not called.
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                batch.delete(document.getReference());

                            }
                            // The listener runs right after commit is issued, not when it
                            // finishes, so an immediate reload may still see the comments. With no
                            // matches, an empty batch is committed and the listener still runs.
                            batch.commit();
                            listener.onEvent();
                        }

                    }
                });
    }

    private void reiniciarNumcomentarios(String rutinaId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The update is sent without a completion handler, and the listener runs at once, before
        // the write is confirmed.
        db.collection("rutinasCompartidas").document(rutinaId)
                .update("numcomentarios", 0
                );
        listener.onEvent();
    }

    /**
     * Opens the routine read-only (editable and deLocal are false), which needs the context to be
     * an Activity. When a listener is set, it also watches the document and fires the listener if
     * the routine stops being available. Each call removes the previous watch, so only one is
     * kept.
     */
    public void editRutina(View view, RutinaCompartida rutinaSelected, int position) {
        // The level label is derived from the routine's score and reaches the detail screen as the
        // lvl extra.
        String lvl = ScoreUser.calcularLvl(rutinaSelected.getScore());
        Intent intent = new Intent(context, RutinaCompartidaActivity.class);
        intent.putExtra("id", rutinaSelected.getId());
        // The routine travels whole as an extra, so RutinaCompartida has to be Serializable or
        // Parcelable.
        intent.putExtra("rutina", rutinaSelected);
        intent.putExtra("editable", false);
        intent.putExtra("deLocal", false);
        intent.putExtra("lvl", lvl);
        Activity activity = (Activity)context;
        activity.startActivity(intent);
        // Must come right after startActivity to apply the fade animations to that transition.
        activity.overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);

        if(listener!=null){
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef = db.collection("rutinasCompartidas").document(rutinaSelected.getId());
            // Removing the old watch first keeps only the most recently opened routine observed.
            if (rutinaRegistration != null) {
                rutinaRegistration.remove();
            }
            rutinaRegistration = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    // Listen errors end the handling without notifying the listener.
                    if (e != null) {

                        return;
                    }

                    // A deleted document (exists() false) does not trigger the listener; only a
                    // disponible flag of false does, and it fires on every snapshot while that
                    // holds.
                    if (snapshot != null && snapshot.exists()) {
                        RutinaCompartida rutinaReciente = snapshot.toObject(RutinaCompartida.class);
                        if(rutinaReciente.isDisponible()==false) {
                            Log.w("cosa", "se dejó de compartir" + snapshot.getData());
                            listener.onEvent();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {

        int viewType = getItemViewType(position1);
        // Same override as in onCreateViewHolder, so with ads off each entry is cast to
        // RutinaCompartida.
        viewType = spaceBetweenAds<1?DATA_VIEW_TYPE:viewType;
        switch (viewType) {
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder) holder;
                // Ad positions must hold a NativeExpressAdView in the list, or this cast throws
                // ClassCastException.
                NativeExpressAdView adView = (NativeExpressAdView) rutinaslist.get(position1);
                if (adView!= null) {
                    ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;
                    // The card is emptied first, because a recycled holder may still carry the ad
                    // of another row.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    // A View can have only one parent; the ad may still sit in a card bound
                    // earlier, and addView would throw IllegalStateException.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    // Add the ad view to the card.
                    adCardView.addView(adView);
                }
            break;

            case DATA_VIEW_TYPE:

                    final RutinaCompartida rutinaCompartida = (RutinaCompartida) rutinaslist.get(position1);
                    final MyHoder hoder = (MyHoder) holder;
                    hoder.txtNombreRutina.setText(rutinaCompartida.getNombre());
                    hoder.btn_totalTime.setText(formatearTiempo(rutinaCompartida.getTotalTime()));
                    hoder.btn_totalDescargas.setText(rutinaCompartida.getNumdownloads() + "");
                    hoder.txtLikes.setText(rutinaCompartida.getNumlikes() + "");
                    hoder.txtDescripcion.setText(rutinaCompartida.getDescripcion());

                    CharSequence[] dificultades = {context.getString(R.string.dificultad_all) + "", context.getString(R.string.dificultad_noob) + "", context.getString(R.string.dificultad_normal) + "", context.getString(R.string.dificultad_avanzado) + "", context.getString(R.string.dificultad_master) + ""};
                    // getDificultad is used as an index into this five-entry array, so it must be
                    // 0 to 4; for example, 2 shows dificultad_normal.
                    hoder.txtDificultad.setText(dificultades[rutinaCompartida.getDificultad()]);

                    // Every branch sets both visibilities, since recycled holders keep the last
                    // row's state. Tags show whenever they exist, and exercises only when their
                    // text is non-empty; with both empty the chip view stays visible but blank.
                    if(!rutinaCompartida.getTags().isEmpty()){
                        if(!rutinaCompartida.getStringEjercicios().isEmpty()) {
                            hoder.chipTags.setVisibility(View.VISIBLE);
                            hoder.chipTags.setText(rutinaCompartida.getTags());
                            hoder.txtEjercicios.setText(rutinaCompartida.getStringEjercicios());
                            hoder.txtEjercicios.setVisibility(View.VISIBLE);
                        }else{
                            hoder.chipTags.setVisibility(View.VISIBLE);
                            hoder.chipTags.setText(rutinaCompartida.getTags());
                            hoder.txtEjercicios.setVisibility(View.GONE);
                        }
                    }
                    else{
                        if(!rutinaCompartida.getStringEjercicios().isEmpty()) {
                            hoder.chipTags.setVisibility(View.GONE);
                            hoder.txtEjercicios.setText(rutinaCompartida.getStringEjercicios());
                            hoder.txtEjercicios.setVisibility(View.VISIBLE);
                        }else{
                            hoder.chipTags.setVisibility(View.VISIBLE);
                            hoder.chipTags.setText("");
                            hoder.txtEjercicios.setVisibility(View.GONE);
                        }
                    }

                    // INVISIBLE rather than GONE keeps the space of the author views in the
                    // layout.
                    if(rutinaCompartida.getNick()==null){
                        hoder.imgAutor.setVisibility(View.INVISIBLE);
                        hoder.txtAutor.setVisibility(View.INVISIBLE);
                        hoder.txtBy.setVisibility(View.INVISIBLE);
                    }else{
                        hoder.txtAutor.setText(rutinaCompartida.getNick());
                        hoder.txtAutor.setVisibility(View.VISIBLE);

                        // The image is loaded only when a nick exists; a row without a nick keeps
                        // its previous image, just hidden.
                        loadImage(rutinaCompartida.getImageURL(),hoder.imgAutor);
                        hoder.imgAutor.setVisibility(View.VISIBLE);
                        hoder.txtBy.setVisibility(View.VISIBLE);
                    }
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Counts ads and routines alike, since both share one list.
        return (rutinaslist.size());
    }

    /**
     * Determines the view type for the given position.
     */
    @Override
    public int getItemViewType(int position) {
        // An ad fills the last slot of each group of spaceBetweenAds + 1; with 3, positions 3, 7
        // and 11 are ads, and 0–2 and 4–6 are routines.
        return position % (spaceBetweenAds + 1) == spaceBetweenAds
                ? NATIVE_EXPRESS_AD_VIEW_TYPE
                : DATA_VIEW_TYPE;
    }

    /**
     * Its itemView is the container that onBindViewHolder empties and refills with the ad view.
     */
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {

            super(view);
        }
    }

    class MyHoder extends RecyclerView.ViewHolder {

        TextView txtNombreRutina;
        TextView txtLikes, btn_totalTime, btn_totalDescargas, txtDificultad,txtDescripcion, txtEjercicios;
        TextView txtAutor, txtBy;
        ImageView imgAutor;
        ConstraintLayout layout;
        View clickview;
        NachoTextView chipTags;

        /**
         * Views are looked up once per inflated row and reused on every bind.
         */
        public MyHoder(View view) {
            super(view);
            txtNombreRutina = view.findViewById(R.id.txt_nombreRutina);
            txtLikes =  view.findViewById(R.id.btn_likes);
            btn_totalTime = view.findViewById(R.id.btn_totalTime);
            btn_totalDescargas = view.findViewById(R.id.btn_descargas_total);
            txtDificultad = view.findViewById(R.id.btn_difficulty);
            txtDescripcion = view.findViewById(R.id.txt_descripcion);
            txtEjercicios = view.findViewById(R.id.txt_ejercicios);
            layout = (ConstraintLayout) view.findViewById(R.id.lay_rutina);
            clickview = view.findViewById(R.id.clickview);
            chipTags = view.findViewById(R.id.chip_tags);
            txtAutor = view.findViewById(R.id.txt_username);
            txtBy = view.findViewById(R.id.txt_by);
            imgAutor = view.findViewById(R.id.img_profile_picture);
        }
    }

    /**
     * Shows the bundled no_profile_picture as a thumbnail while the URL loads, with both cropped
     * to a circle.
     */
    private void loadImage(String uriPhoto, ImageView imgProfil){
        CircleCrop circleCrop = new CircleCrop();
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transforms(circleCrop);

        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                .load(R.drawable.no_profile_picture).apply(requestOptions);

        Glide.with(context)
                .load(uriPhoto)
                .apply(requestOptions)
                .thumbnail(thumbnailRequest)
                .into(imgProfil);
    }

    /**
     * Turns a seconds string into a label. Under 60 it stays a bare number (45 gives "45"), and
     * 6000 or more is capped at "+99:99". Otherwise it becomes mm:ss; for example, 125 gives 2
     * minutes and 5 seconds, "02:05". A non-numeric string throws NumberFormatException.
     */
    public String formatearTiempo(String segundos){
        int total = Integer.parseInt(segundos);
        String timerText = "";
        if (total<60){
            timerText = total + "";
        }else if (total>=6000){
            timerText = "+99:99";
        }else {
            int minutos = total / 60;
            total = total - (minutos * 60);
            int segs = total;
            timerText = new DecimalFormat("00").format(minutos) + ":" + new DecimalFormat("00").format(segs);
        }
        return timerText;
    }


    /**
     * onEvent carries no data, so the receiver cannot tell which change triggered it.
     */
    public interface DeleteListener{
        void onEvent();
    }
}
