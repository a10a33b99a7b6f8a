/*
 * Binds the checkbox_rules layout, whose ConstraintLayout root has no children bound by ID, so the
 * binding holds only the root. Both inflate paths end in bind, which rejects null and casts the
 * view.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lorsanix.hiitmusic.R;

/**
 * A view binding class for the layout file {@code checkbox_rules.xml}.
 */
public final class CheckboxRulesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, passing the root it has already cast.
     */
    private CheckboxRulesBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true the root is added to parent, which must
        // not be null.
        View root = inflater.inflate(R.layout.checkbox_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxRulesBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly because casting null succeeds, so the cast below would
        // otherwise let a null root through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new CheckboxRulesBinding((ConstraintLayout) rootView);
    }
}
