package app.dynamicload;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.eltatro.testing.AppHost;

import ctrip.android.dynamic.bean.DynamicLoadType;
import ctrip.android.dynamic.status.DynamicLoadStatus;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two parts of the app ask for one SDK while its load is still queued, each with its listener: both hear the load's progress. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLoaderTest {
    @Test
    public void secondRequestForAQueuedSdkKeepsTheFirstListener() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The background workers are busy, so the first load is still queued when the second request comes.
        CountDownLatch busy = new CountDownLatch(1);
        for (int i = 0; i < 4; i++) {
            ThreadUtils.runOnBackgroundThread(() -> {
                try {
                    busy.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        List<DynamicLoadStatus> first = new CopyOnWriteArrayList<>();
        List<DynamicLoadStatus> second = new CopyOnWriteArrayList<>();
        DynamicLoader.getInstance().loadSdk(app, "ImageEditor", DynamicLoadType.TYPE_FRONT_LOAD, (status, abi, sdk, version, data) -> first.add(status));
        DynamicLoader.getInstance().loadSdk(app, "imageeditor", DynamicLoadType.TYPE_FRONT_LOAD, (status, abi, sdk, version, data) -> second.add(status));
        busy.countDown();

        AppHost.runUntil(() -> first.contains(DynamicLoadStatus.STATUS_CHECKING_NEWEST_VERSION)
                && second.contains(DynamicLoadStatus.STATUS_CHECKING_NEWEST_VERSION), 100);
        assertTrue("first listener heard " + first, first.contains(DynamicLoadStatus.STATUS_CHECKING_NEWEST_VERSION));
        assertTrue("second listener heard " + second, second.contains(DynamicLoadStatus.STATUS_CHECKING_NEWEST_VERSION));
    }
}
