/*
 * Turns an inflated dialog layout into an object whose final fields hold typed references to
 * eleven of its child views, so callers reach them without their own lookups. The one-argument
 * inflate calls the three-argument inflate with no parent. That method inflates the layout,
 * attaches it to the parent if asked, and hands the root to bind. bind looks up each child in a
 * fixed order and builds the binding, or throws a NullPointerException naming the first view it
 * could not find. inflate, getRoot and bind first offer the call to PatchProxy and return its
 * result when it reports isSupported; otherwise they run their own body between AppMethodBeat.i
 * and AppMethodBeat.o.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogBusListBonusBinding implements ViewBinding {
    /**
     * Static, so every instance and every static method reads the same value; each
     * PatchProxy.proxy call in this class receives it, and nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept private and exposed two ways: getRootView returns it as a LinearLayout, getRoot returns
     * it as the View that ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull

    public final RelativeLayout bg1;
    @NonNull

    public final TextView btnConfirm;
    @NonNull

    public final LinearLayout content;
    @NonNull

    public final AppCompatImageView iconBusBounsTop;
    @NonNull

    public final AppCompatImageView ivCouponBg;
    @NonNull

    public final AppCompatImageView ivTop;
    @NonNull

    public final RelativeLayout layoutDelete;
    @NonNull

    public final TextView tvCouponMessage;
    @NonNull

    public final TextView tvCouponSubMessage;
    @NonNull

    public final TextView tvMessage;
    @NonNull

    public final TextView tvSubMessage;

    /**
     * Private, so outside the patch path an instance can only come from bind, directly or through
     * either inflate.
     */
    private DialogBusListBonusBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bg1, @NonNull TextView btnConfirm, @NonNull LinearLayout content, @NonNull AppCompatImageView iconBusBounsTop, @NonNull AppCompatImageView ivCouponBg, @NonNull AppCompatImageView ivTop, @NonNull RelativeLayout layoutDelete, @NonNull TextView tvCouponMessage, @NonNull TextView tvCouponSubMessage, @NonNull TextView tvMessage, @NonNull TextView tvSubMessage) {
        this.rootView = rootView;
        this.bg1 = bg1;
        this.btnConfirm = btnConfirm;
        this.content = content;
        this.iconBusBounsTop = iconBusBounsTop;
        this.ivCouponBg = ivCouponBg;
        this.ivTop = ivTop;
        this.layoutDelete = layoutDelete;
        this.tvCouponMessage = tvCouponMessage;
        this.tvCouponSubMessage = tvCouponSubMessage;
        this.tvMessage = tvMessage;
        this.tvSubMessage = tvSubMessage;
    }

    @NonNull

    public static DialogBusListBonusBinding inflate(@NonNull LayoutInflater inflater) {
        // AppMethodBeat.i and AppMethodBeat.o share the tag 63504, and every exit path calls o
        // before returning, including the early proxied return, so each entry mark has a matching
        // exit mark.
        AppMethodBeat.i(63504);
        // Static call: the receiver is null and the static flag is true. The method's own constant
        // 5115 travels with its parameter types and return type; if the result reports
        // isSupported, its value replaces the whole body below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5115, new Class[]{LayoutInflater.class}, DialogBusListBonusBinding.class);
        if (proxyResult.isSupported) {
            DialogBusListBonusBinding proxied = (DialogBusListBonusBinding) proxyResult.result;
            AppMethodBeat.o(63504);
            return proxied;
        }

        // With a null parent and attach set to false, the root is created standalone, and no
        // container supplies layout parameters for it.
        DialogBusListBonusBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(63504);
        return inflate;
    }

    @Override
    @NonNull

    public View getRoot() {
        AppMethodBeat.i(63507);
        // Instance variant of the proxy call: it passes this and a false static flag, with empty
        // argument and type arrays because getRoot takes no parameters.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5118, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View proxied = (View) proxyResult.result;
            AppMethodBeat.o(63507);
            return proxied;
        }

        // Returns the same object as getRootView, widened to View to satisfy the interface.
        LinearLayout root = getRootView();
        AppMethodBeat.o(63507);
        return root;
    }

    @NonNull

    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull

    public static DialogBusListBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(63505);
        // The boolean argument is boxed as a Byte of 1 or 0 for the argument array, while the type
        // array still declares Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5116, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogBusListBonusBinding.class);
        if (proxyResult.isSupported) {
            DialogBusListBonusBinding proxied = (DialogBusListBonusBinding) proxyResult.result;
            AppMethodBeat.o(63505);
            return proxied;
        }

        // The layout is always inflated with attachToRoot false, so the returned view is the
        // layout root itself, which bind later casts to LinearLayout. When a parent is given, the
        // inflater can still derive layout parameters from it.
        View root = inflater.inflate(2131427756, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so it searches the same subtree whether or not the root
        // now has a parent.
        DialogBusListBonusBinding bind = bind(root);
        AppMethodBeat.o(63505);
        return bind;
    }

    @NonNull

    public static DialogBusListBonusBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(63506);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5117, new Class[]{View.class}, DialogBusListBonusBinding.class);
        if (proxyResult.isSupported) {
            DialogBusListBonusBinding proxied = (DialogBusListBonusBinding) proxyResult.result;
            AppMethodBeat.o(63506);
            return proxied;
        }

        // id always holds the ID of the most recent lookup. When a lookup returns null, the nested
        // ifs fall through with id unchanged, so the error message names the first missing view.
        // For example, if bg1 is found but btnConfirm is not, id is still 2131230985 at the throw.
        int id;
        id = 2131230938;
        RelativeLayout bg1 = rootView.findViewById(id);

        if (bg1 != null) {
            id = 2131230985;
            TextView btnConfirm = rootView.findViewById(id);

            if (btnConfirm != null) {
                // This one ID comes from the androidx.constraintlayout R class rather than a
                // numeric literal, so the content view must carry that library's ID.
                id = R.id.content;
                LinearLayout content = rootView.findViewById(id);

                if (content != null) {
                    id = 2131231964;
                    AppCompatImageView iconBusBounsTop = rootView.findViewById(id);

                    if (iconBusBounsTop != null) {
                        id = 2131232110;
                        AppCompatImageView ivCouponBg = rootView.findViewById(id);

                        if (ivCouponBg != null) {
                            id = 2131232231;
                            AppCompatImageView ivTop = rootView.findViewById(id);

                            if (ivTop != null) {
                                id = 2131232316;
                                RelativeLayout layoutDelete = rootView.findViewById(id);

                                if (layoutDelete != null) {
                                    id = 2131233941;
                                    TextView tvCouponMessage = rootView.findViewById(id);

                                    if (tvCouponMessage != null) {
                                        id = 2131233942;
                                        TextView tvCouponSubMessage = rootView.findViewById(id);

                                        if (tvCouponSubMessage != null) {
                                            id = 2131234108;
                                            TextView tvMessage = rootView.findViewById(id);

                                            if (tvMessage != null) {
                                                id = 2131234258;
                                                TextView tvSubMessage = rootView.findViewById(id);

                                                if (tvSubMessage != null) {

                                                    // rootView is cast here, after all eleven lookups
                                                    // succeed. A root that is not a LinearLayout fails
                                                    // with ClassCastException instead of the
                                                    // missing-view exception.
                                                    DialogBusListBonusBinding binding = new DialogBusListBonusBinding((LinearLayout) rootView, bg1, btnConfirm, content, iconBusBounsTop, ivCouponBg, ivTop, layoutDelete, tvCouponMessage, tvCouponSubMessage, tvMessage, tvSubMessage);
                                                    AppMethodBeat.o(63506);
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
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message, and it throws Resources.NotFoundException if the ID
        // is unknown to the root's Resources.
        String message = "Missing required view with ID: ";
        message += rootView.getResources().getResourceName(id);

        NullPointerException nullPointerException = new NullPointerException(message);
        // The exit mark is recorded before the throw so the trace stays balanced on the failure
        // path as well.
        AppMethodBeat.o(63506);
        throw nullPointerException;
    }
}
