/*
 * Lists events from a mixed list in which native express ads sit at fixed intervals among Evento
 * objects, and opens an event's online routine when its row is tapped. getItemViewType puts an ad
 * slot after every spaceBetweenAds events, but onCreateViewHolder and onBindViewHolder treat every
 * row as an event when spaceBetweenAds is below 1. A tap first reads the user's completion records
 * for that event from Firebase Realtime Database, copies them into the Evento, and only then calls
 * startEditar. Event rows load their background with Glide and set the name from Glide's
 * callbacks.
 */
package lorsanix.hiitmusic.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.RutinaOnlineActivity;
import lorsanix.hiitmusic.model.Evento;

import java.util.List;

public class EventosAdapter extends RecyclerView.Adapter {
    private static final int DATA_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    /**
     * Reassigned on every row tap to point at the tapped event's record for the current user.
     */
    DatabaseReference vecesReference;
    private final Context context;
    /**
     * Must hold an Evento at each data position and a NativeExpressAdView at each ad position, as
     * getItemViewType lays them out; any other object at a data position fails the cast to Evento.
     */
    private List<Object> eventoslist;
    /**
     * Number of events between ads; 0 or below turns ads off in creation and binding.
     */
    private int spaceBetweenAds;


    public EventosAdapter(List<Object> eventos, Context context, int spaceBetweenAds) {
        this.context = context;
        this.eventoslist = eventos;
        this.spaceBetweenAds = spaceBetweenAds;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int viewTypee;


        // With spaceBetweenAds 0, getItemViewType returns the ad type for every position, so this
        // override is what keeps all rows as events.
        if (spaceBetweenAds < 1) {
            viewTypee = DATA_VIEW_TYPE;
        } else {
            viewTypee = viewType;
        }
        switch (viewTypee) {
            case DATA_VIEW_TYPE:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_list_item_eventos, parent, false);

                final MyHoder viewHolder = new MyHoder(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        // A click during removal or rebinding has no position, so it is ignored
                        // before the list is indexed.
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final Evento eventoclick = (Evento) eventoslist.get(adapterPosition);


                        // Events without a key ignore taps.
                        if (eventoclick.getKey() != null) {


                            if (adapterPosition != RecyclerView.NO_POSITION) {


                                FirebaseAuth auth = FirebaseAuth.getInstance();

                                String userId = auth.getCurrentUser().getUid();
                                if (userId != null) {
                                    // Reads interacciones/finalizados/porusuario/<uid>/<event key>
                                    // once; a listener for a single value event detaches itself
                                    // after the first result.
                                    vecesReference = FirebaseDatabase.getInstance().getReference("interacciones").child("finalizados").child("porusuario").child(userId).child(eventoclick.getKey());
                                    vecesReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot dataSnapshot) {
                                            // Each child overwrites diaRealizado, so the last
                                            // child wins. With no children the field keeps its
                                            // value, but startEditar is still called.
                                            for (DataSnapshot post : dataSnapshot.getChildren()) {
                                                eventoclick.setDiaRealizado(post.getValue().toString());
                                            }


                                            // startEditar runs only after the read completes, so
                                            // the launched screen receives the Evento with
                                            // diaRealizado already filled in.
                                            startEditar(eventoclick);
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError databaseError) {

                                        }
                                    });


                                }




                            }
                        }
                    }
                });
                return viewHolder;
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
            default:
                // The ad case falls through to default, so any unknown view type also gets an ad
                // container.
                View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.card_native_express_ad_container, parent, false);
                return new NativeExpressAdViewHolder(bannerLayoutView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Mirrors onCreateViewHolder, so every holder created as an event is also bound as one
        // when ads are off.
        if (spaceBetweenAds < 1) {
            viewType = DATA_VIEW_TYPE;
        }
        switch (viewType){
            case DATA_VIEW_TYPE:
                Evento eventoinfo = (Evento) eventoslist.get(position);
                final MyHoder myHolder = (MyHoder) holder;

                //DESCRIPCION
                if (eventoinfo.getDescripcion() != null ) {
                    String descripcionTotal = eventoinfo.getDescripcion();

                    // "void" marks an event with no description, so the field is emptied and
                    // hidden.
                    if (descripcionTotal.equals("void")) {
                        myHolder.txtDescripcion.setText("");
                        myHolder.txtDescripcion.setVisibility(View.GONE);
                    } else {
                        // Only the text before the first '#' is shown: "Full body#tags" gives
                        // "Full body", and text with no '#' is shown whole.
                        String[] tokens = descripcionTotal.split("#");
                        String descripcion = tokens[0];


                        myHolder.txtDescripcion.setText(descripcion);
                        myHolder.txtDescripcion.setVisibility(View.VISIBLE);
                    }
                }

                // CHECK
                if (eventoinfo.isChivEventoCompletado()) {
                    // INVISIBLE keeps the icon's space, so rows line up whether or not the event
                    // is completed or a favourite.
                    myHolder.checkCompletado.setVisibility(View.VISIBLE);
                } else {
                    myHolder.checkCompletado.setVisibility(View.INVISIBLE);
                }
                //CHECK FAVORITO
                if (eventoinfo.isChivEventoFavorito()) {
                    myHolder.imgFavorito.setVisibility(View.VISIBLE);
                } else {
                    myHolder.imgFavorito.setVisibility(View.INVISIBLE);
                }

                //FONDO
                if ((eventoinfo.getKey()) != null) {

                    RequestOptions requestOptions = new RequestOptions();

                    // Returning false from both callbacks lets Glide place the image, or its
                    // failure result, into imgbackground as usual.
                    Glide.with(context)
                            .load(eventoinfo.getfondoitem()).apply(requestOptions)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // The name is set whether or not the background image loads.
                                    myHolder.txtNombreEvento.setText(eventoinfo.getNombre());
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    myHolder.txtNombreEvento.setText(eventoinfo.getNombre());
                                    return false;
                                }
                            })
                            .into(myHolder.imgbackground);
                }
                break;

            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                // Ad slots holding something other than a NativeExpressAdView are left with
                // whatever views the holder already had.
                if (eventoslist.get(position) instanceof NativeExpressAdView) {
                    NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder) holder;
                  NativeExpressAdView adView = (NativeExpressAdView) eventoslist.get(position);
                    ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;


                    // The NativeExpressAdViewHolder recycled by the RecyclerView may be a different
                    // instance than the one used previously for this position. Clear the
                    // NativeExpressAdViewHolder of any subviews in case it has a different
                    // AdView associated with it, and make sure the AdView for this position doesn't
                    // already have a parent of a different recycled NativeExpressAdViewHolder.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    // Add the Native Express ad to the native express ad view.
                    adCardView.addView(adView);
                }
                break;
                
        }

    }

    /**
     * Inner, non-static holder for event rows; the description starts hidden and is shown only
     * when onBindViewHolder finds a description other than "void".
     */
    class MyHoder extends RecyclerView.ViewHolder {

        TextView txtNombreEvento;
        TextView txtDescripcion;
        ImageView checkCompletado;

        ImageView imgbackground;
        ImageView imgFavorito;
        ConstraintLayout container;

        public MyHoder(View itemView) {
            super(itemView);

            txtNombreEvento = (TextView) itemView.findViewById(R.id.txt_nombreEvento);
            txtDescripcion = (TextView) itemView.findViewById(R.id.txt_descripcion);
            txtDescripcion.setVisibility(View.GONE); ///Ocultado
            checkCompletado = (ImageView) itemView.findViewById(R.id.img_check_completado);
            imgbackground = (ImageView) itemView.findViewById(R.id.img_background);
            imgFavorito = (ImageView) itemView.findViewById(R.id.img_like_evento);
            container = (ConstraintLayout) itemView.findViewById(R.id.Frame_container);


        }
    }

    @Override
    public int getItemViewType(int position) {
        // With spaceBetweenAds 3, the cycle length is 4 and positions 3, 7 and 11 are ads; with 0,
        // every position matches.
        return (position % (spaceBetweenAds + 1) == spaceBetweenAds) ? NATIVE_EXPRESS_AD_VIEW_TYPE
                : DATA_VIEW_TYPE;
    }
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Opens RutinaOnlineActivity read-only, with the event and its key, only when the event has at
     * least one routine; context must be an Activity for the cast and for the fade transition.
     */
    public void startEditar(Evento eventodesdeAdapter) {

        if (eventodesdeAdapter.getNumeroRutinas() > 0) {

            Intent intent3 = new Intent(context, RutinaOnlineActivity.class);
            intent3.putExtra("evento_key", eventodesdeAdapter.getKey());
            intent3.putExtra("id", "rutina online");
            intent3.putExtra("evento",  eventodesdeAdapter);
            intent3.putExtra("editable", false);
            Activity a = (Activity) context;
            a.startActivity(intent3);
            a.overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);

        }
    }




    @Override
    public int getItemCount() {
        int ITEM_COUNT =0;
        // Any exception from reading the list, such as a null list, is swallowed and reported as
        // zero items.
        try {
            if (eventoslist.size() == 0) {
                ITEM_COUNT = 0;
            } else {
                ITEM_COUNT = eventoslist.size();
            }
        }catch (Exception e){

        }






        return ITEM_COUNT;
    }


}
