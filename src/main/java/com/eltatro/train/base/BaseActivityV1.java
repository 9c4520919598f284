/*
 * Base for the app's activities, driving a fixed setup order and offering shared helpers. onCreate
 * injects views, runs the subclass hooks setupPage, initView, initToolbar, initData, initListener,
 * initPresenter and loadData in that order, then registers the activity with ApplicationValue;
 * onDestroy closes the loading dialog, unregisters and unbinds ButterKnife. Each setContentView
 * overload binds ButterKnife after the layout is set. The remaining helpers show a single reusable
 * loading dialog, toasts and confirm dialogs, hide the keyboard on touches outside a focused
 * EditText, and start activities. Each method first asks ASMUtils for a handler under its key and
 * index; if one exists, the arguments go to it and the body is skipped.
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

public abstract class BaseActivityV1 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned to this in onCreate; the dialog helpers pass it on, so they receive null if called
     * before onCreate.
     */
    public Context mContext;
    private String title;
    /**
     * getClass() runs on the subclass, so the tag is the concrete screen's class name.
     */
    public final String TAG = getClass().getSimpleName();
    Unbinder unbinder;
    private CustomerDialog dialog;
    /**
     * Subclasses set this; only a non-empty value makes onResume send a page-start view through
     * UbtUtil.
     */
    public String PageID = null;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",1)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",1).accessFunc(1,new Object[]{},this);
            return;
        }
        super.onResume();
        if (!StringUtil.emptyOrNull(PageID)) {
            UbtUtil.sendPageStartView(PageID);
        }
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",2)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",2).accessFunc(2,new Object[]{},this);
            return;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",3)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",3).accessFunc(3,new Object[]{},this);
            return;
        }
        StopLoading();
        super.onDestroy();
        ApplicationValue.getInstance().removeActivity(this);
        // unbinder is assigned only by the setContentView overloads, so it stays null when none of
        // them ran before destroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",4)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",4).accessFunc(4,new Object[]{savedInstanceState},this);
            return;
        }
        super.onCreate(savedInstanceState);

        // The analytics user id is the client id from CoreUtil, set on every creation.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setUserId(CoreUtil.getCIClicnetId(this));

        mContext = this;
        // Injection runs before the hooks so that views it fills are ready when initView and later
        // hooks use them.
        x.view().inject(this);
        setupPage();
        initView();
        initToolbar();
        // initToolbar already ran, so it sees only a layout and title set in setupPage or
        // initView.
        initData();
        initListener();
        initPresenter();
        loadData();
        // Registration happens only after every hook returns, so a hook that throws leaves the
        // activity unregistered.
        ApplicationValue.getInstance().addActivity(this);
    }

    protected void initToolbar() {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",5)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",5).accessFunc(5,new Object[]{},this);
            return;
        }
        // The toolbar is optional: screens whose layout has no R.id.toolbar_base skip action-bar
        // setup.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar_base);
        if (toolbar == null) return;

        setSupportActionBar(toolbar);
        // Uses the field stored by setTitle(String); a title set after onCreate is stored but not
        // shown here.
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("87e1ed78c34a02dfb0da9c45beac614c",1)!=null) {
                    ASMUtils.getInterface("87e1ed78c34a02dfb0da9c45beac614c",1).accessFunc(1,new Object[]{v},this);
                    return;
                }
                // Logs the tap under the class name of the view's context, then closes the screen.
                ServiceInfoUtil.pushActionControl(v.getContext().getClass().getSimpleName(), "click navigation");
                finish();
            }
        });
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",6)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",6).accessFunc(6,new Object[]{layoutResID},this);
            return;
        }
        super.setContentView(layoutResID);
        // Bound after super.setContentView so the views ButterKnife looks up already exist.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",7)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",7).accessFunc(7,new Object[]{view},this);
            return;
        }
        super.setContentView(view);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",8)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",8).accessFunc(8,new Object[]{view,params},this);
            return;
        }
        super.setContentView(view, params);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",9)!=null) {
            return (boolean) ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",9).accessFunc(9,new Object[]{ev},this);
        }
        // Checked on ACTION_DOWN only, so each gesture triggers at most one hide.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //roll up the soft keyboard when touched outside the edit
            View currentFocus = getCurrentFocus();
            // isShouldHideInput returns false for a null focus, so currentFocus is non-null
            // whenever getWindowToken is reached.
            if (isShouldHideInput(currentFocus, ev)) {
                hideSoftInput(currentFocus.getWindowToken());
            }
        }
        // The touch is still dispatched normally, so hiding the keyboard does not consume it.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",10)!=null) {
            return (boolean) ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",10).accessFunc(10,new Object[]{v,event},this);
        }
        // instanceof is already false for null; any focused view that is not an EditText keeps the
        // keyboard.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            // Example: an EditText at window position (100, 200) sized 300 by 80 spans x 100 to
            // 400 and y 200 to 280; a touch at (150, 250) keeps the keyboard, one at (150, 300)
            // hides it. The comparisons are strict, so a touch exactly on an edge counts as
            // outside.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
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
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",11)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",11).accessFunc(11,new Object[]{token},this);
            return;
        }
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",12)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",12).accessFunc(12,new Object[]{},this);
            return;
        }
        super.onStart();
    }

    protected abstract void initView();

    protected void initData() {
    }

    protected abstract void initListener();

    protected void initPresenter() {
    }

    /**
     * Runs before initView: screens that set their layout, title and status bar apart from
     * finding their views do that here.
     */
    protected void setupPage() {
    }

    /**
     * Runs last, for screens that fill themselves or start their requests apart from the hooks above.
     */
    protected void loadData() {
    }


    /**
     * Non-null while a loading dialog exists; StopLoading resets it, and any later StartLoading
     * then builds a fresh dialog.
     */
    public LoadingDialog.Builder builder = null;

    public void StartLoading(String content) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",13)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",13).accessFunc(13,new Object[]{content},this);
            return;
        }
        // Only the first call builds and shows a dialog; later calls reuse it. Example:
        // StartLoading("A") then StartLoading("B") leaves one dialog showing B.
        if (builder == null) {
            builder = new LoadingDialog.Builder(this);
            builder.create().show();
        }
        builder.show();
        builder.setContent(content);
    }

    public void StopLoading() {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",14)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",14).accessFunc(14,new Object[]{},this);
            return;
        }
        // With no dialog the call does nothing, so repeated calls, including the one in onDestroy,
        // are harmless.
        if (builder != null) {
            builder.setdismiss();
        } else {
            return;
        }
        builder = null;
    }

    public void showToast(String text) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",15)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",15).accessFunc(15,new Object[]{text},this);
            return;
        }
        MaterialToast.showToast(text);
    }

    public void showEnsureDialog(String text) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",16)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",16).accessFunc(16,new Object[]{text},this);
            return;
        }
        // mContext is this activity once onCreate has run.
        TPDialogHelper.showConfirmAlertDialog(mContext, text);
    }

    public void showEnsureDialog(int imageId, String text) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",17)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",17).accessFunc(17,new Object[]{imageId,text},this);
            return;
        }
        // The empty fourth argument is passed through as given.
        TPDialogHelper.showIconConfirmAlertDialog(mContext, imageId, text, "");
    }

    public void showNetOffDialog(String msg) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",18)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",18).accessFunc(18,new Object[]{msg},this);
            return;
        }

        // Any acknowledgement of this dialog closes the activity, because the OK listener calls
        // finish.
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL").setMessage(msg)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("0808ef7dae99cde8b7730dd96dd90909",1)!=null) {
                            ASMUtils.getInterface("0808ef7dae99cde8b7730dd96dd90909",1).accessFunc(1,new Object[]{},this);
                            return;
                        }
                        finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    public void showEnsureDialog(String title, String text) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",19)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",19).accessFunc(19,new Object[]{title,text},this);
            return;
        }
        // Like the message-only net-off dialog, pressing OK here finishes the activity.
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL").setTitle(title).setMessage(text)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("e1dd3aba66a07f23a073216b58d96958",1)!=null) {
                            ASMUtils.getInterface("e1dd3aba66a07f23a073216b58d96958",1).accessFunc(1,new Object[]{},this);
                            return;
                        }
                        finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    public void showEnsureDialog(String text, TPDialogInterface.TextOnClickListener l) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",20)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",20).accessFunc(20,new Object[]{text,l},this);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        // The caller's listener replaces the default, so OK does only what that listener does and
        // does not finish.
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL").setMessage(text)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(l);
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    public void showEnsureDialog(String title, String text, TPDialogInterface.TextOnClickListener l) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",21)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",21).accessFunc(21,new Object[]{title,text,l},this);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL").setTitle(title).setMessage(text)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(l);
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    protected void gotoActivity(Class<?> cls) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",22)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",22).accessFunc(22,new Object[]{cls},this);
            return;
        }
        // A null bundle means the started activity gets no extras.
        gotoActivity(cls, null);
    }

    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",23)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",23).accessFunc(23,new Object[]{cls,bundle},this);
            return;
        }
        Intent intent = new Intent(BaseActivityV1.this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",26)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",26).accessFunc(26,new Object[]{},this);
            return;
        }
        super.onBackPressed();
        // Asks the runtime to collect garbage after leaving; the runtime may ignore the request.
        System.gc();
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",27)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",27).accessFunc(27,new Object[]{},this);
            return;
        }
        super.finish();
    }

    /**
     * The cast is unchecked: a view of another type fails with ClassCastException at the caller's
     * assignment, and a missing id yields null.
     */
    public <T> T $(int id) {
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",28)!=null) {
            return (T) ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",28).accessFunc(28,new Object[]{id},this);
        }
        return (T) findViewById(id);
    }

    /**
     * A String argument selects this overload over Activity.setTitle(CharSequence), so it only
     * stores the value for initToolbar and does not change the window title itself.
     */
    public void setTitle(String title){
        if (ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",29)!=null) {
            ASMUtils.getInterface("611c76146dd8bce50160e3c12b6eb86a",29).accessFunc(29,new Object[]{title},this);
            return;
        }
        this.title=title;
    }
}
