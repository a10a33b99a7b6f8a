/*
 * Binds the views of the adapter_list_item_rutinas_compartidas layout to typed final fields, so
 * list item code can reach them without its own lookups. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which resolves every required child id in a fixed order and fails fast on the first one that is
 * absent. The resulting object holds references only, so the views stay in the hierarchy they were
 * inflated into.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Bold;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AdapterListItemRutinasCompartidasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView_Roboto_Light btnDescargasTotal;

  @NonNull
  public final TextView_Roboto_Light btnDifficulty;

  @NonNull
  public final TextView_Roboto_Light btnLikes;

  @NonNull
  public final TextView_Roboto_Light btnTotalTime;

  /**
   * Not a looked-up child: bind sets it by casting the root itself, so this field and getRoot()
   * return one instance.
   */
  @NonNull
  public final ConstraintLayout frmA;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgProfilePicture;

  @NonNull
  public final ConstraintLayout layRutina;

  @NonNull
  public final TextView_Roboto_Light txtBy;

  @NonNull
  public final TextView_Roboto_Light txtDescripcion;

  @NonNull
  public final TextView_Roboto_Light txtEjercicios;

  @NonNull
  public final TextView_Roboto_Light txtNombreRutina;

  @NonNull
  public final TextView_Roboto_Bold txtUsername;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which checks that each argument was found non-null
   * before this call.
   */
  private AdapterListItemRutinasCompartidasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView_Roboto_Light btnDescargasTotal,
      @NonNull TextView_Roboto_Light btnDifficulty, @NonNull TextView_Roboto_Light btnLikes,
      @NonNull TextView_Roboto_Light btnTotalTime, @NonNull ConstraintLayout frmA,
      @NonNull ImageView imageView19, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imgProfilePicture,
      @NonNull ConstraintLayout layRutina, @NonNull TextView_Roboto_Light txtBy,
      @NonNull TextView_Roboto_Light txtDescripcion, @NonNull TextView_Roboto_Light txtEjercicios,
      @NonNull TextView_Roboto_Light txtNombreRutina, @NonNull TextView_Roboto_Bold txtUsername,
      @NonNull View view4) {
    this.rootView = rootView;
    this.btnDescargasTotal = btnDescargasTotal;
    this.btnDifficulty = btnDifficulty;
    this.btnLikes = btnLikes;
    this.btnTotalTime = btnTotalTime;
    this.frmA = frmA;
    this.imageView19 = imageView19;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imgProfilePicture = imgProfilePicture;
    this.layRutina = layRutina;
    this.txtBy = txtBy;
    this.txtDescripcion = txtDescripcion;
    this.txtEjercicios = txtEjercicios;
    this.txtNombreRutina = txtNombreRutina;
    this.txtUsername = txtUsername;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemRutinasCompartidasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemRutinasCompartidasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so bind receives this layout's
    // root rather than the parent; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.adapter_list_item_rutinas_compartidas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemRutinasCompartidasBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; each step assigns it before its lookup, so on a break
    // it names exactly the view that was not found.
    int id;
    // Labeled block: any missing view breaks out to the exception below, while the success path
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_descargas_total;
      TextView_Roboto_Light btnDescargasTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnDescargasTotal == null) {
        break missingId;
      }

      id = R.id.btn_difficulty;
      TextView_Roboto_Light btnDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (btnDifficulty == null) {
        break missingId;
      }

      id = R.id.btn_likes;
      TextView_Roboto_Light btnLikes = ViewBindings.findChildViewById(rootView, id);
      if (btnLikes == null) {
        break missingId;
      }

      id = R.id.btn_totalTime;
      TextView_Roboto_Light btnTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the four earlier lookups succeed.
      ConstraintLayout frmA = (ConstraintLayout) rootView;

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.img_profile_picture;
      ImageView imgProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePicture == null) {
        break missingId;
      }

      id = R.id.lay_rutina;
      ConstraintLayout layRutina = ViewBindings.findChildViewById(rootView, id);
      if (layRutina == null) {
        break missingId;
      }

      id = R.id.txt_by;
      TextView_Roboto_Light txtBy = ViewBindings.findChildViewById(rootView, id);
      if (txtBy == null) {
        break missingId;
      }

      id = R.id.txt_descripcion;
      TextView_Roboto_Light txtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcion == null) {
        break missingId;
      }

      id = R.id.txt_ejercicios;
      TextView_Roboto_Light txtEjercicios = ViewBindings.findChildViewById(rootView, id);
      if (txtEjercicios == null) {
        break missingId;
      }

      id = R.id.txt_nombreRutina;
      TextView_Roboto_Light txtNombreRutina = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreRutina == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView_Roboto_Bold txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is cast a second time
      // for the rootView parameter, giving the same object as frmA.
      return new AdapterListItemRutinasCompartidasBinding((ConstraintLayout) rootView,
          btnDescargasTotal, btnDifficulty, btnLikes, btnTotalTime, frmA, imageView19, imageView5,
          imageView6, imageView7, imgProfilePicture, layRutina, txtBy, txtDescripcion, txtEjercicios,
          txtNombreRutina, txtUsername, view4);
    }
    // Turns the failing id into its full resource name for the message; for example, if btn_likes
    // is absent, the first two lookups pass, id is left at R.id.btn_likes, and the message ends
    // with a name in the form package:id/btn_likes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
