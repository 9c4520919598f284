/*
 * Lets the user pick a railcard from a local greenDAO table and returns it to the caller as the
 * activity result. Setup opens the DAO and attaches layout managers, then wires a search box, an
 * alphabet side bar and a scroll listener, and fills the full list from every stored card. The
 * full list and the string of index tags built with it are shared state. The side bar jumps to a
 * tag's first row, and scrolling highlights the side bar entry for the first visible row. Typing
 * switches to a prefix-search list, clearing or cancelling brings the full list back, and tapping
 * a row in either list finishes with that card.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltatro.bus.view.sidebar.ISticky;
import com.eltatro.common.business.garvoria.view.sidebar.IndexBar;
import com.eltatro.bus.view.sidebar.SideBar;
import com.eltatro.bus.view.sidebar.itemDecoration.StickyItemDecoration;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.GarvoriaSelectAdapter;
import com.eltatro.train.adapter.GarvoriaShowAdapter;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.greendao.entity.TPGarvoriaEntity;
import com.eltatro.train.greendao.gen.TPGarvoriaEntityDao;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.local.TPGarvoriaDecorateEntity;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_train_railcards_select)
@Route(path = "/app/TrainRailcardsSelectActivity")
public class TrainRailcardsSelectActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.et_search_garvoria)
    EditText etSearchGarvoria;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_search_results)
    RecyclerView rvSearchResults;
    @BindView(R.id.rv_all_railcards)
    RecyclerView rvAllRailcards;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.index_bar)
    IndexBar indexBar;

    /**
     * Concatenation of the sorted one-character group tags, e.g. "*AB#". A tag's position in this
     * string is its slot in the side bar, so it has to come from the same set that is passed to
     * setIndexStr.
     */
    private String usedIndexTags = "";
    private TPGarvoriaEntityDao tpGarvoriaEntityDao;
    /**
     * Kept as a field so the side-bar jump and the scroll listener can read and move the full
     * list's position.
     */
    private LinearLayoutManager allGarvoriaLayoutManager;
    /**
     * Rows of the full list in display order, read by the adapter, the sticky headers, the
     * side-bar jump and the scroll listener. A pinned card appears twice, once under "*" and once
     * under its letter.
     */
    private List<TPGarvoriaDecorateEntity> allGarvoriaData = new ArrayList<>();

    @Override
    protected void initViews() {//页面UBT打点初始化
        PageID = PageInfo.TP_UK_GARVORIA_PAGE;
        ServiceInfoUtil.pushPageInfo("TrainRailcardsSelectActivity");

        // The DAO has to exist before the first keystroke or setAllRailcardsAdapter runs, since
        // both query through it.
        initDao();
    }

    private void initDao() {
        // initData and initEvents both query through this DAO, opened on the "garvoriaV2.db"
        // session the app ships.
        tpGarvoriaEntityDao = DaoHelper.garvoriaSession()
                .getTPGarvoriaEntityDao();
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
        StatusBarFontUtils.statusBarLightMode(this);

        allGarvoriaLayoutManager = new LinearLayoutManager(this);
        rvAllRailcards.setLayoutManager(allGarvoriaLayoutManager);
        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));

        initRefresh();
    }

    @Override
    protected void initData() {
        // The cancel button is visible only while the search box has focus, so clearFocus in
        // onClickCancel hides it again.
        etSearchGarvoria.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (tvCancel != null) {
                    tvCancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                }
            }
        });

        etSearchGarvoria.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the card name is matched, by prefix: typing "An" runs CardName LIKE 'An%'
                // and lists the matches sorted by name.
                String CardNameOrCode = s.toString();
                // Empty text restores the content view and the full list, and hides the search
                // list.
                if (CommonUtils.isEmptyOrNull(CardNameOrCode)) {
                    onPageLoadSuccess();
                    onShowGarvoriaState();
                } else {
                    List<TPGarvoriaEntity> results = tpGarvoriaEntityDao.queryBuilder()
                        .where(TPGarvoriaEntityDao.Properties.CardName.like(CardNameOrCode + "%"))
                        .orderAsc(TPGarvoriaEntityDao.Properties.CardName)
                        .list();
                    // With no matches only the status view changes, to the empty hint; list
                    // visibility stays as it was.
                    if (CommonUtils.isEmptyOrNull(results)) {
                        onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_garvoria_no_results_hint));
                    } else {
                        onPageLoadSuccess();
                        onSearchGarvoriaState();
                        setSearchResultsAdapter(CardNameOrCode, results);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sideBar.setIndexChangeListener(new SideBar.IndexChangeListener() {
            @Override
            public void indexChanged(String indexStr) {
                if (!CommonUtils.isEmptyOrNull(indexStr) && !CommonUtils.isEmptyOrNull(allGarvoriaData)) {
                    // The search stops at the first row carrying the tag. Because sorting keeps a
                    // tag's rows together, that row is the start of its group. A tag with no rows
                    // leaves the list where it is.
                    for (int i = 0; i < allGarvoriaData.size(); i++) {
                        String indexTag = allGarvoriaData.get(i).getIndexTag();
                        if (indexStr.equals(indexTag)) {
                            //1：查找当前首字母在总的列表中匹配到的首个Item
                            //2：通过布局管理器，将这个Item设置为第一个展示项
                            allGarvoriaLayoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            }
        });

        rvAllRailcards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition gives -1 while nothing is laid out, so out-of-range
                // positions are ignored before the data is indexed.
                int FirstItemPosition = allGarvoriaLayoutManager.findFirstVisibleItemPosition();
                if (FirstItemPosition < 0 || FirstItemPosition >= allGarvoriaData.size()) {
                    return;
                }
                String indexTag = allGarvoriaData.get(FirstItemPosition).getIndexTag();
                // Tags are single characters, so indexOf gives the side-bar slot: with
                // usedIndexTags "*AB#", a first visible row tagged "B" yields 2.
                int realIndex = usedIndexTags.indexOf(indexTag);
                sideBar.setRecyclerViewScrollToPosition(true, realIndex);
                sideBar.invalidate();
            }
        });

    }

    @Override
    protected void initEvents() {
        setAllRailcardsAdapter();
    }

    private void setAllRailcardsAdapter() {
        // Every stored card is read in one call. Each card with a non-empty name then becomes one
        // row, or two rows if it is pinned.
        List<TPGarvoriaEntity> allGarvoriaResults = tpGarvoriaEntityDao.loadAll();
        // Collects each group tag once. "#" is forced last and the others use String order, where
        // "*" comes before letters, so the tags {"B","#","*","A"} iterate as "*", "A", "B", "#".
        TreeSet<String> indexTagSet = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                //和"#"比较的时候，#始终比其他的大,另外2个正常比较即可
                if (s1.equals("#") && s2.equals("#")) {
                    return 0;
                } else if (s1.equals("#")) {
                    return 1;
                } else if (s2.equals("#")) {
                    return -1;
                } else {
                    return s1.compareTo(s2);
                }
            }
        });

        for (int i = 0; i < allGarvoriaResults.size(); i++) {
            TPGarvoriaEntity garvoriaEntity = allGarvoriaResults.get(i);
            // A card with an empty name is skipped; the rest still load.
            if (CommonUtils.isEmptyOrNull(garvoriaEntity.getCardName())) {
                continue;
            }
            //属性结构转换
            TPGarvoriaDecorateEntity decorateEntity = new TPGarvoriaDecorateEntity();
            decorateEntity.setCardCode(garvoriaEntity.getCardCode());
            decorateEntity.setCardName(garvoriaEntity.getCardName());
            decorateEntity.setIsTop(garvoriaEntity.getIsTop());
            decorateEntity.setRank(garvoriaEntity.getRank());

            //首字母分组设置
            String indexTagStr = decorateEntity.getCardName().substring(0, 1);
            if (decorateEntity.getIsTop()) {
                //设置ItemTag
                decorateEntity.setIndexTag("*");

                //所有的首字母提取出来，放到IndexTags集合中，此处专门用来显示热门索引目录
                indexTagSet.add("*");

                //置顶数据放进去
                allGarvoriaData.add(decorateEntity);

                //因为要用于目录和列表，所以置顶数据要加2次，一次属于置顶，一次属于普通数据
                TPGarvoriaDecorateEntity clone = (TPGarvoriaDecorateEntity) decorateEntity.myClone();
                //设置ItemTag
                clone.setIsTop(false);
                // The copy has isTop cleared before it is tagged because the row sort puts every
                // isTop row first by rank; only with the flag cleared does the copy sort into its
                // letter group.
                if (indexTagStr.matches("[A-Z]")) {
                    clone.setIndexTag(indexTagStr);
                    indexTagSet.add(indexTagStr);
                } else {
                    clone.setIndexTag("#");
                    indexTagSet.add("#");
                }

                allGarvoriaData.add(clone);
            } else {
                //如果不是置顶，处理完indexstr就放进去即可
                if (indexTagStr.matches("[A-Z]")) {
                    decorateEntity.setIndexTag(indexTagStr);
                    indexTagSet.add(indexTagStr);
                } else {
                    decorateEntity.setIndexTag("#");
                    indexTagSet.add("#");
                }
                allGarvoriaData.add(decorateEntity);
            }
        }

        //此对象可以转换String,通过迭代器来拼接，也可以用for加载集合加
        StringBuilder builder = new StringBuilder();
        for (String indexStr : indexTagSet) {
            builder.append(indexStr);
        }
        // The side bar and the scroll listener both rely on this string following the set's order.
        usedIndexTags = builder.toString();
        sideBar.setIndexStr(usedIndexTags);

        //对数据源重新排序
        Collections.sort(allGarvoriaData, new Comparator<TPGarvoriaDecorateEntity>() {
            @Override
            public int compare(TPGarvoriaDecorateEntity o1, TPGarvoriaDecorateEntity o2) {
                if (o1.getIsTop() && o2.getIsTop()) {
                    // Equal ranks return 0, so pinned rows with the same rank keep their load
                    // order, since Collections.sort is stable.
                    return o1.getRank() < o2.getRank() ? -1 : (o1.getRank() > o2.getRank() ? 1 : 0);
                } else if (o1.getIsTop()) {
                    return -1;
                } else if (o2.getIsTop()) {
                    return 1;
                } else if (o1.getIndexTag().equals("#") && o2.getIndexTag().equals("#")) {
                    return o1.getCardName().compareTo(o2.getCardName());
                } else if (o1.getIndexTag().equals("#")) {
                    return 1;
                } else if (o2.getIndexTag().equals("#")) {
                    return -1;
                } else {
                    return o1.getCardName().toUpperCase().compareTo(o2.getCardName().toUpperCase());
                }
            }
        });

        GarvoriaShowAdapter garvoRiaShowAdapter = new GarvoriaShowAdapter(allGarvoriaData);
        rvAllRailcards.setAdapter(garvoRiaShowAdapter);
        garvoRiaShowAdapter.notifyDataSetChanged();

        //添加粘性头部
        rvAllRailcards.addItemDecoration(new StickyItemDecoration(mContext, new ISticky() {
            @Override
            public boolean isFirstPosition(int position) {
                // A header starts at row 0 and wherever the tag differs from the row above, e.g.
                // an "A" row right after the last "*" row.
                return position == 0 || !(allGarvoriaData.get(position).getIndexTag()
                        .equals(allGarvoriaData.get(position - 1).getIndexTag()));
            }

            @Override
            public String getGroupTitle(int pos) {
                String indexStr = allGarvoriaData.get(pos).getIndexTag();
                // The pinned group's tag "*" is shown as the localized top title; other tags are
                // shown as they are.
                return indexStr.equals("*") ? TPI18nUtil.getString(R.string.key_train_top) : indexStr;
            }
        }));

        garvoRiaShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows here are TPGarvoriaDecorateEntity and are passed to a method taking
                // TPGarvoriaEntity, so the decorated type must extend it.
                TPGarvoriaDecorateEntity dataBean = (TPGarvoriaDecorateEntity) adapter.getItem(position);
                onAdapterItemClick(dataBean);
            }
        });
    }

    private void setSearchResultsAdapter(String SearchKeyword, List<TPGarvoriaEntity> list) {
        // The first search builds the adapter and its click handler. Later searches reuse that
        // adapter and only swap the keyword and the data.
        if (rvSearchResults.getAdapter() == null) {
            GarvoriaSelectAdapter adapter = new GarvoriaSelectAdapter(list);
            adapter.setExtraData(SearchKeyword);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TPGarvoriaEntity model = (TPGarvoriaEntity) adapter.getItem(position);
                    onAdapterItemClick(model);
                }
            });
            rvSearchResults.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            GarvoriaSelectAdapter adapter = (GarvoriaSelectAdapter) rvSearchResults.getAdapter();
            adapter.setExtraData(SearchKeyword);
            adapter.setNewData(list);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the chosen card to the caller as a model with count 1 under the "dataBean" extra and
     * closes the page. A null item does nothing.
     */
    private void onAdapterItemClick(TPGarvoriaEntity info) {
        if (info == null) {
            return;
        }
        TrainPalGarvoRiaModel dataBean = new TrainPalGarvoRiaModel();
        dataBean.setCount(1);
        dataBean.setCode(info.getCardCode());
        dataBean.setName(info.getCardName());

        ServiceInfoUtil.pushActionControl("TrainRailcardsSelectActivity", "onItemClick",
                dataBean.getName());

        Intent intent = new Intent();
        intent.putExtra("dataBean", dataBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View v) {
        int Id = v.getId();
        if (Id == R.id.tv_cancel) {
            onClickCancel();
        }
    }

    /**
     * Emptying the text also runs the text watcher's empty branch, and clearing focus hides the
     * cancel button through the focus listener.
     */
    private void onClickCancel() {
        ServiceInfoUtil.pushActionControl("TrainRailcardsSelectActivity", "Cancel");
        etSearchGarvoria.setText("");
        etSearchGarvoria.clearFocus();
        // The status view is reset here as well, so an earlier "no results" state never stays
        // visible after cancelling.
        onPageLoadSuccess();
        onShowGarvoriaState();
    }

    /**
     * Search mode hides the full list and the side bar so that only the matches are shown;
     * onShowGarvoriaState reverses all three visibilities.
     */
    private void onSearchGarvoriaState() {
        rvSearchResults.setVisibility(View.VISIBLE);
        rvAllRailcards.setVisibility(View.GONE);
        sideBar.setVisibility(View.GONE);
    }

    private void onShowGarvoriaState() {
        rvSearchResults.setVisibility(View.GONE);
        rvAllRailcards.setVisibility(View.VISIBLE);
        sideBar.setVisibility(View.VISIBLE);
    }

    private void initRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String errorMsg) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, errorMsg);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String emptyMsg) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyMsg);
    }

    @Override
    public void onPageLoadError(String errorMsg) {
        // Once the activity is finishing, the error view is not shown.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, errorMsg);
    }

}
