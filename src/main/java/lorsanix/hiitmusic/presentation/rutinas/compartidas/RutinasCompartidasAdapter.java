/*
 * Shows shared routines in a RecyclerView and, for admins, lets a long press delete a routine or
 * its comments in Firestore. onCreateViewHolder wires taps on the row and on its inner layout to
 * DeleteListener.onClick with the item at the holder's current position. onBindViewHolder fills
 * each row from a RutinaCompartidakt. The Firestore helpers call DeleteListener.onEvent so the
 * host can reload, since the adapter never changes its list itself. Every element of the
 * List<Object> is cast to RutinaCompartidakt, so each one must be that type.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt;

import java.text.DecimalFormat;
import java.util.List;

public class RutinasCompartidasAdapter extends RecyclerView.Adapter {

    //Lista donde se almacenan las rutinas
    private final List<Object> rutinaslist;
    //Variable para la navegacion
    DeleteListener listener = null;
    //Contexto de la APP
    private final Context context;
    /**
     * Unboxed in onCreateViewHolder, so a null value throws NullPointerException when the first
     * row is created.
     */
    private Boolean admin;

    //Contructor de la clase Adapter
    public RutinasCompartidasAdapter(Context context, List<Object> listadata, DeleteListener listener, Boolean admin) {
        // The caller's list is kept by reference, not copied; the caller's later changes show once
        // the adapter is notified.
        this.rutinaslist = listadata;
        this.listener = listener;
        this.admin = admin;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_item_rutinas_compartidas, parent, false);

        MyHoder viewHolder = new MyHoder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, so the tapped item is the right one after moves.
                // NO_POSITION comes up while the item is being removed, and then the tap is
                // ignored.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    RutinaCompartidakt rutinaCompartida = (RutinaCompartidakt) rutinaslist.get(adapterPosition);
                    listener.onClick(rutinaCompartida);
                }
            }
        });
        // clickview is the lay_rutina layout inside the row. Taps on it are handled here and do
        // not reach the row's own listener.
        viewHolder.clickview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    RutinaCompartidakt rutinaCompartida = (RutinaCompartidakt) rutinaslist.get(adapterPosition);
                    listener.onClick(rutinaCompartida);
                }
            }
        });
        // The long-press menu is attached only when admin is true at the moment the holder is
        // created.
        if (admin) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PopupMenu popup = new PopupMenu(context, v);
                    popup.inflate(R.menu.menu_item_compartida_list);

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // This handler has no NO_POSITION check. A position of -1 makes get
                            // throw IndexOutOfBoundsException, which the catch below swallows, so
                            // the menu choice does nothing.
                            int adapterPosition = viewHolder.getAdapterPosition();
                            try {
                                RutinaCompartidakt rutinaCompartida = (RutinaCompartidakt) rutinaslist.get(adapterPosition);
                                switch (item.getItemId()) {
                                    case R.id.bt_Eliminar:
                                        // The document delete and the comment query run at the
                                        // same time, and each calls onEvent when it finishes, so
                                        // the listener can be notified twice.
                                        eliminarRutinaYComentarios(rutinaCompartida.getId());
                                        eliminarAllComments(rutinaCompartida.getId());
                                        break;
                                    case R.id.bt_Eliminar_comentarios:
                                        // Comments are removed and the stored counter is reset to
                                        // 0. The routine document itself is kept.
                                        eliminarAllComments(rutinaCompartida.getId());
                                        reiniciarNumcomentarios(rutinaCompartida.getId());
                                        break;

                                }
                            } catch (IndexOutOfBoundsException e) {

                            }
                            return false;
                        }
                    });

                    popup.show();
                    // Returning true consumes the long press, so the row click does not also fire
                    // on release.
                    return true;

                }

            });
        }

        return viewHolder;
    }

    //Funcion para eliminar la rutina
    private void eliminarRutinaYComentarios(String id) {
        // onEvent is called only on success; a failed delete is just logged.
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("rutinasCompartidas").document(id)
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
                    public void onFailure(Exception e) {
                        Log.w("rutinacompartida", "Error deleting document", e);
                    }
                });
    }

    //Funcion para eliminar comentarios
    private void eliminarAllComments(String id) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The batch is created before the query and filled in its callback with every comment
        // whose idRutina matches. A failed query deletes nothing and skips onEvent.
        final WriteBatch batch = db.batch();
        db.collection("comentarios").whereEqualTo("idRutina", id)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                batch.delete(document.getReference());
                            }
                            batch.commit();
                            // onEvent runs once commit has been started, not once it completes, so
                            // a reload may still see the comments.
                            listener.onEvent();
                        }
                    }
                });
    }

    //Funcion para reiniciar el contador de comentarios
    private void reiniciarNumcomentarios(String id) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        //Poner a cero el numero de comentarios de la rutina
        db.collection("rutinasCompartidas").document(id)
                .update("numcomentarios", 0);
        // The update is not awaited, so onEvent fires at once and the host may reload before the
        // counter reads 0.
        listener.onEvent();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHoder myHoderItem = null;
        RutinaCompartidakt rutinaComunidad = (RutinaCompartidakt) rutinaslist.get(position);
        //Obtenemos el Holder que coincide con nuestro CardView
        myHoderItem = (MyHoder) holder;
        //Siguen a continuacion las acciones realizadas con sus componentes
        myHoderItem.txtNombreRutina.setText(rutinaComunidad.getNombre());
        // totalTime is a string of seconds, turned into text by formatearTiempo.
        myHoderItem.btn_totalTime.setText(formatearTiempo(rutinaComunidad.getTotalTime()));
        myHoderItem.btn_totalDescargas.setText("" + rutinaComunidad.getNumdownloads());
        myHoderItem.txtLikes.setText("" + rutinaComunidad.getNumlikes());
        myHoderItem.txtDescripcion.setText(rutinaComunidad.getDescripcion());
        // getDificultad indexes this array: 0 all, 1 noob, 2 normal, 3 avanzado, 4 master. Any
        // other value throws ArrayIndexOutOfBoundsException.
        CharSequence[] items = {"" + context.getString(R.string.dificultad_all),
                "" + context.getString(R.string.dificultad_noob),
                "" + context.getString(R.string.dificultad_normal),
                "" + context.getString(R.string.dificultad_avanzado),
                "" + context.getString(R.string.dificultad_master)};
        myHoderItem.txtDificultad.setText(items[rutinaComunidad.getDificultad()]);
        //Si la rutina no tiene nick se ocultan el autor y su imagen de perfil
        if (rutinaComunidad.getNick() == null) {
            // INVISIBLE keeps the space for these views. The else branch sets VISIBLE again
            // because a recycled holder may still be hidden from an earlier row.
            myHoderItem.imgAutor.setVisibility(View.INVISIBLE);
            myHoderItem.txtAutor.setVisibility(View.INVISIBLE);
            myHoderItem.txtBy.setVisibility(View.INVISIBLE);
        } else {
            myHoderItem.txtAutor.setText(rutinaComunidad.getNick());
            myHoderItem.txtAutor.setVisibility(View.VISIBLE);
            loadImage(rutinaComunidad.getImageURL(), myHoderItem.imgAutor);
            myHoderItem.imgAutor.setVisibility(View.VISIBLE);
            myHoderItem.txtBy.setVisibility(View.VISIBLE);
        }
    }

    //Carga de la imagen de perfil con Glide
    private void loadImage(String imageUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        //Aplicar un circle crop como transformacion de la imagen
        CircleCrop cricleTransform = new CircleCrop();
        requestOptions = requestOptions.transforms(cricleTransform);

        //Construir el objeto de Glide con los parametros anteriores.
        RequestBuilder<Drawable> thumbnailrequest = Glide.with(context).load(R.drawable.no_profile_picture).apply(requestOptions);
        Glide
                .with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .thumbnail(thumbnailrequest)
                .into(imageView);
    }

    //Funcion para la formateacion del tiempo
    public String formatearTiempo(String tiempo) {
        String time = "";
        int minutos, segundos;
        // A non-numeric string throws NumberFormatException. Examples: 59 gives "59", 125 gives 2
        // min 5 s or "02:05", 5999 gives "99:59", and 6000 or more gives "+99:99".
        int total = Integer.parseInt(tiempo);
        if (total < 60) {
            time = "" + total;
        } else if (total >= (60 * 100)) {
            time = "+99:99";
        } else {
            minutos = total / 60;
            // This equals total % 60, the seconds left after whole minutes.
            segundos = total - minutos * 60;
            DecimalFormat timer = new DecimalFormat("00");
            time = timer.format(minutos) + ":" + timer.format(segundos);
        }

        return time;
    }

    //Obtenemos el tamano de la lista de rutinas
    @Override
    public int getItemCount() {
        return rutinaslist.size();
    }

    //Clase interna de tipo view
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    //Holder de nuestro cardview con todos sus componentes
    class MyHoder extends RecyclerView.ViewHolder {
        TextView txtNombreRutina;
        TextView txtDificultad;
        TextView txtLikes;
        TextView txtDescripcion;
        TextView txtEjercicios;
        TextView btn_totalTime, btn_totalDescargas;
        ConstraintLayout layout;
        TextView txtAutor;
        TextView txtBy;
        ChipGroup chipGroupTags;
        View clickview;
        ImageView imgAutor;

        public MyHoder(View itemView) {
            super(itemView);
            txtNombreRutina = itemView.findViewById(R.id.txt_nombreRutina);
            // The likes text lives in the view with id btn_likes, and the difficulty text in
            // btn_difficulty.
            txtLikes = itemView.findViewById(R.id.btn_likes);
            btn_totalTime = itemView.findViewById(R.id.btn_totalTime);
            btn_totalDescargas = itemView.findViewById(R.id.btn_descargas_total);
            txtDificultad = itemView.findViewById(R.id.btn_difficulty);
            txtDescripcion = itemView.findViewById(R.id.txt_descripcion);
            txtEjercicios = itemView.findViewById(R.id.txt_ejercicios);
            layout = itemView.findViewById(R.id.lay_rutina);
            // The row's content opens the routine too (this layout has no view of its own for it).
            clickview = layout;
            txtAutor = itemView.findViewById(R.id.txt_username);
            txtBy = itemView.findViewById(R.id.txt_by);
            imgAutor = itemView.findViewById(R.id.img_profile_picture);
        }
    }

    //Administracion de las rutinas del listado gracias a la interface.
    public interface DeleteListener {
        /**
         * Called after the Firestore changes so the host can reload the list.
         */
        void onEvent();

        /**
         * Receives the routine of a tapped row or of its inner layout.
         */
        void onClick(RutinaCompartidakt rutinaCompartida);
    }
}
