/*
 * Binds the activity_crono_header_insert layout to eleven typed child views: three
 * ConstraintLayout containers and eight TextView_Roboto_Regular views. Callers can inflate the
 * layout, which then calls bind on the new root, or they can bind a tree that already exists. bind
 * checks the children in declaration order and constructs the binding only after every lookup has
 * returned a view, so no field of a built binding is null.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class ActivityCronoHeaderInsertBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it, and the cast in bind makes sure it is a ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linearReps;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linearRounds;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linearTotal;

  @NonNull
  public final TextView_Roboto_Regular textViewRobotoRegular5;

  @NonNull
  public final TextView_Roboto_Regular tvCicloNumero;

  @NonNull
  public final TextView_Roboto_Regular tvCicloNumero2;

  @NonNull
  public final TextView_Roboto_Regular tvRemaining;

  @NonNull
  public final TextView_Roboto_Regular tvRondaNumero;

  @NonNull
  public final TextView_Roboto_Regular tvRondaNumero2;

  @NonNull
  public final TextView_Roboto_Regular tvSets;

  @NonNull
  public final TextView_Roboto_Regular tvTotalNumero;

  /**
   * Private, so only bind creates it, with all eleven views already checked for null.
   */
  private ActivityCronoHeaderInsertBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout linearReps,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout linearRounds,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout linearTotal,
      @NonNull TextView_Roboto_Regular textViewRobotoRegular5,
      @NonNull TextView_Roboto_Regular tvCicloNumero,
      @NonNull TextView_Roboto_Regular tvCicloNumero2,
      @NonNull TextView_Roboto_Regular tvRemaining,
      @NonNull TextView_Roboto_Regular tvRondaNumero,
      @NonNull TextView_Roboto_Regular tvRondaNumero2, @NonNull TextView_Roboto_Regular tvSets,
      @NonNull TextView_Roboto_Regular tvTotalNumero) {
    this.rootView = rootView;
    this.linearReps = linearReps;
    this.linearRounds = linearRounds;
    this.linearTotal = linearTotal;
    this.textViewRobotoRegular5 = textViewRobotoRegular5;
    this.tvCicloNumero = tvCicloNumero;
    this.tvCicloNumero2 = tvCicloNumero2;
    this.tvRemaining = tvRemaining;
    this.tvRondaNumero = tvRondaNumero;
    this.tvRondaNumero2 = tvRondaNumero2;
    this.tvSets = tvSets;
    this.tvTotalNumero = tvTotalNumero;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCronoHeaderInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no layout parameters from a parent apply
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCronoHeaderInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while still
    // letting a given parent shape the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_crono_header_insert, parent, false);
    // With attachToParent true and a null parent, addView would be called on null, so a parent
    // must be supplied in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCronoHeaderInsertBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Breaking out of this block jumps over the return to the throw; id still holds the ID of the
    // lookup that just failed.
    missingId: {
      // Assigning id before every lookup is what lets the error name the missing view; because
      // checks run in this order, a layout lacking both linearReps and tvSets reports linearReps.
      id = R.id.linearReps;
      androidx.constraintlayout.widget.ConstraintLayout linearReps = ViewBindings.findChildViewById(rootView, id);
      if (linearReps == null) {
        break missingId;
      }

      id = R.id.linearRounds;
      androidx.constraintlayout.widget.ConstraintLayout linearRounds = ViewBindings.findChildViewById(rootView, id);
      if (linearRounds == null) {
        break missingId;
      }

      id = R.id.linearTotal;
      androidx.constraintlayout.widget.ConstraintLayout linearTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearTotal == null) {
        break missingId;
      }

      // The resource name here differs from the field name, so if this view were missing the error
      // would show textView_Roboto_Regular5, not textViewRobotoRegular5.
      id = R.id.textView_Roboto_Regular5;
      TextView_Roboto_Regular textViewRobotoRegular5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoRegular5 == null) {
        break missingId;
      }

      id = R.id.tvCicloNumero;
      TextView_Roboto_Regular tvCicloNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvCicloNumero == null) {
        break missingId;
      }

      id = R.id.tvCicloNumero2;
      TextView_Roboto_Regular tvCicloNumero2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCicloNumero2 == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView_Roboto_Regular tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvRondaNumero;
      TextView_Roboto_Regular tvRondaNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvRondaNumero == null) {
        break missingId;
      }

      id = R.id.tvRondaNumero2;
      TextView_Roboto_Regular tvRondaNumero2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRondaNumero2 == null) {
        break missingId;
      }

      id = R.id.tvSets;
      TextView_Roboto_Regular tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      id = R.id.tvTotalNumero;
      TextView_Roboto_Regular tvTotalNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumero == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded; a root of any type other than
      // ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityCronoHeaderInsertBinding(
          (androidx.constraintlayout.widget.ConstraintLayout) rootView, linearReps, linearRounds,
          linearTotal, textViewRobotoRegular5, tvCicloNumero, tvCicloNumero2, tvRemaining,
          tvRondaNumero, tvRondaNumero2, tvSets, tvTotalNumero);
    }
    // Converts the failed integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
