/*
 * Binds the bottom_sheet_crono_music layout to typed fields; its root ConstraintLayout is also
 * exposed as bottomSheet. The other fields cover three text buttons, pause and continue image
 * buttons, a cover image, a song text view and an inner visible layout. The inflate overloads
 * inflate the layout and pass the root to bind, and bind can also be called directly on a view
 * that is already inflated. bind resolves the nine child IDs in declaration order and returns a
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first ID that was not found.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

/**
 * A view binding class for the layout file {@code bottom_sheet_crono_music.xml}.
 */
public final class BottomSheetCronoMusicBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. After bind it holds the same view as bottomSheet.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view {@link ConstraintLayout bottom_sheet}.
     */
    @NonNull
    public final ConstraintLayout bottomSheet;

    /**
     * The view {@link AppCompatTextView button}.
     */
    @NonNull
    public final AppCompatTextView button;

    /**
     * The view {@link AppCompatTextView button2}.
     */
    @NonNull
    public final AppCompatTextView button2;

    /**
     * The view {@link AppCompatTextView button3}.
     */
    @NonNull
    public final AppCompatTextView button3;

    /**
     * The view {@link AppCompatImageButton ibContinue}.
     */
    @NonNull
    public final AppCompatImageButton ibContinue;

    /**
     * The view {@link AppCompatImageButton ibPause}.
     */
    @NonNull
    public final AppCompatImageButton ibPause;

    /**
     * The view {@link ImageView ivCover}.
     */
    @NonNull
    public final ImageView ivCover;

    /**
     * The view {@link View textView3}.
     */
    @NonNull
    public final View textView3;

    /**
     * The view {@link TextView tvCancion}.
     */
    @NonNull
    public final TextView tvCancion;

    /**
     * The view {@link ConstraintLayout visibleLayout}.
     */
    @NonNull
    public final ConstraintLayout visibleLayout;

    /**
     * Private; every argument has been checked against null by bind, and rootView and bottomSheet
     * receive the same object.
     */
    private BottomSheetCronoMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatTextView button,
            @NonNull AppCompatTextView button2, @NonNull AppCompatTextView button3,
            @NonNull AppCompatImageButton ibContinue, @NonNull AppCompatImageButton ibPause,
            @NonNull ImageView ivCover, @NonNull View textView3, @NonNull TextView tvCancion,
            @NonNull ConstraintLayout visibleLayout) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.ibContinue = ibContinue;
        this.ibPause = ibPause;
        this.ivCover = ivCover;
        this.textView3 = textView3;
        this.tvCancion = tvCancion;
        this.visibleLayout = visibleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCronoMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching off, leaving the caller to place the root in
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCronoMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching; attaching happens below so the
        // parent's layout parameters still apply to the root. A true attachToParent with a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.bottom_sheet_crono_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCronoMusicBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves the failing ID for the error message.
        missingId: {
            // The root itself is the bottom_sheet view, so it is cast rather than looked up and
            // needs no null check. A root that is not a ConstraintLayout throws ClassCastException
            // here, before any child lookup.
            ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

            id = R.id.button;
            AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            AppCompatTextView button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            AppCompatTextView button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.ibContinue;
            AppCompatImageButton ibContinue = ViewBindings.findChildViewById(rootView, id);
            if (ibContinue == null) {
                break missingId;
            }

            id = R.id.ibPause;
            AppCompatImageButton ibPause = ViewBindings.findChildViewById(rootView, id);
            if (ibPause == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.textView3;
            // Looked up as a plain View, so it matches whatever widget type carries this ID, and
            // callers must cast for text-specific methods.
            View textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // The ID that must exist in the layout is tv_cancion, in underscore form, while the
            // field is named tvCancion.
            id = R.id.tv_cancion;
            TextView tvCancion = ViewBindings.findChildViewById(rootView, id);
            if (tvCancion == null) {
                break missingId;
            }

            id = R.id.visibleLayout;
            ConstraintLayout visibleLayout = ViewBindings.findChildViewById(rootView, id);
            if (visibleLayout == null) {
                break missingId;
            }

            // Passes rootView twice, once as the root and once as bottomSheet.
            return new BottomSheetCronoMusicBinding((ConstraintLayout) rootView, bottomSheet,
                    button, button2, button3, ibContinue, ibPause, ivCover, textView3, tvCancion,
                    visibleLayout);
        }
        // Only reached through a break. If ibPause is absent, for instance, the lookups for
        // button, button2, button3 and ibContinue all succeeded and the message names
        // R.id.ibPause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
