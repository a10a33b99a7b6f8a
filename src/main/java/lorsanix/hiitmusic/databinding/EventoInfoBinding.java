/*
 * Holds the views of the evento_info layout: a FrameLayout root with nine required children, among
 * them three image buttons, two containers and four light-font text views. inflate builds the view
 * tree from the layout and passes its root to bind. bind resolves each child by id in a fixed
 * order and only then calls the private constructor, so an instance exists only with every field
 * set. Each call to inflate or bind yields a new holder.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class EventoInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnDificultadAnterior;

  @NonNull
  public final ImageButton btnDificultadSiguiente;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final FrameLayout lyDificultad;

  @NonNull
  public final TextView_Roboto_Light tvDificultad;

  @NonNull
  public final TextView_Roboto_Light tvMoveToDerecha;

  @NonNull
  public final TextView_Roboto_Light tvMoveToIzquierda;

  @NonNull
  public final TextView_Roboto_Light txtDescripcion;

  /**
   * Private, so bind is the only way to build an instance. It stores the references without checks
   * because bind has already stopped on any null child.
   */
  private EventoInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnDificultadAnterior, @NonNull ImageButton btnDificultadSiguiente,
      @NonNull ImageButton btnLike, @NonNull LinearLayout llInfo,
      @NonNull FrameLayout lyDificultad, @NonNull TextView_Roboto_Light tvDificultad,
      @NonNull TextView_Roboto_Light tvMoveToDerecha,
      @NonNull TextView_Roboto_Light tvMoveToIzquierda,
      @NonNull TextView_Roboto_Light txtDescripcion) {
    this.rootView = rootView;
    this.btnDificultadAnterior = btnDificultadAnterior;
    this.btnDificultadSiguiente = btnDificultadSiguiente;
    this.btnLike = btnLike;
    this.llInfo = llInfo;
    this.lyDificultad = lyDificultad;
    this.tvDificultad = tvDificultad;
    this.tvMoveToDerecha = tvMoveToDerecha;
    this.tvMoveToIzquierda = tvMoveToIzquierda;
    this.txtDescripcion = txtDescripcion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only supplies layout params.
    // Adding happens next, and attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.evento_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventoInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order below decides which id is reported when several are absent. For example,
      // if both btn_like and txt_descripcion are missing, only btn_like appears in the message.
      id = R.id.btn_dificultad_anterior;
      ImageButton btnDificultadAnterior = ViewBindings.findChildViewById(rootView, id);
      if (btnDificultadAnterior == null) {
        break missingId;
      }

      id = R.id.btn_dificultad_siguiente;
      ImageButton btnDificultadSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnDificultadSiguiente == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ly_dificultad;
      FrameLayout lyDificultad = ViewBindings.findChildViewById(rootView, id);
      if (lyDificultad == null) {
        break missingId;
      }

      id = R.id.tv_dificultad;
      TextView_Roboto_Light tvDificultad = ViewBindings.findChildViewById(rootView, id);
      if (tvDificultad == null) {
        break missingId;
      }

      id = R.id.tv_move_to_derecha;
      TextView_Roboto_Light tvMoveToDerecha = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToDerecha == null) {
        break missingId;
      }

      id = R.id.tv_move_to_izquierda;
      TextView_Roboto_Light tvMoveToIzquierda = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToIzquierda == null) {
        break missingId;
      }

      id = R.id.txt_descripcion;
      TextView_Roboto_Light txtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcion == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new EventoInfoBinding((FrameLayout) rootView, btnDificultadAnterior,
          btnDificultadSiguiente, btnLike, llInfo, lyDificultad, tvDificultad, tvMoveToDerecha,
          tvMoveToIzquierda, txtDescripcion);
    }
    // Reached only after a break. The resource name, in the form package:id/entry, makes the
    // message readable where the raw int id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
