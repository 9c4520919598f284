/*
 * Wraps the item_crn_url_list row, exposing its root LinearLayout and two required text views,
 * delete and urlText. inflate(inflater) forwards to the three-argument inflate, which inflates the
 * root unattached, attaches it by hand when asked and hands it to bind. bind finds both children
 * and only then builds the instance through the private constructor. Each method except
 * getRootLayout first defers to PatchProxy through the shared changeQuickRedirect, and each static
 * method pairs AppMethodBeat.i with AppMethodBeat.o on every exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * CRN 调试
 */
public final class ItemCrnUrlListBinding implements ViewBinding {
    /**
     * Static, so one value steers the PatchProxy calls of every instance and of the static
     * factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView delete;

    @NonNull
    public final AppCompatTextView urlText;

    /**
     * Only bind calls this, after both lookups have succeeded, so neither child field is ever
     * null.
     */
    private ItemCrnUrlListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView delete,
                                  @NonNull AppCompatTextView urlText) {
        this.rootView = rootView;
        this.delete = delete;
        this.urlText = urlText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the redirect reports isSupported, its result is returned as the root in place of
        // rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31314, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemCrnUrlListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11364);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31311,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemCrnUrlListBinding patched = (ItemCrnUrlListBinding) result.result;
            AppMethodBeat.o(11364);
            return patched;
        }
        // Null parent and false: the row is inflated standalone and left unattached.
        ItemCrnUrlListBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11364);
        return binding;
    }

    @NonNull
    public static ItemCrnUrlListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11365);
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, to fit the Object[]
        // argument list.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31312,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemCrnUrlListBinding patched = (ItemCrnUrlListBinding) result.result;
            AppMethodBeat.o(11365);
            return patched;
        }
        // Inflated unattached so the returned view is the row root, not parent; the manual attach
        // that follows needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_crn_url_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemCrnUrlListBinding binding = bind(root);
        AppMethodBeat.o(11365);
        return binding;
    }

    @NonNull
    public static ItemCrnUrlListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11366);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31313,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemCrnUrlListBinding patched = (ItemCrnUrlListBinding) result.result;
            AppMethodBeat.o(11366);
            return patched;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run delete first, then url_text, and id always holds the ID being sought, so a
        // break reports the first one missing; the field urlText is bound from the ID named
        // url_text.
        missingId: {
            id = R.ViewIds.delete;
            AppCompatTextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.ViewIds.url_text;
            AppCompatTextView urlText = ViewBindings.findChildViewById(rootView, id);
            if (urlText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once both children have been found.
            ItemCrnUrlListBinding binding = new ItemCrnUrlListBinding((LinearLayout) rootView, delete, urlText);
            AppMethodBeat.o(11366);
            return binding;
        }
        // Only reachable by break: the missing ID is turned into its resource name and appended to
        // the fixed prefix of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11366);
        throw e;
    }
}
