/*
 * Keeps at most one all-goods list dialog open. show creates a fresh TallaRelAllGoodsListWidget,
 * fills it, registers a dismiss listener that clears the showing flag, and displays it.
 * dismissWidget, release and updateData forward to that widget only while the flag is set. The
 * public methods are synchronized on the manager, and the flag is volatile because the dismiss
 * callback writes it without taking that lock.
 */
package com.ctrip.basecomponents.tallarel.view.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelAllGoodsListWidget;

import app.goods.model.CardGroup;

import java.util.Map;

/**
 * 全部商品列表管理
 */
public class AllGoodsListManager {
    private TallaRelAllGoodsListWidget allGoodsListWidget;
    /**
     * True from just before the dialog is shown until its dismiss callback runs; it guards every
     * use of allGoodsListWidget.
     */
    private volatile boolean showing = false;


    public synchronized void  dismissWidget(){
        if(showing){
            allGoodsListWidget.dismiss();
        }
    }

    public synchronized void show(Context context,String sourceType,String sourceId,String uid,Map<String, String> dataExtra, boolean isFromDetail,
                                  CardGroup cardGroup,
                                  CTTallaRelWidget.LoadDataListener loadDataListener,
                                  CTTallaRelWidget.OperationButtonClickListener onOperationButtonClickListener,
                                  TallaRelTraceUtil traceUtil){
        // A missing context, an empty source id or a null card group aborts quietly, without
        // creating a widget.
        if(context == null || TextUtils.isEmpty(sourceId) || cardGroup == null){
            return;
        }
        // A second show while a dialog is open is ignored rather than replacing it.
        if(showing){
            return;
        }
        allGoodsListWidget = new TallaRelAllGoodsListWidget(context);
        allGoodsListWidget.openAllGoodsList(sourceType,sourceId,uid,dataExtra,cardGroup,isFromDetail,loadDataListener,onOperationButtonClickListener,traceUtil);
        allGoodsListWidget.setCanceledOnTouchOutside(true);
        allGoodsListWidget.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showing = false;
            }
        });
        // Set before show() so that any call arriving while the dialog appears already treats it
        // as open.
        showing = true;
        allGoodsListWidget.show();
    }

    public synchronized void release(){
        if(showing){
            // This returns the open list to its loading state rather than dismissing it.
            allGoodsListWidget.showLoading();
        }
    }

    public synchronized void updateData(DataRequestResult dataRequestResult,String errorMessage,CardGroup model){
        if(showing){
            // Results that arrive after the dialog was dismissed are dropped.
            allGoodsListWidget.onInitialDataLoaded(dataRequestResult,errorMessage,model);
        }
    }

}
