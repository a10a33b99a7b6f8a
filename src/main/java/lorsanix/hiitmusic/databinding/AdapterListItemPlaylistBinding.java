/*
 * Exposes the four children of the adapter_list_item_playlist layout as typed fields beside its
 * ConstraintLayout root. The inflate overloads only produce the view tree and attach it if asked.
 * bind finds entity_image, entity_subtitle_songs, entity_title and imageView8, and fails fast with
 * the first missing id. AdapterListItemPlaylistFakeItemBinding looks up the same entity_image and
 * entity_title ids in a different layout.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class AdapterListItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView entityImage;

  @NonNull
  public final TextView_Roboto_Light entitySubtitleSongs;

  @NonNull
  public final TextView_Roboto_Regular entityTitle;

  /**
   * Typed AppCompatImageView, while entityImage is a plain ImageView; each id must resolve to a
   * view assignable to its field's type when bind assigns it.
   */
  @NonNull
  public final AppCompatImageView imageView8;

  private AdapterListItemPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entityImage, @NonNull TextView_Roboto_Light entitySubtitleSongs,
      @NonNull TextView_Roboto_Regular entityTitle, @NonNull AppCompatImageView imageView8) {
    this.rootView = rootView;
    this.entityImage = entityImage;
    this.entitySubtitleSongs = entitySubtitleSongs;
    this.entityTitle = entityTitle;
    this.imageView8 = imageView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout attributes receive no parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the new root for bind. addView below attaches it
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null on any of them breaks to the throw. For example, a
    // layout missing only imageView8 passes three checks and then reports R.id.imageView8.
    missingId: {
      id = R.id.entity_image;
      ImageView entityImage = ViewBindings.findChildViewById(rootView, id);
      if (entityImage == null) {
        break missingId;
      }

      id = R.id.entity_subtitle_songs;
      TextView_Roboto_Light entitySubtitleSongs = ViewBindings.findChildViewById(rootView, id);
      if (entitySubtitleSongs == null) {
        break missingId;
      }

      id = R.id.entity_title;
      TextView_Roboto_Regular entityTitle = ViewBindings.findChildViewById(rootView, id);
      if (entityTitle == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      return new AdapterListItemPlaylistBinding((ConstraintLayout) rootView, entityImage,
          entitySubtitleSongs, entityTitle, imageView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
