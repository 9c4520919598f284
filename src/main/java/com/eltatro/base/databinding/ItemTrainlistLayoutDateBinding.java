/*
 * Wraps a LinearLayout-rooted view tree with typed references to a nested LinearLayout and two
 * TextViews. The one-argument inflate passes a null parent and no attaching to the three-argument
 * form. That form inflates a fixed layout resource, optionally adds the view to the parent, and
 * passes it to bind. bind finds each child by id in order and throws NullPointerException with the
 * resource name of the first id it cannot find. Each public method lets Robust's PatchProxy supply
 * a patched result first, and marks entry and every exit with AppMethodBeat calls sharing one
 * number.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemTrainlistLayoutDateBinding implements ViewBinding {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvText;

    /**
     * Only bind calls this, and only once layout_date, tv_date and tv_text have all been found, so
     * the public fields are never null.
     */
    private ItemTrainlistLayoutDateBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout layoutDate,
                                           @NonNull TextView tvDate, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.layoutDate = layoutDate;
        this.tvDate = tvDate;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66164);
        // Instance variant of the proxy call: this as receiver and false as the static flag. When
        // no patch is supported, the typed root is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5290,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(66164);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(66164);
        return root;
    }

    @NonNull
    public static ItemTrainlistLayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66161);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5287,
                new Class[]{LayoutInflater.class}, ItemTrainlistLayoutDateBinding.class);
        if (result.isSupported) {
            ItemTrainlistLayoutDateBinding patched = (ItemTrainlistLayoutDateBinding) result.result;
            AppMethodBeat.o(66161);
            return patched;
        }
        // Null parent and no attaching: the view comes back standalone, without parent-based
        // layout parameters.
        ItemTrainlistLayoutDateBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66161);
        return binding;
    }

    @NonNull
    public static ItemTrainlistLayoutDateBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(66162);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5288,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTrainlistLayoutDateBinding.class);
        if (result.isSupported) {
            ItemTrainlistLayoutDateBinding patched = (ItemTrainlistLayoutDateBinding) result.result;
            AppMethodBeat.o(66162);
            return patched;
        }
        // Attaching is left to the explicit addView below, never to the inflater. That call
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131427918, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        ItemTrainlistLayoutDateBinding binding = bind(root);
        AppMethodBeat.o(66162);
        return binding;
    }

    @NonNull
    public static ItemTrainlistLayoutDateBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(66163);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5289,
                new Class[]{View.class}, ItemTrainlistLayoutDateBinding.class);
        if (result.isSupported) {
            ItemTrainlistLayoutDateBinding patched = (ItemTrainlistLayoutDateBinding) result.result;
            AppMethodBeat.o(66163);
            return patched;
        }
        // After a break, id is the id whose lookup returned null, because it is assigned just
        // before each search.
        int id;
        // Searches run layout_date, tv_date, tv_text. If tv_date is missing, id is R.id.tv_date at
        // the break and tv_text is never looked up.
        missingId:
        {
            id = R.id.layout_date;
            LinearLayout layoutDate = rootView.findViewById(id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other class throws ClassCastException
            // here.
            ItemTrainlistLayoutDateBinding binding = new ItemTrainlistLayoutDateBinding((LinearLayout) rootView,
                    layoutDate, tvDate, tvText);
            AppMethodBeat.o(66163);
            return binding;
        }
        // getResourceName yields package:type/entry, so the message ends with, for example,
        // ":id/tv_text".
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call precedes the throw so every path out of bind records its exit.
        AppMethodBeat.o(66163);
        throw exception;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
