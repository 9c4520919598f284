/*
 * Restyles the titles of the material tab strip. For each tab, it searches the tab's view tree
 * depth first for the first TextView and sets that view's text appearance, using the selected
 * style only where the tab index equals the position given. The strip keeps no state of its own.
 * Tabs added later keep their default look until setTabTextAppearance runs again.
 */
package com.ctrip.ibu.framework.baseview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * The kit's tab strip: material's TabLayout plus restyling of the tab titles by position.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives the title of the tab at selectedPosition the selected appearance and every other tab
     * title the normal one.
     */
    public void setTabTextAppearance(int selectedPosition, @StyleRes int selectedAppearance, @StyleRes int normalAppearance) {
        // A selectedPosition outside 0 to getTabCount() - 1, such as -1, gives every title the
        // normal appearance.
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }
            TextView title = findTextView(tab.view);
            if (title != null) {
                title.setTextAppearance(i == selectedPosition ? selectedAppearance : normalAppearance);
            }
        }
    }

    @Nullable
    private static TextView findTextView(@Nullable View view) {
        // The search goes depth first through children in index order, and the first TextView
        // found wins. A null view, or a tree with no TextView, gives null, and that tab is left as
        // it is.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
