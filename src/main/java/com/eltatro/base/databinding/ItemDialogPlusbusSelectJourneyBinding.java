/*
 * Gives typed access to the item_dialog_plusbus_select_journey layout, a LinearLayout root with
 * two TPI18nTextView children found by the ids tv_left and tv_right. Unlike the sibling bindings,
 * the root is also exposed as layoutContainer, so two fields point at one object. inflate builds
 * the tree and passes its root to bind, which casts it, checks both children and builds the
 * object. Each method returns the PatchProxy.proxy result instead when isSupported is set.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemDialogPlusbusSelectJourneyBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvLeft;
    @NonNull
    public final TPI18nTextView tvRight;

    /**
     * Private, so instances come only from bind, which has already checked tvLeft and tvRight for
     * null.
     */
    private ItemDialogPlusbusSelectJourneyBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TPI18nTextView tvLeft, @NonNull TPI18nTextView tvRight) {
        this.rootView = linearLayout;
        this.layoutContainer = linearLayout2;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static ItemDialogPlusbusSelectJourneyBinding bind(@NonNull View view) {
        AppMethodBeat.i(2957);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21988, new Class[]{View.class});
        if (proxy.isSupported) {
            ItemDialogPlusbusSelectJourneyBinding itemDialogPlusbusSelectJourneyBinding = (ItemDialogPlusbusSelectJourneyBinding) proxy.result;
            AppMethodBeat.o(2957);
            return itemDialogPlusbusSelectJourneyBinding;
        }
        // The root is cast before any child lookup, so a root that is not a LinearLayout throws
        // ClassCastException before a missing child can be reported.
        LinearLayout linearLayout = (LinearLayout) view;
        // i follows the lookup. If tv_left is found and tv_right is not, i is R.id.tv_right when
        // the chain falls through, and the message names tv_right.
        int i = R.id.tv_left;
        TPI18nTextView tvLeft = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_left);
        if (tvLeft != null) {
            i = R.id.tv_right;
            TPI18nTextView tvRight = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_right);
            if (tvRight != null) {
                ItemDialogPlusbusSelectJourneyBinding itemDialogPlusbusSelectJourneyBinding2 = new ItemDialogPlusbusSelectJourneyBinding(linearLayout, linearLayout, tvLeft, tvRight);
                AppMethodBeat.o(2957);
                return itemDialogPlusbusSelectJourneyBinding2;
            }
        }
        // getResourceName expands i to its full resource name. The exception is created before
        // AppMethodBeat.o and thrown after it, so that call runs on this path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(2957);
        throw nullPointerException;
    }

    @NonNull
    public static ItemDialogPlusbusSelectJourneyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2955);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 21986, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ItemDialogPlusbusSelectJourneyBinding itemDialogPlusbusSelectJourneyBinding = (ItemDialogPlusbusSelectJourneyBinding) proxy.result;
            AppMethodBeat.o(2955);
            return itemDialogPlusbusSelectJourneyBinding;
        }
        // A null parent and false return an unattached tree whose root gets no layout parameters
        // from a parent.
        ItemDialogPlusbusSelectJourneyBinding itemDialogPlusbusSelectJourneyBinding2 = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2955);
        return itemDialogPlusbusSelectJourneyBinding2;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21989, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemDialogPlusbusSelectJourneyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2956);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 21987, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ItemDialogPlusbusSelectJourneyBinding itemDialogPlusbusSelectJourneyBinding = (ItemDialogPlusbusSelectJourneyBinding) proxy.result;
            AppMethodBeat.o(2956);
            return itemDialogPlusbusSelectJourneyBinding;
        }
        // attachToRoot is false even when z is true, because inflate would otherwise return
        // viewGroup, and bind must receive the layout's root to cast it.
        View inflate = layoutInflater.inflate(R.layout.item_dialog_plusbus_select_journey, viewGroup, false);
        if (z) {
            // viewGroup must be non-null whenever z is true.
            viewGroup.addView(inflate);
        }
        ItemDialogPlusbusSelectJourneyBinding bind = bind(inflate);
        AppMethodBeat.o(2956);
        return bind;
    }
}
