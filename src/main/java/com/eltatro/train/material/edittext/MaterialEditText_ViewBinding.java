/*
 * Assigns the two bound fields of MaterialEditText by id from a source view and sets them to null
 * in unbind, which may run only once.
 */
package com.eltatro.train.material.edittext;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class MaterialEditText_ViewBinding implements Unbinder {
    private MaterialEditText target;

    @UiThread
    public MaterialEditText_ViewBinding(MaterialEditText target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    @UiThread
    public MaterialEditText_ViewBinding(MaterialEditText target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.textInputEdittext = Utils.findRequiredViewAsType(source, R.id.text_input_edittext, "field 'textInputEdittext'", TextInputEditText.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("ec59e8cf9a41e44e9e2e97bb64412e42", 1) != null) {
            ASMUtils.getInterface("ec59e8cf9a41e44e9e2e97bb64412e42", 1).accessFunc(1, new Object[0], this);
            return;
        }
        MaterialEditText target = this.target;
        // Clearing target first makes a second unbind throw instead of setting the fields to null
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputEdittext = null;
        target.textInputLayout = null;
    }
}
