/*
 * Binds the custom_toast_no_rutinas layout to typed fields for its image, its text container and
 * the root itself, which is also exposed as toastNoRutinas. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up imageView8, takes the root as toastNoRutinas,
 * then looks up txv_norutinas. It builds the binding only when both lookups succeed; otherwise it
 * throws a NullPointerException naming the ID that failed.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

/**
 * A view binding class for the layout file {@code custom_toast_no_rutinas.xml}.
 */
public final class CustomToastNoRutinasBinding implements ViewBinding {
    /**
     * Holds the same view as toastNoRutinas after bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view {@link ImageView imageView8}.
     */
    @NonNull
    public final ImageView imageView8;

    /**
     * The view {@link ConstraintLayout toast_no_rutinas}.
     */
    @NonNull
    public final ConstraintLayout toastNoRutinas;

    /**
     * The view {@link LinearLayout txv_norutinas}.
     */
    @NonNull
    public final LinearLayout txvNorutinas;

    /**
     * Private; rootView and toastNoRutinas arrive from bind as the same object.
     */
    private CustomToastNoRutinasBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView8, @NonNull ConstraintLayout toastNoRutinas,
            @NonNull LinearLayout txvNorutinas) {
        this.rootView = rootView;
        this.imageView8 = imageView8;
        this.toastNoRutinas = toastNoRutinas;
        this.txvNorutinas = txvNorutinas;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastNoRutinasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastNoRutinasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.custom_toast_no_rutinas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastNoRutinasBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            // Cast from the root rather than looked up, so there is no null check and id is not
            // updated. If this cast fails it throws ClassCastException, not the missing-view
            // error.
            ConstraintLayout toastNoRutinas = (ConstraintLayout) rootView;

            id = R.id.txv_norutinas;
            // txv_norutinas is bound as a LinearLayout, so callers get a layout container, not a
            // text view.
            LinearLayout txvNorutinas = ViewBindings.findChildViewById(rootView, id);
            if (txvNorutinas == null) {
                break missingId;
            }

            return new CustomToastNoRutinasBinding((ConstraintLayout) rootView, imageView8,
                    toastNoRutinas, txvNorutinas);
        }
        // If txv_norutinas is absent, id holds R.id.txv_norutinas, since the root cast before it
        // did not change id. If imageView8 is absent, id holds R.id.imageView8 instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
