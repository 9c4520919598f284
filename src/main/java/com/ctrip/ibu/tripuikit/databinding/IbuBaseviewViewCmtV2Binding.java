/*
 * Binds the CMT v2 card layout to a holder with one field per view: a CardView root, an icon, a
 * title, its title layout and title container, an inner LinearLayout and a placeholder
 * FrameLayout. inflate creates and optionally attaches the root, then passes it to bind. bind
 * resolves six children by id in a fixed order and throws on the first one missing. The root is
 * exposed twice, through getRoot and through cmtV2Container, and each public method first asks
 * PatchProxy and returns its result when marked supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2Binding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CommonIconFontView cmtIcon;

    /**
     * Refers to the same CardView object as rootView, not a child; bind assigns it from the root
     * rather than looking it up by id.
     */
    @NonNull
    public final CardView cmtV2Container;

    @NonNull
    public final LinearLayout cmtV2InnerContainer;

    @NonNull
    public final AppCompatTextView cmtV2Title;

    /**
     * The layout must declare an ExposureFrameLayout for this id, or the assignment in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final ExposureFrameLayout cmtV2TitleLayout;

    @NonNull
    public final FrameLayout placeContainer;

    @NonNull
    public final ConstraintLayout titleContainer;

    private IbuBaseviewViewCmtV2Binding(@NonNull CardView rootView,
                                        @NonNull CommonIconFontView cmtIcon, @NonNull CardView cmtV2Container,
                                        @NonNull LinearLayout cmtV2InnerContainer, @NonNull AppCompatTextView cmtV2Title,
                                        @NonNull ExposureFrameLayout cmtV2TitleLayout, @NonNull FrameLayout placeContainer,
                                        @NonNull ConstraintLayout titleContainer) {
        this.rootView = rootView;
        this.cmtIcon = cmtIcon;
        this.cmtV2Container = cmtV2Container;
        this.cmtV2InnerContainer = cmtV2InnerContainer;
        this.cmtV2Title = cmtV2Title;
        this.cmtV2TitleLayout = cmtV2TitleLayout;
        this.placeContainer = placeContainer;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17909, new Class[0]);
        if (result.isSupported) {
            return (CardView) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewCmtV2Binding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17906,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewViewCmtV2Binding) result.result;
        }
        // Produces a detached card, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewViewCmtV2Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17907,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewViewCmtV2Binding) result.result;
        }
        // attachToRoot is false, so root is the CardView and the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewViewCmtV2Binding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17908,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewViewCmtV2Binding) result.result;
        }
        // id always holds the id of the last lookup attempted, so after a break it names the
        // missing view.
        int id;
        missingId: {
            id = R.ViewIds.cmtIcon;
            CommonIconFontView cmtIcon = ViewBindings.findChildViewById(rootView, id);
            if (cmtIcon == null) {
                break missingId;
            }

            // The container needs no lookup because it is the root; if the root is not a CardView,
            // the cast throws ClassCastException before any later lookup runs.
            CardView cmtV2Container = (CardView) rootView;

            id = R.ViewIds.cmtV2InnerContainer;
            LinearLayout cmtV2InnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (cmtV2InnerContainer == null) {
                break missingId;
            }

            id = R.ViewIds.cmtV2Title;
            AppCompatTextView cmtV2Title = ViewBindings.findChildViewById(rootView, id);
            if (cmtV2Title == null) {
                break missingId;
            }

            id = R.ViewIds.cmtV2TitleLayout;
            ExposureFrameLayout cmtV2TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (cmtV2TitleLayout == null) {
                break missingId;
            }

            id = R.ViewIds.placeContainer;
            FrameLayout placeContainer = ViewBindings.findChildViewById(rootView, id);
            if (placeContainer == null) {
                break missingId;
            }

            // This is the last lookup, so reaching it means the five earlier views were all found.
            id = R.ViewIds.title_container;
            ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // Both casts of rootView see the same object, so cmtV2Container and getRoot() return
            // the same CardView.
            return new IbuBaseviewViewCmtV2Binding((CardView) rootView, cmtIcon, cmtV2Container,
                    cmtV2InnerContainer, cmtV2Title, cmtV2TitleLayout, placeContainer,
                    titleContainer);
        }
        // For example, if the icon, inner container and title are found but cmtV2TitleLayout is
        // not, id is cmtV2TitleLayout, and placeContainer and title_container are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
