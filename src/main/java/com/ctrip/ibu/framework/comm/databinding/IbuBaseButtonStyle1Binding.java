/*
 * Binds the views of the ibu_base_button_style_1 layout: a LinearLayout root holding an ImageView
 * and an I18nTextView. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing root to bind. Both paths end in bind, which looks up the two children and
 * builds the immutable holder. getRoot, both inflate overloads and bind first offer the call to
 * the static changeQuickRedirect hook, and run their own body only when the hook does not handle
 * it.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseButtonStyle1Binding implements ViewBinding {
    /**
     * PatchProxy.proxy consults this hook at the top of getRoot, both inflate overloads and bind;
     * when the returned result reports isSupported, that method returns the hook's result instead
     * of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ibuBaseButtonStyle1Icon;

    @NonNull
    public final LinearLayout ibuBaseButtonStyle1Root;

    @NonNull
    public final I18nTextView ibuBaseButtonStyle1Text;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private IbuBaseButtonStyle1Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ibuBaseButtonStyle1Icon,
            @NonNull LinearLayout ibuBaseButtonStyle1Root,
            @NonNull I18nTextView ibuBaseButtonStyle1Text) {
        this.rootView = rootView;
        this.ibuBaseButtonStyle1Icon = ibuBaseButtonStyle1Icon;
        this.ibuBaseButtonStyle1Root = ibuBaseButtonStyle1Root;
        this.ibuBaseButtonStyle1Text = ibuBaseButtonStyle1Text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Empty argument and type arrays because getRoot takes no parameters; false with this
        // marks an instance call, while the static factories pass null and true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12588, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same view as getRootLayout, typed as View to satisfy the ViewBinding
        // interface.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static IbuBaseButtonStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater
                }, null, changeQuickRedirect, true, 12585, new Class[] {LayoutInflater.class}
        );
        if (proxyResult.isSupported) {
            return (IbuBaseButtonStyle1Binding) proxyResult.result;
        }
        // Delegates with no parent and no attaching, so the inflated root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseButtonStyle1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object[] argument
        // array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)
                }, null, changeQuickRedirect, true, 12586, new Class[] {LayoutInflater.class,ViewGroup.class,boolean.class}
        );
        if (proxyResult.isSupported) {
            return (IbuBaseButtonStyle1Binding) proxyResult.result;
        }
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and bind receives the layout root; with true, LayoutInflater would return the
        // parent instead.
        View root = inflater.inflate(R.layout.ibu_base_button_style_1, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, which is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseButtonStyle1Binding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView
                }, null, changeQuickRedirect, true, 12587, new Class[] {View.class}
        );
        if (proxyResult.isSupported) {
            return (IbuBaseButtonStyle1Binding) proxyResult.result;
        }
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID that was not
        // found, so the code after the block can name it; reaching the return means both children
        // exist.
        missingId: {
            id = ViewIds.ibu_base_button_style_1_icon;
            ImageView ibuBaseButtonStyle1Icon = ViewBindings.findChildViewById(rootView, id);
            if (ibuBaseButtonStyle1Icon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed root is not a LinearLayout.
            LinearLayout ibuBaseButtonStyle1Root = (LinearLayout) rootView;

            id = ViewIds.ibu_base_button_style_1_text;
            I18nTextView ibuBaseButtonStyle1Text = ViewBindings.findChildViewById(rootView, id);
            if (ibuBaseButtonStyle1Text == null) {
                break missingId;
            }

            return new IbuBaseButtonStyle1Binding((LinearLayout) rootView, ibuBaseButtonStyle1Icon,
                    ibuBaseButtonStyle1Root, ibuBaseButtonStyle1Text);
        }
        // For example, if only the text view is absent, id equals
        // ViewIds.ibu_base_button_style_1_text and the message ends with that ID's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
