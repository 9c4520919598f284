/*
 * Builds a typed holder for the views of the activity_uk_select_passenger layout, so callers reach
 * each widget through a final field instead of repeated lookups. Creation runs inflate(inflater) →
 * inflate(inflater, parent, attach) → bind(root) → private constructor. bind is also the entry
 * point when the layout was inflated elsewhere. Every public method except getRootLayout first
 * offers its call to the Robust PatchProxy and returns the proxy's result when isSupported is set.
 * Those methods bracket their work with AppMethodBeat.i/o calls that share one number. The static
 * changeQuickRedirect is shared by all instances, while the view fields are fixed once bind
 * succeeds.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances are only created through bind, which checks every child view before construction, so
 * each field below is non-null in any built binding.
 */
public final class ActivityUkSelectPassengerBinding implements ViewBinding {
    /**
     * Public and static, so it is shared by all instances and passed into every PatchProxy.proxy
     * call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Top view of the inflated layout; bind casts the given root to LinearLayout, so the layout's
     * root element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView ivDecreaseAdult;

    @NonNull
    public final ImageView ivDecreaseChild;

    @NonNull
    public final ImageView ivIncreaseAdult;

    @NonNull
    public final ImageView ivIncreaseChild;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutChildAge;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutDelete;

    @NonNull
    public final LinearLayout layoutMultiSave;

    @NonNull
    public final RelativeLayout layoutNoGarvoria;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final NoScrollListView mCardListView;

    @NonNull
    public final AppCompatImageView multiSaveIcon;

    @NonNull
    public final AppCompatImageView multiSaveImg;

    @NonNull
    public final TPIconFontView multiSaveInfo;

    @NonNull
    public final AppCompatTextView multiSaveOff;

    @NonNull
    public final LinearLayout multiSaveOffLayout;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TPI18nTextView tvActivateTip;

    @NonNull
    public final TPI18nTextView tvAddGarvoria;

    @NonNull
    public final TPI18nTextView tvAdultAge;

    @NonNull
    public final TPI18nTextView tvAdultText;

    @NonNull
    public final TPI18nTextView tvAmountAdult;

    @NonNull
    public final TPI18nTextView tvAmountChild;

    @NonNull
    public final TPI18nTextView tvBottomTip;

    @NonNull
    public final TPI18nTextView tvChildAge;

    @NonNull
    public final TPI18nTextView tvChildText;

    @NonNull
    public final TPI18nTextView tvDone;

    @NonNull
    public final TPI18nTextView tvGo;

    @NonNull
    public final TPI18nTextView tvNoGarvoriaMessage;

    @NonNull
    public final TPI18nTextView tvTip;

    /**
     * Private, so a binding only comes from bind after all 33 child views plus the root have been
     * found. The argument order must match the call in bind exactly: many parameters share a type
     * (13 are TPI18nTextView), so a swap would still compile and silently wire the wrong view to a
     * field.
     */
    private ActivityUkSelectPassengerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adLayout, @NonNull RelativeLayout container,
            @NonNull ImageView ivDecreaseAdult, @NonNull ImageView ivDecreaseChild,
            @NonNull ImageView ivIncreaseAdult, @NonNull ImageView ivIncreaseChild,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutChildAge,
            @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutDelete,
            @NonNull LinearLayout layoutMultiSave, @NonNull RelativeLayout layoutNoGarvoria,
            @NonNull RelativeLayout layoutTop, @NonNull NoScrollListView mCardListView,
            @NonNull AppCompatImageView multiSaveIcon, @NonNull AppCompatImageView multiSaveImg,
            @NonNull TPIconFontView multiSaveInfo, @NonNull AppCompatTextView multiSaveOff,
            @NonNull LinearLayout multiSaveOffLayout, @NonNull View spaceView,
            @NonNull TPI18nTextView tvActivateTip, @NonNull TPI18nTextView tvAddGarvoria,
            @NonNull TPI18nTextView tvAdultAge, @NonNull TPI18nTextView tvAdultText,
            @NonNull TPI18nTextView tvAmountAdult, @NonNull TPI18nTextView tvAmountChild,
            @NonNull TPI18nTextView tvBottomTip, @NonNull TPI18nTextView tvChildAge,
            @NonNull TPI18nTextView tvChildText, @NonNull TPI18nTextView tvDone,
            @NonNull TPI18nTextView tvGo, @NonNull TPI18nTextView tvNoGarvoriaMessage,
            @NonNull TPI18nTextView tvTip) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.container = container;
        this.ivDecreaseAdult = ivDecreaseAdult;
        this.ivDecreaseChild = ivDecreaseChild;
        this.ivIncreaseAdult = ivIncreaseAdult;
        this.ivIncreaseChild = ivIncreaseChild;
        this.layoutBottom = layoutBottom;
        this.layoutChildAge = layoutChildAge;
        this.layoutContent = layoutContent;
        this.layoutDelete = layoutDelete;
        this.layoutMultiSave = layoutMultiSave;
        this.layoutNoGarvoria = layoutNoGarvoria;
        this.layoutTop = layoutTop;
        this.mCardListView = mCardListView;
        this.multiSaveIcon = multiSaveIcon;
        this.multiSaveImg = multiSaveImg;
        this.multiSaveInfo = multiSaveInfo;
        this.multiSaveOff = multiSaveOff;
        this.multiSaveOffLayout = multiSaveOffLayout;
        this.spaceView = spaceView;
        this.tvActivateTip = tvActivateTip;
        this.tvAddGarvoria = tvAddGarvoria;
        this.tvAdultAge = tvAdultAge;
        this.tvAdultText = tvAdultText;
        this.tvAmountAdult = tvAmountAdult;
        this.tvAmountChild = tvAmountChild;
        this.tvBottomTip = tvBottomTip;
        this.tvChildAge = tvChildAge;
        this.tvChildText = tvChildText;
        this.tvDone = tvDone;
        this.tvGo = tvGo;
        this.tvNoGarvoriaMessage = tvNoGarvoriaMessage;
        this.tvTip = tvTip;
    }
    
    /**
     * Implements ViewBinding.getRoot by returning the same object as getRootLayout, typed as a
     * plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        // The number given to i must equal the one given to o on every exit path, including the
        // early return below, so each entry mark has exactly one matching exit.
        AppMethodBeat.i(80193);
        // Offers the call to the Robust proxy with no arguments; instance methods pass this with
        // false, while the static methods below pass null with true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18513,
                new Class[0], View.class);
        // When the proxy reports support, its result replaces the normal body entirely, and the
        // cast expects it to be a View.
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80193);
            return patched;
        }
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(80193);
        return root;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * parent; the caller must place it.
     */
    @NonNull
    public static ActivityUkSelectPassengerBinding inflate(
            @NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80190);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                18510, new Class[]{LayoutInflater.class}, ActivityUkSelectPassengerBinding.class);
        if (proxyResult.isSupported) {
            ActivityUkSelectPassengerBinding patched = (ActivityUkSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(80190);
            return patched;
        }
        // Delegates with parent null and attachToParent false; a true flag with a null parent
        // would make the three-argument overload throw on addView.
        ActivityUkSelectPassengerBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80190);
        return binding;
    }

    /**
     * Inflates the layout and binds it; parent may be null only when attachToParent is false,
     * because a true flag calls parent.addView.
     */
    @NonNull
    public static ActivityUkSelectPassengerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80191);
        // The boolean is boxed as a Byte holding 1 or 0 for the Object[] argument list, while the
        // Class[] still declares boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18511,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityUkSelectPassengerBinding.class);
        if (proxyResult.isSupported) {
            ActivityUkSelectPassengerBinding patched = (ActivityUkSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(80191);
            return patched;
        }
        // Inflating with attachToRoot false returns the layout's own top view rather than the
        // parent, and the parent, when given, only supplies layout params; attachment is done
        // explicitly below.
        View root = inflater.inflate(R.layout.activity_uk_select_passenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a child view is missing the exception is thrown after
        // the root has already been added to parent.
        ActivityUkSelectPassengerBinding binding = bind(root);
        AppMethodBeat.o(80191);
        return binding;
    }

    /**
     * Looks up each required child of rootView by ID with findViewById, which also checks rootView
     * itself, then builds the binding; throws NullPointerException naming the first ID not found.
     */
    @NonNull
    public static ActivityUkSelectPassengerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80192);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                18512, new Class[]{View.class}, ActivityUkSelectPassengerBinding.class);
        if (proxyResult.isSupported) {
            ActivityUkSelectPassengerBinding patched = (ActivityUkSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(80192);
            return patched;
        }
        // Holds the ID of the lookup in progress, so after a break it still names the one that
        // failed.
        int id;
        // Each failed lookup leaves this labeled block with break, skipping construction and
        // falling through to the error code after it; only a complete run returns from inside.
        // Example: if R.id.layout_delete is absent, lookups one to nine succeed, id is set to
        // R.id.layout_delete, the tenth returns null, and the message names that resource.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing only the earliest
            // one in this sequence is reported.
            id = R.id.ad_layout;
            // findViewById's result is cast to the declared type on assignment, so a view with
            // this ID but another class throws ClassCastException rather than reaching the null
            // branch.
            LinearLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_decrease_adult;
            ImageView ivDecreaseAdult = rootView.findViewById(id);
            if (ivDecreaseAdult == null) {
                break missingId;
            }

            id = R.id.iv_decrease_child;
            ImageView ivDecreaseChild = rootView.findViewById(id);
            if (ivDecreaseChild == null) {
                break missingId;
            }

            id = R.id.iv_increase_adult;
            ImageView ivIncreaseAdult = rootView.findViewById(id);
            if (ivIncreaseAdult == null) {
                break missingId;
            }

            id = R.id.iv_increase_child;
            ImageView ivIncreaseChild = rootView.findViewById(id);
            if (ivIncreaseChild == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_child_age;
            LinearLayout layoutChildAge = rootView.findViewById(id);
            if (layoutChildAge == null) {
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

            id = R.id.layout_multi_save;
            LinearLayout layoutMultiSave = rootView.findViewById(id);
            if (layoutMultiSave == null) {
                break missingId;
            }

            id = R.id.layout_no_garvoria;
            RelativeLayout layoutNoGarvoria = rootView.findViewById(id);
            if (layoutNoGarvoria == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.mCardListView;
            NoScrollListView mCardListView = rootView.findViewById(id);
            if (mCardListView == null) {
                break missingId;
            }

            id = R.id.multi_save_icon;
            AppCompatImageView multiSaveIcon = rootView.findViewById(id);
            if (multiSaveIcon == null) {
                break missingId;
            }

            id = R.id.multi_save_img;
            AppCompatImageView multiSaveImg = rootView.findViewById(id);
            if (multiSaveImg == null) {
                break missingId;
            }

            id = R.id.multi_save_info;
            TPIconFontView multiSaveInfo = rootView.findViewById(id);
            if (multiSaveInfo == null) {
                break missingId;
            }

            id = R.id.multi_save_off;
            AppCompatTextView multiSaveOff = rootView.findViewById(id);
            if (multiSaveOff == null) {
                break missingId;
            }

            id = R.id.multi_save_off_layout;
            LinearLayout multiSaveOffLayout = rootView.findViewById(id);
            if (multiSaveOffLayout == null) {
                break missingId;
            }

            id = R.id.spaceView;
            View spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tv_activate_tip;
            TPI18nTextView tvActivateTip = rootView.findViewById(id);
            if (tvActivateTip == null) {
                break missingId;
            }

            id = R.id.tv_add_garvoria;
            TPI18nTextView tvAddGarvoria = rootView.findViewById(id);
            if (tvAddGarvoria == null) {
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

            id = R.id.tv_amount_adult;
            TPI18nTextView tvAmountAdult = rootView.findViewById(id);
            if (tvAmountAdult == null) {
                break missingId;
            }

            id = R.id.tv_amount_child;
            TPI18nTextView tvAmountChild = rootView.findViewById(id);
            if (tvAmountChild == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tip;
            TPI18nTextView tvBottomTip = rootView.findViewById(id);
            if (tvBottomTip == null) {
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

            id = R.id.tv_go;
            TPI18nTextView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_no_garvoria_message;
            TPI18nTextView tvNoGarvoriaMessage = rootView.findViewById(id);
            if (tvNoGarvoriaMessage == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TPI18nTextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root cast happens only after all 33 lookups succeed; a root that is not a
            // LinearLayout passes every lookup and then throws ClassCastException here.
            ActivityUkSelectPassengerBinding binding = new ActivityUkSelectPassengerBinding((LinearLayout) rootView, adLayout,
                    container, ivDecreaseAdult, ivDecreaseChild, ivIncreaseAdult, ivIncreaseChild,
                    layoutBottom, layoutChildAge, layoutContent, layoutDelete, layoutMultiSave,
                    layoutNoGarvoria, layoutTop, mCardListView, multiSaveIcon, multiSaveImg,
                    multiSaveInfo, multiSaveOff, multiSaveOffLayout, spaceView, tvActivateTip,
                    tvAddGarvoria, tvAdultAge, tvAdultText, tvAmountAdult, tvAmountChild,
                    tvBottomTip, tvChildAge, tvChildText, tvDone, tvGo, tvNoGarvoriaMessage, tvTip);
            AppMethodBeat.o(80192);
            return binding;
        }
        // Turns the failing numeric ID into its full resource name for the message;
        // getResourceName throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit mark is recorded before throwing, so the i/o pair stays balanced on the error
        // path too.
        AppMethodBeat.o(80192);
        throw e;
    }

    /**
     * Same object that getRoot returns, but typed as LinearLayout so callers need no cast; it
     * bypasses the proxy and trace calls.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
