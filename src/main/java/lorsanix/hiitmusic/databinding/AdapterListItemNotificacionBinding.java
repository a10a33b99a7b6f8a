/*
 * Holds typed references into the adapter_list_item_notificacion layout, whose ConstraintLayout
 * root is also exposed as lyNoti. bind casts the root, looks up txt_fecha and txt_texto, and
 * builds the instance only if both are found.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AdapterListItemNotificacionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout lyNoti;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView_Roboto_Light txtTexto;

  private AdapterListItemNotificacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyNoti, @NonNull TextView txtFecha,
      @NonNull TextView_Roboto_Light txtTexto) {
    this.rootView = rootView;
    this.lyNoti = lyNoti;
    this.txtFecha = txtFecha;
    this.txtTexto = txtTexto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemNotificacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemNotificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; attaching follows only
    // on request.
    View root = inflater.inflate(R.layout.adapter_list_item_notificacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemNotificacionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for lyNoti: the root view itself fills it, so it cannot trigger the
      // missing-id path. If the root has another type, the cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout lyNoti = (ConstraintLayout) rootView;

      id = R.id.txt_fecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txt_texto;
      TextView_Roboto_Light txtTexto = ViewBindings.findChildViewById(rootView, id);
      if (txtTexto == null) {
        break missingId;
      }

      return new AdapterListItemNotificacionBinding((ConstraintLayout) rootView, lyNoti, txtFecha,
          txtTexto);
    }
    // id holds R.id.txt_fecha or R.id.txt_texto here, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
