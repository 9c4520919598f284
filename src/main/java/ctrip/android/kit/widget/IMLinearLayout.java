/*
 * A LinearLayout whose only addition is disableChildren. It walks the direct children in index
 * order and disables each one whose tag is a String found in the given list.
 */
package ctrip.android.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imkit.utils.Utils;

import java.util.List;

public class IMLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IMLinearLayout(Context context) {
        super(context);
    }

    public IMLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void disableChildren(List<String> childrenTags){
        if (PatchProxy.proxy(new Object[]{childrenTags}, this, changeQuickRedirect, false, 43332, new Class[]{List.class}).isSupported) {
            return;
        }
        // Nothing changes when Utils.emptyList treats the list as empty, or when the layout has no
        // children.
        if(Utils.emptyList(childrenTags)){
            return;
        }
        if(getChildCount() <= 0){
            return;
        }

        for(int i = 0 ; i < getChildCount(); ++i){
            View child = getChildAt(i);
            if(child == null){
                return;
            }
            Object tag = child.getTag();
            // Only direct children are checked. Nested views and children with non-String tags
            // keep their state, and no child is ever re-enabled here. For tags ["a","b"] and
            // children tagged "a", "c" and 7, only the first child is disabled.
            if(tag instanceof String && childrenTags.contains(tag)){
                child.setEnabled(false);
            }
        }
    }

}
