/*
 * Binds the layout_account_discount_view layout. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id in a fixed order and wraps them in one object with final fields. A missing
 * child ends the search and raises a NullPointerException naming that id. Every public method
 * first lets PatchProxy run a patched body in its place when the proxy reports the call as
 * supported. The three static factories bracket each return or throw with AppMethodBeat.i and
 * AppMethodBeat.o calls that share one number.
 */
package com.eltatro.common.databinding;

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
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * View binding for layout_account_discount_view. Unlike the other account bindings, its root is a
 * LinearLayout. It holds sixteen children for the garvoria, tpcard and wallet rows, and all must
 * be present.
 */
public final class LayoutAccountDiscountViewBinding implements ViewBinding {
    /**
     * Passed to each PatchProxy.proxy call in the class, which uses it to decide whether a patch
     * replaces the called method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three row containers are searched first in bind, before any of the views that sit beside
     * or inside them.
     */
    @NonNull
    public final RelativeLayout layoutGarvoria;

    @NonNull
    public final RelativeLayout layoutTpcard;

    @NonNull
    public final RelativeLayout layoutWallet;

    /**
     * Typed as a plain View, so bind accepts a view of any class under the line_left id.
     */
    @NonNull
    public final View lineLeft;

    /**
     * The icon, number and title views are each found by their own id anywhere under the root.
     * bind does not check which row layout contains them, because findChildViewById searches the
     * subtree of each child of the root.
     */
    @NonNull
    public final TPIconFontView rcIcon;

    @NonNull
    public final TPI18nTextView rcNumber;

    @NonNull
    public final TPI18nTextView rcTitle;

    @NonNull
    public final TPIconFontView tpIcon;

    @NonNull
    public final TPI18nTextView tpNumber;

    @NonNull
    public final TPI18nTextView tpTitle;

    /**
     * Each of the three rows has its own message text view, bound by an id separate from the row's
     * icon and title.
     */
    @NonNull
    public final TPI18nTextView tvGarvoriaMessage;

    @NonNull
    public final TPI18nTextView tvTpcardMessage;

    @NonNull
    public final TPI18nTextView tvWalletMessage;

    @NonNull
    public final TPIconFontView walletIcon;

    /**
     * Where the rc and tp groups bind a number view, the wallet group binds walletTag. Code that
     * fills the three groups the same way has to account for this.
     */
    @NonNull
    public final TPI18nTextView walletTag;

    @NonNull
    public final TPI18nTextView walletTitle;

