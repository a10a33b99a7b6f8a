/*
 * Binds the activity_crono_controls_insert layout to its three image buttons under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks up each
 * button by ID and either returns a binding with all three set or throws, naming the first one
 * absent.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

public final class ActivityCronoControlsInsertBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibContinue;

  @NonNull
  public final AppCompatImageButton ibNextExercise;

  @NonNull
  public final AppCompatImageButton ibPreviousExercise;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private ActivityCronoControlsInsertBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibContinue, @NonNull AppCompatImageButton ibNextExercise,
      @NonNull AppCompatImageButton ibPreviousExercise) {
    this.rootView = rootView;
    this.ibContinue = ibContinue;
    this.ibNextExercise = ibNextExercise;
    this.ibPreviousExercise = ibPreviousExercise;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCronoControlsInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCronoControlsInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens separately so that the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_crono_controls_insert, parent, false);
    // If this flag is true and the parent is null, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCronoControlsInsertBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A break from this block skips the return and leads to the throw, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.ibContinue;
      AppCompatImageButton ibContinue = ViewBindings.findChildViewById(rootView, id);
      if (ibContinue == null) {
        break missingId;
      }

      id = R.id.ibNextExercise;
      AppCompatImageButton ibNextExercise = ViewBindings.findChildViewById(rootView, id);
      if (ibNextExercise == null) {
        break missingId;
      }

      id = R.id.ibPreviousExercise;
      AppCompatImageButton ibPreviousExercise = ViewBindings.findChildViewById(rootView, id);
      if (ibPreviousExercise == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityCronoControlsInsertBinding(
          (androidx.constraintlayout.widget.ConstraintLayout) rootView, ibContinue, ibNextExercise,
          ibPreviousExercise);
    }
    // getResourceName yields a name in package:type/entry form, and the exception message carries
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
