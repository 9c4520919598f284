/*
 * Binds a week row layout rooted at a RelativeLayout to seven date item views, the LinearLayout
 * container and left and right arrow images. The no-parent inflate delegates to the three-argument
 * form, which inflates without attaching, optionally adds the root to the parent and passes it to
 * bind. bind looks up the ten children in a fixed order and either builds the binding or throws
 * naming the first missing id. Each static method first offers its call to the patch proxy and
 * brackets its body with entry and exit trace markers.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.view.FlightMapDateItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightMapDateWeekItemBinding implements ViewBinding {
    /**
     * Passed to each of the three PatchProxy.proxy calls below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as RelativeLayout because bind casts the root to that type before storing it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * item1 through item7 are separate fields, not an array; each is bound to the id of the same
     * name, so item1 comes from R.id.item1 and item7 from R.id.item7.
     */
    @NonNull
    public final FlightMapDateItem item1;

    @NonNull
    public final FlightMapDateItem item2;

    @NonNull
    public final FlightMapDateItem item3;

    @NonNull
    public final FlightMapDateItem item4;

    @NonNull
    public final FlightMapDateItem item5;

    @NonNull
    public final FlightMapDateItem item6;

    @NonNull
    public final FlightMapDateItem item7;

    /**
     * Looked up after all seven items, so a layout missing both an item and this container reports
     * the item.
     */
    @NonNull
    public final LinearLayout llContainer;

    /**
     * The two arrows are the last lookups in bind; R.id.v_right_arrow is the final id checked
     * before the binding is built.
     */
    @NonNull
    public final ImageView vLeftArrow;

    @NonNull
    public final ImageView vRightArrow;

    private FlightMapDateWeekItemBinding(@NonNull RelativeLayout rootView, @NonNull FlightMapDateItem item1,
                                         @NonNull FlightMapDateItem item2, @NonNull FlightMapDateItem item3,
                                         @NonNull FlightMapDateItem item4, @NonNull FlightMapDateItem item5,
                                         @NonNull FlightMapDateItem item6, @NonNull FlightMapDateItem item7,
                                         @NonNull LinearLayout llContainer, @NonNull ImageView vLeftArrow,
                                         @NonNull ImageView vRightArrow) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.llContainer = llContainer;
        this.vLeftArrow = vLeftArrow;
        this.vRightArrow = vRightArrow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightMapDateWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Entry trace marker; its exit counterpart runs before each return in this method.
        AppMethodBeat.i(11806);
        // A supported proxy result is cast and returned without inflating anything.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31805, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightMapDateWeekItemBinding patched = (FlightMapDateWeekItemBinding) proxyResult.result;
            AppMethodBeat.o(11806);
            return patched;
        }
        // Same as inflate(inflater, null, false): the returned root has no parent and is shown
        // only once the caller adds getRoot() to a view group.
        FlightMapDateWeekItemBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11806);
        return inflate;
    }

    @NonNull
    public static FlightMapDateWeekItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11807);
        // attachToParent is boxed as a Byte of 1 or 0 so the proxy can take it in its Object array
        // alongside the class array describing this signature.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31806, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightMapDateWeekItemBinding patched = (FlightMapDateWeekItemBinding) proxyResult.result;
            AppMethodBeat.o(11807);
            return patched;
        }
        // attachToRoot is false so the returned view is the layout's RelativeLayout root, which
        // bind requires, rather than parent.
        View root = inflater.inflate(R.layout.flight_map_date_week_item, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree, so a layout lacking any of the ten ids fails here
        // rather than on later field access.
        FlightMapDateWeekItemBinding bind = bind(root);
        AppMethodBeat.o(11807);
        return bind;
    }

    @NonNull
    public static FlightMapDateWeekItemBinding bind(@NonNull View rootView) {
        // Entry trace marker, matched by an exit marker before the return paths and the throw.
        AppMethodBeat.i(11808);
        // When the proxy reports isSupported, its result replaces all ten lookups.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31807, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightMapDateWeekItemBinding patched = (FlightMapDateWeekItemBinding) proxyResult.result;
            AppMethodBeat.o(11808);
            return patched;
        }
        // id tracks the current lookup; each success moves it to the next id, so at the throw it
        // holds the first one not found.
        int id = R.id.item1;
        FlightMapDateItem item1 = (FlightMapDateItem) ViewBindings.findChildViewById(rootView, id);
        if (item1 != null) {
            id = R.id.item2;
            FlightMapDateItem item2 = (FlightMapDateItem) ViewBindings.findChildViewById(rootView, id);
            if (item2 != null) {
                id = R.id.item3;
                FlightMapDateItem item3 = (FlightMapDateItem) ViewBindings.findChildViewById(rootView, id);
                if (item3 != null) {
                    id = R.id.item4;
                    FlightMapDateItem item4 = (FlightMapDateItem) ViewBindings.findChildViewById(rootView, id);
                    if (item4 != null) {
                        id = R.id.item5;
                        FlightMapDateItem item5 = (FlightMapDateItem) ViewBindings.findChildViewById(rootView, id);
                        if (item5 != null) {
                            id = R.id.item6;
                            FlightMapDateItem item6 = (FlightMapDateItem) ViewBindings.findChildViewById(rootView, id);
                            if (item6 != null) {
                                id = R.id.item7;
                                FlightMapDateItem item7 = (FlightMapDateItem) ViewBindings.findChildViewById(rootView, id);
                                if (item7 != null) {
                                    id = R.id.ll_container;
                                    LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llContainer != null) {
                                        id = R.id.v_left_arrow;
                                        ImageView vLeftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (vLeftArrow != null) {
                                            id = R.id.v_right_arrow;
                                            ImageView vRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (vRightArrow != null) {
                                                // Reached only when all ten lookups return non-null;
                                                // the root must be a RelativeLayout or the cast
                                                // throws ClassCastException.
                                                FlightMapDateWeekItemBinding flightMapDateWeekItemBinding = new FlightMapDateWeekItemBinding((RelativeLayout) rootView, item1, item2, item3, item4, item5, item6, item7, llContainer, vLeftArrow, vRightArrow);
                                                AppMethodBeat.o(11808);
                                                return flightMapDateWeekItemBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with item1 through item6 found and item7 absent, id equals R.id.item7 and the
        // message carries its full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(11808);
        throw nullPointerException;
    }
}