    /**
     * bind passes the sixteen children in exactly this order. Many adjacent parameters share a
     * type such as TPI18nTextView, so an argument swap at the call site would still compile.
     */
    private LayoutAccountDiscountViewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutGarvoria,
            @NonNull RelativeLayout layoutTpcard, @NonNull RelativeLayout layoutWallet,
            @NonNull View lineLeft, @NonNull TPIconFontView rcIcon,
            @NonNull TPI18nTextView rcNumber, @NonNull TPI18nTextView rcTitle,
            @NonNull TPIconFontView tpIcon, @NonNull TPI18nTextView tpNumber,
            @NonNull TPI18nTextView tpTitle, @NonNull TPI18nTextView tvGarvoriaMessage,
            @NonNull TPI18nTextView tvTpcardMessage, @NonNull TPI18nTextView tvWalletMessage,
            @NonNull TPIconFontView walletIcon, @NonNull TPI18nTextView walletTag,
            @NonNull TPI18nTextView walletTitle) {
        this.rootView = rootView;
        this.layoutGarvoria = layoutGarvoria;
        this.layoutTpcard = layoutTpcard;
        this.layoutWallet = layoutWallet;
        this.lineLeft = lineLeft;
        this.rcIcon = rcIcon;
        this.rcNumber = rcNumber;
        this.rcTitle = rcTitle;
        this.tpIcon = tpIcon;
        this.tpNumber = tpNumber;
        this.tpTitle = tpTitle;
        this.tvGarvoriaMessage = tvGarvoriaMessage;
        this.tvTpcardMessage = tvTpcardMessage;
        this.tvWalletMessage = tvWalletMessage;
        this.walletIcon = walletIcon;
        this.walletTag = walletTag;
        this.walletTitle = walletTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Instance method, so PatchProxy gets this as receiver and false as the static flag; the
        // static factories pass null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30148, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutAccountDiscountViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10340);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30145,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutAccountDiscountViewBinding patched = (LayoutAccountDiscountViewBinding) result.result;
            AppMethodBeat.o(10340);
            return patched;
        }
        // Delegates with a null parent and attachToParent false, so the root has no layout params
        // from a container and is not attached.
        LayoutAccountDiscountViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10340);
        return binding;
    }

    @NonNull
    public static LayoutAccountDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10341);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30146,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutAccountDiscountViewBinding patched = (LayoutAccountDiscountViewBinding) result.result;
            AppMethodBeat.o(10341);
            return patched;
        }
        // The parent is handed to LayoutInflater only to create layout params, and attaching is
        // done separately. So attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_account_discount_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAccountDiscountViewBinding binding = bind(root);
        AppMethodBeat.o(10341);
        return binding;
    }

    @NonNull
    public static LayoutAccountDiscountViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10342);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30147,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutAccountDiscountViewBinding patched = (LayoutAccountDiscountViewBinding) result.result;
            AppMethodBeat.o(10342);
            return patched;
        }
        // The id variable is reassigned on every lookup, so after a break it holds the first id
        // that was not found. For example, if the three rows, line_left and all three rc views are
        // present but tpIcon is absent, the search stops at the eighth lookup, the message names
        // tpIcon, and the remaining eight ids are never searched.
        int id;
        missingId: {
            RelativeLayout layoutGarvoria = ViewBindings.findChildViewById(rootView, id = R.id.layout_garvoria);
            if (layoutGarvoria == null) {
                break missingId;
            }

            RelativeLayout layoutTpcard = ViewBindings.findChildViewById(rootView, id = R.id.layout_tpcard);
            if (layoutTpcard == null) {
                break missingId;
            }

            RelativeLayout layoutWallet = ViewBindings.findChildViewById(rootView, id = R.id.layout_wallet);
            if (layoutWallet == null) {
                break missingId;
            }

            View lineLeft = ViewBindings.findChildViewById(rootView, id = R.id.line_left);
            if (lineLeft == null) {
                break missingId;
            }

            TPIconFontView rcIcon = ViewBindings.findChildViewById(rootView, id = R.id.rcIcon);
            if (rcIcon == null) {
                break missingId;
            }

            TPI18nTextView rcNumber = ViewBindings.findChildViewById(rootView, id = R.id.rcNumber);
            if (rcNumber == null) {
                break missingId;
            }

            TPI18nTextView rcTitle = ViewBindings.findChildViewById(rootView, id = R.id.rcTitle);
            if (rcTitle == null) {
                break missingId;
            }

            TPIconFontView tpIcon = ViewBindings.findChildViewById(rootView, id = R.id.tpIcon);
            if (tpIcon == null) {
                break missingId;
            }

            TPI18nTextView tpNumber = ViewBindings.findChildViewById(rootView, id = R.id.tpNumber);
            if (tpNumber == null) {
                break missingId;
            }

            TPI18nTextView tpTitle = ViewBindings.findChildViewById(rootView, id = R.id.tpTitle);
            if (tpTitle == null) {
                break missingId;
            }

            TPI18nTextView tvGarvoriaMessage = ViewBindings.findChildViewById(rootView, id = R.id.tv_garvoria_message);
            if (tvGarvoriaMessage == null) {
                break missingId;
            }

            TPI18nTextView tvTpcardMessage = ViewBindings.findChildViewById(rootView, id = R.id.tv_tpcard_message);
            if (tvTpcardMessage == null) {
                break missingId;
            }

            TPI18nTextView tvWalletMessage = ViewBindings.findChildViewById(rootView, id = R.id.tv_wallet_message);
            if (tvWalletMessage == null) {
                break missingId;
            }

            TPIconFontView walletIcon = ViewBindings.findChildViewById(rootView, id = R.id.walletIcon);
            if (walletIcon == null) {
                break missingId;
            }

            TPI18nTextView walletTag = ViewBindings.findChildViewById(rootView, id = R.id.walletTag);
            if (walletTag == null) {
                break missingId;
            }

            TPI18nTextView walletTitle = ViewBindings.findChildViewById(rootView, id = R.id.walletTitle);
            if (walletTitle == null) {
                break missingId;
            }

            // Runs only after all sixteen lookups returned non-null. The argument list must follow
            // the constructor's parameter order.
            LayoutAccountDiscountViewBinding binding = new LayoutAccountDiscountViewBinding((LinearLayout) rootView, layoutGarvoria,
                    layoutTpcard, layoutWallet, lineLeft, rcIcon, rcNumber, rcTitle, tpIcon,
                    tpNumber, tpTitle, tvGarvoriaMessage, tvTpcardMessage, tvWalletMessage,
                    walletIcon, walletTag, walletTitle);
            AppMethodBeat.o(10342);
            return binding;
        }
        // getResourceName gives package:id/entry, so a missing walletTag produces "Missing
        // required view with ID: package:id/walletTag". AppMethodBeat.o is called before the throw
        // so the entry trace call still gets its exit.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10342);
        throw exception;
    }
}
