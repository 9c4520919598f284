/*
 * Gives typed access to nine views inside an inflated layout whose root is a LinearLayout: two
 * image views, one RelativeLayout and six TPI18nTextView instances. The creation path is
 * inflate(inflater), then inflate(inflater, null, false), then bind, which alone builds an
 * instance and does so only after every lookup succeeds. All references are final, so an instance
 * returns the same views for its whole life. Each method but getRoot_2 is routed through Robust's
 * PatchProxy first and traced by Matrix AppMethodBeat entry and exit marks.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogCashbackBinding implements ViewBinding {
    /**
     * Shared hook passed to each PatchProxy.proxy call in this class; when the returned result is
     * not isSupported, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final RelativeLayout layoutClose;

    @NonNull
    public final TPI18nTextView tvCancel;

    @NonNull
    public final TPI18nTextView tvContent;

    @NonNull
    public final TPI18nTextView tvDesc;

    @NonNull
    public final TPI18nTextView tvDone;

    @NonNull
    public final TPI18nTextView tvLabel;

    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * Argument order mirrors the field order, and six parameters share the TPI18nTextView type, so
     * a swapped argument would still compile yet bind the wrong text view.
     */
    private DialogCashbackBinding(@NonNull LinearLayout rootView,
                                  @NonNull AppCompatImageView ivClose,
                                  @NonNull AppCompatImageView ivTop,
                                  @NonNull RelativeLayout layoutClose,
                                  @NonNull TPI18nTextView tvCancel,
                                  @NonNull TPI18nTextView tvContent,
                                  @NonNull TPI18nTextView tvDesc,
                                  @NonNull TPI18nTextView tvDone,
                                  @NonNull TPI18nTextView tvLabel,
                                  @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.layoutClose = layoutClose;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvDone = tvDone;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78239);
        // The View.class return type tells the proxy what to produce; the patched value is cast to
        // View without a further check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19086, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(78239);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(78239);
        return root;
    }

    @NonNull
    public static DialogCashbackBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78236);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19083, new Class[]{LayoutInflater.class}, DialogCashbackBinding.class);
        if (result.isSupported) {
            DialogCashbackBinding patched = (DialogCashbackBinding) result.result;
            AppMethodBeat.o(78236);
            return patched;
        }
        // The convenience form always inflates detached, leaving the caller to add the root to a
        // parent later if needed.
        DialogCashbackBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78236);
        return binding;
    }

    @NonNull
    public static DialogCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78237);
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, while the type array
        // still names boolean.class for the signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19084, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogCashbackBinding.class);
        if (result.isSupported) {
            DialogCashbackBinding patched = (DialogCashbackBinding) result.result;
            AppMethodBeat.o(78237);
            return patched;
        }
        // Inflating with attachToRoot false keeps the return value the layout's own root, which
        // bind casts to LinearLayout; with attachToRoot true it would be parent instead.
        View root = inflater.inflate(2131427757, parent, false);
        // A true flag with a null parent fails here on addView, so callers that attach must supply
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        DialogCashbackBinding binding = bind(root);
        AppMethodBeat.o(78237);
        return binding;
    }

    @NonNull
    public static DialogCashbackBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(78238);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19085, new Class[]{View.class}, DialogCashbackBinding.class);
        if (result.isSupported) {
            DialogCashbackBinding patched = (DialogCashbackBinding) result.result;
            AppMethodBeat.o(78238);
            return patched;
        } else {
            int id;
            // Each lookup nests one level deeper than the last; adding a view means a new branch
            // here plus a field, a constructor parameter and an argument, all in matching order.
            AppCompatImageView ivClose = rootView.findViewById(2131232107);
            if (ivClose == null) {
                id = 2131232107;
            } else {
                AppCompatImageView ivTop = rootView.findViewById(2131232231);
                if (ivTop == null) {
                    id = 2131232231;
                } else {
                    // findViewById infers RelativeLayout from the assignment, so a view of another
                    // class under this id throws ClassCastException here instead of being reported
                    // as missing.
                    RelativeLayout layoutClose = rootView.findViewById(2131232306);
                    if (layoutClose == null) {
                        id = 2131232306;
                    } else {
                        // From here on six text views are looked up in declaration order, so when,
                        // say, tvDesc and tvTitle are both missing, the message names tvDesc only.
                        TPI18nTextView tvCancel = rootView.findViewById(2131233900);
                        if (tvCancel == null) {
                            id = 2131233900;
                        } else {
                            TPI18nTextView tvContent = rootView.findViewById(2131233933);
                            if (tvContent == null) {
                                id = 2131233933;
                            } else {
                                TPI18nTextView tvDesc = rootView.findViewById(2131233971);
                                if (tvDesc == null) {
                                    id = 2131233971;
                                } else {
                                    TPI18nTextView tvDone = rootView.findViewById(2131233978);
                                    if (tvDone == null) {
                                        id = 2131233978;
                                    } else {
                                        TPI18nTextView tvLabel = rootView.findViewById(2131234095);
                                        if (tvLabel == null) {
                                            id = 2131234095;
                                        } else {
                                            TPI18nTextView tvTitle = rootView.findViewById(2131234302);
                                            if (tvTitle == null) {
                                                id = 2131234302;
                                            } else {
                                                // All nine views were found; the root cast throws
                                                // ClassCastException if the bound view is not a
                                                // LinearLayout.
                                                DialogCashbackBinding binding = new DialogCashbackBinding((LinearLayout) rootView, ivClose, ivTop, layoutClose, tvCancel, tvContent, tvDesc, tvDone, tvLabel, tvTitle);
                                                AppMethodBeat.o(78238);
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The message names the first missing view through getResourceName; the AppMethodBeat
            // exit mark is recorded before the throw to keep entry and exit paired.
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            AppMethodBeat.o(78238);
            throw exception;
        }
    }

    /**
     * Narrow-typed accessor with no proxy or trace marks; getRoot delegates here.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
