/*
 * Binds the item_usercards layout's views into typed, final fields so callers can reach them
 * without repeated lookups. Callers either use one of the two inflate methods, which end in bind,
 * or pass an already inflated root straight to bind. bind looks up twelve child views by id and
 * stops at the first one that is missing. Every public entry point first asks PatchProxy whether a
 * hot patch replaces it, and returns the patched value when it does. The static entry points wrap
 * their body in AppMethodBeat enter and exit calls that share one id, on the early-return and
 * throw paths too.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class ItemUsercardsBinding implements ViewBinding {
    // Hotfix redirect hook used by PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view passed to bind, narrowed to LinearLayout; getRoot hands it back unless a patch
     * supplies another value.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCardlogo;

    @NonNull
    public final ImageView ivWarn;

    @NonNull
    public final LinearLayout layoutExpire;

    @NonNull
    public final LinearLayout layoutFastPay;

    /**
     * space1 and space2 are typed as plain View, so a view of any class with these ids satisfies
     * the lookup.
     */
    @NonNull
    public final View space1;

    @NonNull
    public final View space2;

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final TPI18nTextView tvCardid;

    @NonNull
    public final TPI18nTextView tvCvv;

    @NonNull
    public final TPI18nTextView tvDelete;

    @NonNull
    public final TPI18nTextView tvExpireMessage;

    @NonNull
    public final TPI18nTextView tvUpdate;

    /**
     * Receives views that bind has already found and checked non-null; it performs no checks of
     * its own.
     */
    private ItemUsercardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardlogo,
            @NonNull ImageView ivWarn, @NonNull LinearLayout layoutExpire,
            @NonNull LinearLayout layoutFastPay, @NonNull View space1, @NonNull View space2,
            @NonNull SwitchCompat switchButton, @NonNull TPI18nTextView tvCardid,
            @NonNull TPI18nTextView tvCvv, @NonNull TPI18nTextView tvDelete,
            @NonNull TPI18nTextView tvExpireMessage, @NonNull TPI18nTextView tvUpdate) {
        this.rootView = rootView;
        this.ivCardlogo = ivCardlogo;
        this.ivWarn = ivWarn;
        this.layoutExpire = layoutExpire;
        this.layoutFastPay = layoutFastPay;
        this.space1 = space1;
        this.space2 = space2;
        this.switchButton = switchButton;
        this.tvCardid = tvCardid;
        this.tvCvv = tvCvv;
        this.tvDelete = tvDelete;
        this.tvExpireMessage = tvExpireMessage;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // As an instance method it passes this and false to the proxy, where the static methods
        // pass null and true; the empty arrays describe a call with no arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22049,
                new Class[0]);
        // When a patch handles the call, its result is returned in place of the stored root.
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemUsercardsBinding inflate(@NonNull LayoutInflater inflater) {
        // The enter and exit marks use the same id on every path out, so each return comes after
        // its matching exit call.
        AppMethodBeat.i(3000);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22046,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemUsercardsBinding patched = (ItemUsercardsBinding) result.result;
            AppMethodBeat.o(3000);
            return patched;
        }
        // Delegates with no parent and without attaching, so the root gets no layout params from a
        // container and the caller must add it somewhere itself.
        ItemUsercardsBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3000);
        return binding;
    }

    @NonNull
    public static ItemUsercardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3001);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array
        // still declares boolean.class, so a patch is matched against the real signature.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22047,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemUsercardsBinding patched = (ItemUsercardsBinding) result.result;
            AppMethodBeat.o(3001);
            return patched;
        }
        // Inflating against parent with attachToRoot false lets the parent build layout params
        // from the root's XML attributes without adding it yet, and returns the layout's own root
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.item_usercards, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemUsercardsBinding binding = bind(root);
        AppMethodBeat.o(3001);
        return binding;
    }

    @NonNull
    public static ItemUsercardsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3002);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22048,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemUsercardsBinding patched = (ItemUsercardsBinding) result.result;
            AppMethodBeat.o(3002);
            return patched;
        }
        // Holds the id being looked up, so any break out of the labelled block leaves it at the
        // missing view that the code after the block reports.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first null: with iv_cardlogo present
            // but iv_warn absent, id ends at R.id.iv_warn and only that name appears in the
            // message.
            id = R.id.iv_cardlogo;
            ImageView ivCardlogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardlogo == null) {
                break missingId;
            }

            id = R.id.iv_warn;
            ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
            if (ivWarn == null) {
                break missingId;
            }

            id = R.id.layout_expire;
            LinearLayout layoutExpire = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpire == null) {
                break missingId;
            }

            id = R.id.layout_fastPay;
            LinearLayout layoutFastPay = ViewBindings.findChildViewById(rootView, id);
            if (layoutFastPay == null) {
                break missingId;
            }

            id = R.id.space_1;
            View space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.space_2;
            View space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.switchButton;
            SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.tv_cardid;
            TPI18nTextView tvCardid = ViewBindings.findChildViewById(rootView, id);
            if (tvCardid == null) {
                break missingId;
            }

            id = R.id.tv_cvv;
            TPI18nTextView tvCvv = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TPI18nTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_expire_message;
            TPI18nTextView tvExpireMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireMessage == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TPI18nTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            ItemUsercardsBinding binding = new ItemUsercardsBinding((LinearLayout) rootView, ivCardlogo, ivWarn,
                    layoutExpire, layoutFastPay, space1, space2, switchButton, tvCardid, tvCvv,
                    tvDelete, tvExpireMessage, tvUpdate);
            AppMethodBeat.o(3002);
            return binding;
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message, and the exception is thrown after the exit mark.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3002);
        throw e;
    }
}
