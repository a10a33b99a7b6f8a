/*
 * Binds the adapter_list_item_rutinas_comunidad layout: a ConstraintLayout root holding one
 * required AppCompatButton. The inflate methods inflate the layout and hand its root to bind,
 * which looks up that single child and throws with the child's resource name if it is absent.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

public final class AdapterListItemRutinasComunidadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frmA;

  @NonNull
  public final AppCompatButton layComunidad;

  private AdapterListItemRutinasComunidadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frmA, @NonNull AppCompatButton layComunidad) {
    this.rootView = rootView;
    this.frmA = frmA;
    this.layComunidad = layComunidad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemRutinasComunidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemRutinasComunidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null for
    // the later addView.
    View root = inflater.inflate(R.layout.adapter_list_item_rutinas_comunidad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemRutinasComunidadBinding bind(@NonNull View rootView) {
    // The root cast happens before the child lookup, so a root of another type fails with
    // ClassCastException before the missing-view check is reached.
    ConstraintLayout frmA = (ConstraintLayout) rootView;

    // With only one required child no labeled block is needed; the id is used directly for both
    // the lookup and the error message.
    AppCompatButton layComunidad = ViewBindings.findChildViewById(rootView, R.id.lay_comunidad);
    if (layComunidad == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lay_comunidad);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterListItemRutinasComunidadBinding((ConstraintLayout) rootView, frmA,
        layComunidad);
  }
}
