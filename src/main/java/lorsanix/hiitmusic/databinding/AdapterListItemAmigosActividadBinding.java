/*
 * Binds the adapter_list_item_amigos_actividad layout to typed fields for one list row. inflate
 * builds the row and passes it to bind, which finds four children by id, requires all of them, and
 * throws naming the first missing id. One field, lyAmigo, is not looked up at all: it is the root
 * view itself, so lyAmigo and getRoot return the same object.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Bold;

public final class AdapterListItemAmigosActividadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton btnAmigosSeguir;

  @NonNull
  public final ImageView imgAmigosProfilePicture;

  /**
   * The same object as rootView, because bind assigns the cast root to it instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout lyAmigo;

  @NonNull
  public final TextView_Roboto_Bold txtAmigosLvl;

  @NonNull
  public final TextView_Roboto_Bold txtAmigosUsername;

  private AdapterListItemAmigosActividadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton btnAmigosSeguir, @NonNull ImageView imgAmigosProfilePicture,
      @NonNull ConstraintLayout lyAmigo, @NonNull TextView_Roboto_Bold txtAmigosLvl,
      @NonNull TextView_Roboto_Bold txtAmigosUsername) {
    this.rootView = rootView;
    this.btnAmigosSeguir = btnAmigosSeguir;
    this.imgAmigosProfilePicture = imgAmigosProfilePicture;
    this.lyAmigo = lyAmigo;
    this.txtAmigosLvl = txtAmigosLvl;
    this.txtAmigosUsername = txtAmigosUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemAmigosActividadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the row is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemAmigosActividadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only provides layout params, and an attach
    // request needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.adapter_list_item_amigos_actividad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemAmigosActividadBinding bind(@NonNull View rootView) {
    // Records the id of the first missing required view.
    int id;
    // Each required lookup either fills its local or records the id and breaks out; with
    // btn_amigos_seguir and txt_amigos_lvl both missing, only btn_amigos_seguir is reported.
    missingId: {
      ToggleButton btnAmigosSeguir = ViewBindings.findChildViewById(rootView, R.id.btn_amigos_seguir);
      if (btnAmigosSeguir == null) {
        id = R.id.btn_amigos_seguir;
        break missingId;
      }

      ImageView imgAmigosProfilePicture = ViewBindings.findChildViewById(rootView, R.id.img_amigos_profile_picture);
      if (imgAmigosProfilePicture == null) {
        id = R.id.img_amigos_profile_picture;
        break missingId;
      }

      // No lookup here: the root is cast directly. The cast runs after the first two checks, so a
      // root that is not a ConstraintLayout throws a ClassCastException only when both of those
      // views were found.
      ConstraintLayout lyAmigo = (ConstraintLayout) rootView;

      TextView_Roboto_Bold txtAmigosLvl = ViewBindings.findChildViewById(rootView, R.id.txt_amigos_lvl);
      if (txtAmigosLvl == null) {
        id = R.id.txt_amigos_lvl;
        break missingId;
      }

      TextView_Roboto_Bold txtAmigosUsername = ViewBindings.findChildViewById(rootView, R.id.txt_amigos_username);
      if (txtAmigosUsername == null) {
        id = R.id.txt_amigos_username;
        break missingId;
      }

      return new AdapterListItemAmigosActividadBinding((ConstraintLayout) rootView, btnAmigosSeguir,
          imgAmigosProfilePicture, lyAmigo, txtAmigosLvl, txtAmigosUsername);
    }
    // id holds the first missing required id here; getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
