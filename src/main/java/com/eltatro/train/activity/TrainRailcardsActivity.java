/*
 * Shows a list of railcards read from the bundled Garvoria.json asset and returns the one the user
 * taps to the activity that started this page. loadData parses the asset with Gson into a
 * CardBean, keeps its list in mCardDatas and binds that list to the ListView through
 * GarvoriaAdapter. The item click listener looks up the tapped row in that same list, so row
 * positions and list indices stay aligned. A tap finishes the page with RESULT_OK, while the back
 * key only adds an analytics event after the default back handling.
 */
package com.eltatro.train.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.eltatro.train.R;
import com.eltatro.train.adapter.GarvoriaAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.others.CardBean;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Lists the railcards bundled in the Garvoria.json asset and hands the tapped one back to the
 * activity that started this page.
 */
@ContentView(R.layout.select_garvoria_page)
public class TrainRailcardsActivity extends BaseActivity {

    @ViewInject(R.id.lv_cards)
    private ListView mListView;
    private int screenWidth                         = 0;
    /**
     * Holds the railcards from the last loadData; the click handler indexes it by row position, so
     * it must be the same list the adapter shows.
     */
    private List<TrainPalGarvoRiaModel> mCardDatas  = new ArrayList();
    private int flag;

    @Override
    protected void setupPage() {

        // 设置标题
        setTitle(getString(R.string.train_railcards_title));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar) );
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        //埋点
        ServiceInfoUtil.pushPageInfo("TrainRailcardsActivity");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TrainPalGarvoRiaModel model = mCardDatas.get(position);

                //埋点
                ServiceInfoUtil.pushActionControl("TrainRailcardsActivity", "OnItemClick", model.getName());

                Intent i = new Intent();
                Bundle bundle = new Bundle();
                // The chosen railcard goes back as a Serializable under the "dataBean" key with
                // RESULT_OK, and finish() then closes the page so the starting activity receives
                // it.
                bundle.putSerializable("dataBean", model);
                i.putExtras(bundle);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        String json = PubFun.readAssetsTxt(mContext, "Garvoria.json");
        // The garvoria list is parsed again from the asset on every load.
        CardBean mCardBean = new Gson().fromJson(json, CardBean.class);
        // The adapter below is built on this exact list, which keeps adapter positions equal to
        // indices in mCardDatas.
        mCardDatas = mCardBean.getGarvoriaList();
        GarvoriaAdapter mAdapter = new GarvoriaAdapter(this, mCardDatas);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        //埋点
        ServiceInfoUtil.pushActionControl("TrainRailcardsActivity", "back_press");
    }
}
