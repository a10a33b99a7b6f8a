/*
 * Binds the views of the fragment_settings_music layout to typed final fields, so callers reach
 * each child without their own id lookups. A caller gets an instance from one of the two inflate
 * methods, or by calling bind directly on a view tree that already exists. Each inflate method
 * builds the tree and passes its root to bind. bind looks up every required child in a fixed
 * order. It then either builds the instance from all of them or throws, naming the first id it
 * could not find.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

/**
 * Every public field is set once, in the constructor, from a lookup that bind has already checked
 * for null, so no field of an instance made by bind holds null.
 */
public final class FragmentSettingsMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout FrameAdViewSettingsMusica;

  @NonNull
  public final LinearLayout SettingsA;

  @NonNull
  public final LinearLayout SettingsB;

  @NonNull
  public final AdView avBottomBannerSettingsMusica;

  @NonNull
  public final RelativeLayout bannerHiitSettingsMusica;

  @NonNull
  public final CheckBox checkAtenuarMusicaRestA;

  @NonNull
  public final CheckBox checkAtenuarMusicaRestB;

  @NonNull
  public final CheckBox checkGuardarPosicionA;

  @NonNull
  public final CheckBox checkPreparacionMusicaA;

  @NonNull
  public final CheckBox checkPreparacionMusicaB;

  @NonNull
  public final ConstraintLayout frmA;

  @NonNull
  public final ConstraintLayout frmB;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final RadioButton rbtModoA;

  @NonNull
  public final RadioButton rbtModoB;

  @NonNull
  public final ScrollView svModos;

  @NonNull
  public final Toolbar toolbarSettingsMusic;

  @NonNull
  public final TextView_Roboto_Light tvModoMusica;

  /**
   * Private so that only bind creates instances, which means every argument has been null-checked
   * first.
   */
  private FragmentSettingsMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout FrameAdViewSettingsMusica, @NonNull LinearLayout SettingsA,
      @NonNull LinearLayout SettingsB, @NonNull AdView avBottomBannerSettingsMusica,
      @NonNull RelativeLayout bannerHiitSettingsMusica, @NonNull CheckBox checkAtenuarMusicaRestA,
      @NonNull CheckBox checkAtenuarMusicaRestB, @NonNull CheckBox checkGuardarPosicionA,
      @NonNull CheckBox checkPreparacionMusicaA, @NonNull CheckBox checkPreparacionMusicaB,
      @NonNull ConstraintLayout frmA, @NonNull ConstraintLayout frmB, @NonNull LinearLayout llA,
      @NonNull LinearLayout llB, @NonNull RadioButton rbtModoA, @NonNull RadioButton rbtModoB,
      @NonNull ScrollView svModos, @NonNull Toolbar toolbarSettingsMusic,
      @NonNull TextView_Roboto_Light tvModoMusica) {
    this.rootView = rootView;
    this.FrameAdViewSettingsMusica = FrameAdViewSettingsMusica;
    this.SettingsA = SettingsA;
    this.SettingsB = SettingsB;
    this.avBottomBannerSettingsMusica = avBottomBannerSettingsMusica;
    this.bannerHiitSettingsMusica = bannerHiitSettingsMusica;
    this.checkAtenuarMusicaRestA = checkAtenuarMusicaRestA;
    this.checkAtenuarMusicaRestB = checkAtenuarMusicaRestB;
    this.checkGuardarPosicionA = checkGuardarPosicionA;
    this.checkPreparacionMusicaA = checkPreparacionMusicaA;
    this.checkPreparacionMusicaB = checkPreparacionMusicaB;
    this.frmA = frmA;
    this.frmB = frmB;
    this.llA = llA;
    this.llB = llB;
    this.rbtModoA = rbtModoA;
    this.rbtModoB = rbtModoB;
    this.svModos = svModos;
    this.toolbarSettingsMusic = toolbarSettingsMusic;
    this.tvModoMusica = tvModoMusica;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no container to build params
   * from and the root is attached nowhere; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentSettingsMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot is always false here, and attaching, when asked, is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_settings_music, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below the block.
    // The only normal exit is the return at the block's end, so the code after it runs only when a
    // view is missing.
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names only the
      // first of them; for example, with both SettingsB and frm_A gone, only SettingsB is
      // reported.
      id = R.id.FrameAdViewSettingsMusica;
      FrameLayout FrameAdViewSettingsMusica = ViewBindings.findChildViewById(rootView, id);
      if (FrameAdViewSettingsMusica == null) {
        break missingId;
      }

      id = R.id.SettingsA;
      LinearLayout SettingsA = ViewBindings.findChildViewById(rootView, id);
      if (SettingsA == null) {
        break missingId;
      }

      id = R.id.SettingsB;
      LinearLayout SettingsB = ViewBindings.findChildViewById(rootView, id);
      if (SettingsB == null) {
        break missingId;
      }

      id = R.id.av_bottom_banner_settings_musica;
      AdView avBottomBannerSettingsMusica = ViewBindings.findChildViewById(rootView, id);
      if (avBottomBannerSettingsMusica == null) {
        break missingId;
      }

      id = R.id.banner_hiit_settings_musica;
      RelativeLayout bannerHiitSettingsMusica = ViewBindings.findChildViewById(rootView, id);
      if (bannerHiitSettingsMusica == null) {
        break missingId;
      }

      id = R.id.check_atenuar_musica_restA;
      CheckBox checkAtenuarMusicaRestA = ViewBindings.findChildViewById(rootView, id);
      if (checkAtenuarMusicaRestA == null) {
        break missingId;
      }

      id = R.id.check_atenuar_musica_restB;
      CheckBox checkAtenuarMusicaRestB = ViewBindings.findChildViewById(rootView, id);
      if (checkAtenuarMusicaRestB == null) {
        break missingId;
      }

      id = R.id.check_guardar_posicionA;
      CheckBox checkGuardarPosicionA = ViewBindings.findChildViewById(rootView, id);
      if (checkGuardarPosicionA == null) {
        break missingId;
      }

      id = R.id.check_PreparacionMusicaA;
      CheckBox checkPreparacionMusicaA = ViewBindings.findChildViewById(rootView, id);
      if (checkPreparacionMusicaA == null) {
        break missingId;
      }

      id = R.id.check_PreparacionMusicaB;
      CheckBox checkPreparacionMusicaB = ViewBindings.findChildViewById(rootView, id);
      if (checkPreparacionMusicaB == null) {
        break missingId;
      }

      id = R.id.frm_A;
      ConstraintLayout frmA = ViewBindings.findChildViewById(rootView, id);
      if (frmA == null) {
        break missingId;
      }

      id = R.id.frm_B;
      ConstraintLayout frmB = ViewBindings.findChildViewById(rootView, id);
      if (frmB == null) {
        break missingId;
      }

      id = R.id.ll_A;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.ll_B;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.rbt_modoA;
      RadioButton rbtModoA = ViewBindings.findChildViewById(rootView, id);
      if (rbtModoA == null) {
        break missingId;
      }

      id = R.id.rbt_modoB;
      RadioButton rbtModoB = ViewBindings.findChildViewById(rootView, id);
      if (rbtModoB == null) {
        break missingId;
      }

      id = R.id.svModos;
      ScrollView svModos = ViewBindings.findChildViewById(rootView, id);
      if (svModos == null) {
        break missingId;
      }

      id = R.id.toolbar_settings_music;
      Toolbar toolbarSettingsMusic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettingsMusic == null) {
        break missingId;
      }

      id = R.id.tvModoMusica;
      TextView_Roboto_Light tvModoMusica = ViewBindings.findChildViewById(rootView, id);
      if (tvModoMusica == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a layout with a missing child
      // reports that id rather than a cast failure.
      return new FragmentSettingsMusicBinding((ConstraintLayout) rootView,
          FrameAdViewSettingsMusica, SettingsA, SettingsB, avBottomBannerSettingsMusica,
          bannerHiitSettingsMusica, checkAtenuarMusicaRestA, checkAtenuarMusicaRestB,
          checkGuardarPosicionA, checkPreparacionMusicaA, checkPreparacionMusicaB, frmA, frmB, llA,
          llB, rbtModoA, rbtModoB, svModos, toolbarSettingsMusic, tvModoMusica);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/name string for the message. The local variable shares the
    // block label's name, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
