package ctrip.foundation.collect;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eltatro.common.business.account.fragment.TPAccountFragment;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Click collection: with the remote switch AutoCollectSwitch on (the configs are fetched once the
 * client ID comes), a tap on the account tab's language row reaches the tracking listener that the
 * start registered, which traces it with the view's id (the tracking stand-in writes it to the log,
 * shown in debug).
 */
@RunWith(RobolectricTestRunner.class)
public class UbtCollectTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> !path.endsWith("mobileconfig/getAppConfigs") ? null
            : new JSONObject().put("configs", new JSONArray().put(new JSONObject().put("configCategory", "AutoCollectSwitch")
                    .put("configContent", "{\"enable\":true}"))).toString());

    @Test
    public void tapIsTracedOnceTheSwitchIsOn() throws Exception {
        LogUtil.isCanShowLog = true;
        boolean[] fetched = new boolean[1];
        CtripMobileConfigManager.sendGetMobileConfigs(success -> fetched[0] = success);
        AppHost.runUntil(() -> fetched[0], 40);

        MainActivity home = AppHost.startHome(new Intent().putExtra("MAIN_TAB_SELECT_POSITION", 2));
        AppHost.findFragment(home.getSupportFragmentManager(), TPAccountFragment.class).getView()
                .findViewById(R.id.language_view).performClick();

        assertTrue(ShadowLog.getLogsForTag("UBT").stream().anyMatch(l -> l.msg.startsWith("devTrace o_app_no_trace_key")
                && l.msg.contains("testID=com.eltatro.train:id/language_view")));
    }

    /** A click with no pre-click before it still carries the view's path (xPath) in its trace. */
    @Test
    public void tapTraceCarriesTheViewPath() throws Exception {
        LogUtil.isCanShowLog = true;
        boolean[] fetched = new boolean[1];
        CtripMobileConfigManager.sendGetMobileConfigs(success -> fetched[0] = success);
        AppHost.runUntil(() -> fetched[0], 40);

        MainActivity home = AppHost.startHome(new Intent().putExtra("MAIN_TAB_SELECT_POSITION", 2));
        AppHost.findFragment(home.getSupportFragmentManager(), TPAccountFragment.class).getView()
                .findViewById(R.id.language_view).performClick();

        assertTrue(ShadowLog.getLogsForTag("UBT").stream().anyMatch(l -> l.msg.startsWith("devTrace o_app_no_trace_key")
                && l.msg.contains("testID=com.eltatro.train:id/language_view") && l.msg.contains("xPath=/")));
    }
}
