/*
 * Binds the numberpickerrondas layout into one object with a final field per view. Inflate builds
 * the tree and forwards the root to bind. Bind casts the root and checks five children by ID in
 * sequence. It returns a fully populated holder or throws, naming the first child it failed to
 * find.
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

public final class NumberpickerrondasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout LayoutColorPrincipal;

  @NonNull
  public final AppCompatImageButton btmasrondas;

  @NonNull
  public final AppCompatImageButton btmenosrondas;

  /**
   * Typed as NumberPicker, so the lookup in bind also checks the class: another widget under this
   * ID causes a ClassCastException.
   */
  @NonNull
  public final NumberPicker numberPickerRondas;

  @NonNull
  public final AppCompatButton ruletaAceptar;

  @NonNull
  public final View view5;

  private NumberpickerrondasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LayoutColorPrincipal, @NonNull AppCompatImageButton btmasrondas,
      @NonNull AppCompatImageButton btmenosrondas, @NonNull NumberPicker numberPickerRondas,
      @NonNull AppCompatButton ruletaAceptar, @NonNull View view5) {
    this.rootView = rootView;
    this.LayoutColorPrincipal = LayoutColorPrincipal;
    this.btmasrondas = btmasrondas;
    this.btmenosrondas = btmenosrondas;
    this.numberPickerRondas = numberPickerRondas;
    this.ruletaAceptar = ruletaAceptar;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberpickerrondasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberpickerrondasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment happens in addView
    // below, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.numberpickerrondas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberpickerrondasBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-view report.
      ConstraintLayout LayoutColorPrincipal = (ConstraintLayout) rootView;

      // Children are searched among the descendants of rootView in this order, and the first null
      // ends the search. If btmenosrondas and view5 are both absent, only btmenosrondas is
      // reported.
      id = R.id.btmasrondas;
      AppCompatImageButton btmasrondas = ViewBindings.findChildViewById(rootView, id);
      if (btmasrondas == null) {
        break missingId;
      }

      id = R.id.btmenosrondas;
      AppCompatImageButton btmenosrondas = ViewBindings.findChildViewById(rootView, id);
      if (btmenosrondas == null) {
        break missingId;
      }

      id = R.id.numberPickerRondas;
      NumberPicker numberPickerRondas = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerRondas == null) {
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

      return new NumberpickerrondasBinding((ConstraintLayout) rootView, LayoutColorPrincipal,
          btmasrondas, btmenosrondas, numberPickerRondas, ruletaAceptar, view5);
    }
    // id holds the last ID assigned, which is the one whose lookup failed. The message shows its
    // resource name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
