/*
 * Binds the fragment_comentarios layout, a ConstraintLayout screen with a toolbar, a RecyclerView,
 * an empty-list text view, an EditText, a send image and one untyped view. inflate creates the
 * views, and bind resolves six required children by id before building the holder. A missing child
 * aborts bind with a NullPointerException naming it. The bound fields give typed access to each
 * view without further findViewById calls.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class FragmentComentariosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btEnviar;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View edittextview;

  @NonNull
  public final RecyclerView recyclerComentarios;

  @NonNull
  public final Toolbar toolbarComentariosFragment;

  @NonNull
  public final EditText tvTexto;

  @NonNull
  public final TextView_Roboto_Light txtCommentListEmpty;

  private FragmentComentariosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btEnviar, @NonNull View edittextview,
      @NonNull RecyclerView recyclerComentarios, @NonNull Toolbar toolbarComentariosFragment,
      @NonNull EditText tvTexto, @NonNull TextView_Roboto_Light txtCommentListEmpty) {
    this.rootView = rootView;
    this.btEnviar = btEnviar;
    this.edittextview = edittextview;
    this.recyclerComentarios = recyclerComentarios;
    this.toolbarComentariosFragment = toolbarComentariosFragment;
    this.tvTexto = tvTexto;
    this.txtCommentListEmpty = txtCommentListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComentariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComentariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off during inflation and done afterwards with addView. attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_comentarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComentariosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bt_enviar;
      AppCompatImageView btEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btEnviar == null) {
        break missingId;
      }

      // Because the local is declared as View, this lookup succeeds for any view carrying the id,
      // unlike the typed lookups around it.
      id = R.id.edittextview;
      View edittextview = ViewBindings.findChildViewById(rootView, id);
      if (edittextview == null) {
        break missingId;
      }

      id = R.id.recyclerComentarios;
      RecyclerView recyclerComentarios = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComentarios == null) {
        break missingId;
      }

      id = R.id.toolbar_comentarios_fragment;
      Toolbar toolbarComentariosFragment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComentariosFragment == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at this assignment instead of yielding null.
      id = R.id.tvTexto;
      EditText tvTexto = ViewBindings.findChildViewById(rootView, id);
      if (tvTexto == null) {
        break missingId;
      }

      id = R.id.txt_comment_list_empty;
      TextView_Roboto_Light txtCommentListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentListEmpty == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentComentariosBinding((ConstraintLayout) rootView, btEnviar, edittextview,
          recyclerComentarios, toolbarComentariosFragment, tvTexto, txtCommentListEmpty);
    }
    // id holds the first missing child. For example, it is tvTexto when bt_enviar, edittextview,
    // recyclerComentarios and the toolbar were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
