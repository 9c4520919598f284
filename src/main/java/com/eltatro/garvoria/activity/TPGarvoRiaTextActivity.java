/*
 * Builds a local set of garvoria orders for the detail page and opens them from seven buttons.
 * initEvents parses the orders from a bundled JSON asset and queues one download per user photo
 * URL. When the all-files callback arrives, it copies each local file name onto the matching
 * users, writes the orders to the database and reads them back. onClick ignores taps until that
 * read-back list exists, then routes to the chosen order's detail.
 */
package com.eltatro.garvoria.activity;

import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.model.TPGarvoRiaListModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.model.DownloadFileModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DownLoadFileCallBack;
import com.eltatro.train.utils.DownloadFileUtils;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;

/**
 * Page that loads garvoria orders from a bundled JSON asset and downloads every user photo. It
 * stores the orders with local photo names in the database. Buttons 1 to 7 open the detail of
 * orders 0 to 6.
 */
public class TPGarvoRiaTextActivity extends BaseActivity {

    /**
     * Button N opens the order at index N−1 of the list read back from the database.
     */
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;

    /**
     * Holds the orders parsed from the asset. Their user entries get local photo names before
     * being written to the database.
     */
    private TPGarvoRiaListModel tpGarvoRiaListModel;

    /**
     * Stays null until the database write and read-back finish, and onClick uses it as its gate.
     */
    private TPGarvoRiaListModel tpGarvoRiaListModelDB;


