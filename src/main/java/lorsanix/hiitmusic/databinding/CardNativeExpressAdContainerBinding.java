/*
 * Wraps the card_native_express_ad_container layout, a FrameLayout root holding one TemplateView
 * with the my_template ID. Inflation always ends in bind. bind looks up that single child and
 * either builds the binding or throws a NullPointerException naming the ID.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

import nativetemplates.TemplateView;

/**
 * A view binding class for the layout file {@code card_native_express_ad_container.xml}.
 */
public final class CardNativeExpressAdContainerBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that type; a root of another type causes
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view {@link TemplateView my_template}.
     */
    @NonNull
    public final TemplateView myTemplate;

    private CardNativeExpressAdContainerBinding(@NonNull FrameLayout rootView,
            @NonNull TemplateView myTemplate) {
        this.rootView = rootView;
        this.myTemplate = myTemplate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardNativeExpressAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardNativeExpressAdContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout parameters and attaches afterwards. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.card_native_express_ad_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardNativeExpressAdContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.my_template;
            // findChildViewById is generic, so the result is assigned to TemplateView without an
            // explicit cast. A view of another type under this ID fails at this assignment with
            // ClassCastException.
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }

            return new CardNativeExpressAdContainerBinding((FrameLayout) rootView, myTemplate);
        }
        // Reached only when my_template is absent, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
