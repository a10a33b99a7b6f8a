/*
 * Binds the rutinas list layout, whose root is a MotionLayout, to typed references for a
 * background image, a toolbar, a ViewPager and a SmartTabLayout. inflate creates the tree and
 * delegates to bind. bind resolves each required child in a fixed order and fails fast on the
 * first one it cannot find. The binding keeps no state beyond those references, so one instance
 * belongs to one inflated tree.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import lorsanix.hiitmusic.R;

/**
 * Instances come only from bind, because the constructor is private. So every public field is
 * non-null once a binding exists.
 */
public final class FragmentListRutinasBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final ImageView ivMainBackground;

    @NonNull
    public final Toolbar toolbarMainRutinas;

    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final SmartTabLayout viewpagertabRutinas;

    private FragmentListRutinasBinding(@NonNull MotionLayout rootView,
                                       @NonNull ImageView ivMainBackground,
                                       @NonNull Toolbar toolbarMainRutinas, @NonNull ViewPager viewpager,
                                       @NonNull SmartTabLayout viewpagertabRutinas) {
        this.rootView = rootView;
        this.ivMainBackground = ivMainBackground;
        this.toolbarMainRutinas = toolbarMainRutinas;
        this.viewpager = viewpager;
        this.viewpagertabRutinas = viewpagertabRutinas;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListRutinasBinding inflate(@NonNull LayoutInflater inflater) {
        // A binding from here has a detached root with no parent layout params; the caller must
        // add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListRutinasBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView lets the inflater build
        // layout params from the parent without attaching twice. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_list_rutinas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListRutinasBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after any break it names the view that was
        // being searched for, not an earlier one.
        missingId:
        {
            id = R.id.iv_main_background;
            ImageView ivMainBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivMainBackground == null) {
                break missingId;
            }

            // The lookups run in this order. If both the toolbar and the ViewPager are missing,
            // the error reports toolbar_main_rutinas, because it is checked first.
            id = R.id.toolbar_main_rutinas;
            Toolbar toolbarMainRutinas = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMainRutinas == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The result is assigned to SmartTabLayout, so a view of another class under this id
            // throws ClassCastException instead of reaching the null check.
            id = R.id.viewpagertabRutinas;
            SmartTabLayout viewpagertabRutinas = ViewBindings.findChildViewById(rootView, id);
            if (viewpagertabRutinas == null) {
                break missingId;
            }

            // The root is cast to MotionLayout only after all four children are found. A wrong
            // root class therefore surfaces only when the children are all present.
            return new FragmentListRutinasBinding((MotionLayout) rootView, ivMainBackground,
                    toolbarMainRutinas, viewpager, viewpagertabRutinas);
        }
        // getResourceName turns the stored id into its package-qualified name for the message. The
        // method throws NullPointerException so that callers see a missing required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
