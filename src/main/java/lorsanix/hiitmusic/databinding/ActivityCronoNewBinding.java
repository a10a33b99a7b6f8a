/*
 * Binds the views of the activity_crono_new layout to typed fields, so callers reach each child
 * without repeated lookups. Callers either inflate the layout with one of the two inflate methods,
 * both of which end in bind, or call bind on a view tree they already hold. bind looks up each id
 * under the root, wraps the two included sub-layouts in their own binding objects, and stops with
 * an exception naming the first required id it cannot find. Five fields are marked nullable
 * because bind stores whatever the lookup returns for them without checking it.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

/**
 * An instance never changes after construction: every field is final and is set once by the
 * private constructor, and only bind calls that constructor.
 */
public final class ActivityCronoNewBinding implements ViewBinding {
  /**
   * Kept as a plain View, not cast to a layout class, so bind accepts a root of any class here and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * May be null, because bind does not reject a missing backgroundimage; code that uses this
   * field, cronoControls, guideline, imageView14 or topLayout must check for null first.
   */
  @Nullable
  public final ImageView backgroundimage;

  @Nullable
  public final ConstraintLayout cronoControls;

  @Nullable
  public final Guideline guideline;

  /**
   * Required: bind throws before construction if this id is absent, so the field is never null
   * once an instance exists.
   */
  @NonNull
  public final AppCompatImageButton ibLockOrientation;

  @NonNull
  public final AppCompatImageButton ibNextSong;

  @Nullable
  public final AppCompatImageView imageView14;

  @NonNull
  public final ImageView imgEjercicioA;

  /**
   * Holds the nested binding object, not the raw view; its root is the view that bind found under
   * R.id.include3.
   */
  @NonNull
  public final ActivityCronoControlsInsertBinding include3;

  /**
   * Nested binding in the same way as include3, built from the view found under
   * R.id.include_top_info_crono.
   */
  @NonNull
  public final ActivityCronoHeaderInsertBinding includeTopInfoCrono;

  @NonNull
  public final AppCompatImageButton ivMute;

  @NonNull
  public final ConstraintLayout layoutCrono;

  @NonNull
  public final ConstraintLayout musicControls;

  @NonNull
  public final ProgressBar progressbar;

  @Nullable
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvCancion;

  @NonNull
  public final TextView tvCronoA;

  @NonNull
  public final TextView_Roboto_Regular tvEjercicioActual;

