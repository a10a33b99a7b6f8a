/*
 * Binds the adapter_compartida_top layout to ten typed child fields and a ConstraintLayout root.
 * Both inflate methods create the view tree and hand it to bind. bind finds each child by id,
 * treats every one of them as required, and throws naming the first one that is absent. The
 * resulting object only holds references and adds no behaviour of its own.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haipq.android.flagkit.FlagImageView;

import lorsanix.hiitmusic.R;

public final class AdapterCompartidaTopBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can be used as one without a cast; bind enforces this
   * with a cast of the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field in this class is required, so none of them is null on a constructed instance.
   */
  @NonNull
  public final Button btnComments;

  @NonNull
  public final ToggleButton btnFollowCompartida;

  @NonNull
  public final AppCompatCheckBox btnLike;

  @NonNull
  public final FlagImageView imgProfileFlag;

  @NonNull
  public final ImageView imgProfilePicture;

  @NonNull
  public final RelativeLayout layPerfil;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNombre;

  /**
   * Named after its id R.id.view; like the other children, it must be present or bind fails.
   */
  @NonNull
  public final View view;

  private AdapterCompartidaTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComments, @NonNull ToggleButton btnFollowCompartida,
      @NonNull AppCompatCheckBox btnLike, @NonNull FlagImageView imgProfileFlag,
      @NonNull ImageView imgProfilePicture, @NonNull RelativeLayout layPerfil,
      @NonNull TextView tvBio, @NonNull TextView tvLevel, @NonNull TextView tvNombre,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnComments = btnComments;
    this.btnFollowCompartida = btnFollowCompartida;
    this.btnLike = btnLike;
    this.imgProfileFlag = imgProfileFlag;
    this.imgProfilePicture = imgProfilePicture;
    this.layPerfil = layPerfil;
    this.tvBio = tvBio;
    this.tvLevel = tvLevel;
    this.tvNombre = tvNombre;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCompartidaTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCompartidaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.adapter_compartida_top, parent, false);
    // Attaching is done explicitly and needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCompartidaTopBinding bind(@NonNull View rootView) {
    // Records the id of the first missing required view.
    int id;
    // Each lookup either assigns its local or records its id and leaves the block; the checks
    // follow field order, so if btn_like and tv_Bio were both missing the message would name
    // btn_like.
    missingId: {
      Button btnComments = ViewBindings.findChildViewById(rootView, R.id.btn_comments);
      if (btnComments == null) {
        id = R.id.btn_comments;
        break missingId;
      }

      ToggleButton btnFollowCompartida = ViewBindings.findChildViewById(rootView, R.id.btn_follow_compartida);
      if (btnFollowCompartida == null) {
        id = R.id.btn_follow_compartida;
        break missingId;
      }

      AppCompatCheckBox btnLike = ViewBindings.findChildViewById(rootView, R.id.btn_like);
      if (btnLike == null) {
        id = R.id.btn_like;
        break missingId;
      }

      FlagImageView imgProfileFlag = ViewBindings.findChildViewById(rootView, R.id.img_profile_flag);
      if (imgProfileFlag == null) {
        id = R.id.img_profile_flag;
        break missingId;
      }

      ImageView imgProfilePicture = ViewBindings.findChildViewById(rootView, R.id.img_profile_picture);
      if (imgProfilePicture == null) {
        id = R.id.img_profile_picture;
        break missingId;
      }

      RelativeLayout layPerfil = ViewBindings.findChildViewById(rootView, R.id.lay_perfil);
      if (layPerfil == null) {
        id = R.id.lay_perfil;
        break missingId;
      }

      TextView tvBio = ViewBindings.findChildViewById(rootView, R.id.tv_Bio);
      if (tvBio == null) {
        id = R.id.tv_Bio;
        break missingId;
      }

      TextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tvLevel);
      if (tvLevel == null) {
        id = R.id.tvLevel;
        break missingId;
      }

      TextView tvNombre = ViewBindings.findChildViewById(rootView, R.id.tv_Nombre);
      if (tvNombre == null) {
        id = R.id.tv_Nombre;
        break missingId;
      }

      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, and it is
      // reached only after all ten children were found.
      return new AdapterCompartidaTopBinding((ConstraintLayout) rootView, btnComments,
          btnFollowCompartida, btnLike, imgProfileFlag, imgProfilePicture, layPerfil, tvBio,
          tvLevel, tvNombre, view);
    }
    // id holds the first missing id at this point; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
