/*
 * Defines the data-binding view holder for R.layout.fragment_list_compartidas. It exposes its
 * views as final fields and keeps four bindable variables: a ComunidadViewModel, a Difficult, a
 * Language and a TypeOfData. The class is abstract: a subclass must implement the four setters,
 * while the getters simply return the protected fields. Every inflate and bind overload resolves
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When the caller
 * supplies no component, these overloads use DataBindingUtil.getDefaultComponent().
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel;
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult;
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language;
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

/**
 * Extends ViewDataBinding, not ViewBinding, so instances come from the data-binding inflate and
 * bind helpers instead of a local findChildViewById sequence.
 */
public abstract class FragmentListCompartidasBinding extends ViewDataBinding {
  @NonNull
  public final AdView avBottomBannerComunidad;

  @NonNull
  public final AppCompatCheckBox btnDifficulty;

  @NonNull
  public final AppCompatImageView btnFiltros;

  @NonNull
  public final AppCompatCheckBox btnLanguage;

  @NonNull
  public final RadioButton btnOrden1;

  @NonNull
  public final RadioButton btnOrden2;

  @NonNull
  public final RadioButton btnOrden3;

  @NonNull
  public final LinearLayoutCompat filtros;

  @NonNull
  public final HorizontalScrollView layoutDifficultades;

  @NonNull
  public final HorizontalScrollView layoutLang;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayoutCompat lyFilterParent;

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
  public final ConstraintLayout subToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView_Roboto_Light textViewRobotoLight5;

  @NonNull
  public final Toolbar toolbarComunidad;

  @NonNull
  public final TextView_Roboto_Light txvNofriends;

  @Bindable
  protected ComunidadViewModel mViewModel;

  @Bindable
  protected Difficult mDifficult;

  @Bindable
  protected Language mLanguage;

  @Bindable
  protected TypeOfData mTypeofdata;

  /**
   * Protected rather than private so that a subclass can supply all views at once. The views
   * arrive already resolved, and this class performs no null checks of its own.
   */
  protected FragmentListCompartidasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView avBottomBannerComunidad, AppCompatCheckBox btnDifficulty,
      AppCompatImageView btnFiltros, AppCompatCheckBox btnLanguage, RadioButton btnOrden1,
      RadioButton btnOrden2, RadioButton btnOrden3, LinearLayoutCompat filtros,
      HorizontalScrollView layoutDifficultades, HorizontalScrollView layoutLang,
      ProgressBar loadingSpinner, LinearLayoutCompat lyFilterParent, RadioButton radioDificultad0,
      RadioButton radioDificultad1, RadioButton radioDificultad2, RadioButton radioDificultad3,
      RadioButton radioDificultad4, RadioButton radioIdioma0, RadioButton radioIdioma1,
      RadioGroup radiogroupDificultad, RadioGroup radiogroupIdioma, RadioGroup radiogroupModo,
      RecyclerView recyclerRutinasComunidad, ConstraintLayout subToolbar,
      SwipeRefreshLayout swipeRefreshLayout, TextView_Roboto_Light textViewRobotoLight5,
      Toolbar toolbarComunidad, TextView_Roboto_Light txvNofriends) {
    // Hands the component, root and local field count to ViewDataBinding before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avBottomBannerComunidad = avBottomBannerComunidad;
    this.btnDifficulty = btnDifficulty;
    this.btnFiltros = btnFiltros;
    this.btnLanguage = btnLanguage;
    this.btnOrden1 = btnOrden1;
    this.btnOrden2 = btnOrden2;
    this.btnOrden3 = btnOrden3;
    this.filtros = filtros;
    this.layoutDifficultades = layoutDifficultades;
    this.layoutLang = layoutLang;
    this.loadingSpinner = loadingSpinner;
    this.lyFilterParent = lyFilterParent;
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
    this.subToolbar = subToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewRobotoLight5 = textViewRobotoLight5;
    this.toolbarComunidad = toolbarComunidad;
    this.txvNofriends = txvNofriends;
  }

  /**
   * Abstract, so the behaviour after storing a value, such as refreshing bound views, lives in the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable ComunidadViewModel viewModel);

  @Nullable
  public ComunidadViewModel getViewModel() {
    // Returns only what is stored in mViewModel: null until a setter has written it, or if null
    // was set.
    return mViewModel;
  }

  /**
   * The same contract as setViewModel, for the Difficult variable that getDifficult reads back
   * from mDifficult.
   */
  public abstract void setDifficult(@Nullable Difficult difficult);

  @Nullable
  public Difficult getDifficult() {
    return mDifficult;
  }

  /**
   * Implemented by a subclass; getLanguage returns whatever it last stored in mLanguage.
   */
  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  /**
   * Implemented by a subclass; getTypeofdata returns whatever it last stored in mTypeofdata.
   */
  public abstract void setTypeofdata(@Nullable TypeOfData typeofdata);

  @Nullable
  public TypeOfData getTypeofdata() {
    return mTypeofdata;
  }

  @NonNull
  public static FragmentListCompartidasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so callers need not pass one. Otherwise it behaves like the
    // four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListCompartidasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching to parent, when requested, is left to inflateInternal. The layout id is fixed, so
    // this overload always inflates fragment_list_compartidas.
    return ViewDataBinding.<FragmentListCompartidasBinding>inflateInternal(inflater, R.layout.fragment_list_compartidas, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentListCompartidasBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListCompartidasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is unattached.
    return ViewDataBinding.<FragmentListCompartidasBinding>inflateInternal(inflater, R.layout.fragment_list_compartidas, null, false, component);
  }

  public static FragmentListCompartidasBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListCompartidasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind returns a binding for fragment_list_compartidas,
    // which holds because that layout id is passed along with view.
    return (FragmentListCompartidasBinding)bind(component, view, R.layout.fragment_list_compartidas);
  }
}
