package com.eltatro.garvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train_v2.router.RouterHelper;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A bought rail card as the older screens open it (RouterHelper.goToGarvoRiaDetail): the card with its holder. */
// The card view decodes its (absent) photo stream as a device does: a null stream gives no bitmap.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TPGarvoRiaDetailActivityTest {

    @Test
    public void cardShowsItsHolder() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TPUserOrderGarvoRiaInfoModel holder = new TPUserOrderGarvoRiaInfoModel();
        holder.setFirstName("Ada");
        holder.setLastName("Lovelace");
        holder.setOrginSeeds("seed-1");
        List<TPUserOrderGarvoRiaInfoModel> holders = new ArrayList<>();
        holders.add(holder);
        TPUserOrderGarvoRiaDetailModel card = new TPUserOrderGarvoRiaDetailModel();
        card.setOrderId("4714");
        card.setGarvoRiaCode("YNG");
        card.setGarvoRiaName("16-25 Railcard");
        card.setCardStatus("1");
        card.setValidUtil("2027-12-19 23:59:59");
        card.setGarvoriaUserInfo(holders);

        RouterHelper.goToGarvoRiaDetail(card);
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        TPGarvoRiaDetailActivity page = Robolectric.buildActivity(TPGarvoRiaDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Ada Lovelace", ((TextView) page.findViewById(R.id.issuedName)).getText().toString());
    }
}
