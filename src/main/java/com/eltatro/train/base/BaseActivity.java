/*
 * Gives each screen of the app a shared base. onCreate sets up analytics and xUtils injection,
 * runs the subclass hooks in a fixed order (setupPage, initViews, the toolbar, initListeners,
 * initData, loadData, initEvents), then registers the activity with ApplicationValue. Each method
 * with a body first asks ASMUtils for a handler under a key and an index, and when one exists the
 * method hands the call to it and skips or returns in place of its normal body. Setting the
 * content binds ButterKnife, and onDestroy unbinds it and closes the loading dialog that
 * StartLoading and StopLoading share through the builder field. The class also hides the keyboard
 * on taps outside the focused field and wraps navigation, toasts and dialogs.
 */
package com.eltatro.train.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.uc.LoadingDialog;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.ubt.UbtUtil;

import org.xutils.x;

/**
 * Subclasses must implement initViews and initListeners. A toolbar is wired only if their layout
 * holds a view with id toolbar_base, and the page view report is sent only if PageID is set by the
 * time onResume runs.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built from the runtime subclass, so each screen logs under its own class name rather than
     * BaseActivity.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Read only by initToolbar during onCreate, so it must be set before then (for example in
     * setupPage) to appear on the toolbar.
     */
    private String title;
    /** 页面编号 */
    public String PageID = null;
    private CustomerDialog dialog;

    /**
     * Replaced on every setContentView call and released in onDestroy.
     */
    Unbinder unbinder;

    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Assigned in onCreate and null before it; the dialog helpers below pass it as their context.
     */
    public Context mContext;

    /**
     * Non-null only while a loading dialog opened by StartLoading is up; StopLoading sets it back
     * to null.
     */
    public LoadingDialog.Builder builder = null;

    @Override
    protected void onResume() {
        // When ASMUtils returns a handler for this key and index 1, that handler runs with no
        // arguments in place of this method and super.onResume is not called here. The same check,
        // with its own index, opens every method below.
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 1) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 1).accessFunc(1, new Object[]{},
                    this);
            return;
        }
        super.onResume();
        // Pages without a PageID, which is null by default, send no page start view.
        if (!StringUtil.emptyOrNull(PageID)) {
            UbtUtil.sendPageStartView(PageID);
        }
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 2) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        super.onPause();
    }

    abstract protected void initViews();

    abstract protected void initListeners();

    protected void initData() {
    }

    protected void initEvents() {
    }

    /**
     * Runs before initViews: screens that set their layout, title and status bar apart from
     * finding their views do that here.
     */
    protected void setupPage() {
    }

    /**
     * Runs after initData, for screens that fill themselves or start their requests apart from it.
     */
    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler gets savedInstanceState inside its argument array; if it runs, none of the
        // setup or hooks below take place.
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 3) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 3).accessFunc(3, new Object[]{
                    savedInstanceState }, this);
            return;
        }
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Tags analytics events from this activity with the value CoreUtil.getCIClicnetId returns
        // for this context.
        mFirebaseAnalytics.setUserId(CoreUtil.getCIClicnetId(this));
        mContext = this;
        // Runs before the subclass hooks, so whatever xUtils injects into the activity is in place
        // when setupPage and initViews run.
        x.view().inject(this);
        // The layout has to be set by setupPage or initViews, because initToolbar looks up
        // toolbar_base right after them and quietly does nothing if it is not found.
        setupPage();
        initViews();
        initToolbar();
        // Listeners come after views and the toolbar exist, and data loading after that, so
        // handlers are attached before any data arrives.
        initListeners();
        initData();
        loadData();
        initEvents();
        // Paired with removeActivity in onDestroy; the registration happens once per creation.
        ApplicationValue.getInstance().addActivity(this); // 将当前Activity加入管理器中
    }

    /**
     * 设置 toolbar 标题
     */
    public void setTitle(String title) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 4) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 4).accessFunc(4, new Object[]{ title },
                    this);
            return;
        }
        // Only stores the text; calling this after onCreate leaves the shown toolbar title
        // unchanged.
        this.title = title;
    }

    public Toolbar getToolbar() {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 5) != null) {
            return (Toolbar) ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 5).accessFunc(5,
                    new Object[]{ }, this);
        }
        // Returns null when the current layout has no toolbar_base view.
        return (Toolbar) findViewById(R.id.toolbar_base);
    }

    protected void initToolbar() {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 6) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 6).accessFunc(6, new Object[]{}, this);
            return;
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_base);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setTitle(this.title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses its own key for this anonymous listener, and passes the listener rather
                // than the activity as the target.
                if (ASMUtils.getInterface("ef7546c7ad72a8887e3dc948338cd8d2", 1) != null) {
                    ASMUtils.getInterface("ef7546c7ad72a8887e3dc948338cd8d2", 1).accessFunc(1, new Object[]{
                            v }, this);
                    return;
                }
                // Reports the click with the screen's class name before closing the screen.
                ServiceInfoUtil.pushActionControl("BaseActivity", v.getContext().getClass()
                        .getSimpleName(), "click_navigation");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 7) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        // Closes any loading dialog before the activity is torn down, so no dialog outlives its
        // screen.
        StopLoading();
        super.onDestroy();
        ApplicationValue.getInstance().removeActivity(this); // 将当前Activity从管理器中移出
        // Only the setContentView overloads assign unbinder, so it is null when none of them ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 8) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 8).accessFunc(8, new Object[]{
                    new Integer(layoutResID) }, this);
            return;
        }
        // ButterKnife binds after the content is set, because its lookups need the inflated views
        // to exist.
        super.setContentView(layoutResID);
        // bindButterKnife
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 9) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 9).accessFunc(9, new Object[]{ view },
                    this);
            return;
        }
        super.setContentView(view);
        // bindButterKnife
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 10) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 10).accessFunc(10, new Object[]{ view,
                    params }, this);
            return;
        }
        super.setContentView(view, params);
        // bindButterKnife
        unbinder = ButterKnife.bind(this);
    }

    /*
     * 点击页面隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 11) != null) {
            return ((Boolean) ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 11).accessFunc(11,
                    new Object[]{ ev }, this)).booleanValue();
        }
        // Only the first touch of a gesture is checked, so moves and lifts do not hide the
        // keyboard again. The event is still passed to super, so the tapped view receives it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // May be null when nothing has focus; isShouldHideInput then returns false.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /*
     * 判断触点是否落在当前获得焦点的 EditText 之外
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 12) != null) {
            return ((Boolean) ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 12).accessFunc(12,
                    new Object[]{ v, event }, this)).booleanValue();
        }
        // Only a focused EditText counts. For example, a field at window position (100, 200), 300
        // wide and 50 high, covers x 100 to 400 and y 200 to 250. A touch at (150, 260) is below
        // it, so the method returns true and the keyboard is hidden.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on the field's edge counts as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 13) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 13).accessFunc(13,
                    new Object[]{ token }, this);
            return;
        }
        // The token is null when the view is not attached to a window, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS the keyboard stays up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 14) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 14).accessFunc(14, new Object[]{},
                    this);
            return;
        }
        super.onStart();
        // Runs on every start, not only the first, and registers with PalApplication apart from
        // the ApplicationValue registration in onCreate.
        PalApplication.getInstance().addActivity(this);

    }

    public void StartLoading(String content) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 15) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 15).accessFunc(15, new Object[]{
                    content }, this);
            return;
        }
        // The first call creates and shows the dialog. Later calls reuse it until StopLoading
        // clears the builder.
        if (builder == null) {
            builder = new LoadingDialog.Builder(this);
            builder.create().show();
        }
        // Show and content are applied on every call, so calling again while loading only swaps
        // the message.
        builder.show();
        builder.setContent(content);
    }

    public void StopLoading() {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 16) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 16).accessFunc(16, new Object[]{},
                    this);
            return;
        }
        if (builder == null) {
            return;
        }
        // After the dialog is dismissed and the builder cleared, the next StartLoading builds a
        // fresh dialog, and a second StopLoading does nothing.
        builder.setdismiss();
        builder = null;
    }

    /**
     * 显示Toast
     */
    protected void showToast(String message) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 17) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 17).accessFunc(17, new Object[]{
                    message }, this);
            return;
        }
        MaterialToast.showToast(message);
    }

    /**
     * Activity跳转
     */
    protected void navigateTo(Class<?> clazz) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 18) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 18).accessFunc(18, new Object[]{
                    clazz }, this);
            return;
        }
        // Delegates with null extras, so the new activity is started with a bare intent.
        navigateTo(clazz, null);
    }

    /**
     * Activity跳转
     */
    protected void navigateTo(Class<?> clazz, Bundle extras) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 19) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 19).accessFunc(19, new Object[]{
                    clazz, extras }, this);
            return;
        }
        Intent intent = new Intent(this, clazz);
        // Extras are optional; when null the intent carries none.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * 重写返回键功能
     */
    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 22) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 22).accessFunc(22, new Object[]{},
                    this);
            return;
        }
        super.onBackPressed();
        System.gc();
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 23) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 23).accessFunc(23, new Object[]{},
                    this);
            return;
        }
        super.finish();
    }

    public void showEnsureDialog(String message) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 24) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 24).accessFunc(24, new Object[]{
                    message }, this);
            return;
        }
        // Uses mContext, so these dialogs must be shown only after onCreate has assigned it.
        TPDialogHelper.showConfirmAlertDialog(mContext, message);
    }

    public void showEnsureDialog(int icon, String message) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 25) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 25).accessFunc(25, new Object[]{
                    new Integer(icon), message }, this);
            return;
        }
        // Passes an empty title, so only the icon and message are shown.
        TPDialogHelper.showIconConfirmAlertDialog(mContext, icon, "", message);
    }

    public void showEnsureDialog(int icon, String title, String message) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 26) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 26).accessFunc(26, new Object[]{
                    new Integer(icon), title, message }, this);
            return;
        }
        TPDialogHelper.showIconConfirmAlertDialog(mContext, icon, title, message);
    }

    public void showNetOffDialog(String message) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 27) != null) {
            ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 27).accessFunc(27, new Object[]{
                    message }, this);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        // A single OK button, with its label taken from the localized string resource.
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(message)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok, new Object[0]))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("279bc6e60127bfc879c3e7cb48ef6a06", 1) != null) {
                            ASMUtils.getInterface("279bc6e60127bfc879c3e7cb48ef6a06", 1).accessFunc(1,
                                    new Object[]{ }, this);
                            return;
                        }
                        // Confirming the no-network dialog closes the whole screen, not only the
                        // dialog.
                        BaseActivity.this.finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);

    }

    /**
     * The cast is unchecked. Assigning the result to the wrong view type fails with
     * ClassCastException at the caller, and an id missing from the layout yields null.
     */
    public <T> T $(int resId) {
        if (ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 28) != null) {
            return (T) ASMUtils.getInterface("972005bbc326d67f3dd81f0d15adf5e4", 28).accessFunc(28,
                    new Object[]{ new Integer(resId) }, this);
        }
        return (T) findViewById(resId);
    }

}
