/*
 * Gives typed access to the three children of the adapter_list_item_nameselector layout. inflate
 * produces the view tree, and bind checks that FrameAbout, iv_ejercicio and txt_nombreEjercicio
 * exist before wrapping them with the ConstraintLayout root. A child missing from the layout
 * raises a NullPointerException carrying its resource name rather than leaving a null field.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class AdapterListItemNameselectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout FrameAbout;

  @NonNull
  public final ImageView ivEjercicio;

  @NonNull
  public final TextView_Roboto_Regular txtNombreEjercicio;

  private AdapterListItemNameselectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout FrameAbout, @NonNull ImageView ivEjercicio,
      @NonNull TextView_Roboto_Regular txtNombreEjercicio) {
    this.rootView = rootView;
    this.FrameAbout = FrameAbout;
    this.ivEjercicio = ivEjercicio;
    this.txtNombreEjercicio = txtNombreEjercicio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemNameselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemNameselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its LayoutParams apply, while the call still returns
    // the layout's own root for bind.
    View root = inflater.inflate(R.layout.adapter_list_item_nameselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemNameselectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. The three checks run in
    // declaration order, so id holds whichever one came up null first.
    missingId: {
      id = R.id.FrameAbout;
      FrameLayout FrameAbout = ViewBindings.findChildViewById(rootView, id);
      if (FrameAbout == null) {
        break missingId;
      }

      id = R.id.iv_ejercicio;
      ImageView ivEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (ivEjercicio == null) {
        break missingId;
      }

      id = R.id.txt_nombreEjercicio;
      TextView_Roboto_Regular txtNombreEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreEjercicio == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new AdapterListItemNameselectorBinding((ConstraintLayout) rootView, FrameAbout,
          ivEjercicio, txtNombreEjercicio);
    }
    // Reached only through a break, and id is set before every break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
