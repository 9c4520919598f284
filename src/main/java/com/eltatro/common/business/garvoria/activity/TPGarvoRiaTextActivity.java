/*
 * Loads order details from a bundled JSON asset, downloads the files they refer to, then stores
 * the updated details through DaoHelper and reads them back so that seven buttons can each open
 * one order. initData parses the JSON and builds the download list with
 * GarvoriaDownloadHelper.getFileList. It then starts a GarvoriaDownloader whose finish callback
 * runs updateGarvoriaDatabase with the same detail and file lists. Until that callback has run,
 * tpGarvoRiaListModelDB is null and button clicks do nothing. initListener depends on initView
 * having run first, since it attaches listeners to the buttons that initView finds.
 */
package com.eltatro.common.business.garvoria.activity;

import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.db.greendao.helper.DaoHelper;
import com.eltatro.base.helper.garvoria.GarvoriaDownloadHelper;
import com.eltatro.base.helper.garvoria.DownLoadFileCallBack;
import com.eltatro.base.helper.garvoria.GarvoriaDownloader;
import com.eltatro.train.model.DownloadFileModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaListModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.util.util.CommonUtils;

import java.util.ArrayList;

/**
 * 我的火车证
 */
public class TPGarvoRiaTextActivity extends BaseActivity {

    /**
     * Holds the model parsed straight from the asset; its order list is the input for both the
     * downloader and the database update.
     */
    private TPGarvoRiaListModel tpGarvoRiaListModel;
    /**
     * Stays null until updateGarvoriaDatabase runs, and onClick returns early while it is null.
     */
    private TPGarvoRiaListModel tpGarvoRiaListModelDB;
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;

    @Override
    public void onClick(View v) {
        // Each button opens the order at a fixed index, from button1 at 0 to button7 at 6. The
        // list is tpGarvoRiaListModelDB, which is set only inside the download callback. It must
        // hold at least seven entries for every button to resolve.
        if (tpGarvoRiaListModelDB == null) {
            return;
        }
        if (v.getId() == R.id.button1) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(0));
        } else if (v.getId() == R.id.button2) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(1));
        } else if (v.getId() == R.id.button3) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(2));
        } else if (v.getId() == R.id.button4) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(3));
        } else if (v.getId() == R.id.button5) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(4));
        } else if (v.getId() == R.id.button6) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(5));
        } else if (v.getId() == R.id.button7) {
            RouterHelper.goToGarvoRiaDetail(tpGarvoRiaListModelDB.getOrderList().get(6));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_my_movement_text);
    }

    @Override
    public void initData() {
        // Order data is parsed from the bundled asset garvoriaTextInfo.json.
        String jsonStr = CommonUtils.readAssetsTxt(mContext, "garvoriaTextInfo.json");
        tpGarvoRiaListModel = new Gson().fromJson(jsonStr, new TypeToken<TPGarvoRiaListModel>() {
        }.getType());
        // The cast requires the parsed order list to be an ArrayList at runtime, because both
        // getFileList and updateGarvoriaDatabase take ArrayList.
        ArrayList<TPUserOrderGarvoRiaDetailModel> tpCardDetailList = (ArrayList<TPUserOrderGarvoRiaDetailModel>) tpGarvoRiaListModel.getOrderList();
        // The callback below captures this same fileList, so the paths it downloads are the ones
        // passed to updateGarvoriaDatabase.
        final ArrayList<DownloadFileModel> fileList = GarvoriaDownloadHelper.getFileList(tpCardDetailList);
        // The activity context, the file list and the finish callback are all set on the builder
        // before start launches the downloads.
        new GarvoriaDownloader()
                .with(TPGarvoRiaTextActivity.this)
                .setFileList(fileList)
                .setOnDownLoadAllFinishedCallBack(
                        new DownLoadFileCallBack.onDownLoadAllFinishedCallBack() {

                            @Override
                            public void onDownLoadAllFinished(
                                    boolean flag) {
                                // Runs once the downloader reports that it has finished the whole
                                // file list; flag comes from the downloader and is passed through
                                // unchanged.
                                updateGarvoriaDatabase(tpCardDetailList,fileList,flag);
                            }
                        }).start();

    }
    /**
     * The paths in srcpaths go with the details into resetGarvoriaDetailList before the result is
     * written. tpGarvoRiaListModelDB is then filled from what DaoHelper reads back, not from the
     * JSON model.
     */
    private void updateGarvoriaDatabase(ArrayList<TPUserOrderGarvoRiaDetailModel> tpCardDetailList,ArrayList<DownloadFileModel> srcpaths,boolean flag){
        // resetGarvoriaDetailList merges the details with the downloaded file paths, and it is
        // this merged list, not the original one, that gets stored.
        ArrayList<TPUserOrderGarvoRiaDetailModel>  garvoriaDetailList = GarvoriaDownloadHelper.resetGarvoriaDetailList(tpCardDetailList, srcpaths);
        DaoHelper.updateBuyGarvoriaDatabase(garvoriaDetailList);
        // A new model replaces any earlier one, so the buttons index the list as it was last read
        // from the database.
        tpGarvoRiaListModelDB = new TPGarvoRiaListModel();
        // The button indices refer to the order of this read-back list, not to the order of
        // entries in the JSON asset.
        tpGarvoRiaListModelDB.setOrderList(DaoHelper.getAllBuyGarvoriaDatabase());
    }

    @Override
    public void initListener() {
        // All seven buttons share this activity's onClick, which tells them apart by view id.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // These lookups must happen before initListener, which calls setOnClickListener on each of
        // these fields.
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        button3 = (Button) findViewById(R.id.button3);
        button4 = (Button) findViewById(R.id.button4);
        button5 = (Button) findViewById(R.id.button5);
        button6 = (Button) findViewById(R.id.button6);
        button7 = (Button) findViewById(R.id.button7);
    }

}
