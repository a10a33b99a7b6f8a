/*
 * Binds the views of the name_selector layout, whose root is a RelativeLayout, to typed fields.
 * Either inflate method builds the layout and passes its root to bind. bind checks the five
 * required children in order and either returns an instance or throws, naming the first id it
 * could not find.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class NameSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView_Roboto_Regular textViewRobotoRegular3;

  /**
   * Declared as plain View, so the lookup for viewedittext succeeds for a view of any type that
   * carries that id.
   */
  @NonNull
  public final View viewedittext;

  private NameSelectorBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull EditText editName, @NonNull RecyclerView recyclerView,
      @NonNull TextView_Roboto_Regular textViewRobotoRegular3, @NonNull View viewedittext) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editName = editName;
    this.recyclerView = recyclerView;
    this.textViewRobotoRegular3 = textViewRobotoRegular3;
    this.viewedittext = viewedittext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller must attach getRoot to a view tree itself.
   */
  @NonNull
  public static NameSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent.
    // Attaching, when asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.name_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first failed lookup leaves the block; for example, with edit_name missing, recycler_view
    // and the later ids are never looked up.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Regular3;
      TextView_Roboto_Regular textViewRobotoRegular3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoRegular3 == null) {
        break missingId;
      }

      id = R.id.viewedittext;
      View viewedittext = ViewBindings.findChildViewById(rootView, id);
      if (viewedittext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all five children were found.
      return new NameSelectorBinding((RelativeLayout) rootView, btnOk, editName, recyclerView,
          textViewRobotoRegular3, viewedittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
