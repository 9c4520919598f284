/*
 * Wraps the item_index_palstore layout: a LinearLayout root holding twelve required children,
 * namely three RelativeLayout containers, three views typed only as View, and six TextViews.
 * Construction always passes through bind, reached either directly or from the three-argument
 * inflate, which the one-argument inflate calls with no parent. bind looks the children up one by
 * one in a fixed order and fails on the first absent one, so a binding is built only when all
 * twelve exist. Every method but getRootLayout first consults PatchProxy through the static
 * changeQuickRedirect, and the static ones mark entry and exit with AppMethodBeat.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 *  首页PalStore
 */
public final class ItemIndexPalstoreBinding implements ViewBinding {
    /**
     * Shared by all PatchProxy.proxy calls in this class; instance methods pass this with a false
     * static flag, static ones pass null with true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the View given to bind after a LinearLayout cast; getRoot and getRootLayout both
     * return it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutFlashSale;

    /**
     * layoutMore, leftSpace and rightSpace are typed as plain View, so any widget class under
     * those IDs binds without a cast failure.
     */
    @NonNull
    public final View layoutMore;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final View leftSpace;

    @NonNull
    public final View rightSpace;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTag;

    /**
     * Private: bind is the only caller and passes thirteen non-null views, the root first and then
     * the children in the same order as the lookups.
     */
    private ItemIndexPalstoreBinding(@NonNull LinearLayout rootView,
                                     @NonNull RelativeLayout layoutContent,
                                     @NonNull RelativeLayout layoutFlashSale,
                                     @NonNull View layoutMore, @NonNull RelativeLayout layoutPrice,
                                     @NonNull View leftSpace, @NonNull View rightSpace,
                                     @NonNull TextView tvDescription, @NonNull TextView tvName,
                                     @NonNull TextView tvOriginalPrice, @NonNull TextView tvPoint,
                                     @NonNull TextView tvPrice, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutFlashSale = layoutFlashSale;
        this.layoutMore = layoutMore;
        this.layoutPrice = layoutPrice;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPoint = tvPoint;
        this.tvPrice = tvPrice;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported patch result replaces the root; otherwise the LinearLayout from
        // getRootLayout is returned as a View.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31318, new Class[0]);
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
    public static ItemIndexPalstoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Trace mark for entry; both return paths below close it with AppMethodBeat.o and the same
        // number.
        AppMethodBeat.i(11367);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31315,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemIndexPalstoreBinding patched = (ItemIndexPalstoreBinding) result.result;
            AppMethodBeat.o(11367);
            return patched;
        }
        // Delegates with parent null and attachToParent false, so the caller gets the root
        // detached.
        ItemIndexPalstoreBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11367);
        return binding;
    }

    @NonNull
    public static ItemIndexPalstoreBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        AppMethodBeat.i(11368);
        // Static call: the target is null and the static flag true; the boolean argument is boxed
        // as Byte 1 or 0, while boolean.class keeps the declared signature.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31316,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ItemIndexPalstoreBinding patched = (ItemIndexPalstoreBinding) result.result;
            AppMethodBeat.o(11368);
            return patched;
        }
        // Always inflates with attachToRoot false so the result is the item root; a non-null
        // parent still provides its layout params.
        View root = inflater.inflate(R.layout.item_index_palstore, parent, false);
        // Manual attach: passing true with a null parent fails at addView, so attachment needs a
        // real container.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemIndexPalstoreBinding binding = bind(root);
        AppMethodBeat.o(11368);
        return binding;
    }

    @NonNull
    public static ItemIndexPalstoreBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11369);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31317,
                new Class[]{View.class});
        if (result.isSupported) {
            ItemIndexPalstoreBinding patched = (ItemIndexPalstoreBinding) result.result;
            AppMethodBeat.o(11369);
            return patched;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step writes id before the search, so after a break id identifies the first missing
        // view in this order; for example, if layout_content and layout_flash_sale resolve but
        // layout_more does not, the third step breaks with id equal to R.ViewIds.layout_more.
        missingId: {
            id = R.ViewIds.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.ViewIds.layout_flash_sale;
            RelativeLayout layoutFlashSale = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlashSale == null) {
                break missingId;
            }

            id = R.ViewIds.layout_more;
            // Typed as View, so this step only checks presence, not widget class.
            View layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }

            id = R.ViewIds.layout_price;
            RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.ViewIds.left_space;
            View leftSpace = ViewBindings.findChildViewById(rootView, id);
            if (leftSpace == null) {
                break missingId;
            }

            id = R.ViewIds.right_space;
            View rightSpace = ViewBindings.findChildViewById(rootView, id);
            if (rightSpace == null) {
                break missingId;
            }

            id = R.ViewIds.tv_description;
            // TextView lookups succeed for any TextView subclass under that ID; a view of another
            // class throws ClassCastException at the assignment.
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.ViewIds.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.ViewIds.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.ViewIds.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // All twelve lookups have passed; the root is cast to LinearLayout, which throws
            // ClassCastException if the layout root is another type.
            ItemIndexPalstoreBinding binding = new ItemIndexPalstoreBinding((LinearLayout) rootView, layoutContent,
                    layoutFlashSale, layoutMore, layoutPrice, leftSpace, rightSpace, tvDescription,
                    tvName, tvOriginalPrice, tvPoint, tvPrice, tvTag);
            AppMethodBeat.o(11369);
            return binding;
        }
        // Only the break path gets here; the resource name of id fills the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace mark before throwing, so failure exits stay paired too.
        AppMethodBeat.o(11369);
        throw e;
    }
}
