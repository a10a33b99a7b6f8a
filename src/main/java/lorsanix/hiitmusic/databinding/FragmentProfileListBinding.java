/*
 * Holds typed references to the fragment_profile_list layout's two radio buttons, their radio
 * group, a recycler view and a toolbar. inflate builds the tree and passes it to bind. bind checks
 * five ids in order and returns a binding only if all exist; otherwise it throws, naming the first
 * missing id.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;

public final class FragmentProfileListBinding implements ViewBinding {
    public final AppCompatRadioButton btnFollowers;
    public final AppCompatRadioButton btnFollowings;
    public final RadioGroup radioGroupList;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;

    /**
     * Both radio button parameters share a type, so btnFollowers and btnFollowings are correct
     * only while bind passes them in this order.
     */
    private FragmentProfileListBinding(ConstraintLayout constraintLayout, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, RadioGroup radioGroup, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.btnFollowers = appCompatRadioButton;
        this.btnFollowings = appCompatRadioButton2;
        this.radioGroupList = radioGroup;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentProfileListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentProfileListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the parent only provides layout params; a true z with a
        // null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentProfileListBinding bind(View view) {
        // i tracks the id being looked up so the error message can name it.
        int i = R.id.btn_followers;
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.btn_followers);
        if (appCompatRadioButton != null) {
            i = R.id.btn_followings;
            AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.btn_followings);
            if (appCompatRadioButton2 != null) {
                i = R.id.radioGroup_list;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup_list);
                if (radioGroup != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed; another root class throws ClassCastException here.
                            return new FragmentProfileListBinding((ConstraintLayout) view, appCompatRadioButton, appCompatRadioButton2, radioGroup, recyclerView, toolbar);
                        }
                    }
                }
            }
        }
        // Example: if recycler_view is absent, i holds R.id.recycler_view, the toolbar is never
        // looked up, and the message names recycler_view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
