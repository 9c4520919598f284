/*
 * Binds the activity_region layout to typed fields for a root LinearLayout and nine child views.
 * The children include a TPI18nEditTextView input, an ImageView, a MultipleStatusView, a
 * SmartRefreshLayout, a RecyclerView, and IndexBar and SideBar widgets. Both inflate overloads end
 * in bind, which looks up every child by id in a fixed order. bind either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find. Each
 * method first offers PatchProxy the chance to supply its result. The static methods pair
 * AppMethodBeat.i and AppMethodBeat.o calls around their work on every exit path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.common.business.garvoria.view.sidebar.IndexBar;
import com.eltatro.common.business.garvoria.view.sidebar.SideBar;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityRegionBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; a method skips its own body only when
     * the returned result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout clearInputText;

    @NonNull
    public final IndexBar indexBar;

    @NonNull
    public final TPI18nEditTextView inputEditText;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView rlRecycleView;

    @NonNull
    public final LinearLayoutCompat searchCountryBox;

    @NonNull
    public final SideBar sideBar;

    /**
     * Private and reached only from bind, after all nine lookups succeeded, so no field here is
     * ever null.
     */
    private ActivityRegionBinding(@NonNull LinearLayout rootView,
                                  @NonNull RelativeLayout clearInputText, @NonNull IndexBar indexBar,
                                  @NonNull TPI18nEditTextView inputEditText, @NonNull ImageView ivSearch,
                                  @NonNull MultipleStatusView mMultipleStatusView,
                                  @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                  @NonNull RecyclerView rlRecycleView,
                                  @NonNull LinearLayoutCompat searchCountryBox, @NonNull SideBar sideBar) {
        this.rootView = rootView;
        this.clearInputText = clearInputText;
        this.indexBar = indexBar;
        this.inputEditText = inputEditText;
        this.ivSearch = ivSearch;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.rlRecycleView = rlRecycleView;
        this.searchCountryBox = searchCountryBox;
        this.sideBar = sideBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Robust hot-patch hook: a loaded patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30000, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Unpatched path: returns the same object as getRootLayout, widened to View.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // Every exit of this method calls AppMethodBeat.o with this same number, including the
        // patched early return.
        AppMethodBeat.i(10229);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 29997, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityRegionBinding patched = (ActivityRegionBinding) result.result;
            AppMethodBeat.o(10229);
            return patched;
        }
        // Uses no parent and no attachment, so the caller receives a detached root.
        ActivityRegionBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10229);
        return binding;
    }

    @NonNull
    public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10230);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 29998, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityRegionBinding patched = (ActivityRegionBinding) result.result;
            AppMethodBeat.o(10230);
            return patched;
        }
        // The inflater is never asked to attach, so it returns the layout root itself; attachment,
        // if requested, is done by addView next, and bind always receives the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityRegionBinding binding = bind(root);
        AppMethodBeat.o(10230);
        return binding;
    }

    @NonNull
    public static ActivityRegionBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10231);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 29999, new Class[]{View.class});
        if (result.isSupported) {
            ActivityRegionBinding patched = (ActivityRegionBinding) result.result;
            AppMethodBeat.o(10231);
            return patched;
        }
        // The id is recorded before each lookup so a missing view can be reported by name
        int id;
        // A break at any lookup jumps past the constructor to the code after this block, where id
        // identifies the failed view.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first failure. For example, if both
            // index_bar and side_bar are missing, the break happens at index_bar and only that id
            // is reported.
            id = R.ViewIds.clearInputText;
            RelativeLayout clearInputText = ViewBindings.findChildViewById(rootView, R.ViewIds.clearInputText);
            if (clearInputText == null) {
                break missingId;
            }

            id = R.ViewIds.index_bar;
            // findChildViewById returns null when no child of the root has the id; a view of a
            // different class instead fails the cast to IndexBar with ClassCastException.
            IndexBar indexBar = ViewBindings.findChildViewById(rootView, R.ViewIds.index_bar);
            if (indexBar == null) {
                break missingId;
            }

            id = R.ViewIds.inputEditText;
            TPI18nEditTextView inputEditText = ViewBindings.findChildViewById(rootView, R.ViewIds.inputEditText);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.ViewIds.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_search);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.ViewIds.m_multiple_status_view;
            // The declared variable type drives the generic cast, so the layout must use
            // MultipleStatusView, or a subclass of it, for this id.
            MultipleStatusView mMultipleStatusView = ViewBindings.findChildViewById(rootView, R.ViewIds.m_multiple_status_view);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.ViewIds.m_SmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.m_SmartRefreshLayout);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.ViewIds.rl_recycle_view;
            RecyclerView rlRecycleView = ViewBindings.findChildViewById(rootView, R.ViewIds.rl_recycle_view);
            if (rlRecycleView == null) {
                break missingId;
            }

            id = R.ViewIds.searchCountryBox;
            LinearLayoutCompat searchCountryBox = ViewBindings.findChildViewById(rootView, R.ViewIds.searchCountryBox);
            if (searchCountryBox == null) {
                break missingId;
            }

            id = R.ViewIds.side_bar;
            SideBar sideBar = ViewBindings.findChildViewById(rootView, R.ViewIds.side_bar);
            if (sideBar == null) {
                break missingId;
            }

            AppMethodBeat.o(10231);
            // The root is cast to LinearLayout, so bind accepts only views whose top element is a
            // LinearLayout.
            return new ActivityRegionBinding((LinearLayout) rootView, clearInputText, indexBar,
                    inputEditText, ivSearch, mMultipleStatusView, mSmartRefreshLayout, rlRecycleView,
                    searchCountryBox, sideBar);
        }
        // getResourceName turns the stored id into its full resource name for the message; for
        // example, a missing iv_search reports the name of R.ViewIds.iv_search.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException runtimeException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace exit is recorded before the throw, so the failure path closes its entry too.
        AppMethodBeat.o(10231);
        throw runtimeException;
    }
}
