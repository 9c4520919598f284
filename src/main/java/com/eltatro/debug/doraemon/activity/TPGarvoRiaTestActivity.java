/*
 * Parses a JSON asset of orders with Gson, builds a file list from them and hands it to a
 * GarvoriaDownloader. When the downloader reports completion, the orders are reset against the
 * file list, written to the database, and the whole stored list is read back into
 * tpGarvoRiaListModelDB. Button clicks then route to one of those stored orders. The database
 * read-back, not the parsed asset list, is what the buttons open, and it stays unavailable until
 * the callback has run.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.db.greendao.helper.DaoHelper;
import com.eltatro.base.helper.garvoria.GarvoriaDownloadHelper;
import com.eltatro.base.helper.garvoria.GarvoriaDownloader;
import com.eltatro.base.model.garvoria.TPGarvoRiaListModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.model.DownloadFileModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.util.util.CommonUtils;

import java.util.ArrayList;

/**
 * Debug screen whose seven buttons each open the detail of one stored garvoria order, picked by
 * position 0 to 6.
 */
public class TPGarvoRiaTestActivity extends BaseActivity {
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private TPGarvoRiaListModel tpGarvoRiaListModel;
    /**
     * Stays null until the download callback rebuilds it from the database; onClick treats null as
     * "not ready yet".
     */
    private TPGarvoRiaListModel tpGarvoRiaListModelDB;

    @Override
    public void init() {
        setContentView(R.layout.activity_test_garvoria);
    }

    @Override
    public void initView() {
        button1 = (Button) findViewById(R.id.test_button1);
        button2 = (Button) findViewById(R.id.test_button2);
        button3 = (Button) findViewById(R.id.test_button3);
        button4 = (Button) findViewById(R.id.test_button4);
        button5 = (Button) findViewById(R.id.test_button5);
        button6 = (Button) findViewById(R.id.test_button6);
        button7 = (Button) findViewById(R.id.test_button7);
    }

    @Override
    public void initListener() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String garvoriaData = CommonUtils.readAssetsTxt(mContext, "garvoriaTextInfo.json");
        Gson gson = new Gson();
        tpGarvoRiaListModel = gson.fromJson(garvoriaData, new TypeToken<TPGarvoRiaListModel>() {
        }.getType());

        // The copy is a separate ArrayList, so later changes to the parsed model's list do not
        // reach it. The download callback captures this same instance, so the reset pairs each
        // order with the files built from it.
        ArrayList<TPUserOrderGarvoRiaDetailModel> orderList = new ArrayList<>(tpGarvoRiaListModel.getOrderList());
        ArrayList<DownloadFileModel> fileList = GarvoriaDownloadHelper.getFileList(orderList);

        GarvoriaDownloader downloader = new GarvoriaDownloader();
        // Both lists are captured by the callback, so the database update works on exactly the
        // lists handed to the downloader.
        downloader.with(this)
                .setFileList(fileList)
                .setOnDownLoadAllFinishedCallBack(isAllFinished ->
                        updateGarvoriaOrders(orderList, fileList, isAllFinished))
                .start();
    }

    private void updateGarvoriaOrders(ArrayList<TPUserOrderGarvoRiaDetailModel> orderList, ArrayList<DownloadFileModel> fileList, boolean isAllFinished) {
        // The orders are adjusted against the file list before being stored, and the list is then
        // re-read in full rather than taken from orderList.
        DaoHelper.updateBuyGarvoriaDatabase(GarvoriaDownloadHelper.resetGarvoriaDetailList(orderList, fileList));
        // store db data to tpGarvoRiaListModelDB
        tpGarvoRiaListModelDB = new TPGarvoRiaListModel();
        tpGarvoRiaListModelDB.setOrderList(DaoHelper.getAllBuyGarvoriaDatabase());
    }

    @Override
    public void onClick(View v) {
        // Taps before the download callback has run do nothing. The stored list must hold index
        // plus one orders, seven for button 7; otherwise the click throws.
        if (tpGarvoRiaListModelDB == null) {
            return;
        }
        // Button N opens the order at index N - 1; for example, test_button3 opens get(2).
        if (v.getId() == R.id.test_button1) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(0));
        } else if (v.getId() == R.id.test_button2) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(1));
        } else if (v.getId() == R.id.test_button3) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(2));
        } else if (v.getId() == R.id.test_button4) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(3));
        } else if (v.getId() == R.id.test_button5) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(4));
        } else if (v.getId() == R.id.test_button6) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(5));
        } else if (v.getId() == R.id.test_button7) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(6));
        }
    }
}
