/*
 * Holds typed references to the views of the new_activity_main layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind; bind can also be called on a tree inflated elsewhere. Bind looks up each required child by
 * ID, then builds the holder with every field final. A lookup that returns null stops construction
 * with an exception naming the absent resource, so a holder never exists with a field unset.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lorsanix.hiitmusic.R;

public final class NewActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final Button btnAddNoti2;

  @NonNull
  public final FloatingActionButton fabCenter;

  /**
   * Filled in bind by casting the root itself rather than by an ID lookup, so laySessions and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout laySessions;

  private NewActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull Button btnAddNoti2,
      @NonNull FloatingActionButton fabCenter, @NonNull ConstraintLayout laySessions) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnAddNoti2 = btnAddNoti2;
    this.fabCenter = fabCenter;
    this.laySessions = laySessions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // left to the explicit addView below, so attachToParent true with a null parent ends in a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.new_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btn_add_noti2;
      Button btnAddNoti2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNoti2 == null) {
        break missingId;
      }

      id = R.id.fab_center;
      FloatingActionButton fabCenter = ViewBindings.findChildViewById(rootView, id);
      if (fabCenter == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout laySessions = (ConstraintLayout) rootView;

      return new NewActivityMainBinding((ConstraintLayout) rootView, bottomNav, btnAddNoti2,
          fabCenter, laySessions);
    }
    // At this point id still holds the ID whose lookup failed, because each step assigns it before
    // searching. getResourceName turns it into a package:id/entry string such as one ending in
    // id/fab_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
