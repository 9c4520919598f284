/*
 * Wraps the garvoria_dis_info_activity layout in typed references. inflate builds the view tree,
 * optionally adds it to a parent, and hands it to bind. bind looks up disText and then
 * fullConditions, and throws at the first one missing. Every method except getRootLayout first
 * defers to a Robust patch through the static changeQuickRedirect when one applies.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Binding for R.layout.garvoria_dis_info_activity: a RelativeLayout root with the disText TextView
 * and the fullConditions TPI18nTextView. Instances come only from bind or inflate.
 */
public final class GarvoriaDisInfoActivityBinding implements ViewBinding {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView disText;
    @NonNull
    public final TPI18nTextView fullConditions;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Called only from bind, once both lookups have succeeded.
     */
    private GarvoriaDisInfoActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView disText, @NonNull TPI18nTextView fullConditions) {
        this.rootView = rootView;
        this.disText = disText;
        this.fullConditions = fullConditions;
    }

    /**
     * No parent and no attachment; the caller places getRoot() itself.
     */
    @NonNull
    public static GarvoriaDisInfoActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(10433);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 30269, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            GarvoriaDisInfoActivityBinding garvoriaDisInfoActivityBinding = (GarvoriaDisInfoActivityBinding) proxyResult.result;
            AppMethodBeat.o(10433);
            return garvoriaDisInfoActivityBinding;
        }
        GarvoriaDisInfoActivityBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(10433);
        return inflate;
    }

    @NonNull
    public static GarvoriaDisInfoActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10434);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30270, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            GarvoriaDisInfoActivityBinding garvoriaDisInfoActivityBinding = (GarvoriaDisInfoActivityBinding) proxyResult.result;
            AppMethodBeat.o(10434);
            return garvoriaDisInfoActivityBinding;
        }
        // Inflated with attachToRoot false, so viewGroup only supplies LayoutParams. When z is
        // true, viewGroup must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.garvoria_dis_info_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        GarvoriaDisInfoActivityBinding bind = bind(inflate);
        AppMethodBeat.o(10434);
        return bind;
    }

    @NonNull
    public static GarvoriaDisInfoActivityBinding bind(@NonNull View view) {
        AppMethodBeat.i(10435);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30271, new Class[]{View.class});
        if (proxyResult.isSupported) {
            GarvoriaDisInfoActivityBinding garvoriaDisInfoActivityBinding = (GarvoriaDisInfoActivityBinding) proxyResult.result;
            AppMethodBeat.o(10435);
            return garvoriaDisInfoActivityBinding;
        }
        // i tracks the id being looked up. If disText is found but fullConditions is not, i is
        // R.ViewIds.fullConditions and the exception message names that resource.
        int i = R.ViewIds.disText;
        TextView disText = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.disText);
        if (disText != null) {
            i = R.ViewIds.fullConditions;
            // The cast needs the view under this id to be a TPI18nTextView, not just any TextView;
            // otherwise it throws ClassCastException.
            TPI18nTextView fullConditions = (TPI18nTextView) ViewBindings.findChildViewById(view, R.ViewIds.fullConditions);
            if (fullConditions != null) {
                // The root is cast last, so a root that is not a RelativeLayout throws
                // ClassCastException instead of the missing-view error.
                GarvoriaDisInfoActivityBinding binding = new GarvoriaDisInfoActivityBinding((RelativeLayout) view, disText, fullConditions);
                AppMethodBeat.o(10435);
                return binding;
            }
        }
        // Reached only after a null lookup; the exit marker runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(10435);
        throw nullPointerException;
    }

    /**
     * Returns the patched result when supported, and otherwise the same object as getRootLayout,
     * with no tracing markers.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30272, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
