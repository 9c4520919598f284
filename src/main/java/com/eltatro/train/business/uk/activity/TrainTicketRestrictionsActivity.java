/*
 * Shows the restriction terms for a journey's ticket types, split into an outbound page and, for
 * return journeys, a second return page. init reads the validity codes from the launching intent,
 * and initView binds the views and starts the loading spinner. initData posts the codes to the
 * ticket-type-detail endpoint while the loading layout is shown. On success, setData sorts the
 * returned tickets into per-direction lists by validity code and hands each list to a
 * TicketRestrictionFragment inside a ViewPager, with tabs only when there are two codes. Most
 * methods first let PatchProxy hand control to a patch, returning early if it does, and bracket
 * their body with AppMethodBeat entry and exit marks.
 */
package com.eltatro.train.business.uk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.base.model.business.TrainTicketRestrictionRequestDataModel;
import com.eltatro.base.model.business.TrainTicketRestrictionRequestModel;
import com.eltatro.base.model.business.TrainTicketRestrictionResponseDataModel;
import com.eltatro.base.model.business.TrainTicketRestrictionResponseDataModel.TicketDetailsBean;
import com.eltatro.base.model.business.TrainTicketRestrictionResponseModel;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.model.others.TicketDetailsTermsBean;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarFontUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.fragment.TicketRestrictionFragment;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

// 车票限制条件
@Route(path = "/train/TrainTicketRestrictionsActivity")
public class TrainTicketRestrictionsActivity extends BaseActivity
{
    /**
     * Read by the class's PatchProxy.proxy calls; when a patch supplies a redirect, the patched
     * code can run in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout mLayoutContent;// 主布局
    private LinearLayout mLayoutLoading;// 加载布局
    private ImageView mIvLoading;// 加载图片
    private TextView mTvLoading;// 加载状态文本

    /**
     * Index 0 selects outbound tickets and the optional index 1 selects return tickets; the list
     * size decides whether one page or two tabbed pages are built.
     */
    private List<String> ValidityCodes;// 有效期代码

    private LinearLayout mRlTopLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Built in setData; returnFragment is only created when there are at least two validity codes.
     */
    private Fragment outBoundFragment;
    private Fragment returnFragment;

