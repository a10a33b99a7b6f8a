/*
 * Shows comments in a RecyclerView: each row gets the author's nick in bold before the text, a
 * day/month/year date and a round profile picture. The list given to the constructor is kept by
 * reference and edited in place. addComentario appends to it. A tap on a row's delete icon passes
 * that comment's id to OnItemClick and then drops the row locally. The delete icon shows only on
 * the current user's own comments, or on every comment when the current user id equals one fixed
 * id.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Comentario;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ComentariosAdapter extends RecyclerView.Adapter<ComentariosAdapter.MyHoder> {

    private List<Comentario> comentarioslist;
    private String userFirebaseUid;

    private OnItemClick onItemClick;

    public interface OnItemClick{
        void onClickDelete(String key);
    }

    public ComentariosAdapter(List<Comentario> eventoslist, String userFirebaseUid,OnItemClick onItemClick) {
        this.comentarioslist = eventoslist;
        this.userFirebaseUid=userFirebaseUid;
        this.onItemClick=onItemClick;

    }

    /**
     * Notifies only the new last index; for example, a list of 3 grows to 4 and index 3 is
     * reported as inserted.
     */
    public void addComentario(Comentario comentario){
        comentarioslist.add(comentario);
        notifyItemInserted(comentarioslist.size() - 1);
    }

    @NonNull
    @Override
    public MyHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_item_comentario, parent, false);
        final MyHoder viewHolder= new MyHoder(v);


        // The listener is set once per holder, and the position is read at tap time, because a
        // recycled holder shows different rows over its life.
        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION means the row was already removed or a data change has not been laid
                // out yet, so the tap is ignored.
                if(position!= RecyclerView.NO_POSITION){
                    Comentario comentario = comentarioslist.get(position);
                    // The id is read before the remove call, because after it this index holds the
                    // next comment.
                    onItemClick.onClickDelete(comentario.getId());
                    comentarioslist.remove(position);
                    notifyItemRemoved(position);

                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHoder holder, int position) {
        Comentario comentario = comentarioslist.get(position);

        // Both branches set the visibility because recycled holders keep the previous row's state.
        // getKeyAutor() and userFirebaseUid must be non-null here.
        if(comentario.getKeyAutor().equals(userFirebaseUid) || userFirebaseUid.equals("soOzDq5f2ofz4zRhWjzvaFnyKh32")) {
            holder.imgDelete.setVisibility(View.VISIBLE);
        }else{
            holder.imgDelete.setVisibility(View.INVISIBLE);
        }

        long fecha = comentario.getFecha();

        // The long is taken as epoch milliseconds and shown in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String fechaComentario = sdf.format(fecha);

        holder.tvFecha.setText(fechaComentario);

        // User-supplied text is HTML-escaped before being rendered as HTML
        String comentarioTexto = "<b>"+TextUtils.htmlEncode(String.valueOf(comentario.getNick())) +"</b> "+ TextUtils.htmlEncode(comentario.getTexto()).replaceAll("(\r\n|\n)", "<br>");
        // A null nick is shown as the word null by String.valueOf. Line breaks are turned into
        // <br> because fromHtml would otherwise fold them into spaces.
        holder.content.setText(Html.fromHtml(comentarioTexto));

        loadImage(comentario.getImageUrl(), holder.imgAutor);
    }

    private void restarNumComentarios(String id) {
        FirebaseFirestore mDb = FirebaseFirestore.getInstance();
        DocumentReference rutinaComComentarioRef= mDb.collection("rutinasCompartidas").document(id);
        rutinaComComentarioRef
                .update("numcomentarios", FieldValue.increment(-1L));
    }


    /**
     * The bundled no-profile picture, with the same circle crop, is the thumbnail shown until the
     * URL image arrives.
     */
    private void loadImage(String imageUrl, ImageView imgPerfil) {
        CircleCrop circleCrop = new CircleCrop();
        RequestOptions requestOptions = new RequestOptions().centerCrop().transforms(circleCrop);

        RequestBuilder<Drawable> thumbnail = Glide.with(imgPerfil.getContext()).load(R.drawable.no_profile_picture).apply(requestOptions);
        Glide.with(imgPerfil.getContext()).load(imageUrl).apply(requestOptions).thumbnail(thumbnail).into(imgPerfil);
    }

    @Override
    public int getItemCount() {
        return comentarioslist.size();
    }

    class MyHoder extends RecyclerView.ViewHolder {

        TextView tvFecha, content;
        ImageView imgDelete, imgAutor;

        public MyHoder(@NonNull View itemView) {
            super(itemView);

            tvFecha=itemView.findViewById(R.id.tv_fecha);
            content=itemView.findViewById(R.id.tv_mensaje);
            imgAutor=itemView.findViewById(R.id.img_profile_picture);

            imgDelete=itemView.findViewById(R.id.img_delete_comentario);

        }
    }
}
