/*
 * Binds a layout whose root is a RelativeLayout holding an I18nTextView, loadingText, and an
 * IBULoadingView, pbLoading. inflate builds the view from R.layout.layout_flight_loading_view and
 * hands it to bind, which checks loading_text first, then pb_loading, before building the binding.
 * Each public method first asks PatchProxy whether to return a patched result instead. inflate and
 * bind open an AppMethodBeat trace with .i and close it with .o of the same number on every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFlightLoadingViewBinding implements ViewBinding {
    /**
     * Static and read by every PatchProxy.proxy call below; the static methods pass null as the
     * target and true, while getRoot passes this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final I18nTextView loadingText;

    @NonNull
    public final IBULoadingView pbLoading;

    private LayoutFlightLoadingViewBinding(@NonNull RelativeLayout rootView,
            @NonNull I18nTextView loadingText, @NonNull IBULoadingView pbLoading) 
    {
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        // On an unpatched call this falls through to getRootView, which returns the field
        // directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31890, new Class[0]);
        if (result.isSupported) 
        {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() 
    {
        return rootView;
    }

    @NonNull
    public static LayoutFlightLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11868);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31887, new Class[]{LayoutInflater.class});
        if (result.isSupported) 
        {
            LayoutFlightLoadingViewBinding patched = (LayoutFlightLoadingViewBinding) result.result;
            AppMethodBeat.o(11868);
            return patched;
        }

        // The one-argument form fixes parent to null and attachToParent to false, so any patched
        // three-argument version also applies here.
        LayoutFlightLoadingViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11868);
        return binding;
    }

    @NonNull
    public static LayoutFlightLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) 
    {
        AppMethodBeat.i(11869);
        // attachToParent travels as a Byte, 1 or 0, inside the argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31888, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) 
        {
            LayoutFlightLoadingViewBinding patched = (LayoutFlightLoadingViewBinding) result.result;
            AppMethodBeat.o(11869);
            return patched;
        }

        // The view is attached by hand after inflation, never by the inflater; passing true with a
        // null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.layout_flight_loading_view, parent, false);
        if (attachToParent) 
        {
            parent.addView(root);
        }

        LayoutFlightLoadingViewBinding binding = bind(root);
        AppMethodBeat.o(11869);
        return binding;
    }

    @NonNull
    public static LayoutFlightLoadingViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11870);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31889, new Class[]{View.class});
        if (result.isSupported) 
        {
            LayoutFlightLoadingViewBinding patched = (LayoutFlightLoadingViewBinding) result.result;
            AppMethodBeat.o(11870);
            return patched;
        }

        // Each lookup stores its id in id before searching, so a break carries out the id that was
        // missing; when loading_text is absent, pb_loading is never looked up.
        int id;
        missingId:
        {
            id = R.ViewIds.loading_text;
            I18nTextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) 
            {
                break missingId;
            }

            id = R.ViewIds.pb_loading;
            IBULoadingView pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) 
            {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException, even
            // when both children exist.
            LayoutFlightLoadingViewBinding binding = new LayoutFlightLoadingViewBinding((RelativeLayout) rootView, loadingText,
                    pbLoading);
            AppMethodBeat.o(11870);
            return binding;
        }

        // getResourceName turns the missing id into its resource name for the message; .o is
        // called before throwing so the trace stays paired.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11870);
        throw e;
    }
}
