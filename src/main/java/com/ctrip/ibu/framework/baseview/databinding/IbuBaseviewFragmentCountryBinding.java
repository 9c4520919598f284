/*
 * Binds the views of the ibu_baseview_fragment_country layout into typed final fields under a
 * RelativeLayout root: an empty-state frame, an index text view, a sticky-header list, a slide
 * bar, a search input with its row, and an image view. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an already inflated root to bind; both inflate paths
 * end in bind. bind looks each child up by id and throws an exception naming the first id it
 * cannot find, so a built binding never holds a null view. Each method first offers its call to
 * PatchProxy and returns the proxy's result instead whenever the proxy reports the call as
 * supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.locale.country.widget.IbuSlideBar2;
import com.ctrip.ibu.framework.baseview.widget.textinputview.IBUTextInput;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The constructor is private and the fields are final, so instances come only from bind and always
 * refer to the views found when bind ran.
 */
public final class IbuBaseviewFragmentCountryBinding implements ViewBinding {
    /**
     * This field is static and shared by every method of the class, and each method passes it to
     * PatchProxy.proxy together with its own arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout baseviewActivityCountryEmpty;
    @NonNull
    public final I18nTextView baseviewActivityCountryIndex;
    @NonNull
    public final StickyListHeadersListView baseviewActivityCountryListview;
    @NonNull
    public final IbuSlideBar2 baseviewActivityCountrySbBar;
    @NonNull
    public final IBUTextInput baseviewActivityCountrySearch;
    @NonNull
    public final LinearLayout baseviewActivityCountrySearchLayout;
    @NonNull
    public final ImageView ivFire;

    private IbuBaseviewFragmentCountryBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout baseviewActivityCountryEmpty,
            @NonNull I18nTextView baseviewActivityCountryIndex,
            @NonNull StickyListHeadersListView baseviewActivityCountryListview,
            @NonNull IbuSlideBar2 baseviewActivityCountrySbBar,
            @NonNull IBUTextInput baseviewActivityCountrySearch,
            @NonNull LinearLayout baseviewActivityCountrySearchLayout,
            @NonNull ImageView ivFire) {
        this.rootView = rootView;
        this.baseviewActivityCountryEmpty = baseviewActivityCountryEmpty;
        this.baseviewActivityCountryIndex = baseviewActivityCountryIndex;
        this.baseviewActivityCountryListview = baseviewActivityCountryListview;
        this.baseviewActivityCountrySbBar = baseviewActivityCountrySbBar;
        this.baseviewActivityCountrySearch = baseviewActivityCountrySearch;
        this.baseviewActivityCountrySearchLayout = baseviewActivityCountrySearchLayout;
        this.ivFire = ivFire;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the only instance-level proxy call, so it passes this and false with an empty
        // argument array; on support the proxy's result is cast to RelativeLayout and returned in
        // place of the field.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6009, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewFragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6006,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewFragmentCountryBinding) result.result;
        }
        // Delegates with a null parent and attach set to false, so the root receives no layout
        // params from a parent and is not added to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewFragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is packed into the argument array as a Byte of 1 or 0, while the type array
        // still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6007,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewFragmentCountryBinding) result.result;
        }
        // Attach is always false at this point: the parent only supplies layout params, and the
        // returned view is the layout's own root, which bind casts to RelativeLayout. Inflating
        // with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.ibu_baseview_fragment_country, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, otherwise
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewFragmentCountryBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6008,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewFragmentCountryBinding) result.result;
        }
        int id;
        // Each lookup stores its id in id before it searches, so any break leaves behind the id of
        // the first missing view for the message below. Lookups run in field order, so if both the
        // list and the slide bar are missing, the list's id is the one reported.
        missingId: {
            id = R.id.baseview_activity_country_empty;
            FrameLayout baseviewActivityCountryEmpty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountryEmpty == null) {
                break missingId;
            }

            id = R.id.baseview_activity_country_index;
            I18nTextView baseviewActivityCountryIndex = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountryIndex == null) {
                break missingId;
            }

            id = R.id.baseview_activity_country_listview;
            StickyListHeadersListView baseviewActivityCountryListview =
                    (StickyListHeadersListView) ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountryListview == null) {
                break missingId;
            }

            id = R.id.baseview_activity_country_sb_bar;
            IbuSlideBar2 baseviewActivityCountrySbBar = (IbuSlideBar2) ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountrySbBar == null) {
                break missingId;
            }

            id = R.id.baseview_activity_country_search;
            IBUTextInput baseviewActivityCountrySearch = (IBUTextInput) ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountrySearch == null) {
                break missingId;
            }

            id = R.id.baseview_activity_country_search_layout;
            LinearLayout baseviewActivityCountrySearchLayout =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityCountrySearchLayout == null) {
                break missingId;
            }

            id = R.id.iv_fire;
            ImageView ivFire = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFire == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups succeed; the cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new IbuBaseviewFragmentCountryBinding((RelativeLayout) rootView,
                    baseviewActivityCountryEmpty, baseviewActivityCountryIndex,
                    baseviewActivityCountryListview, baseviewActivityCountrySbBar,
                    baseviewActivityCountrySearch, baseviewActivityCountrySearchLayout, ivFire);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing image
        // view is reported by the name behind R.id.iv_fire rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
