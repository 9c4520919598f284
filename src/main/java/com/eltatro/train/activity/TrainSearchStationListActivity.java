/*
 * Lets the user type a station name and shows matching stations from the local database in a list,
 * or hint texts when the box is empty or nothing matches. The base class hooks set it up:
 * initViews logs the page and loads the two hint strings, initListeners binds the views and shows
 * the hint layout, and initData attaches a text watcher that calls setData on every edit. Every
 * method first asks ASMUtils.getInterface for a handler under its own index. If one is returned,
 * the call is forwarded to it and the method's own body is skipped.
 */
package com.eltatro.train.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.StationInfoListAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * The layout named here must contain every view id looked up in initListeners.
 */
@ContentView(R.layout.activity_searchstationlist)
public class TrainSearchStationListActivity extends BaseActivity {
    private ListView listView;
    private EditText mEtSearch;
    private ImageView mIvLoading;
    private TextView mTvText;
    private TextView mTvText_1, mTvText_2;
    private LinearLayout mLayoutNone, mLayoutContent;
    private Animation animation;
    /**
     * Loaded once in initViews and reused whenever the empty state is shown; both stay null until
     * then.
     */
    private String ticketCollectionHint;
    private String collectMachineHint;

    @Override
    protected void initViews() {
        // A non-null handler takes over this call entirely. The index passed to accessFunc matches
        // the one used in the lookup, and the return keeps the body below from also running.
        if (ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 1) != null) {
            ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // 页面埋点
        ServiceInfoUtil.pushPageInfo("TrainSearchStationListActivity");
        StatusBarUtils.setColor(TrainSearchStationListActivity.this, getResources().getColor(R.color.color_statusbar));
        // These must be loaded before initListeners and setData put them into the hint views, or
        // those views get null text.
        ticketCollectionHint = TPI18nUtil.getString(R.string.key_train_self_service_ticket_collection_hint);
        collectMachineHint = TPI18nUtil.getString(R.string.key_train_collect_machine_hint);
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 2) != null) {
            ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Views are bound here rather than in initViews, so initData and setData depend on this
        // method having run first; every view field is null before that.
        listView = (ListView) findViewById(R.id.listview);
        mEtSearch = (EditText) findViewById(R.id.searchStation);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvText = (TextView) findViewById(R.id.tv_text);
        mTvText_1 = (TextView) findViewById(R.id.tv_text_1);
        mTvText_2 = (TextView) findViewById(R.id.tv_text_2);
        mLayoutNone = (LinearLayout) findViewById(R.id.layout_none);
        mLayoutContent = (LinearLayout) findViewById(R.id.layout_content);

        // Starts in the empty state: the hint layout shows the two strings from initViews and the
        // result area is hidden.
        mLayoutNone.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mTvText_1.setText(ticketCollectionHint);
        mTvText_2.setText(collectMachineHint);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 3) != null) {
            ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Only onTextChanged does work; the other two callbacks do nothing beyond the forwarding
        // check.
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("6ad25b0e1919d086f1b30a9b352f1ff3", 2) != null) {
                    ASMUtils.getInterface("6ad25b0e1919d086f1b30a9b352f1ff3", 2)
                            .accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)},
                            this);
                    return;
                }
                // Appending an empty string turns the CharSequence into a String, so a cleared box
                // gives an empty key and takes the empty branch of setData.
                setData(s + "");
            }

            @Override
            public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("6ad25b0e1919d086f1b30a9b352f1ff3", 1) != null) {
                    ASMUtils.getInterface("6ad25b0e1919d086f1b30a9b352f1ff3", 1)
                            .accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)},
                            this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("6ad25b0e1919d086f1b30a9b352f1ff3", 3) != null) {
                    ASMUtils.getInterface("6ad25b0e1919d086f1b30a9b352f1ff3", 3)
                            .accessFunc(3, new Object[]{s}, this);
                    return;
                }
            }
        });
    }

    private void loadingAnimation(boolean isStart) {
        if (ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 4) != null) {
            ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 4)
                    .accessFunc(4, new Object[]{new Byte(isStart ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        mLayoutNone.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        if (isStart) {
            mIvLoading.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_360);
            mIvLoading.startAnimation(animation);
        } else {
            mIvLoading.clearAnimation();
            animation.cancel();
            mIvLoading.setVisibility(View.GONE);
        }
    }

    private void setData(String searchKey) {
        if (ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 7) != null) {
            ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 7).accessFunc(7, new Object[]{searchKey}, this);
            return;
        }
        //校验为空
        if (StringUtil.emptyOrNull(searchKey)) {
            // An empty key, such as after deleting the last character, restores the initial hint
            // texts and hides the list.
            mLayoutNone.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.GONE);
            mTvText_1.setText(ticketCollectionHint);
            mTvText_2.setText(collectMachineHint);
            listView.setVisibility(View.GONE);
        } else {

            // Queries the database synchronously on each text change, with 20 as the second
            // argument.
            List<TrainPalStationModel> stationList = TrainDBUtil.findCollectTicketsStationList(searchKey, 20);

            // A null result is handled the same as an empty list and falls to the no-match branch.
            if (null != stationList && stationList.size() > 0) {
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutNone.setVisibility(View.GONE);
                mTvText.setText(TPI18nUtil.getString(R.string.key_train_stations_you_can_collect_tickets_from));
                // A new adapter is built and set for every non-empty search, so the list never
                // keeps rows from an earlier key; typing "Lo" then "Lon" replaces the first
                // adapter with a second one.
                StationInfoListAdapter stationListAdapter =
                        new StationInfoListAdapter(TrainSearchStationListActivity.this);
                listView.setAdapter(stationListAdapter);
                stationListAdapter.setStations(stationList);
                stationListAdapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
            } else {
                mLayoutNone.setVisibility(View.VISIBLE);
                mLayoutContent.setVisibility(View.GONE);
                mTvText_1.setText(TPI18nUtil.getString(R.string.key_train_collect_hint));
                // The second line is cleared because it may still hold the machine hint from the
                // empty state.
                mTvText_2.setText("");
                listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 8) != null) {
            ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The back action is logged after the default handling, and the logging call still runs
        // when super starts finishing the activity.
        super.onBackPressed();
        // 控件操作行为打点
        ServiceInfoUtil.pushActionControl("TrainSearchStationListActivity", "back_press");
    }

    @Override
    protected void initEvents() {
        // With no handler returned, this method returns without doing anything.
        if (ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 5) != null) {
            ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        // Click handling happens only through the forwarded handler, which receives the clicked
        // view; otherwise the method returns without effect.
        if (ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 6) != null) {
            ASMUtils.getInterface("55e14c580ff8d72b51706d25e404bbdc", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
    }
}
