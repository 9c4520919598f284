/*
 * Wraps the inflated activity_mobile_tickets layout, whose root is a LinearLayout, and keeps
 * direct references to its sixteen child views that have ids, so callers can skip repeated
 * findViewById calls. The one-argument inflate calls the three-argument inflate. That method
 * inflates the layout, may add it to a parent, and hands the root to bind. bind looks up every
 * child and only then calls the private constructor. Every public method except getRoot_2 opens
 * with AppMethodBeat.i and calls AppMethodBeat.o with the same number on each exit. Each of those
 * methods first asks PatchProxy.proxy, passing the static changeQuickRedirect, whether to return a
 * substituted result instead of running its own body.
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
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityMobileTicketsBinding implements ViewBinding {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView fromToImage;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutJourney;

    @NonNull
    public final RelativeLayout outTrainInfoLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TPI18nTextView tvBarcode;

    /**
     * Typed as a plain View, so bind accepts any view class under this id, while TextView- and
     * TPI18nTextView-typed fields fail with ClassCastException if the layout puts a different
     * class under their id.
     */
    @NonNull
    public final View tvBarcodeLine;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvFromStationText;
    @NonNull
    public final TextView tvFromTimeText;

    @NonNull
    public final TPI18nTextView tvJourneyType;

    @NonNull
    public final TPI18nTextView tvTicket;

    /**
     * Like tvBarcodeLine, a plain View with no narrower type required.
     */
    @NonNull
    public final View tvTicketLine;
    @NonNull
    public final TextView tvToStationText;
    @NonNull
    public final TextView tvToTimeText;

    @NonNull
    public final ViewPager viewpager;

    private ActivityMobileTicketsBinding(@NonNull LinearLayout rootView, @NonNull ImageView fromToImage,
                                         @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutJourney,
                                         @NonNull RelativeLayout outTrainInfoLayout,
                                         @NonNull LinearLayout topLayout, @NonNull TPI18nTextView tvBarcode,
                                         @NonNull View tvBarcodeLine, @NonNull TextView tvDate,
                                         @NonNull TextView tvFromStationText, @NonNull TextView tvFromTimeText,
                                         @NonNull TPI18nTextView tvJourneyType, @NonNull TPI18nTextView tvTicket,
                                         @NonNull View tvTicketLine, @NonNull TextView tvToStationText,
                                         @NonNull TextView tvToTimeText, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.fromToImage = fromToImage;
        this.layoutContent = layoutContent;
        this.layoutJourney = layoutJourney;
        this.outTrainInfoLayout = outTrainInfoLayout;
        this.topLayout = topLayout;
        this.tvBarcode = tvBarcode;
        this.tvBarcodeLine = tvBarcodeLine;
        this.tvDate = tvDate;
        this.tvFromStationText = tvFromStationText;
        this.tvFromTimeText = tvFromTimeText;
        this.tvJourneyType = tvJourneyType;
        this.tvTicket = tvTicket;
        this.tvTicketLine = tvTicketLine;
        this.tvToStationText = tvToStationText;
        this.tvToTimeText = tvToTimeText;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The number given to i must match the one given to o, so every return path below repeats
        // the o call with 80157.
        AppMethodBeat.i(80157);
        // Instance methods pass this and false where the static methods pass null and true; the
        // empty argument and class arrays describe the no-argument signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18477, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80157);
            return patched;
        }

        // Delegates to getRoot_2, so both methods hand back the same rootView object, only with
        // different declared types.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80157);
        return root;
    }

    @NonNull
    public static ActivityMobileTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80154);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18474, new Class[]{LayoutInflater.class}, ActivityMobileTicketsBinding.class);
        if (result.isSupported) {
            ActivityMobileTicketsBinding patched = (ActivityMobileTicketsBinding) result.result;
            AppMethodBeat.o(80154);
            return patched;
        }

        // A null parent and false mean the root gets no parent and no layout params derived from
        // one.
        ActivityMobileTicketsBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80154);
        return binding;
    }

    @NonNull
    public static ActivityMobileTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80155);
        // The boolean travels boxed as a Byte, 1 for true and 0 for false, while the class array
        // lists Boolean.TYPE in the same position.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18475, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMobileTicketsBinding.class);
        if (result.isSupported) {
            ActivityMobileTicketsBinding patched = (ActivityMobileTicketsBinding) result.result;
            AppMethodBeat.o(80155);
            return patched;
        }
        // Inflates with attachToRoot false even when attachToParent is true, so a non-null parent
        // only supplies layout params here; attaching by hand below keeps the returned view the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_mobile_tickets, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // If a required child is missing, bind throws after the root has already been added to
        // parent in the attach case.
        ActivityMobileTicketsBinding binding = bind(root);
        AppMethodBeat.o(80155);
        return binding;
    }

    @NonNull
    public static ActivityMobileTicketsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80156);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18476, new Class[]{View.class}, ActivityMobileTicketsBinding.class);
        if (result.isSupported) {
            ActivityMobileTicketsBinding patched = (ActivityMobileTicketsBinding) result.result;
            AppMethodBeat.o(80156);
            return patched;
        }

        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Each lookup sets id before calling findViewById, and the first null breaks out of this
        // block, so afterwards id names the missing view; for example, if fromToImage is found but
        // layoutContent is not, the block exits with id = R.id.layoutContent and tvDate and later
        // views are never searched.
        missingId:
        {
            id = R.id.fromToImage;
            // findViewById checks rootView itself and all its descendants, so a matching view may
            // sit at any depth.
            ImageView fromToImage = rootView.findViewById(id);
            if (fromToImage == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            RelativeLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutJourney;
            RelativeLayout layoutJourney = rootView.findViewById(id);
            if (layoutJourney == null) {
                break missingId;
            }

            id = R.id.outTrainInfoLayout;
            RelativeLayout outTrainInfoLayout = rootView.findViewById(id);
            if (outTrainInfoLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvBarcode;
            TPI18nTextView tvBarcode = rootView.findViewById(id);
            if (tvBarcode == null) {
                break missingId;
            }

            id = R.id.tvBarcodeLine;
            View tvBarcodeLine = rootView.findViewById(id);
            if (tvBarcodeLine == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvFromStationText;
            TextView tvFromStationText = rootView.findViewById(id);
            if (tvFromStationText == null) {
                break missingId;
            }

            id = R.id.tvFromTimeText;
            TextView tvFromTimeText = rootView.findViewById(id);
            if (tvFromTimeText == null) {
                break missingId;
            }

            id = R.id.tvJourneyType;
            TPI18nTextView tvJourneyType = rootView.findViewById(id);
            if (tvJourneyType == null) {
                break missingId;
            }

            id = R.id.tvTicket;
            TPI18nTextView tvTicket = rootView.findViewById(id);
            if (tvTicket == null) {
                break missingId;
            }

            id = R.id.tvTicketLine;
            View tvTicketLine = rootView.findViewById(id);
            if (tvTicketLine == null) {
                break missingId;
            }

            id = R.id.tvToStationText;
            TextView tvToStationText = rootView.findViewById(id);
            if (tvToStationText == null) {
                break missingId;
            }

            id = R.id.tvToTimeText;
            TextView tvToTimeText = rootView.findViewById(id);
            if (tvToTimeText == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast runs only after all sixteen lookups succeed; a root of another type then
            // throws ClassCastException instead of the missing-view message.
            ActivityMobileTicketsBinding binding = new ActivityMobileTicketsBinding((LinearLayout) rootView, fromToImage,
                    layoutContent, layoutJourney, outTrainInfoLayout, topLayout, tvBarcode,
                    tvBarcodeLine, tvDate, tvFromStationText, tvFromTimeText, tvJourneyType,
                    tvTicket, tvTicketLine, tvToStationText, tvToTimeText, viewpager);
            AppMethodBeat.o(80156);
            return binding;
        }
        // Reached only through a break; getResourceName turns the numeric id into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // o is called before the throw so the i/o pair stays balanced on this exit too.
        AppMethodBeat.o(80156);
        throw exception;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
