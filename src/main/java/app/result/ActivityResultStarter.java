/*
 * Launches activities for a result through one headless MiddleResultFragment attached to the host
 * FragmentActivity. The fragment is looked up by tag or added on demand, and each launch takes a
 * new request code from a shared counter. The listener is registered under that code before the
 * launch, so the fragment can route the returned Intent back to it. Launches are moved to the UI
 * thread, and unsuitable activities or intents are dropped silently.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.eltatro.base.route.result.MiddleResultFragment;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.concurrent.atomic.AtomicInteger;

// 通过无界面的中间Fragment发起startActivityForResult，并按请求码分发结果

public class ActivityResultStarter {
    /**
     * Shared by all activities; the first request code handed out is 1000, and each later call
     * adds one.
     */
    private static final AtomicInteger requestCodeCounter = new AtomicInteger(999);

    public static MiddleResultFragment getOrAddResultFragment(Activity activity) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();

        MiddleResultFragment frag = (MiddleResultFragment) fm.findFragmentByTag("middle_result_fragment");
        if (frag == null) {
            frag = new MiddleResultFragment();
            // The commit runs now rather than being queued, so the fragment is attached before
            // startActivityForResult is called on it. A queued commit would leave it detached at
            // that point, and a second quick call would add a duplicate.
            fm.beginTransaction().add(frag, "middle_result_fragment").commitNowAllowingStateLoss();
        }
        return frag;
    }

    private static int nextRequestCode() {
        return requestCodeCounter.incrementAndGet();
    }

    private static void startForResultInternal(Activity activity, Intent intent, ActivityResultListener listener) {
        // These guards only return, so the listener is never called when the activity cannot host
        // the fragment or is closing.
        if (!(activity instanceof FragmentActivity)) return;
        if (intent == null) return;
        if (activity.isDestroyed() || activity.isFinishing()) return;

        MiddleResultFragment middleFrag = getOrAddResultFragment(activity);
        int code = nextRequestCode();
        middleFrag.addResultListener(code, listener);
        middleFrag.startActivityForResult(intent, code);
    }

    public static void startForResult(final Activity activity, final Intent intent,final ActivityResultListener listener) {
        // Runs on the UI thread, since fragment transactions and launches must happen there.
        ThreadUtils.runOnUiThread(()->startForResultInternal(activity,intent,listener));
    }

}
