/*
 * Abstract base activity. onCreate sets up Firebase Analytics with the client id from CoreUtil,
 * stores the context and then calls the subclass's initData. Each setContentView overload binds
 * ButterKnife views and keeps the Unbinder, which onDestroy releases after dismissing any loading
 * dialog. A touch down outside the focused EditText hides the soft keyboard, and onStart registers
 * the activity with PalApplication. Every method first asks ASMUtils.getInterface for a handler
 * under this class's key and the method's own index; if one is returned, it runs instead of the
 * method body, including the super call.
 */
package com.eltatro.train_v2.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.uc.LoadingDialog;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.view.dialog.CustomerDialog;

public abstract class BaseActivity extends Activity {
    /**
     * Holds the name of com.eltatro.train.base.BaseActivity, a class in another package, rather
     * than this class's own name.
     */
    public static String TAG = com.eltatro.train.base.BaseActivity.class.getName();
    public Context mContext;
    public FirebaseAnalytics mFirebaseAnalytics;

    private CustomerDialog dialog;



    /**
     * Overwritten on each setContentView call, so onDestroy releases only the most recent binding.
     */
    Unbinder unbinder;


    /**
     * Null means no loading dialog exists. StartLoading creates it lazily and StopLoading
     * dismisses and clears it, so the next StartLoading builds a fresh builder.
     */
    public LoadingDialog.Builder builder = null;


    @Override
    protected void onResume() {
        // When a handler is registered under index 1, it replaces onResume completely and
        // super.onResume is not reached from here.
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 1) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 1).accessFunc(1, new Object[]{}, this);
            return;
        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 2) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 3) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        // Dismisses and clears the loading builder before the base teardown and the view
        // unbinding.
        StopLoading();
        super.onDestroy();
        // setContentView is the only place unbinder is assigned, so it is null if none ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 4) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 4).accessFunc(4, new Object[]{savedInstanceState}, this);
            return;
        }

        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseActivity.this);
        // Sets this device's client id from CoreUtil as the analytics user id, so events logged
        // later by subclasses carry it.
        mFirebaseAnalytics.setUserId(CoreUtil.getCIClicnetId(this));

        mContext = this;
        // Runs after mContext and mFirebaseAnalytics are assigned, so a subclass's initData can
        // use both.
        initData();
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 5) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 5).accessFunc(5, new Object[]{layoutResID}, this);
            return;
        }

        super.setContentView(layoutResID);

        // Binding must follow super.setContentView, because ButterKnife looks up views in the
        // content that call has just set.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 6) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }

        super.setContentView(view);

        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 7) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 7).accessFunc(7, new Object[]{view, params}, this);
            return;
        }

        super.setContentView(view, params);

        unbinder = ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 8) != null) {
            return (boolean) ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 8).accessFunc(8, new Object[]{ev}, this);
        }

        // Only the first touch of a gesture is checked, so moves and ups within the same gesture
        // do not repeat the keyboard check.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // v is non-null here, because isShouldHideInput returns false for a null view.
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 9) != null) {
            return (boolean) ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 9).accessFunc(9, new Object[]{v, event}, this);
        }

        // Returns true only when the focused view is an EditText and the touch lies outside it; a
        // null or non-EditText focus leaves the keyboard alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // Example: an EditText at left 40, top 200, width 300 and height 100 spans x 40..340
            // and y 200..300. A tap at (100,250) returns false, and one at (100,350) returns true.
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 10) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 10).accessFunc(10, new Object[]{token}, this);
            return;
        }

        // A view that is not attached to a window has no token, and in that case nothing is
        // hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS keeps a keyboard the user forced open explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 11) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 11).accessFunc(11, new Object[]{}, this);
            return;
        }
        super.onStart();
        // Runs on every start, not only the first, so an activity returning from the background is
        // passed to addActivity again.
        PalApplication.getInstance().addActivity(this);
    }

    /**
     * 显示加载中
     */
    public void StartLoading(String content) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 12) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 12).accessFunc(12, new Object[]{content}, this);
            return;
        }

        // The first call creates the builder and shows its dialog; later calls reuse the same
        // builder and only show it and update its text.
        if (builder == null) {
            builder = new LoadingDialog.Builder(this);
            builder.create().show();
        }

        builder.show();
        // The content is set after show, so a dialog already on screen changes its text in place.
        builder.setContent(content);
    }

    /**
     * 取消加载 并且重置
     */
    public void StopLoading() {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 13) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 13).accessFunc(13, new Object[]{}, this);
            return;
        }

        // Returns early when nothing is loading, which lets onDestroy call this without checking
        // first.
        if (builder == null) return;
        builder.setdismiss();
        // Clearing the builder makes the next StartLoading create a new dialog instead of reusing
        // the dismissed one.
        builder = null;
    }

    protected abstract void initData();

    /**
     * 显示toast
     */
    public void showToast(String msg) {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 14) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 14).accessFunc(14, new Object[]{msg}, this);
            return;
        }
        MaterialToast.showToast(msg);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 19) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 19).accessFunc(19, new Object[]{}, this);
            return;
        }
        super.onBackPressed();
        // Only a hint to the runtime to collect garbage; it does not force a collection.
        System.gc();
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 20) != null) {
            ASMUtils.getInterface("49f600c89d40070da9cb79457166c214", 20).accessFunc(20, new Object[]{}, this);
            return;
        }
        super.finish();
    }
}
