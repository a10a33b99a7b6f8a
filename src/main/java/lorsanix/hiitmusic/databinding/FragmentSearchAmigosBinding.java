/*
 * Binds the views of the fragment_search_amigos layout to typed final fields, so fragment code can
 * reach its toolbar, search view, list and text views without doing its own lookups. Both inflate
 * overloads inflate the layout, may attach it to a parent, and pass the root to bind. bind looks
 * up each required view by id in a fixed order and builds a binding only when all of them are
 * found. Otherwise it throws an exception that names the first missing id. The root must be a
 * ConstraintLayout.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class FragmentSearchAmigosBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the given view to ConstraintLayout before storing it, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imgbtnToolbarMenu;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearTvNombre;

  @NonNull
  public final RecyclerView recyclerAmigos;

  @NonNull
  public final SearchView simpleSearchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView_Roboto_Regular tvNombreRutina;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked to be non-null.
   */
  private FragmentSearchAmigosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imgbtnToolbarMenu, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearTvNombre, @NonNull RecyclerView recyclerAmigos,
      @NonNull SearchView simpleSearchView, @NonNull Toolbar toolbar,
      @NonNull TextView_Roboto_Regular tvNombreRutina) {
    this.rootView = rootView;
    this.imgbtnToolbarMenu = imgbtnToolbarMenu;
    this.linearLayout2 = linearLayout2;
    this.linearTvNombre = linearTvNombre;
    this.recyclerAmigos = recyclerAmigos;
    this.simpleSearchView = simpleSearchView;
    this.toolbar = toolbar;
    this.tvNombreRutina = tvNombreRutina;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAmigosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAmigosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root while still
    // building its layout params from the parent. Attaching is left to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_amigos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAmigosBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. The code after
    // the block therefore runs only for a missing view, and it reports the first one in this
    // order.
    missingId: {
      id = R.id.imgbtn_toolbar_menu;
      FrameLayout imgbtnToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnToolbarMenu == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearTvNombre;
      LinearLayout linearTvNombre = ViewBindings.findChildViewById(rootView, id);
      if (linearTvNombre == null) {
        break missingId;
      }

      id = R.id.recycler_amigos;
      RecyclerView recyclerAmigos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAmigos == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNombreRutina;
      TextView_Roboto_Regular tvNombreRutina = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreRutina == null) {
        break missingId;
      }

      return new FragmentSearchAmigosBinding((ConstraintLayout) rootView, imgbtnToolbarMenu,
          linearLayout2, linearTvNombre, recyclerAmigos, simpleSearchView, toolbar,
          tvNombreRutina);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar produces a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
