/*
 * Wraps the views of the adapter_list_item_history layout in one object, so callers reach each
 * child through a typed field instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds eight required children by id, casts the root to
 * RelativeLayout and passes everything to the private constructor. Any missing child stops bind
 * with a NullPointerException naming that id, so an instance exists only when every field is
 * filled.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class AdapterListItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout layDatos;

  @NonNull
  public final LinearLayout lySeparador;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDuracion;

  /**
   * Declared as the font TextView subclass, so the layout must use that class for txt_rutinaName;
   * a plainer TextView there would fail the implicit cast when bind assigns it.
   */
  @NonNull
  public final TextView_Roboto_Light txtRutinaName;

  @NonNull
  public final TextView_Roboto_Regular txtSeparador;

  @NonNull
  public final View view4;

  private AdapterListItemHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView7, @NonNull LinearLayout layDatos,
      @NonNull LinearLayout lySeparador, @NonNull TextView txtDate, @NonNull TextView txtDuracion,
      @NonNull TextView_Roboto_Light txtRutinaName, @NonNull TextView_Roboto_Regular txtSeparador,
      @NonNull View view4) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.layDatos = layDatos;
    this.lySeparador = lySeparador;
    this.txtDate = txtDate;
    this.txtDuracion = txtDuracion;
    this.txtRutinaName = txtRutinaName;
    this.txtSeparador = txtSeparador;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root element's layout attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
    // LayoutParams, and the call returns the layout root itself rather than the parent, which is
    // what bind needs. Attaching is then done by hand, and a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.adapter_list_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labeled block to the throw below. For example, if txt_date is absent, id still holds
    // R.id.txt_date and the message names that resource.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.lay_datos;
      LinearLayout layDatos = ViewBindings.findChildViewById(rootView, id);
      if (layDatos == null) {
        break missingId;
      }

      id = R.id.ly_separador;
      LinearLayout lySeparador = ViewBindings.findChildViewById(rootView, id);
      if (lySeparador == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_duracion;
      TextView txtDuracion = ViewBindings.findChildViewById(rootView, id);
      if (txtDuracion == null) {
        break missingId;
      }

      id = R.id.txt_rutinaName;
      TextView_Roboto_Light txtRutinaName = ViewBindings.findChildViewById(rootView, id);
      if (txtRutinaName == null) {
        break missingId;
      }

      id = R.id.txt_separador;
      TextView_Roboto_Regular txtSeparador = ViewBindings.findChildViewById(rootView, id);
      if (txtSeparador == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new AdapterListItemHistoryBinding((RelativeLayout) rootView, imageView7, layDatos,
          lySeparador, txtDate, txtDuracion, txtRutinaName, txtSeparador, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
