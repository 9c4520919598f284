/*
 * Wraps the inflated activity_ticketrestrictions layout, a LinearLayout root holding content and
 * top containers, a TabLayout and a ViewPager. The one-argument inflate calls the three-argument
 * inflate, which inflates the layout, may attach it to a parent, and passes the root to bind. bind
 * finds each child by id, reports the first one missing, and otherwise builds the instance. Every
 * public method except getRoot_2 is bracketed by AppMethodBeat.i/o with a matching number and can
 * return a PatchProxy result instead of running its own body.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTicketrestrictionsBinding implements ViewBinding {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call here; nothing in this
     * class sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The same object as rootView; bind assigns the cast root instead of looking up a child.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager ticketViewpager;
    @NonNull
    public final LinearLayout topLayout;



    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private ActivityTicketrestrictionsBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout contentLayout,
                                              @NonNull LinearLayout mainLayout,
                                              @NonNull TabLayout tabLayout,
                                              @NonNull ViewPager ticketViewpager,
                                              @NonNull LinearLayout topLayout

    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.mainLayout = mainLayout;
        this.tabLayout = tabLayout;
        this.ticketViewpager = ticketViewpager;
        this.topLayout = topLayout;

    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80165);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18485, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80165);
            return patched;
        }

        // Delegates to getRoot_2, which returns the stored rootView.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80165);
        return root;
    }

    @NonNull
    public static ActivityTicketrestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80162);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18482, new Class[]{LayoutInflater.class}, ActivityTicketrestrictionsBinding.class);
        if (result.isSupported) {
            ActivityTicketrestrictionsBinding patched = (ActivityTicketrestrictionsBinding) result.result;
            AppMethodBeat.o(80162);
            return patched;
        }

        // A null parent and false leave the root without a parent and without parent-derived
        // layout params.
        ActivityTicketrestrictionsBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80162);
        return binding;
    }

    @NonNull
    public static ActivityTicketrestrictionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80163);
        // attachToParent is boxed as a Byte, 1 or 0, matching Boolean.TYPE at the same position in
        // the class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18483, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityTicketrestrictionsBinding.class);
        if (result.isSupported) {
            ActivityTicketrestrictionsBinding patched = (ActivityTicketrestrictionsBinding) result.result;
            AppMethodBeat.o(80163);
            return patched;
        }
        // attachToRoot stays false so the layout root is returned; a non-null parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.activity_ticketrestrictions, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root may already have been added to parent.
        ActivityTicketrestrictionsBinding binding = bind(root);
        AppMethodBeat.o(80163);
        return binding;
    }

    @NonNull
    public static ActivityTicketrestrictionsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80164);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18484, new Class[]{View.class}, ActivityTicketrestrictionsBinding.class);
        if (result.isSupported) {
            ActivityTicketrestrictionsBinding patched = (ActivityTicketrestrictionsBinding) result.result;
            AppMethodBeat.o(80164);
            return patched;
        }

        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Lookups run in the order contentLayout, tabLayout, ticketViewpager, topLayout, and the
        // first null breaks out with id still set; for example, a layout lacking only
        // ticketViewpager exits with id = R.id.ticketViewpager, and topLayout is never searched.
        missingId:
        {
            id = R.id.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast sits between lookups: a missing contentLayout still gets the missing-view
            // message, but a non-LinearLayout root throws ClassCastException before tabLayout is
            // searched.
            LinearLayout mainLayout = (LinearLayout) rootView;

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.ticketViewpager;
            ViewPager ticketViewpager = rootView.findViewById(id);
            if (ticketViewpager == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }
            ActivityTicketrestrictionsBinding binding = new ActivityTicketrestrictionsBinding((LinearLayout) rootView,
                    contentLayout, mainLayout,
                    tabLayout, ticketViewpager, topLayout
            );
            AppMethodBeat.o(80164);
            return binding;
        }
        // Reached only through a break; getResourceName turns the id into the full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // o runs before the throw so this exit also closes the i/o pair.
        AppMethodBeat.o(80164);
        throw exception;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
