/*
 * Binds the activity_test_material layout to typed fields, so callers can use its edit text,
 * status view, refresh layout and text views without looking them up themselves. The two inflate
 * overloads both end in bind. bind looks up each required view by id in a fixed order and builds
 * the binding only when every one is found; otherwise it throws an exception that names the
 * missing id. Like the other classes here, each static entry point first offers its arguments to
 * PatchProxy and returns a patch's result when one is supplied.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.anim.material.edittext.MaterialEditText;
import com.eltatro.debug.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestMaterialBinding implements ViewBinding {
    /**
     * Static hook handed to PatchProxy.proxy by inflate and bind; while no patch answers, those
     * methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held as a LinearLayout because bind casts the root to that type, and returned as-is by
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialEditText edittext;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvIbu;

    @NonNull
    public final TextView tvIbu10;

    @NonNull
    public final TextView tvIbu2;

    @NonNull
    public final TextView tvIbu3;

    @NonNull
    public final TextView tvIbu4;

    @NonNull
    public final TextView tvIbu5;

    @NonNull
    public final TextView tvIbu6;

    @NonNull
    public final TextView tvIbu7;

    @NonNull
    public final TextView tvIbu8;

    @NonNull
    public final TextView tvIbu9;

    @NonNull
    public final TextView tvNow;

    /**
     * Private, so bind is the only place a binding is built, and it calls this only after every
     * lookup has returned non-null, which keeps every public field non-null.
     */
    private ActivityTestMaterialBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialEditText edittext,
            @NonNull MultipleStatusView mMultipleStatusView,
            @NonNull SmartRefreshLayout mSmartRefreshLayout,
            @NonNull TextView tv11,
            @NonNull TextView tv12,
            @NonNull TextView tvAlert,
            @NonNull TextView tvIbu,
            @NonNull TextView tvIbu10,
            @NonNull TextView tvIbu2,
            @NonNull TextView tvIbu3,
            @NonNull TextView tvIbu4,
            @NonNull TextView tvIbu5,
            @NonNull TextView tvIbu6,
            @NonNull TextView tvIbu7,
            @NonNull TextView tvIbu8,
            @NonNull TextView tvIbu9,
            @NonNull TextView tvNow) {
        this.rootView = rootView;
        this.edittext = edittext;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tvAlert = tvAlert;
        this.tvIbu = tvIbu;
        this.tvIbu10 = tvIbu10;
        this.tvIbu2 = tvIbu2;
        this.tvIbu3 = tvIbu3;
        this.tvIbu4 = tvIbu4;
        this.tvIbu5 = tvIbu5;
        this.tvIbu6 = tvIbu6;
        this.tvIbu7 = tvIbu7;
        this.tvIbu8 = tvIbu8;
        this.tvIbu9 = tvIbu9;
        this.tvNow = tvNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(76408);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                14872, new Class[]{LayoutInflater.class}, ActivityTestMaterialBinding.class);
        if (proxyResult.isSupported) {
            ActivityTestMaterialBinding patched = (ActivityTestMaterialBinding) proxyResult.result;
            AppMethodBeat.o(76408);
            return patched;
        }
        // Passes a null parent and false, so the returned root is not attached to anything and the
        // caller must add it.
        ActivityTestMaterialBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(76408);
        return binding;
    }

    @NonNull
    public static ActivityTestMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(76409);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14873,
                new Class[]{LayoutInflater.class,
                        ViewGroup.class, boolean.class},
                ActivityTestMaterialBinding.class);
        if (proxyResult.isSupported) {
            ActivityTestMaterialBinding patched = (ActivityTestMaterialBinding) proxyResult.result;
            AppMethodBeat.o(76409);
            return patched;
        }
        // Always inflates with attach set to false and then calls addView when attachToParent is
        // true, so the binding's root is the inflated LinearLayout rather than the parent.
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_test_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw, and that exception propagates out of inflate
        // unchanged.
        ActivityTestMaterialBinding binding = bind(root);
        AppMethodBeat.o(76409);
        return binding;
    }

    @NonNull
    public static ActivityTestMaterialBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(76410);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                14874, new Class[]{View.class}, ActivityTestMaterialBinding.class);
        if (proxyResult.isSupported) {
            ActivityTestMaterialBinding patched = (ActivityTestMaterialBinding) proxyResult.result;
            AppMethodBeat.o(76410);
            return patched;
        }
        // Holds the id currently being looked up; when the block breaks, it still holds the first
        // id that was not found, and the error message reads it.
        int id;
        // A labeled block: any null lookup breaks out of it, which skips construction and falls
        // through to the exception below.
        missingId:
        {
            // The lookups run in a fixed order. If tv_12 is missing, edittext through tv_11 are
            // found, the break happens with id set to R.id.tv_12, and the message names tv_12.
            id = R.id.edittext;
            MaterialEditText edittext = rootView.findViewById(id);
            if (edittext == null) {
                break missingId;
            }

            id = R.id.mMultipleStatusView;
            MultipleStatusView mMultipleStatusView = rootView.findViewById(id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.mSmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_11;
            TextView tv11 = rootView.findViewById(id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv_12;
            TextView tv12 = rootView.findViewById(id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv_alert;
            TextView tvAlert = rootView.findViewById(id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tv_ibu;
            TextView tvIbu = rootView.findViewById(id);
            if (tvIbu == null) {
                break missingId;
            }

            id = R.id.tv_ibu10;
            TextView tvIbu10 = rootView.findViewById(id);
            if (tvIbu10 == null) {
                break missingId;
            }

            id = R.id.tv_ibu2;
            TextView tvIbu2 = rootView.findViewById(id);
            if (tvIbu2 == null) {
                break missingId;
            }

            id = R.id.tv_ibu3;
            TextView tvIbu3 = rootView.findViewById(id);
            if (tvIbu3 == null) {
                break missingId;
            }

            id = R.id.tv_ibu4;
            TextView tvIbu4 = rootView.findViewById(id);
            if (tvIbu4 == null) {
                break missingId;
            }

            id = R.id.tv_ibu5;
            TextView tvIbu5 = rootView.findViewById(id);
            if (tvIbu5 == null) {
                break missingId;
            }

            id = R.id.tv_ibu6;
            TextView tvIbu6 = rootView.findViewById(id);
            if (tvIbu6 == null) {
                break missingId;
            }

            id = R.id.tv_ibu7;
            TextView tvIbu7 = rootView.findViewById(id);
            if (tvIbu7 == null) {
                break missingId;
            }

            id = R.id.tv_ibu8;
            TextView tvIbu8 = rootView.findViewById(id);
            if (tvIbu8 == null) {
                break missingId;
            }

            id = R.id.tv_ibu9;
            TextView tvIbu9 = rootView.findViewById(id);
            if (tvIbu9 == null) {
                break missingId;
            }

            id = R.id.tv_now;
            TextView tvNow = rootView.findViewById(id);
            if (tvNow == null) {
                break missingId;
            }

            // Reached only after all 17 lookups succeed. The root itself must be a LinearLayout,
            // or this cast throws ClassCastException.
            ActivityTestMaterialBinding binding = new ActivityTestMaterialBinding((LinearLayout) rootView, edittext,
                    mMultipleStatusView, mSmartRefreshLayout, tv11, tv12, tvAlert, tvIbu, tvIbu10, tvIbu2, tvIbu3,
                    tvIbu4, tvIbu5, tvIbu6, tvIbu7, tvIbu8, tvIbu9, tvNow);
            AppMethodBeat.o(76410);
            return binding;
        }

        // getResourceName returns the full resource name for the failed id, so the message shows a
        // readable name instead of a number. The exception is thrown only after AppMethodBeat.o
        // has been called.
        NullPointerException missing = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(76410);
        throw missing;
    }
}
