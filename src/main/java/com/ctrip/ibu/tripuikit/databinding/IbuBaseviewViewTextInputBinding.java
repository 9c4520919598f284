/*
 * Builds a typed holder for the views of the ibu_baseview_view_text_input layout. inflate creates
 * the view tree and always ends in bind, which finds the edit text and the text input layout by ID
 * and stores them with the FrameLayout root in final fields. Each public method first passes its
 * arguments to PatchProxy.proxy through the shared changeQuickRedirect field. When the returned
 * result reports isSupported, that result is returned and the method's own body never runs.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.textinputview.IBUAutoCompleteTextView;
import com.ctrip.ibu.framework.baseview.widget.textinputview.IBUTextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewTextInputBinding implements ViewBinding {
    /**
     * Read by every method of the class and handed to each PatchProxy.proxy call. It is public,
     * static and not final, so it can be set from outside the class, and nothing shown here
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IBUAutoCompleteTextView editText;

    @NonNull
    public final IBUTextInputLayout textInputLayout;

    private IbuBaseviewViewTextInputBinding(@NonNull FrameLayout rootView,
            @NonNull IBUAutoCompleteTextView editText, @NonNull IBUTextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.editText = editText;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult progress = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18025, new Class[0]);
        if (progress.isSupported) {
            return (FrameLayout) progress.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18022, new Class[]{LayoutInflater.class});
        if (progress.isSupported) {
            return (IbuBaseviewViewTextInputBinding) progress.result;
        }
        // Passing a null parent and false means the layout root gets no layout parameters from a
        // container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewViewTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 because the argument array holds only objects.
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18023, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (progress.isSupported) {
            return (IbuBaseviewViewTextInputBinding) progress.result;
        }
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while a non-null parent still supplies layout parameters. The root is then added by hand
        // below, so attachToParent true needs a non-null parent or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.ibu_baseview_view_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewViewTextInputBinding bind(@NonNull View rootView) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18024, new Class[]{View.class});
        if (progress.isSupported) {
            return (IbuBaseviewViewTextInputBinding) progress.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the first view
            // that was not found.
            id = R.id.edit_text;
            IBUAutoCompleteTextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.text_input_layout;
            IBUTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the bound root is not a FrameLayout.
            return new IbuBaseviewViewTextInputBinding((FrameLayout) rootView, editText,
                    textInputLayout);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if edit_text is found but text_input_layout is not, the message names
        // text_input_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
