/*
 * Binds the notificaciones layout to typed references for a recycler, a toolbar and an empty-list
 * text. Both inflate methods produce the tree from the layout resource and end in bind. bind looks
 * up each child in turn and fails on the first missing id, then wraps the children with the
 * ConstraintLayout root. No state is kept beyond those references, which stay valid for the tree
 * they were bound from.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

/**
 * The private constructor means instances come only from bind, so the fields are never null on a
 * live binding.
 */
public final class FragmentNotificacionesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerNotificaciones;

    @NonNull
    public final Toolbar toolbarNotificaciones;

    @NonNull
    public final TextView_Roboto_Light txtNotificacionesListEmpty;

    private FragmentNotificacionesBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RecyclerView mRecyclerNotificaciones,
                                          @NonNull Toolbar toolbarNotificaciones,
                                          @NonNull TextView_Roboto_Light txtNotificacionesListEmpty) {
        this.rootView = rootView;
        this.mRecyclerNotificaciones = mRecyclerNotificaciones;
        this.toolbarNotificaciones = toolbarNotificaciones;
        this.txtNotificacionesListEmpty = txtNotificacionesListEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificacionesBinding inflate(@NonNull LayoutInflater inflater) {
        // A binding made this way has a detached root without parent layout params; adding it to a
        // container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificacionesBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while passing false lets it build layout params for the
        // root without adding it. The addView below is the only attach, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_notificaciones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificacionesBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the constructor call and leaves id at the lookup
        // that failed.
        missingId:
        {
            id = R.id.mRecyclerNotificaciones;
            // Assigned to RecyclerView, so a view of another class under this id throws
            // ClassCastException instead of reaching the null check.
            RecyclerView mRecyclerNotificaciones = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerNotificaciones == null) {
                break missingId;
            }

            id = R.id.toolbar_notificaciones;
            Toolbar toolbarNotificaciones = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNotificaciones == null) {
                break missingId;
            }

            // Checked last, so when several of the three views are missing, the reported one is
            // the first missing in the order recycler, toolbar, empty text.
            id = R.id.txt_notificaciones_list_empty;
            TextView_Roboto_Light txtNotificacionesListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificacionesListEmpty == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after all three lookups succeed, so a
            // wrong root class shows up as ClassCastException here.
            return new FragmentNotificacionesBinding((ConstraintLayout) rootView, mRecyclerNotificaciones,
                    toolbarNotificaciones, txtNotificacionesListEmpty);
        }
        // Example: if toolbar_notificaciones is missing, id still holds that id, and
        // getResourceName turns it into the full resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
