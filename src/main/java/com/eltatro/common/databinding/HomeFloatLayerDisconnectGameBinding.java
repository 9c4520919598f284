/*
 * Gives typed access to the home_float_layer_disconnect_game layout: a ConstraintLayout root and
 * its one HomeDisconnectGameView child. Callers either inflate a fresh copy or pass an existing
 * root to bind, and both paths end in the same ID lookup and constructor. bind throws
 * NullPointerException naming the missing resource when the child is absent. Before its own logic,
 * each method offers the call to PatchProxy and returns early if a replacement handles it. In
 * every static method, AppMethodBeat.i and AppMethodBeat.o are paired on each way out.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.home.view.HomeDisconnectGameView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding class for the layout R.layout.home_float_layer_disconnect_game
 */
public final class HomeFloatLayerDisconnectGameBinding implements ViewBinding {
    /**
     * A static hook read by every PatchProxy.proxy call in this class, so any replacement
     * registered here applies to all instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the object bind received; it is also the parent that homeBottomDisconnectGame was
     * found under.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HomeDisconnectGameView homeBottomDisconnectGame;

    private HomeFloatLayerDisconnectGameBinding(@NonNull ConstraintLayout rootView,
        @NonNull HomeDisconnectGameView homeBottomDisconnectGame) {
        this.rootView = rootView;
        this.homeBottomDisconnectGame = homeBottomDisconnectGame;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Instance method with no parameters: empty argument and type arrays, this as the target,
        // and the static flag false.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30100, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static HomeFloatLayerDisconnectGameBinding bind(@NonNull View view) {
        AppMethodBeat.i(10306);
        // The target is null because bind is static, and the arrays carry its one View parameter
        // for the replacement to receive.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30099, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerDisconnectGameBinding patchedBinding = (HomeFloatLayerDisconnectGameBinding) patchProxyResult.result;
            AppMethodBeat.o(10306);
            return patchedBinding;
        }

        int id;
        // Any failed lookup records its ID and breaks out of this block, so the success return is
        // skipped and control reaches the throw below.
        missingId:
        {
            // Searches the whole subtree under view for this ID; null means the layout lacks it,
            // and a view of another class fails the cast.
            HomeDisconnectGameView homeBottomDisconnectGame = (HomeDisconnectGameView) ViewBindings.findChildViewById(view, R.id.homeBottomDisconnectGame);
            if (homeBottomDisconnectGame == null) {
                id = R.id.homeBottomDisconnectGame;
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind throws ClassCastException if it
            // receives a root of any other type.
            HomeFloatLayerDisconnectGameBinding homeFloatLayerDisconnectGameBinding = new HomeFloatLayerDisconnectGameBinding((ConstraintLayout) view, homeBottomDisconnectGame);
            AppMethodBeat.o(10306);
            return homeFloatLayerDisconnectGameBinding;
        }
        // Maps the ID back to its resource name, so a missing child is reported with a name ending
        // in id/homeBottomDisconnectGame.
        String missingResourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        // The exit marker comes before the throw so bind's entry marker is always matched, even
        // when it fails.
        AppMethodBeat.o(10306);
        throw nullPointerException;
    }

    @NonNull
    public static HomeFloatLayerDisconnectGameBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10304);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30097, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerDisconnectGameBinding patchedBinding = (HomeFloatLayerDisconnectGameBinding) patchProxyResult.result;
            AppMethodBeat.o(10304);
            return patchedBinding;
        }
        // Passes a null parent and false, so the new root is neither attached nor given layout
        // params by a parent.
        HomeFloatLayerDisconnectGameBinding homeFloatLayerDisconnectGameBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10304);
        return homeFloatLayerDisconnectGameBinding;
    }

    @NonNull
    public static HomeFloatLayerDisconnectGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10305);
        // The boolean travels boxed as a Byte, 1 when true and 0 when false, in the argument
        // array, while the type array lists Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30098, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerDisconnectGameBinding patchedBinding = (HomeFloatLayerDisconnectGameBinding) patchProxyResult.result;
            AppMethodBeat.o(10305);
            return patchedBinding;
        }
        // attachToParent is fixed at false here; parent is still passed so layout params come from
        // it, and the branch below attaches.
        View root = inflater.inflate(R.layout.home_float_layer_disconnect_game, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child causes a throw while root is already in
        // parent.
        HomeFloatLayerDisconnectGameBinding bind = bind(root);
        AppMethodBeat.o(10305);
        return bind;
    }
}
