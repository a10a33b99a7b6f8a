/*
 * Binds the adapter_list_item_musica layout to a typed holder with nine child views under a
 * ConstraintLayout root. inflate builds the view tree from the layout and forwards its root to
 * bind. bind resolves each child by id in a fixed order and calls the private constructor only
 * once every lookup has succeeded. The first missing id ends the search, so a layout lacking
 * several views reports just the earliest one in that order.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Bold;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AdapterListItemMusicaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView_Roboto_Light artista;

  @NonNull
  public final ImageView btMoveItem;

  /**
   * btnRun and btnWalk are typed AppCompatCheckBox, so both ids in the layout must resolve to that
   * class or a subclass for the assignments in bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox btnRun;

  @NonNull
  public final AppCompatCheckBox btnWalk;

  @NonNull
  public final TextView_Roboto_Light cancion;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView_Roboto_Bold skipTime;

  private AdapterListItemMusicaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView_Roboto_Light artista, @NonNull ImageView btMoveItem,
      @NonNull AppCompatCheckBox btnRun, @NonNull AppCompatCheckBox btnWalk,
      @NonNull TextView_Roboto_Light cancion, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull TextView_Roboto_Bold skipTime) {
    this.rootView = rootView;
    this.artista = artista;
    this.btMoveItem = btMoveItem;
    this.btnRun = btnRun;
    this.btnWalk = btnWalk;
    this.cancion = cancion;
    this.constraintLayout2 = constraintLayout2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.skipTime = skipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemMusicaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemMusicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the new layout root, and the parent is touched only
    // when attaching is asked for.
    View root = inflater.inflate(R.layout.adapter_list_item_musica, parent, false);
    if (attachToParent) {
      // parent must be non-null once attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemMusicaBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so after a break it names the view that failed. For
    // example, with bt_move_item missing, artista is found first and the break leaves id equal to
    // R.id.bt_move_item.
    missingId: {
      id = R.id.artista;
      TextView_Roboto_Light artista = ViewBindings.findChildViewById(rootView, id);
      if (artista == null) {
        break missingId;
      }

      id = R.id.bt_move_item;
      ImageView btMoveItem = ViewBindings.findChildViewById(rootView, id);
      if (btMoveItem == null) {
        break missingId;
      }

      id = R.id.btn_run;
      AppCompatCheckBox btnRun = ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      id = R.id.btn_walk;
      AppCompatCheckBox btnWalk = ViewBindings.findChildViewById(rootView, id);
      if (btnWalk == null) {
        break missingId;
      }

      id = R.id.cancion;
      TextView_Roboto_Light cancion = ViewBindings.findChildViewById(rootView, id);
      if (cancion == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.skipTime;
      TextView_Roboto_Bold skipTime = ViewBindings.findChildViewById(rootView, id);
      if (skipTime == null) {
        break missingId;
      }

      return new AdapterListItemMusicaBinding((ConstraintLayout) rootView, artista, btMoveItem,
          btnRun, btnWalk, cancion, constraintLayout2, imageView3, imageView4, skipTime);
    }
    // getResourceName turns the int id into its package:type/name form, so the missing view is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
