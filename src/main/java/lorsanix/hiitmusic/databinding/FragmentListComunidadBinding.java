/*
 * Gives typed access to the views of the fragment_list_comunidad layout, whose root is a
 * MotionLayout, without binding expressions or listeners. inflate builds the view tree and passes
 * its root to bind. bind looks up each of 23 child views by id in a fixed order and builds the
 * binding only when every one is found; the first id that is absent ends the lookup with a
 * NullPointerException naming that id's resource. An instance holds nothing but these view
 * references, so callers set listeners, text and adapters on the public fields themselves.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

/**
 * Every public field is final and is non-null once bind returns, because bind refuses to construct
 * the object if any lookup fails.
 */
public final class FragmentListComunidadBinding implements ViewBinding {
  /**
   * bind casts the given root view to MotionLayout, so passing a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AdView avBottomBannerComunidad;

  @NonNull
  public final AppCompatImageView btnFiltros;

  @NonNull
  public final RadioButton btnOrden1;

  @NonNull
  public final RadioButton btnOrden2;

  @NonNull
  public final RadioButton btnOrden3;

  /**
   * Here filtros is a ConstraintLayout and must be one in the layout, since findChildViewById
   * returns it through an unchecked generic cast.
   */
  @NonNull
  public final ConstraintLayout filtros;

  @NonNull
  public final RadioButton radioDificultad0;

  @NonNull
  public final RadioButton radioDificultad1;

  @NonNull
  public final RadioButton radioDificultad2;

  @NonNull
  public final RadioButton radioDificultad3;

  @NonNull
  public final RadioButton radioDificultad4;

  @NonNull
  public final RadioButton radioIdioma0;

  @NonNull
  public final RadioButton radioIdioma1;

  @NonNull
  public final RadioGroup radiogroupDificultad;

  @NonNull
  public final RadioGroup radiogroupIdioma;

  @NonNull
  public final RadioGroup radiogroupModo;

  @NonNull
  public final RecyclerView recyclerRutinasComunidad;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView_Roboto_Light textViewRobotoLight5;

  @NonNull
  public final Toolbar toolbarComunidad;

  @NonNull
  public final TextView_Roboto_Light tvDif;

  @NonNull
  public final TextView_Roboto_Light tvlang;

  @NonNull
  public final TextView_Roboto_Light txvNofriends;

  /**
   * Only bind calls this constructor, and only after it has checked each view for null.
   */
  private FragmentListComunidadBinding(@NonNull MotionLayout rootView,
      @NonNull AdView avBottomBannerComunidad, @NonNull AppCompatImageView btnFiltros,
      @NonNull RadioButton btnOrden1, @NonNull RadioButton btnOrden2, @NonNull RadioButton btnOrden3,
      @NonNull ConstraintLayout filtros, @NonNull RadioButton radioDificultad0,
      @NonNull RadioButton radioDificultad1, @NonNull RadioButton radioDificultad2,
      @NonNull RadioButton radioDificultad3, @NonNull RadioButton radioDificultad4,
      @NonNull RadioButton radioIdioma0, @NonNull RadioButton radioIdioma1,
      @NonNull RadioGroup radiogroupDificultad, @NonNull RadioGroup radiogroupIdioma,
      @NonNull RadioGroup radiogroupModo, @NonNull RecyclerView recyclerRutinasComunidad,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView_Roboto_Light textViewRobotoLight5, @NonNull Toolbar toolbarComunidad,
      @NonNull TextView_Roboto_Light tvDif, @NonNull TextView_Roboto_Light tvlang,
      @NonNull TextView_Roboto_Light txvNofriends) {
    this.rootView = rootView;
    this.avBottomBannerComunidad = avBottomBannerComunidad;
    this.btnFiltros = btnFiltros;
    this.btnOrden1 = btnOrden1;
    this.btnOrden2 = btnOrden2;
    this.btnOrden3 = btnOrden3;
    this.filtros = filtros;
    this.radioDificultad0 = radioDificultad0;
    this.radioDificultad1 = radioDificultad1;
    this.radioDificultad2 = radioDificultad2;
    this.radioDificultad3 = radioDificultad3;
    this.radioDificultad4 = radioDificultad4;
    this.radioIdioma0 = radioIdioma0;
    this.radioIdioma1 = radioIdioma1;
    this.radiogroupDificultad = radiogroupDificultad;
    this.radiogroupIdioma = radiogroupIdioma;
    this.radiogroupModo = radiogroupModo;
    this.recyclerRutinasComunidad = recyclerRutinasComunidad;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewRobotoLight5 = textViewRobotoLight5;
    this.toolbarComunidad = toolbarComunidad;
    this.tvDif = tvDif;
    this.tvlang = tvlang;
    this.txvNofriends = txvNofriends;
  }

