/*
 * Base screen that the app's activities extend. onCreate sets up analytics, runs the subclass
 * hooks init, initToolbar, initView, initListener and initData in that order, then registers the
 * activity in two activity stacks, which onDestroy undoes. Around that lifecycle it offers shared
 * helpers: a lazily created loading dialog kept in builder, confirmation dialogs built from
 * TPDialogConfig, activity launching by class or by action, toasts, and hiding the soft keyboard
 * when a touch lands outside the focused EditText. Each method first asks PatchProxy whether a
 * patch handles the call and returns that result if so, and wraps its body in paired AppMethodBeat
 * enter and exit calls.
 */
package com.eltatro.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.common.ServerEnvConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.base.view.LoadingDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.DialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.ctrip.ibu.utility.ActivityStack;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.AppBootUtil;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.util.LogUtil;

import app.localization.StringResources;

import org.json.JSONObject;

import app.util2.ActivityStack2;
import app.util2.ClipboardWatcher;
import app.util2.StringUtil2;
import app.util2.UbtTracker;
import app.toast.ToastUtil2;

/**
 * The ActivityProxy methods below are what this class exposes to ActivityStack: the pop-back and
 * finish callbacks do nothing here, and the page url is null.
 */
public abstract class BaseActivity extends CtripBaseActivity implements View.OnClickListener,
        ActivityStack.ActivityProxy {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String TAG = getClass().getSimpleName();
    /**
     * Set to this in onCreate; the dialog helpers pass it to DialogHelper, so they rely on
     * onCreate having run first.
     */
    public Context mContext;
    /**
     * 用于上报页面相关
     */
    public String PageID = null;
    /**
     * Assigned only at the end of onCreate, after the init hooks and stack registration, so it is
     * still null while those hooks run.
     */
    public BaseActivity instance;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Read once by initToolbar during onCreate, so setTitle must be called before that (for
     * example in init) for the text to reach the toolbar.
     */
    private String title;
    /**
     * Current loading dialog, or null when none is held. StartLoading creates it; StopLoading and
     * onDestroy dismiss it and reset it to null.
     */
    public LoadingDialogHelper builder = null;

    /**
     * Zero means keep the toolbar title's default colour; initToolbar applies any other value.
     */
    private int titleColor = 0;

    public BaseActivity() {
        AppMethodBeat.i(4);
        AppMethodBeat.o(4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(9);
        // A patched call returns early but still closes its trace marker, so each enter call has a
        // matching exit; the same pattern recurs in every method below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18596, new Class[]{Bundle.class}).isSupported) {
            AppMethodBeat.o(9);
            return;
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The user id is set before the init hooks run, so events logged from those hooks already
        // carry it.
        mFirebaseAnalytics.setUserId(CoreUtil.getCIClicnetId(this));
        long oneStartTime = System.currentTimeMillis();
        // Fixed order: init runs first so it can set title and titleColor before initToolbar reads
        // them; views, then listeners, then data follow. Reordering would leave the toolbar with
        // unset values.
        init();
        initToolbar();
        initView();
        initListener();
        initData();
        // Registration happens only after every hook returns, so an exception in a hook leaves the
        // activity unregistered, while onDestroy still asks both stacks to remove it.
        ActivityStack2.getInstance().addActivity(this);
        ActivityStack.addActivity(this);
        instance = this;
        AppMethodBeat.o(9);
    }

    @Override
    @Nullable
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context,
            @NonNull AttributeSet attrs) {
        AppMethodBeat.i(5);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, name, context, attrs}, this, changeQuickRedirect,
                false, 18592, new Class[]{View.class, String.class, Context.class, AttributeSet.class});
        if (result.isSupported) {
            View view = (View) result.result;
            AppMethodBeat.o(5);
            return view;
        }
        // 优先使用埋点代理视图
        View delegateView = UbtCollectUtils.generateDelegateView(name, context, attrs);
        // Falls back to normal inflation when UbtCollectUtils returns no delegate view.
        View view = delegateView == null ? super.onCreateView(parent, name, context, attrs) : delegateView;
        AppMethodBeat.o(5);
        return view;
    }

    /**
     * 按id查找控件
     */
    public <T> T $(int id) {
        AppMethodBeat.i(30);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false,
                18617, new Class[]{int.class});
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(30);
            return (T) patched;
        }
        // Unchecked cast: a wrong T only fails later, with ClassCastException, where the caller
        // uses the result; an id with no view yields null.
        View view = findViewById(id);
        AppMethodBeat.o(30);
        return (T) view;
    }

    /**
     * 设置当前页面的标题
     */
    public void setTitle(String title) {
        // Only stores the text. This String overload is separate from
        // Activity.setTitle(CharSequence) and shows on the toolbar only if initToolbar runs
        // afterwards.
        this.title = title;
    }

    /**
     * 设置toolbar标题颜色
     */
    public void setToolbarTitleColor(int color) {
        this.titleColor = color;
    }

    /**
     * Returns null when the layout has no view with id toolbar_base.
     */
    public Toolbar getToolbar() {
        AppMethodBeat.i(10);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18597, new Class[0]);
        if (result.isSupported) {
            Toolbar toolbar = (Toolbar) result.result;
            AppMethodBeat.o(10);
            return toolbar;
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_base);
        AppMethodBeat.o(10);
        return toolbar;
    }

    public void initToolbar() {
        AppMethodBeat.i(11);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18598, new Class[0]).isSupported) {
            AppMethodBeat.o(11);
            return;
        }
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_base);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        // Without a toolbar there is no title and no back handling, even if a toolbar_title view
        // exists.
        if (toolbar == null) {
            AppMethodBeat.o(11);
            return;
        }
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            if (titleColor != 0) {
                toolbarTitle.setTextColor(titleColor);
            }
        }
        // The navigation button's accessibility label comes from the localized string table.
        toolbar.setNavigationContentDescription(StringResources.getString(R.string.key_train_read_return));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Logs the navigation click with the hosting activity's class name, then closes the
            // screen; collectClick runs on both the patched and the normal path.
            @Override
            public void onClick(final View v) {
                AppMethodBeat.i(1);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18618, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(1);
                    return;
                }
                UbtTracker.trackEventWithExtras("BaseActivity", v.getContext()
                        .getClass().getSimpleName(), "click_navigation");
                finish();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(1);
            }
        });
        AppMethodBeat.o(11);
    }


    /**
     * 添加进度条
     */
    public void StartLoading(String title) {
        AppMethodBeat.i(16);
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18603, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(16);
            return;
        }
        // Skips a finishing or destroyed activity, so no dialog is attached to a window that is
        // going away.
        if (isFinishing() || isDestroyed()) {
            AppMethodBeat.o(16);
            return;
        }
        // The first call creates and shows the dialog. Later calls reuse it and only show it again
        // and replace the message, so repeated calls do not stack dialogs.
        if (builder == null) {
            builder = new LoadingDialogHelper(this);
            builder.createDialog().show();
        }
        builder.show();
        builder.setMessage(title);
        AppMethodBeat.o(16);
    }

    /**
     * Does nothing when no dialog is held. On a finishing or destroyed activity it also returns
     * early and leaves builder set, and onDestroy dismisses it later.
     */
    public void StopLoading() {
        AppMethodBeat.i(17);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18604, new Class[0]).isSupported) {
            AppMethodBeat.o(17);
            return;
        }
        if (builder == null) {
            AppMethodBeat.o(17);
            return;
        }
        if (isFinishing() || isDestroyed()) {
            AppMethodBeat.o(17);
            return;
        }
        builder.dismiss();
        builder = null;
        AppMethodBeat.o(17);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(13);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 18600, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            boolean handled = (Boolean) result.result;
            AppMethodBeat.o(13);
            return handled;
        }
        // The touch is judged only on ACTION_DOWN. The event is always passed on to super, so
        // hiding the keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        boolean action = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(13);
        return action;
    }

    /**
     * True only when v is an EditText and the touch lies outside its bounds, with edges counting
     * as outside. Example: an EditText at left 100 and width 200 spans 100 to 300, so x = 50 or x
     * = 300 gives true, while x = 150 with y inside gives false. A null or non-EditText view gives
     * false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        AppMethodBeat.i(14);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 18601, new Class[]{View.class, MotionEvent.class});
        if (result.isSupported) {
            boolean shouldHide = (Boolean) result.result;
            AppMethodBeat.o(14);
            return shouldHide;
        }
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            boolean isOut = !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
            AppMethodBeat.o(14);
            return isOut;
        }
        AppMethodBeat.o(14);
        return false;
    }

    private void hideSoftInput(IBinder token) {
        AppMethodBeat.i(15);
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 18602, new Class[]{IBinder.class}).isSupported) {
            AppMethodBeat.o(15);
            return;
        }
        // A null token skips the call; any exception from the input method service is swallowed,
        // so the touch still reaches super.dispatchTouchEvent.
        if (token != null) {
            try {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(15);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(12);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18599, new Class[0]).isSupported) {
            AppMethodBeat.o(12);
            return;
        }
        // Dismisses a loading dialog left open, including one that StopLoading skipped because the
        // activity was already finishing.
        if (builder != null) {
            builder.dismiss();
            builder = null;
        }
        super.onDestroy();
        // Removal mirrors the two registrations made at the end of onCreate.
        ActivityStack2.getInstance().removeActivity(this);
        ActivityStack.removeActivity(this);
        AppMethodBeat.o(12);
    }

    @Override
    public void onPopBack(String url, JSONObject params) {
    }

    @Override
    public void finishActivity(boolean b) {

    }

    @Override
    public String getActivityPageUrl() {
        return null;
    }

    @Override
    public String getActivityID() {
        return mActivityID;
    }


    @Override
    public void setActivityID(String s) {
        this.mActivityID = s;
    }

    /**
     * Empty string until setActivityID is called, so getActivityID returns null only if null was
     * set.
     */
    private String mActivityID = "";

    @Override
    public void onResume() {
        AppMethodBeat.i(6);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18593, new Class[0]).isSupported) {
            AppMethodBeat.o(6);
            return;
        }
        super.onResume();
        // When StringUtil2 treats PageID as empty, page tracking is skipped, so subclasses must
        // set PageID before onResume.
        if (!StringUtil2.isEmptyString(PageID)) {
            UbtUtil.startPage(PageID);
        }

        // The clipboard check is scheduled again on every resume.
        ClipboardWatcher.scheduleClipboardCheck(this);
        AppMethodBeat.o(6);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(8);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18595, new Class[0]).isSupported) {
            AppMethodBeat.o(8);
            return;
        }
        super.onPause();

        AppMethodBeat.o(8);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AppMethodBeat.i(7);
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18594, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(7);
            return;
        }
        // Startup time is recorded only while AppBootUtil.v2_record is false, only on gaining
        // focus and only in the release server environment. It is measured from the application's
        // APP_BIRTH_TIME, so 1500 here means 1.5 s since that moment.
        if (!AppBootUtil.v2_record) {
            if (hasFocus) {
                long durMillis = System.currentTimeMillis() - PalApplication.getInstance().APP_BIRTH_TIME;
                if (ServerEnvConfig.isRelease()) {
                    AppBootUtil.recordBootTimeV2(AppBootUtil.FromType.HOME, durMillis, AppBootUtil.isNewInstall());
                    // With xlog enabled, the measured duration is also shown as a toast.
                    if (LogUtil.xlgEnabled()) {
                        CommonUtil.showSingleToast("启动耗时：" + durMillis + "毫秒");
                    }
                }
            }
        }

        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.o(7);
    }

    /**
     * 初始化方法，在onCreate中先于其他初始化方法执行
     */
    public abstract void init();

    /**
     * 根据布局文件初始化控件
     */
    public abstract void initView();

    /**
     * 给控件添加响应事件
     */
    public abstract void initListener();

    /**
     * Last init hook in onCreate, called after views and listeners exist.
     */
    public abstract void initData();

    /**
     * 显示提示对话框（确定按钮）
     */
    public void showEnsureDialog(String hint) {
        AppMethodBeat.i(25);
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 18612, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(25);
            return;
        }
        // Uses mContext, so it only works after onCreate has run.
        DialogHelper.showMessageDialog(mContext, hint);
        AppMethodBeat.o(25);
    }

    /**
     * 显示提示对话框（确定按钮）
     */
    public void showEnsureDialog(String title, String content) {
        AppMethodBeat.i(26);
        if (PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 18613, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(26);
            return;
        }
        // Bottom vertical text dialog whose OK button finishes this activity.
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(title)
                .setMessage(content)
                .setTextPositive(StringResources.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick() {
                        AppMethodBeat.i(2);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18619, new Class[0]).isSupported) {
                            AppMethodBeat.o(2);
                            return;
                        }
                        BaseActivity.this.finish();
                        AppMethodBeat.o(2);
                    }
                });
        DialogHelper.showDialog(mContext, config);
        AppMethodBeat.o(26);
    }

    /**
     * Same dialog type without a title; OK runs the caller's listener instead of finishing.
     */
    public void showEnsureDialog(String content, TPDialogButtonListener listener) {
        AppMethodBeat.i(27);
        if (PatchProxy.proxy(new Object[]{content, listener}, this, changeQuickRedirect, false, 18614, new Class[]{String.class, TPDialogButtonListener.class}).isSupported) {
            AppMethodBeat.o(27);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(content)
                .setTextPositive(StringResources.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(listener);
        DialogHelper.showDialog(mContext, config);
        AppMethodBeat.o(27);
    }

    /**
     * Titled form with an OK action supplied by the caller.
     */
    public void showEnsureDialog(String title, String content, TPDialogButtonListener listener) {
        AppMethodBeat.i(28);
        if (PatchProxy.proxy(new Object[]{title, content, listener}, this, changeQuickRedirect, false, 18615, new Class[]{String.class, String.class, TPDialogButtonListener.class}).isSupported) {
            AppMethodBeat.o(28);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(title)
                .setMessage(content)
                .setTextPositive(StringResources.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(listener);
        DialogHelper.showDialog(mContext, config);
        AppMethodBeat.o(28);
    }


    /**
     * Same layout as showEnsureDialog(String, String) without a title; OK finishes the activity.
     */
    public void showNetOffDialog(String content) {
        AppMethodBeat.i(29);
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 18616, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(29);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(content)
                .setTextPositive(StringResources.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick() {
                        AppMethodBeat.i(3);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18620, new Class[0]).isSupported) {
                            AppMethodBeat.o(3);
                            return;
                        }
                        BaseActivity.this.finish();
                        AppMethodBeat.o(3);
                    }
                });
        DialogHelper.showDialog(mContext, config);
        AppMethodBeat.o(29);
    }


    /**
     * 打开Activity
     */
    public void openActivity(Class<?> pClass) {
        AppMethodBeat.i(19);
        if (PatchProxy.proxy(new Object[]{pClass}, this, changeQuickRedirect, false, 18606, new Class[]{Class.class}).isSupported) {
            AppMethodBeat.o(19);
            return;
        }
        // Delegates with a null bundle, so no extras are added.
        openActivity(pClass, null);
        AppMethodBeat.o(19);
    }

    /**
     * 打开Activity
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        AppMethodBeat.i(20);
        if (PatchProxy.proxy(new Object[]{pClass, pBundle}, this, changeQuickRedirect, false, 18607, new Class[]{Class.class, Bundle.class}).isSupported) {
            AppMethodBeat.o(20);
            return;
        }
        // Explicit intent for the given class, built with this activity as context.
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        AppMethodBeat.o(20);
    }

    /**
     * 打开Activity
     */
    public void openActivity(String pAction) {
        AppMethodBeat.i(21);
        if (PatchProxy.proxy(new Object[]{pAction}, this, changeQuickRedirect, false, 18608, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(21);
            return;
        }
        openActivity(pAction, null);
        AppMethodBeat.o(21);
    }

    /**
     * 打开Activity
     */
    public void openActivity(String pAction, Bundle pBundle) {
        AppMethodBeat.i(22);
        if (PatchProxy.proxy(new Object[]{pAction, pBundle}, this, changeQuickRedirect, false, 18609, new Class[]{String.class, Bundle.class}).isSupported) {
            AppMethodBeat.o(22);
            return;
        }
        // Implicit intent resolved by action; startActivity throws ActivityNotFoundException when
        // nothing handles it.
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        AppMethodBeat.o(22);
    }

    public void showToast(String showStr) {
        AppMethodBeat.i(18);
        if (PatchProxy.proxy(new Object[]{showStr}, this, changeQuickRedirect, false, 18605, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(18);
            return;
        }
        ToastUtil2.show(showStr);
        AppMethodBeat.o(18);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(23);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18610, new Class[0]).isSupported) {
            AppMethodBeat.o(23);
            return;
        }
        super.onBackPressed();
        // System.gc only suggests a collection, and the runtime may ignore it.
        System.gc();
        AppMethodBeat.o(23);
    }

    /**
     * Adds only the patch hook and trace markers; the toolbar back button and the finishing dialog
     * buttons both end here.
     */
    @Override
    public void finish() {
        AppMethodBeat.i(24);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18611, new Class[0]).isSupported) {
            AppMethodBeat.o(24);
            return;
        }
        super.finish();
        AppMethodBeat.o(24);
    }
}
