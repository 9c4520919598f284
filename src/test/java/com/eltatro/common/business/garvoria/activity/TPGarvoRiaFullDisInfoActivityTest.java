package com.eltatro.common.business.garvoria.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.router.TrainNavigator;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A railcard's terms opened without a page to host the web terms (the native fallback): the short terms, then the full ones, each as the back end answers for the card's code. */
@RunWith(RobolectricTestRunner.class)
public class TPGarvoRiaFullDisInfoActivityTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        String code = new JSONObject(body).getJSONObject("Data").getString("GarvoRiaCode");
        return AppHost.ok(new JSONObject().put("GarvoRiaShortageDescription", "Terms of " + code)
                .put("GarvoRiaLongDescription", "Full terms of " + code)).toString();
    });

    @Test
    public void fullConditionsShowTheCardsLongTerms() throws Exception {
        TrainNavigator.openGarvoRiaDisInfo(RuntimeEnvironment.getApplication(), "YNG");
        TPGarvoRiaDisInfoActivity terms = AppHost.show(TPGarvoRiaDisInfoActivity.class);
        TextView shortTerms = terms.findViewById(R.id.disText);
        AppHost.runUntil(() -> shortTerms.getText().length() > 0, 300);
        assertEquals("Terms of YNG", shortTerms.getText().toString());

        terms.findViewById(R.id.fullConditions).performClick();
        TPGarvoRiaFullDisInfoActivity full = AppHost.show(TPGarvoRiaFullDisInfoActivity.class);
        TextView fullTerms = full.findViewById(R.id.disText);
        AppHost.runUntil(() -> fullTerms.getText().length() > 0, 300);
        assertEquals("Full terms of YNG", fullTerms.getText().toString());
    }
}
