package com.ctrip.ibu.framework.baseview.widget.imagepicker.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands large image lists from one picker screen to the next without putting them in an Intent.
 * retrieve removes what it returns.
 */
public class DataHolder {
    public static final String DH_CURRENT_IMAGE_FOLDER_ITEMS = "dh_current_image_folder_items";

    private static final DataHolder INSTANCE = new DataHolder();

    private final Map<String, List<?>> data = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void save(String id, List<?> object) {
        data.put(id, object);
    }

    public synchronized Object retrieve(String id) {
        return data.remove(id);
    }
}
