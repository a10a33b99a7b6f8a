/*
 * Binds the custom_tab_text layout, whose root is a single TextView_Roboto_Bold with no child
 * views, so the binding exposes only that root through getRoot.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Bold;

/**
 * A view binding class for the layout file {@code custom_tab_text.xml}.
 */
public final class CustomTabTextBinding implements ViewBinding {
    /**
     * Typed as TextView_Roboto_Bold, so getRoot gives callers its text methods without a cast.
     */
    @NonNull
    private final TextView_Roboto_Bold rootView;

    private CustomTabTextBinding(@NonNull TextView_Roboto_Bold rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView_Roboto_Bold getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only on request. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.custom_tab_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabTextBinding bind(@NonNull View rootView) {
        // Checked explicitly because a null would pass the cast below unnoticed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view type throws ClassCastException.
        return new CustomTabTextBinding((TextView_Roboto_Bold) rootView);
    }
}
