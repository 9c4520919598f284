/*
 * Shows at most one more-recommendation list dialog. show builds a fresh
 * TallaRelMoreRecommendListWidget, hands it the data and listeners, registers a dismiss listener
 * that clears the volatile showing flag, and displays it. dismissWidget closes the dialog only
 * while that flag is set. Both methods are synchronized on the manager, and the dismiss callback
 * writes the flag outside that lock.
 */
package com.ctrip.basecomponents.tallarel.view.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelMoreRecommendListWidget;

import app.goods.model.MoreRecommendData;

public class MoreRecommendListManager {
    private TallaRelMoreRecommendListWidget moreRecommendListWidget;
    private volatile boolean showing = false;


    public synchronized void dismissWidget() {
        if (showing) {
            moreRecommendListWidget.dismiss();
        }
    }

    public synchronized void show(Context context, String sourceType, String sourceId, MoreRecommendData recommendData,
                                  CTTallaRelWidget.LoadDataListener loadDataListener,
                                  CTTallaRelWidget.OperationButtonClickListener onOperationButtonClickListener,
                                  TallaRelTraceUtil traceUtil) {
        // Only context and sourceId are required; recommendData is not checked and goes to the
        // widget as given, null included.
        if (context == null || TextUtils.isEmpty(sourceId)) {
            return;
        }
        // Calls made while a list is visible are ignored.
        if (showing) {
            return;
        }
        moreRecommendListWidget = new TallaRelMoreRecommendListWidget(context);
        moreRecommendListWidget.showRecommendList(sourceType, sourceId, recommendData, loadDataListener, onOperationButtonClickListener, traceUtil);
        moreRecommendListWidget.setCanceledOnTouchOutside(true);
        moreRecommendListWidget.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showing = false;
            }
        });
        // The flag is raised before show(), and it falls again only through the dismiss listener
        // registered above.
        showing = true;
        moreRecommendListWidget.show();
    }
}
