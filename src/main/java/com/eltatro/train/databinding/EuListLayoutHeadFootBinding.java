/*
 * Binds the eu_list_layout_head_foot layout. Its LinearLayout root must contain a TPListTipView, a
 * TPI18nTextView and two plain Views, found by the ids tip_view, tv_content, v_bottom and v_top.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks the four views
 * up in that order and throws on the first one missing, naming its resource. Each public method
 * first lets PatchProxy, through changeQuickRedirect, return a result in place of the body, and
 * every exit calls AppMethodBeat.o with the same number passed to AppMethodBeat.i on entry.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.eltatro.train.view.TPListTipView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuListLayoutHeadFootBinding implements ViewBinding {
    /**
     * Redirect handle shared by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPListTipView tipView;

    @NonNull
    public final TPI18nTextView tvContent;

    /**
     * vBottom and vTop are typed as plain View, so any view class carrying those ids passes the
     * lookup.
     */
    @NonNull
    public final View vBottom;

    @NonNull
    public final View vTop;

    /**
     * Private; it stores the root and the four views without checks, since bind has already ruled
     * out nulls.
     */
    private EuListLayoutHeadFootBinding(@NonNull LinearLayout rootView,
                                        @NonNull TPListTipView tipView,
                                        @NonNull TPI18nTextView tvContent,
                                        @NonNull View vBottom,
                                        @NonNull View vTop) {
        this.rootView = rootView;
        this.tipView = tipView;
        this.tvContent = tvContent;
        this.vBottom = vBottom;
        this.vTop = vTop;
    }

    @NonNull
    public static EuListLayoutHeadFootBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(78282);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19129, new Class[]{View.class}, EuListLayoutHeadFootBinding.class);
        if (proxyResult.isSupported) {
            EuListLayoutHeadFootBinding patched = (EuListLayoutHeadFootBinding) proxyResult.result;
            AppMethodBeat.o(78282);
            return patched;
        }
        // id is reassigned before each lookup so that, after a break, it holds the id of the view
        // that was not found.
        int id;
        missingId:
        {
            id = R.id.tip_view;
            TPListTipView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            // Lookups run in a fixed order. Example: if tip_view exists but tv_content does not,
            // the block breaks here and the message names tv_content, even if v_bottom and v_top
            // are also missing.
            id = R.id.tv_content;
            TPI18nTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            View vBottom = rootView.findViewById(id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; another root class throws ClassCastException
            // rather than the missing-view exception.
            EuListLayoutHeadFootBinding binding = new EuListLayoutHeadFootBinding((LinearLayout) rootView, tipView, tvContent,
                    vBottom, vTop);
            AppMethodBeat.o(78282);
            return binding;
        }
        // getResourceName returns the full package:type/entry name, which is appended to the
        // message. AppMethodBeat.o is called before the throw so the trace pair stays balanced.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(78282);
        throw nullPointerException;
    }

    @NonNull
    public static EuListLayoutHeadFootBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78280);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19127, new Class[]{LayoutInflater.class}, EuListLayoutHeadFootBinding.class);
        if (proxyResult.isSupported) {
            EuListLayoutHeadFootBinding patched = (EuListLayoutHeadFootBinding) proxyResult.result;
            AppMethodBeat.o(78280);
            return patched;
        }
        // Delegates with a null parent and no attach, so the three-argument overload's proxy check
        // and trace pair also run.
        EuListLayoutHeadFootBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(78280);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78283);
        // Instance method, so the receiver is this and the static flag is false, with empty
        // argument and type arrays.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19130, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(78283);
            return patched;
        }
        LinearLayout root = getRootView();
        AppMethodBeat.o(78283);
        return root;
    }

    @NonNull
    public static EuListLayoutHeadFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78281);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array
        // lists Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19128, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, EuListLayoutHeadFootBinding.class);
        if (proxyResult.isSupported) {
            EuListLayoutHeadFootBinding patched = (EuListLayoutHeadFootBinding) proxyResult.result;
            AppMethodBeat.o(78281);
            return patched;
        }
        // Inflated with attachToRoot false so bind receives the layout's own root; with true,
        // inflate would return the parent and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.eu_list_layout_head_foot, parent, false);
        // Attaching needs a non-null parent: true with a null parent throws NullPointerException
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        EuListLayoutHeadFootBinding bind = bind(root);
        AppMethodBeat.o(78281);
        return bind;
    }

    /**
     * Plain getter with no proxy or trace calls; it returns the same object getRoot returns, typed
     * as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
