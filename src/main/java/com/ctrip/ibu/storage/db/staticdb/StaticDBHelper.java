package com.ctrip.ibu.storage.db.staticdb;

import android.content.Context;

import com.ctrip.ibu.storage.db.internal.SimpleDbHelper;

/**
 * Helper for the database file named by DATABASE_NAME, built on SimpleDbHelper.
 */
public class StaticDBHelper extends SimpleDbHelper {
    public static final String DATABASE_NAME = "ctripstatic.db";

    /**
     * Constructor
     *
     * @param context to use to open or create the database
     */
    public StaticDBHelper(Context context) {
        super(context, DATABASE_NAME);
    }
}
