/*
 * Binds the two named children of the adapter_list_item_playlist_fake_item layout, entity_image
 * and entity_title, together with its ConstraintLayout root. inflate creates the tree and passes
 * its root to bind. bind builds the instance only when both lookups succeed, and otherwise throws
 * a NullPointerException naming the missing id.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class AdapterListItemPlaylistFakeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView entityImage;

  @NonNull
  public final TextView_Roboto_Regular entityTitle;

  private AdapterListItemPlaylistFakeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entityImage, @NonNull TextView_Roboto_Regular entityTitle) {
    this.rootView = rootView;
    this.entityImage = entityImage;
    this.entityTitle = entityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemPlaylistFakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemPlaylistFakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value even when a
    // parent is given.
    View root = inflater.inflate(R.layout.adapter_list_item_playlist_fake_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemPlaylistFakeItemBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, id ends as R.id.entity_image if the first fails, or R.id.entity_title if
    // only the second does. That value picks the resource name shown in the error.
    missingId: {
      id = R.id.entity_image;
      ImageView entityImage = ViewBindings.findChildViewById(rootView, id);
      if (entityImage == null) {
        break missingId;
      }

      id = R.id.entity_title;
      TextView_Roboto_Regular entityTitle = ViewBindings.findChildViewById(rootView, id);
      if (entityTitle == null) {
        break missingId;
      }

      // Casting the passed view assumes a ConstraintLayout root; any other type throws
      // ClassCastException.
      return new AdapterListItemPlaylistFakeItemBinding((ConstraintLayout) rootView, entityImage,
          entityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
