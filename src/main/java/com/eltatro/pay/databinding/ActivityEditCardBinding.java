/*
 * Keeps direct references to the views of R.layout.activity_edit_card so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id and passes them all to the private constructor; it can also
 * be called on a tree inflated elsewhere. Each public method except getRootLayout first asks
 * PatchProxy for a replacement result and returns that result when one is supplied. The static
 * methods wrap their work in AppMethodBeat.i and AppMethodBeat.o calls with the same number on
 * every exit path, including the throw in bind.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances never change: every field is final and set once in the private constructor, and only
 * bind calls that constructor. A binding therefore either holds the full set of views or is never
 * created.
 */
public final class ActivityEditCardBinding implements ViewBinding {
    /**
     * Static and shared by every PatchProxy.proxy call in this class. Static methods pass it with
     * a null target and a true flag, and getRoot passes it with this and a false flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPI18nButtonView btnDone;
    @NonNull
    public final EditText etCardNumber;
    @NonNull
    public final TPI18nEditTextView etMonth;
    @NonNull
    public final TPI18nEditTextView etName;
    @NonNull
    public final TPI18nEditTextView etYear;
    @NonNull
    public final RelativeLayout layoutContent;
    /**
     * The inflated layout root. It is kept private and exposed as a LinearLayout through
     * getRootLayout and as a plain View through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCardDateText;
    @NonNull
    public final TPI18nTextView tvCardIdText;
    @NonNull
    public final TPI18nTextView tvCardNameText;
    @NonNull
    public final TextView tvTipExpiryDate;
    @NonNull
    public final TextView tvTipName;
    @NonNull
    public final TextView tvTipNumber;

    /**
     * Only stores the views that bind found and checks nothing itself, so the non-null promise on
     * the public fields rests entirely on bind's lookups.
     */
    private ActivityEditCardBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnDone, @NonNull EditText etCardNumber, @NonNull TPI18nEditTextView etMonth, @NonNull TPI18nEditTextView etName, @NonNull TPI18nEditTextView etYear, @NonNull RelativeLayout layoutContent, @NonNull TextView tvCardDateText, @NonNull TPI18nTextView tvCardIdText, @NonNull TPI18nTextView tvCardNameText, @NonNull TextView tvTipExpiryDate, @NonNull TextView tvTipName, @NonNull TextView tvTipNumber) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.etCardNumber = etCardNumber;
        this.etMonth = etMonth;
        this.etName = etName;
        this.etYear = etYear;
        this.layoutContent = layoutContent;
        this.tvCardDateText = tvCardDateText;
        this.tvCardIdText = tvCardIdText;
        this.tvCardNameText = tvCardNameText;
        this.tvTipExpiryDate = tvTipExpiryDate;
        this.tvTipName = tvTipName;
        this.tvTipNumber = tvTipNumber;
    }

    @NonNull
    public static ActivityEditCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11708);
        // The arguments go in an Object array and their types in a matching Class array so
        // PatchProxy can select a replacement. When isSupported is false, the normal body below
        // runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 33444, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ActivityEditCardBinding patched = (ActivityEditCardBinding) proxyResult.result;
            AppMethodBeat.o(11708);
            return patched;
        }
        ActivityEditCardBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11708);
        return inflate;
    }

    @NonNull
    public static ActivityEditCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(11709);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while its Class entry stays
        // boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33445, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ActivityEditCardBinding patched = (ActivityEditCardBinding) proxyResult.result;
            AppMethodBeat.o(11709);
            return patched;
        }
        View inflate = layoutInflater.inflate(R.layout.activity_edit_card, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, because addView is called on it
        // directly. The view is added before bind runs, so if bind then throws, the view stays
        // attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        ActivityEditCardBinding bind = bind(inflate);
        AppMethodBeat.o(11709);
        return bind;
    }

    @NonNull
    public static ActivityEditCardBinding bind(@NonNull View view) {
        AppMethodBeat.i(11710);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 33446, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ActivityEditCardBinding patched = (ActivityEditCardBinding) proxyResult.result;
            AppMethodBeat.o(11710);
            return patched;
        }
        // Tracks the id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_done;
        // ViewBindings.findChildViewById searches the children of view, not view itself. Each
        // result is cast to its field type, so a view with the right id but another class fails
        // with ClassCastException.
        TPI18nButtonView btnDone = (TPI18nButtonView) ViewBindings.findChildViewById(view, R.id.btn_done);
        if (btnDone != null) {
            // missingId is reassigned just before each lookup. For example, if btn_done and
            // et_card_number are found but et_month is not, the exception names et_month.
            missingId = R.id.et_card_number;
            EditText etCardNumber = (EditText) ViewBindings.findChildViewById(view, R.id.et_card_number);
            if (etCardNumber != null) {
                missingId = R.id.et_month;
                TPI18nEditTextView etMonth = (TPI18nEditTextView) ViewBindings.findChildViewById(view, R.id.et_month);
                if (etMonth != null) {
                    missingId = R.id.et_name;
                    TPI18nEditTextView etName = (TPI18nEditTextView) ViewBindings.findChildViewById(view, R.id.et_name);
                    if (etName != null) {
                        missingId = R.id.et_year;
                        TPI18nEditTextView etYear = (TPI18nEditTextView) ViewBindings.findChildViewById(view, R.id.et_year);
                        if (etYear != null) {
                            missingId = R.id.layout_content;
                            RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                            if (layoutContent != null) {
                                missingId = R.id.tv_card_date_text;
                                TextView tvCardDateText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_card_date_text);
                                if (tvCardDateText != null) {
                                    missingId = R.id.tv_card_id_text;
                                    TPI18nTextView tvCardIdText = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_card_id_text);
                                    if (tvCardIdText != null) {
                                        missingId = R.id.tv_card_name_text;
                                        TPI18nTextView tvCardNameText = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_card_name_text);
                                        if (tvCardNameText != null) {
                                            missingId = R.id.tv_tip_expiryDate;
                                            TextView tvTipExpiryDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_expiryDate);
                                            if (tvTipExpiryDate != null) {
                                                missingId = R.id.tv_tip_name;
                                                TextView tvTipName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_name);
                                                if (tvTipName != null) {
                                                    missingId = R.id.tv_tip_number;
                                                    TextView tvTipNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_number);
                                                    if (tvTipNumber != null) {
                                                        // The root is cast to LinearLayout only after all
                                                        // twelve children are found. A root of another type
                                                        // therefore throws ClassCastException here, not the
                                                        // missing-view exception.
                                                        ActivityEditCardBinding activityEditCardBinding = new ActivityEditCardBinding((LinearLayout) view, btnDone, etCardNumber, etMonth, etName, etYear, layoutContent, tvCardDateText, tvCardIdText, tvCardNameText, tvTipExpiryDate, tvTipName, tvTipNumber);
                                                        AppMethodBeat.o(11710);
                                                        return activityEditCardBinding;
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
            }
        }
        // Reached whenever any lookup returns null. The message appends the full resource name of
        // missingId, and AppMethodBeat.o runs before the throw so it matches the entry call at the
        // top of bind.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        AppMethodBeat.o(11710);
        throw nullPointerException;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33447, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }
}
