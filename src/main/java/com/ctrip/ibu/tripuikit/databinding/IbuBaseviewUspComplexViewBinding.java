/*
 * Binds the USP complex view layout by inflating it directly into a required parent and then
 * treating that parent as the root, where three children are looked up by id. No separate root
 * view is created, so getRoot returns the parent that was passed in, and it returns the field
 * without a PatchProxy check. bind throws on the first of the three views it cannot find, checking
 * the list layout first, then the bottom icon, then the title.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewUspComplexViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout uspListLayout;

    @NonNull
    public final CommonIconFontView uspWholeBottomTv;

    @NonNull
    public final TextView uspWholeTitle;

    private IbuBaseviewUspComplexViewBinding(@NonNull View rootView,
                                             @NonNull LinearLayout uspListLayout, @NonNull CommonIconFontView uspWholeBottomTv,
                                             @NonNull TextView uspWholeTitle) {
        this.rootView = rootView;
        this.uspListLayout = uspListLayout;
        this.uspWholeBottomTv = uspWholeBottomTv;
        this.uspWholeTitle = uspWholeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewUspComplexViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true,
                17896, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (result.isSupported) {
            return (IbuBaseviewUspComplexViewBinding) result.result;
        }
        // A null parent is rejected before inflating, with the bare message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so its return value is
        // not needed and bind works on parent itself.
        inflater.inflate(R.layout.ibu_baseview_usp_complex_view, parent);
        return bind(parent);
    }

    @NonNull
    public static IbuBaseviewUspComplexViewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17897,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewUspComplexViewBinding) result.result;
        }
        // id is reassigned before each lookup, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.ViewIds.usp_list_layout;
            LinearLayout uspListLayout = ViewBindings.findChildViewById(rootView, id);
            if (uspListLayout == null) {
                break missingId;
            }

            id = R.ViewIds.usp_whole_bottom_tv;
            CommonIconFontView uspWholeBottomTv = ViewBindings.findChildViewById(rootView, id);
            if (uspWholeBottomTv == null) {
                break missingId;
            }

            id = R.ViewIds.usp_whole_title;
            TextView uspWholeTitle = ViewBindings.findChildViewById(rootView, id);
            if (uspWholeTitle == null) {
                break missingId;
            }

            // rootView is stored as a plain View with no cast, so any container type can act as
            // the root.
            return new IbuBaseviewUspComplexViewBinding(rootView, uspListLayout, uspWholeBottomTv,
                    uspWholeTitle);
        }
        // For example, if the list layout and bottom icon are found but the title is not, id is
        // usp_whole_title and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
