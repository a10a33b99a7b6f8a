/*
 * Holds typed references to the alert_shuchu layout's root ConstraintLayout and its five child
 * views, so callers reach them without repeated lookups. Callers get an instance in one of two
 * ways: through one of the two inflate overloads, which both end in bind, or by passing an already
 * inflated view straight to bind. bind looks up each child by ID in a fixed order and constructs
 * the binding only once all five are found. Otherwise it throws with the resource name of the
 * first ID that was not found.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

/**
 * A view binding class for the layout file {@code alert_shuchu.xml}.
 */
public final class AlertShuchuBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
     * ConstraintLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view {@link AppCompatButton btn_shuchu}.
     */
    @NonNull
    public final AppCompatButton btnShuchu;

    /**
     * The view {@link Button btn_skip}.
     */
    @NonNull
    public final Button btnSkip;

    /**
     * The view {@link ImageView imageView15}.
     */
    @NonNull
    public final ImageView imageView15;

    /**
     * The view {@link TextView textView}.
     */
    @NonNull
    public final TextView textView;

    /**
     * The view {@link TextView textView4}.
     */
    @NonNull
    public final TextView textView4;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private AlertShuchuBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnShuchu, @NonNull Button btnSkip,
            @NonNull ImageView imageView15, @NonNull TextView textView,
            @NonNull TextView textView4) {
        this.rootView = rootView;
        this.btnShuchu = btnShuchu;
        this.btnSkip = btnSkip;
        this.imageView15 = imageView15;
        this.textView = textView;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertShuchuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's layout parameters from the XML are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertShuchuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attaching off and adds the view afterwards, while still passing
        // parent so the root's layout parameters come from it. When attachToParent is true, parent
        // must not be null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.alert_shuchu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertShuchuBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this labeled block skips the
        // return and leaves the failing ID for the error path.
        missingId: {
            id = R.id.btn_shuchu;
            AppCompatButton btnShuchu = ViewBindings.findChildViewById(rootView, id);
            if (btnShuchu == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.imageView15;
            ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            return new AlertShuchuBinding((ConstraintLayout) rootView, btnShuchu, btnSkip,
                    imageView15, textView, textView4);
        }
        // Reached only after a break. For example, if btn_skip is absent, btn_shuchu was found, id
        // holds R.id.btn_skip, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
