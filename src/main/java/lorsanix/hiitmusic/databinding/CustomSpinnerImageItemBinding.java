/*
 * Binds the custom_spinner_image_item layout, a ConstraintLayout holding a name text view and an
 * image, to typed fields. The inflate overloads produce the root and pass it to bind, which finds
 * nameTxt and then spinnerImg by ID. The binding is built only when both are found. Otherwise bind
 * throws a NullPointerException naming the first ID not found.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

/**
 * A view binding class for the layout file {@code custom_spinner_image_item.xml}.
 */
public final class CustomSpinnerImageItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind requires the view it is given to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view {@link TextView_Roboto_Light nameTxt}.
     */
    @NonNull
    public final TextView_Roboto_Light nameTxt;

    /**
     * The view {@link AppCompatImageView spinnerImg}.
     */
    @NonNull
    public final AppCompatImageView spinnerImg;

    /**
     * Private; bind passes only views it has already checked against null.
     */
    private CustomSpinnerImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView_Roboto_Light nameTxt, @NonNull AppCompatImageView spinnerImg) {
        this.rootView = rootView;
        this.nameTxt = nameTxt;
        this.spinnerImg = spinnerImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSpinnerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSpinnerImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.custom_spinner_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSpinnerImageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nameTxt;
            // The generic lookup assigns straight to TextView_Roboto_Light. A different view type
            // under nameTxt therefore fails with ClassCastException rather than the missing-view
            // error below.
            TextView_Roboto_Light nameTxt = ViewBindings.findChildViewById(rootView, id);
            if (nameTxt == null) {
                break missingId;
            }

            id = R.id.spinnerImg;
            AppCompatImageView spinnerImg = ViewBindings.findChildViewById(rootView, id);
            if (spinnerImg == null) {
                break missingId;
            }

            return new CustomSpinnerImageItemBinding((ConstraintLayout) rootView, nameTxt,
                    spinnerImg);
        }
        // If nameTxt is absent, spinnerImg is never looked up and the message names R.id.nameTxt.
        // If only spinnerImg is absent, the message names R.id.spinnerImg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
