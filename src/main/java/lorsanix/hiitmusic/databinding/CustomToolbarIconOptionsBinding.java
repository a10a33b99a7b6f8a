/*
 * Binds the custom_toolbar_icon_options layout. inflate turns the layout into views and hands the
 * root to bind, which finds three required child views by id and wraps them, together with the
 * root, in a holder whose fields cannot be reassigned. Callers reach the views through the public
 * fields and get the top view from getRoot. A missing child makes bind throw rather than return a
 * partly filled holder.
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

public final class CustomToolbarIconOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageButton2;

  @NonNull
  public final AppCompatImageView btnToolbarMenu;

  @NonNull
  public final ImageView icToolbarNotifications;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout lyToolbarOptions;

  private CustomToolbarIconOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageButton2, @NonNull AppCompatImageView btnToolbarMenu,
      @NonNull ImageView icToolbarNotifications, @NonNull ConstraintLayout lyToolbarOptions) {
    this.rootView = rootView;
    this.appCompatImageButton2 = appCompatImageButton2;
    this.btnToolbarMenu = btnToolbarMenu;
    this.icToolbarNotifications = icToolbarNotifications;
    this.lyToolbarOptions = lyToolbarOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarIconOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarIconOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but a non-null parent still supplies layout
    // params. Attaching is done by hand just below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_toolbar_icon_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarIconOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appCompatImageButton2;
      AppCompatImageView appCompatImageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageButton2 == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_menu;
      AppCompatImageView btnToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarMenu == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_notifications;
      ImageView icToolbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarNotifications == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      ConstraintLayout lyToolbarOptions = (ConstraintLayout) rootView;

      return new CustomToolbarIconOptionsBinding((ConstraintLayout) rootView,
          appCompatImageButton2, btnToolbarMenu, icToolbarNotifications, lyToolbarOptions);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name such as
    // package:id/btn_toolbar_menu, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
