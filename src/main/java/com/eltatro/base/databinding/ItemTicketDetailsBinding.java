/*
 * Wraps a RelativeLayout-rooted view tree with typed references to four TextViews and one plain
 * View. inflate builds the tree from a fixed layout resource, adds it to a parent only when asked,
 * and then calls bind. bind resolves all five children by id and constructs the binding only if
 * every lookup succeeds. The first missing child aborts with a NullPointerException naming its id.
 * Robust's PatchProxy gets the first chance to answer each public method, and AppMethodBeat.i and
 * AppMethodBeat.o calls with one shared number bracket every exit path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemTicketDetailsBinding implements ViewBinding {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTicketDescription;

    @NonNull
    public final TextView tvTicketPrice;

    @NonNull
    public final TextView tvTicketStations;

    @NonNull
    public final TextView tvTicketType;

    /**
     * Declared as a plain View, so any view class found under view_split_line satisfies the
     * lookup.
     */
    @NonNull
    public final View viewSplitLine;

    /**
     * Private and called only from bind after all five lookups return non-null, which guarantees
     * these fields are set.
     */
    private ItemTicketDetailsBinding(@NonNull RelativeLayout rootView,
                                     @NonNull TextView tvTicketDescription,
                                     @NonNull TextView tvTicketPrice,
                                     @NonNull TextView tvTicketStations,
                                     @NonNull TextView tvTicketType, @NonNull View viewSplitLine) {
        this.rootView = rootView;
        this.tvTicketDescription = tvTicketDescription;
        this.tvTicketPrice = tvTicketPrice;
        this.tvTicketStations = tvTicketStations;
        this.tvTicketType = tvTicketType;
        this.viewSplitLine = viewSplitLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66160);
        // The proxy is consulted with this as receiver and false as the static flag. Without a
        // supported patch the typed root is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5286,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(66160);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(66160);
        return root;
    }

    @NonNull
    public static ItemTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66157);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5283,
                new Class[]{LayoutInflater.class}, ItemTicketDetailsBinding.class);
        if (result.isSupported) {
            ItemTicketDetailsBinding patched = (ItemTicketDetailsBinding) result.result;
            AppMethodBeat.o(66157);
            return patched;
        }
        // Inflates detached with no parent, so layout parameters on the root are not applied
        // against any container.
        ItemTicketDetailsBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66157);
        return binding;
    }

    @NonNull
    public static ItemTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(66158);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5284,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTicketDetailsBinding.class);
        if (result.isSupported) {
            ItemTicketDetailsBinding patched = (ItemTicketDetailsBinding) result.result;
            AppMethodBeat.o(66158);
            return patched;
        }
        // The inflater gets false so it never attaches; parent only supplies layout parameters. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(2131427914, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        ItemTicketDetailsBinding binding = bind(root);
        AppMethodBeat.o(66158);
        return binding;
    }

    @NonNull
    public static ItemTicketDetailsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(66159);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5285,
                new Class[]{View.class}, ItemTicketDetailsBinding.class);
        if (result.isSupported) {
            ItemTicketDetailsBinding patched = (ItemTicketDetailsBinding) result.result;
            AppMethodBeat.o(66159);
            return patched;
        }
        // id is overwritten before each lookup, so when a lookup breaks out it still holds the id
        // that failed.
        int id;
        // Order is tv_ticket_description, tv_ticket_price, tv_ticket_stations, tv_ticket_type,
        // view_split_line. For example, if only view_split_line is absent, four lookups succeed
        // and the fifth break reports R.id.view_split_line.
        missingId:
        {
            id = R.id.tv_ticket_description;
            TextView tvTicketDescription = rootView.findViewById(id);
            if (tvTicketDescription == null) {
                break missingId;
            }

            id = R.id.tv_ticket_price;
            TextView tvTicketPrice = rootView.findViewById(id);
            if (tvTicketPrice == null) {
                break missingId;
            }

            id = R.id.tv_ticket_stations;
            TextView tvTicketStations = rootView.findViewById(id);
            if (tvTicketStations == null) {
                break missingId;
            }

            id = R.id.tv_ticket_type;
            TextView tvTicketType = rootView.findViewById(id);
            if (tvTicketType == null) {
                break missingId;
            }

            id = R.id.view_split_line;
            View viewSplitLine = rootView.findViewById(id);
            if (viewSplitLine == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException before any
            // binding exists.
            ItemTicketDetailsBinding binding = new ItemTicketDetailsBinding((RelativeLayout) rootView,
                    tvTicketDescription, tvTicketPrice, tvTicketStations, tvTicketType, viewSplitLine);
            AppMethodBeat.o(66159);
            return binding;
        }
        // The resource name is in package:type/entry form, so the message names the missing view,
        // for instance ending in ":id/tv_ticket_price".
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit trace call comes before the throw so the failure path stays balanced.
        AppMethodBeat.o(66159);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