    @Override
    protected void initViews() {
        // When ASMUtils returns a handler for this class key and index, the call goes to
        // accessFunc and the body below is skipped. The callbacks use the same check under their
        // own key.
        if(ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",1)!=null){ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",1).accessFunc(1,new Object[0],this);return;}
        setContentView(R.layout.garvoria_test_activity);
    }

    @Override
    protected void initListeners() {
        if(ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",2)!=null){ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",2).accessFunc(2,new Object[0],this);return;}
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        button6 = findViewById(R.id.button6);
        button7 = findViewById(R.id.button7);
    }

    @Override
    protected void initData() {
        if(ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",3)!=null){ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",3).accessFunc(3,new Object[0],this);return;}
        // All seven buttons report to this activity's single onClick, which tells them apart by
        // view id.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        if(ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",4)!=null){ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",4).accessFunc(4,new Object[0],this);return;}
        // The asset "garvoriaTextInfo.json" must parse as a TPGarvoRiaListModel.
        String garvoriaJson = CommonUtils.readAssetsTxt(mContext, "garvoriaTextInfo.json");

        tpGarvoRiaListModel = new Gson().fromJson(garvoriaJson, new TypeToken<TPGarvoRiaListModel>() {
        }.getType());

        ArrayList<TPUserOrderGarvoRiaDetailModel> orderList = (ArrayList<TPUserOrderGarvoRiaDetailModel>) tpGarvoRiaListModel.getOrderList();

        // Each user entry adds one download entry. Two orders with 3 and 2 users give 5 entries,
        // and a URL shared by two users is queued twice.
        ArrayList<DownloadFileModel> downloadFileList = new ArrayList<>();
        for(int i = 0;i<orderList.size();i++){
            for(int j = 0;j<orderList.get(i).getGarvoriaUserInfo().size();j++){
                DownloadFileModel downloadFileModel = new DownloadFileModel();
                downloadFileModel.setUrl(((TPUserOrderGarvoRiaInfoModel) orderList.get(i).getGarvoriaUserInfo().get(j)).getUserPicUrl());
                downloadFileList.add(downloadFileModel);
            }
        }


        // orderList is captured by the callback and changed there. Only the all-files callback
        // writes the results back.
        DownloadFileUtils.downloadZipToStreamAll(downloadFileList, new DownLoadFileCallBack() {

            @Override
            public void onDownLoadFileData(DownloadFileModel fileModel) {
                if (ASMUtils.getInterface("9e07f1d67ba593fb050f3ef38bd42d08", 1) != null) {
                    ASMUtils.getInterface("9e07f1d67ba593fb050f3ef38bd42d08", 1).accessFunc(1, new Object[]{fileModel}, this);
                    return;
                }
            }

            @Override
            public void onDownLoadFileDataAll(ArrayList<DownloadFileModel> fileModelList,boolean garvoriaIsOperate) {

                if (ASMUtils.getInterface("9e07f1d67ba593fb050f3ef38bd42d08", 2) != null) {
                    ASMUtils.getInterface("9e07f1d67ba593fb050f3ef38bd42d08", 2).accessFunc(2, new Object[]{fileModelList, new Byte(garvoriaIsOperate ? (byte) 1 : (byte) 0)}, this);
                    return;
                }

                // For each user, every downloaded file is scanned. 5 users and 5 files make 25
                // comparisons.
                for(int i = 0;i<orderList.size();i++){
                    for(int j = 0;j<orderList.get(i).getGarvoriaUserInfo().size();j++){
                        for(int k = 0;k<fileModelList.size();k++){
                            // The local name of each file whose URL matches, ignoring case, is
                            // stored, so when several match the last wins. Users with no match
                            // keep their previous local photo value. getUserPicUrl must not be
                            // null here.
                            if(((TPUserOrderGarvoRiaInfoModel) orderList.get(i).getGarvoriaUserInfo().get(j)).getUserPicUrl().equalsIgnoreCase(fileModelList.get(k).getUrl())) {
                                ((TPUserOrderGarvoRiaInfoModel) orderList.get(i).getGarvoriaUserInfo().get(j)).setLocalPhotosUrl(fileModelList.get(k).getLocalName());
                            }
                        }
                    }
                }

                // The write comes before the read-back, so the reloaded list holds the updated
                // rows.
                DaoHelper.updateBuyGarvoriaDatabase(orderList);
                tpGarvoRiaListModelDB = new TPGarvoRiaListModel();
                // This assignment comes last, so taps stay ignored until both database steps are
                // done.
                tpGarvoRiaListModelDB.setOrderList(DaoHelper.getAllBuyGarvoriaDatabase());

            }


        });
    }

    @Override
    public void onClick(View v) {
        if(ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",5)!=null){ASMUtils.getInterface("87230d7d5e70fd58947453d459822b12",5).accessFunc(5,new Object[]{v},this);return;}

        // tpGarvoRiaListModelDB stays null until the all-files callback has run; taps before then
        // do nothing. Button N reads index N−1, so the stored list needs at least seven orders for
        // button7.
        if (tpGarvoRiaListModelDB == null) {
            return;
        }
        if(v.getId() == R.id.button1){
            // The index follows the order that getAllBuyGarvoriaDatabase returns, not the order in
            // the asset.
            RouterHelper.goToGarvoRiaDetail((TPUserOrderGarvoRiaDetailModel) tpGarvoRiaListModelDB.getOrderList().get(0));

        }else if(v.getId() == R.id.button2){
            RouterHelper.goToGarvoRiaDetail((TPUserOrderGarvoRiaDetailModel) tpGarvoRiaListModelDB.getOrderList().get(1));

        }else if(v.getId() == R.id.button3){
            RouterHelper.goToGarvoRiaDetail((TPUserOrderGarvoRiaDetailModel) tpGarvoRiaListModelDB.getOrderList().get(2));

        }else if(v.getId() == R.id.button4){
            RouterHelper.goToGarvoRiaDetail((TPUserOrderGarvoRiaDetailModel) tpGarvoRiaListModelDB.getOrderList().get(3));

        }else if(v.getId() == R.id.button5){
            RouterHelper.goToGarvoRiaDetail((TPUserOrderGarvoRiaDetailModel) tpGarvoRiaListModelDB.getOrderList().get(4));

        }else if(v.getId() == R.id.button6){
            RouterHelper.goToGarvoRiaDetail((TPUserOrderGarvoRiaDetailModel) tpGarvoRiaListModelDB.getOrderList().get(5));

        }else if(v.getId() == R.id.button7){
            RouterHelper.goToGarvoRiaDetail((TPUserOrderGarvoRiaDetailModel) tpGarvoRiaListModelDB.getOrderList().get(6));
        }
    }
}
