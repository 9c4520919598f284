package com.ctrip.ibu.storage.db.storedb;

import android.content.Context;

import com.ctrip.ibu.storage.db.internal.BaseDbHelper;

/**
 * Helper for the "Store.db" database file, built on BaseDbHelper rather than SimpleDbHelper.
 */
public class StoreDbHelper extends BaseDbHelper {
    public static final String DATABASE_NAME = "Store.db";
    /**
     * Constructor
     *
     * @param context to use to open or create the database
     */
    public StoreDbHelper(Context context){
        super(context,DATABASE_NAME);
    }

}
