/*
 * Binds the fragment_settings layout to a set of typed, final view fields, so fragment code can
 * reach its checkboxes, radio buttons, spinners, seek bar, switch, toolbar, ad banner and text
 * views without its own lookups. Control runs from either inflate overload, which inflates the
 * layout and may attach it to a parent, into bind. bind looks up each required view by id in a
 * fixed order and hands them all to the private constructor. A missing view aborts bind with an
 * exception naming that id, so no binding is ever built with a null field. The root must be a
 * ConstraintLayout.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

/**
 * Instances come only from bind. The public final fields stay pointing at the views of one
 * inflated tree for the whole life of the binding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised, so
   * check_keepScreen becomes checkKeepScreen and sw_Colors becomes swColors. Ids that start
   * upper-case, like this one, keep that case.
   */
  @NonNull
  public final FrameLayout FrameAdViewSettings;

  @NonNull
  public final TextView GOejemplo;

  @NonNull
  public final TextView RESTejemplo;

  /**
   * AdView comes from the Google Mobile Ads library. The binding only finds it, so any ad loading
   * is left to the code that uses this field.
   */
  @NonNull
  public final AdView avBottomBannerSettings;

  @NonNull
  public final RelativeLayout bannerHiitSettings;

  @NonNull
  public final CheckBox checkAtenuarMusica;

  @NonNull
  public final CheckBox checkKeepScreen;

  @NonNull
  public final CheckBox checkLoquendo;

  @NonNull
  public final CheckBox checkVibrate;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatRadioButton radioAngryMan;

  @NonNull
  public final AppCompatRadioButton radioBeeping;

  @NonNull
  public final AppCompatRadioButton radioWoman;

  @NonNull
  public final RadioGroup radiogroupVoices;

  /**
   * Held as a plain View, like verdeREST, view3 and view6, so callers get only View methods on it
   * unless they cast.
   */
  @NonNull
  public final View rojoGO;

  @NonNull
  public final SeekBar seekBarVolumenVoz;

  @NonNull
  public final Spinner spinCooldown;

  @NonNull
  public final Spinner spinPreparation;

  @NonNull
  public final SwitchCompat swColors;

  /**
   * MotionLayout extends ConstraintLayout, so this is a second, motion-capable constraint layout
   * nested somewhere under the ConstraintLayout root.
   */
  @NonNull
  public final MotionLayout swapColorsMotionLayout;

  @NonNull
  public final TextView_Roboto_Light textViewRobotoLight2;

  @NonNull
  public final TextView_Roboto_Light textViewRobotoLight3;

  @NonNull
  public final TextView_Roboto_Light textViewRobotoLight4;

  @NonNull
  public final TextView_Roboto_Regular textViewRobotoRegular4;

  @NonNull
  public final TextView_Roboto_Regular textViewRobotoRegular6;

  @NonNull
  public final Toolbar toolbarSettings;

  @NonNull
  public final TextView_Roboto_Regular tvAspectoTitulo;

  @NonNull
  public final TextView_Roboto_Light tvColors;

  @NonNull
  public final TextView_Roboto_Light tvExplicacionAtenuarMusica;

  @NonNull
  public final TextView_Roboto_Light tvVolumen;

  @NonNull
  public final View verdeREST;

  @NonNull
  public final View view3;

  @NonNull
  public final View view6;

  /**
   * Takes the root first and then the views in the same order bind looks them up. Every argument
   * is expected non-null, which bind ensures by checking each lookup before this call.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout FrameAdViewSettings, @NonNull TextView GOejemplo,
      @NonNull TextView RESTejemplo, @NonNull AdView avBottomBannerSettings,
      @NonNull RelativeLayout bannerHiitSettings, @NonNull CheckBox checkAtenuarMusica,
      @NonNull CheckBox checkKeepScreen, @NonNull CheckBox checkLoquendo,
      @NonNull CheckBox checkVibrate, @NonNull ConstraintLayout constraintLayout4,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatRadioButton radioAngryMan,
      @NonNull AppCompatRadioButton radioBeeping, @NonNull AppCompatRadioButton radioWoman,
      @NonNull RadioGroup radiogroupVoices, @NonNull View rojoGO,
      @NonNull SeekBar seekBarVolumenVoz, @NonNull Spinner spinCooldown,
      @NonNull Spinner spinPreparation, @NonNull SwitchCompat swColors,
      @NonNull MotionLayout swapColorsMotionLayout,
      @NonNull TextView_Roboto_Light textViewRobotoLight2,
      @NonNull TextView_Roboto_Light textViewRobotoLight3,
      @NonNull TextView_Roboto_Light textViewRobotoLight4,
      @NonNull TextView_Roboto_Regular textViewRobotoRegular4,
      @NonNull TextView_Roboto_Regular textViewRobotoRegular6,
      @NonNull Toolbar toolbarSettings, @NonNull TextView_Roboto_Regular tvAspectoTitulo,
      @NonNull TextView_Roboto_Light tvColors,
      @NonNull TextView_Roboto_Light tvExplicacionAtenuarMusica,
      @NonNull TextView_Roboto_Light tvVolumen, @NonNull View verdeREST, @NonNull View view3,
      @NonNull View view6) {
    // Plain assignments into final fields, so a binding is tied to one view tree. A re-inflated
    // layout needs a new binding from bind.
    this.rootView = rootView;
    this.FrameAdViewSettings = FrameAdViewSettings;
    this.GOejemplo = GOejemplo;
    this.RESTejemplo = RESTejemplo;
    this.avBottomBannerSettings = avBottomBannerSettings;
    this.bannerHiitSettings = bannerHiitSettings;
    this.checkAtenuarMusica = checkAtenuarMusica;
    this.checkKeepScreen = checkKeepScreen;
    this.checkLoquendo = checkLoquendo;
    this.checkVibrate = checkVibrate;
    this.constraintLayout4 = constraintLayout4;
    this.imageView2 = imageView2;
    this.radioAngryMan = radioAngryMan;
    this.radioBeeping = radioBeeping;
    this.radioWoman = radioWoman;
    this.radiogroupVoices = radiogroupVoices;
    this.rojoGO = rojoGO;
    this.seekBarVolumenVoz = seekBarVolumenVoz;
    this.spinCooldown = spinCooldown;
    this.spinPreparation = spinPreparation;
    this.swColors = swColors;
    this.swapColorsMotionLayout = swapColorsMotionLayout;
    this.textViewRobotoLight2 = textViewRobotoLight2;
    this.textViewRobotoLight3 = textViewRobotoLight3;
    this.textViewRobotoLight4 = textViewRobotoLight4;
    this.textViewRobotoRegular4 = textViewRobotoRegular4;
    this.textViewRobotoRegular6 = textViewRobotoRegular6;
    this.toolbarSettings = toolbarSettings;
    this.tvAspectoTitulo = tvAspectoTitulo;
    this.tvColors = tvColors;
    this.tvExplicacionAtenuarMusica = tvExplicacionAtenuarMusica;
    this.tvVolumen = tvVolumen;
    this.verdeREST = verdeREST;
    this.view3 = view3;
    this.view6 = view6;
  }

  /**
   * Returns the root passed to bind, already narrowed to ConstraintLayout by the cast done there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, the layout params
   * written on the root in XML are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the inflater returns the
    // layout root itself rather than the parent. Attaching is done by the addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block whose only normal exit is the return at its end. Code after the block is
    // reached only through a break from a failed lookup.
    missingId: {
      id = R.id.FrameAdViewSettings;
      FrameLayout FrameAdViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (FrameAdViewSettings == null) {
        break missingId;
      }

      id = R.id.GOejemplo;
      TextView GOejemplo = ViewBindings.findChildViewById(rootView, id);
      if (GOejemplo == null) {
        break missingId;
      }

      id = R.id.RESTejemplo;
      TextView RESTejemplo = ViewBindings.findChildViewById(rootView, id);
      if (RESTejemplo == null) {
        break missingId;
      }

      id = R.id.av_bottom_banner_settings;
      // findChildViewById is generic, so the view type is taken from this declaration. If the view
      // with this id is of another class, it fails here with ClassCastException instead of
      // returning null.
      AdView avBottomBannerSettings = ViewBindings.findChildViewById(rootView, id);
      if (avBottomBannerSettings == null) {
        break missingId;
      }

      id = R.id.banner_hiit_settings;
      RelativeLayout bannerHiitSettings = ViewBindings.findChildViewById(rootView, id);
      if (bannerHiitSettings == null) {
        break missingId;
      }

      id = R.id.check_atenuar_musica;
      CheckBox checkAtenuarMusica = ViewBindings.findChildViewById(rootView, id);
      if (checkAtenuarMusica == null) {
        break missingId;
      }

      id = R.id.check_keepScreen;
      CheckBox checkKeepScreen = ViewBindings.findChildViewById(rootView, id);
      if (checkKeepScreen == null) {
        break missingId;
      }

      id = R.id.check_loquendo;
      CheckBox checkLoquendo = ViewBindings.findChildViewById(rootView, id);
      if (checkLoquendo == null) {
        break missingId;
      }

      id = R.id.check_vibrate;
      CheckBox checkVibrate = ViewBindings.findChildViewById(rootView, id);
      if (checkVibrate == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.radio_angry_man;
      AppCompatRadioButton radioAngryMan = ViewBindings.findChildViewById(rootView, id);
      if (radioAngryMan == null) {
        break missingId;
      }

      id = R.id.radio_beeping;
      AppCompatRadioButton radioBeeping = ViewBindings.findChildViewById(rootView, id);
      if (radioBeeping == null) {
        break missingId;
      }

      id = R.id.radio_woman;
      AppCompatRadioButton radioWoman = ViewBindings.findChildViewById(rootView, id);
      if (radioWoman == null) {
        break missingId;
      }

      id = R.id.radiogroup_voices;
      RadioGroup radiogroupVoices = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupVoices == null) {
        break missingId;
      }

      id = R.id.rojoGO;
      // The lookup is by id within rootView's subtree only. A view with this id that lives
      // elsewhere counts as missing and ends bind.
      View rojoGO = ViewBindings.findChildViewById(rootView, id);
      if (rojoGO == null) {
        break missingId;
      }

      id = R.id.seekBarVolumenVoz;
      SeekBar seekBarVolumenVoz = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolumenVoz == null) {
        break missingId;
      }

      id = R.id.spinCooldown;
      Spinner spinCooldown = ViewBindings.findChildViewById(rootView, id);
      if (spinCooldown == null) {
        break missingId;
      }

      id = R.id.spinPreparation;
      Spinner spinPreparation = ViewBindings.findChildViewById(rootView, id);
      if (spinPreparation == null) {
        break missingId;
      }

      id = R.id.sw_Colors;
      SwitchCompat swColors = ViewBindings.findChildViewById(rootView, id);
      if (swColors == null) {
        break missingId;
      }

      id = R.id.swap_colors_motion_layout;
      MotionLayout swapColorsMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (swapColorsMotionLayout == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Light2;
      TextView_Roboto_Light textViewRobotoLight2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoLight2 == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Light3;
      TextView_Roboto_Light textViewRobotoLight3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoLight3 == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Light4;
      TextView_Roboto_Light textViewRobotoLight4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoLight4 == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Regular4;
      // The checks run one at a time in this order. When several ids are missing, only the
      // earliest one is named in the exception, not all of them.
      TextView_Roboto_Regular textViewRobotoRegular4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoRegular4 == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Regular6;
      TextView_Roboto_Regular textViewRobotoRegular6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoRegular6 == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      id = R.id.tvAspectoTitulo;
      TextView_Roboto_Regular tvAspectoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectoTitulo == null) {
        break missingId;
      }

      id = R.id.tvColors;
      TextView_Roboto_Light tvColors = ViewBindings.findChildViewById(rootView, id);
      if (tvColors == null) {
        break missingId;
      }

      id = R.id.tvExplicacionAtenuarMusica;
      TextView_Roboto_Light tvExplicacionAtenuarMusica = ViewBindings.findChildViewById(rootView, id);
      if (tvExplicacionAtenuarMusica == null) {
        break missingId;
      }

      id = R.id.tvVolumen;
      TextView_Roboto_Light tvVolumen = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumen == null) {
        break missingId;
      }

      id = R.id.verdeREST;
      // This is one of the four plain-View lookups. They need no cast beyond View, so a view of
      // any type with the right id satisfies them.
      View verdeREST = ViewBindings.findChildViewById(rootView, id);
      if (verdeREST == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view6;
      // This is the last lookup. Once it passes, every local is known to be non-null and
      // construction can go ahead.
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // No lookup above checks the root's own type, so a layout whose root is not a
      // ConstraintLayout can pass every lookup and then fail here with ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, FrameAdViewSettings, GOejemplo,
          RESTejemplo, avBottomBannerSettings, bannerHiitSettings, checkAtenuarMusica, checkKeepScreen,
          checkLoquendo, checkVibrate, constraintLayout4, imageView2, radioAngryMan, radioBeeping,
          radioWoman, radiogroupVoices, rojoGO, seekBarVolumenVoz, spinCooldown, spinPreparation,
          swColors, swapColorsMotionLayout, textViewRobotoLight2, textViewRobotoLight3,
          textViewRobotoLight4, textViewRobotoRegular4, textViewRobotoRegular6, toolbarSettings,
          tvAspectoTitulo, tvColors, tvExplicacionAtenuarMusica, tvVolumen, verdeREST, view3, view6);
    }
    // Runs only after a break. id still holds the failing lookup's value, and getResourceName
    // turns it into the package:type/entry form, for example ending in id/view6 if only the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name, so callers that want to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
