/*
 * When a dialog covers the current activity, clicks one randomly chosen visible clickable view
 * inside it and returns true; otherwise returns false. If the chosen view is a share item, the
 * dialog's cancel view is clicked instead.
 */
package com.ctrip.ibu.test.regular;

import android.app.Activity;
import android.view.View;

import com.ctrip.ibu.test.Util;
import com.facebook.infer.annotation.SuppressLint;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class DialogRegular implements IRegular {
    public static final String SHARE_ITEM_DESC = "SHAREMATE_SHARE_ITEM_NAME";

    @SuppressLint("infer")
    @Override
    public boolean executeRegular() {
        final Activity currentActivity = Util.getCurrentActivity();

        if (currentActivity == null) {
            return false;
        }

        try {
            if (Util.dialogCovers(currentActivity)) {
                View coverDialog = Util.retrieveCoverDialog(currentActivity);

                ArrayList<View> clickViews = new ArrayList<>();
                Util.getAllClickViews(coverDialog, clickViews);

                List<View> visibleViews = Util.VisibleUtil.getVisibleViews(clickViews);

                // Math.random() is in [0,1), so the index falls in [0, size); with five views,
                // 0.99 * 5 = 4.95 truncates to 4. An empty list gives get(0), which throws into
                // the catch and returns false.
                View clickView = visibleViews.get((int) (Math.random() * visibleViews.size()));

                if (handleShareView(coverDialog, clickView)) {
                    return true;
                }

                clickView.performClick();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private boolean handleShareView(View parentClickView, View clickView) {
        // Returns true only after cancel is clicked, which tells the caller to skip the chosen
        // view's own click.
        if (SHARE_ITEM_DESC.equals(clickView.getContentDescription())) {
            parentClickView.findViewById(R.id.cancel).performClick();

            return true;
        }

        return false;
    }
}
