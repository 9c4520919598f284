/*
 * Binds the calendar title layout, a LinearLayout root holding two FlightTextView children, to
 * typed fields. The inflate overloads build the view tree and pass its root to bind, which looks
 * up both children and either wraps them in a binding or throws. Each public static method first
 * offers its arguments to the patch proxy and brackets its body with entry and exit trace markers.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightMapCalenderTitleViewBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; being static, one value serves all
     * three factory methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightTextView tvSubTitle;

    @NonNull
    public final FlightTextView tvTitle;

    private FlightMapCalenderTitleViewBinding(@NonNull LinearLayout rootView, @NonNull FlightTextView tvSubTitle,
                                              @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightMapCalenderTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Entry trace marker; the exit marker with the same argument is called before each return
        // below.
        AppMethodBeat.i(11801);
        // When the proxy reports isSupported, its result is cast and returned in place of the
        // normal inflation.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31799, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightMapCalenderTitleViewBinding patched = (FlightMapCalenderTitleViewBinding) proxyResult.result;
            AppMethodBeat.o(11801);
            return patched;
        }
        // Delegates with a null parent and no attach, so the returned root is not added to any
        // view group and the caller must add getRoot() itself to show it.
        FlightMapCalenderTitleViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11801);
        return inflate;
    }

    @NonNull
    public static FlightMapCalenderTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11802);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // the proxy receives.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31800, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightMapCalenderTitleViewBinding patched = (FlightMapCalenderTitleViewBinding) proxyResult.result;
            AppMethodBeat.o(11802);
            return patched;
        }
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is what bind needs; parent, when given, only supplies layout parameters here.
        View root = inflater.inflate(R.layout.flight_map_calender_title_view, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        FlightMapCalenderTitleViewBinding bind = bind(root);
        AppMethodBeat.o(11802);
        return bind;
    }

    @NonNull
    public static FlightMapCalenderTitleViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11803);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31801, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightMapCalenderTitleViewBinding patched = (FlightMapCalenderTitleViewBinding) proxyResult.result;
            AppMethodBeat.o(11803);
            return patched;
        }
        // id is reassigned before each lookup so the exception below names the view that failed;
        // for example, if tv_sub_title is found but tv_title is not, id holds R.id.tv_title at the
        // throw.
        int id = R.id.tv_sub_title;
        FlightTextView tvSubTitle = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubTitle != null) {
            id = R.id.tv_title;
            FlightTextView tvTitle = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // The cast requires the bound root to be a LinearLayout; any other view type
                // raises ClassCastException here.
                FlightMapCalenderTitleViewBinding flightMapCalenderTitleViewBinding = new FlightMapCalenderTitleViewBinding((LinearLayout) rootView, tvSubTitle, tvTitle);
                AppMethodBeat.o(11803);
                return flightMapCalenderTitleViewBinding;
            }
        }
        // Reached when either lookup returns null; getResourceName turns the last id tried into
        // its full resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(11803);
        throw nullPointerException;
    }
}
