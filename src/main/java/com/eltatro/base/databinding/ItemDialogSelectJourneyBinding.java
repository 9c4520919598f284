/*
 * Binds the item_dialog_select_journey layout to typed fields, so callers can reach the icon, the
 * divider and the two text views without doing their own lookups. Both inflate overloads lead to
 * bind. The one-argument form calls the three-argument form with no parent. The three-argument
 * form inflates the layout detached, attaches it if asked, then binds it. Each method first asks
 * PatchProxy.proxy for a supported result and returns that instead of running its body. Each
 * static method wraps every exit in an AppMethodBeat.i/o pair that uses one id.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemDialogSelectJourneyBinding implements ViewBinding {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class. Nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Refers to the same LinearLayout as rootView, because bind casts the root itself rather than
     * looking up a child for it.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvTo;

    /**
     * Private, so instances come only from bind or from a supported PatchProxy result. It stores
     * the views as given, without checking them.
     */
    private ItemDialogSelectJourneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                                           @NonNull LinearLayout layoutContainer, @NonNull View line, @NonNull TextView tvFrom,
                                           @NonNull TextView tvTo) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layoutContainer = layoutContainer;
        this.line = line;
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is an instance call, so it passes this as the target and false as the static flag.
        // When the proxy reports isSupported, its result is returned in place of the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21997, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemDialogSelectJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2961);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21994, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemDialogSelectJourneyBinding patched = (ItemDialogSelectJourneyBinding) result.result;
            AppMethodBeat.o(2961);
            return patched;
        }
        // Passing a null parent and false gives a root with no parent, and with no layout params
        // taken from one.
        ItemDialogSelectJourneyBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(2961);
        return inflate;
    }

    @NonNull
    public static ItemDialogSelectJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        AppMethodBeat.i(2962);
        // The flag is boxed as a Byte, 1 for true and 0 for false, while the type array lists
        // boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21995, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ItemDialogSelectJourneyBinding patched = (ItemDialogSelectJourneyBinding) result.result;
            AppMethodBeat.o(2962);
            return patched;
        }
        // Inflating with attach set to false, then adding the view below, lets bind always receive
        // the layout's own root. When attaching, the inflater would return the parent instead.
        // Passing attachToParent as true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_dialog_select_journey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemDialogSelectJourneyBinding bind = bind(root);
        AppMethodBeat.o(2962);
        return bind;
    }

    @NonNull
    public static ItemDialogSelectJourneyBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2963);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21996, new Class[]{View.class});
        if (result.isSupported) {
            ItemDialogSelectJourneyBinding patched = (ItemDialogSelectJourneyBinding) result.result;
            AppMethodBeat.o(2963);
            return patched;
        }
        int id;
        // Labelled block: each failed lookup breaks out while id still holds the resource that was
        // not found. The code after the block turns that id into the error message.
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout. The cast runs
            // after the icon lookup, so a missing icon is reported before a wrong root type.
            LinearLayout layoutContainer = (LinearLayout) rootView;

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            ItemDialogSelectJourneyBinding itemDialogSelectJourneyBinding = new ItemDialogSelectJourneyBinding((LinearLayout) rootView,
                    ivIcon, layoutContainer, line, tvFrom, tvTo);
            AppMethodBeat.o(2963);
            return itemDialogSelectJourneyBinding;
        }
        // getResourceName turns the numeric id into its full resource name for the message. o is
        // called before the throw, so the i/o pair stays balanced on the failure path too.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2963);
        throw e;
    }
}
