/*
 * Binds the root ConstraintLayout of R.layout.adapter_list_item_filtro_musica and its two
 * children, imgCat and tv. The inflate overloads inflate without attaching, add the root to parent
 * by hand when asked, and pass it to bind. bind throws a NullPointerException naming the first id
 * it cannot find.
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

public final class AdapterListItemFiltroMusicaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCat;

  @NonNull
  public final TextView_Roboto_Regular tv;

  private AdapterListItemFiltroMusicaBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterListItemFiltroMusicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemFiltroMusicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root layout params from the
    // parent; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_item_filtro_musica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemFiltroMusicaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it is the id reported. imgCat is checked
    // first, so if both views are missing, only imgCat is named.
    missingId: {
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

      // Reached only when both lookups returned non-null; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterListItemFiltroMusicaBinding((ConstraintLayout) rootView, imgCat, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
