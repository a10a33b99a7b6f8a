/*
 * Holds typed references to the views of the fragment_playlists_selected_local layout. These are
 * four filter radio buttons in a radio group, two buttons, a check box, a popup image button, the
 * music list, several text views, two toolbars, three plain border views, and a nested binding for
 * the ayuda_playlist child. inflate builds the tree and passes it to bind. bind checks
 * twenty-three ids in a fixed order and builds the binding only when every one is present;
 * otherwise it throws with the first missing id. The root MotionLayout is stored as both rootView
 * and mlMusica.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class FragmentPlaylistsSelectedLocalBinding implements ViewBinding {
    /**
     * Not a view but a binding of its own, built by CustomToastPlaylistBinding.bind over the child
     * found under ayuda_playlist, so the views inside that child are reached through this field's
     * members.
     */
    public final CustomToastPlaylistBinding ayudaPlaylist;
    public final AppCompatRadioButton btnAlbumes;
    public final AppCompatRadioButton btnArtists;
    public final AppCompatButton btnDarPermisos;
    public final AppCompatRadioButton btnFolders;
    public final AppCompatButton btnModo;
    public final AppCompatRadioButton btnTodo;
    public final AppCompatCheckBox checkShuffle;
    public final FrameLayout frameLayout6;
    public final ImageButton ibPopup;
    public final LinearLayout layoutPermissions;
    public final RecyclerView mRecyclerMusica;
    /**
     * Same MotionLayout instance as rootView, since bind passes the root for both parameters; code
     * can use either.
     */
    public final MotionLayout mlMusica;
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final MotionLayout rootView;
    public final RadioGroup radioGroupFiltrosMusica;
    public final HorizontalScrollView svFiltros;
    public final Toolbar toolbarMainPlaylist;
    public final Toolbar toolbarMusica;
    public final TextView_Roboto_Light tvPermiso;
    public final TextView_Roboto_Regular tvPlaylistName;
    public final TextView_Roboto_Light txtMusicListEmpty;
    public final TextView txtNullM;
    /**
     * The three border views are typed only as View, and bind accepts any view class under these
     * ids, so using anything beyond View methods needs a cast by the caller.
     */
    public final View vBordeA;
    public final View vBordeB;
    public final View vBordeC;

    /**
     * Assigns each argument to its field in parameter order. Many neighbouring parameters share a
     * type (four radio buttons, two buttons, two toolbars, three Views), so a swapped argument in
     * bind would still compile but bind the wrong view.
     */
    private FragmentPlaylistsSelectedLocalBinding(MotionLayout motionLayout, CustomToastPlaylistBinding customToastPlaylistBinding, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, AppCompatButton appCompatButton, AppCompatRadioButton appCompatRadioButton3, AppCompatButton appCompatButton2, AppCompatRadioButton appCompatRadioButton4, AppCompatCheckBox appCompatCheckBox, FrameLayout frameLayout, ImageButton imageButton, LinearLayout linearLayout, RecyclerView recyclerView, MotionLayout motionLayout2, RadioGroup radioGroup, HorizontalScrollView horizontalScrollView, Toolbar toolbar, Toolbar toolbar2, TextView_Roboto_Light textView_Roboto_Light, TextView_Roboto_Regular textView_Roboto_Regular, TextView_Roboto_Light textView_Roboto_Light2, TextView textView, View view, View view2, View view3) {
        this.rootView = motionLayout;
        this.ayudaPlaylist = customToastPlaylistBinding;
        this.btnAlbumes = appCompatRadioButton;
        this.btnArtists = appCompatRadioButton2;
        this.btnDarPermisos = appCompatButton;
        this.btnFolders = appCompatRadioButton3;
        this.btnModo = appCompatButton2;
        this.btnTodo = appCompatRadioButton4;
        this.checkShuffle = appCompatCheckBox;
        this.frameLayout6 = frameLayout;
        this.ibPopup = imageButton;
        this.layoutPermissions = linearLayout;
        this.mRecyclerMusica = recyclerView;
        this.mlMusica = motionLayout2;
        this.radioGroupFiltrosMusica = radioGroup;
        this.svFiltros = horizontalScrollView;
        this.toolbarMainPlaylist = toolbar;
        this.toolbarMusica = toolbar2;
        this.tvPermiso = textView_Roboto_Light;
        this.tvPlaylistName = textView_Roboto_Regular;
        this.txtMusicListEmpty = textView_Roboto_Light2;
        this.txtNullM = textView;
        this.vBordeA = view;
        this.vBordeB = view2;
        this.vBordeC = view3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MotionLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPlaylistsSelectedLocalBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached
        // until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentPlaylistsSelectedLocalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, which makes the inflater return the new root rather than
        // the parent; the parent, if given, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_playlists_selected_local, viewGroup, false);
        // Attachment happens by hand after inflation, so z true with a null viewGroup throws at
        // addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Freshly inflated and existing views go through the same bind, so a layout missing an id
        // fails with the same exception either way.
        return bind(inflate);
    }

    public static FragmentPlaylistsSelectedLocalBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the final throw can report which one
        // failed.
        int i = R.id.ayuda_playlist;
        // ViewBindings.findChildViewById searches view's children and never view itself, and it
        // returns null when view is not a ViewGroup; in that case this first id is the one
        // reported.
        View findViewById = ViewBindings.findChildViewById(view, R.id.ayuda_playlist);
        if (findViewById != null) {
            // The nested binding is created as soon as its container is found, before any other id
            // is checked. Anything CustomToastPlaylistBinding.bind throws therefore propagates
            // from here ahead of the remaining lookups.
            CustomToastPlaylistBinding bind = CustomToastPlaylistBinding.bind(findViewById);
            i = R.id.btn_albumes;
            // Each result is cast to the field's class, so a view of an unrelated class under this
            // id throws ClassCastException instead of the missing-view error.
            AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.btn_albumes);
            if (appCompatRadioButton != null) {
                i = R.id.btn_artists;
                AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.btn_artists);
                if (appCompatRadioButton2 != null) {
                    i = R.id.btn_dar_permisos;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dar_permisos);
                    if (appCompatButton != null) {
                        i = R.id.btn_folders;
                        AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.btn_folders);
                        if (appCompatRadioButton3 != null) {
                            i = R.id.btn_modo;
                            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_modo);
                            if (appCompatButton2 != null) {
                                i = R.id.btn_todo;
                                AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.btn_todo);
                                if (appCompatRadioButton4 != null) {
                                    i = R.id.check_shuffle;
                                    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.check_shuffle);
                                    if (appCompatCheckBox != null) {
                                        i = R.id.frameLayout6;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayout6);
                                        if (frameLayout != null) {
                                            i = R.id.ib_popup;
                                            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_popup);
                                            if (imageButton != null) {
                                                i = R.id.layout_permissions;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_permissions);
                                                if (linearLayout != null) {
                                                    i = R.id.mRecyclerMusica;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mRecyclerMusica);
                                                    if (recyclerView != null) {
                                                        // The root is cast only after the first twelve
                                                        // lookups succeed; if view is not a MotionLayout,
                                                        // ClassCastException comes from this line.
                                                        MotionLayout motionLayout = (MotionLayout) view;
                                                        i = R.id.radioGroup_filtros_musica;
                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup_filtros_musica);
                                                        if (radioGroup != null) {
                                                            i = R.id.sv_filtros;
                                                            // Because of the nesting, each lookup runs only when
                                                            // every earlier one succeeded; a null at any step
                                                            // falls through all the enclosing ifs straight to
                                                            // the throw.
                                                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.sv_filtros);
                                                            if (horizontalScrollView != null) {
                                                                i = R.id.toolbar_main_playlist;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar_main_playlist);
                                                                if (toolbar != null) {
                                                                    i = R.id.toolbarMusica;
                                                                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbarMusica);
                                                                    if (toolbar2 != null) {
                                                                        i = R.id.tv_permiso;
                                                                        TextView_Roboto_Light textView_Roboto_Light = (TextView_Roboto_Light) ViewBindings.findChildViewById(view, R.id.tv_permiso);
                                                                        // tv_permiso and txt_music_list_empty must be
                                                                        // TextView_Roboto_Light instances, while
                                                                        // tv_playlist_name below must be a
                                                                        // TextView_Roboto_Regular; each view in the layout
                                                                        // has to match the class its field declares.
                                                                        if (textView_Roboto_Light != null) {
                                                                            i = R.id.tv_playlist_name;
                                                                            TextView_Roboto_Regular textView_Roboto_Regular = (TextView_Roboto_Regular) ViewBindings.findChildViewById(view, R.id.tv_playlist_name);
                                                                            if (textView_Roboto_Regular != null) {
                                                                                i = R.id.txt_music_list_empty;
                                                                                TextView_Roboto_Light textView_Roboto_Light2 = (TextView_Roboto_Light) ViewBindings.findChildViewById(view, R.id.txt_music_list_empty);
                                                                                if (textView_Roboto_Light2 != null) {
                                                                                    i = R.id.txt_null_m;
                                                                                    // txt_null_m is cast only to TextView, so any
                                                                                    // TextView subclass under this id passes.
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_null_m);
                                                                                    if (textView != null) {
                                                                                        i = R.id.v_bordeA;
                                                                                        // The border ids need only a View, so no cast is
                                                                                        // applied and only their presence is checked.
                                                                                        View findViewById2 = ViewBindings.findChildViewById(view, R.id.v_bordeA);
                                                                                        if (findViewById2 != null) {
                                                                                            i = R.id.v_bordeB;
                                                                                            View findViewById3 = ViewBindings.findChildViewById(view, R.id.v_bordeB);
                                                                                            if (findViewById3 != null) {
                                                                                                i = R.id.v_bordeC;
                                                                                                View findViewById4 = ViewBindings.findChildViewById(view, R.id.v_bordeC);
                                                                                                if (findViewById4 != null) {
                                                                                                    return new FragmentPlaylistsSelectedLocalBinding(motionLayout, bind, appCompatRadioButton, appCompatRadioButton2, appCompatButton, appCompatRadioButton3, appCompatButton2, appCompatRadioButton4, appCompatCheckBox, frameLayout, imageButton, linearLayout, recyclerView, motionLayout, radioGroup, horizontalScrollView, toolbar, toolbar2, textView_Roboto_Light, textView_Roboto_Regular, textView_Roboto_Light2, textView, findViewById2, findViewById3, findViewById4);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every id up to tv_permiso exists but tv_playlist_name does not, i was last
        // set to R.id.tv_playlist_name and its lookup returns null. The exception names that id
        // through getResourceName. The four ids after it are never looked up, so any further gaps
        // go unreported until this one is present.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
