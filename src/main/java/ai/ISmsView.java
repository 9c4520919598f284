package ai;

import android.content.Context;

/**
 * Router module of BaseComponentConfig: opens the H5 advert container.
 */
public interface ISmsView {
    void openAdvContainer(Context context, String url, String title, String fromInfo, boolean guestData);
}
