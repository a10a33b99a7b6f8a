/*
 * Connects the community-list layout's filter and ordering controls to a ComunidadViewModel
 * through data binding. The constructor gathers 29 views with mapBindings, hands them to the
 * parent binding and clears their tags. It also creates thirteen numbered OnClickListener wrappers
 * that route back into this class, then calls invalidateAll. Each variable setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind; executeBindings reads and clears those
 * bits, and attaches the wrappers to their controls only when bit 0x10 is set. A click reaches
 * _internalCallbackOnClick with the wrapper's number and, if a view model is bound, calls one view
 * model method or passes a fixed enum constant to setFilter.
 */
package lorsanix.hiitmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.generated.callback.OnClickListener;

/**
 * Implements the Listener interface so that every shared OnClickListener wrapper built with `this`
 * reports back here together with the number it was given.
 */
public class FragmentListCompartidasBindingImpl extends FragmentListCompartidasBinding implements lorsanix.hiitmusic.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array for views found by id alone (slots 14 to
     * 28). Slots 0 to 13 hold the root and the clickable controls, which mapBindings fills without
     * this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the bindings array and must match the cast in the private
        // constructor. For example, av_bottom_banner_comunidad maps to 28, and the constructor
        // reads bindings[28] as an AdView.
        sViewsWithIds.put(R.id.toolbar_comunidad, 14);
        sViewsWithIds.put(R.id.sub_toolbar, 15);
        sViewsWithIds.put(R.id.radiogroup_modo, 16);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 17);
        sViewsWithIds.put(R.id.recyclerRutinasComunidad, 18);
        sViewsWithIds.put(R.id.textView_Roboto_Light5, 19);
        sViewsWithIds.put(R.id.loading_spinner, 20);
        sViewsWithIds.put(R.id.filtros, 21);
        sViewsWithIds.put(R.id.ly_filter_parent, 22);
        sViewsWithIds.put(R.id.layout_difficultades, 23);
        sViewsWithIds.put(R.id.radiogroup_dificultad, 24);
        sViewsWithIds.put(R.id.layout_lang, 25);
        sViewsWithIds.put(R.id.radiogroup_idioma, 26);
        sViewsWithIds.put(R.id.txv_nofriends, 27);
        sViewsWithIds.put(R.id.av_bottom_banner_comunidad, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback11;
    /**
     * Each clickCallbackN wraps the number N, and _internalCallbackOnClick switches on that
     * number; the field name, the constructor argument and the case label must agree, or a control
     * triggers the wrong action.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback6;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    @Nullable
    private final android.view.View.OnClickListener clickCallback12;
    @Nullable
    private final android.view.View.OnClickListener clickCallback9;
    @Nullable
    private final android.view.View.OnClickListener clickCallback5;
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    @Nullable
    private final android.view.View.OnClickListener clickCallback13;
    @Nullable
    private final android.view.View.OnClickListener clickCallback8;
    @Nullable
    private final android.view.View.OnClickListener clickCallback4;
    @Nullable
    private final android.view.View.OnClickListener clickCallback10;
    @Nullable
    private final android.view.View.OnClickListener clickCallback7;
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;

    /**
     * The 29 sizes the bindings array to cover slots 0 through 28, the highest index used in
     * sViewsWithIds and in the casts below.
     */
    public FragmentListCompartidasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the parent means no observable fields are registered, which is why
     * onFieldChange can simply return false. Each cast must match the view type at that slot, or
     * construction fails with a ClassCastException.
     */
    private FragmentListCompartidasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[28]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.RadioGroup) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light) bindings[27]
            );
        // mapBindings found these views by their tags; clearing the tags afterwards leaves the
        // views with no leftover tag values once they are bound.
        this.btnDifficulty.setTag(null);
        this.btnFiltros.setTag(null);
        this.btnLanguage.setTag(null);
        this.btnOrden1.setTag(null);
        this.btnOrden2.setTag(null);
        this.btnOrden3.setTag(null);
        // Slot 0 is the root RelativeLayout, which the parent class does not take as a field, so
        // it is held here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioDificultad0.setTag(null);
        this.radioDificultad1.setTag(null);
        this.radioDificultad2.setTag(null);
        this.radioDificultad3.setTag(null);
        this.radioDificultad4.setTag(null);
        this.radioIdioma0.setTag(null);
        this.radioIdioma1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickCallback11 = new OnClickListener(this, 11);
        // The wrappers are created once and stay final; they reach the controls only in
        // executeBindings, so no click can arrive before the first binding pass.
        clickCallback6 = new OnClickListener(this, 6);
        clickCallback2 = new OnClickListener(this, 2);
        clickCallback12 = new OnClickListener(this, 12);
        clickCallback9 = new OnClickListener(this, 9);
        clickCallback5 = new OnClickListener(this, 5);
        clickCallback1 = new OnClickListener(this, 1);
        clickCallback13 = new OnClickListener(this, 13);
        clickCallback8 = new OnClickListener(this, 8);
        clickCallback4 = new OnClickListener(this, 4);
        clickCallback10 = new OnClickListener(this, 10);
        clickCallback7 = new OnClickListener(this, 7);
        clickCallback3 = new OnClickListener(this, 3);
        // Sets flag 0x10 and schedules the first pass that attaches every listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x10 instead of OR-ing it in, replacing the all-ones starting
     * value. 0x10 is the only bit executeBindings acts on, so this alone is enough to reattach all
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; there are no child bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the numeric variable ids to setters: 1 is difficult, 2 is language, 3 is typeofdata and
     * 4 is viewModel. For example, setVariable(4, vm) calls setViewModel(vm). Any other id returns
     * false and ignores the value, while a value of the wrong type for a known id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setTypeofdata((lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData) variable);
        }
        else if (1 == variableId) {
            setDifficult((lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult) variable);
        }
        else if (2 == variableId) {
            setLanguage((lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language) variable);
        }
        else if (4 == variableId) {
            setViewModel((lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets flag 0x1, notifies listeners of property 3 and requests a rebind.
     * Because executeBindings only reacts to 0x10, that pass changes no views, and click handlers
     * read mTypeofdata at click time.
     */
    @Override
    public void setTypeofdata(@Nullable lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData Typeofdata) {
        this.mTypeofdata = Typeofdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same pattern as setTypeofdata, using flag 0x2 and property id 1.
     */
    @Override
    public void setDifficult(@Nullable lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult Difficult) {
        this.mDifficult = Difficult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Same pattern, using flag 0x4 and property id 2.
     */
    @Override
    public void setLanguage(@Nullable lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same pattern, using flag 0x8 and property id 4. Clicks read mViewModel when they happen, so
     * swapping or nulling it takes effect on the next click without reattaching listeners.
     */
    @Override
    public void setViewModel(@Nullable lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields were registered (count 0 in the constructor), so no change can need a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A setter running
        // during this pass therefore sets its bit on the fresh value and schedules another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener bit matters. After invalidateAll the flags are 0x10 and all thirteen
        // listeners are attached; after setViewModel alone they are 0x8 and nothing is touched.
        if ((dirtyFlags & 0x10L) != 0) {

            // Numbers by control: 1 is the filter button, 2 to 4 are the ordering buttons, 5 and 6
            // open the difficulty and language filters, 7 to 11 are the difficulty radios and 12
            // to 13 are the language radios.
            this.btnDifficulty.setOnClickListener(clickCallback5);
            this.btnFiltros.setOnClickListener(clickCallback1);
            this.btnLanguage.setOnClickListener(clickCallback6);
            this.btnOrden1.setOnClickListener(clickCallback2);
            this.btnOrden2.setOnClickListener(clickCallback3);
            this.btnOrden3.setOnClickListener(clickCallback4);
            this.radioDificultad0.setOnClickListener(clickCallback7);
            this.radioDificultad1.setOnClickListener(clickCallback8);
            this.radioDificultad2.setOnClickListener(clickCallback9);
            this.radioDificultad3.setOnClickListener(clickCallback10);
            this.radioDificultad4.setOnClickListener(clickCallback11);
            this.radioIdioma0.setOnClickListener(clickCallback12);
            this.radioIdioma1.setOnClickListener(clickCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number a wrapper was built with, and any number without a case does
        // nothing. Each case copies mViewModel into a local before the null check, so a concurrent
        // setViewModel cannot null it between check and call. With no view model bound, the click
        // is ignored.
        switch(sourceId) {
            // radioDificultad4 passes Difficult.MAESTRIA to setFilter.
            case 11: {
                // localize variables for thread safety
                // difficult
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult difficult = mDifficult;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult.MAESTRIA);
                }
                break;
            }
            // btnLanguage calls onClickFilterLanguage, passing no argument.
            case 6: {
                // localize variables for thread safety
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickFilterLanguage();
                }
                break;
            }
            // btnOrden1 passes TypeOfData.POPULAR to setFilter. The same method name receives
            // Difficult and Language constants in other cases.
            case 2: {
                // localize variables for thread safety
                // typeofdata
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData typeofdata = mTypeofdata;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData.POPULAR);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // language
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language language = mLanguage;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language.TODOS);
                }
                break;
            }
            // radioDificultad2 passes Difficult.NORMAL to setFilter.
            case 9: {
                // localize variables for thread safety
                // difficult
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult difficult = mDifficult;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult.NORMAL);
                }
                break;
            }
            // btnDifficulty calls onClickFilterDifficult.
            case 5: {
                // localize variables for thread safety
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickFilterDifficult();
                }
                break;
            }
            // btnFiltros calls onClickFilterButton.
            case 1: {
                // localize variables for thread safety
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickFilterButton();
                }
                break;
            }
            // radioIdioma1 passes Language.PROPIO to setFilter.
            case 13: {
                // localize variables for thread safety
                // language
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language language = mLanguage;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Language.PROPIO);
                }
                break;
            }
            // radioDificultad1 passes Difficult.NOVATO to setFilter.
            case 8: {
                // localize variables for thread safety
                // difficult
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult difficult = mDifficult;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult.NOVATO);
                }
                break;
            }
            // btnOrden3 passes TypeOfData.FRIENDS to setFilter.
            case 4: {
                // localize variables for thread safety
                // typeofdata
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData typeofdata = mTypeofdata;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData.FRIENDS);
                }
                break;
            }
            // radioDificultad3 passes Difficult.AVANZADO to setFilter.
            case 10: {
                // localize variables for thread safety
                // difficult
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult difficult = mDifficult;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult.AVANZADO);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // difficult
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult difficult = mDifficult;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.Difficult.TODOS);
                }
                break;
            }
            // btnOrden2 passes TypeOfData.DATE to setFilter.
            case 3: {
                // localize variables for thread safety
                // typeofdata
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData typeofdata = mTypeofdata;
                // viewModel
                lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilter(lorsanix.hiitmusic.presentation.rutinas.newcompartidas.TypeOfData.DATE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeofdata
        flag 1 (0x2L): difficult
        flag 2 (0x4L): language
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
