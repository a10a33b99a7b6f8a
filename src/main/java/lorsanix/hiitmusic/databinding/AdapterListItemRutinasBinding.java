/*
 * Turns the adapter_list_item_rutinas layout into a holder of nine typed fields: eight looked-up
 * children plus layRutina, which is the ConstraintLayout root itself. Either inflate overload
 * builds the tree and hands its root to bind. bind walks the ids in field order and fills
 * layRutina from the root between the iv_menu and tv_ejercicios lookups. It constructs the binding
 * only when every lookup has returned a view, and on the first null it throws a
 * NullPointerException naming that id.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AdapterListItemRutinasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btPlay is an AppCompatToggleButton and ivLed an AppCompatImageView, so the layout must declare
   * these views with compatible classes or the assignments in bind fail.
   */
  @NonNull
  public final AppCompatToggleButton btPlay;

  @NonNull
  public final TextView_Roboto_Light btnCiclos;

  @NonNull
  public final TextView_Roboto_Light btnTotalTime;

  @NonNull
  public final AppCompatImageView ivLed;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Same object as rootView; bind does not search for it.
   */
  @NonNull
  public final ConstraintLayout layRutina;

  @NonNull
  public final TextView_Roboto_Light tvEjercicios;

  @NonNull
  public final TextView_Roboto_Light tvPlaylistAsociada;

  @NonNull
  public final TextView_Roboto_Light txtNombreRutina;

  private AdapterListItemRutinasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatToggleButton btPlay, @NonNull TextView_Roboto_Light btnCiclos,
      @NonNull TextView_Roboto_Light btnTotalTime, @NonNull AppCompatImageView ivLed,
      @NonNull ImageView ivMenu, @NonNull ConstraintLayout layRutina,
      @NonNull TextView_Roboto_Light tvEjercicios,
      @NonNull TextView_Roboto_Light tvPlaylistAsociada,
      @NonNull TextView_Roboto_Light txtNombreRutina) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.btnCiclos = btnCiclos;
    this.btnTotalTime = btnTotalTime;
    this.ivLed = ivLed;
    this.ivMenu = ivMenu;
    this.layRutina = layRutina;
    this.tvEjercicios = tvEjercicios;
    this.tvPlaylistAsociada = tvPlaylistAsociada;
    this.txtNombreRutina = txtNombreRutina;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemRutinasBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemRutinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, comes back for bind. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.adapter_list_item_rutinas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemRutinasBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking up, so a break carries the failing id to the throw. For
    // example, if btn_totalTime is missing, bt_play and btn_ciclos are found and the message names
    // R.id.btn_totalTime.
    missingId: {
      id = R.id.bt_play;
      AppCompatToggleButton btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.btn_ciclos;
      TextView_Roboto_Light btnCiclos = ViewBindings.findChildViewById(rootView, id);
      if (btnCiclos == null) {
        break missingId;
      }

      id = R.id.btn_totalTime;
      TextView_Roboto_Light btnTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalTime == null) {
        break missingId;
      }

      id = R.id.iv_led;
      AppCompatImageView ivLed = ViewBindings.findChildViewById(rootView, id);
      if (ivLed == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // The root is reused for layRutina without an id check, so this step cannot break out. If
      // the root is not a ConstraintLayout, the cast throws ClassCastException instead.
      ConstraintLayout layRutina = (ConstraintLayout) rootView;

      id = R.id.tv_ejercicios;
      TextView_Roboto_Light tvEjercicios = ViewBindings.findChildViewById(rootView, id);
      if (tvEjercicios == null) {
        break missingId;
      }

      id = R.id.tv_playlist_asociada;
      TextView_Roboto_Light tvPlaylistAsociada = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistAsociada == null) {
        break missingId;
      }

      id = R.id.txt_nombreRutina;
      TextView_Roboto_Light txtNombreRutina = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreRutina == null) {
        break missingId;
      }

      return new AdapterListItemRutinasBinding((ConstraintLayout) rootView, btPlay, btnCiclos,
          btnTotalTime, ivLed, ivMenu, layRutina, tvEjercicios, tvPlaylistAsociada, txtNombreRutina);
    }
    // Reached only via a break, after id was last set to the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
