/*
 * Shows LogSession entries as rows with a name, a short date and an mm:ss duration, and puts a
 * month-and-year header above each row flagged as a separator. With a Firebase user signed in, a
 * long press opens a confirm dialog. Its OK removes the session under logs, the user id and the
 * session id in the Realtime Database, then drops the row from the local list and notifies the
 * RecyclerView. The constructor keeps the caller's list reference, so removals change the caller's
 * list as well.
 */
package lorsanix.hiitmusic.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.LogSession;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyHoder> {
    List<LogSession> list;
    Context context;

    public HistoryAdapter( List<LogSession> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listdata = LayoutInflater.from(context).inflate(R.layout.adapter_list_item_history, parent, false);

        return new MyHoder(listdata);
    }

    @Override
    public void onBindViewHolder(final MyHoder holder, final int position) {
        final LogSession log = list.get(position);

        holder.txtlogNombre.setText(log.getNombre());
        // "EEE d" gives the abbreviated weekday and the day of the month in the default locale,
        // e.g. the weekday abbreviation followed by 5 for a session on the 5th.
        SimpleDateFormat format = new SimpleDateFormat("EEE d");
        holder.txtdateInfo.setText(format.format(log.getDate()));
        // The duration is held as a string of seconds; a non-numeric value makes parseInt throw
        // NumberFormatException.
        holder.txtduracion.setText(FormatearTiempo(Integer.parseInt(log.getDuracion())));

        // Visibility is set in both branches because holders are recycled; without the GONE branch
        // a reused row would keep a header shown for an earlier entry.
        if(log.getSeparador()){
            SimpleDateFormat separador = new SimpleDateFormat("MMMM yyyy");
            String mes = separador.format(log.getDate());
            holder.txtseparador.setText(mes);
            holder.layoutSeparador.setVisibility(View.VISIBLE);
        }else{
            holder.layoutSeparador.setVisibility(View.GONE);
        }

        holder.layoutHistory.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // The user is read when the press happens, so with nobody signed in a long press
                // shows nothing.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context,
                                ((MyApp) context.getApplicationContext()).getTemaDialog());
                    dialog.setTitle(R.string.alertDeleteLog);
                    dialog.setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The database removal is started without waiting for its result, and
                            // the local row is removed straight after.
                            FirebaseDatabase.getInstance().getReference().child("logs").child(user.getUid()).child(log.getId()).removeValue();
                            list.remove(position);
                            notifyItemRemoved(position);
                            // Rebinds every row from the removed position to the end, so each
                            // one's listener picks up its new index.
                            notifyItemRangeChanged(position, list.size());
                        }});
                    dialog.setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelamos ( y por tanto no hacemos nada)
                        }
                    });
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                }

                // Returning false reports the long press as not consumed, so the view's other
                // handlers may still receive it.
                return false;
            }
        });


    }
    /**
     * Converts seconds to two-digit minutes and seconds, e.g. 3599 gives 59 minutes and 59 left
     * over, shown as "59:59"; from 6000 up the text is capped at +99:99.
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

        // Returns 0 both for an empty list and for a null list, whose NullPointerException is
        // caught.
        int size = 0;
        try {
            if (list.size()==0 ){
                size=0;
            }else
                size = list.size();
        }
        catch (Exception e) {
            size = 0;
        }
        return size;

    }

    /**
     * Resolves each row's views once, including the separator header and the data block that takes
     * the long press.
     */
    class MyHoder extends RecyclerView.ViewHolder {

        private String id;
        private TextView txtlogNombre;
        private TextView txtdateInfo;
        private Long date;
        private TextView txtduracion;
        private LinearLayout layoutHistory;

        private LinearLayout layoutSeparador;
        private TextView txtseparador;

        public MyHoder(View itemView) {
            super(itemView);
            layoutHistory = (LinearLayout) itemView.findViewById(R.id.lay_datos);
            layoutSeparador = (LinearLayout) itemView.findViewById(R.id.ly_separador);

            txtlogNombre = (TextView) itemView.findViewById(R.id.txt_rutinaName);
            txtdateInfo = (TextView) itemView.findViewById(R.id.txt_date);
            txtduracion = (TextView) itemView.findViewById(R.id.txt_duracion);

            txtseparador = (TextView) itemView.findViewById(R.id.txt_separador);

        }
    }
}
