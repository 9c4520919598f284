/*
 * Creates and binds the activity_garvoria_detail layout, which holds a detail, head, image and QR
 * view from the garvoria view package. Callers either inflate, which inflates the layout under an
 * optional parent and passes the root to bind, or call bind directly on a view they already have.
 * Each of getRoot, the two inflate overloads and bind first offers the call to the patch proxy and
 * returns a patched result if one is supported. Each also traces its entry and exit with its own
 * number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.eltatro.common.business.garvoria.view.GarvoRiaDetailView;
import com.eltatro.common.business.garvoria.view.GarvoRiaHeadView;
import com.eltatro.common.business.garvoria.view.GarvoRiaImageView;
import com.eltatro.common.business.garvoria.view.GarvoRiaQRView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * View binding for R.layout.activity_garvoria_detail. Its root is a RelativeLayout and is also
 * exposed as allLayout. Instances exist only after bind finds all four garvoria views, so no
 * public field is null.
 */
public final class ActivityGarvoriaDetailBinding implements ViewBinding {
    /**
     * Read by each proxy call at call time; this class never writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout allLayout;

    @NonNull
    public final GarvoRiaDetailView garvoriaDetailView;

    @NonNull
    public final GarvoRiaHeadView garvoriaHeadView;

    @NonNull
    public final GarvoRiaImageView garvoriaImageView;

    @NonNull
    public final GarvoRiaQRView garvoriaQRView;

    /**
     * Within this class only bind calls this, passing the same view as both rootView and
     * allLayout.
     */
    private ActivityGarvoriaDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout allLayout, @NonNull GarvoRiaDetailView garvoriaDetailView,
            @NonNull GarvoRiaHeadView garvoriaHeadView, @NonNull GarvoRiaImageView garvoriaImageView,
            @NonNull GarvoRiaQRView garvoriaQRView) {
        this.rootView = rootView;
        this.allLayout = allLayout;
        this.garvoriaDetailView = garvoriaDetailView;
        this.garvoriaHeadView = garvoriaHeadView;
        this.garvoriaImageView = garvoriaImageView;
        this.garvoriaQRView = garvoriaQRView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75672);
        // A loaded hot patch may take over this method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14194,
                new Class[0], View.class);
        if (result.isSupported) {
            View patchedRoot = (View) result.result;
            AppMethodBeat.o(75672);
            return patchedRoot;
        }
        // getRoot_2 returns the same view typed as RelativeLayout, without the proxy or trace
        // steps.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(75672);
        return root;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityGarvoriaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75669);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14191,
                new Class[]{LayoutInflater.class}, ActivityGarvoriaDetailBinding.class);
        if (result.isSupported) {
            ActivityGarvoriaDetailBinding patched = (ActivityGarvoriaDetailBinding) result.result;
            AppMethodBeat.o(75669);
            return patched;
        }
        // Passing a null parent and false leaves the view unattached, and the inflater ignores
        // layout params declared on the layout's root.
        ActivityGarvoriaDetailBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75669);
        return binding;
    }

    @NonNull
    public static ActivityGarvoriaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75670);
        // The boolean reaches the proxy as a Byte of 1 or 0, since the argument array holds
        // objects; boolean.class in the type array still describes the real parameter.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14192,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityGarvoriaDetailBinding.class);
        if (result.isSupported) {
            ActivityGarvoriaDetailBinding patched = (ActivityGarvoriaDetailBinding) result.result;
            AppMethodBeat.o(75670);
            return patched;
        }
        // The inflater never attaches the view itself; with attachToParent true the root is added
        // with addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_garvoria_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityGarvoriaDetailBinding binding = bind(root);
        AppMethodBeat.o(75670);
        return binding;
    }

    @NonNull
    public static ActivityGarvoriaDetailBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75671);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14193,
                new Class[]{View.class}, ActivityGarvoriaDetailBinding.class);
        if (result.isSupported) {
            ActivityGarvoriaDetailBinding patched = (ActivityGarvoriaDetailBinding) result.result;
            AppMethodBeat.o(75671);
            return patched;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException before a single child is searched.
            RelativeLayout allLayout = (RelativeLayout) rootView;

            // Each id is written to id before findViewById, so any break leaves id holding the id
            // that was not found; if garvoria_image_view is absent, the QR view is never looked
            // up.
            id = R.id.garvoria_detail_view;
            GarvoRiaDetailView garvoriaDetailView = rootView.findViewById(id);
            if (garvoriaDetailView == null) {
                break missingId;
            }

            id = R.id.garvoria_head_view;
            GarvoRiaHeadView garvoriaHeadView = rootView.findViewById(id);
            if (garvoriaHeadView == null) {
                break missingId;
            }

            id = R.id.garvoria_image_view;
            GarvoRiaImageView garvoriaImageView = rootView.findViewById(id);
            if (garvoriaImageView == null) {
                break missingId;
            }

            // findViewById is generic, so a view with this id but of another type throws
            // ClassCastException at this assignment instead of breaking out.
            id = R.id.garvoria_QRView;
            GarvoRiaQRView garvoriaQRView = rootView.findViewById(id);
            if (garvoriaQRView == null) {
                break missingId;
            }

            ActivityGarvoriaDetailBinding binding = new ActivityGarvoriaDetailBinding((RelativeLayout) rootView,
                    allLayout, garvoriaDetailView, garvoriaHeadView, garvoriaImageView, garvoriaQRView);
            AppMethodBeat.o(75671);
            return binding;
        }
        // The id left by the failed lookup becomes its resource name in the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace exit runs before the throw, matching the entry made at the top of bind.
        AppMethodBeat.o(75671);
        throw exception;
    }
}
