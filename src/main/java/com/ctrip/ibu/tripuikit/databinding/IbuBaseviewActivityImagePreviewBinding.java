/*
 * Binds the image preview layout, whose root is a RelativeLayout, to typed fields for its bottom
 * bar, two buttons, check view, a RecyclerView and a pager. inflate creates the layout from
 * R.layout.ibu_baseview_activity_image_preview and hands its root to bind. bind resolves each
 * required child in a fixed order and then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Each public method first gives the
 * Robust PatchProxy a chance to answer through changeQuickRedirect, and falls back to its own body
 * when the proxy result is not supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.CheckView;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.ViewPagerFixed;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewActivityImagePreviewBinding implements ViewBinding {
    /**
     * Static slot that every PatchProxy.proxy call below passes in; redirection of any method here
     * depends on what it holds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageButton btnDel;

    @NonNull
    public final ImageButton btnEditor;

    @NonNull
    public final CheckView cbCheck;

    /**
     * Filled from the root itself rather than a child lookup, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout content;

    /**
     * Kept as a plain View; bind does no cast on it, so a view of any type with this id is
     * accepted.
     */
    @NonNull
    public final View marginBottom;

    @NonNull
    public final RecyclerView selectedList;

    @NonNull
    public final ViewPagerFixed viewpager;
    /**
     * Returned by getRootView and getRoot; assigned only in the constructor.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private; bind is the only caller, and it calls this only after seven child lookups have all
     * returned non-null views.
     */
    private IbuBaseviewActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull LinearLayout bottomBar,
                                                   @NonNull ImageButton btnDel,
                                                   @NonNull ImageButton btnEditor,
                                                   @NonNull CheckView cbCheck,
                                                   @NonNull RelativeLayout content,
                                                   @NonNull View marginBottom,
                                                   @NonNull RecyclerView selectedList,
                                                   @NonNull ViewPagerFixed viewpager) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnDel = btnDel;
        this.btnEditor = btnEditor;
        this.cbCheck = cbCheck;
        this.content = content;
        this.marginBottom = marginBottom;
        this.selectedList = selectedList;
        this.viewpager = viewpager;
    }

    @NonNull
    public static IbuBaseviewActivityImagePreviewBinding bind(@NonNull View rootView) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17786,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewActivityImagePreviewBinding) result.result;
        }

        // id is updated before each lookup, so it names the view that failed. For example, if
        // bottom_bar and btn_del are found but btn_editor is not, id equals R.id.btn_editor when
        // the chain falls through to the exception.
        int id = R.id.bottom_bar;
        LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
        if (bottomBar != null) {
            id = R.id.btn_del;
            ImageButton btnDel = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_del);
            if (btnDel != null) {
                id = R.id.btn_editor;
                ImageButton btnEditor = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_editor);
                if (btnEditor != null) {
                    id = R.id.cb_check;
                    CheckView cbCheck = (CheckView) ViewBindings.findChildViewById(rootView, R.id.cb_check);
                    if (cbCheck != null) {
                        // The cast runs only after the first four lookups succeed. A root of
                        // another type therefore fails here with ClassCastException, while a
                        // missing cb_check is still reported as a missing view.
                        RelativeLayout content = (RelativeLayout) rootView;

                        id = R.id.margin_bottom;
                        // No cast here, matching the View type of the field.
                        View marginBottom = ViewBindings.findChildViewById(rootView, R.id.margin_bottom);
                        if (marginBottom != null) {
                            id = R.id.selected_list;
                            RecyclerView selectedList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.selected_list);
                            if (selectedList != null) {
                                id = R.id.viewpager;
                                ViewPagerFixed viewpager = (ViewPagerFixed) ViewBindings.findChildViewById(rootView, R.id.viewpager);
                                if (viewpager != null) {
                                    // content and the root are the same object, so it appears
                                    // twice in the argument list.
                                    return new IbuBaseviewActivityImagePreviewBinding(content, bottomBar, btnDel, btnEditor, cbCheck, content, marginBottom, selectedList, viewpager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; the resource name of the id recorded last
        // becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17784,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewActivityImagePreviewBinding) result.result;
        }

        // Same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17787, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }

        // getRootView already returns the RelativeLayout root; this override only widens its type
        // to View.
        return getRootView();
    }

    @NonNull
    public static IbuBaseviewActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17785,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        // The boolean argument is handed to the proxy as a Byte of 1 or 0, alongside boolean.class
        // in the type array.
        if (result.isSupported) {
            return (IbuBaseviewActivityImagePreviewBinding) result.result;
        }

        // The inflater never attaches the view here; parent, if given, only shapes the layout
        // params of the root.
        View root = inflater.inflate(R.layout.ibu_baseview_activity_image_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The new root goes through the same lookups as any other root, so a required id missing
        // from the layout fails here.
        return bind(root);
    }


    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

}
