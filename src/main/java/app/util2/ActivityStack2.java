/*
 * Keeps one shared, ordered list of activities that callers add to and remove from, and can finish
 * activities from the newest end back to a chosen class. getInstance lazily creates the single
 * instance whose list the other methods share. getInstance and the four list methods first hand
 * their arguments to PatchProxy.proxy and, when the result reports isSupported, return that result
 * instead of running their own body.
 */
package app.util2;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack2 {
	/**
	 * Never assigned in this class; every PatchProxy.proxy call below receives it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * activity栈
	 */
	public List<Activity> activities = new LinkedList<Activity>();
	private static ActivityStack2 instance;

	public ActivityStack2() {
		AppMethodBeat.i(5260);
		AppMethodBeat.o(5260);
	}

	public boolean enabled = false;

	/**
	 * 单例模式
	 */
	public static ActivityStack2 getInstance() {
		AppMethodBeat.i(5262);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect,  true,  24531, new Class[0]);
        if(proxyResult.isSupported){
            ActivityStack2 result = (ActivityStack2)proxyResult.result;
            AppMethodBeat.o(5262);
            return result;
        }
		if (instance == null) {
			instance = new ActivityStack2();
		}
		ActivityStack2 stack = instance;
		AppMethodBeat.o(5262);
		return stack;
	}

	private final Thread.UncaughtExceptionHandler exceptionHandler = new Thread.UncaughtExceptionHandler() {
		@Override
		public void uncaughtException(Thread thread, Throwable ex) {

		}
	};

	/**
	 * 入栈
	 */
	public void addActivity(Activity activity) {
		AppMethodBeat.i(5263);
        if(PatchProxy.proxy(new Object[]{activity},  this,
                changeQuickRedirect,  false,  24532, new Class[]{Activity.class}).isSupported){
            AppMethodBeat.o(5263);
            return ;
        }
        // contains compares by equals, so adding an activity that is already listed leaves the
        // list and its order unchanged.
        if (!activities.contains(activity)) {
			activities.add(activity);
		}
		AppMethodBeat.o(5263);
	}

	/**
	 * 出栈
	 */
	public void removeActivity(Activity activity) {
		AppMethodBeat.i(5264);
        if(PatchProxy.proxy(new Object[]{activity},  this,
                changeQuickRedirect,  false,  24533, new Class[]{Activity.class}).isSupported){
            AppMethodBeat.o(5264);
            return ;
        }
        activities.remove(activity);
		AppMethodBeat.o(5264);
	}

    public boolean containsActivity(Activity activity){
        AppMethodBeat.i(5265);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{activity},
                this,  changeQuickRedirect,  false,  24534, new Class[]{Activity.class});
        if(proxyResult.isSupported){
            boolean result = (Boolean)proxyResult.result;
            AppMethodBeat.o(5265);
            return result;
        }
        boolean contains = activities.contains(activity);
        AppMethodBeat.o(5265);
        return contains;
    }

	/**
	 * 从栈顶起依次销毁Activity，直到目标Activity（含目标，栈底除外）
	 */
	public void finishActivitiesUntil(Class<?> activityCls) {
		AppMethodBeat.i(5267);
        if(PatchProxy.proxy(new Object[]{activityCls},  this,
                changeQuickRedirect,  false,  24536, new Class[]{Class.class}).isSupported){
            AppMethodBeat.o(5267);
            return ;
        }
        // Walks from the last index down to 1, so the activity at index 0 is never examined or
        // finished, even when it is the target; finished activities are not removed from the list
        // here. With [A, B, C, D] and target B it finishes D, C and B and stops, leaving A; with
        // no match, all but A are finished.
        for (int i = activities.size() - 1; i > 0; --i) {
			Activity curActivity = activities.get(i);
			if (!curActivity.isFinishing()) {
				curActivity.finish();
			}
			// The match is tested after finishing, so the target itself is finished too; comparing
			// exact class names means a subclass of the target does not stop the walk.
			if (activityCls.getName().equals(
					curActivity.getClass().getName())) {
				break;
			}
		}
		AppMethodBeat.o(5267);
	}
}
