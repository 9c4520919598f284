package com.ctrip.smarttest.inter;

import com.ctrip.smarttest.data.models.Precondition;

/**
 * The app's side of the auto-test: its local info for recording and replay, and the test's
 * preconditions.
 */
public interface BusinessConfigListener {
    String onAppLocalInfo();

    void onReplyLoadAppLocalInfo(String info);

    void onPreconditionInfo(Precondition precondition);
}
