/*
 * Bridges to an external payment app by handing control to whatever
 * BaseThirdPayAction.getCurrentAction() returns, and keeps no action reference of its own.
 * onCreate reads the third-party type from the intent and calls startThirdApp. Results arriving
 * through onActivityResult go to handlePayResult. A later onResume schedules
 * onComeBackFromThirdApp after a delay, closing this activity first.
 */
package ctrip.android.pririria.third.action;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.pay.third.util.PayLogUtil;

@UIWatchIgnore
public class ThirdPayTransActivity extends FragmentActivity {

    private static final int REQUEST_CODE_CFP_WAP = 100;
    private static final int REQUEST_CODE_CFP_APP = 10;
    private static final int REQUEST_CODE_GOOGLE_PAY = 21;
    public static final String THIRD_TYPE = "THIRD_TYPE";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Comes from the THIRD_TYPE extra; it is null when the extra is absent, and it is passed
     * unchanged to onComeBackFromThirdApp.
     */
    private String thirdType;
    /**
     * Stays false until the first onResume ends, so the resume that directly follows onCreate is
     * skipped. Only a later resume, after the user has left and returned, counts as coming back.
     */
    private boolean isOnResume = false;

    /**
     * Finishes this activity unless it is already finishing or destroyed, then notifies the
     * current action; when no action is set, it only finishes.
     */
    private void handResponseWhenComeBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 51311, new Class[0]).isSupported) {
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
        if (BaseThirdPayAction.getCurrentAction() != null) {
            BaseThirdPayAction.getCurrentAction()
                    .onComeBackFromThirdApp(thirdType);
        }
    }

    /**
     * With no current action there is nothing to launch, so the activity closes at once instead of
     * staying open and empty.
     */
    private void startThirdApp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 51312, new Class[0]).isSupported) {
            return;
        }
        if (BaseThirdPayAction.getCurrentAction() != null) {
            BaseThirdPayAction.getCurrentAction().startThirdApp(this);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode),
                        new Integer(resultCode), data}, this, changeQuickRedirect,
                false, 51314,
                new Class[]{int.class, int.class, Intent.class}).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result code is forwarded without looking at requestCode; a missing action returns
        // here, before the trace is logged.
        BaseThirdPayAction baseThirdPayAction = BaseThirdPayAction.getCurrentAction();
        if (baseThirdPayAction == null) {
            return;
        }
        baseThirdPayAction.handlePayResult(resultCode, data);
        PayLogUtil.INSTANCE.logDevTrace("o_pay_qrn_ThirdPayActivity_onActivityResult",
                requestCode + "===" + resultCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 51309, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there is no type to read, so the activity closes.
        if (intent == null) {
            finish();
            return;
        }
        thirdType = intent.getStringExtra(THIRD_TYPE);
        startThirdApp();
        PayLogUtil.INSTANCE.logDevTrace("o_pay_qrn_ThirdPayActivity_onCreate");

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 51313, new Class[0]).isSupported) {
            return;
        }
        super.onDestroy();
        PayLogUtil.INSTANCE.logDevTrace("o_pay_qrn_ThirdPayActivity_onDestroy");

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 51310, new Class[0]).isSupported) {
            return;
        }
        super.onResume();
        // For example, the first resume after onCreate only sets the flag, and a second resume
        // posts handResponseWhenComeBack. The post goes to the current thread's looper and runs
        // 500 ms later, after this resume has finished.
        if (isOnResume) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this,
                            changeQuickRedirect, false, 51316,
                            new Class[0]).isSupported) {
                        return;
                    }
                    handResponseWhenComeBack();
                }
            }, 500);
            PayLogUtil.INSTANCE.logDevTrace("o_pay_qrn_ThirdPayActivity_onResume");
        }
        isOnResume = true;
    }
}
