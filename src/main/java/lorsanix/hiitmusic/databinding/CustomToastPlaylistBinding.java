/*
 * Binds the custom_toast_playlist layout to typed fields for two images, a text container and the
 * root itself, which is also exposed as toastAyudaPlaylist. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up imageView8 and imageView9, casts the root, then
 * looks up txv_esto, stopping at the first lookup that finds nothing. A complete set builds the
 * binding; a gap throws a NullPointerException naming the missing ID.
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
 * A view binding class for the layout file {@code custom_toast_playlist.xml}.
 */
public final class CustomToastPlaylistBinding implements ViewBinding {
    /**
     * Returned by getRoot and the same view as toastAyudaPlaylist after bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view {@link ImageView imageView8}.
     */
    @NonNull
    public final ImageView imageView8;

    /**
     * The view {@link ImageView imageView9}.
     */
    @NonNull
    public final ImageView imageView9;

    /**
     * The view {@link ConstraintLayout toast_ayuda_playlist}.
     */
    @NonNull
    public final ConstraintLayout toastAyudaPlaylist;

    /**
     * The view {@link LinearLayout txv_esto}.
     */
    @NonNull
    public final LinearLayout txvEsto;

    /**
     * Private; bind supplies the root twice, as rootView and as toastAyudaPlaylist.
     */
    private CustomToastPlaylistBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView8, @NonNull ImageView imageView9,
            @NonNull ConstraintLayout toastAyudaPlaylist, @NonNull LinearLayout txvEsto) {
        this.rootView = rootView;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.toastAyudaPlaylist = toastAyudaPlaylist;
        this.txvEsto = txvEsto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout parameters. attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.custom_toast_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id first, so a break out of this labeled block leaves that
        // ID for the error message.
        missingId: {
            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            // The root carries the toast_ayuda_playlist ID, so it is cast instead of looked up and
            // needs no null check. A root of another type throws ClassCastException here.
            ConstraintLayout toastAyudaPlaylist = (ConstraintLayout) rootView;

            id = R.id.txv_esto;
            // Bound as a LinearLayout, so a view of another type under txv_esto fails with
            // ClassCastException at this assignment.
            LinearLayout txvEsto = ViewBindings.findChildViewById(rootView, id);
            if (txvEsto == null) {
                break missingId;
            }

            return new CustomToastPlaylistBinding((ConstraintLayout) rootView, imageView8,
                    imageView9, toastAyudaPlaylist, txvEsto);
        }
        // Reached only through a break. If imageView9 is missing, for example, imageView8 was
        // found, txv_esto is never searched for, and the message names R.id.imageView9.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
