/*
 * Binds the fragment_details_evento layout, a ConstraintLayout screen holding three floating
 * action buttons, a toolbar, a RecyclerView, an image, a text view and four container layouts.
 * inflate creates the tree and passes its root to bind. bind resolves the eleven required children
 * by id one after another and only then calls the private constructor, so no holder is built with
 * a missing view. A missing child ends bind with a NullPointerException that names its resource.
 * Callers then reach every view through the public final fields.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lorsanix.hiitmusic.R;

public final class FragmentDetailsEventoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnPlay;

  @NonNull
  public final FloatingActionButton fabEditarAdmin;

  @NonNull
  public final FloatingActionButton fabSaveRutinaAdmin;

  @NonNull
  public final RelativeLayout frameLayoutFreeplay;

  @NonNull
  public final FrameLayout frameLayoutPlayExclusive;

  @NonNull
  public final FrameLayout frameLayoutPlayExclusiveBackground;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar toolbarDetailsRutina;

  @NonNull
  public final TextView txtFreeplay;

  /**
   * Private, so instances come only from bind. The constructor stores the references without
   * checks, relying on bind's earlier null tests.
   */
  private FragmentDetailsEventoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnPlay, @NonNull FloatingActionButton fabEditarAdmin,
      @NonNull FloatingActionButton fabSaveRutinaAdmin,
      @NonNull RelativeLayout frameLayoutFreeplay,
      @NonNull FrameLayout frameLayoutPlayExclusive,
      @NonNull FrameLayout frameLayoutPlayExclusiveBackground, @NonNull ImageView imageView11,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView mRecyclerView,
      @NonNull Toolbar toolbarDetailsRutina, @NonNull TextView txtFreeplay) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.fabEditarAdmin = fabEditarAdmin;
    this.fabSaveRutinaAdmin = fabSaveRutinaAdmin;
    this.frameLayoutFreeplay = frameLayoutFreeplay;
    this.frameLayoutPlayExclusive = frameLayoutPlayExclusive;
    this.frameLayoutPlayExclusiveBackground = frameLayoutPlayExclusiveBackground;
    this.imageView11 = imageView11;
    this.linearLayout3 = linearLayout3;
    this.mRecyclerView = mRecyclerView;
    this.toolbarDetailsRutina = toolbarDetailsRutina;
    this.txtFreeplay = txtFreeplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsEventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below with addView. attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_details_evento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsEventoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first, so a layout missing btn_play reports that id even if fab_editarAdmin and
      // fab_saveRutinaAdmin are missing as well.
      id = R.id.btn_play;
      FloatingActionButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // Both fab ids are required, so a layout lacking either of them cannot be bound by this
      // class and fails here or at the next check.
      id = R.id.fab_editarAdmin;
      FloatingActionButton fabEditarAdmin = ViewBindings.findChildViewById(rootView, id);
      if (fabEditarAdmin == null) {
        break missingId;
      }

      id = R.id.fab_saveRutinaAdmin;
      FloatingActionButton fabSaveRutinaAdmin = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveRutinaAdmin == null) {
        break missingId;
      }

      id = R.id.frame_layout_freeplay;
      RelativeLayout frameLayoutFreeplay = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFreeplay == null) {
        break missingId;
      }

      id = R.id.frame_layout_play_exclusive;
      FrameLayout frameLayoutPlayExclusive = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlayExclusive == null) {
        break missingId;
      }

      id = R.id.frame_layout_play_exclusive_background;
      FrameLayout frameLayoutPlayExclusiveBackground = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlayExclusiveBackground == null) {
        break missingId;
      }

      // A view of a different class under this id throws ClassCastException at this assignment,
      // because the lookup's generic result is checked against the declared type.
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_details_rutina;
      Toolbar toolbarDetailsRutina = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailsRutina == null) {
        break missingId;
      }

      id = R.id.txt_freeplay;
      TextView txtFreeplay = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeplay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException even
      // after all eleven lookups succeed.
      return new FragmentDetailsEventoBinding((ConstraintLayout) rootView, btnPlay,
          fabEditarAdmin, fabSaveRutinaAdmin, frameLayoutFreeplay, frameLayoutPlayExclusive,
          frameLayoutPlayExclusiveBackground, imageView11, linearLayout3, mRecyclerView,
          toolbarDetailsRutina, txtFreeplay);
    }
    // id holds the child that triggered the break, and getResourceName renders it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
