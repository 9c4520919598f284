/*
 * Builds a typed holder for the ibu_usp_loading_component layout: title and introduction TextViews
 * and a Lottie animation under a LinearLayout root. inflate produces the root, attaches it to a
 * parent only on request, and passes it to bind. bind finds the three children by ID and raises a
 * NullPointerException naming the first one that is absent. Before doing any of this, each public
 * method gives PatchProxy.proxy the chance to supply the result through the shared
 * changeQuickRedirect field.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuUspLoadingComponentBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; no shown code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView uspComponentIntroduction;

    @NonNull
    public final LottieAnimationView uspComponentLottie;

    @NonNull
    public final TextView uspComponentTitle;

    private IbuUspLoadingComponentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView uspComponentIntroduction,
            @NonNull LottieAnimationView uspComponentLottie,
            @NonNull TextView uspComponentTitle) {
        this.rootView = rootView;
        this.uspComponentIntroduction = uspComponentIntroduction;
        this.uspComponentLottie = uspComponentLottie;
        this.uspComponentTitle = uspComponentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // When the proxy result reports isSupported, its value is cast to LinearLayout and
        // returned instead of rootView.
        PatchProxyResult progress = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18039, new Class[0]);
        if (progress.isSupported) {
            return (LinearLayout) progress.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuUspLoadingComponentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18036, new Class[]{LayoutInflater.class});
        if (progress.isSupported) {
            return (IbuUspLoadingComponentBinding) progress.result;
        }
        // Same as calling the full form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuUspLoadingComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is carried in the Object argument array as a Byte, 1 for true and 0 for
        // false.
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18037, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (progress.isSupported) {
            return (IbuUspLoadingComponentBinding) progress.result;
        }
        // Never attaches during inflation, so the call yields the layout root itself. A non-null
        // parent only provides layout parameters, and with attachToParent true a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.ibu_usp_loading_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuUspLoadingComponentBinding bind(@NonNull View rootView) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18038, new Class[]{View.class});
        if (progress.isSupported) {
            return (IbuUspLoadingComponentBinding) progress.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The three lookups run in the order introduction, lottie, title. For example, if only
        // usp_component_title is missing, the first two succeed and the break leaves id equal to
        // R.id.usp_component_title.
        missingId: {
            id = R.id.usp_component_introduction;
            TextView uspComponentIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (uspComponentIntroduction == null) {
                break missingId;
            }

            id = R.id.usp_component_lottie;
            LottieAnimationView uspComponentLottie = ViewBindings.findChildViewById(rootView, id);
            if (uspComponentLottie == null) {
                break missingId;
            }

            id = R.id.usp_component_title;
            TextView uspComponentTitle = ViewBindings.findChildViewById(rootView, id);
            if (uspComponentTitle == null) {
                break missingId;
            }

            // Built only after all three views are found. A root that is not a LinearLayout makes
            // the cast throw a ClassCastException.
            return new IbuUspLoadingComponentBinding((LinearLayout) rootView,
                    uspComponentIntroduction, uspComponentLottie, uspComponentTitle);
        }
        // Resolves the id of the missing view into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
