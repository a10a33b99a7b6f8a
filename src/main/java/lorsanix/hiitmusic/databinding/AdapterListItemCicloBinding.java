/*
 * Holds typed references to the twenty child views of the list item laid out by
 * R.layout.adapter_list_item_ciclo, so each can be reached as a field. Instances come only from
 * bind. It can be called on a view that is already inflated, or through the inflate overloads,
 * which inflate the layout and then pass its root to bind. bind looks up every view in a fixed
 * order and throws a NullPointerException naming the first missing id, so a built binding never
 * holds a null field.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Digital;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Bold;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class AdapterListItemCicloBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; bind throws ClassCastException if the
   * layout root is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and it is non-null because bind
   * rejects a missing view before construction.
   */
  @NonNull
  public final LinearLayout LayoutDetalles;

  /**
   * btnGo, btnRest and btnRounds are LinearLayout containers rather than Button widgets, and
   * btnPausa and btnTotalTime are font text views, so any listener or text call must suit those
   * types.
   */
  @NonNull
  public final LinearLayout btnGo;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView_Roboto_Bold btnPausa;

  @NonNull
  public final LinearLayout btnRest;

  @NonNull
  public final LinearLayout btnRounds;

  @NonNull
  public final TextView_Roboto_Bold btnTotalTime;

  /**
   * A toggle button, so unlike the plain views around it, it carries a checked state read and set
   * through isChecked and setChecked.
   */
  @NonNull
  public final AppCompatToggleButton btnVerDetalles;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final CheckBox checkSugeridos;

  @NonNull
  public final ImageButton ibDown;

  @NonNull
  public final ImageButton ibUp;

  @NonNull
  public final ImageView imageView12;

  /**
   * A RecyclerView nested in this item; like any RecyclerView it shows nothing until it has a
   * layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView mRecyclerEjercicios;

  @NonNull
  public final TextView_Roboto_Bold txtCicloReps;

  @NonNull
  public final TextView_Digital txtGo;

  @NonNull
  public final TextView txtNombreCiclo;

  @NonNull
  public final TextView_Roboto_Light txtPos;

  @NonNull
  public final TextView_Digital txtRest;

  @NonNull
  public final TextView_Digital txtRounds;

  /**
   * Private, so bind is the only way to build an instance, and only after all twenty lookups
   * succeed.
   */
  private AdapterListItemCicloBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LayoutDetalles, @NonNull LinearLayout btnGo,
      @NonNull ImageView btnMenu, @NonNull TextView_Roboto_Bold btnPausa,
      @NonNull LinearLayout btnRest, @NonNull LinearLayout btnRounds,
      @NonNull TextView_Roboto_Bold btnTotalTime, @NonNull AppCompatToggleButton btnVerDetalles,
      @NonNull ConstraintLayout cardView, @NonNull CheckBox checkSugeridos,
      @NonNull ImageButton ibDown, @NonNull ImageButton ibUp, @NonNull ImageView imageView12,
      @NonNull RecyclerView mRecyclerEjercicios, @NonNull TextView_Roboto_Bold txtCicloReps,
      @NonNull TextView_Digital txtGo, @NonNull TextView txtNombreCiclo,
      @NonNull TextView_Roboto_Light txtPos, @NonNull TextView_Digital txtRest,
      @NonNull TextView_Digital txtRounds) {
    this.rootView = rootView;
    this.LayoutDetalles = LayoutDetalles;
    this.btnGo = btnGo;
    this.btnMenu = btnMenu;
    this.btnPausa = btnPausa;
    this.btnRest = btnRest;
    this.btnRounds = btnRounds;
    this.btnTotalTime = btnTotalTime;
    this.btnVerDetalles = btnVerDetalles;
    this.cardView = cardView;
    this.checkSugeridos = checkSugeridos;
    this.ibDown = ibDown;
    this.ibUp = ibUp;
    this.imageView12 = imageView12;
    this.mRecyclerEjercicios = mRecyclerEjercicios;
    this.txtCicloReps = txtCicloReps;
    this.txtGo = txtGo;
    this.txtNombreCiclo = txtNombreCiclo;
    this.txtPos = txtPos;
    this.txtRest = txtRest;
    this.txtRounds = txtRounds;
  }

  /**
   * Returns the root typed as ConstraintLayout, a narrower return type than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout params that depend on a parent are
   * not applied to the root.
   */
  @NonNull
  public static AdapterListItemCicloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemCicloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, yet passing parent lets the inflater build layout params from
    // it. Attaching, when asked, is done by hand below, so bind receives the item root rather than
    // the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.adapter_list_item_ciclo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemCicloBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it holds the id of the view that failed.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, so the return is
    // reached only when all twenty views were found. Java keeps labels and variables apart, so the
    // String named missingId below does not clash with this label.
    missingId: {
      id = R.id.LayoutDetalles;
      // findChildViewById looks among rootView's children and returns null when no view has the
      // id. The target type is inferred, so a view of another class with this id fails with
      // ClassCastException.
      LinearLayout LayoutDetalles = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDetalles == null) {
        break missingId;
      }

      id = R.id.btn_go;
      LinearLayout btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_pausa;
      TextView_Roboto_Bold btnPausa = ViewBindings.findChildViewById(rootView, id);
      if (btnPausa == null) {
        break missingId;
      }

      id = R.id.btn_rest;
      LinearLayout btnRest = ViewBindings.findChildViewById(rootView, id);
      if (btnRest == null) {
        break missingId;
      }

      id = R.id.btn_rounds;
      LinearLayout btnRounds = ViewBindings.findChildViewById(rootView, id);
      if (btnRounds == null) {
        break missingId;
      }

      id = R.id.btn_totalTime;
      TextView_Roboto_Bold btnTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalTime == null) {
        break missingId;
      }

      id = R.id.btn_ver_detalles;
      AppCompatToggleButton btnVerDetalles = ViewBindings.findChildViewById(rootView, id);
      if (btnVerDetalles == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check_sugeridos;
      CheckBox checkSugeridos = ViewBindings.findChildViewById(rootView, id);
      if (checkSugeridos == null) {
        break missingId;
      }

      id = R.id.ib_down;
      ImageButton ibDown = ViewBindings.findChildViewById(rootView, id);
      if (ibDown == null) {
        break missingId;
      }

      id = R.id.ib_up;
      ImageButton ibUp = ViewBindings.findChildViewById(rootView, id);
      if (ibUp == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.mRecyclerEjercicios;
      RecyclerView mRecyclerEjercicios = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerEjercicios == null) {
        break missingId;
      }

      id = R.id.txt_ciclo_reps;
      TextView_Roboto_Bold txtCicloReps = ViewBindings.findChildViewById(rootView, id);
      if (txtCicloReps == null) {
        break missingId;
      }

      id = R.id.txt_go;
      TextView_Digital txtGo = ViewBindings.findChildViewById(rootView, id);
      if (txtGo == null) {
        break missingId;
      }

      id = R.id.txt_nombreCiclo;
      TextView txtNombreCiclo = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreCiclo == null) {
        break missingId;
      }

      id = R.id.txt_pos;
      TextView_Roboto_Light txtPos = ViewBindings.findChildViewById(rootView, id);
      if (txtPos == null) {
        break missingId;
      }

      id = R.id.txt_rest;
      TextView_Digital txtRest = ViewBindings.findChildViewById(rootView, id);
      if (txtRest == null) {
        break missingId;
      }

      id = R.id.txt_rounds;
      TextView_Digital txtRounds = ViewBindings.findChildViewById(rootView, id);
      if (txtRounds == null) {
        break missingId;
      }

      return new AdapterListItemCicloBinding((ConstraintLayout) rootView, LayoutDetalles, btnGo,
          btnMenu, btnPausa, btnRest, btnRounds, btnTotalTime, btnVerDetalles, cardView,
          checkSugeridos, ibDown, ibUp, imageView12, mRecyclerEjercicios, txtCicloReps, txtGo,
          txtNombreCiclo, txtPos, txtRest, txtRounds);
    }
    // Example: if the layout lacked btn_rest, the first four lookups succeed and the break leaves
    // id at R.id.btn_rest. The message then ends with that id's full resource name, in
    // package:id/btn_rest form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