    private void getExtras()
    {
        AppMethodBeat.i(79542);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17874, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79542);
            return;
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();// 获取传递过来的数据
        // Expects the intent extras to carry this model under the key
        // "localTicketRestrictionModel"; initData later sends its codes unchanged, so this must
        // run first.
        LocalTicketRestrictionModel localTicketRestrictionModel = (LocalTicketRestrictionModel) bundle.getSerializable("localTicketRestrictionModel");
        ValidityCodes = localTicketRestrictionModel.getValidityCodes();
        AppMethodBeat.o(79542);
    }

    private void initLoadingView()
    {
        AppMethodBeat.i(79544);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17876, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79544);
            return;
        }
        // The drawable is set here and then spun with a linear interpolator, so the rotation runs
        // at a constant speed rather than easing in and out.
        mIvLoading.setImageResource(2131166538);
        Animation animationRotate = AnimationUtils.loadAnimation(mContext,
                R.anim.anim_rotate_360);// 加载旋转动画
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);// 给动画设置匀速插值器
        mIvLoading.startAnimation(animationRotate);// 设置动画给mIvLoading
        AppMethodBeat.o(79544);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void setData(TrainTicketRestrictionResponseDataModel data)
    {
        AppMethodBeat.i(79546);
        if (PatchProxy.proxy(new Object[] { data }, this, changeQuickRedirect, false, 17878,
                new Class[] { TrainTicketRestrictionResponseDataModel.class }, void.class).isSupported) {
            AppMethodBeat.o(79546);
            return;
        }
        viewPager.setVisibility(View.VISIBLE);
        // Each detail is checked against both codes independently, so a ticket whose validity code
        // matches both codes lands in both lists as the same object.
        List<TicketDetailsBean> ticket_list = data.getTicketTypeDetails();// 全部detail
        List<TicketDetailsBean> depart_ticket_list = new ArrayList<>();// 去程detail
        List<TicketDetailsBean> return_ticket_list = new ArrayList<>();// 返程detail
        for (int i = 0; i < ticket_list.size(); i++) {
            TicketDetailsBean ticket = ticket_list.get(i);
            List<TicketDetailsTermsBean> terms = ticket.getTerms();
            TicketDetailsTermsBean termsBean = new TicketDetailsTermsBean();
            termsBean.setKey("Ticket Type");
            termsBean.setValue(ticket.getTicketType());
            // Prepends a "Ticket Type" row to the ticket's own terms list, changing the response
            // object in place, so running setData twice on the same data would add the row twice.
            terms.add(0, termsBean);
            TrainTicketRestrictionResponseDataModel.TicketDetailsBean bean_depart = ticket;
            // Matching ignores case, so "ab" and "AB" count as the same code.
            if (ValidityCodes.get(0).equalsIgnoreCase(ticket.getValidityCode())) {
                depart_ticket_list.add(bean_depart);
            }
            TrainTicketRestrictionResponseDataModel.TicketDetailsBean bean_return = ticket;
            // The size check keeps a one-way journey from reading a second code that is not there.
            if (ValidityCodes.size() > 1
                    && ValidityCodes.get(1).equalsIgnoreCase(ticket.getValidityCode())) {
                return_ticket_list.add(bean_return);
            }
        }
        // Only the first two codes are used; any codes beyond the second are ignored by the
        // branches below.
        int status = ValidityCodes.size();
         //当只有一个的时候，有效代码就是单程，如果有两个有效代码，那么就是往返
        if (status == 1) {
            // A one-way journey hides the tab header, and its outbound list is passed on as-is,
            // without the de-duplication done for returns.
            mRlTopLayout.setVisibility(View.GONE);
            outBoundFragment = TicketRestrictionFragment.newInstance(depart_ticket_list);
        } else if (status >= 2) {
            mRlTopLayout.setVisibility(View.VISIBLE);
            // The comparator uses String.compareTo on the ticket type, so sorting is
            // case-sensitive and two tickets with equal types count as one.
            Set<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> ticket_hashSet = new TreeSet<TrainTicketRestrictionResponseDataModel.TicketDetailsBean>(new Comparator<TrainTicketRestrictionResponseDataModel.TicketDetailsBean>() {
                @Override
                public int compare(TrainTicketRestrictionResponseDataModel.TicketDetailsBean o1, TrainTicketRestrictionResponseDataModel.TicketDetailsBean o2)
                {
                    AppMethodBeat.i(79550);
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, null, changeQuickRedirect, true, 17882,
                            new Class[]{TicketDetailsBean.class, TicketDetailsBean.class}, int.class);
                    if (result.isSupported) {
                        int value = (Integer) result.result;
                        AppMethodBeat.o(79550);
                        return value;
                    }
                    // Example: outbound types "Off-Peak", "Anytime", "Off-Peak" give a set holding
                    // "Anytime" then "Off-Peak", keeping the first Off-Peak ticket added.
                    int compareResult = o1.getTicketType().compareTo(o2.getTicketType());
                    AppMethodBeat.o(79550);
                    return compareResult;
                }
            });// 使用treeset 按票种对数据进行去重和排序
            ticket_hashSet.addAll(depart_ticket_list);// treeset Set 使用addAll不会重复添加
            // The set is copied into a new list before it is cleared, so the outbound fragment
            // does not see the clear or the return tickets added next.
            outBoundFragment = TicketRestrictionFragment.newInstance(new ArrayList<>(ticket_hashSet));
            ticket_hashSet.clear(); //使用clear()避免下面return_ticket_list计算是多添加了depart_ticket_list
            ticket_hashSet.addAll(return_ticket_list);// treeset Set 使用addAll不会重复添加
            returnFragment = TicketRestrictionFragment.newInstance(new ArrayList<>(ticket_hashSet));
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();// 将fragment放入到 FragmentAdapter进行数据的传递
        if (status == 1) {
            fragments.add(outBoundFragment);
            FragmentAdapter adapter = new FragmentAdapter(fragmentManager, fragments);// FragmentAdapter主要用来进行快速切换
            viewPager.setAdapter(adapter);
        } else if (status >= 2) {
            String title[] = new String[]{
                    // 去程
                    TPI18nUtil.getString(2131765255),
                    // 返程
                    TPI18nUtil.getString(2131769505)};
            // Adds two empty tabs, one for each direction, before the tab layout is linked to the
            // pager.
            int pageNum = 2;
            while (pageNum > 0) {
                tabLayout.addTab(tabLayout.newTab());
                pageNum--;
            }
            tabLayout.setupWithViewPager(viewPager, true);
            fragments.add(outBoundFragment);
            fragments.add(returnFragment);
            FragmentAdapter adapter = new FragmentAdapter(fragmentManager, fragments);// FragmentAdapter主要用来进行快速切换
            viewPager.setAdapter(adapter);// 进行fragment的快速切换
            // Titles are set after the adapter is attached and are read from title[] by index,
            // which holds two entries, so this relies on there being exactly two tabs.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);// 获取TabLayout 的 tab
                tab.setText(title[i]);// 设置tab的标题
            }
            // Setting the elevation to zero removes the toolbar shadow above the tab strip; the
            // call is only made on API 21 and above.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                getToolbar().setElevation(0);
            }
        }
        AppMethodBeat.o(79546);
    }

    /**
     * 设置当前页面数据加载状态
     *
     * @param statu  状态 0:加载中 1:加载完毕 2:加载失败 3:无数据
     * @param reason 加载中、加载失败或者无数据显示的文字，statu为1时 reason 可以传null
     */
    private void setLoadStatu(int statu, String reason)
    {
        AppMethodBeat.i(79547);
        if (PatchProxy.proxy(new Object[] { new Integer(statu), reason }, this, changeQuickRedirect, false, 17879,
                new Class[] { int.class, String.class }, void.class).isSupported) {
            AppMethodBeat.o(79547);
            return;
        }
        // Status 0 shows the spinner with text, 1 shows the content, 2 and 3 hide the spinner but
        // keep the text, and any other value changes nothing.
        switch (statu) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.VISIBLE);
                // A null reason clears the label; only status 1 ignores reason.
                mTvLoading.setText(reason);
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mTvLoading.setText(reason);
                break;
            default:
                break;
        }
        AppMethodBeat.o(79547);
    }

    @Override
    public void finish()
    {
        AppMethodBeat.i(79549);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17881, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79549);
            return;
        }
        super.finish();
        // An enter animation of 0 means no animation for the screen returning to view, while the
        // given resource animates this one closing.
        overridePendingTransition(0, 2130771980);
        AppMethodBeat.o(79549);
    }

    @Override
    public void init()
    {
        AppMethodBeat.i(79541);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17873, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79541);
            return;
        }
        // The layout must be set here so that the findViewById calls in initView can find the
        // views.
        setContentView(2131427422);
        setTitle(TPI18nUtil.getString(2131770313));
        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
        //埋点
        ServiceInfoUtil.pushPageInfo("TrainTicketRestrictionsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034436));
        // Fills ValidityCodes, which initData sends in the request and which setData uses to sort
        // tickets.
        getExtras();
        AppMethodBeat.o(79541);
    }

    @Override
    public void initData()
    {
        AppMethodBeat.i(79545);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17877, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79545);
            return;
        }
        TrainTicketRestrictionRequestModel model = new TrainTicketRestrictionRequestModel(); // 创建请求模型
        TrainTicketRestrictionRequestDataModel dataModel = new TrainTicketRestrictionRequestDataModel();// 创建request data model
        // The same list read from the intent is sent to the server, so the response covers only
        // those codes.
        dataModel.setValidityCodes(ValidityCodes);
        model.setData(dataModel);
        // Puts the page into the loading state (0) before the request starts; onFail or onSuccess
        // replaces it.
        setLoadStatu(0, "    " + TPI18nUtil.getString(2131767375));
        TrainService.getInstance().requestTicketRestriction(mContext, "uk/api/v1/Search/TicketTypeDetail", model, new CallBack<TrainTicketRestrictionResponseModel>()
        {

            @Override
            public void onFail(int code, String message)
            {
                AppMethodBeat.i(79539);
                if (PatchProxy.proxy(new Object[] { new Integer(code), message }, this, changeQuickRedirect, false, 17886,
                        new Class[] { int.class, String.class }, void.class).isSupported) {
                    AppMethodBeat.o(79539);
                    return;
                }
                // Both callbacks stop the loading indicator first, so it is cleared whether the
                // request succeeds or fails.
                TrainTicketRestrictionsActivity.this.StopLoading();
                // Status 2 hides the spinner but keeps the failure message visible behind the
                // dialog.
                setLoadStatu(2, message);
                showEnsureDialog(message);
                AppMethodBeat.o(79539);
            }

            @Override
            public void onSuccess(String apiCode, TrainTicketRestrictionResponseModel model)
            {
                AppMethodBeat.i(79538);
                if (PatchProxy.proxy(new Object[] { apiCode, model }, this, changeQuickRedirect, false, 17885,
                        new Class[] { String.class, TrainTicketRestrictionResponseModel.class }, void.class).isSupported) {
                    AppMethodBeat.o(79538);
                    return;
                }
                TrainTicketRestrictionsActivity.this.StopLoading();
                // Content is shown before the null check, so a response without data leaves an
                // empty content area and no pages are built.
                setLoadStatu(1, null);
                if (model != null && model.getData() != null) {
                    setData(model.getData());
                }
                AppMethodBeat.o(79538);
            }
        });
        AppMethodBeat.o(79545);
    }

    @Override
    public void initView()
    {
        AppMethodBeat.i(79543);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17875, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79543);
            return;
        }
        // These four views must be bound before setLoadStatu runs, because every status except the
        // default one touches them.
        mLayoutContent = (LinearLayout) this.findViewById(R.id.layout_content);
        mLayoutLoading = (LinearLayout) this.findViewById(R.id.layout_loading);
        mIvLoading = (ImageView) this.findViewById(R.id.iv_loading);
        mTvLoading = (TextView) this.findViewById(R.id.tv_loading);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // 将状态栏的字体设为黑色
        StatusBarFontUtils.statusBarLightMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(2131035280));
        toolbar.setTitleTextColor(getResources().getColor(2131034410));
        toolbar.setNavigationIcon(2131166311);
        // Zero elevation keeps the toolbar flush with the tab header shown below it for return
        // journeys.
        toolbar.setElevation(0);
        mRlTopLayout = (LinearLayout) this.findViewById(R.id.rl_title_top);
        viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        // Runs last because it needs mIvLoading, which is bound above.
        initLoadingView();
        AppMethodBeat.o(79543);
    }

    @Override
    public void onBackPressed()
    {
        AppMethodBeat.i(79548);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17880, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79548);
            return;
        }
        super.onBackPressed();
        // The back-press action is recorded after super.onBackPressed() has already started
        // closing the screen.
        ServiceInfoUtil.pushActionControl("TrainTicketRestrictionsActivity", "back_press");
        AppMethodBeat.o(79548);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v)
    {
    }

    @Override
    public void initListener()
    {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Passes the activity and its new focus state to the AppMethodBeat tracer, which brackets
        // methods elsewhere in the class.
        AppMethodBeat.at(this, hasFocus);
    }
}
