package app.appinfo;

import android.app.Activity;
import android.content.Context;

import com.ctrip.ibu.utility.ActivityStack;

import ctrip.android.imbridge.helper.CTIMAppInfoHelper;

/**
 * App facts for the chat kit; a chat page is in front when the visible activity is one of the
 * chat kit's screens.
 */
public class AppInfoHelper extends CTIMAppInfoHelper {
    private final Context context;

    public AppInfoHelper(Context context) {
        this.context = context;
    }

    @Override
    public String getVersionName(Context context) {
        return super.getVersionName(context != null ? context : this.context);
    }

    @Override
    public boolean inIMPage() {
        Activity activity = ActivityStack.getCurrentVisibleActivity();
        return activity != null && activity.getClass().getName().startsWith("ctrip.android.imkit.");
    }
}
