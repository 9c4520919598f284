/*
 * Binds the selected card row layout to typed references: the name text, the delete area, the add
 * and minus images, and the count container with its text. inflate builds the view tree and passes
 * it to bind, which resolves each child by id in turn and throws on the first one that is absent.
 * Each public method first lets PatchProxy supply a replacement result, and wraps its body in
 * matching AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutSelectcardV2Binding implements ViewBinding {
    /**
     * Static and shared by all methods, this field goes into every PatchProxy.proxy call. When the
     * result reports isSupported, its value replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The public view fields are final and are filled only by the constructor, which bind calls
     * after all six lookups have returned non-null. The field itemSelectCardname is bound from the
     * id item_select_card_name.
     */
    @NonNull
    public final RelativeLayout itemSelectCardDelete;

    @NonNull
    public final TextView itemSelectCardname;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final LinearLayout layoutCount;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCount;

    /**
     * The constructor is private and is called only from bind. It stores the references as given
     * and does not check them.
     */
    private LayoutSelectcardV2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemSelectCardDelete, @NonNull TextView itemSelectCardname, @NonNull ImageView ivAdd, @NonNull ImageView ivMinus, @NonNull LinearLayout layoutCount, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.itemSelectCardDelete = itemSelectCardDelete;
        this.itemSelectCardname = itemSelectCardname;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.layoutCount = layoutCount;
        this.tvCount = tvCount;
    }

    @NonNull
    public static LayoutSelectcardV2Binding bind(@NonNull View view) {
        // An o call with the same number sits before every exit, including the throw, so the i and
        // o pairs stay balanced.
        AppMethodBeat.i(80424);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18744, new Class[]{View.class}, LayoutSelectcardV2Binding.class);
        if (proxy.isSupported) {
            LayoutSelectcardV2Binding layoutSelectcardV2Binding = (LayoutSelectcardV2Binding) proxy.result;
            AppMethodBeat.o(80424);
            return layoutSelectcardV2Binding;
        }
        // id tracks the lookup in progress. If, for example, iv_minus returns null, the lookups
        // before it succeeded, id equals R.id.iv_minus, and the exception names that view.
        int id = R.id.item_select_card_delete;
        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.item_select_card_delete);
        if (relativeLayout2 != null) {
            id = R.id.item_select_card_name;
            TextView textView = (TextView) view.findViewById(R.id.item_select_card_name);
            if (textView != null) {
                id = R.id.iv_add;
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_add);
                if (imageView != null) {
                    id = R.id.iv_minus;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_minus);
                    if (imageView2 != null) {
                        id = R.id.layout_count;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_count);
                        if (linearLayout != null) {
                            id = R.id.tv_count;
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_count);
                            if (textView2 != null) {
                                // The root is cast to RelativeLayout only after all six children
                                // have been found. A root of any other class throws
                                // ClassCastException here.
                                LayoutSelectcardV2Binding layoutSelectcardV2Binding2 = new LayoutSelectcardV2Binding((RelativeLayout) view, relativeLayout2, textView, imageView, imageView2, linearLayout, textView2);
                                AppMethodBeat.o(80424);
                                return layoutSelectcardV2Binding2;
                            }
                        }
                    }
                }
            }
        }
        // The missing view is reported by its resource name, prefixed with "Missing required view
        // with ID: ", inside a NullPointerException.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(80424);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutSelectcardV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80422);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18742, new Class[]{LayoutInflater.class}, LayoutSelectcardV2Binding.class);
        if (proxy.isSupported) {
            LayoutSelectcardV2Binding layoutSelectcardV2Binding = (LayoutSelectcardV2Binding) proxy.result;
            AppMethodBeat.o(80422);
            return layoutSelectcardV2Binding;
        }
        // This is the same as calling the three-argument inflate with a null parent and false.
        LayoutSelectcardV2Binding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80422);
        return inflate;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80425);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18745, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80425);
            return view;
        }
        // getRoot returns the same object as getRootView, widened to View.
        RelativeLayout rootView = getRootView();
        AppMethodBeat.o(80425);
        return rootView;
    }

    @NonNull
    public static LayoutSelectcardV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80423);
        // The boolean is passed as a Byte holding 1 or 0, while the Class array lists it as
        // Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18743, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutSelectcardV2Binding.class);
        if (proxy.isSupported) {
            LayoutSelectcardV2Binding layoutSelectcardV2Binding = (LayoutSelectcardV2Binding) proxy.result;
            AppMethodBeat.o(80423);
            return layoutSelectcardV2Binding;
        }
        // With attachToRoot always false, the inflated row itself is returned and can be bound.
        // Any attaching happens on the next line.
        View inflate = layoutInflater.inflate(R.layout.layout_selectcard_v2, viewGroup, false);
        // When z is true, viewGroup must not be null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        LayoutSelectcardV2Binding bind = bind(inflate);
        AppMethodBeat.o(80423);
        return bind;
    }
}
