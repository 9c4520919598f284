/*
 * Binds the calendar screen layout to typed view references. inflate builds the tree from
 * R.layout.ibu_baseview_activity_calendar and hands its root to bind, which finds nine child views
 * by id and stores them with the root in final fields; callers may also call bind on a tree they
 * inflated themselves. Every public method first asks PatchProxy whether a redirect held in
 * changeQuickRedirect supplies its result, and returns that result instead of running its own body
 * when isSupported is true. A missing child makes bind throw, so an instance exists only when
 * every bound view was found.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.ctrip.ibu.framework.baseview.widget.TabLayout;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewActivityCalendarBinding implements ViewBinding {
    /**
     * Static hook shared by all instances and by the static factory methods; it is passed to every
     * PatchProxy.proxy call in this class, and each method runs its own body whenever the proxy
     * reports no supported result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout, returned by getRoot; bind sets this and llRoot to the same
     * object.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final ViewStub calendarStub;

    @NonNull
    public final ViewStub calendarStubBottom;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final LinearLayout flexibleContainer;

    /**
     * Not looked up by id: bind casts the root itself to RoundLinearLayout, so this field and
     * getRoot return the same view.
     */
    @NonNull
    public final RoundLinearLayout llRoot;

    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final IBUToolbar toolbar;

    @NonNull
    public final IconFontView vSubmit;

    @NonNull
    public final ViewSwitcher viewSwitcher;

    private IbuBaseviewActivityCalendarBinding(@NonNull RoundLinearLayout rootView, @NonNull ViewStub calendarStub,
                                               @NonNull ViewStub calendarStubBottom, @NonNull TextView centerTitle, @NonNull LinearLayout flexibleContainer,
                                               @NonNull RoundLinearLayout llRoot, @NonNull FrameLayout loading, @NonNull TabLayout tabLayout,
                                               @NonNull IBUToolbar toolbar, @NonNull IconFontView vSubmit,
                                               @NonNull ViewSwitcher viewSwitcher) {
        this.rootView = rootView;
        this.calendarStub = calendarStub;
        this.calendarStubBottom = calendarStubBottom;
        this.centerTitle = centerTitle;
        this.flexibleContainer = flexibleContainer;
        this.llRoot = llRoot;
        this.loading = loading;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.vSubmit = vSubmit;
        this.viewSwitcher = viewSwitcher;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        // Instance call, so this is passed as the target and the static flag is false; the static
        // methods below pass null and true instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17759, new Class[0]);
        if (proxyResult.isSupported) {
            return (RoundLinearLayout) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static IbuBaseviewActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17756, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarBinding) proxyResult.result;
        }

        // Same as inflate(inflater, null, false): the tree is created with no parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument list next to its declared boolean.class type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17757, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarBinding) proxyResult.result;
        }

        // Inflates with attaching off even when the caller wants it, so the returned View is the
        // layout's own root rather than parent, which is what bind needs; a non-null parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.ibu_baseview_activity_calendar, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; passing true with a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewActivityCalendarBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17758, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarBinding) proxyResult.result;
        }

        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Leaving the labeled block by break skips the return and falls through to the throw
        // below, with id still naming the view that failed.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss, so if both calendar_stub
            // and toolbar were absent only calendar_stub would be reported.
            id = ViewIds.calendar_stub;
            ViewStub calendarStub = ViewBindings.findChildViewById(rootView, id);
            if (calendarStub == null) {
                break missingId;
            }

            id = ViewIds.calendar_stub_bottom;
            ViewStub calendarStubBottom = ViewBindings.findChildViewById(rootView, id);
            if (calendarStubBottom == null) {
                break missingId;
            }

            id = ViewIds.center_title;
            TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
            if (centerTitle == null) {
                break missingId;
            }

            id = ViewIds.flexibleContainer;
            LinearLayout flexibleContainer = ViewBindings.findChildViewById(rootView, id);
            if (flexibleContainer == null) {
                break missingId;
            }

            // No lookup and no id change here; a root that is not a RoundLinearLayout fails with a
            // ClassCastException rather than the missing-view message.
            RoundLinearLayout llRoot = (RoundLinearLayout) rootView;

            id = ViewIds.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = ViewIds.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            IBUToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.v_submit;
            IconFontView vSubmit = ViewBindings.findChildViewById(rootView, id);
            if (vSubmit == null) {
                break missingId;
            }

            id = ViewIds.view_switcher;
            ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcher == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new IbuBaseviewActivityCalendarBinding((RoundLinearLayout) rootView, calendarStub,
                    calendarStubBottom, centerTitle, flexibleContainer, llRoot, loading, tabLayout,
                    toolbar, vSubmit, viewSwitcher);
        }
        // Turns the numeric id into its full resource name for the message; a missing toolbar, for
        // example, gives a name ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
