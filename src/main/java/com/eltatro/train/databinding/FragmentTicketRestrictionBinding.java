/*
 * Binds a layout whose root is a LinearLayout to typed fields for a NoScrollListView, two
 * TPI18nTextViews and a WebView. The three-argument inflate builds the tree with the
 * LayoutInflater, attaches it by addView only when asked, and passes the root to bind. The
 * one-argument inflate calls it with no parent. bind looks up the four children in a fixed order,
 * stops at the first one missing and throws with its resource name; otherwise it builds the
 * instance through the private constructor. getRoot and getRoot_2 both yield the stored root, and
 * every public method except getRoot_2 can be answered first by a PatchProxy patch.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.NoScrollListView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentTicketRestrictionBinding implements ViewBinding {
    /**
     * Static hook read by each PatchProxy.proxy call in this class; each method runs its own body
     * whenever the proxy reports isSupported false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final NoScrollListView fragmentListView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nTextView tvHint;

    @NonNull
    public final TPI18nTextView tvValidityDetail;

    @NonNull
    public final WebView webview;

    private FragmentTicketRestrictionBinding(@NonNull LinearLayout rootView, @NonNull NoScrollListView fragmentListView, @NonNull TPI18nTextView tvHint, @NonNull TPI18nTextView tvValidityDetail, @NonNull WebView webview) {
        this.rootView = rootView;
        this.fragmentListView = fragmentListView;
        this.tvHint = tvHint;
        this.tvValidityDetail = tvValidityDetail;
        this.webview = webview;
    }

    @NonNull
    public static FragmentTicketRestrictionBinding bind(@NonNull View rootView) {
        // This entry mark is matched by AppMethodBeat.o with the same argument before the patched
        // return, the normal return and the throw.
        AppMethodBeat.i(80268);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18588, new Class[]{View.class}, FragmentTicketRestrictionBinding.class);
        if (result.isSupported) {
            FragmentTicketRestrictionBinding patched = (FragmentTicketRestrictionBinding) result.result;
            AppMethodBeat.o(80268);
            return patched;
        }
        // The lookup order is fragmentListView, tvHint, tvValidityDetail, webview, and i is
        // updated just before each lookup. If fragmentListView and tvHint are found but
        // tvValidityDetail is null, i keeps that view's ID and the webview lookup never runs.
        int i = 2131231821;
        NoScrollListView fragmentListView = (NoScrollListView) rootView.findViewById(2131231821);
        if (fragmentListView != null) {
            i = 2131234073;
            TPI18nTextView tvHint = (TPI18nTextView) rootView.findViewById(2131234073);
            if (tvHint != null) {
                i = 2131234354;
                TPI18nTextView tvValidityDetail = (TPI18nTextView) rootView.findViewById(2131234354);
                if (tvValidityDetail != null) {
                    i = 2131234688;
                    // The WebView lookup comes last, so it is reached only when the three other
                    // views exist.
                    WebView webview = (WebView) rootView.findViewById(2131234688);
                    if (webview != null) {
                        // The root is cast to LinearLayout here, so bind needs a root of that
                        // type.
                        FragmentTicketRestrictionBinding fragmentTicketRestrictionBinding = new FragmentTicketRestrictionBinding((LinearLayout) rootView, fragmentListView, tvHint, tvValidityDetail, webview);
                        AppMethodBeat.o(80268);
                        return fragmentTicketRestrictionBinding;
                    }
                }
            }
        }
        // The exception is built before the exit mark and thrown after it, so the trace still
        // records the exit.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80268);
        throw nullPointerException;
    }

    @NonNull
    public static FragmentTicketRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80266);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18586, new Class[]{LayoutInflater.class}, FragmentTicketRestrictionBinding.class);
        if (result.isSupported) {
            FragmentTicketRestrictionBinding patched = (FragmentTicketRestrictionBinding) result.result;
            AppMethodBeat.o(80266);
            return patched;
        }
        FragmentTicketRestrictionBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80266);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80269);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18589, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80269);
            return patched;
        }
        LinearLayout rootView2 = getRoot_2();
        AppMethodBeat.o(80269);
        return rootView2;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTicketRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80267);
        // The Object array carries the arguments, with the boolean flag boxed as a Byte, and the
        // Class array gives their declared types.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18587, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentTicketRestrictionBinding.class);
        if (result.isSupported) {
            FragmentTicketRestrictionBinding patched = (FragmentTicketRestrictionBinding) result.result;
            AppMethodBeat.o(80267);
            return patched;
        }
        // Passing false keeps the returned view as the layout root, and a non-null parent still
        // supplies its layout parameters.
        View root = inflater.inflate(2131427834, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentTicketRestrictionBinding fragmentTicketRestrictionBinding = bind(root);
        AppMethodBeat.o(80267);
        return fragmentTicketRestrictionBinding;
    }
}
