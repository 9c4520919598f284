/*
 * Binds the location fragment layout, a RelativeLayout root with ten required children: an index
 * label, a sticky-header list, a slide bar, loading and error panels, a failure view, a tip, a
 * retry button, an image and a current-selection header. bind resolves those children one by one
 * and builds the instance only when all ten exist. The inflate methods load the layout resource
 * and then pass its root to bind. bind, getRoot and both inflate methods first offer their
 * arguments to the Robust patch proxy and return its result when it is supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.empty.IBUEmptyViewFailToLoad;
import com.ctrip.ibu.framework.baseview.widget.location.IbuLocationSlideBar;
import com.ctrip.ibu.framework.baseview.widget.location.LocationCurrentSelectionHeader;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class IbuBaseviewFragmentLocationBinding implements ViewBinding {
    /**
     * Shared static hook handed to each PatchProxy.proxy call below, for static and instance
     * methods alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final I18nTextView baseviewActivityCountryIndex;

    @NonNull
    public final StickyListHeadersListView baseviewActivityCountryListview;

    @NonNull
    public final IbuLocationSlideBar baseviewActivityCountrySbBar;

    @NonNull
    public final LinearLayout errorView;

    @NonNull
    public final IBUEmptyViewFailToLoad failedLoading;

    @NonNull
    public final I18nTextView failedTip;

    @NonNull
    public final ImageView ivFire;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final IBUButton retryBtn;

    @NonNull
    public final LocationCurrentSelectionHeader selectionHeader;

    /**
     * Only stores references; the parameters follow the same order in which bind looks the views
     * up.
     */
    private IbuBaseviewFragmentLocationBinding(@NonNull RelativeLayout rootView, @NonNull I18nTextView baseviewActivityCountryIndex, @NonNull StickyListHeadersListView baseviewActivityCountryListview, @NonNull IbuLocationSlideBar baseviewActivityCountrySbBar, @NonNull LinearLayout errorView, @NonNull IBUEmptyViewFailToLoad failedLoading, @NonNull I18nTextView failedTip, @NonNull ImageView ivFire, @NonNull LinearLayout loadingView, @NonNull IBUButton retryBtn, @NonNull LocationCurrentSelectionHeader selectionHeader) {
        this.rootView = rootView;
        this.baseviewActivityCountryIndex = baseviewActivityCountryIndex;
        this.baseviewActivityCountryListview = baseviewActivityCountryListview;
        this.baseviewActivityCountrySbBar = baseviewActivityCountrySbBar;
        this.errorView = errorView;
        this.failedLoading = failedLoading;
        this.failedTip = failedTip;
        this.ivFire = ivFire;
        this.loadingView = loadingView;
        this.retryBtn = retryBtn;
        this.selectionHeader = selectionHeader;
    }

    @NonNull
    public static IbuBaseviewFragmentLocationBinding bind(@NonNull View rootView) {
        // A supported proxy result replaces the whole lookup, and bind returns it without touching
        // rootView.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19018, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewFragmentLocationBinding) patchProxyResult.result;
        }
        // Holds the ID of the current lookup, so after a break it names the first missing view.
        // For example, if error_view and retry_btn were both absent, the message names only
        // error_view, because it is tried first.
        int id;
        missingId:
        {
            // findChildViewById searches below rootView for each ID, and a null result breaks out
            // of missingId at once, skipping the remaining lookups.
            id = R.id.baseview_activity_country_index;
            I18nTextView baseviewActivityCountryIndex = ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountryIndex == null) {
                break missingId;
            }

            id = R.id.baseview_activity_country_listview;
            StickyListHeadersListView baseviewActivityCountryListview = ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountryListview == null) {
                break missingId;
            }

            id = R.id.baseview_activity_country_sb_bar;
            IbuLocationSlideBar baseviewActivityCountrySbBar = ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountrySbBar == null) {
                break missingId;
            }

            id = R.id.error_view;
            LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.failed_loading;
            IBUEmptyViewFailToLoad failedLoading = ViewBindings.findChildViewById(rootView, id);
            if (failedLoading == null) {
                break missingId;
            }

            id = R.id.failed_tip;
            I18nTextView failedTip = ViewBindings.findChildViewById(rootView, id);
            if (failedTip == null) {
                break missingId;
            }

            id = R.id.iv_fire;
            ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
            if (ivFire == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            IBUButton retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.selection_header;
            LocationCurrentSelectionHeader selectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (selectionHeader == null) {
                break missingId;
            }

            // Requires the root itself to be a RelativeLayout; a root of another type fails this
            // cast with ClassCastException even though all ten children matched.
            return new IbuBaseviewFragmentLocationBinding((RelativeLayout) rootView, baseviewActivityCountryIndex,
                    baseviewActivityCountryListview, baseviewActivityCountrySbBar, errorView, failedLoading, failedTip,
                    ivFire, loadingView, retryBtn, selectionHeader);
        }
        // Runs only after a break, since the block otherwise returns; the numeric ID is turned
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IbuBaseviewFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19016, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewFragmentLocationBinding) patchProxyResult.result;
        }
        // Shortcut for inflate with a null parent and no attaching, which yields a root that has
        // no parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is an instance call, so this is passed as the proxy target and the array of
        // parameter types is empty.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19019, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // Returns the same root as getRootView, widened to View as the ViewBinding interface
        // requires.
        return getRootView();
    }

    @NonNull
    public static IbuBaseviewFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte of 1 or 0 alongside the inflater and
        // parent.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19017, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewFragmentLocationBinding) patchProxyResult.result;
        }
        // Passing parent with attachToRoot false lets the parent shape the root's layout params,
        // while the method still gets back the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.ibu_baseview_fragment_location, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand; when attachToParent is true, parent must not be
            // null.
            parent.addView(root);
        }
        // The freshly inflated root goes through the same presence checks as a view passed to bind
        // directly.
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootView() {
        // Typed accessor for the final field that the constructor sets once.
        return rootView;
    }

}
