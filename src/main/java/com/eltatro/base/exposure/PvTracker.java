/*
 * Contract for a page-view-reporting activity: page id, extras, unique key, and whether to report.
 */
package com.eltatro.base.exposure;

import android.os.Bundle;

public interface PvTracker {
    String getPvId();

    Bundle getPvExtra();

    String getUniqueKey();

    boolean shouldReport();

}
