/*
 * Collects the views of the player_mp3 layout into one object of final fields, so callers handle
 * them through typed references. Inflate builds the tree and passes the root to bind, which looks
 * up nineteen children by ID in a fixed sequence. Bind accepts the root by cast only once every
 * lookup has succeeded. A missing view aborts with an exception naming its resource; a view of the
 * wrong class aborts with a ClassCastException. A returned holder therefore has every field set.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.innovattic.rangeseekbar.RangeSeekBar;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.presentation.music.mp3player.CustomSeekBar.CustomSeekBar;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class PlayerMp3Binding implements ViewBinding {
  /**
   * The root is never looked up by ID; bind receives it and casts it to ConstraintLayout at
   * construction. No public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar SeekBar01;

  /**
   * Declared with the app's own CustomSeekBar class, so the view under SeekBarBackground must be
   * that class. A plain SeekBar there fails the cast in bind.
   */
  @NonNull
  public final CustomSeekBar SeekBarBackground;

  @NonNull
  public final TextView artista;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView btnRemoveSkip;

  @NonNull
  public final ImageView btnRemoveSkipFinal;

  @NonNull
  public final TextView cancion;

  @NonNull
  public final AppCompatImageButton ibContinue;

  @NonNull
  public final AppCompatImageButton ibPause;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as the library's RangeSeekBar, so the layout must use that widget under rangeSeekBar
   * for bind to succeed.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  /**
   * Found by ID like any other child, even though it is itself a container. Views nested inside it
   * can still be found, because lookups search all descendants of the root.
   */
  @NonNull
  public final ConstraintLayout seekbars;

  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout skips;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtProgress;

  /**
   * Must be a TextView_Roboto_Light, not just any TextView, because the typed assignment in bind
   * casts to this class.
   */
  @NonNull
  public final TextView_Roboto_Light txtSkipManual;

  @NonNull
  public final TextView_Roboto_Light txtSkipManualFinal;

  /**
   * Private, so instances come only from bind, after all nineteen lookups have returned non-null
   * views.
   */
  private PlayerMp3Binding(@NonNull ConstraintLayout rootView, @NonNull SeekBar SeekBar01,
      @NonNull CustomSeekBar SeekBarBackground, @NonNull TextView artista,
      @NonNull View background, @NonNull ImageView btnRemoveSkip,
      @NonNull ImageView btnRemoveSkipFinal, @NonNull TextView cancion,
      @NonNull AppCompatImageButton ibContinue, @NonNull AppCompatImageButton ibPause,
      @NonNull ImageView ivCover, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull ConstraintLayout seekbars, @NonNull View shadow, @NonNull ConstraintLayout skips,
      @NonNull TextView textView3, @NonNull TextView txtDuration, @NonNull TextView txtProgress,
      @NonNull TextView_Roboto_Light txtSkipManual,
      @NonNull TextView_Roboto_Light txtSkipManualFinal) {
    this.rootView = rootView;
    this.SeekBar01 = SeekBar01;
    this.SeekBarBackground = SeekBarBackground;
    this.artista = artista;
    this.background = background;
    this.btnRemoveSkip = btnRemoveSkip;
    this.btnRemoveSkipFinal = btnRemoveSkipFinal;
    this.cancion = cancion;
    this.ibContinue = ibContinue;
    this.ibPause = ibPause;
    this.ivCover = ivCover;
    this.rangeSeekBar = rangeSeekBar;
    this.seekbars = seekbars;
    this.shadow = shadow;
    this.skips = skips;
    this.textView3 = textView3;
    this.txtDuration = txtDuration;
    this.txtProgress = txtProgress;
    this.txtSkipManual = txtSkipManual;
    this.txtSkipManualFinal = txtSkipManualFinal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller must add getRoot to a container before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout parameters. attachToParent true with a
    // null parent throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.player_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMp3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // The search order matters only for the error message: with several views absent, the
      // earliest here is named. For example, with ibPause and txtProgress both absent, ibPause is
      // named.
      id = R.id.SeekBar01;
      SeekBar SeekBar01 = ViewBindings.findChildViewById(rootView, id);
      if (SeekBar01 == null) {
        break missingId;
      }

      id = R.id.SeekBarBackground;
      CustomSeekBar SeekBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarBackground == null) {
        break missingId;
      }

      id = R.id.artista;
      TextView artista = ViewBindings.findChildViewById(rootView, id);
      if (artista == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_remove_skip;
      ImageView btnRemoveSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSkip == null) {
        break missingId;
      }

      id = R.id.btn_remove_skip_final;
      ImageView btnRemoveSkipFinal = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSkipFinal == null) {
        break missingId;
      }

      id = R.id.cancion;
      TextView cancion = ViewBindings.findChildViewById(rootView, id);
      if (cancion == null) {
        break missingId;
      }

      id = R.id.ibContinue;
      AppCompatImageButton ibContinue = ViewBindings.findChildViewById(rootView, id);
      if (ibContinue == null) {
        break missingId;
      }

      id = R.id.ibPause;
      AppCompatImageButton ibPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPause == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.seekbars;
      ConstraintLayout seekbars = ViewBindings.findChildViewById(rootView, id);
      if (seekbars == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.skips;
      ConstraintLayout skips = ViewBindings.findChildViewById(rootView, id);
      if (skips == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtSkipManual;
      // The variable's type makes the generic lookup cast the result. A view of another class
      // under txtSkipManual throws ClassCastException here, not the missing-view exception.
      TextView_Roboto_Light txtSkipManual = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipManual == null) {
        break missingId;
      }

      id = R.id.txtSkipManualFinal;
      TextView_Roboto_Light txtSkipManualFinal = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipManualFinal == null) {
        break missingId;
      }

      // Unlike the layouts whose root is cast first, this cast runs after all lookups, so a
      // non-ConstraintLayout root only fails once every child has been found.
      return new PlayerMp3Binding((ConstraintLayout) rootView, SeekBar01, SeekBarBackground,
          artista, background, btnRemoveSkip, btnRemoveSkipFinal, cancion, ibContinue, ibPause,
          ivCover, rangeSeekBar, seekbars, shadow, skips, textView3, txtDuration, txtProgress,
          txtSkipManual, txtSkipManualFinal);
    }
    // id still holds the ID assigned just before the failing search, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
