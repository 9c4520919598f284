/*
 * Wraps a view tree rooted in a RelativeLayout with typed references to four required children.
 * inflate builds the tree from a fixed layout resource, optionally adds it to a parent, and hands
 * it to bind. bind looks up each child by id and throws NullPointerException naming the first one
 * it cannot find. Every public method first asks Robust's PatchProxy whether a patch takes over
 * the call and, if so, returns that result instead of running its own body. Each method also
 * brackets all of its exit paths with AppMethodBeat.i and AppMethodBeat.o calls that carry the
 * same number.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemSelectAgeBinding implements ViewBinding {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutDelete;

    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    public final TPI18nTextView tvAge;

    @NonNull
    public final TPI18nTextView tvLabel;

    /**
     * Private, so bind is the only caller, and it calls this only after all four lookups succeed;
     * that is what keeps every public field non-null.
     */
    private ItemSelectAgeBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RelativeLayout layoutDelete, @NonNull LinearLayout layoutRight,
                                 @NonNull TPI18nTextView tvAge, @NonNull TPI18nTextView tvLabel) {
        this.rootView = rootView;
        this.layoutDelete = layoutDelete;
        this.layoutRight = layoutRight;
        this.tvAge = tvAge;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66140);
        // With no supported patch the call falls through to the body below. This instance method
        // passes this and false, where the static methods below pass null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5266,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(66140);
            return patched;
        }
        // getRoot_2 hands back the same object under its concrete type, so this only widens it to
        // View.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(66140);
        return root;
    }

    @NonNull
    public static ItemSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66137);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5263,
                new Class[]{LayoutInflater.class}, ItemSelectAgeBinding.class);
        if (result.isSupported) {
            ItemSelectAgeBinding patched = (ItemSelectAgeBinding) result.result;
            AppMethodBeat.o(66137);
            return patched;
        }
        // With a null parent the inflater has nothing to resolve the root's layout parameters
        // against, so the caller must supply them when it adds the view.
        ItemSelectAgeBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66137);
        return binding;
    }

    @NonNull
    public static ItemSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(66138);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5264,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSelectAgeBinding.class);
        if (result.isSupported) {
            ItemSelectAgeBinding patched = (ItemSelectAgeBinding) result.result;
            AppMethodBeat.o(66138);
            return patched;
        }
        // The inflater is never told to attach, so parent only supplies layout parameters here and
        // attaching is done by the next step. If attachToParent is true, parent must not be null
        // or addView throws NullPointerException.
        View root = inflater.inflate(2131427905, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        ItemSelectAgeBinding binding = bind(root);
        AppMethodBeat.o(66138);
        return binding;
    }

    @NonNull
    public static ItemSelectAgeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(66139);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5265,
                new Class[]{View.class}, ItemSelectAgeBinding.class);
        if (result.isSupported) {
            ItemSelectAgeBinding patched = (ItemSelectAgeBinding) result.result;
            AppMethodBeat.o(66139);
            return patched;
        }
        // id always holds the last id tried, so after a break it names the missing view. For
        // example, if layout_delete is found but layout_right is not, id is left equal to
        // R.id.layout_right.
        int id;
        // Lookups run in the order layout_delete, layout_right, tv_age, tv_label. The first null
        // breaks out of this block and skips construction, so only that first missing view is
        // reported.
        missingId:
        {
            id = R.id.layout_delete;
            RelativeLayout layoutDelete = rootView.findViewById(id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layout_right;
            LinearLayout layoutRight = rootView.findViewById(id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TPI18nTextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TPI18nTextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout; any other class fails here
            // with ClassCastException.
            ItemSelectAgeBinding binding = new ItemSelectAgeBinding((RelativeLayout) rootView, layoutDelete,
                    layoutRight, tvAge, tvLabel);
            AppMethodBeat.o(66139);
            return binding;
        }
        // getResourceName returns a package:type/entry string, so the message ends in something
        // like ":id/layout_right".
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call runs before the throw so the trace is also closed on the failure path.
        AppMethodBeat.o(66139);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
