/*
 * Holds a Context and lazily builds a single indeterminate ProgressDialog from it, which can be
 * shown and hidden repeatedly. The constructor stores the context before calling init, so init,
 * and any object it dispatches to through ASMUtils, sees a context that is already set. init's own
 * body does nothing.
 */
package com.eltatro.train.third_praty.login;

import android.app.ProgressDialog;
import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;

public class PlatformHelper {

    public Context context;

    public PlatformHelper(Context context){
        this.context = context;
        init();
    }

    private ProgressDialog mProgressDialog;
    /**
     * The dialog is built only on first use and reused afterwards, with its text taken from
     * TPI18nUtil for R.string.key_train_loading_hint.
     */
    private void showProgressDialog(){
        if (ASMUtils.getInterface("92453939b0925cd61f275f1354d2679b", 2) != null) {
            ASMUtils.getInterface("92453939b0925cd61f275f1354d2679b", 2).accessFunc(2, new Object[]{}, this);
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage(TPI18nUtil.getString(R.string.key_train_loading_hint));
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    private void hideProgressDialog(){
        if (ASMUtils.getInterface("92453939b0925cd61f275f1354d2679b", 3) != null) {
            ASMUtils.getInterface("92453939b0925cd61f275f1354d2679b", 3).accessFunc(3, new Object[]{}, this);
            return;
        }

        // Does nothing when the dialog was never created or is not showing. hide keeps the
        // instance, so a later show reuses the same dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }

    private void init() {
        if (ASMUtils.getInterface("92453939b0925cd61f275f1354d2679b", 1) != null) {
            ASMUtils.getInterface("92453939b0925cd61f275f1354d2679b", 1).accessFunc(1, new Object[]{}, this);
            return;
        }

    }
}
