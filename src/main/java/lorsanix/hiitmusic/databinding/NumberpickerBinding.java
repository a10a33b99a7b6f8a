/*
 * Wraps the views of the numberpicker layout in one object with a final field per view, so callers
 * get typed references without calling findViewById themselves. The inflate overloads build the
 * tree and pass its root to bind, which may also be called on an existing tree. Bind casts the
 * root, then looks up eight children by ID in a fixed sequence. It either returns a complete
 * holder or throws, naming the first required view it could not find.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

public final class NumberpickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind sets it to the root cast to ConstraintLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout LayoutColorPrincipal;

  @NonNull
  public final AppCompatImageButton btmasminutos;

  @NonNull
  public final AppCompatImageButton btmassegundos;

  @NonNull
  public final AppCompatImageButton btmenosminutos;

  @NonNull
  public final AppCompatImageButton btmenossegundos;

  @NonNull
  public final NumberPicker numberPickerMinutos;

  @NonNull
  public final NumberPicker numberPickerSegundos;

  @NonNull
  public final AppCompatButton ruletaAceptar;

  /**
   * Declared as plain View, so any widget class carrying this ID satisfies bind. Every other field
   * must match its declared type.
   */
  @NonNull
  public final View view5;

  private NumberpickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LayoutColorPrincipal, @NonNull AppCompatImageButton btmasminutos,
      @NonNull AppCompatImageButton btmassegundos, @NonNull AppCompatImageButton btmenosminutos,
      @NonNull AppCompatImageButton btmenossegundos, @NonNull NumberPicker numberPickerMinutos,
      @NonNull NumberPicker numberPickerSegundos, @NonNull AppCompatButton ruletaAceptar,
      @NonNull View view5) {
    this.rootView = rootView;
    this.LayoutColorPrincipal = LayoutColorPrincipal;
    this.btmasminutos = btmasminutos;
    this.btmassegundos = btmassegundos;
    this.btmenosminutos = btmenosminutos;
    this.btmenossegundos = btmenossegundos;
    this.numberPickerMinutos = numberPickerMinutos;
    this.numberPickerSegundos = numberPickerSegundos;
    this.ruletaAceptar = ruletaAceptar;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater size the root from it.
    // attachToParent true then needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.numberpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberpickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout LayoutColorPrincipal = (ConstraintLayout) rootView;

      // Lookups search the descendants of rootView and stop at the first null. When several views
      // are absent, only the earliest in this sequence is reported, for example btmasminutos ahead
      // of view5.
      id = R.id.btmasminutos;
      AppCompatImageButton btmasminutos = ViewBindings.findChildViewById(rootView, id);
      if (btmasminutos == null) {
        break missingId;
      }

      id = R.id.btmassegundos;
      AppCompatImageButton btmassegundos = ViewBindings.findChildViewById(rootView, id);
      if (btmassegundos == null) {
        break missingId;
      }

      id = R.id.btmenosminutos;
      AppCompatImageButton btmenosminutos = ViewBindings.findChildViewById(rootView, id);
      if (btmenosminutos == null) {
        break missingId;
      }

      id = R.id.btmenossegundos;
      AppCompatImageButton btmenossegundos = ViewBindings.findChildViewById(rootView, id);
      if (btmenossegundos == null) {
        break missingId;
      }

      id = R.id.numberPickerMinutos;
      // The assignment to a NumberPicker variable casts the found view. A view of another class
      // under numberPickerMinutos throws ClassCastException here rather than being treated as
      // missing.
      NumberPicker numberPickerMinutos = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinutos == null) {
        break missingId;
      }

      id = R.id.numberPickerSegundos;
      NumberPicker numberPickerSegundos = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerSegundos == null) {
        break missingId;
      }

      id = R.id.ruletaAceptar;
      AppCompatButton ruletaAceptar = ViewBindings.findChildViewById(rootView, id);
      if (ruletaAceptar == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new NumberpickerBinding((ConstraintLayout) rootView, LayoutColorPrincipal,
          btmasminutos, btmassegundos, btmenosminutos, btmenossegundos, numberPickerMinutos,
          numberPickerSegundos, ruletaAceptar, view5);
    }
    // id still holds the ID of the lookup that failed, since each step sets it before searching.
    // The exception message carries the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
