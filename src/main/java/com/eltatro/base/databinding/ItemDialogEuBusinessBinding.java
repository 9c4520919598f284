/*
 * Gives typed access to the item_dialog_eu_business layout: a RelativeLayout root with a
 * LinearLayout, a plain View and two TPI18nTextView children. The three-argument inflate builds
 * the tree, may attach it to a parent, and hands its root to bind. bind finds each child by id and
 * builds the object, and the one-argument inflate calls the three-argument one with no parent.
 * Each method first asks PatchProxy.proxy and, when isSupported is set, returns that result
 * instead of running its own body.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class ItemDialogEuBusinessBinding implements ViewBinding {
    /**
     * One value for the whole class, passed to every PatchProxy.proxy call along with that call's
     * own number and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final View space;
    @NonNull
    public final TPI18nTextView tvMessage;
    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * Private, so instances come only from bind, after every child has been checked for null.
     */
    private ItemDialogEuBusinessBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.llContent = linearLayout;
        this.space = view;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemDialogEuBusinessBinding bind(@NonNull View view) {
        AppMethodBeat.i(2951);
        // A null receiver and true fit this static method, whereas getRoot passes this and false;
        // when isSupported is set, the cast result is returned and no lookup is done.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21980, new Class[]{View.class});
        if (proxy.isSupported) {
            ItemDialogEuBusinessBinding itemDialogEuBusinessBinding = (ItemDialogEuBusinessBinding) proxy.result;
            AppMethodBeat.o(2951);
            return itemDialogEuBusinessBinding;
        }
        // i is set to each id just before its lookup, so on fall-through it names the first
        // missing child. For example, if ll_content and space are found but tv_message is not, the
        // message names tv_message.
        int i = R.id.ll_content;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_content);
        if (linearLayout != null) {
            i = R.id.space;
            View spaceView = ViewBindings.findChildViewById(view, R.id.space);
            if (spaceView != null) {
                i = R.id.tv_message;
                TPI18nTextView tvMessage = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                if (tvMessage != null) {
                    i = R.id.tv_title;
                    TPI18nTextView tvTitle = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        ItemDialogEuBusinessBinding itemDialogEuBusinessBinding2 = new ItemDialogEuBusinessBinding((RelativeLayout) view, linearLayout, spaceView, tvMessage, tvTitle);
                        AppMethodBeat.o(2951);
                        return itemDialogEuBusinessBinding2;
                    }
                }
            }
        }
        // getResourceName turns the id in i into its full resource name. The exception is built
        // before the closing AppMethodBeat.o, so that call also runs on the throwing path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(2951);
        throw nullPointerException;
    }

    @NonNull
    public static ItemDialogEuBusinessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2949);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 21978, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ItemDialogEuBusinessBinding itemDialogEuBusinessBinding = (ItemDialogEuBusinessBinding) proxy.result;
            AppMethodBeat.o(2949);
            return itemDialogEuBusinessBinding;
        }
        // A null parent and false leave the tree unattached, with no parent to supply layout
        // parameters for its root.
        ItemDialogEuBusinessBinding itemDialogEuBusinessBinding2 = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2949);
        return itemDialogEuBusinessBinding2;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21981, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemDialogEuBusinessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2950);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 21979, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ItemDialogEuBusinessBinding itemDialogEuBusinessBinding = (ItemDialogEuBusinessBinding) proxy.result;
            AppMethodBeat.o(2950);
            return itemDialogEuBusinessBinding;
        }
        // attachToRoot stays false even when z is true, so inflate returns the layout's own root
        // rather than viewGroup, which is what bind needs.
        View inflate = layoutInflater.inflate(R.layout.item_dialog_eu_business, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null. bind runs after this, so a missing child
            // throws after the view has already been added.
            viewGroup.addView(inflate);
        }
        ItemDialogEuBusinessBinding bind = bind(inflate);
        AppMethodBeat.o(2950);
        return bind;
    }
}
