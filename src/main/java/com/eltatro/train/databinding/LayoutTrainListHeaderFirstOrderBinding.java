/*
 * Binds the layout_train_list_header_first_order layout to typed fields: a FrameLayout root with a
 * close image, a hint image, a countdown text and a hint text. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds the four children by id in order and throws a
 * NullPointerException naming the first missing one. Each method except getRoot_2 first offers the
 * call to Robust's PatchProxy and returns a supported patch result instead of running its body.
 * AppMethodBeat.i and AppMethodBeat.o calls sharing one id surround every exit.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTrainListHeaderFirstOrderBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class to decide whether a patch handles the
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivHintClose;
    @NonNull
    public final ImageView ivHintImage;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvHint;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so an instance exists only after bind has confirmed all four children are present.
     */
    private LayoutTrainListHeaderFirstOrderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHintClose, @NonNull ImageView ivHintImage, @NonNull TextView tvCountdown, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.ivHintClose = ivHintClose;
        this.ivHintImage = ivHintImage;
        this.tvCountdown = tvCountdown;
        this.tvHint = tvHint;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTrainListHeaderFirstOrderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78508);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19355, new Class[]{LayoutInflater.class}, LayoutTrainListHeaderFirstOrderBinding.class);
        if (proxy.isSupported) {
            LayoutTrainListHeaderFirstOrderBinding result = (LayoutTrainListHeaderFirstOrderBinding) proxy.result;
            AppMethodBeat.o(78508);
            return result;
        }
        // Passes a null parent and false, so nothing is attached and the root gets no parent
        // layout params.
        LayoutTrainListHeaderFirstOrderBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78508);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78511);
        // A supported patch result is returned directly; otherwise the FrameLayout from getRoot_2
        // is returned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19358, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(78511);
            return result;
        }
        FrameLayout root = getRoot_2();
        AppMethodBeat.o(78511);
        return root;
    }

    @NonNull
    public static LayoutTrainListHeaderFirstOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78509);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19356, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutTrainListHeaderFirstOrderBinding.class);
        if (proxy.isSupported) {
            LayoutTrainListHeaderFirstOrderBinding result = (LayoutTrainListHeaderFirstOrderBinding) proxy.result;
            AppMethodBeat.o(78509);
            return result;
        }
        // The inflater is never asked to attach, so it returns the inflated root for bind. Manual
        // attaching through addView means attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_train_list_header_first_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutTrainListHeaderFirstOrderBinding binding = bind(root);
        AppMethodBeat.o(78509);
        return binding;
    }

    @NonNull
    public static LayoutTrainListHeaderFirstOrderBinding bind(@NonNull View rootView) {
        int id;
        AppMethodBeat.i(78510);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19357, new Class[]{View.class}, LayoutTrainListHeaderFirstOrderBinding.class);
        if (proxy.isSupported) {
            LayoutTrainListHeaderFirstOrderBinding result = (LayoutTrainListHeaderFirstOrderBinding) proxy.result;
            AppMethodBeat.o(78510);
            return result;
        }
        // Lookups follow the order iv_hint_close, iv_hint_image, tv_countdown, tv_hint. For
        // example, if both iv_hint_image and tv_hint are absent, only iv_hint_image is reported.
        ImageView ivHintClose = (ImageView) rootView.findViewById(R.id.iv_hint_close);
        if (ivHintClose == null) {
            id = R.id.iv_hint_close;
        } else {
            ImageView ivHintImage = (ImageView) rootView.findViewById(R.id.iv_hint_image);
            if (ivHintImage == null) {
                id = R.id.iv_hint_image;
            } else {
                TextView tvCountdown = (TextView) rootView.findViewById(R.id.tv_countdown);
                if (tvCountdown == null) {
                    id = R.id.tv_countdown;
                } else {
                    TextView tvHint = (TextView) rootView.findViewById(R.id.tv_hint);
                    if (tvHint == null) {
                        id = R.id.tv_hint;
                    } else {
                        // The root is cast to FrameLayout, so a root of another type fails here
                        // with a ClassCastException rather than the missing-view exception.
                        LayoutTrainListHeaderFirstOrderBinding layoutTrainListHeaderFirstOrderBinding = new LayoutTrainListHeaderFirstOrderBinding((FrameLayout) rootView, ivHintClose, ivHintImage, tvCountdown, tvHint);
                        AppMethodBeat.o(78510);
                        return layoutTrainListHeaderFirstOrderBinding;
                    }
                }
            }
        }
        // id was set by whichever lookup returned null. getResourceName turns it into the
        // qualified name in the message, and AppMethodBeat.o is called before the throw to keep
        // the tracing pair balanced.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(78510);
        throw nullPointerException;
    }
}
