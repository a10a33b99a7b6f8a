/*
 * Binds the adapter_list_ciclodetails_ejercicio layout to eleven typed child fields under a
 * ConstraintLayout root. The inflate methods build the view tree and delegate to bind, which looks
 * up each id, requires every one of them, and throws a NullPointerException naming the first id it
 * cannot find. Several fields hold image views used as buttons and text views, and their Java
 * types follow what bind assigns, not their names.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AdapterListCiclodetailsEjercicioBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed-in root to ConstraintLayout, so a root of another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView even though the name starts with bt; code can use only TextView
   * methods on it without a cast.
   */
  @NonNull
  public final TextView btCustomGo;

  @NonNull
  public final TextView btCustomRest;

  @NonNull
  public final AppCompatImageView btnAddRest;

  @NonNull
  public final AppCompatImageView btnClearRest;

  @NonNull
  public final AppCompatImageView btnClearText;

  @NonNull
  public final AppCompatImageView btnYoutube;

  @NonNull
  public final ConstraintLayout constraintInterior;

  /**
   * Despite the tv prefix, this field is typed AppCompatImageView, matching the type bind assigns
   * from R.id.tv_item_ejercicio.
   */
  @NonNull
  public final AppCompatImageView tvItemEjercicio;

  @NonNull
  public final TextView_Roboto_Light txtItemEjercicio;

  @NonNull
  public final TextView_Roboto_Light txtRonda;

  @NonNull
  public final View view7;

  /**
   * Private constructor; bind is the only caller, and it passes only views it has already
   * null-checked.
   */
  private AdapterListCiclodetailsEjercicioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCustomGo, @NonNull TextView btCustomRest,
      @NonNull AppCompatImageView btnAddRest, @NonNull AppCompatImageView btnClearRest,
      @NonNull AppCompatImageView btnClearText, @NonNull AppCompatImageView btnYoutube,
      @NonNull ConstraintLayout constraintInterior, @NonNull AppCompatImageView tvItemEjercicio,
      @NonNull TextView_Roboto_Light txtItemEjercicio, @NonNull TextView_Roboto_Light txtRonda,
      @NonNull View view7) {
    this.rootView = rootView;
    this.btCustomGo = btCustomGo;
    this.btCustomRest = btCustomRest;
    this.btnAddRest = btnAddRest;
    this.btnClearRest = btnClearRest;
    this.btnClearText = btnClearText;
    this.btnYoutube = btnYoutube;
    this.constraintInterior = constraintInterior;
    this.tvItemEjercicio = tvItemEjercicio;
    this.txtItemEjercicio = txtItemEjercicio;
    this.txtRonda = txtRonda;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListCiclodetailsEjercicioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListCiclodetailsEjercicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not add the view; a non-null parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.adapter_list_ciclodetails_ejercicio, parent, false);
    // Attaching is done here by hand, which needs parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListCiclodetailsEjercicioBinding bind(@NonNull View rootView) {
    // Records the id of the first missing required view.
    int id;
    // Leaving this block through a break means a required view was missing and id holds its
    // resource id; falling through to the return means all eleven were found.
    missingId: {
      // Lookups run in field order, so the first absent id wins: with both bt_custom_rest and
      // view7 missing, the message names bt_custom_rest.
      TextView btCustomGo = ViewBindings.findChildViewById(rootView, R.id.bt_custom_go);
      if (btCustomGo == null) {
        id = R.id.bt_custom_go;
        break missingId;
      }

      TextView btCustomRest = ViewBindings.findChildViewById(rootView, R.id.bt_custom_rest);
      if (btCustomRest == null) {
        id = R.id.bt_custom_rest;
        break missingId;
      }

      AppCompatImageView btnAddRest = ViewBindings.findChildViewById(rootView, R.id.btn_add_rest);
      if (btnAddRest == null) {
        id = R.id.btn_add_rest;
        break missingId;
      }

      AppCompatImageView btnClearRest = ViewBindings.findChildViewById(rootView, R.id.btn_clear_rest);
      if (btnClearRest == null) {
        id = R.id.btn_clear_rest;
        break missingId;
      }

      AppCompatImageView btnClearText = ViewBindings.findChildViewById(rootView, R.id.btn_clear_text);
      if (btnClearText == null) {
        id = R.id.btn_clear_text;
        break missingId;
      }

      AppCompatImageView btnYoutube = ViewBindings.findChildViewById(rootView, R.id.btn_youtube);
      if (btnYoutube == null) {
        id = R.id.btn_youtube;
        break missingId;
      }

      // A nested ConstraintLayout inside the root; it is found by id like any other child rather
      // than being the root itself.
      ConstraintLayout constraintInterior = ViewBindings.findChildViewById(rootView, R.id.constraintInterior);
      if (constraintInterior == null) {
        id = R.id.constraintInterior;
        break missingId;
      }

      AppCompatImageView tvItemEjercicio = ViewBindings.findChildViewById(rootView, R.id.tv_item_ejercicio);
      if (tvItemEjercicio == null) {
        id = R.id.tv_item_ejercicio;
        break missingId;
      }

      TextView_Roboto_Light txtItemEjercicio = ViewBindings.findChildViewById(rootView, R.id.txt_item_ejercicio);
      if (txtItemEjercicio == null) {
        id = R.id.txt_item_ejercicio;
        break missingId;
      }

      TextView_Roboto_Light txtRonda = ViewBindings.findChildViewById(rootView, R.id.txt_ronda);
      if (txtRonda == null) {
        id = R.id.txt_ronda;
        break missingId;
      }

      View view7 = ViewBindings.findChildViewById(rootView, R.id.view7);
      if (view7 == null) {
        id = R.id.view7;
        break missingId;
      }

      // The root cast happens only here, after every child lookup has succeeded.
      return new AdapterListCiclodetailsEjercicioBinding((ConstraintLayout) rootView, btCustomGo,
          btCustomRest, btnAddRest, btnClearRest, btnClearText, btnYoutube, constraintInterior,
          tvItemEjercicio, txtItemEjercicio, txtRonda, view7);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
