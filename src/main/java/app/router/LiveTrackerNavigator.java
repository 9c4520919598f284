/*
 * Opens the bus live tracker screen through ARouter, passing the tracker model as a serializable
 * extra and sliding the screen up from the bottom.
 */
package app.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.model.bus.local.TPBUSLocalLiveTrackerModel;
import com.eltatro.train.R;

/**
 * @describe 巴士实况图
 */
public class LiveTrackerNavigator {

    public static void openLiveTracker(Context context, TPBUSLocalLiveTrackerModel liveTrackerModel)
    {
        // The extra key must match the one the target activity reads, or the model arrives as null
        // there.
        ARouter.getInstance().build("/bus/TPBUSLiveTrackerActivity")
                .withSerializable("localBUSListLiveTrackerModel", liveTrackerModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }
}
