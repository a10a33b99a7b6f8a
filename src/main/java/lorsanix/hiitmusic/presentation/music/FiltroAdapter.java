/*
 * Shows a list of Filtro entries in a RecyclerView, with a grid-style cell for "albumes" and a
 * horizontal row for every other type. onCreateViewHolder inflates the cell and routes its clicks
 * to the caller's listener. onBindViewHolder fills in the name and picks an icon or album art by
 * type, and pickColor derives a stable tile color from the name.
 */
package lorsanix.hiitmusic.presentation.music;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Filtro;

import java.util.List;

public class FiltroAdapter extends RecyclerView.Adapter<FiltroAdapter.ViewHolder> {

    private Context mContext;
    private List<Filtro> list;
    private OnItemClickListener onItemClickListener;

    /**
     * These view type codes are returned by getItemViewType and read back in onCreateViewHolder to
     * choose the layout.
     */
    private final int GRID = 0;
    private final int LINEAR = 1;

    private Filtro filtro;

    public FiltroAdapter(Context mContext, List<Filtro> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // This calls equals on the type, so every Filtro in the list needs a non-null tipo.
        if (list.get(position).getTipo().equals("albumes")) return GRID;
        else return LINEAR;
    }

    public interface OnItemClickListener {
        void onItemClicked(Filtro filtro);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView mImage;

        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.tv);
            mImage = (ImageView) v.findViewById(R.id.imgCat);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_item_filtro_musica, parent, false);
        // For LINEAR rows the grid layout inflated above is discarded and replaced by the
        // horizontal layout.
        if (viewType == LINEAR) view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_item_filtro_musica_horizontal, parent, false);

        ViewHolder vh = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder gets reused for other
                // items. NO_POSITION means the item is being removed or a layout pass is pending.
                int position = vh.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                FiltroAdapter.this.onItemClickListener.onItemClicked(list.get(position));
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        filtro = list.get(position);
        holder.mTextView.setText(filtro.getNombre());

        switch (filtro.getTipo()) {
            case "folders":
                holder.mImage.setImageResource(R.drawable.ic_folder);
                break;
            case "artists":
                holder.mImage.setImageResource(R.drawable.ic_person);
                break;
            case "albumes":
                // When there is no art, any Glide load still pending on this recycled image view
                // is cleared, so it cannot overwrite the white-tinted album icon on its color
                // tile.
                if (filtro.getAlbumArtPath() == null) {
                    Glide.with(mContext).clear(holder.mImage);
                    holder.mImage.setImageResource(R.drawable.ic_album);
                    holder.mImage.setColorFilter(Color.WHITE);
                    holder.mImage.setBackgroundColor(pickColor(filtro.getNombre()));

                } else {
                    // Removes the white tint that a previous bind without art may have left on
                    // this recycled view.
                    holder.mImage.clearColorFilter();
                    holder.mImage.setBackgroundColor(pickColor(filtro.getNombre()));
                    // An empty path starts no load and leaves only the color tile, and a failed
                    // load falls back to the album icon.
                    if (!filtro.getAlbumArtPath().equals("")) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .error(R.drawable.ic_album);
                        Glide.with(mContext)
                                .load(filtro.getAlbumArtPath())
                                .apply(options)
                                .into(holder.mImage);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private int pickColor(String album) {
        TypedArray arr = mContext.getResources().obtainTypedArray(R.array.letter_tile_colors);
        int len = arr.length();
        // Maps the name's hash onto the color array. For a hash of -37 and 8 colors, abs gives 37
        // and 37 % 8 picks index 5, the same index on every bind of that name.
        int hashCode = Math.abs(album.hashCode()) % len;
        try {
            return arr.getColor(hashCode, Color.BLACK);
        } finally {
            // Recycling in finally releases the TypedArray even if getColor throws.
            arr.recycle();
        }
    }
}
