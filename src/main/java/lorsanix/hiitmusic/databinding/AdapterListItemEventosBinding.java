/*
 * Gives typed access to the seven child views of the item from R.layout.adapter_list_item_eventos,
 * whose root is a CardView. Both inflate overloads inflate the layout without attaching, add it to
 * the parent by hand when asked, and then go through bind. bind checks each id in turn and throws
 * a NullPointerException with the resource name of the first absent view, so no built binding
 * holds null.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class AdapterListItemEventosBinding implements ViewBinding {
  /**
   * The CardView handed to bind; the cast in bind fails with ClassCastException if the layout root
   * is of another type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout inside the card, separate from the root. The fields keep the exact view
   * classes of the layout, such as AppCompatImageView for imgLikeEvento, and a class mismatch in
   * the layout makes that lookup fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout FrameContainer;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCheckCompletado;

  @NonNull
  public final AppCompatImageView imgLikeEvento;

  @NonNull
  public final FrameLayout textBarBackground;

  @NonNull
  public final TextView_Roboto_Light txtDescripcion;

  @NonNull
  public final TextView_Roboto_Regular txtNombreEvento;

  /**
   * Private, so instances are created only by bind, after all seven lookups succeed.
   */
  private AdapterListItemEventosBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout FrameContainer, @NonNull ImageView imgBackground,
      @NonNull ImageView imgCheckCompletado, @NonNull AppCompatImageView imgLikeEvento,
      @NonNull FrameLayout textBarBackground, @NonNull TextView_Roboto_Light txtDescripcion,
      @NonNull TextView_Roboto_Regular txtNombreEvento) {
    this.rootView = rootView;
    this.FrameContainer = FrameContainer;
    this.imgBackground = imgBackground;
    this.imgCheckCompletado = imgCheckCompletado;
    this.imgLikeEvento = imgLikeEvento;
    this.textBarBackground = textBarBackground;
    this.txtDescripcion = txtDescripcion;
    this.txtNombreEvento = txtNombreEvento;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemEventosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params that rely on one are not generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemEventosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so bind receives the root and not the parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_list_item_eventos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemEventosBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the exception path, with id still set to the id that was
    // being searched.
    missingId: {
      id = R.id.Frame_container;
      ConstraintLayout FrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (FrameContainer == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_check_completado;
      ImageView imgCheckCompletado = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCompletado == null) {
        break missingId;
      }

      id = R.id.img_like_evento;
      AppCompatImageView imgLikeEvento = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeEvento == null) {
        break missingId;
      }

      id = R.id.text_bar_background;
      FrameLayout textBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (textBarBackground == null) {
        break missingId;
      }

      id = R.id.txt_descripcion;
      TextView_Roboto_Light txtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcion == null) {
        break missingId;
      }

      id = R.id.txt_nombreEvento;
      TextView_Roboto_Regular txtNombreEvento = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreEvento == null) {
        break missingId;
      }

      return new AdapterListItemEventosBinding((CardView) rootView, FrameContainer, imgBackground,
          imgCheckCompletado, imgLikeEvento, textBarBackground, txtDescripcion, txtNombreEvento);
    }
    // Example: a layout without txt_descripcion passes the first five lookups and breaks with id
    // equal to R.id.txt_descripcion, so the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
