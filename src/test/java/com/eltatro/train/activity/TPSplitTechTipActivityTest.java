package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.model.business.split.SplitDonateOptionItemModel;
import com.eltatro.train.model.business.split.SplitDonateOptionModel;
import com.eltatro.train.model.local.TPLocalSplitTipParamModel;
import com.eltatro.train_v2.router.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The split summary's "Split & Tech" tip (RouterHelper.gotoSplitTechTip, with the saving and the donate
 * options the summary was given) routes to /app/TPSplitTechTipActivity, which the manifest resolves; the tip
 * screen shows the saving and the amounts offered.
 */
@RunWith(RobolectricTestRunner.class)
public class TPSplitTechTipActivityTest {

    @Test
    public void splitTipRouteOpensTheTipScreen() throws Exception {
        // Starts resolve through the package manager, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<SplitDonateOptionItemModel> items = new ArrayList<>();
        for (String[] item : new String[][]{{"£1", "1"}, {"£2", "2"}, {"Other", "other"}}) {
            SplitDonateOptionItemModel amount = new SplitDonateOptionItemModel();
            amount.setDisplayName(item[0]);
            amount.setItemValue(item[1]);
            items.add(amount);
        }
        SplitDonateOptionModel amounts = new SplitDonateOptionModel();
        amounts.setDonateType(1);
        amounts.setDonateOptionItemList(items);
        // As TrainSplitSummaryActivity.onSplitTipClick builds it.
        TPLocalSplitTipParamModel tip = new TPLocalSplitTipParamModel();
        tip.setSaveAmount(6.4);
        tip.setDonateOptions(Collections.singletonList(amounts));

        RouterHelper.gotoSplitTechTip(Robolectric.buildActivity(Activity.class).setup().get(), tip);
        TPSplitTechTipActivity tipScreen = AppHost.show(TPSplitTechTipActivity.class);
        assertEquals("£6.40", ((TextView) tipScreen.findViewById(R.id.tv_split_save_amount)).getText().toString());
        LinearLayout offered = tipScreen.findViewById(R.id.ll_tip_amount);
        assertEquals(3, offered.getChildCount());
        assertEquals("£1", ((TextView) offered.getChildAt(0)).getText().toString());
    }
}
