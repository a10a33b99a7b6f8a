package lorsanix.hiitmusic.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import lorsanix.hiitmusic.model.Playlist;

import java.util.List;

/**
 * Spinner adapter that shows each Playlist by its nombre, in black, instead of by its toString.
 */
public class SpinPlaylistAdapter extends ArrayAdapter<Playlist> {
    /**
     * This is the same list passed to the superclass. getCount, getItem and the views all read
     * from it directly.
     */
    private List<Playlist> values;
    private Context context;

    /**Constructor
     */
    public SpinPlaylistAdapter(Context context, int textViewResourceId, List<Playlist> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**Devuelve el numero de elementos en el array que se muestran.
     *
     * @return numero de elementos
     */
    @Override
    public int getCount() {
        return values.size();
    }

    /**Devuelve un item del array que se muestra.
     *
     * @return item
     */
    public Playlist getItem(int position) {
        return values.get(position);
    }

    /**Devuelve la posicion de un item
     *
     * @return posicion
     */
    public long getItemId(int position) {
        return position;
    }

    /**Simple TextView en el estilo del Adapter
     *
     * @return TextView
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // The superclass inflates or reuses the TextView from textViewResourceId. That layout's
        // root must be a TextView for this cast to work.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(values.get(position).getNombre());
        return view;
    }

    /**TextView desplegable en el estilo del Adapter
     *
     * @return TextView
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(values.get(position).getNombre());
        return view;
    }
}
