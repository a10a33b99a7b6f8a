/*
 * Binds the fragment_details_compartida layout, a ConstraintLayout screen with two floating action
 * buttons, a toolbar, a RecyclerView, an image, a text view and four container layouts. inflate
 * produces the view tree, and bind looks up each of the ten required children by id, in the same
 * order as the constructor parameters, before constructing the holder. The holder keeps no state
 * beyond the views it references, and each call to inflate or bind yields a new instance. A
 * missing child stops bind with a NullPointerException that carries the child's resource name.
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

public final class FragmentDetailsCompartidaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnDescargar;

  @NonNull
  public final FloatingActionButton btnPlay;

  /**
   * The view under frame_layout_freeplay must be a RelativeLayout; bind assigns it to that type.
   */
  @NonNull
  public final RelativeLayout frameLayoutFreeplay;

  @NonNull
  public final FrameLayout frameLayoutPlayExclusive;

  /**
   * This is a separate view from frameLayoutPlayExclusive with its own id; each is looked up on
   * its own and both must exist.
   */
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

  private FragmentDetailsCompartidaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnDescargar, @NonNull FloatingActionButton btnPlay,
      @NonNull RelativeLayout frameLayoutFreeplay,
      @NonNull FrameLayout frameLayoutPlayExclusive,
      @NonNull FrameLayout frameLayoutPlayExclusiveBackground, @NonNull ImageView imageView11,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView mRecyclerView,
      @NonNull Toolbar toolbarDetailsRutina, @NonNull TextView txtFreeplay) {
    this.rootView = rootView;
    this.btnDescargar = btnDescargar;
    this.btnPlay = btnPlay;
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
  public static FragmentDetailsCompartidaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsCompartidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it below. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_details_compartida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsCompartidaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first, so whenever btn_descargar is absent it is the id reported, whatever else is
      // missing.
      id = R.id.btn_descargar;
      FloatingActionButton btnDescargar = ViewBindings.findChildViewById(rootView, id);
      if (btnDescargar == null) {
        break missingId;
      }

      id = R.id.btn_play;
      FloatingActionButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // A view of a different class under this id makes the generic lookup throw
      // ClassCastException at this assignment, not the missing-view exception.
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

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new FragmentDetailsCompartidaBinding((ConstraintLayout) rootView, btnDescargar,
          btnPlay, frameLayoutFreeplay, frameLayoutPlayExclusive,
          frameLayoutPlayExclusiveBackground, imageView11, linearLayout3, mRecyclerView,
          toolbarDetailsRutina, txtFreeplay);
    }
    // If only btn_play is absent, id still holds R.id.btn_play after the break, so the message
    // ends with that entry name even when later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
