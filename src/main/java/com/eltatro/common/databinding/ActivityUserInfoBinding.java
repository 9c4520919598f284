/*
 * Binds the views of the activity_user_info layout to typed final fields, so callers reach each
 * widget without their own findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up thirty child views in a fixed order and builds the binding only when every
 * one is found; otherwise it throws an exception naming the first missing ID. Every public method
 * except getRootLayout first asks PatchProxy.proxy, with the shared changeQuickRedirect hook,
 * whether a substitute result exists. The static methods also bracket their work with matching
 * AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding for layout {@code activity_user_info} view.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Static and never assigned in this class; each proxied method passes it to PatchProxy.proxy,
     * whose result decides whether the method body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflated root itself, typed as LinearLayout because bind casts the root to that class;
     * both getRoot and getRootLayout return it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under btn_sign_out, the first ID bind checks, so a root with none of the expected
     * children is reported as missing this ID.
     */
    @NonNull
    public final TPI18nButtonView btnSignOut;

    /**
     * The name inputs come as separate edit and layout lookups for the first and last name, and
     * bind requires all four to be present.
     */
    @NonNull
    public final TextInputEditText firstNameEdit;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final ImageView ivChannelLogin;

    @NonNull
    public final TextInputEditText lastNameEdit;

    @NonNull
    public final TextInputLayout lastNameLayout;

    /**
     * This and the other layout fields are containers found under snake_case IDs such as
     * layout_channel_login; bind casts each to LinearLayout or RelativeLayout, so a view of
     * another class under that ID fails with ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final LinearLayout layoutChannelLogin;

    @NonNull
    public final RelativeLayout layoutDeleteAccount;

    @NonNull
    public final LinearLayout layoutEdit;

    @NonNull
    public final LinearLayout layoutEditBirth;

    @NonNull
    public final RelativeLayout layoutPhoneNumberEdit;

    @NonNull
    public final LinearLayout layoutPhoneNumberSave;

    @NonNull
    public final RelativeLayout layoutResetPassword;

    @NonNull
    public final LinearLayout layoutSave;

    @NonNull
    public final LinearLayout layoutSelectRegion;

    /**
     * Found under m_multiple_status_view.
     */
    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    /**
     * Found under the mixed-case ID m_SmartRefreshLayout, unlike the snake_case IDs around it.
     */
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    /**
     * A plain EditText, unlike the TextInputEditText fields used for the names.
     */
    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final RelativeLayout subscribeView;

    @NonNull
    public final SwitchCompat switchButton;

    /**
     * The tv fields are all TPI18nTextView; tvSubscribe is the last view bind looks up, and the
     * binding is built only after it is found.
     */
    @NonNull
    public final TPI18nTextView tvBirth;

    @NonNull
    public final TPI18nTextView tvEdit;

    @NonNull
    public final TPI18nTextView tvEditBirth;

    @NonNull
    public final TPI18nTextView tvEmail;

    @NonNull
    public final TPI18nTextView tvName;

    @NonNull
    public final TPI18nTextView tvPhoneNumber;

    @NonNull
    public final TPI18nTextView tvRegionNumber;

    @NonNull
    public final TPI18nTextView tvSave;

    @NonNull
    public final TPI18nTextView tvSetPwd;

    @NonNull
    public final TPI18nTextView tvSubscribe;

    /**
     * Private, so bind is the only way to create an instance; because bind passes only views it
     * has null-checked, every field holds a non-null view. Parameter order matches bind's lookup
     * order and the field order.
     */
    private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnSignOut,
                                    @NonNull TextInputEditText firstNameEdit, @NonNull TextInputLayout firstNameLayout,
                                    @NonNull ImageView ivChannelLogin, @NonNull TextInputEditText lastNameEdit,
                                    @NonNull TextInputLayout lastNameLayout, @NonNull LinearLayout layoutChannelLogin,
                                    @NonNull RelativeLayout layoutDeleteAccount, @NonNull LinearLayout layoutEdit,
                                    @NonNull LinearLayout layoutEditBirth, @NonNull RelativeLayout layoutPhoneNumberEdit,
                                    @NonNull LinearLayout layoutPhoneNumberSave, @NonNull RelativeLayout layoutResetPassword,
                                    @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutSelectRegion,
                                    @NonNull MultipleStatusView mMultipleStatusView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                    @NonNull EditText phoneEdit, @NonNull RelativeLayout subscribeView,
                                    @NonNull SwitchCompat switchButton, @NonNull TPI18nTextView tvBirth,
                                    @NonNull TPI18nTextView tvEdit, @NonNull TPI18nTextView tvEditBirth,
                                    @NonNull TPI18nTextView tvEmail, @NonNull TPI18nTextView tvName,
                                    @NonNull TPI18nTextView tvPhoneNumber, @NonNull TPI18nTextView tvRegionNumber,
                                    @NonNull TPI18nTextView tvSave, @NonNull TPI18nTextView tvSetPwd,
                                    @NonNull TPI18nTextView tvSubscribe) {
        this.rootView = rootView;
        this.btnSignOut = btnSignOut;
        this.firstNameEdit = firstNameEdit;
        this.firstNameLayout = firstNameLayout;
        this.ivChannelLogin = ivChannelLogin;
        this.lastNameEdit = lastNameEdit;
        this.lastNameLayout = lastNameLayout;
        this.layoutChannelLogin = layoutChannelLogin;
        this.layoutDeleteAccount = layoutDeleteAccount;
        this.layoutEdit = layoutEdit;
        this.layoutEditBirth = layoutEditBirth;
        this.layoutPhoneNumberEdit = layoutPhoneNumberEdit;
        this.layoutPhoneNumberSave = layoutPhoneNumberSave;
        this.layoutResetPassword = layoutResetPassword;
        this.layoutSave = layoutSave;
        this.layoutSelectRegion = layoutSelectRegion;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.phoneEdit = phoneEdit;
        this.subscribeView = subscribeView;
        this.switchButton = switchButton;
        this.tvBirth = tvBirth;
        this.tvEdit = tvEdit;
        this.tvEditBirth = tvEditBirth;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvRegionNumber = tvRegionNumber;
        this.tvSave = tvSave;
        this.tvSetPwd = tvSetPwd;
        this.tvSubscribe = tvSubscribe;
    }

    /**
     * Returns the root as a plain View for the ViewBinding interface, unless a substitute result
     * is supplied through PatchProxy.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Arguments are the empty argument array, this instance as receiver, the hook, false for
        // an instance method, a fixed numeric key and the empty parameter-type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31219, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Goes through getRootLayout, so both accessors return the same stored view.
        return getRootLayout();
    }

    /**
     * Typed accessor for the same root; it is not proxied and not traced, so it always returns the
     * stored field.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; the result is the same as
     * inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Each exit path below calls AppMethodBeat.o with the same number passed to i here, so the
        // enter and exit marks stay paired.
        AppMethodBeat.i(9937);
        // Static call, so the receiver is null and the static flag is true; the single argument is
        // described by its LayoutInflater class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31216, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ActivityUserInfoBinding activityUserInfoBinding = (ActivityUserInfoBinding) proxy.result;
            AppMethodBeat.o(9937);
            return activityUserInfoBinding;
        } else {
            // With a null parent the inflated root gets no layout params derived from a parent
            // container.
            ActivityUserInfoBinding inflate = inflate(inflater, null, false);
            AppMethodBeat.o(9937);
            return inflate;
        }
    }

    /**
     * Inflates activity_user_info, optionally adds the root to parent, then hands the root to
     * bind; a missing child view surfaces as bind's NullPointerException.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(9938);
        // The primitive boolean travels in the Object array as a Byte of 1 or 0, while the type
        // array still records Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31217, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ActivityUserInfoBinding activityUserInfoBinding = (ActivityUserInfoBinding) proxy.result;
            AppMethodBeat.o(9938);
            return activityUserInfoBinding;
        } else {
            // Passing parent but false makes LayoutInflater build the root's layout params from
            // parent without attaching it, so the root is added once, by the explicit addView
            // below.
            View root = inflater.inflate(R.layout.activity_user_info, parent, false);
            // When attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            if (attachToParent) {
                parent.addView(root);
            }
            // Binding happens after any attachment, so when the lookup fails, a root already added
            // to parent stays attached.
            ActivityUserInfoBinding bind = bind(root);
            AppMethodBeat.o(9938);
            return bind;
        }
    }

    /**
     * Each child is fetched by ID beneath rootView and checked for null before the next lookup, so
     * the nesting depth equals the number of required views.
     */
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(9939);
        // A substitute result from the proxy is returned as is, skipping every lookup and null
        // check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31218, new Class[]{View.class});
        if (proxy.isSupported) {
            ActivityUserInfoBinding activityUserInfoBinding = (ActivityUserInfoBinding) proxy.result;
            AppMethodBeat.o(9939);
            return activityUserInfoBinding;
        }
        // i always holds the ID of the lookup in progress, so when the nested checks fall through
        // it names the first view that was not found.
        int i = R.IdRes.btn_sign_out;
        // findChildViewById returns null when no child carries the ID, which drops control out of
        // every enclosing if to the exception at the end.
        TPI18nButtonView btnSignOut = (TPI18nButtonView) ViewBindings.findChildViewById(rootView, R.IdRes.btn_sign_out);
        if (btnSignOut != null) {
            // Example: if btn_sign_out is found but firstNameEdit is not, i was just set here, the
            // checks fall through, and the exception message names the firstNameEdit resource.
            i = R.IdRes.firstNameEdit;
            TextInputEditText firstNameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.IdRes.firstNameEdit);
            if (firstNameEdit != null) {
                i = R.IdRes.firstNameLayout;
                TextInputLayout firstNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.IdRes.firstNameLayout);
                if (firstNameLayout != null) {
                    i = R.IdRes.iv_channel_login;
                    ImageView ivChannelLogin = (ImageView) ViewBindings.findChildViewById(rootView, R.IdRes.iv_channel_login);
                    if (ivChannelLogin != null) {
                        i = R.IdRes.lastNameEdit;
                        TextInputEditText lastNameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.IdRes.lastNameEdit);
                        if (lastNameEdit != null) {
                            i = R.IdRes.lastNameLayout;
                            TextInputLayout lastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.IdRes.lastNameLayout);
                            if (lastNameLayout != null) {
                                i = R.IdRes.layout_channel_login;
                                LinearLayout layoutChannelLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_channel_login);
                                if (layoutChannelLogin != null) {
                                    i = R.IdRes.layout_delete_account;
                                    RelativeLayout layoutDeleteAccount = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_delete_account);
                                    if (layoutDeleteAccount != null) {
                                        i = R.IdRes.layout_edit;
                                        LinearLayout layoutEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_edit);
                                        if (layoutEdit != null) {
                                            i = R.IdRes.layout_edit_birth;
                                            LinearLayout layoutEditBirth = (LinearLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_edit_birth);
                                            if (layoutEditBirth != null) {
                                                i = R.IdRes.layout_phone_number_edit;
                                                RelativeLayout layoutPhoneNumberEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_phone_number_edit);
                                                if (layoutPhoneNumberEdit != null) {
                                                    i = R.IdRes.layout_phone_number_save;
                                                    LinearLayout layoutPhoneNumberSave = (LinearLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_phone_number_save);
                                                    if (layoutPhoneNumberSave != null) {
                                                        i = R.IdRes.layout_reset_password;
                                                        RelativeLayout layoutResetPassword = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_reset_password);
                                                        if (layoutResetPassword != null) {
                                                            i = R.IdRes.layout_save;
                                                            LinearLayout layoutSave = (LinearLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_save);
                                                            if (layoutSave != null) {
                                                                i = R.IdRes.layout_select_region;
                                                                LinearLayout layoutSelectRegion = (LinearLayout) ViewBindings.findChildViewById(rootView, R.IdRes.layout_select_region);
                                                                if (layoutSelectRegion != null) {
                                                                    i = R.IdRes.m_multiple_status_view;
                                                                    MultipleStatusView mMultipleStatusView = (MultipleStatusView) ViewBindings.findChildViewById(rootView, R.IdRes.m_multiple_status_view);
                                                                    if (mMultipleStatusView != null) {
                                                                        i = R.IdRes.m_SmartRefreshLayout;
                                                                        SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.IdRes.m_SmartRefreshLayout);
                                                                        if (mSmartRefreshLayout != null) {
                                                                            i = R.IdRes.phoneEdit;
                                                                            EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, R.IdRes.phoneEdit);
                                                                            if (phoneEdit != null) {
                                                                                i = R.IdRes.subscribe_view;
                                                                                RelativeLayout subscribeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.IdRes.subscribe_view);
                                                                                if (subscribeView != null) {
                                                                                    i = R.IdRes.switchButton;
                                                                                    SwitchCompat switchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.IdRes.switchButton);
                                                                                    if (switchButton != null) {
                                                                                        i = R.IdRes.tv_birth;
                                                                                        TPI18nTextView tvBirth = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_birth);
                                                                                        if (tvBirth != null) {
                                                                                            i = R.IdRes.tv_edit;
                                                                                            TPI18nTextView tvEdit = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_edit);
                                                                                            if (tvEdit != null) {
                                                                                                i = R.IdRes.tv_edit_birth;
                                                                                                TPI18nTextView tvEditBirth = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_edit_birth);
                                                                                                if (tvEditBirth != null) {
                                                                                                    i = R.IdRes.tv_email;
                                                                                                    TPI18nTextView tvEmail = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_email);
                                                                                                    if (tvEmail != null) {
                                                                                                        i = R.IdRes.tv_name;
                                                                                                        TPI18nTextView tvName = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_name);
                                                                                                        if (tvName != null) {
                                                                                                            i = R.IdRes.tv_phone_number;
                                                                                                            TPI18nTextView tvPhoneNumber = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_phone_number);
                                                                                                            if (tvPhoneNumber != null) {
                                                                                                                i = R.IdRes.tv_region_number;
                                                                                                                TPI18nTextView tvRegionNumber = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_region_number);
                                                                                                                if (tvRegionNumber != null) {
                                                                                                                    i = R.IdRes.tv_save;
                                                                                                                    TPI18nTextView tvSave = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_save);
                                                                                                                    if (tvSave != null) {
                                                                                                                        i = R.IdRes.tv_set_pwd;
                                                                                                                        TPI18nTextView tvSetPwd = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_set_pwd);
                                                                                                                        if (tvSetPwd != null) {
                                                                                                                            i = R.IdRes.tv_subscribe;
                                                                                                                            TPI18nTextView tvSubscribe = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.IdRes.tv_subscribe);
                                                                                                                            if (tvSubscribe != null) {
                                                                                                                                // The root is cast only after all thirty children
                                                                                                                                // are found, so a root that is not a LinearLayout
                                                                                                                                // fails here with ClassCastException even when every
                                                                                                                                // child exists.
                                                                                                                                ActivityUserInfoBinding binding = new ActivityUserInfoBinding((LinearLayout) rootView, btnSignOut, firstNameEdit, firstNameLayout, ivChannelLogin, lastNameEdit, lastNameLayout, layoutChannelLogin, layoutDeleteAccount, layoutEdit, layoutEditBirth, layoutPhoneNumberEdit, layoutPhoneNumberSave, layoutResetPassword, layoutSave, layoutSelectRegion, mMultipleStatusView, mSmartRefreshLayout, phoneEdit, subscribeView, switchButton, tvBirth, tvEdit, tvEditBirth, tvEmail, tvName, tvPhoneNumber, tvRegionNumber, tvSave, tvSetPwd, tvSubscribe);
                                                                                                                                AppMethodBeat.o(9939);
                                                                                                                                return binding;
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i into its resource name for the message; the
        // string is built before the exit mark is recorded.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        // Records the exit mark before throwing, so the failure path stays paired with the entry
        // mark like the success path.
        AppMethodBeat.o(9939);
        throw nullPointerException;
    }
}
