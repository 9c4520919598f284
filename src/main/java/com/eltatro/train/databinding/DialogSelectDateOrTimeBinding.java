/*
 * Holds typed references to the nine views of one inflated layout rooted in a LinearLayout: three
 * NumberPickers, text views, a close image, a tab view and a plain View. Both inflate overloads
 * lead to bind, which looks the views up by ID in a fixed order, throws a NullPointerException
 * naming the first missing one, and otherwise builds the holder. getRoot and getRoot_2 return the
 * same root. Each static method and getRoot first ask PatchProxy for a replacement result and
 * bracket their work in a matching AppMethodBeat i/o pair.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.business.pin.view.TPFavouriteTabView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogSelectDateOrTimeBinding implements ViewBinding {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class to decide
     * whether a patch answers the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cast from bind's argument to LinearLayout and returned by both getRoot methods.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPFavouriteTabView favouriteTabView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final NumberPicker pickerDay;

    @NonNull
    public final NumberPicker pickerHour;

    @NonNull
    public final NumberPicker pickerMinute;

    @NonNull
    public final TPI18nTextView tvDone;

    @NonNull
    public final TPI18nTextView tvTitle;

    @NonNull
    public final TPI18nTextView tvToday;

    /**
     * Typed as plain View, so bind accepts any view type under this ID without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private and called only from bind once all nine lookups have returned non-null.
     */
    private DialogSelectDateOrTimeBinding(@NonNull LinearLayout rootView,
            @NonNull TPFavouriteTabView favouriteTabView, @NonNull ImageView ivClose,
            @NonNull NumberPicker pickerDay, @NonNull NumberPicker pickerHour,
            @NonNull NumberPicker pickerMinute, @NonNull TPI18nTextView tvDone,
            @NonNull TPI18nTextView tvTitle, @NonNull TPI18nTextView tvToday, @NonNull View viewLine) {
        this.rootView = rootView;
        this.favouriteTabView = favouriteTabView;
        this.ivClose = ivClose;
        this.pickerDay = pickerDay;
        this.pickerHour = pickerHour;
        this.pickerMinute = pickerMinute;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.viewLine = viewLine;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DialogSelectDateOrTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Each return path calls o with the same number passed to i here, and any added exit must
        // do the same.
        AppMethodBeat.i(80214);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18534, new Class[]{LayoutInflater.class}, DialogSelectDateOrTimeBinding.class);
        if (proxyResult.isSupported) {
            DialogSelectDateOrTimeBinding patched = (DialogSelectDateOrTimeBinding) proxyResult.result;
            AppMethodBeat.o(80214);
            return patched;
        }
        // Delegates with a null parent and false, so the returned root has no parent and no
        // parent-derived layout params.
        DialogSelectDateOrTimeBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80214);
        return inflate;
    }

    @NonNull
    public static DialogSelectDateOrTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80215);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18535, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogSelectDateOrTimeBinding.class);
        if (proxyResult.isSupported) {
            DialogSelectDateOrTimeBinding patched = (DialogSelectDateOrTimeBinding) proxyResult.result;
            AppMethodBeat.o(80215);
            return patched;
        }
        // Attach is always false here so the returned view is the layout root; attaching, when
        // asked, happens in the next step.
        View root = inflater.inflate(2131427777, parent, false);
        // Precondition: a true attachToParent with a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        DialogSelectDateOrTimeBinding bind = bind(root);
        AppMethodBeat.o(80215);
        return bind;
    }

    @NonNull
    public static DialogSelectDateOrTimeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80216);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18536, new Class[]{View.class}, DialogSelectDateOrTimeBinding.class);
        if (proxyResult.isSupported) {
            DialogSelectDateOrTimeBinding patched = (DialogSelectDateOrTimeBinding) proxyResult.result;
            AppMethodBeat.o(80216);
            return patched;
        }
        // id is set before each lookup, so it always holds the ID of the view most recently tried;
        // if pickerHour is absent, the exception names pickerHour's ID and the later views are not
        // looked up.
        int id = 2131231731;
        TPFavouriteTabView favouriteTabView = (TPFavouriteTabView) rootView.findViewById(2131231731);
        if (favouriteTabView != null) {
            id = 2131232134;
            ImageView ivClose = (ImageView) rootView.findViewById(2131232134);
            if (ivClose != null) {
                id = 2131233066;
                NumberPicker pickerDay = (NumberPicker) rootView.findViewById(2131233066);
                if (pickerDay != null) {
                    id = 2131233067;
                    NumberPicker pickerHour = (NumberPicker) rootView.findViewById(2131233067);
                    if (pickerHour != null) {
                        id = 2131233069;
                        NumberPicker pickerMinute = (NumberPicker) rootView.findViewById(2131233069);
                        if (pickerMinute != null) {
                            // These two ID values are also the ones DialogAddFavouriteRouteBinding
                            // uses for tvDone and tvTitle; findViewById resolves them only under
                            // this root, and here tvTitle is cast to TPI18nTextView instead.
                            id = 2131234009;
                            TPI18nTextView tvDone = (TPI18nTextView) rootView.findViewById(2131234009);
                            if (tvDone != null) {
                                id = 2131234315;
                                TPI18nTextView tvTitle = (TPI18nTextView) rootView.findViewById(2131234315);
                                if (tvTitle != null) {
                                    id = 2131234328;
                                    TPI18nTextView tvToday = (TPI18nTextView) rootView.findViewById(2131234328);
                                    if (tvToday != null) {
                                        id = 2131234635;
                                        View viewLine = rootView.findViewById(2131234635);
                                        if (viewLine != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // throws ClassCastException if the bound root is not a
                                            // LinearLayout.
                                            DialogSelectDateOrTimeBinding dialogSelectDateOrTimeBinding = new DialogSelectDateOrTimeBinding((LinearLayout) rootView, favouriteTabView, ivClose, pickerDay, pickerHour, pickerMinute, tvDone, tvTitle, tvToday, viewLine);
                                            AppMethodBeat.o(80216);
                                            return dialogSelectDateOrTimeBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last ID tried into its resource name for the message, and o
        // is called before the throw so the trace stays balanced.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(80216);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80217);
        // The receiver is this and the static flag false, with empty arrays because getRoot takes
        // no parameters.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18537, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80217);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80217);
        return root;
    }
}
