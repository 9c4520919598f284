/*
 * Binds the layout_pay_main_view layout, whose root is a LinearLayout, to ten child views: two
 * checkboxes, an expandable layout, a nested LinearLayout, cached-card, new-card and wallet views,
 * an image and two amount texts. Both inflate overloads lead to bind, and callers holding an
 * inflated root may call bind directly. bind fills the fields only when all ten ids resolve, so a
 * returned binding never has a null child. Every public method first checks PatchProxy through
 * changeQuickRedirect and returns any patched result it reports. The static methods bracket their
 * work with AppMethodBeat.i and o, each method using its own number.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18CheckBoxView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.pay.payment.view.TPPayCacheCardView;
import com.eltatro.pay.payment.view.TPPayNewCardView;
import com.eltatro.pay.payment.view.TPPayWalletView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayMainViewBinding implements ViewBinding {
    /**
     * Static hook shared by every PatchProxy.proxy call in this class; each call passes a
     * different method number with it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The child fields are public and final, and bind sets them all at construction, so callers
     * use the views directly and never look them up again.
     */
    @NonNull
    public final TPI18CheckBoxView checkboxCard;

    @NonNull
    public final TPI18CheckBoxView checkboxPaypal;

    @NonNull
    public final ExpandableLayout expandLayout;

    @NonNull
    public final LinearLayout layoutPaypal;

    @NonNull
    public final TPPayCacheCardView payCacheCardView;

    @NonNull
    public final TPPayNewCardView payNewCardView;

    @NonNull
    public final ImageView paypalImage;

    @NonNull
    public final TPI18nTextView tvCardAmount;

    @NonNull
    public final TPI18nTextView tvPaypalAmount;

    @NonNull
    public final TPPayWalletView walletView;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private LayoutPayMainViewBinding(@NonNull LinearLayout rootView,
            @NonNull TPI18CheckBoxView checkboxCard, @NonNull TPI18CheckBoxView checkboxPaypal,
            @NonNull ExpandableLayout expandLayout, @NonNull LinearLayout layoutPaypal,
            @NonNull TPPayCacheCardView payCacheCardView,
            @NonNull TPPayNewCardView payNewCardView, @NonNull ImageView paypalImage,
            @NonNull TPI18nTextView tvCardAmount, @NonNull TPI18nTextView tvPaypalAmount,
            @NonNull TPPayWalletView walletView) {
        this.rootView = rootView;
        this.checkboxCard = checkboxCard;
        this.checkboxPaypal = checkboxPaypal;
        this.expandLayout = expandLayout;
        this.layoutPaypal = layoutPaypal;
        this.payCacheCardView = payCacheCardView;
        this.payNewCardView = payNewCardView;
        this.paypalImage = paypalImage;
        this.tvCardAmount = tvCardAmount;
        this.tvPaypalAmount = tvPaypalAmount;
        this.walletView = walletView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Without a patched result this gives back the same LinearLayout as getRootLayout, seen
        // through the ViewBinding interface as a plain View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33511,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return this.getRootLayout();
    }

    @NonNull
    public static LayoutPayMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Entry mark for this method; the same number reaches o on both return paths below.
        AppMethodBeat.i(11756);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 33508, new Class[]{
                LayoutInflater.class
        });
        if (proxyResult.isSupported) {
            LayoutPayMainViewBinding patched = (LayoutPayMainViewBinding) proxyResult.result;
            AppMethodBeat.o(11756);
            return patched;
        }

        // Same as calling the three-argument overload with a null parent and false, so the new
        // root is left detached for the caller to place.
        LayoutPayMainViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11756);
        return binding;
    }

    @NonNull
    public static LayoutPayMainViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(11757);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
                , parent
                , new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 33509, new Class[]{
                LayoutInflater.class, ViewGroup.class, boolean.class
        });
        if (proxyResult.isSupported) {
            LayoutPayMainViewBinding patched = (LayoutPayMainViewBinding) proxyResult.result;
            AppMethodBeat.o(11757);
            return patched;
        }

        // Passing parent with attachToRoot false lets the parent supply layout params without
        // attaching yet; attachment happens next only when asked, and a true flag with a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_pay_main_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws while the root is already added
        // to parent.
        LayoutPayMainViewBinding binding = bind(root);
        AppMethodBeat.o(11757);
        return binding;
    }

    @NonNull
    public static LayoutPayMainViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11758);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                rootView
        }, null, changeQuickRedirect, true, 33510, new Class[]{
                View.class
        });
        if (proxyResult.isSupported) {
            LayoutPayMainViewBinding patched = (LayoutPayMainViewBinding) proxyResult.result;
            AppMethodBeat.o(11758);
            return patched;
        }

        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId:
        {
            // The ten lookups run in field order and stop at the first null, so the children after
            // a missing one are never searched. A child that exists but has a different class
            // fails on the implicit cast at assignment with ClassCastException, not with the
            // missing-view error.
            id = R.id.checkbox_card;
            TPI18CheckBoxView checkboxCard = ViewBindings.findChildViewById(rootView, id);
            if (checkboxCard == null) {
                break missingId;
            }

            id = R.id.checkbox_paypal;
            TPI18CheckBoxView checkboxPaypal = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPaypal == null) {
                break missingId;
            }

            id = R.id.expand_layout;
            // ExpandableLayout and the other child types come only from the typed local they are
            // assigned to; findChildViewById itself matches on id alone.
            ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.layout_paypal;
            LinearLayout layoutPaypal = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaypal == null) {
                break missingId;
            }

            id = R.id.payCacheCardView;
            TPPayCacheCardView payCacheCardView = ViewBindings.findChildViewById(rootView, id);
            if (payCacheCardView == null) {
                break missingId;
            }

            id = R.id.payNewCardView;
            TPPayNewCardView payNewCardView = ViewBindings.findChildViewById(rootView, id);
            if (payNewCardView == null) {
                break missingId;
            }

            id = R.id.paypalImage;
            ImageView paypalImage = ViewBindings.findChildViewById(rootView, id);
            if (paypalImage == null) {
                break missingId;
            }

            id = R.id.tv_card_amount;
            TPI18nTextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAmount == null) {
                break missingId;
            }

            id = R.id.tv_paypal_amount;
            TPI18nTextView tvPaypalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaypalAmount == null) {
                break missingId;
            }

            id = R.id.wallet_view;
            TPPayWalletView walletView = ViewBindings.findChildViewById(rootView, id);
            if (walletView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException; the argument
            // order follows the constructor parameter order, not the order of the lookups.
            LayoutPayMainViewBinding binding = new LayoutPayMainViewBinding((LinearLayout) rootView, checkboxCard,
                    checkboxPaypal, expandLayout, layoutPaypal, payCacheCardView, payNewCardView,
                    paypalImage, tvCardAmount, tvPaypalAmount, walletView);
            AppMethodBeat.o(11758);
            return binding;
        }
        // id keeps the value from the step that broke out. For example, if checkbox_card,
        // checkbox_paypal and expand_layout resolve but layout_paypal does not, id is
        // R.id.layout_paypal and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the mark opened at entry before throwing, matching the o calls on the successful
        // paths.
        AppMethodBeat.o(11758);
        throw exception;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
