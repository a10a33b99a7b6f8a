/*
 * Binds the activity_chooser layout, which has a ConstraintLayout root, to seven typed child
 * fields. inflate builds the tree from the layout and hands it to bind. bind looks up each child
 * by ID in field order and constructs the binding only once every lookup has returned a view.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class ActivityChooserBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot, typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoogle;

  @NonNull
  public final AppCompatButton btnSkip;

  /**
   * Guideline is itself a View, so it is looked up and required just like the visible children.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ProgressBar loadingLogin;

  @NonNull
  public final TextView_Roboto_Light txtInstructionsSignin;

  @NonNull
  public final TextView_Roboto_Light txtWelcome;

  /**
   * Only bind calls this, after all seven views were found.
   */
  private ActivityChooserBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoogle, @NonNull AppCompatButton btnSkip,
      @NonNull Guideline guideline2, @NonNull ImageView imageView10,
      @NonNull ProgressBar loadingLogin, @NonNull TextView_Roboto_Light txtInstructionsSignin,
      @NonNull TextView_Roboto_Light txtWelcome) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.btnSkip = btnSkip;
    this.guideline2 = guideline2;
    this.imageView10 = imageView10;
    this.loadingLogin = loadingLogin;
    this.txtInstructionsSignin = txtInstructionsSignin;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout parameters for the root; attaching is left to the next
    // step so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_chooser, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooserBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Every failed check breaks out of this block to the throw, skipping the return; id keeps the
    // value from the lookup that failed.
    missingId: {
      // Setting id before each lookup is what lets the error name the view; if both buttons were
      // missing, only btn_google would be reported.
      id = R.id.btn_google;
      AppCompatButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.loadingLogin;
      ProgressBar loadingLogin = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogin == null) {
        break missingId;
      }

      id = R.id.txt_instructions_signin;
      TextView_Roboto_Light txtInstructionsSignin = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructionsSignin == null) {
        break missingId;
      }

      id = R.id.txt_Welcome;
      TextView_Roboto_Light txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws for any other root
      // type.
      return new ActivityChooserBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          btnGoogle, btnSkip, guideline2, imageView10, loadingLogin, txtInstructionsSignin,
          txtWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
