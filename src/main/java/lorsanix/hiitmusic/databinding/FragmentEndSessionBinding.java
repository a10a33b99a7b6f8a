/*
 * Gives typed access to the views of R.layout.fragment_end_session, so callers use final fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required id in a fixed order and either builds the binding through the
 * private constructor or throws, naming the first id it could not find. getRoot returns the view
 * given to bind, which therefore has to be a ConstraintLayout.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Bold;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class FragmentEndSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCalendar;

  @NonNull
  public final AppCompatButton btnContinuar;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView_Roboto_Bold textViewRobotoRegular3;

  @NonNull
  public final TextView_Roboto_Regular textViewRobotoRegular8;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentEndSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCalendar, @NonNull AppCompatButton btnContinuar,
      @NonNull AppCompatButton btnRate, @NonNull AppCompatButton btnShare,
      @NonNull Guideline guideline3, @NonNull TextView_Roboto_Bold textViewRobotoRegular3,
      @NonNull TextView_Roboto_Regular textViewRobotoRegular8, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnContinuar = btnContinuar;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.guideline3 = guideline3;
    this.textViewRobotoRegular3 = textViewRobotoRegular3;
    this.textViewRobotoRegular8 = textViewRobotoRegular8;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand below, because inflate
    // with true returns the parent instead of the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_end_session, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view that was
    // missing, which skips the return and falls through to the exception.
    missingId: {
      id = R.id.btn_calendar;
      AppCompatButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_continuar;
      AppCompatButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Regular3;
      TextView_Roboto_Bold textViewRobotoRegular3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoRegular3 == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Regular8;
      TextView_Roboto_Regular textViewRobotoRegular8 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoRegular8 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentEndSessionBinding((ConstraintLayout) rootView, btnCalendar, btnContinuar,
          btnRate, btnShare, guideline3, textViewRobotoRegular3, textViewRobotoRegular8, view2);
    }
    // Example: if btn_rate is absent, id still equals R.id.btn_rate, getResourceName gives a name
    // of the form package:id/btn_rate, and the message ends with it. Lookups after the first
    // missing one never run, so only one id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
