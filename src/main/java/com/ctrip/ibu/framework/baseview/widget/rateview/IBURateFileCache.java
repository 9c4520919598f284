/*
 * A FileCache typed to IBURateModel, so the rating record is stored and read under the given name.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

import android.content.Context;

import com.ctrip.ibu.framework.model.cache.FileCache;

public class IBURateFileCache extends FileCache<IBURateModel> {
    public IBURateFileCache(Context context, String name) {
        super(context, name);
    }
}
