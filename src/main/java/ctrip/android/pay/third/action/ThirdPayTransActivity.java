/*
 * Relay screen that launches a third-party payment app through the current BaseThirdPayAction and
 * reports when the user returns. onCreate reads the channel type from the THIRD_TYPE extra and
 * asks the action to start the other app from this activity. A result comes back either through
 * onActivityResult, which passes resultCode and data to handlePayResult, or through a second
 * onResume. In the second case, 500 ms later the screen finishes and onComeBackFromThirdApp
 * receives the stored type. When no current action exists, the screen closes.
 */
package ctrip.android.pay.third.action;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.PayTraceUtil;

/**
 * 中转Activity，退入第三方返回的时候使用
 */
@UIWatchIgnore
public class ThirdPayTransActivity extends FragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String THIRD_TYPE = "THIRD_TYPE";
    /**
     * False until the first onResume, which follows the launch in onCreate; only a later resume
     * means the user came back from the other app.
     */
    private boolean isOnResume;
    private String thirdType;

    private void handResponseWhenComeBack() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46113, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        // finish is skipped if the activity is already closing or destroyed, but the callback
        // below still runs, since this can fire after either.
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
        if (BaseThirdPayAction.getCurrentAction() != null) {
            BaseThirdPayAction.getCurrentAction().onComeBackFromThirdApp(thirdType);
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46111, new Class[]{Bundle.class});
        if (proxyResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there is nothing to launch, so the screen closes at once.
        if(intent==null){
            finish();
            return;
        }
        // Null if the extra is missing; the value is passed unchanged to onComeBackFromThirdApp.
        thirdType = intent.getStringExtra(THIRD_TYPE);
        startThirdApp();
        PayTraceUtil.logDevMessage("o_pay_qrn_ThirdPayActivity_onCreate");

    }

    private void startThirdApp() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46114, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        // The action gets this activity so it can start the other app from it; with no action the
        // relay has no use and closes.
        if(BaseThirdPayAction.getCurrentAction()!=null)
            BaseThirdPayAction.getCurrentAction().startThirdApp(this);
        else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46115, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        super.onDestroy();
        PayTraceUtil.logDevMessage("o_pay_qrn_ThirdPayActivity_onDestroy");
    }

    @Override
    public void onResume() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46112, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        super.onResume();
//        如果是第二次进入onResume，则结束Activity
        if (isOnResume) {
            // 延迟500毫秒后处理第三方返回结果
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46118, new Class[0]);
                    if (proxyResult.isSupported) {
                        return;
                    }
                        // The Handler was created on the main thread in onResume, so this runs
                        // there, by which time the activity may be finishing.
                        handResponseWhenComeBack();
                }
            }, 500);
            PayTraceUtil.logDevMessage("o_pay_qrn_ThirdPayActivity_onResume");
        }
        // Set after the check, so the first resume only arms the flag and each later resume
        // schedules another callback.
        isOnResume = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 46116, new Class[]{int.class, int.class, Intent.class});
        if (proxyResult.isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is only logged, so every result that reaches this screen goes to the same
        // handlePayResult.
        BaseThirdPayAction currentAction = BaseThirdPayAction.getCurrentAction();
        if(currentAction==null)
            return;
        currentAction.handlePayResult(resultCode,data);
        PayTraceUtil.logDevData("o_pay_qrn_ThirdPayActivity_onActivityResult", requestCode+"==="+resultCode);
    }
}
