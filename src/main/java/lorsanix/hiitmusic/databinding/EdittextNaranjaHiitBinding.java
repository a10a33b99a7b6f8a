/*
 * Wraps the edittext_naranja_hiit layout, whose root is itself the EditText, so bind has no
 * children to look up and getRoot returns the only view.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorsanix.hiitmusic.R;

public final class EdittextNaranjaHiitBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private EdittextNaranjaHiitBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextNaranjaHiitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextNaranjaHiitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.edittext_naranja_hiit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextNaranjaHiitBinding bind(@NonNull View rootView) {
    // The explicit check catches a null root. A non-null root that is not an EditText fails at the
    // cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EdittextNaranjaHiitBinding((EditText) rootView);
  }
}
