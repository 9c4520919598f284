/*
 * Builds one spoken description for a view tree. generateContentDescription walks the tree
 * depth-first, parent before children, in child order. From each visible, enabled view it takes
 * the content description or, for a TextView without one, its text. It then joins the distinct
 * entries with a comma and a space in first-seen order. A null root, or a tree yielding nothing,
 * gives an empty string.
 */
package ctrip.android.map.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CTMapContentDescriptionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static void collectDescriptions(View view, List<String> descriptions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, descriptions}, null, changeQuickRedirect, true, 44782, new Class[]{View.class, List.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        // Stopping here skips the whole subtree, so children of an invisible, gone or disabled
        // parent are never read, even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE || !view.isEnabled()) {
            return;
        }

        String description = getViewDescription(view);
        if (!TextUtils.isEmpty(description)) {
            descriptions.add(description);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Recursion depth grows with the depth of the view tree.
                collectDescriptions(group.getChildAt(index), descriptions);
            }
        }
    }

    public static String generateContentDescription(View root) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 44781, new Class[]{View.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (root == null) {
            return "";
        }
        List<String> descriptions = new ArrayList<>();
        collectDescriptions(root, descriptions);
        return joinDescriptions(descriptions);
    }

    private static String getViewDescription(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 44783, new Class[]{View.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        CharSequence description = view.getContentDescription();
        if (!TextUtils.isEmpty(description)) {
            // A description made only of spaces is not empty here but trims to an empty string, so
            // the view adds nothing and its TextView text is not tried.
            return description.toString().trim();
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text)) {
                return text.toString().trim();
            }
        }
        return "";
    }

    private static String joinDescriptions(List<String> descriptions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{descriptions}, null, changeQuickRedirect, true, 44784, new Class[]{List.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (descriptions.isEmpty()) {
            return "";
        }
        Set<String> uniqueDescriptions = new LinkedHashSet<>(descriptions);
        // Example: "Hotel", "Open", "Hotel" collected in that order join to "Hotel, Open".
        return TextUtils.join(", ", new ArrayList<>(uniqueDescriptions));
    }
}
