/*
 * Shows one playlist row, with its name and how many of its songs exist on this device, and a
 * check mark if it is the selected playlist. The selection is kept in the "PlaylistSeleccionada"
 * preferences under "id", "nombre" and "cantidad". A click or long click writes this row's values
 * there, redraws the row and passes the id to a listener. The click listeners are static, so every
 * holder shares the last ones set. `setId` must run before `setPlaylist`, since `setPlaylist`
 * reads the id.
 */
package lorsanix.hiitmusic.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Song;
import lorsanix.hiitmusic.domain.model.Playlist;

import java.util.HashMap;
import java.util.Map;

public class PlaylistHolder extends RecyclerView.ViewHolder {

    /**
     * Static: setting a listener through any holder replaces it for all holders. It must be set
     * before the first click, or the call below fails.
     */
    private static OnRecyclerViewItemClickListener mListener;
    private static OnRecyclerViewItemLongClickListener mLongListener;
    private View mView;

    private TextView playlistnombre;
    private TextView playlistinfo;
    private ImageView check;
    private RelativeLayout layoutPlaylist;
    public int item_Default;
    public int item_selector;

    SharedPreferences.Editor editor;
    private SharedPreferences prefsLista;
    private String id;
    /**
     * Count from the last `setPlaylist`; it is stored as "cantidad" when the row is chosen.
     */
    private int cantidadEnEsteDevice=0;
    Context context;


    private Playlist playlist = new Playlist();

    public PlaylistHolder(final View mView) {

        super(mView);
        this.mView = mView;
        context = mView.getContext();
        // Drawable ids are set before anything calls `comprobarSeleccionado`, which applies them
        // as backgrounds.
        loadTheme();

        prefsLista = this.mView.getContext().getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE);
        editor = prefsLista.edit();



        layoutPlaylist = (RelativeLayout) this.mView.findViewById(R.id.ly_playlist_item);
        check = (ImageView) this.mView.findViewById(R.id.imgcheck);
        playlistnombre = (TextView) this.mView.findViewById(R.id.txt_playlistname);
        playlistinfo = (TextView) this.mView.findViewById(R.id.txt_playlistinfo);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("idplaylist", id);
                SharedPreferences.Editor editor = mView.getContext().getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE).edit();
                editor.putString("nombre", playlistnombre.getText().toString());
                editor.putInt("cantidad", cantidadEnEsteDevice);
                editor.putString("id", getId());
                // `commit` writes synchronously, so `comprobarSeleccionado` on the next line reads
                // the id just saved.
                editor.commit();
                comprobarSeleccionado();
                mListener.onItemClicked(getId());

            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Long click stores the same three values as a click, using the editor created in
                // the constructor, then notifies the long-click listener.
                Log.d("idplaylist", id);
                editor.putString("nombre", playlistnombre.getText().toString());
                editor.putInt("cantidad", cantidadEnEsteDevice);
                editor.putString("id", getId());
                editor.commit();
                comprobarSeleccionado();
                mLongListener.onItemLongClicked(getId());

                return true;
            }
        });
    }




    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public void setOnRecyclerViewItemClickLongListener(OnRecyclerViewItemLongClickListener listener) {
        mLongListener = listener;
    }



    /**
     * Counts the playlist songs that also exist on the device. A song counts when a media store
     * row with exactly its title exists, and that first row's duration equals the song's stored
     * duration. For example, if 3 songs are listed, 2 titles are found and 1 duration matches, the
     * result is 1.
     */
    public int comprobarCantidadEnDispositivo(Playlist playlist){
        int valor = 0;
        HashMap<String, Song>cancionesEnDevice = new HashMap<>();

        // Iterates over a copy of the song map, not over the playlist's own map.
        for (Map.Entry<String, Song> entry : new HashMap<>(playlist.getCanciones()).entrySet()) {
            String[] projection = {
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DURATION
            };
            Song value = entry.getValue();
            // Busca la canción por título en el almacenamiento del dispositivo
            Cursor c = mView.getContext().getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Audio.Media.TITLE + "=?",
                    new String[]{value.getNombre()},
                    null
            );

            if (c != null) {
                if (c.moveToFirst()) {
                    String duracion = value.getDuracion();
                    // The stored duration must be an integer string, or `parseInt` throws; it is
                    // compared with the DURATION column as-is, so both must use the same unit.
                    int duracionInt = Integer.parseInt(duracion);
                    long duracionLong = (long) duracionInt;

                    long cancioDevice = c.getLong(c.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    if (duracionLong == cancioDevice) {
                        valor+=1;
                    }
                }
                // Each cursor is closed after use, whether or not it had a row.
                c.close();
            }
        }

        return valor;
    }


    //region Getter y Setter


    public String getId() {
        return id;
    }

    public void comprobarSeleccionado(){
        SharedPreferences preferencias = mView.getContext().getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE);
        // With nothing stored, "0" is used, so no row is selected unless one has that id.
        String identificador = preferencias.getString("id","0");

        if (identificador.equals(this.getId())) {
            check.setVisibility(View.VISIBLE);
            layoutPlaylist.setBackgroundResource(item_selector);
        } else {
            check.setVisibility(View.INVISIBLE);
            layoutPlaylist.setBackgroundResource(item_Default);
        }
    }

    public void setId(String id) {
        this.id = id;
        // The "skips" entry is kept in the data but never shown; its view is set to GONE.
        if (id.equals("skips")) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
            comprobarSeleccionado();
        }
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;

        // Count and labels are skipped for "skips", whose row is hidden anyway. This query runs
        // one media-store lookup per song on each call.
        if (!getId().equals("skips")) {

            cantidadEnEsteDevice = comprobarCantidadEnDispositivo(playlist);
            setNombre(playlist.getNombre(), "" + (cantidadEnEsteDevice));
        }
    }
    //endregion

    public void setNombre(String nombre, String cantidad) {

        playlistnombre.setText(nombre);
        // The count is placed into the `playlistInfo` format string.
        playlistinfo.setText(mView.getContext().getString(R.string.playlistInfo, "" + cantidad));
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(String id);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClicked(String id);
    }

    public void loadTheme(){
        // These resources are the unselected and selected row backgrounds.
        item_Default = R.drawable.playlist_item_default;
        item_selector = R.drawable.playlist_item_selected;
    }
}
