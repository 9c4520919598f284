/*
 * Binds views from an inflated layout onto the fields of a contact form activity and later clears
 * them. The constructor looks up every required view by id. The submit button and the category
 * icon get click listeners that forward to the activity's onViewClicked. unbind undoes that work:
 * it nulls the fields, detaches both listeners and drops the target. It is meant to run once after
 * the constructor, and a second call throws.
 */
package com.eltatro.train.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TrainContactUsActivity_ViewBinding<T extends TrainContactUsActivity> implements Unbinder {
    /**
     * Holds the activity being bound; it stays set until unbind, and unbind uses null here to spot
     * a repeated call.
     */
    protected T target;

    /**
     * The raw submit view is kept only so unbind can detach its listener; ivCategoryView below
     * does the same for the category icon.
     */
    private View btnSubmitView;
    private View ivCategoryView;

    /**
     * Must run on the UI thread. Each ButterKnife lookup throws an IllegalStateException that
     * names the quoted field if the id is missing or the view has a different type, so a layout
     * change fails here rather than later.
     */
    @UiThread
    public TrainContactUsActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_base, "field 'toolbar'", Toolbar.class);
        target.etOrderID = Utils.findRequiredViewAsType(view, R.id.et_orderID, "field 'etOrderID'", TextInputEditText.class);
        target.orderIDLayout = Utils.findRequiredViewAsType(view, R.id.orderIDLayout, "field 'orderIDLayout'", TextInputLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(view, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
        target.emailLayout = Utils.findRequiredViewAsType(view, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
        target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", TextInputEditText.class);
        target.nameLayout = Utils.findRequiredViewAsType(view, R.id.nameLayout, "field 'nameLayout'", TextInputLayout.class);
        target.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", TextInputEditText.class);
        target.contentLayout = Utils.findRequiredViewAsType(view, R.id.contentLayout, "field 'contentLayout'", TextInputLayout.class);
        target.etCategory = Utils.findRequiredViewAsType(view, R.id.et_category, "field 'etCategory'", TextInputEditText.class);
        target.categoryLayout = Utils.findRequiredViewAsType(view, R.id.categoryLayout, "field 'categoryLayout'", TextInputLayout.class);
        // The lookup and the cast are done as two steps so the uncast view can be stored and given
        // a listener. The description names both the field and the method so an error message
        // points at both.
        View view2 = Utils.findRequiredView(view, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view2, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view2;
        // The debouncing listener drops further clicks until the main loop has run again, so a
        // quick double tap submits only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Hotfix patch hook: delegate to the patched implementation when one is installed
                if (ASMUtils.getInterface("938e8cf06d2781fd9c95db5fa0d1dbbe",1)!=null){
                    // The click is handed on in an Object array with the listener itself as this,
                    // not the binding. The return then skips the default call below.
                    ASMUtils.getInterface("938e8cf06d2781fd9c95db5fa0d1dbbe",1).accessFunc(1,new Object[]{ clickedView},this);
                    return ;
                }
                // Both listeners call the same method, so the activity has to tell the clicks
                // apart by the view it is given.
                target.onViewClicked(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.iv_category, "field 'iv_category' and method 'onViewClicked'");
        target.iv_category = Utils.castView(view3, R.id.iv_category, "field 'iv_category'", ImageView.class);
        ivCategoryView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Hotfix patch hook: delegate to the patched implementation when one is installed
                if (ASMUtils.getInterface("d9755e5a6b35d316c43b58f74983100e",1)!=null){
                    ASMUtils.getInterface("d9755e5a6b35d316c43b58f74983100e",1).accessFunc(1,new Object[]{ clickedView},this);
                    return ;
                }
                target.onViewClicked(clickedView);
            }
        });
        target.rlCategory = Utils.findRequiredViewAsType(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
        target.collectedText = Utils.findRequiredViewAsType(view, R.id.collectedText, "field 'collectedText'", TextView.class);
        target.collectedSwitchButton = Utils.findRequiredViewAsType(view, R.id.collected_switchButton, "field 'collectedSwitchButton'", SwitchCompat.class);
        target.collectedLayout = Utils.findRequiredViewAsType(view, R.id.collectedLayout, "field 'collectedLayout'", RelativeLayout.class);
    }

    /**
     * Annotated CallSuper, so any subclass that overrides unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Hotfix patch hook: delegate to the patched implementation when one is installed
        if (ASMUtils.getInterface("8b0c5952fa43a99d1bc313be5c8bb4c3",1)!=null){
            // When a handler is returned, nothing below runs: the fields and listeners stay in
            // place and target is not cleared.
            ASMUtils.getInterface("8b0c5952fa43a99d1bc313be5c8bb4c3",1).accessFunc(1,new Object[]{ },this);
            return ;
        }
        T target=this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.etOrderID = null;
        target.orderIDLayout = null;
        target.etEmail = null;
        target.emailLayout = null;
        target.etName = null;
        target.nameLayout = null;
        target.etContent = null;
        target.contentLayout = null;
        target.etCategory = null;
        target.categoryLayout = null;
        target.btnSubmit = null;
        target.iv_category = null;
        target.rlCategory = null;
        target.collectedText = null;
        target.collectedSwitchButton = null;
        target.collectedLayout = null;
        // Removing the listener means the view no longer references the anonymous class, which
        // captures target.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivCategoryView.setOnClickListener(null);
        ivCategoryView = null;
        // Cleared last, so any later unbind call hits the exception above.
        this.target = null;
    }

}
