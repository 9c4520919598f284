/*
 * Binds the ibu_baseview_include_top_bar layout: a RelativeLayout root with an ImageView, a Button
 * and a TextView. The inflate overloads build the view tree and pass it to bind, which finds the
 * three children by id in that order and throws an exception naming the first one that is absent.
 * Each method first offers its call to PatchProxy and returns the proxy's result instead when the
 * proxy reports the call as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewIncludeTopBarBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final TextView tvDes;

    /**
     * Private and called only from bind after all three lookups succeed, so none of the fields can
     * be null.
     */
    private IbuBaseviewIncludeTopBarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnBack, @NonNull Button btnOk, @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnOk = btnOk;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The proxy receives this and false because getRoot is the only instance method; its
        // result is cast to RelativeLayout on support.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6021, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewIncludeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6018,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewIncludeTopBarBinding) result.result;
        }
        // Equivalent to calling inflate(inflater, null, false), so the view is neither attached
        // nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewIncludeTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte of 1 or 0, matching the pattern used by
        // the other bindings.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6019,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewIncludeTopBarBinding) result.result;
        }
        // Attach is false so that the returned view is the RelativeLayout root bind expects; when
        // attachToParent is true, the parent is added to below and must not be null.
        View root = inflater.inflate(R.layout.ibu_baseview_include_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewIncludeTopBarBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6020,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewIncludeTopBarBinding) result.result;
        }
        int id;
        // id is assigned before each lookup so that the throw after the block can name whichever
        // view broke out first.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            // findChildViewById returns View, so this cast throws ClassCastException if the view
            // with this id is not a Button; that failure is separate from the null check.
            Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // RelativeLayout.
            return new IbuBaseviewIncludeTopBarBinding((RelativeLayout) rootView, btnBack, btnOk,
                    tvDes);
        }
        // Reached only through a break; the resource name of the failed id makes the
        // NullPointerException message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
