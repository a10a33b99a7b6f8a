/*
 * Binds the eventos list layout to typed view references. Either inflate method builds the view
 * tree from the layout resource and passes its root to bind. bind looks up the recycler and the
 * no-internet text below that root, then hands them with the root to the private constructor. The
 * object only holds the references found at bind time, so callers reach the views through the
 * public final fields or getRoot.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class FragmentListEventosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerEventos;

    @NonNull
    public final TextView_Roboto_Light txvNointernetOnline;

    private FragmentListEventosBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView recyclerEventos,
                                       @NonNull TextView_Roboto_Light txvNointernetOnline) {
        this.rootView = rootView;
        this.recyclerEventos = recyclerEventos;
        this.txvNointernetOnline = txvNointernetOnline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListEventosBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root, and
        // the root is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListEventosBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params.
        // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_list_eventos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListEventosBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // searched, so the code after the block can name the view that was missing.
        missingId:
        {
            id = R.id.recyclerEventos;
            // The generic result is assigned to RecyclerView, so a view of another class under
            // this id fails with a ClassCastException before the null check.
            RecyclerView recyclerEventos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEventos == null) {
                break missingId;
            }

            id = R.id.txv_nointernet_online;
            TextView_Roboto_Light txvNointernetOnline = ViewBindings.findChildViewById(rootView, id);
            if (txvNointernetOnline == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so binding a tree whose root is another
            // class throws ClassCastException.
            return new FragmentListEventosBinding((ConstraintLayout) rootView, recyclerEventos,
                    txvNointernetOnline);
        }
        // Example: if txv_nointernet_online is absent, id still holds R.id.txv_nointernet_online,
        // and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
