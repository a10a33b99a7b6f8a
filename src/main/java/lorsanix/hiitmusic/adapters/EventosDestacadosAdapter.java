/*
 * Shows a list of Evento items as cards, each with a name and a background image loaded by Glide,
 * and opens RutinaOnlineActivity for an event when its card is tapped. Binding sets the name, the
 * click listener and the background request for each row. A tap goes through comprobarBG, which
 * may launch at once and also registers a callback on the event that calls startEditar when the
 * event reports its background load finished.
 */
package lorsanix.hiitmusic.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.RutinaOnlineActivity;
import lorsanix.hiitmusic.model.Evento;

import java.text.DecimalFormat;
import java.util.List;

public class EventosDestacadosAdapter extends RecyclerView.Adapter<EventosDestacadosAdapter.MyHoder> {
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    Context context;
    private List<Evento> eventoslist;

    public EventosDestacadosAdapter(List<Evento> eventosList) {
        this.eventoslist = eventosList;

    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listdata = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_item_eventos_destacados, parent, false);
        context = parent.getContext();
        return new MyHoder(listdata);
    }

    @Override
    public void onBindViewHolder(final MyHoder holder, final int position) {
        // The click listener captures this evento and holder, so a recycled holder's listener is
        // replaced with one for its new event on each bind.
        final Evento evento = eventoslist.get(position);
        holder.txtNombreEvento.setText(evento.getNombre());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                comprobarBG(evento,v,holder);
            }
        });
        // Only events with a non-null key get a background request.
        if( evento.getKey() != null) {
            RequestOptions options = new RequestOptions();
            Glide.with(holder.itemView.getContext())
                    .load(evento.getBackground())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }

                    })
                    .into(holder.imgbackground);

        }

    }

    public void comprobarBG (final Evento e, final View v, final MyHoder holder){
        // Launches right away when the background is already loaded and the event has routines; in
        // either case a listener is then registered so startEditar runs once the event reports its
        // background load finished.
        if (e.isChivBGcargado() && e.getNumeroRutinas() > 0){
            Log.d("hoal", "chivBGcargado");
            startEditar(e, v);

        }
        e.OnLoadBackgroundEventListener(new Evento.OnLoadBackgroundEventListener() {
            @Override
            public void onFinishLoad() {
                Log.d("hoal", "onStopTrack");

                startEditar(e,v);
            }
        });
    }

    public void startEditar(Evento evento, View view) {
        // Events with zero or fewer routines open nothing; the whole Evento is passed as an extra,
        // so its type must be Serializable or Parcelable for putExtra to accept it.
        if (evento.getNumeroRutinas() > 0){
            Intent intent = new Intent(view.getContext(), RutinaOnlineActivity.class);
            intent.putExtra("evento_key", evento.getKey());
            intent.putExtra("id", "rutina online");
            intent.putExtra("evento", evento);
            intent.putExtra("editable", false);
            view.getContext().startActivity(intent);
        }

    }

    /**
     * Splits a second count into two-digit minutes and seconds, e.g. 125 gives 2 minutes and 5
     * left over, shown as "02:05"; 5999 is the largest that fits ("99:59"), and anything from 6000
     * up is shown as +99:99.
     */
    public String FormatearTiempo(int segundototales){
        String Stiempo;
        if (segundototales >= 6000){
            //tiempo superior al limite
            Stiempo = "+99:99";
        }
        else
        {
            DecimalFormat formato = new DecimalFormat("00");
            int minutos = segundototales/60;
            segundototales = segundototales - minutos*60;
            Stiempo = formato.format(minutos) + ":"+formato.format( segundototales);
        }
        return Stiempo;
    }


    @Override
    public int getItemCount() {

        // An empty list gives 0, and a null list makes size() throw, which is caught and also
        // counted as 0.
        int size = 0;
        try {
            if (eventoslist.size()==0 ){
                size=0;
            }else
                size = eventoslist.size();
        }
        catch (Exception e) {
            size = 0;
        }
        return size;

    }

    /**
     * Resolves the row's three views once per inflated row, so binding does not repeat the
     * findViewById lookups.
     */
    class MyHoder extends RecyclerView.ViewHolder {

        TextView txtNombreEvento;

        ImageView imgbackground;
        FrameLayout container;

        public MyHoder(View itemView) {
            super(itemView);
            txtNombreEvento = (TextView) itemView.findViewById(R.id.txt_nombreEvento);
            imgbackground = (ImageView) itemView.findViewById(R.id.img_background);
            container = (FrameLayout) itemView.findViewById(R.id.Frame_container);

        }
    }
}
