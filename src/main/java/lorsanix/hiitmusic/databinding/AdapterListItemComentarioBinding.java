/*
 * Binds the four child views of the item inflated from R.layout.adapter_list_item_comentario,
 * whose root must be a RelativeLayout. The inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each child in order and throws a NullPointerException naming the first
 * missing id, so every field of a built binding is non-null.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AdapterListItemComentarioBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeleteComentario;

  @NonNull
  public final ImageView imgProfilePicture;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView_Roboto_Light tvMensaje;

  private AdapterListItemComentarioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeleteComentario, @NonNull ImageView imgProfilePicture,
      @NonNull TextView tvFecha, @NonNull TextView_Roboto_Light tvMensaje) {
    this.rootView = rootView;
    this.imgDeleteComentario = imgDeleteComentario;
    this.imgProfilePicture = imgProfilePicture;
    this.tvFecha = tvFecha;
    this.tvMensaje = tvMensaje;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemComentarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemComentarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attaching is asked for, the root is added by hand below,
    // so the binding's root stays the item view, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_list_item_comentario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemComentarioBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path below reports the id that was not found.
    int id;
    missingId: {
      id = R.id.img_delete_comentario;
      ImageView imgDeleteComentario = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteComentario == null) {
        break missingId;
      }

      id = R.id.img_profile_picture;
      ImageView imgProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePicture == null) {
        break missingId;
      }

      id = R.id.tv_fecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tv_mensaje;
      TextView_Roboto_Light tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      return new AdapterListItemComentarioBinding((RelativeLayout) rootView, imgDeleteComentario,
          imgProfilePicture, tvFecha, tvMensaje);
    }
    // Example: if tv_fecha is missing, the first two lookups succeed, the break leaves id at
    // R.id.tv_fecha, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
