/*
 * Checks that DatabaseContext resolves a database file name inside the app's external files folder
 * once external storage is mounted.
 */
package com.eltatro.base.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseContextTest {

    @Test
    public void databasePathIsInsideTheAppExternalFilesFolder() {
        // Marks external storage as mounted before the path is asked for.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        File path = new DatabaseContext(app).getDatabasePath("dbctx-test.db");
        assertEquals(new File(app.getExternalFilesDir(null), "dbctx-test.db"), path);
    }
}
