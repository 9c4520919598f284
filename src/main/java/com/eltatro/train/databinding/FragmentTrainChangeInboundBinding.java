/*
 * Binds a layout whose root is itself a MultipleStatusView to typed fields for that view and for a
 * RecyclerView inside it. inflate builds the tree, attaches it by addView only on request, and
 * passes the root to bind. bind casts the root, looks up the RecyclerView by ID, and throws if it
 * is absent. getRoot and getRoot_2 return the stored root. Every public method except getRoot_2
 * lets PatchProxy supply a patched result first, and brackets its work with AppMethodBeat entry
 * and exit calls.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentTrainChangeInboundBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    private final MultipleStatusView rootView;

    @NonNull
    public final RecyclerView rvTrainList;

    /**
     * Private; bind is the only caller, and it has confirmed the RecyclerView is present.
     */
    private FragmentTrainChangeInboundBinding(@NonNull MultipleStatusView rootView, @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rvTrainList) {
        this.rootView = rootView;
        this.multipleStatusView = multipleStatusView;
        this.rvTrainList = rvTrainList;
    }

    @NonNull
    public static FragmentTrainChangeInboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80272);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18592, new Class[]{View.class}, FragmentTrainChangeInboundBinding.class);
        if (result.isSupported) {
            FragmentTrainChangeInboundBinding patched = (FragmentTrainChangeInboundBinding) result.result;
            AppMethodBeat.o(80272);
            return patched;
        }
        // The root is cast before any lookup, so a root that is not a MultipleStatusView throws
        // ClassCastException rather than the missing-view exception.
        MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;
        // Only one child is looked up, so i never changes and the exception can only name the
        // RecyclerView's ID.
        int i = 2131233386;
        RecyclerView rvTrainList = (RecyclerView) rootView.findViewById(2131233386);
        if (rvTrainList != null) {
            // The cast root is passed twice, filling both rootView and multipleStatusView.
            FragmentTrainChangeInboundBinding fragmentTrainChangeInboundBinding = new FragmentTrainChangeInboundBinding(multipleStatusView, multipleStatusView, rvTrainList);
            AppMethodBeat.o(80272);
            return fragmentTrainChangeInboundBinding;
        }
        // Reached only when the RecyclerView lookup returned null; getResourceName converts i into
        // its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80272);
        throw nullPointerException;
    }

    @NonNull
    public static FragmentTrainChangeInboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80270);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18590, new Class[]{LayoutInflater.class}, FragmentTrainChangeInboundBinding.class);
        if (result.isSupported) {
            FragmentTrainChangeInboundBinding patched = (FragmentTrainChangeInboundBinding) result.result;
            AppMethodBeat.o(80270);
            return patched;
        }
        // No parent and no attaching, so the caller must place the returned root itself.
        FragmentTrainChangeInboundBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80270);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80273);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18593, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80273);
            return patched;
        }
        // Without a patch, the result is the MultipleStatusView stored by the constructor,
        // returned as a View.
        MultipleStatusView rootView2 = getRoot_2();
        AppMethodBeat.o(80273);
        return rootView2;
    }

    @NonNull
    public MultipleStatusView getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTrainChangeInboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80271);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18591, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentTrainChangeInboundBinding.class);
        if (result.isSupported) {
            FragmentTrainChangeInboundBinding patched = (FragmentTrainChangeInboundBinding) result.result;
            AppMethodBeat.o(80271);
            return patched;
        }
        // With false, inflate returns the MultipleStatusView root that bind casts; inflating
        // attached would return the parent instead, and bind would cast that.
        View root = inflater.inflate(2131427835, parent, false);
        // A true flag requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing RecyclerView throws after the root has already
        // joined the parent.
        FragmentTrainChangeInboundBinding fragmentTrainChangeInboundBinding = bind(root);
        AppMethodBeat.o(80271);
        return fragmentTrainChangeInboundBinding;
    }
}
