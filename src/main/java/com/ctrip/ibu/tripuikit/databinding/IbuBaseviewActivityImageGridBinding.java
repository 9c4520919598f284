/*
 * Binds the views of the image grid layout to typed fields, so callers can reach them without
 * doing their own lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind checks each required child by id, stops with the name of the first one that is missing, and
 * otherwise calls the private constructor. A caller that already holds an inflated root can call
 * bind directly. Every public method first offers its call to the Robust PatchProxy through the
 * shared changeQuickRedirect slot, and returns the patched result instead when the proxy reports
 * it as supported. getRoot and getRootView hand back the same root, typed as View and as
 * LinearLayout.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.permissions.MediaPermissionTip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewActivityImageGridBinding implements ViewBinding {
    /**
     * Static slot shared by every PatchProxy.proxy call in this class; the proxy reads it to
     * decide whether a call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView btnPreview;

    /**
     * Not a child lookup: bind casts the root view itself to LinearLayout, so this field and
     * rootView hold the same object.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RelativeLayout footerBar;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final RelativeLayout llDir;

    @NonNull
    public final MediaPermissionTip mediaPermission;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final I18nTextView tvDir;
    /**
     * Backing field for getRootView and, through it, getRoot; it is set once in the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, and only after all seven child lookups have
     * succeeded.
     */
    private IbuBaseviewActivityImageGridBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView btnPreview,
                                                @NonNull LinearLayout content,
                                                @NonNull RelativeLayout footerBar,
                                                @NonNull RelativeLayout imageLayout,
                                                @NonNull RelativeLayout llDir,
                                                @NonNull MediaPermissionTip mediaPermission,
                                                @NonNull RecyclerView recycler,
                                                @NonNull I18nTextView tvDir) {
        this.rootView = rootView;
        this.btnPreview = btnPreview;
        this.content = content;
        this.footerBar = footerBar;
        this.imageLayout = imageLayout;
        this.llDir = llDir;
        this.mediaPermission = mediaPermission;
        this.recycler = recycler;
        this.tvDir = tvDir;
    }

    @NonNull
    public static IbuBaseviewActivityImageGridBinding bind(@NonNull View rootView) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17782,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewActivityImageGridBinding) result.result;
        }

        // id always holds the resource id of the view looked up last, so a null result leaves the
        // right id for the error. For example, if footer_bar is absent, id was just set to
        // R.id.footer_bar and the exception reads "Missing required view with ID: " followed by
        // that view's resource name.
        int id = R.id.btn_preview;
        // findChildViewById searches the root's descendants; a null result means the layout has no
        // view with this id.
        TextView btnPreview = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_preview);
        if (btnPreview != null) {
            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.footer_bar;
            RelativeLayout footerBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.footer_bar);
            if (footerBar != null) {
                id = R.id.image_layout;
                RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.image_layout);
                if (imageLayout != null) {
                    id = R.id.ll_dir;
                    RelativeLayout llDir = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_dir);
                    if (llDir != null) {
                        id = R.id.media_permission;
                        MediaPermissionTip mediaPermission = (MediaPermissionTip) ViewBindings.findChildViewById(rootView, R.id.media_permission);
                        if (mediaPermission != null) {
                            id = R.id.recycler;
                            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
                            if (recycler != null) {
                                id = R.id.tv_dir;
                                I18nTextView tvDir = (I18nTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dir);
                                if (tvDir != null) {
                                    // The root is passed twice, once as rootView and once as
                                    // content.
                                    return new IbuBaseviewActivityImageGridBinding(content, btnPreview, content, footerBar, imageLayout, llDir, mediaPermission, recycler, tvDir);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewActivityImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17780,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewActivityImageGridBinding) result.result;
        }

        // Delegates with no parent and no attaching, so the inflated root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17783, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Returns the same object as getRootView, widened to View as the ViewBinding interface
        // requires.
        return getRootView();
    }

    @NonNull
    public static IbuBaseviewActivityImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17781,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        // attachToParent reaches the proxy boxed as a Byte, 1 for true and 0 for false, matching
        // the boolean.class entry in the type array.
        if (result.isSupported) {
            return (IbuBaseviewActivityImageGridBinding) result.result;
        }

        // The inflater is never allowed to attach the view, so parent only supplies layout params
        // here; attaching is done by hand below.
        View root = inflater.inflate(R.layout.ibu_baseview_activity_image_grid, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs the same checks as on a root supplied by a caller, so a layout missing any
        // required id fails here as well.
        return bind(root);
    }


    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

}
