package ctrip.android.pay.base.openapi.calnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ctrip.ibu.framework.cmpc.CMPC;
import com.eltatro.testing.AppHost;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A pay link handed to the "payment" module (CMPC callCalnoNia) opens the cashier page, and the cashier's result reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class CalnoNiaManagerTest {

    @Test
    public void payLinkOpensCashierAndItsResultReachesCaller() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(caller);
        List<Object> results = new CopyOnWriteArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("activity", caller);
        params.put("params", new JSONObject().put("url",
                "/rn_payment_middle_plat/_crn_config?CRNModuleName=rn_payment_middle_plat&CRNType=1&initialPage=Cashier&tradeNo=T4713").toString());
        CMPC.callAsync("payment", "callCalnoNia", params, (Object result) -> results.add(result));

        // A plain (not parallel) link opens the cashier page at once: the hybrid container on the app's payment bundle.
        Intent cashier = AppHost.nextStartedActivity();
        assertNotNull("cashier not opened", cashier);
        assertTrue(cashier.getComponent().getClassName().endsWith("IBUCRNBaseActivity"));
        Uri url = Uri.parse(String.valueOf(cashier.getExtras().get("ComponentName")));
        assertEquals("/rn_payment_ibu/_crn_config", url.getPath());
        assertEquals("T4713", url.getQueryParameter("tradeNo"));

        // The cashier (a JS page) sends its result under the link's seqID.
        String seqId = url.getQueryParameter("seqID");
        CtripEventCenter.getInstance().sendMessage("finace-pay-sendPayResult",
                new JSONObject().put("seqID", seqId).put("resultStatus", 1));
        AppHost.runUntil(() -> !results.isEmpty(), 20);
        assertEquals(1, results.size());
        assertEquals(1, new JSONObject(String.valueOf(results.get(0))).getInt("resultStatus"));
    }
}
