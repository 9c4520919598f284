/*
 * Performs one random action on the current screen. On the two CRN base activities it clicks a
 * random focusable view group. Elsewhere it clicks a random visible clickable view, or finishes
 * the activity when none is clickable or randomView returns -1. It returns true once an action is
 * taken and false only when an exception escapes.
 */
package com.ctrip.ibu.test.regular;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.ctrip.ibu.test.RandomUtil;
import com.ctrip.ibu.test.Util;

import java.util.ArrayList;
import java.util.List;

public class RandomRegular implements IRegular {

    @SuppressLint("infer")
    @Override
    public boolean executeRegular() {
        try {
            if (handleCRNEvent()) return true;

            List<View> currentAllClickVisibleViews = Util.getCurrentAllClickVisibleViews();

            int size = currentAllClickVisibleViews.size();

            // With nothing clickable, finishing the activity is the only move left, and it still
            // counts as an action.
            if (size == 0) {
                finishActivity();

                return true;
            }

            int random = randomView(size);

            if (random == -1) {
                finishActivity();
            } else {
                View view = currentAllClickVisibleViews.get(random);

                view.performClick();
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean handleCRNEvent() throws Exception {
        String cls = Util.getCurrentActivity().getComponentName().getClassName();
        if ("com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity".equals(cls)
                || "com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivityV2".equals(cls)) {
            List<ViewGroup> allScrollViews = new ArrayList<>();

            Util.getAllFocusableViewGroup(Util.getDecorView(), allScrollViews);
            if (allScrollViews.size() > 0) {
                // The CRN branch returns true even when no view group was found, so the generic
                // click path never runs for these activities.
                Util.performClickForView(allScrollViews.get(RandomUtil.getRandomWithExclusion(0, allScrollViews.size())));
            }

            return true;
        }
        return false;
    }

    /**
     * @return 返回-1标识finish当前Activity，否则返回对应的视图随机索引
     */
    private int randomView(int viewSize) {

        List<Integer> con = new ArrayList<>();

        // An empty exclusion list is passed; the caller treats any result other than -1 as an
        // index into the view list.
        return RandomUtil.getRandomWithExclusion(0, viewSize, con);
    }

    private void finishActivity() {
        // getCurrentActivity is dereferenced directly; a null result throws into executeRegular's
        // catch.
        Util.getCurrentActivity().finish();
    }
}
