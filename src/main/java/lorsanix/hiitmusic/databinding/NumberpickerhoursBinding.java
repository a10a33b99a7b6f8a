/*
 * Gives typed access to the numberpickerhours layout through one object whose fields are all final
 * and set once. Inflate builds the tree from R.layout.numberpickerhours and delegates to bind.
 * Bind takes the root as LayoutColorPrincipal by cast, then finds eleven child views by ID in
 * order. It returns the holder only if all are present; otherwise it throws with the resource name
 * of the first one missing. Callers can use any public field without a null check, because
 * construction cannot finish while one is absent.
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

public final class NumberpickerhoursBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. It is
   * also the object LayoutColorPrincipal refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root by cast in bind, not found by ID, so this field and getRoot point to one
   * view.
   */
  @NonNull
  public final ConstraintLayout LayoutColorPrincipal;

  @NonNull
  public final AppCompatImageButton btmashoras;

  @NonNull
  public final AppCompatImageButton btmasminutos;

  @NonNull
  public final AppCompatImageButton btmassegundos;

  @NonNull
  public final AppCompatImageButton btmenoshoras;

  @NonNull
  public final AppCompatImageButton btmenosminutos;

  @NonNull
  public final AppCompatImageButton btmenossegundos;

  @NonNull
  public final NumberPicker numberPickerHoras;

  @NonNull
  public final NumberPicker numberPickerMinutos;

  @NonNull
  public final NumberPicker numberPickerSegundos;

  @NonNull
  public final AppCompatButton ruletaAceptar;

  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only path to an instance. Both inflate overloads end in bind, so every
   * holder passes the lookup checks first.
   */
  private NumberpickerhoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LayoutColorPrincipal, @NonNull AppCompatImageButton btmashoras,
      @NonNull AppCompatImageButton btmasminutos, @NonNull AppCompatImageButton btmassegundos,
      @NonNull AppCompatImageButton btmenoshoras, @NonNull AppCompatImageButton btmenosminutos,
      @NonNull AppCompatImageButton btmenossegundos, @NonNull NumberPicker numberPickerHoras,
      @NonNull NumberPicker numberPickerMinutos, @NonNull NumberPicker numberPickerSegundos,
      @NonNull AppCompatButton ruletaAceptar, @NonNull View view5) {
    this.rootView = rootView;
    this.LayoutColorPrincipal = LayoutColorPrincipal;
    this.btmashoras = btmashoras;
    this.btmasminutos = btmasminutos;
    this.btmassegundos = btmassegundos;
    this.btmenoshoras = btmenoshoras;
    this.btmenosminutos = btmenosminutos;
    this.btmenossegundos = btmenossegundos;
    this.numberPickerHoras = numberPickerHoras;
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
  public static NumberpickerhoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attachment. The returned root has no layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberpickerhoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.numberpickerhours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberpickerhoursBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Casting first means a root of the wrong class fails with ClassCastException before any of
      // the eleven lookups runs.
      ConstraintLayout LayoutColorPrincipal = (ConstraintLayout) rootView;

      // The search covers descendants of rootView. The order below fixes which ID is named when
      // more than one view is absent: btmashoras is reported before all the others.
      id = R.id.btmashoras;
      AppCompatImageButton btmashoras = ViewBindings.findChildViewById(rootView, id);
      if (btmashoras == null) {
        break missingId;
      }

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

      id = R.id.btmenoshoras;
      AppCompatImageButton btmenoshoras = ViewBindings.findChildViewById(rootView, id);
      if (btmenoshoras == null) {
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

      id = R.id.numberPickerHoras;
      // Each typed assignment also casts. A view under numberPickerHoras that is not a
      // NumberPicker throws ClassCastException instead of reaching the missing-view path.
      NumberPicker numberPickerHoras = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHoras == null) {
        break missingId;
      }

      id = R.id.numberPickerMinutos;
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
      // view5 accepts any View subclass, so only its absence, not its class, can stop bind at this
      // step.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new NumberpickerhoursBinding((ConstraintLayout) rootView, LayoutColorPrincipal,
          btmashoras, btmasminutos, btmassegundos, btmenoshoras, btmenosminutos,
          btmenossegundos, numberPickerHoras, numberPickerMinutos, numberPickerSegundos,
          ruletaAceptar, view5);
    }
    // id is the last value assigned before the break, which is the ID whose lookup returned null.
    // For example, if only ruletaAceptar is absent, the message names ruletaAceptar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
