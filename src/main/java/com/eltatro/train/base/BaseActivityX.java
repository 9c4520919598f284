/*
 * Base class for the app's screens: it gives each subclass a fixed setup sequence, analytics and
 * page reporting, keyboard dismissal and shared dialog helpers. onCreate sets the Firebase user id
 * and runs xUtils injection, then calls the subclass hooks in a fixed order and registers the
 * activity with ApplicationValue. onDestroy undoes that registration, releases the ButterKnife
 * binding made by each setContentView override and hides any loading dialog. StartLoading and
 * StopLoading share one lazily built loading dialog builder. Every method first offers the call to
 * an ASMUtils handler and runs its own body only when none is returned.
 */
package com.eltatro.train.base;

import android.content.Context;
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
import com.eltatro.train.uc.LoadingDialog;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.ubt.UbtUtil;

import org.xutils.x;

/**
 * Activity 基类
 */
public abstract class BaseActivityX extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the simple name of the runtime subclass, not "BaseActivityX", because getClass() is
     * resolved on the actual instance.
     */
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    private String title;
    /**
     * When a subclass sets this to a non-empty value, every onResume reports a page-start view
     * with it. Null or empty skips reporting.
     */
    public String PageID = null;//页面的pageID
    /**
     * Tracks the loading dialog between StartLoading and StopLoading; null means none is tracked.
     * StopLoading resets it, so the next StartLoading builds a new dialog.
     */
    public LoadingDialog.Builder builder = null;
    private CustomerDialog dialog;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Binding from the most recent setContentView call; each call replaces it, and onDestroy
     * releases whichever binding is current.
     */
    Unbinder unbinder;

    /**
     * The page-start view is sent after super.onResume on each return to the foreground, not only
     * the first time.
     */
    @Override
    protected void onResume() {
        // ASMUtils.getInterface is looked up with this class's key and a per-method index (1
        // here). When it returns a handler, the arguments are packed into an Object array and
        // passed to accessFunc with this, and the method returns without running its own body.
        // Every method below uses the same guard with its own index.
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",1)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",1).accessFunc(1,new Object[0],this);return;
        }        super.onResume();
        if(!StringUtil.emptyOrNull(PageID))
        UbtUtil.sendPageStartView(PageID);
    }

    @Override
    protected void onPause() {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",2)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",2).accessFunc(2,new Object[0],this);return;
        }        super.onPause();
    }

    /**
     * 重写onCreate，依次调用initData initToolbar initView initListener init，并使用xUtils进行view注解
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",3)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",3).accessFunc(3,new Object[]{savedInstanceState},this);return;
        }        super.onCreate(savedInstanceState);
        /**获取FirebaseAnalytics实例*/
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        /**统计的用户UID*/
        mFirebaseAnalytics.setUserId(CoreUtil.getCIClicnetId(this));
        // mContext is assigned only here, so the dialog helpers that use it receive null if they
        // are called before onCreate reaches this line.
        mContext = BaseActivityX.this;
        //xUtils View注解
        x.view().inject(this);
        // The hooks run after xUtils injection, so annotated fields are already filled when
        // initData runs. Because initData runs before initToolbar, a layout or setTitle call made
        // in initData reaches the toolbar. If a hook throws, the activity is never registered.
        initData();
        initToolbar();
        initView();
        initListener();
        init();
        // Paired with removeActivity in onDestroy, so the activity stays in ApplicationValue from
        // the end of onCreate until destruction.
        ApplicationValue.getInstance().addActivity(BaseActivityX.this);
    }

    /**
     * 抽象方法 初始化数据
     */
    protected abstract void initData();

    /**
     * 抽象方法 初始化View
     */
    protected abstract void initView();

    /**
     * 抽象方法 初始化监听
     */
    protected abstract void initListener();

    /**
     * 初始化动作
     */
    protected abstract void init();

    /**
     * setToolbar title
     *
     * @param title toolbar title
     */
    public void setTitle(String title) {
        // This only stores the text. The toolbar reads it once, in initToolbar during onCreate, so
        // a later call does not change the displayed title.
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",4)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",4).accessFunc(4,new Object[]{title},this);return;
        }        this.title = title;
    }

    /**
     * Returns null when the current layout has no toolbar_base view, or when no content view has
     * been set yet.
     */
    public Toolbar getToolbar(){
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",5)!=null){
            return (Toolbar)ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",5).accessFunc(5,new Object[0],this);
        }        return (Toolbar) findViewById(R.id.toolbar_base);
    }

    /**
     * init toolbar
     */
    protected void initToolbar() {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",6)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",6).accessFunc(6,new Object[0],this);return;
        }        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_base);
        // Without a toolbar_base view in the layout, the method returns here and neither a title
        // nor a navigation listener is installed.
        if (toolbar == null) {
            return;
        }
        // The title stays null unless setTitle ran before this point, for example inside initData.
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener uses its own ASMUtils key, so its index 1 is separate
                // from the enclosing class's indexes.
                if(ASMUtils.getInterface("c75352ad1c4ffe4e5d1a3156cb42ee58",1)!=null){
                    ASMUtils.getInterface("c75352ad1c4ffe4e5d1a3156cb42ee58",1).accessFunc(1,new Object[]{v},this);return;
                }                ServiceInfoUtil.pushActionControl(v.getContext().getClass().getSimpleName(), "click navigation");
                // Before this step the click is reported with the simple class name of the view's
                // context. finish() then goes through this class's finish override.
                finish();
            }
        });
    }

    /**
     * StopLoading runs after super.onDestroy and dismisses any loading dialog still held in
     * builder.
     */
    @Override
    protected void onDestroy() {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",7)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",7).accessFunc(7,new Object[0],this);return;
        }        super.onDestroy();
        StopLoading();
        ApplicationValue.getInstance().removeActivity(BaseActivityX.this);
        // unbinder is set only by the setContentView overrides, so it may still be null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",8)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",8).accessFunc(8,new Object[]{layoutResID},this);return;
        }        super.setContentView(layoutResID);
        // The binding is made after super.setContentView so ButterKnife sees the newly set view
        // hierarchy. All three overloads follow the same order.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",9)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",9).accessFunc(9,new Object[]{view},this);return;
        }        super.setContentView(view);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",10)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",10).accessFunc(10,new Object[]{view,params},this);return;
        }        super.setContentView(view, params);
        unbinder = ButterKnife.bind(this);
    }
    /**
     * 点击EditText以外的区域时隐藏软键盘
     * @param ev 触摸事件
     * @return 事件是否被消费
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so moves and lifts never trigger the check. The event
        // always goes on to super afterwards, so the tapped view still receives it.
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",11)!=null){
            return (Boolean)ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",11).accessFunc(11,new Object[]{ev},this);
        }        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View view = getCurrentFocus();
            // getCurrentFocus can return null. isShouldHideInput returns false for null, so
            // getWindowToken is never called on a null view.
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     * @param v 当前获得焦点的View
     * @param event 触摸事件
     * @return 是否需要隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",12)!=null){
            return (Boolean)ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",12).accessFunc(12,new Object[]{v,event},this);
        }        if (v != null && (v instanceof EditText)) {
            // Example: an EditText at window position (40,200), 300 wide and 80 high, gives left
            // 40, top 200, right 340 and bottom 280. A tap at (100,250) returns false and the
            // keyboard stays; a tap at (100,300) returns true and the keyboard is hidden.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge pixel counts as outside.
            // The touch coordinates are compared against the window position returned by
            // getLocationInWindow.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // When nothing is focused, or the focused view is not an EditText, the keyboard is never
        // hidden.
        return false;
    }
    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token 窗口token
     */
    private void hideSoftInput(IBinder token) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",13)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",13).accessFunc(13,new Object[]{token},this);return;
        }        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS, the keyboard stays open if it was explicitly shown with
            // SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onStart() {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",14)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",14).accessFunc(14,new Object[0],this);return;
        }        super.onStart();
        // The activity is added to PalApplication on every onStart, not only the first.
        PalApplication.getInstance().addActivity(BaseActivityX.this);
    }
    /**
     * 启动loading窗口
     *
     * @param text loading提示内容
     */
    public void StartLoading(String text) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",15)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",15).accessFunc(15,new Object[]{text},this);return;
        }        if (builder == null) {
            builder = new LoadingDialog.Builder(BaseActivityX.this);
            builder.create().show();
        }
        builder.show();
        builder.setContent(text);
    }

    /**
     * 关闭loading窗口
     */
    public void StopLoading() {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",16)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",16).accessFunc(16,new Object[0],this);return;
        }        if (builder == null) {
            return;
        }
        // builder is dismissed and cleared, so calling StopLoading twice is harmless: the second
        // call returns at the null check.
        builder.setdismiss();
        builder = null;

    }


    @Override
    public void onBackPressed() {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",22)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",22).accessFunc(22,new Object[0],this);return;
        }        super.onBackPressed();
        // System.gc only asks the runtime to collect; the activity may already be finishing from
        // super.onBackPressed.
        System.gc();
    }

    @Override
    public void finish() {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",23)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",23).accessFunc(23,new Object[0],this);return;
        }        super.finish();
    }

    /**
     * mContext is passed as the dialog context, so this depends on onCreate having run.
     */
    public void showEnsureDialog(String msg) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",24)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",24).accessFunc(24,new Object[]{msg},this);return;
        }        TPDialogHelper.showConfirmAlertDialog(mContext, msg);
    }

    /**
     * An empty string is passed as the title, so only the icon and the message are shown.
     */
    public void showEnsureDialog(int imgID, String msg) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",25)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",25).accessFunc(25,new Object[]{imgID,msg},this);return;
        }        TPDialogHelper.showIconConfirmAlertDialog(mContext, imgID, "", msg);
    }
    public void showEnsureDialog(int imgID,String title, String msg) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",26)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",26).accessFunc(26,new Object[]{imgID,title,msg},this);return;
        }        TPDialogHelper.showIconConfirmAlertDialog(mContext, imgID, title, msg);
    }


    /**
     * Builds a dialog with one positive button labelled with the localized OK text. Tapping it
     * finishes this activity.
     */
    public void showNetOffDialog(String msg) {
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",27)!=null){
            ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",27).accessFunc(27,new Object[]{msg},this);return;
        }        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(msg)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if(ASMUtils.getInterface("203b710c9137deb328116b08cc6b5bdf",1)!=null){
                            ASMUtils.getInterface("203b710c9137deb328116b08cc6b5bdf",1).accessFunc(1,new Object[0],this);return;
                        }                        finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * The cast to T is unchecked. A mismatched target type fails with ClassCastException at the
     * caller's assignment, not here.
     */
    public <T> T $(int id){
        if(ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",28)!=null){
            return (T)ASMUtils.getInterface("2302bfd2bcd5c8a5a862e6557e26a499",28).accessFunc(28,new Object[]{id},this);
        }        return (T)findViewById(id);
    }



}