  /**
   * Returns the MotionLayout passed to bind, which is the root of the inflated layout.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned view tree is not attached anywhere.
   */
  @NonNull
  public static FragmentListComunidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListComunidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the root by hand if asked. A true
    // flag requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_list_comunidad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root is checked the same way as any other root passed to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentListComunidadBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when the block is left early it still holds the id
    // that was not found.
    int id;
    // The labeled block acts as a single exit for every failed lookup: any break skips the
    // constructor call and falls through to the exception below.
    missingId: {
      id = R.id.av_bottom_banner_comunidad;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches, which is what triggers each break.
      AdView avBottomBannerComunidad = ViewBindings.findChildViewById(rootView, id);
      if (avBottomBannerComunidad == null) {
        break missingId;
      }

      id = R.id.btn_filtros;
      AppCompatImageView btnFiltros = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltros == null) {
        break missingId;
      }

      id = R.id.btn_orden_1;
      RadioButton btnOrden1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOrden1 == null) {
        break missingId;
      }

      id = R.id.btn_orden_2;
      RadioButton btnOrden2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOrden2 == null) {
        break missingId;
      }

      id = R.id.btn_orden_3;
      RadioButton btnOrden3 = ViewBindings.findChildViewById(rootView, id);
      if (btnOrden3 == null) {
        break missingId;
      }

      id = R.id.filtros;
      ConstraintLayout filtros = ViewBindings.findChildViewById(rootView, id);
      if (filtros == null) {
        break missingId;
      }

      id = R.id.radio_dificultad_0;
      RadioButton radioDificultad0 = ViewBindings.findChildViewById(rootView, id);
      if (radioDificultad0 == null) {
        break missingId;
      }

      id = R.id.radio_dificultad_1;
      RadioButton radioDificultad1 = ViewBindings.findChildViewById(rootView, id);
      if (radioDificultad1 == null) {
        break missingId;
      }

      id = R.id.radio_dificultad_2;
      RadioButton radioDificultad2 = ViewBindings.findChildViewById(rootView, id);
      if (radioDificultad2 == null) {
        break missingId;
      }

      id = R.id.radio_dificultad_3;
      RadioButton radioDificultad3 = ViewBindings.findChildViewById(rootView, id);
      if (radioDificultad3 == null) {
        break missingId;
      }

      id = R.id.radio_dificultad_4;
      RadioButton radioDificultad4 = ViewBindings.findChildViewById(rootView, id);
      if (radioDificultad4 == null) {
        break missingId;
      }

      id = R.id.radio_idioma_0;
      RadioButton radioIdioma0 = ViewBindings.findChildViewById(rootView, id);
      if (radioIdioma0 == null) {
        break missingId;
      }

      id = R.id.radio_idioma_1;
      RadioButton radioIdioma1 = ViewBindings.findChildViewById(rootView, id);
      if (radioIdioma1 == null) {
        break missingId;
      }

      id = R.id.radiogroup_dificultad;
      RadioGroup radiogroupDificultad = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupDificultad == null) {
        break missingId;
      }

      id = R.id.radiogroup_idioma;
      RadioGroup radiogroupIdioma = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupIdioma == null) {
        break missingId;
      }

      id = R.id.radiogroup_modo;
      RadioGroup radiogroupModo = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupModo == null) {
        break missingId;
      }

      id = R.id.recyclerRutinasComunidad;
      RecyclerView recyclerRutinasComunidad = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRutinasComunidad == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Light5;
      TextView_Roboto_Light textViewRobotoLight5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoLight5 == null) {
        break missingId;
      }

      id = R.id.toolbar_comunidad;
      Toolbar toolbarComunidad = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComunidad == null) {
        break missingId;
      }

      id = R.id.tvDif;
      TextView_Roboto_Light tvDif = ViewBindings.findChildViewById(rootView, id);
      if (tvDif == null) {
        break missingId;
      }

      id = R.id.tvlang;
      TextView_Roboto_Light tvlang = ViewBindings.findChildViewById(rootView, id);
      if (tvlang == null) {
        break missingId;
      }

      id = R.id.txv_nofriends;
      TextView_Roboto_Light txvNofriends = ViewBindings.findChildViewById(rootView, id);
      if (txvNofriends == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view.
      return new FragmentListComunidadBinding((MotionLayout) rootView, avBottomBannerComunidad,
          btnFiltros, btnOrden1, btnOrden2, btnOrden3, filtros, radioDificultad0, radioDificultad1,
          radioDificultad2, radioDificultad3, radioDificultad4, radioIdioma0, radioIdioma1,
          radiogroupDificultad, radiogroupIdioma, radiogroupModo, recyclerRutinasComunidad,
          swipeRefreshLayout, textViewRobotoLight5, toolbarComunidad, tvDif, tvlang,
          txvNofriends);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name (package, type and entry), so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
