/*
 * Initializes the telephone manager against a stub that answers the multi-VoIP request with one
 * number, 4008, for the current locale. It then reads the call list built from that answer.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ctrip.ibu.framework.common.business.model.EBusinessType;
import com.ctrip.ibu.framework.model.response.VoIPCallVM;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.eltatro.testing.AppHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IBUTelManagerTest {
    /**
     * The locale is read once per test instance and used both in the stub's answer and in the
     * lookups, so the two always match.
     */
    private final String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> !path.toLowerCase().endsWith("/getmultivoip") ? null
            : new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
            .put("voipList", new JSONArray().put(new JSONObject().put("locale", locale)
                    .put("voipItemList", new JSONArray().put(new JSONObject().put("voipNumber", "4008").put("title", "Call")))))
            .toString());

    @Test
    public void initKeepsTheMultiVoipList() throws Exception {
        IBUTelManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The list exists only after the stub's answer has been stored, so the test waits for that
        // before reading.
        AppHost.runUntil(() -> IBUTelManager.getInstance().getVoipInfoList(locale) != null, 100);
        // The first call model should carry the stub's number as its phoneNum.
        List<VoIPCallVM> calls = IBUTelManager.getInstance().getVoIPCallVMList(locale, EBusinessType.None, "tip");
        assertNotNull(calls);
        assertEquals("4008", calls.get(0).phoneNum);
    }
}
