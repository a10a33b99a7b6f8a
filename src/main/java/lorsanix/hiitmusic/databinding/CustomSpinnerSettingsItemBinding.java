/*
 * Binds the custom_spinner_settings_item layout, whose root is itself a TextView bound as text1,
 * so the root and text1 are the same view. bind needs no child lookup; it only checks for null
 * before casting.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorsanix.hiitmusic.R;

/**
 * A view binding class for the layout file {@code custom_spinner_settings_item.xml}.
 */
public final class CustomSpinnerSettingsItemBinding implements ViewBinding {
    /**
     * Holds the same object as text1 once bind has run.
     */
    @NonNull
    private final TextView rootView;

    /**
     * The view {@link TextView text1}.
     */
    @NonNull
    public final TextView text1;

    /**
     * Receives the root twice, once as rootView and once as text1.
     */
    private CustomSpinnerSettingsItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSpinnerSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSpinnerSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.custom_spinner_settings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSpinnerSettingsItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text1 is the root, not a child, so it is cast instead of searched for. A root of another
        // type throws ClassCastException.
        TextView text1 = (TextView) rootView;

        return new CustomSpinnerSettingsItemBinding((TextView) rootView, text1);
    }
}
