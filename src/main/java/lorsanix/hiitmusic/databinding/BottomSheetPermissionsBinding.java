/*
 * Binds the bottom_sheet_permissions layout, a CardView root holding one settings button, to a
 * typed field. Both inflate overloads pass the inflated root to bind. bind finds
 * btn_settings_permissions by ID and throws a NullPointerException with that ID's resource name if
 * it is absent.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

/**
 * A view binding class for the layout file {@code bottom_sheet_permissions.xml}.
 */
public final class BottomSheetPermissionsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to CardView, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The view {@link AppCompatButton btn_settings_permissions}.
     */
    @NonNull
    public final AppCompatButton btnSettingsPermissions;

    private BottomSheetPermissionsBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton btnSettingsPermissions) {
        this.rootView = rootView;
        this.btnSettingsPermissions = btnSettingsPermissions;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root afterwards only when asked; with attachToParent
        // true, the parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPermissionsBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, a break can only leave R.id.btn_settings_permissions in id
        // for the error message.
        missingId: {
            id = R.id.btn_settings_permissions;
            AppCompatButton btnSettingsPermissions = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingsPermissions == null) {
                break missingId;
            }

            return new BottomSheetPermissionsBinding((CardView) rootView, btnSettingsPermissions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
