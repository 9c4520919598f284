/*
 * Wraps the item_crn_debug layout so callers reach its nine required child views as typed final
 * fields: six ItemView rows, the ipAddress EditText, the isLastPkg text view and the switchLocal
 * switch. Creation runs from inflate(inflater) into the three-argument inflate, which inflates and
 * optionally attaches the root. It then runs into bind, which looks up every child and only then
 * calls the private constructor. Every method except getRootLayout first offers its call to
 * PatchProxy with the shared static changeQuickRedirect, and returns the patched result when one
 * is supported. The three static methods also bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o, using one number per method on every exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.debug.doraemon.view.ItemView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * CRN debug 界面 Item 布局（Generator）
 */
public final class ItemCrnDebugBinding implements ViewBinding {
    /**
     * Single static handle passed to every PatchProxy.proxy call in the class, for instance and
     * static methods alike, so one assignment affects every binding of this layout.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in bind by casting the incoming View to LinearLayout, so a layout whose root is another
     * type fails with ClassCastException rather than with the missing-ID error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemView appVersion;

    @NonNull
    public final ItemView buildID;

    @NonNull
    public final ItemView channelCode;

    @NonNull
    public final ItemView createTime;

    @NonNull
    public final ItemView currentPkgId;

    @NonNull
    public final EditText ipAddress;

    @NonNull
    public final AppCompatTextView isLastPkg;

    @NonNull
    public final ItemView lastPkgId;

    @NonNull
    public final SwitchCompat switchLocal;

    /**
     * Private so instances come only from bind, which passes a non-null view for every parameter;
     * the fields therefore never hold null after construction.
     */
    private ItemCrnDebugBinding(@NonNull LinearLayout rootView, @NonNull ItemView appVersion,
                                @NonNull ItemView buildID, @NonNull ItemView channelCode,
                                @NonNull ItemView createTime, @NonNull ItemView currentPkgId,
                                @NonNull EditText ipAddress, @NonNull AppCompatTextView isLastPkg,
                                @NonNull ItemView lastPkgId, @NonNull SwitchCompat switchLocal) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.buildID = buildID;
        this.channelCode = channelCode;
        this.createTime = createTime;
        this.currentPkgId = currentPkgId;
        this.ipAddress = ipAddress;
        this.isLastPkg = isLastPkg;
        this.lastPkgId = lastPkgId;
        this.switchLocal = switchLocal;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call: passes this and false for the static flag, with empty argument and type
        // arrays; when the result reports isSupported, it is cast to View and the normal path is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31310, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Goes through getRootLayout so both accessors return the same LinearLayout; getRoot keeps
        // the View return type that ViewBinding requires.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemCrnDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Opens the trace mark; each return below calls AppMethodBeat.o with the same number
        // first, so entries and exits stay paired.
        AppMethodBeat.i(11361);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31307,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemCrnDebugBinding patched = (ItemCrnDebugBinding) result.result;
            AppMethodBeat.o(11361);
            return patched;
        }
        ItemCrnDebugBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11361);
        return binding;
    }

    @NonNull
    public static ItemCrnDebugBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11362);
        // The boolean travels boxed as a Byte of 1 or 0, while the type array still lists
        // boolean.class so the lookup sees the declared signature.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31308,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemCrnDebugBinding patched = (ItemCrnDebugBinding) result.result;
            AppMethodBeat.o(11362);
            return patched;
        }
        // attachToRoot is always false here, so inflate returns the item root itself rather than
        // parent; a non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.item_crn_debug, parent, false);
        // Attachment is done by hand: attachToParent true requires a non-null parent, since
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemCrnDebugBinding binding = bind(root);
        AppMethodBeat.o(11362);
        return binding;
    }

    @NonNull
    public static ItemCrnDebugBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11363);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31309,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemCrnDebugBinding patched = (ItemCrnDebugBinding) result.result;
            AppMethodBeat.o(11363);
            return patched;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // missing view in this fixed order; e.g. with appVersion present but buildID absent, id is
        // R.ViewIds.buildID when the block exits.
        missingId: {
            id = R.ViewIds.appVersion;
            // findChildViewById searches the descendants of rootView and returns the view typed by
            // the assignment, so a view of another class under this ID throws ClassCastException
            // instead of breaking out.
            ItemView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.ViewIds.buildID;
            ItemView buildID = ViewBindings.findChildViewById(rootView, id);
            if (buildID == null) {
                break missingId;
            }

            id = R.ViewIds.channelCode;
            ItemView channelCode = ViewBindings.findChildViewById(rootView, id);
            if (channelCode == null) {
                break missingId;
            }

            id = R.ViewIds.createTime;
            ItemView createTime = ViewBindings.findChildViewById(rootView, id);
            if (createTime == null) {
                break missingId;
            }

            id = R.ViewIds.currentPkgId;
            ItemView currentPkgId = ViewBindings.findChildViewById(rootView, id);
            if (currentPkgId == null) {
                break missingId;
            }

            id = R.ViewIds.ipAddress;
            EditText ipAddress = ViewBindings.findChildViewById(rootView, id);
            if (ipAddress == null) {
                break missingId;
            }

            id = R.ViewIds.isLastPkg;
            AppCompatTextView isLastPkg = ViewBindings.findChildViewById(rootView, id);
            if (isLastPkg == null) {
                break missingId;
            }

            id = R.ViewIds.lastPkgId;
            ItemView lastPkgId = ViewBindings.findChildViewById(rootView, id);
            if (lastPkgId == null) {
                break missingId;
            }

            id = R.ViewIds.switchLocal;
            SwitchCompat switchLocal = ViewBindings.findChildViewById(rootView, id);
            if (switchLocal == null) {
                break missingId;
            }

            ItemCrnDebugBinding binding = new ItemCrnDebugBinding((LinearLayout) rootView, appVersion, buildID,
                    channelCode, createTime, currentPkgId, ipAddress, isLastPkg, lastPkgId, switchLocal);
            AppMethodBeat.o(11363);
            return binding;
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace mark is closed before the throw, so the failure path stays paired too.
        AppMethodBeat.o(11363);
        throw e;
    }
}
