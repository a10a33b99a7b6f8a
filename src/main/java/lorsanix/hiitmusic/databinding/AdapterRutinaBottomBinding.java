/*
 * Binds the adapter_rutina_bottom layout, exposing one bold text view, one image view and one
 * light text view as typed fields. Both inflate overloads lead into bind, which checks the three
 * children in declaration order and throws for the first one missing, naming it by its resource
 * name.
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
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Bold;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AdapterRutinaBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView_Roboto_Bold btnAdd;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final TextView_Roboto_Light btnCooldown;

  private AdapterRutinaBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView_Roboto_Bold btnAdd, @NonNull AppCompatImageView btnClear,
      @NonNull TextView_Roboto_Light btnCooldown) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnCooldown = btnCooldown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRutinaBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRutinaBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; if attachment is requested, it
    // is done afterwards with addView.
    View root = inflater.inflate(R.layout.adapter_rutina_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRutinaBottomBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still set to the failing view; for example, if btn_clear
    // is absent, btn_add passes, id becomes R.id.btn_clear and the exception names it, and
    // btn_cooldown is never checked.
    missingId: {
      id = R.id.btn_add;
      TextView_Roboto_Bold btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_cooldown;
      TextView_Roboto_Light btnCooldown = ViewBindings.findChildViewById(rootView, id);
      if (btnCooldown == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that has all children but
      // is not a ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new AdapterRutinaBottomBinding((ConstraintLayout) rootView, btnAdd, btnClear,
          btnCooldown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
