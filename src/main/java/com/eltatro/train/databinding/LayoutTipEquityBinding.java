/*
 * Gives typed access to the views of a LinearLayout tree built from layout_tip_equity. inflate
 * creates the tree, attaches it only on request, and passes it to bind. bind resolves eleven
 * children by id in a fixed order and uses the root itself as layoutNotice, so getRoot,
 * getRootLayout and layoutNotice all return one object. If a child is missing, bind throws a
 * NullPointerException that carries that child's resource name. Each public method first offers
 * its call to PatchProxy.proxy and returns the proxy's result instead when isSupported is true.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTipEquityBinding implements ViewBinding {
    /**
     * Only read here: every PatchProxy.proxy call passes it along with that method's arguments, a
     * per-method number and the argument and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivNotice;
    @NonNull
    public final AppCompatImageView ivNotice2;
    @NonNull
    public final AppCompatImageView ivSubNotice;
    @NonNull
    public final AppCompatImageView ivSubNotice2;
    @NonNull
    public final LinearLayout layoutFirst;
    /**
     * Not looked up by id: bind casts the root to fill this, so it never points at a child view.
     */
    @NonNull
    public final LinearLayout layoutNotice;
    @NonNull
    public final LinearLayout layoutSub;
    @NonNull
    public final View line;
    @NonNull
    public final TPI18nTextView tvNotice;
    @NonNull
    public final TPI18nTextView tvSubNotice;

    /**
     * Private, so the only way in is bind, which calls this only after every lookup has returned
     * non-null.
     */
    private LayoutTipEquityBinding(@NonNull LinearLayout rootView,
                                   @NonNull View divider,
                                   @NonNull AppCompatImageView ivClose,
                                   @NonNull AppCompatImageView ivNotice,
                                   @NonNull AppCompatImageView ivNotice2,
                                   @NonNull AppCompatImageView ivSubNotice,
                                   @NonNull AppCompatImageView ivSubNotice2,
                                   @NonNull LinearLayout layoutFirst,
                                   @NonNull LinearLayout layoutNotice,
                                   @NonNull LinearLayout layoutSub,
                                   @NonNull View line,
                                   @NonNull TPI18nTextView tvNotice,
                                   @NonNull TPI18nTextView tvSubNotice) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivClose = ivClose;
        this.ivNotice = ivNotice;
        this.ivNotice2 = ivNotice2;
        this.ivSubNotice = ivSubNotice;
        this.ivSubNotice2 = ivSubNotice2;
        this.layoutFirst = layoutFirst;
        this.layoutNotice = layoutNotice;
        this.layoutSub = layoutSub;
        this.line = line;
        this.tvNotice = tvNotice;
        this.tvSubNotice = tvSubNotice;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80437);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18757,
                new Class[0], View.class);
        // When the proxy reports support, its result is returned and getRootLayout is not called;
        // AppMethodBeat.o runs with the same number as the entry call before either return.
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80437);
            return patched;
        }
        // Returns the same object typed as View, which satisfies ViewBinding.getRoot.
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(80437);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutTipEquityBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80434);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18754,
                new Class[]{LayoutInflater.class}, LayoutTipEquityBinding.class);
        if (result.isSupported) {
            LayoutTipEquityBinding patched = (LayoutTipEquityBinding) result.result;
            AppMethodBeat.o(80434);
            return patched;
        }
        // A null parent with false gives a detached root with no layout params derived from a
        // parent.
        LayoutTipEquityBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80434);
        return binding;
    }

    @NonNull
    public static LayoutTipEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80435);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18755,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutTipEquityBinding.class);
        if (result.isSupported) {
            LayoutTipEquityBinding patched = (LayoutTipEquityBinding) result.result;
            AppMethodBeat.o(80435);
            return patched;
        }
        // false keeps the inflater from attaching, but parent still lets it build layout params
        // for the root; the attach, when requested, happens once through addView. attachToParent
        // true with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.layout_tip_equity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutTipEquityBinding binding = bind(root);
        AppMethodBeat.o(80435);
        return binding;
    }

    @NonNull
    public static LayoutTipEquityBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80436);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18756,
                new Class[]{View.class}, LayoutTipEquityBinding.class);
        if (result.isSupported) {
            LayoutTipEquityBinding patched = (LayoutTipEquityBinding) result.result;
            AppMethodBeat.o(80436);
            return patched;
        }
        // Updated before each lookup, so after a break it still holds the id that failed and feeds
        // the error message.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first null: with iv_close and tv_notice
            // both missing, the loop breaks at iv_close and tv_notice is never tried.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_notice;
            AppCompatImageView ivNotice = rootView.findViewById(id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.iv_notice2;
            AppCompatImageView ivNotice2 = rootView.findViewById(id);
            if (ivNotice2 == null) {
                break missingId;
            }

            id = R.id.iv_sub_notice;
            AppCompatImageView ivSubNotice = rootView.findViewById(id);
            if (ivSubNotice == null) {
                break missingId;
            }

            id = R.id.iv_sub_notice2;
            AppCompatImageView ivSubNotice2 = rootView.findViewById(id);
            if (ivSubNotice2 == null) {
                break missingId;
            }

            id = R.id.layout_first;
            LinearLayout layoutFirst = rootView.findViewById(id);
            if (layoutFirst == null) {
                break missingId;
            }

            // The root view itself is the notice layout
            LinearLayout layoutNotice = (LinearLayout) rootView;

            // layout_sub is looked up only after the root cast above. A root that is not a
            // LinearLayout therefore fails with ClassCastException once the first seven children
            // are found, before layout_sub is checked.
            id = R.id.layout_sub;
            LinearLayout layoutSub = rootView.findViewById(id);
            if (layoutSub == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TPI18nTextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_sub_notice;
            TPI18nTextView tvSubNotice = rootView.findViewById(id);
            if (tvSubNotice == null) {
                break missingId;
            }

            // layoutNotice fills both the rootView slot and the layoutNotice slot of the binding.
            LayoutTipEquityBinding binding = new LayoutTipEquityBinding(layoutNotice, divider, ivClose,
                    ivNotice, ivNotice2, ivSubNotice, ivSubNotice2, layoutFirst,
                    layoutNotice, layoutSub, line, tvNotice, tvSubNotice);
            AppMethodBeat.o(80436);
            return binding;
        }
        // This is reached only through a break. getResourceName turns the id into a name such as
        // com.eltatro.train:id/iv_close for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // The message is built and AppMethodBeat.o is called before the throw, so this path ends
        // with the same exit call as the returning paths.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId2));
        AppMethodBeat.o(80436);
        throw e;
    }
}
