/*
 * Hosts station selection in a ViewPager with two pages: page 0 is StationViaFragment and page 1
 * is StationAviodFragment, with one tab TextView for each. The layout comes from @ContentView and
 * the views are injected through @ViewInject. Tapping a tab or swiping both move the pager and
 * restyle the tabs, so the tab for the current page gets white text and the other gets
 * common_color. The back row and the system back button both close the page, and each action is
 * reported through ServiceInfoUtil.
 */
package com.eltatro.train.activity;

import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.fragment.StationAviodFragment;
import com.eltatro.train.fragment.StationViaFragment;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *车站选择（Via-or-Aviod）页面
 */
@ContentView(R.layout.station_viaoravoid_page)
public class TrainStationViaOrAviodActivity extends BaseActivity {
    @ViewInject(R.id.lyBack)
    private LinearLayout mLlBack;
    @ViewInject(R.id.tv_via)
    private TextView mTvVia;
    @ViewInject(R.id.tv_aviod)
    private TextView mTvAviod;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;

    @Override
    protected void setupPage() {
        StatusBarUtils.setColor(TrainStationViaOrAviodActivity.this, getResources().getColor(R.color.color_statusbar));
        ServiceInfoUtil.pushPageInfo("TrainStationViaOrAviodActivity");
    }

    @Override
    protected void initListeners() {
        // The activity is the click listener for all three views; onClick tells them apart by view
        // id.
        mLlBack.setOnClickListener(this);
        mTvVia.setOnClickListener(this);
        mTvAviod.setOnClickListener(this);

        // Called when the user swipes to another page, and also when a tab click changes the page,
        // so the styling below is applied in both cases.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // View.setBackground(Drawable) exists only from API 16, which is why the method is
            // marked this way.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageSelected(int position) {
                // Positions match the order in which loadData adds the fragments, so 0 means Via
                // and 1 means Aviod; any other position changes nothing.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        mTvVia.setBackground(getResources().getDrawable(R.drawable.tab_bg_normal_blue));
                        mTvAviod.setBackground(getResources().getDrawable(R.drawable.tab_bg_normal_stroke));
                        mTvVia.setTextColor(getResources().getColor(R.color.white));
                        mTvAviod.setTextColor(getResources().getColor(R.color.common_color));
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        mTvVia.setBackground(getResources().getDrawable(R.drawable.tab_bg_select_blue));
                        mTvAviod.setBackground(getResources().getDrawable(R.drawable.tab_bg_select_stroke));
                        mTvVia.setTextColor(getResources().getColor(R.color.common_color));
                        mTvAviod.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void loadData() {
        // Both fragments receive the activity in their constructor.
        StationViaFragment stationViaFragment = new StationViaFragment(this);
        StationAviodFragment stationAviodFragment = new StationAviodFragment(this);

        FragmentManager fm = getSupportFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order in which the fragments are added sets the page index, and the tab handlers
        // depend on it: Via must be first and Aviod second.
        fragments.add(stationViaFragment);
        fragments.add(stationAviodFragment);

        // FragmentAdapter is given the support FragmentManager and the two fragments in index
        // order.
        FragmentAdapter adapter = new FragmentAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
    }

    /**
     * Requires API 16 for the same reason as onPageSelected: setBackground.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyBack:
                ServiceInfoUtil.pushActionControl("TrainStationViaOrAviodActivity", "title_back");
                finish();
                break;
            // The Via tab moves the pager to page 0 and applies the same styling as
            // onPageSelected. If the page actually changes, onPageSelected runs as well and
            // applies that styling a second time.
            case R.id.tv_via:
                ServiceInfoUtil.pushActionControl("TrainStationViaOrAviodActivity", "Via");
                viewPager.setCurrentItem(0);
                mTvVia.setBackground(getResources().getDrawable(R.drawable.tab_bg_normal_blue));
                mTvAviod.setBackground(getResources().getDrawable(R.drawable.tab_bg_normal_stroke));
                mTvVia.setTextColor(getResources().getColor(R.color.white));
                mTvAviod.setTextColor(getResources().getColor(R.color.common_color));
                break;
            // The Aviod tab works the same way for page 1.
            case R.id.tv_aviod:
                ServiceInfoUtil.pushActionControl("TrainStationViaOrAviodActivity", "Aviod");
                viewPager.setCurrentItem(1);
                mTvVia.setBackground(getResources().getDrawable(R.drawable.tab_bg_select_blue));
                mTvAviod.setBackground(getResources().getDrawable(R.drawable.tab_bg_select_stroke));
                mTvVia.setTextColor(getResources().getColor(R.color.common_color));
                mTvAviod.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        // The back action is reported after super.onBackPressed has already begun closing the
        // page.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainStationViaOrAviodActivity", "back_press");
    }
}
