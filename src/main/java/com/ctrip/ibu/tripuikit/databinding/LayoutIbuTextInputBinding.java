/*
 * Binds the views of the text input layout to typed, final fields so callers reach them without
 * repeated lookups. Control runs from inflate(inflater) to inflate(inflater, parent, attach) to
 * bind(root), and bind alone calls the private constructor. Every public method first hands its
 * arguments to PatchProxy.proxy along with the shared static changeQuickRedirect. When the result
 * reports isSupported, the method returns that result instead of running its body. bind either
 * resolves all thirteen public views or throws NullPointerException naming the first one it could
 * not find.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.dropdownview.DropDownEditTextClearView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.textinputview.IBUAutoCompleteTextView;
import com.ctrip.ibu.framework.baseview.widget.textinputview.InputLayoutWithBorder;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutIbuTextInputBinding implements ViewBinding {

    /**
     * Static, so one value covers all instances and the static factories; each method passes it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot; bind stores the same object as clRoot, so both fields refer to one
     * view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DropDownEditTextClearView autoCompleteBottom;
    @NonNull
    public final AppCompatTextView autoCompleteCaption;
    @NonNull
    public final IBUAutoCompleteTextView autoCompleteUpper;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Declared as plain View, so bind applies no cast, and a view of any class carrying the
     * clear_view id is accepted.
     */
    @NonNull
    public final View clearView;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final IconFontView ivError;
    @NonNull
    public final InputLayoutWithBorder lineContainer;
    @NonNull
    public final FrameLayout llBody;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final I18nTextView tvError;
    @NonNull
    public final I18nTextView tvHelpText;

    /**
     * Only bind calls this, once every lookup has returned non-null, so no field can be stored as
     * null.
     */
    private LayoutIbuTextInputBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull DropDownEditTextClearView autoCompleteBottom,
                                      @NonNull AppCompatTextView autoCompleteCaption,
                                      @NonNull IBUAutoCompleteTextView autoCompleteUpper,
                                      @NonNull ConstraintLayout clRoot,
                                      @NonNull View clearView,
                                      @NonNull LinearLayout errorLayout,
                                      @NonNull IconFontView ivError,
                                      @NonNull InputLayoutWithBorder lineContainer,
                                      @NonNull FrameLayout llBody,
                                      @NonNull LinearLayout llLeft,
                                      @NonNull LinearLayout llRight,
                                      @NonNull I18nTextView tvError,
                                      @NonNull I18nTextView tvHelpText) {
        this.rootView = rootView;
        this.autoCompleteBottom = autoCompleteBottom;
        this.autoCompleteCaption = autoCompleteCaption;
        this.autoCompleteUpper = autoCompleteUpper;
        this.clRoot = clRoot;
        this.clearView = clearView;
        this.errorLayout = errorLayout;
        this.ivError = ivError;
        this.lineContainer = lineContainer;
        this.llBody = llBody;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvError = tvError;
        this.tvHelpText = tvHelpText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When the proxy reports isSupported, its result is cast to ConstraintLayout and returned
        // instead of rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18083, new Class[0]);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutIbuTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18080, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutIbuTextInputBinding) result.result;
        }
        // With a null parent and no attachment, the layout gets no parent to build layout params
        // from, and the caller must place the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIbuTextInputBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, so it can sit in the
        // Object[] the proxy receives.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18081, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutIbuTextInputBinding) result.result;
        }
        // Passing false makes inflate return the inflated root instead of parent. bind has to be
        // given that root; a non-null parent is still used for layout params.
        View root = inflater.inflate(R.layout.layout_ibu_text_input, parent, false);
        if (attachToParent) {
            // Adding by hand preserves the root returned above. With attachToParent true, a null
            // parent makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIbuTextInputBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18082, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutIbuTextInputBinding) result.result;
        }
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break from this block leaves id holding the resource id of the first lookup that
        // returned null. Only when all lookups succeed is the return inside reached.
        missingId: {
            id = R.ViewIds.auto_complete_bottom;
            // Each cast assumes the found view has the declared class; a mismatch throws
            // ClassCastException rather than the missing-view message.
            DropDownEditTextClearView autoCompleteBottom = (DropDownEditTextClearView) ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteBottom == null) {
                break missingId;
            }

            id = R.ViewIds.auto_complete_caption;
            AppCompatTextView autoCompleteCaption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteCaption == null) {
                break missingId;
            }

            id = R.ViewIds.auto_complete_upper;
            IBUAutoCompleteTextView autoCompleteUpper = (IBUAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteUpper == null) {
                break missingId;
            }

            // The root is cast rather than searched, because findChildViewById only looks below
            // the root. The cast runs after three lookups: a root that is not a ConstraintLayout
            // is reported as a missing view if one of those three is absent, and as a
            // ClassCastException otherwise.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.ViewIds.clear_view;
            View clearView = ViewBindings.findChildViewById(rootView, id);
            if (clearView == null) {
                break missingId;
            }

            // Order sets which name is reported. If error_layout and tv_help_text are both absent,
            // the break happens here, and only error_layout appears in the message.
            id = R.ViewIds.error_layout;
            LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.ViewIds.iv_error;
            IconFontView ivError = (IconFontView) ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.ViewIds.line_container;
            InputLayoutWithBorder lineContainer = (InputLayoutWithBorder) ViewBindings.findChildViewById(rootView, id);
            if (lineContainer == null) {
                break missingId;
            }

            id = R.ViewIds.ll_body;
            FrameLayout llBody = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBody == null) {
                break missingId;
            }

            id = R.ViewIds.ll_left;
            LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.ViewIds.ll_right;
            LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.ViewIds.tv_error;
            I18nTextView tvError = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.ViewIds.tv_help_text;
            I18nTextView tvHelpText = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHelpText == null) {
                break missingId;
            }

            // rootView goes in twice, as the root and again as clRoot, both the same
            // ConstraintLayout.
            return new LayoutIbuTextInputBinding((ConstraintLayout) rootView, autoCompleteBottom,
                    autoCompleteCaption, autoCompleteUpper, clRoot, clearView, errorLayout, ivError,
                    lineContainer, llBody, llLeft, llRight, tvError, tvHelpText);
        }
        // id is always the failed lookup here, since only a break reaches this line;
        // getResourceName turns it into a package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps callers from ever holding a binding with null views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
