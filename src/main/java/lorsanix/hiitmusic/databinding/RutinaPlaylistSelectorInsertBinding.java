/*
 * Wraps the rutina_playlist_selector_insert layout, whose ConstraintLayout root holds two image
 * views, an inner ConstraintLayout and a CustomSpinner. Callers get an instance from an inflate
 * overload or from bind on an existing tree, and both inflate overloads funnel into bind. bind
 * resolves the four child ids in a fixed order and returns only when every one is found, so the
 * public fields are never null.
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
import lorsanix.hiitmusic.utils.CustomSpinner;

public final class RutinaPlaylistSelectorInsertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout bottomSheetVisible;

  @NonNull
  public final AppCompatImageView btnClearPlaylist;

  @NonNull
  public final CustomSpinner spinPlaylist;

  private RutinaPlaylistSelectorInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull ConstraintLayout bottomSheetVisible,
      @NonNull AppCompatImageView btnClearPlaylist, @NonNull CustomSpinner spinPlaylist) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.bottomSheetVisible = bottomSheetVisible;
    this.btnClearPlaylist = btnClearPlaylist;
    this.spinPlaylist = spinPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RutinaPlaylistSelectorInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RutinaPlaylistSelectorInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it. The later addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.rutina_playlist_selector_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RutinaPlaylistSelectorInsertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both bottomSheetVisible and
      // spinPlaylist are absent, id still holds R.id.bottomSheetVisible when the break happens, so
      // only that name appears in the message.
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.bottomSheetVisible;
      ConstraintLayout bottomSheetVisible = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetVisible == null) {
        break missingId;
      }

      id = R.id.btn_clear_playlist;
      AppCompatImageView btnClearPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPlaylist == null) {
        break missingId;
      }

      id = R.id.spinPlaylist;
      CustomSpinner spinPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (spinPlaylist == null) {
        break missingId;
      }

      return new RutinaPlaylistSelectorInsertBinding((ConstraintLayout) rootView,
          appCompatImageView2, bottomSheetVisible, btnClearPlaylist, spinPlaylist);
    }
    // getResourceName turns the int id into a package:type/entry string, for example one ending in
    // id/btn_clear_playlist, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
