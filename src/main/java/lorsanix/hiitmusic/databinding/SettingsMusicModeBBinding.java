/*
 * Wraps the settings_music_mode_b layout, a ConstraintLayout root whose five TextViews become
 * public fields. Callers either inflate the layout, which ends in bind, or call bind on a tree
 * they already have. bind walks label_1, label_2, label_3, txtSongCONT and txtSongCONTC in that
 * order and throws on the first one that cannot be found, so a constructed binding never holds a
 * null view.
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

public final class SettingsMusicModeBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView txtSongCONT;

  @NonNull
  public final TextView txtSongCONTC;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private SettingsMusicModeBBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView txtSongCONT,
      @NonNull TextView txtSongCONTC) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.txtSongCONT = txtSongCONT;
    this.txtSongCONTC = txtSongCONTC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMusicModeBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMusicModeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here because attachToRoot is
    // false. Attachment happens in the addView call, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.settings_music_mode_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMusicModeBBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.txtSongCONT;
      TextView txtSongCONT = ViewBindings.findChildViewById(rootView, id);
      if (txtSongCONT == null) {
        break missingId;
      }

      id = R.id.txtSongCONTC;
      TextView txtSongCONTC = ViewBindings.findChildViewById(rootView, id);
      if (txtSongCONTC == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException for
      // any other root view.
      return new SettingsMusicModeBBinding((ConstraintLayout) rootView, label1, label2, label3,
          txtSongCONT, txtSongCONTC);
    }
    // Only the first failing lookup is named. If txtSongCONT is found but txtSongCONTC is not, id
    // holds R.id.txtSongCONTC, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
