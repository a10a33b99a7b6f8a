/*
 * A spinner that reports a selection even when the chosen position is already selected. It does
 * this by calling the item-selected listener itself after the normal setSelection, since the base
 * spinner does not report a repeated selection.
 */
package lorsanix.hiitmusic.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setSelection(int position, boolean animate) {
        // Sameness must be checked before super changes the selection; checked afterwards, it
        // would always be true.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected) {
            // With no listener set, getOnItemSelectedListener returns null, and the resulting
            // NullPointerException is swallowed.
            try {
                getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());

            }catch (NullPointerException ignored){
            }
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        // Unlike the two-argument overload, this one also skips the callback while no selected
        // view exists yet, for example before the spinner has been laid out.
        if (getSelectedView() != null && sameSelected) {
            try {
                getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            } catch (NullPointerException e) {
                Log.d("error","seleccionar item spinner playlist.");
            }
        }
    }
}