  @NonNull
  public final TextView_Roboto_Regular tvEjercicioSiguiente;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every field marked non-null.
   */
  private ActivityCronoNewBinding(@NonNull View rootView, @Nullable ImageView backgroundimage,
      @Nullable ConstraintLayout cronoControls, @Nullable Guideline guideline,
      @NonNull AppCompatImageButton ibLockOrientation, @NonNull AppCompatImageButton ibNextSong,
      @Nullable AppCompatImageView imageView14, @NonNull ImageView imgEjercicioA,
      @NonNull ActivityCronoControlsInsertBinding include3,
      @NonNull ActivityCronoHeaderInsertBinding includeTopInfoCrono,
      @NonNull AppCompatImageButton ivMute, @NonNull ConstraintLayout layoutCrono,
      @NonNull ConstraintLayout musicControls, @NonNull ProgressBar progressbar,
      @Nullable ConstraintLayout topLayout, @NonNull TextView tvCancion, @NonNull TextView tvCronoA,
      @NonNull TextView_Roboto_Regular tvEjercicioActual,
      @NonNull TextView_Roboto_Regular tvEjercicioSiguiente) {
    this.rootView = rootView;
    this.backgroundimage = backgroundimage;
    this.cronoControls = cronoControls;
    this.guideline = guideline;
    this.ibLockOrientation = ibLockOrientation;
    this.ibNextSong = ibNextSong;
    this.imageView14 = imageView14;
    this.imgEjercicioA = imgEjercicioA;
    this.include3 = include3;
    this.includeTopInfoCrono = includeTopInfoCrono;
    this.ivMute = ivMute;
    this.layoutCrono = layoutCrono;
    this.musicControls = musicControls;
    this.progressbar = progressbar;
    this.topLayout = topLayout;
    this.tvCancion = tvCancion;
    this.tvCronoA = tvCronoA;
    this.tvEjercicioActual = tvEjercicioActual;
    this.tvEjercicioSiguiente = tvEjercicioSiguiente;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCronoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCronoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater create matching
    // layout params for the root, and the actual add to the parent happens separately below.
    View root = inflater.inflate(R.layout.activity_crono_new, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same id checks apply whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCronoNewBinding bind(@NonNull View rootView) {
    // Records the id of the first missing required view.
    int id;
    // The labelled block lets each failed check jump straight to the error path with id already
    // set; reaching the return inside the block means every required view was found.
    missingId: {
      // Optional lookups such as this one have no null check, so an absent view simply leaves the
      // field null.
      ImageView backgroundimage = ViewBindings.findChildViewById(rootView, R.id.backgroundimage);

      ConstraintLayout cronoControls = ViewBindings.findChildViewById(rootView, R.id.crono_controls);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // Checks run in declaration order and stop at the first failure; if both ibLockOrientation
      // and ivMute were missing, only ibLockOrientation would be named in the exception.
      AppCompatImageButton ibLockOrientation = ViewBindings.findChildViewById(rootView, R.id.ibLockOrientation);
      if (ibLockOrientation == null) {
        id = R.id.ibLockOrientation;
        break missingId;
      }

      AppCompatImageButton ibNextSong = ViewBindings.findChildViewById(rootView, R.id.ibNextSong);
      if (ibNextSong == null) {
        id = R.id.ibNextSong;
        break missingId;
      }

      AppCompatImageView imageView14 = ViewBindings.findChildViewById(rootView, R.id.imageView14);

      ImageView imgEjercicioA = ViewBindings.findChildViewById(rootView, R.id.img_ejercicioA);
      if (imgEjercicioA == null) {
        id = R.id.img_ejercicioA;
        break missingId;
      }

      // The included layout is first found and null-checked as a plain View, then passed to the
      // nested binding's bind, whose result is what the include3 field holds.
      View include3 = ViewBindings.findChildViewById(rootView, R.id.include3);
      if (include3 == null) {
        id = R.id.include3;
        break missingId;
      }
      ActivityCronoControlsInsertBinding binding_include3 = ActivityCronoControlsInsertBinding.bind(include3);

      View includeTopInfoCrono = ViewBindings.findChildViewById(rootView, R.id.include_top_info_crono);
      if (includeTopInfoCrono == null) {
        id = R.id.include_top_info_crono;
        break missingId;
      }
      ActivityCronoHeaderInsertBinding binding_includeTopInfoCrono = ActivityCronoHeaderInsertBinding.bind(includeTopInfoCrono);

      AppCompatImageButton ivMute = ViewBindings.findChildViewById(rootView, R.id.iv_mute);
      if (ivMute == null) {
        id = R.id.iv_mute;
        break missingId;
      }

      ConstraintLayout layoutCrono = ViewBindings.findChildViewById(rootView, R.id.layout_crono);
      if (layoutCrono == null) {
        id = R.id.layout_crono;
        break missingId;
      }

      ConstraintLayout musicControls = ViewBindings.findChildViewById(rootView, R.id.music_controls);
      if (musicControls == null) {
        id = R.id.music_controls;
        break missingId;
      }

      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      // Optional like backgroundimage: it is looked up between required views but never checked.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top_layout);

      TextView tvCancion = ViewBindings.findChildViewById(rootView, R.id.tv_cancion);
      if (tvCancion == null) {
        id = R.id.tv_cancion;
        break missingId;
      }

      TextView tvCronoA = ViewBindings.findChildViewById(rootView, R.id.tvCronoA);
      if (tvCronoA == null) {
        id = R.id.tvCronoA;
        break missingId;
      }

      TextView_Roboto_Regular tvEjercicioActual = ViewBindings.findChildViewById(rootView, R.id.tvEjercicioActual);
      if (tvEjercicioActual == null) {
        id = R.id.tvEjercicioActual;
        break missingId;
      }

      TextView_Roboto_Regular tvEjercicioSiguiente = ViewBindings.findChildViewById(rootView, R.id.tvEjercicioSiguiente);
      if (tvEjercicioSiguiente == null) {
        id = R.id.tvEjercicioSiguiente;
        break missingId;
      }

      return new ActivityCronoNewBinding(rootView, backgroundimage, cronoControls, guideline,
          ibLockOrientation, ibNextSong, imageView14, imgEjercicioA, binding_include3,
          binding_includeTopInfoCrono, ivMute, layoutCrono, musicControls, progressbar, topLayout,
          tvCancion, tvCronoA, tvEjercicioActual, tvEjercicioSiguiente);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form that
    // Resources.getResourceName returns, so the message names the layout entry rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException; the only detail a catcher gets is the resource name in
    // the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
