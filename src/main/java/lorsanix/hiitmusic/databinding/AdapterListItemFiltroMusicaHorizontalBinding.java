/*
 * Binds R.layout.adapter_list_item_filtro_musica_horizontal the same way as the other filter item
 * binding: a ConstraintLayout root plus imgCat and tv, with identical ids and field types. Code
 * can read the same fields on either class, but the two share no common type beyond ViewBinding.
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
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class AdapterListItemFiltroMusicaHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCat;

  @NonNull
  public final TextView_Roboto_Regular tv;

  private AdapterListItemFiltroMusicaHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCat, @NonNull TextView_Roboto_Regular tv) {
    this.rootView = rootView;
    this.imgCat = imgCat;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemFiltroMusicaHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemFiltroMusicaHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the root is added to parent below only on request,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_list_item_filtro_musica_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemFiltroMusicaHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids are the same as in the other filter item; each lookup is limited to this root's
      // children, so the two layouts can share the ids without one finding the other's views.
      id = R.id.imgCat;
      AppCompatImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView_Roboto_Regular tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new AdapterListItemFiltroMusicaHorizontalBinding((ConstraintLayout) rootView, imgCat,
          tv);
    }
    // Reached only after a break; getResourceName turns the failing id back into its
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
