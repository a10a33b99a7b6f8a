/*
 * Wraps the card_native_express_ad_container_comunidad layout, whose FrameLayout root has no child
 * views bound by ID. bind only checks the view for null and casts it, so the binding gives access
 * to the root through getRoot alone.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorsanix.hiitmusic.R;

/**
 * A view binding class for the layout file {@code card_native_express_ad_container_comunidad.xml}.
 */
public final class CardNativeExpressAdContainerComunidadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private; only bind creates instances, after its null check.
     */
    private CardNativeExpressAdContainerComunidadBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardNativeExpressAdContainerComunidadBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardNativeExpressAdContainerComunidadBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only on request, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.card_native_express_ad_container_comunidad, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardNativeExpressAdContainerComunidadBinding bind(@NonNull View rootView) {
        // Checked explicitly because there are no child lookups here that would otherwise reject a
        // null view. The message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        return new CardNativeExpressAdContainerComunidadBinding((FrameLayout) rootView);
    }
}
