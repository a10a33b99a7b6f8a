/*
 * Lets a RecyclerView's vertical scrolling be switched off and on at run time; the list keeps its
 * layout.
 */
package lorsanix.hiitmusic.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** LinearLayoutManager whose vertical scrolling can be switched off. */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the usual orientation check must allow it.
        return isScrollEnabled && super.canScrollVertically();
    }
}
