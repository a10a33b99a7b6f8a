/*
 * Shows the user's workout routines as a draggable list and turns row gestures into actions. A tap
 * opens the routine, a long press offers delete or duplicate, the play button loads the routine's
 * playlist and starts the timer, and dragging reorders rows. Each action reads the routine at the
 * holder's current adapter position in the shared list and then writes to Firebase, to the list
 * and to the adapter notifications. The host fragment is called back to reload the list, to show
 * loading state and to save new positions once a drag ends.
 */
package lorsanix.hiitmusic.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.RutinaCompartidaActivity;
import lorsanix.hiitmusic.RutinaEditarActivity;
import lorsanix.hiitmusic.crono.CronoLauncher;
import lorsanix.hiitmusic.fragments.MisRutinasFragment;
import lorsanix.hiitmusic.domain.model.Playlist;
import lorsanix.hiitmusic.model.RutinaCompartida;
import lorsanix.hiitmusic.model.RutinaNew;
import lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper.ItemTouchHelperAdapter;
import lorsanix.hiitmusic.presentation.music.mp3player.ItemTouchHelper.OnStartDragListener;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class RutinasAdapter extends RecyclerView.Adapter<RutinasAdapter.MyHoder> implements ItemTouchHelperAdapter {

    /**
     * The caller's own list is stored, not copied, so every add, remove and swap made here also
     * changes the fragment's data.
     */
    private List<RutinaNew> rutinaslist;
    private MisRutinasFragment MisRutinas;
    private final OnStartDragListener mDragStartListener;
    private Context context;

    public RutinasAdapter(Context context, List<RutinaNew> rutinaslist, MisRutinasFragment MisRutinas, OnStartDragListener dragListener){
        this.rutinaslist = rutinaslist;
        this.MisRutinas = MisRutinas;
        mDragStartListener = dragListener;
        this.context = context;
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Infla el Layout del adapter
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_list_item_rutinas, parent, false);
        // Listeners are attached once per holder rather than per bind, so each one looks up the
        // current position when it fires instead of capturing a routine.
        final MyHoder viewHolder = new MyHoder(v);

        //Click a toda la rutina para editarla
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posicion = viewHolder.getAdapterPosition();
                // NO_POSITION is returned while the row is being removed or laid out, so the tap
                // is ignored then.
                if(posicion != RecyclerView.NO_POSITION){
                    try{
                        RutinaNew rn = rutinaslist.get(posicion);
                        editRutina(rn);
                    }catch(IndexOutOfBoundsException e){
                        Toast.makeText(context,"OOPS! Something went wrong. Please try again later.",Toast.LENGTH_SHORT).show();
                        MisRutinas.cargarRutinas();
                        return;
                    }
                }
            }
        });
        //Click largo al layout para mostrar menu con opciones de duplicar y eliminar
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PopupMenu popup = new PopupMenu(context, v);
                popup.inflate(R.menu.menu_item_rutina);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The position is read when the menu item is chosen, not when the menu
                        // opened, because the list may have changed while the popup was showing;
                        // NO_POSITION (-1) makes get throw, which the catch below handles.
                        int posicion = viewHolder.getAdapterPosition();
                        try{
                            RutinaNew rn = rutinaslist.get(posicion);
                            switch (item.getItemId()) {
                                case R.id.bt_Delete:
                                    ConfirmarEliminarRutina(v, rn.getId(), rn.getKeyCompartida(), posicion);
                                    break;
                                case R.id.bt_Copy:
                                    DuplicarRutinaFB(rn);
                                    break;
                            }
                        }catch(IndexOutOfBoundsException e){
                            Toast.makeText(viewHolder.btnplay.getContext(),"OOPS! Something went wrong. Please try again later.",Toast.LENGTH_SHORT).show();
                            MisRutinas.cargarRutinas();
                            return false;
                        }
                        return false;
                    }
                });
                popup.show();
                return true;
            }
        });
        //Lanza crono al click en play
        viewHolder.btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is shown before the routine is looked up; the catch branch
                // turns it off again.
                MisRutinas.mostrarCargando(true);
                int posicion = viewHolder.getAdapterPosition();
                try{
                    RutinaNew rn = rutinaslist.get(posicion);

                    // Complex routines open in the editor instead of starting the timer; binding
                    // also hides play for them.
                    if(rn.getTipo().equals("compleja")){
                        editRutina(rn);
                    }else{
                        // The playlist is chosen before the timer activity is started, so the
                        // timer finds it already loaded.
                        cargarPlaylist(rn.getId());
                        launchCrono(rn);
                    }
                }catch(IndexOutOfBoundsException e ){
                    Toast.makeText(context,"OOPS! Something went wrong. Please try again later.",Toast.LENGTH_SHORT).show();
                    MisRutinas.cargarRutinas();
                    MisRutinas.mostrarCargando(false);
                    return;
                }
            }
        });

        //Pulsar el icono de mover inicia el arrastre
        viewHolder.btnmove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch on the move handle starts a drag at once, without waiting for a long
                    // press on the row.
                    mDragStartListener.onStartDrag(viewHolder);
                }
                // Returning false leaves the event unconsumed, so normal touch handling on the
                // handle goes on.
                return false;
            }
        });

        return viewHolder;

    }

    private void DuplicarRutinaFB(RutinaNew rn) {
        FirebaseUser currentuser = FirebaseAuth.getInstance().getCurrentUser();
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference().child("rutinas").child(currentuser.getUid());

        // push().getKey() makes a new unique child key on the client without writing anything yet.
        String id = mDatabase.push().getKey();

        //Copia profunda
        Parcel parcel= Parcel.obtain();
        parcel.writeValue(rn);
        parcel.setDataPosition(0);
        RutinaNew rutinacopy = (RutinaNew)parcel.readValue(RutinaNew.class.getClassLoader());
        parcel.recycle();

        rutinacopy.setNombre(rutinacopy.getNombre() + " Copy");
        // The copy is always a private routine, even when the source was a shared download.
        rutinacopy.setCompartido(false);
        rutinacopy.setId(id);
        rutinaslist.add(rutinacopy);
        // The copy is appended at the end of the list, so only the last index is announced as
        // inserted.
        notifyItemInserted(rutinaslist.size() - 1);

        mDatabase.child(id).setValue(rutinacopy);
    }

    //Confirmacion para eliminar rutina
    public void ConfirmarEliminarRutina(View v, String id_rutina, final String id_compartida, final int position){
        //Mostrar un dialog preguntando si eliminar la rutina
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // The dialog theme comes from the application object, so the context's application
            // must be MyApp.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, ((MyApp) context.getApplicationContext()).getTemaDialog());
            builder.setTitle(R.string.alertDeleteSession);
            builder.setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    //if a la busqueda de si tienes la rutina compartida
                    if(id_compartida!= null && !id_compartida.isEmpty()) {
                        DocumentReference DocRef = FirebaseFirestore.getInstance().collection("usuarios").document(user.getUid());

                        DocRef.update("descargas." + id_rutina,false);
                        DocRef.update("descargas." + id_compartida,false);
                    }
                    FirebaseDatabase.getInstance().getReference().child("rutinas").child(user.getUid()).child(id_rutina).removeValue();
                    // The position was captured when the menu item was chosen and is used as is
                    // once the dialog is confirmed.
                    rutinaslist.remove(position);
                    notifyItemRemoved(position);
                    // Rebinding from the removed position onward lets rows that moved up show
                    // their new contents.
                    notifyItemRangeChanged(position,rutinaslist.size());
                }
            });
            builder.setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    //Cargar la playlist de la rutina
    private void cargarPlaylist(String idRutina) {
        SharedPreferences prefRutinas = context.getSharedPreferences("PlaylistsAsociadas", Context.MODE_PRIVATE);
        // The per-routine store maps a routine id to a playlist id; "no" is the default for a
        // missing entry.
        String Value = prefRutinas.getString(idRutina, "no");
        // "1" means the routine is linked to no playlist, so the current playlist is cleared.
        if ( Value.equals("1")){
            Playlist.clearPlaylist(context);
        } else if (!Value.equals("no")){
            Playlist.cargarPlaylist(Value, context, true);
        } else {
            // With no link for this routine, the globally selected playlist id is loaded, or "0"
            // when none was saved.
            SharedPreferences prefOtras = context.getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE);
            Value = prefOtras.getString("id", "0");
            Playlist.cargarPlaylist(Value, context, true);
        }
    }

    //Lanza crono
    public void launchCrono(RutinaNew rutina){
        Intent i  = new Intent (context, CronoLauncher.class);
        // The routine's own id is set first; shared routines replace it below with their shared
        // key.
        i.putExtra("id",rutina.getId());
        try{
            // The parsed number is not kept; the call only has to succeed before the intent is
            // built.
            Integer.parseInt(rutina.getTotalGo());
            if (rutina.getCompartido()) {i.putExtra("id", rutina.getKeyCompartida());}
            i.putExtra("rutina",rutina);
            // The context must be an Activity, because it starts the activity and then sets the
            // transition animation.
            Activity act = (Activity) context;
            act.startActivity(i);
            act.overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        }catch (NullPointerException e){
            String userString = "RutinaHolder: rutina es null al pulsar play desde lista de rutinas. Usuario:"+FirebaseAuth.getInstance().getCurrentUser().getUid();
            FirebaseCrashlytics.getInstance().log(userString);
            Toast.makeText(context,"OOPS! Something went wrong. Please try again later.",Toast.LENGTH_SHORT).show();
        }
    }

    //Editar rutina
    public void editRutina(RutinaNew rutina){
        Intent i;
        // Private routines open in the editor with editing allowed and their own id; shared
        // routines open read-only in the shared view, converted with their author key and
        // identified by the shared key.
        if (!rutina.getCompartido()) {
            i = new Intent(context, RutinaEditarActivity.class);
            i.putExtra("rutina", rutina);
            i.putExtra("editable", true);
            i.putExtra("id", rutina.getId());
        } else {
            i = new Intent(context, RutinaCompartidaActivity.class);
            RutinaCompartida rutinaCompartida = new RutinaCompartida();
            rutinaCompartida.setRutinaToCompartida(rutina, rutina.getKeyautor());
            i.putExtra("rutina", rutinaCompartida);
            i.putExtra("editable", false);
            i.putExtra("deLocal", true);
            i.putExtra("id", rutina.getKeyCompartida());
        }
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

    /**
     * Shows the rounds label from the total-repetitions text and makes the row layout visible; the
     * cycle count argument is not read.
     */
    public void setnumeroCiclos(Integer numerociclos, String totalrepeticiones, MyHoder holder){
        holder.btn_ciclos.setText("Rounds\n" + totalrepeticiones);
        holder.btn_ciclos.setVisibility(View.VISIBLE);
        holder.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(MyHoder holder, int position) {
        RutinaNew rutina = rutinaslist.get(position);
        holder.txtNombreRutina.setText(rutina.getNombre());
        holder.btn_totalTime.setText("Total time\n" + FormatearTiempo(rutina.getTotalTime()));
        setnumeroCiclos(rutina.getNumeroCiclos(), rutina.getTotalRepeticionesCiclo(), holder);
        // Both visibility branches are set on every bind because holders are reused, and a hidden
        // play button would otherwise stay hidden on a simple routine.
        if(rutina.getTipo().equals("compleja")){ //Si la rutina es compleja no mostrar boton play
            holder.btnplay.setVisibility(View.GONE);
        }else {
            holder.btnplay.setVisibility(View.VISIBLE);
        }
        // The downloaded mark is reset first for the same reuse reason, then shown only for shared
        // routines.
        holder.iv_downloaded.setVisibility(View.GONE);
        if (rutina.getCompartido()) {
            holder.iv_downloaded.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Turns a count of seconds, given as text, into a short label: 6000 or more gives "+99:99",
     * since 100 minutes no longer fits two digits; 60 to 5999 gives mm:ss, so "125" makes minutes
     * 2 and seconds 125 - 120 = 5, giving "02:05"; anything below 60, negatives included, is shown
     * as the plain number, so "45" gives "45".
     */
    public String FormatearTiempo (String tiempo){
        try{
            int raw = Integer.parseInt(tiempo);
            if (raw >= 6000){
                return "+99:99";
            }else if (raw >= 60) {
                long minutos,segundos;
                minutos = raw / 60 ;
                segundos = raw - 60*minutos;
                return new DecimalFormat("00").format(minutos) + ":" + new DecimalFormat("00").format(segundos);
            }else{
                return "" + raw;
            }
        }
        catch(NumberFormatException e){
            FirebaseUser currentuser = FirebaseAuth.getInstance().getCurrentUser();
            String userString = "RutinaAdapter: NumberFormatException FormatearTiempo";
            if(currentuser != null){ userString = userString + ". User=" + currentuser.getUid(); }
            FirebaseCrashlytics.getInstance().log(userString);
            return "ERR";
        }
    }


    @Override
    public int getItemCount() {
        return rutinaslist.size();
    }

    @Override
    public void onItemDismiss(int position) {
        rutinaslist.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromposition, int toposition) {
        // Each routine's stored position is swapped before the list entries are swapped, so both
        // items carry the index they now occupy.
        rutinaslist.get(fromposition).changePosition(toposition);
        rutinaslist.get(toposition).changePosition(fromposition);

        Collections.swap(rutinaslist, fromposition, toposition);
        // This is called for each step of a drag, so a long drag is a chain of neighbour swaps;
        // saving waits for the release.
        notifyItemMoved(fromposition, toposition);
        return true;
    }
    @Override
    public void onItemReleased() {
        // Positions are saved once, after the drag ends, through the fragment.
        MisRutinas.actualizarPosiciones();
    }

    /**
     * Looks up the row's child views once, so binding only sets text and visibility.
     */
    class MyHoder extends RecyclerView.ViewHolder{

        public MyHoder(View itemView) {
            super(itemView);
            txtNombreRutina = (TextView) itemView.findViewById(R.id.txt_nombreRutina);
            btn_ciclos = (TextView) itemView.findViewById(R.id.btn_ciclos);
            btn_totalTime = (TextView) itemView.findViewById(R.id.btn_totalTime);
            layout = (ConstraintLayout) itemView.findViewById(R.id.lay_rutina);
            btnplay = itemView.findViewById(R.id.bt_play);
            btnmove = (ImageView) itemView.findViewById(R.id.bt_move);
            iv_downloaded = (ImageView) itemView.findViewById(R.id.iv_led);
        }
        TextView txtNombreRutina;
        TextView btn_ciclos;
        TextView btn_totalTime;
        ConstraintLayout layout;
        View btnplay;
        ImageView btnmove;
        ImageView iv_downloaded;
    }
}
