/*
 * Shows one title string, passed in through the fragment's arguments, in the title view of the
 * section_fragment layout.
 */
package lorsanix.hiitmusic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment {
    public static final String ARG_SECTION_TITLE = "section_number";

    /**
     * Stores the title under ARG_SECTION_TITLE, whose key text is "section_number"; onCreateView
     * reads it back from the arguments.
     */
    public static PlaceholderFragment newInstance(String index) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SECTION_TITLE, index);
        fragment.setArguments(bundle);
        return fragment;

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.section_fragment, container, false);
        // Requires the arguments bundle set by newInstance.
        String titulo = getArguments().getString(ARG_SECTION_TITLE);
        TextView textView = root.findViewById(R.id.title);
        textView.setText(titulo);

        return root;
    }

}
