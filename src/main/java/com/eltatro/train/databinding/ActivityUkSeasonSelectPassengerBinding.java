/*
 * Binds the views of the passenger-selection layout to typed final fields so callers reach them
 * without their own lookups. Control flows from inflate(inflater) to inflate(inflater, parent,
 * attachToParent) to bind(root). bind looks up every required id and calls the private constructor
 * only when all of them are found; otherwise it throws. Each public method except getRootView
 * first asks PatchProxy whether a replacement result is supported, and if so returns that result
 * and skips its own body. Those same methods bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o using one number per method, and call o on every exit path, including the throw.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.base.shark.view.TPI18CheckBoxView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityUkSeasonSelectPassengerBinding implements ViewBinding {

    /**
     * Static hook handed to PatchProxy.proxy on every call; the code here only reads it and never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Top-level view of the inflated layout; bind casts the view it receives to LinearLayout, so
     * the layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field below, this is set once from its id lookup in bind and is never
     * null, because bind throws instead of constructing with a missing view.
     */
    @NonNull
    public final TPI18CheckBoxView cbAdult;

    @NonNull
    public final TPI18CheckBoxView cbCard1;

    @NonNull
    public final TPI18CheckBoxView cbCard2;

    @NonNull
    public final TPI18CheckBoxView cbChild;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutDelete;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TPI18nTextView tvAdultAge;

    @NonNull
    public final TPI18nTextView tvAdultText;

    @NonNull
    public final TPI18nTextView tvBottomTip;

    @NonNull
    public final TPI18nTextView tvCard1;

    @NonNull
    public final TPI18nTextView tvCard2;

    @NonNull
    public final TPI18nTextView tvChildAge;

    @NonNull
    public final TPI18nTextView tvChildText;

    @NonNull
    public final TPI18nTextView tvDone;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * constructor just stores references and does no checks of its own.
     */
    private ActivityUkSeasonSelectPassengerBinding(
        @NonNull LinearLayout rootView
        , @NonNull TPI18CheckBoxView cbAdult
        , @NonNull TPI18CheckBoxView cbCard1
        , @NonNull TPI18CheckBoxView cbCard2
        , @NonNull TPI18CheckBoxView cbChild
        , @NonNull RelativeLayout container
        , @NonNull LinearLayout layoutBottom
        , @NonNull LinearLayout layoutContent
        , @NonNull RelativeLayout layoutDelete
        , @NonNull RelativeLayout layoutTop
        , @NonNull View spaceView
        , @NonNull TPI18nTextView tvAdultAge
        , @NonNull TPI18nTextView tvAdultText
        , @NonNull TPI18nTextView tvBottomTip
        , @NonNull TPI18nTextView tvCard1
        , @NonNull TPI18nTextView tvCard2
        , @NonNull TPI18nTextView tvChildAge
        , @NonNull TPI18nTextView tvChildText
        , @NonNull TPI18nTextView tvDone
    ) {
        this.rootView = rootView;
        this.cbAdult = cbAdult;
        this.cbCard1 = cbCard1;
        this.cbCard2 = cbCard2;
        this.cbChild = cbChild;
        this.container = container;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutDelete = layoutDelete;
        this.layoutTop = layoutTop;
        this.spaceView = spaceView;
        this.tvAdultAge = tvAdultAge;
        this.tvAdultText = tvAdultText;
        this.tvBottomTip = tvBottomTip;
        this.tvCard1 = tvCard1;
        this.tvCard2 = tvCard2;
        this.tvChildAge = tvChildAge;
        this.tvChildText = tvChildText;
        this.tvDone = tvDone;
    }

    /**
     * Satisfies ViewBinding by returning the same LinearLayout as getRootView, unless a patch
     * supplies a result instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80189);

        // No arguments, so both the Object array and the Class array are empty; this instance
        // method passes this and false, where the static methods below pass null and true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 18509, new Class[0],
                View.class);

        // When a patch handles the call, its result is cast and returned and the normal body is
        // skipped, with the exit trace call still made first.
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            AppMethodBeat.o(80189);
            return result;
        }

        LinearLayout root = getRootView();
        AppMethodBeat.o(80189);
        return root;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root has no parent
     * and gets no layout params generated from one.
     */
    @NonNull
    public static ActivityUkSeasonSelectPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80186);

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 18506, new Class[]{LayoutInflater.class},
                ActivityUkSeasonSelectPassengerBinding.class);

        if (proxyResult.isSupported) {
            ActivityUkSeasonSelectPassengerBinding result = (ActivityUkSeasonSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(80186);
            return result;
        }

        ActivityUkSeasonSelectPassengerBinding binding = ActivityUkSeasonSelectPassengerBinding.inflate(inflater, null, false);
        AppMethodBeat.o(80186);
        return binding;
    }

    @NonNull
    public static ActivityUkSeasonSelectPassengerBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80187);

        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
        // declares boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 18507, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityUkSeasonSelectPassengerBinding.class);

        if (proxyResult.isSupported) {
            ActivityUkSeasonSelectPassengerBinding result = (ActivityUkSeasonSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(80187);
            return result;
        }

        // Always inflates with attach false and adds the view by hand afterwards. With attach
        // true, LayoutInflater would return the parent rather than the layout's own root, and bind
        // needs that root to cast to LinearLayout.
        View root = inflater.inflate(R.layout.activity_uk_season_select_passenger, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityUkSeasonSelectPassengerBinding binding = ActivityUkSeasonSelectPassengerBinding.bind(root);
        AppMethodBeat.o(80187);
        return binding;
    }

    /**
     * Works on any view whose subtree holds all these ids and whose own class is LinearLayout;
     * nothing here checks that rootView came from this layout.
     */
    @NonNull
    public static ActivityUkSeasonSelectPassengerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80188);

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 18508, new Class[]{View.class},
                ActivityUkSeasonSelectPassengerBinding.class);

        if (proxyResult.isSupported) {
            ActivityUkSeasonSelectPassengerBinding result = (ActivityUkSeasonSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(80188);
            return result;
        }

        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Labeled block: any failed lookup breaks out to the error code after the block and skips
        // construction; only a full run returns from inside it.
        missingId:
        {
            // Lookup order decides the error message, since the first null wins. For example, if
            // cb_adult is found but cb_card1 is not, id holds R.id.cb_card1 when the break
            // happens, and the later ids are never looked up.
            id = R.id.cb_adult;
            TPI18CheckBoxView cbAdult = rootView.findViewById(id);
            if (cbAdult == null) {
                break missingId;
            }
            id = R.id.cb_card1;
            TPI18CheckBoxView cbCard1 = rootView.findViewById(id);
            if (cbCard1 == null) {
                break missingId;
            }
            id = R.id.cb_card2;
            TPI18CheckBoxView cbCard2 = rootView.findViewById(id);
            if (cbCard2 == null) {
                break missingId;
            }
            id = R.id.cb_child;
            TPI18CheckBoxView cbChild = rootView.findViewById(id);
            if (cbChild == null) {
                break missingId;
            }
            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.layout_bottom;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }
            id = R.id.layout_content;
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.layout_delete;
            RelativeLayout layoutDelete = rootView.findViewById(id);
            if (layoutDelete == null) {
                break missingId;
            }
            id = R.id.layout_top;
            RelativeLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }
            // Typed as plain View, so a view of any class with this id passes. The typed lookups
            // rely on findViewById's generic cast, which throws ClassCastException at the
            // assignment if the found view is some other type.
            id = R.id.spaceView;
            View spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }
            id = R.id.tv_adult_age;
            TPI18nTextView tvAdultAge = rootView.findViewById(id);
            if (tvAdultAge == null) {
                break missingId;
            }
            id = R.id.tv_adult_text;
            TPI18nTextView tvAdultText = rootView.findViewById(id);
            if (tvAdultText == null) {
                break missingId;
            }
            id = R.id.tv_bottom_tip;
            TPI18nTextView tvBottomTip = rootView.findViewById(id);
            if (tvBottomTip == null) {
                break missingId;
            }
            id = R.id.tv_card1;
            TPI18nTextView tvCard1 = rootView.findViewById(id);
            if (tvCard1 == null) {
                break missingId;
            }
            id = R.id.tv_card2;
            TPI18nTextView tvCard2 = rootView.findViewById(id);
            if (tvCard2 == null) {
                break missingId;
            }
            id = R.id.tv_child_age;
            TPI18nTextView tvChildAge = rootView.findViewById(id);
            if (tvChildAge == null) {
                break missingId;
            }
            id = R.id.tv_child_text;
            TPI18nTextView tvChildText = rootView.findViewById(id);
            if (tvChildText == null) {
                break missingId;
            }
            id = R.id.tv_done;
            TPI18nTextView tvDone = rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // children were found.
            ActivityUkSeasonSelectPassengerBinding binding = new ActivityUkSeasonSelectPassengerBinding((LinearLayout) rootView, cbAdult,
                    cbCard1, cbCard2, cbChild, container, layoutBottom, layoutContent,
                    layoutDelete, layoutTop, spaceView, tvAdultAge, tvAdultText,
                    tvBottomTip, tvCard1, tvCard2, tvChildAge, tvChildText,
                    tvDone);
            AppMethodBeat.o(80188);
            return binding;
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // For the cb_card1 case above, the message ends in id/cb_card1 after the fixed prefix.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit trace call comes before the throw, so the i/o pairing holds on this path too.
        AppMethodBeat.o(80188);
        throw exception;
    }
}
