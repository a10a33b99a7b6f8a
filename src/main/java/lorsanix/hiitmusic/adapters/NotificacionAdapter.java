/*
 * Binds a list of notifications to RecyclerView rows and opens the matching screen when a row is
 * tapped. Unread notifications (where `isNuevo()` is true) show their message and date as real
 * text with the row activated. Read ones show the same strings only as hints, with the row
 * deactivated. Each type string chosen in binding also chooses the click target: a shared routine,
 * a user profile or a web link. Rows with a type outside the known set get cleared text and a
 * click that does nothing.
 */
package lorsanix.hiitmusic.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.RutinaCompartidaActivity;
import lorsanix.hiitmusic.model.Notificacion;
import lorsanix.hiitmusic.utils.PerfilDetalles;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The list is held by reference, so changes to it show only after the caller notifies the adapter.
 */
public class NotificacionAdapter extends RecyclerView.Adapter<NotificacionAdapter.MyHoder> {
    List<Notificacion> list;
    Context context;

    public NotificacionAdapter(List<Notificacion> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_list_item_notificacion, parent, false);
        final MyHoder hoder = new MyHoder(view);

        return hoder;
    }

    @Override
    public void onBindViewHolder(final MyHoder hoder, int position) {
        // `not` is final so the click listener created below can capture this row's notification.
        final Notificacion not = list.get(position);

        if (not.isNuevo()) {
            // Activated marks the row as unread; selected is turned on again only for "global"
            // items, so each unread non-global row clears any selected state left from reuse.
            hoder.const_all.setActivated(true);
            hoder.const_all.setSelected(false);
            // Text and hint are cleared first, since "descarga" and "like" set no text of their
            // own and a recycled holder would otherwise keep its last one.
            hoder.txtTexto.setText("");
            hoder.txtTexto.setHint("");
            if(not.getTipo().equals("descarga")){
                // sin texto para las descargas
            }else if(not.getTipo().equals("follow")){
                String texto = context.getString(R.string.notificacion_follow,""+not.getExtraUsuarioNick());
                hoder.txtTexto.setText(texto);
            }else if(not.getTipo().equals("comentario")){
                String texto = context.getString(R.string.notificacion_comentario,""+not.getExtraUsuarioNick(), ""+not.getExtraRutinaNombre());
                hoder.txtTexto.setText(texto);
            }else if(not.getTipo().equals("newrutina")){
                String texto = context.getString(R.string.notificacion_nuevarutina,""+not.getExtraUsuarioNick(), ""+not.getExtraRutinaNombre());
                hoder.txtTexto.setText(texto);
            }else if(not.getTipo().equals("like")){
                // sin texto para los likes
            }else if(not.getTipo().equals("lvlup")){
                hoder.txtTexto.setText(R.string.notificacion_lvlup);
            }else if(not.getTipo().equals("global")){
                String texto = not.getExtraUrlText();
                hoder.txtTexto.setText(texto);
                hoder.const_all.setSelected(true);
            }
            // The pattern uses the default locale for the month abbreviation; the formatted date
            // is written as text for unread rows.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM/dd/yyyy");
            hoder.txtFecha.setText(sdf.format(not.getFecha()));
        }else{
            hoder.const_all.setActivated(false);
            hoder.txtTexto.setText("");
            hoder.txtTexto.setHint("");
            // The date text is cleared so the hint below shows in its place; otherwise a recycled
            // unread row's date text would hide it.
            hoder.txtFecha.setText("");
            if(not.getTipo().equals("descarga")){
                // sin texto para las descargas
            }else if(not.getTipo().equals("follow")){
                String texto = context.getString(R.string.notificacion_follow,""+not.getExtraUsuarioNick());
                hoder.txtTexto.setHint(texto);
            }else if(not.getTipo().equals("comentario")){
                String texto = context.getString(R.string.notificacion_comentario,""+not.getExtraUsuarioNick(), ""+not.getExtraRutinaNombre());
                hoder.txtTexto.setHint(texto);
            }else if(not.getTipo().equals("newrutina")){
                String texto = context.getString(R.string.notificacion_nuevarutina,""+not.getExtraUsuarioNick(), ""+not.getExtraRutinaNombre());
                hoder.txtTexto.setHint(texto);
            }else if(not.getTipo().equals("like")){
                // sin texto para los likes
            }else if(not.getTipo().equals("lvlup")){
                hoder.txtTexto.setHint(R.string.notificacion_lvlup);
            }else if(not.getTipo().equals("global")){
                String texto = not.getExtraUrlText();
                hoder.txtTexto.setHint(texto);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("MMM/dd/yyyy");
            hoder.txtFecha.setHint(sdf.format(not.getFecha()));
        }
        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so the tap always acts on the notification now shown.
        hoder.const_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Download, comment, new-routine and like notifications open the routine by id;
                // follow and level-up open a profile by user id.
                if(not.getTipo().equals("descarga")){
                    abrirRutina(view.getContext(), not.getExtraRutinaId());
                }else if(not.getTipo().equals("follow")){
                    abrirperfil(view.getContext(), not.getExtraUsuarioId());
                }else if(not.getTipo().equals("comentario")){
                    abrirRutina(view.getContext(), not.getExtraRutinaId());
                }else if(not.getTipo().equals("newrutina")){
                    abrirRutina(view.getContext(), not.getExtraRutinaId());
                }else if(not.getTipo().equals("like")){
                    abrirRutina(view.getContext(), not.getExtraRutinaId());
                }else if(not.getTipo().equals("lvlup")){
                    abrirperfil(view.getContext(), not.getExtraUsuarioId());
                }else if(not.getTipo().equals("global")){
                    // "global" is the only type that leaves the app, passing its URL to whatever
                    // activity handles a view intent.
                    abrirWeb(view.getContext(),not.getExtraUrl());
                }
            }
        });
    }

    /**
     * Turns a count of seconds into "mm:ss"; for example, 125 gives 2 minutes, then 125 - 120 = 5
     * seconds, printed as "02:05". Any value of 6000 or more (100 minutes) is shown as "+99:99" so
     * the minutes never need three digits.
     */
    public String FormatearTiempo(int n) {
        String valor = "";
        DecimalFormat formatter = new DecimalFormat("00");

        if (n >= 6000)
            valor = "+99:99";
        else {
            int minutos = (int) (n / 60);
            int segundos = n - minutos * 60;
            valor = formatter.format(minutos) + ":" + formatter.format(segundos);
        }
        return valor;
    }

    @Override
    public int getItemCount() {
        // A null list makes `size()` throw; the exception is caught and the count stays 0. An
        // empty list also gives 0.
        int c = 0;
        try {
            c = (list.size() == 0) ? c : list.size();
        } catch (Exception e) {
        }
        return c;
    }
    private void abrirRutina(Context context, String idrutina){
        final Intent intent = new Intent(context, RutinaCompartidaActivity.class);
        // The routine screen receives the id and is told the routine is read-only and not stored
        // locally.
        intent.putExtra("id",idrutina);
        intent.putExtra("editable",false);
        intent.putExtra("deLocal",false);
        context.startActivity(intent);
    }

    private void abrirperfil(Context context, String idusuario){
        Intent iperfil = new Intent(context, PerfilDetalles.class);
        iperfil.putExtra("idPerfil", idusuario);
        // REORDER_TO_FRONT brings an existing profile activity forward instead of stacking a new
        // one.
        iperfil.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(iperfil);
    }

    private void abrirWeb(Context context, String link){
        Intent iperfil = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(iperfil);
    }

    /**
     * Caches the three views `onBindViewHolder` fills, so they are looked up once per inflated row
     * and not on each bind.
     */
    class MyHoder extends RecyclerView.ViewHolder {
        private TextView txtTexto;
        private TextView txtFecha;
        private ConstraintLayout const_all;

        public MyHoder(View itemView) {
            super(itemView);

            txtTexto = (TextView) itemView.findViewById(R.id.txt_texto);
            txtFecha = (TextView) itemView.findViewById(R.id.txt_fecha);
            const_all = (ConstraintLayout) itemView.findViewById(R.id.ly_noti);

        }

    }
}
