/*
 * Builds a Station table in recentlystationInfo.db with one group and one ordinary station, then
 * checks that the search without groups returns only the ordinary station.
 */
package com.eltatro.base.db.detail;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.eltatro.base.db.DbManage;
import com.eltatro.base.model.others.TrainUkStationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UKStationDBTest {

    @Test
    public void searchWithoutGroupLeavesOutAGroupMatchedByCode() {
        Context app = RuntimeEnvironment.getApplication();
        // The file name matches the recentlystationInfo type passed to UKStationDB below, so the
        // search reads this table.
        SQLiteDatabase db = app.openOrCreateDatabase("recentlystationInfo.db", Context.MODE_PRIVATE, null);
        db.execSQL("create table Station (id text, name text, stationcode text, isgroup integer)");
        db.execSQL("insert into Station values ('1', 'London Terminals', 'LON', 1)");
        db.execSQL("insert into Station values ('2', 'London Bridge', 'LBG', 0)");
        db.close();

        // "LON" matches the group by its code and London Bridge by its name; with the group left
        // out, one station remains, and the limit of 10 does not come into play.
        ArrayList<TrainUkStationModel> list = new UKStationDB(app, DbManage.DBType.recentlystationInfo)
                .findNameStationListWhitoutGroup("LON", 10);

        assertEquals(1, list.size());
        assertEquals("London Bridge", list.get(0).getName());
    }
}
