/*
 * Lists Filtro entries for music filtering, using the default item layout for entries whose tipo
 * is "albumes" and a horizontal layout for all others. getItemViewType picks the layout from tipo,
 * and onCreateViewHolder inflates it and wires a click that passes the clicked Filtro to the
 * caller's OnItemClickListener. onBindViewHolder sets the name and an image: album art read from a
 * file path, a white album icon on a colour chosen from the name, or a fixed icon for artists and
 * folders.
 */
package lorsanix.hiitmusic.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.model.Filtro;

import java.io.File;
import java.util.List;
import java.util.Random;

public class FiltroAdapter extends RecyclerView.Adapter<FiltroAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private List<Filtro> list;
    /**
     * Holds the entry currently being bound; each bind overwrites it and reads it only within that
     * bind.
     */
    private Filtro filtro;
    private final int GRID = 0;
    private final int LINEAR = 1;
    private Context mContext;

    public FiltroAdapter(Context context, List data, OnItemClickListener onItemClickListener) {
        this.list = data;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemViewType(int position) {

        // Only tipo "albumes" gets GRID; every other value, including artists and folders, gets
        // LINEAR.
        if(list.get(position).getTipo().equals("albumes"))
            return GRID;
        else
            return LINEAR;
    }

    @Override
    public FiltroAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The default layout is inflated first and is replaced by the horizontal one for LINEAR
        // rows.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_list_item_filtro_musica, viewGroup, false);
        if(viewType== LINEAR){
            itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_list_item_filtro_musica_horizontal, viewGroup, false);
        }
        final ViewHolder viewHolder = new ViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of being captured at creation, so the
                // single listener per holder stays correct after rows move; NO_POSITION means the
                // row has no current adapter position, and the click is ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                onItemClickListener.onItemClicked(list.get(position));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        filtro = list.get(i);
        viewHolder.mTextView.setText(filtro.getNombre());
        String tipo = filtro.getTipo();

        // A null art path shows the tinted placeholder; an empty path leaves the image as it is;
        // any other path is loaded from the file after removing any tint left by an earlier bind.
        if(tipo.equals("albumes") ){
            if (filtro.getAlbumArtPath() != null){
                if(!filtro.getAlbumArtPath().equals("")){
                    viewHolder.mImage.clearColorFilter();
                    Glide.with(mContext).load(Uri.fromFile(new File(filtro.getAlbumArtPath())))
                            .into(viewHolder.mImage);
                }
            }else{
                // Cancels any Glide load still pending for this view, so an earlier entry's album
                // art cannot replace the placeholder icon.
                Glide.with(mContext).clear(viewHolder.mImage);
                viewHolder.mImage.setImageResource(R.drawable.ic_album);
                viewHolder.mImage.setColorFilter(Color.WHITE);

                viewHolder.mImage.setBackgroundColor(pickColor(filtro.getNombre()));
            }
        }else if (tipo.equals("artists"))
            viewHolder.mImage.setImageResource(R.drawable.ic_person);
        else if (tipo.equals("folders"))
            viewHolder.mImage.setImageResource(R.drawable.ic_folder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mLinearLayout;
        public TextView mTextView;
        public ImageView mImage;

        public ViewHolder(View v) {
            super(v);
            mTextView =  v.findViewById(R.id.tv);
            mLinearLayout = v.findViewById(R.id.ll);
            mImage = v.findViewById(R.id.imgCat);
        }
    }
    public interface OnItemClickListener {
        void onItemClicked(Filtro item);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    private static int generateColor() {
        Random rnd = new Random();
        return Color.argb(255, 0 + rnd.nextInt(256), 0 + rnd.nextInt(256), 0 + rnd.nextInt(256));
    }
    /**
     * The same name always hashes to the same index, so an album keeps its colour across binds;
     * e.g. with 8 colours a hash of -21 maps to 21 % 8 = 5. The array is recycled in finally so it
     * is released even if getColor throws, and opaque black is returned when the entry holds no
     * colour.
     */
    private int pickColor(String identifier) {
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.letter_tile_colors);
        final int len = typedArray.length();
        int position = Math.abs(identifier.hashCode()) % len;

        try {
            return typedArray.getColor(position, 0xFF000000);
        } finally {
            typedArray.recycle();
        }
    }
}
