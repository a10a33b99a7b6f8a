/*
 * Shows Playlist objects in a spinner, labelling each row with the playlist's name instead of the
 * toString text the base ArrayAdapter would use. The closed spinner draws its label in the
 * disabled-text colour, and the open dropdown draws it in black.
 */
package lorsanix.hiitmusic.presentation.rutinas.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.Playlist;

import java.util.List;

public class SpinPlaylistAdapter extends ArrayAdapter<Playlist> {
    private Context context;
    /**
     * The same list handed to super; count and items are read from this reference rather than
     * through the base adapter.
     */
    private List<Playlist> values;

    public SpinPlaylistAdapter(Context context, int textViewResourceId, List<Playlist> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount(){
        return values.size();
    }

    @Override
    public Playlist getItem(int position){
        return values.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the id; for example, the third row has id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getView(position, convertView, parent);
        // The base class creates or reuses the TextView, so colour and text are set again on every
        // call because a recycled view keeps its earlier settings.
        label.setTextColor(context.getResources().getColor(R.color.Texto_deshabilitado));
        label.setText(values.get(position).getNombre());
        // And finally return your dynamic (or custom) view for each spinner item
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The same relabelling as getView, applied to each row of the opened list.
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getNombre());
        return label;
    }
}
