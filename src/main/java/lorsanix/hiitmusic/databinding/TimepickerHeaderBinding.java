/*
 * Wraps the timepicker_header layout, which exposes no child views by id, so the binding holds
 * only its LinearLayout root. Both inflate overloads create the tree and hand it to bind.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorsanix.hiitmusic.R;

public final class TimepickerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimepickerHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimepickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimepickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timepicker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimepickerHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check bind makes is on rootView itself, reported
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new TimepickerHeaderBinding((LinearLayout) rootView);
  }
}
