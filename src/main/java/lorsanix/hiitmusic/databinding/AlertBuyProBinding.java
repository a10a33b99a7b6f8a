/*
 * Binds the alert_buy_pro layout, exposing its image views, its button and its text views as typed
 * fields. Callers use inflate to create the layout or bind to wrap an existing root, and inflate
 * always ends in bind. bind resolves the ten required children in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing. Otherwise it wraps them,
 * together with the root cast to ConstraintLayout.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AlertBuyProBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and it is the view to place in whatever container shows
   * this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatButton btnBuypro;

  /**
   * Declared as a plain TextView, unlike the other text fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView_Roboto_Light textViewRobotoLight;

  @NonNull
  public final TextView_Roboto_Light txtcycles;

  @NonNull
  public final TextView_Roboto_Light txtplaylists;

  @NonNull
  public final TextView_Roboto_Light txtskips;

  /**
   * Private; instances come only from bind, after every reference was checked to be non-null.
   */
  private AlertBuyProBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatButton btnBuypro, @NonNull TextView textView2,
      @NonNull TextView_Roboto_Light textViewRobotoLight, @NonNull TextView_Roboto_Light txtcycles,
      @NonNull TextView_Roboto_Light txtplaylists, @NonNull TextView_Roboto_Light txtskips) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.btnBuypro = btnBuypro;
    this.textView2 = textView2;
    this.textViewRobotoLight = textViewRobotoLight;
    this.txtcycles = txtcycles;
    this.txtplaylists = txtplaylists;
    this.txtskips = txtskips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBuyProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBuyProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; attaching is done by addView afterwards, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.alert_buy_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBuyProBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can report which view was absent.
    int id;
    // Each null lookup breaks out of this block; because the success path returns inside it, the
    // lines after the block run only for a missing view.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.btn_buypro;
      AppCompatButton btnBuypro = ViewBindings.findChildViewById(rootView, id);
      if (btnBuypro == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Light;
      TextView_Roboto_Light textViewRobotoLight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoLight == null) {
        break missingId;
      }

      id = R.id.txtcycles;
      TextView_Roboto_Light txtcycles = ViewBindings.findChildViewById(rootView, id);
      if (txtcycles == null) {
        break missingId;
      }

      id = R.id.txtplaylists;
      TextView_Roboto_Light txtplaylists = ViewBindings.findChildViewById(rootView, id);
      if (txtplaylists == null) {
        break missingId;
      }

      id = R.id.txtskips;
      TextView_Roboto_Light txtskips = ViewBindings.findChildViewById(rootView, id);
      if (txtskips == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new AlertBuyProBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView3, appCompatImageView4, btnBuypro, textView2,
          textViewRobotoLight, txtcycles, txtplaylists, txtskips);
    }
    // Example: if txtcycles is absent, the first seven lookups pass, id stays R.id.txtcycles,
    // txtplaylists and txtskips are never checked, and the message ends with the resource name for
    // txtcycles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
