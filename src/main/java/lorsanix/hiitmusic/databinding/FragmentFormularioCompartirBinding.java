/*
 * Binds R.layout.fragment_formulario_compartir to typed fields: a confirm button, four
 * RadioButtons with their RadioGroup, a TextView_Roboto_Regular and a Toolbar. inflate produces
 * the layout root, and bind resolves each id in turn. bind returns a fully populated binding only
 * if every lookup succeeds; otherwise it throws for the first id that came back null. Every public
 * field is final and non-null once an instance exists.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class FragmentFormularioCompartirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAceptarForm;

  @NonNull
  public final RadioButton btn1;

  @NonNull
  public final RadioButton btn2;

  @NonNull
  public final RadioButton btn3;

  @NonNull
  public final RadioButton btn4;

  @NonNull
  public final RadioGroup radioGroupForm;

  @NonNull
  public final TextView_Roboto_Regular textViewRobotoRegular3;

  @NonNull
  public final Toolbar toolbarFormularioCompartir;

  /**
   * Only bind calls this constructor, after confirming that each view exists, so the fields never
   * hold null.
   */
  private FragmentFormularioCompartirBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAceptarForm, @NonNull RadioButton btn1,
      @NonNull RadioButton btn2, @NonNull RadioButton btn3, @NonNull RadioButton btn4,
      @NonNull RadioGroup radioGroupForm, @NonNull TextView_Roboto_Regular textViewRobotoRegular3,
      @NonNull Toolbar toolbarFormularioCompartir) {
    this.rootView = rootView;
    this.btAceptarForm = btAceptarForm;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.radioGroupForm = radioGroupForm;
    this.textViewRobotoRegular3 = textViewRobotoRegular3;
    this.toolbarFormularioCompartir = toolbarFormularioCompartir;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormularioCompartirBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormularioCompartirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflate returns the layout's own root rather than parent.
    // Attaching is done separately below when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_formulario_compartir, parent, false);
    // parent must not be null when attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormularioCompartirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order. The first null result breaks to the code after this
    // block, leaving id set to the view that failed.
    missingId: {
      id = R.id.bt_aceptar_form;
      AppCompatButton btAceptarForm = ViewBindings.findChildViewById(rootView, id);
      if (btAceptarForm == null) {
        break missingId;
      }

      // The four RadioButtons are resolved from rootView on their own, as separate fields, and not
      // read through radioGroupForm.
      id = R.id.btn_1;
      RadioButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      RadioButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      RadioButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      RadioButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.radioGroup_form;
      RadioGroup radioGroupForm = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupForm == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Regular3;
      TextView_Roboto_Regular textViewRobotoRegular3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoRegular3 == null) {
        break missingId;
      }

      id = R.id.toolbar_formulario_compartir;
      Toolbar toolbarFormularioCompartir = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFormularioCompartir == null) {
        break missingId;
      }

      // Runs only if all eight views were found; casting rootView fails with ClassCastException
      // unless the layout root is a ConstraintLayout.
      return new FragmentFormularioCompartirBinding((ConstraintLayout) rootView, btAceptarForm,
          btn1, btn2, btn3, btn4, radioGroupForm, textViewRobotoRegular3,
          toolbarFormularioCompartir);
    }
    // id still holds the failed lookup. For example, a missing btn_3 yields a message ending in a
    // name of the form package:id/btn_3. Views later in the sequence are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
