/*
 * Shows a searchable list of railcards read from a local greenDAO table and returns the one the
 * user picks. setAllRailcardsAdapter builds allGarvoriaData from the table and tags each card with
 * an index letter, with "#" for other first characters and "*" for top cards. It then sorts the
 * list and derives usedIndexTags, which the SideBar, the sticky headers and the scroll listener
 * all read. Typing in the search box runs a prefix query on the same DAO and swaps the full list
 * for a result list. A pick goes back either as an activity result or through the static
 * onSelectGarvoriaListener, depending on the launch model; for EU business types a detail page
 * opens first, and its answer comes back as an "addItCard" event.
 */
package com.eltatro.common.business.garvoria.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.db.greendao.gen.TPGarvoriaEntityDao;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPLocalSelectGarvoriaModel;
import com.eltatro.base.model.local.TPGarvoriaDecorateEntity;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.BusinessUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarFontUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.common.R;
import com.eltatro.common.business.garvoria.adapter.GarvoriaSelectAdapter;
import com.eltatro.common.business.garvoria.adapter.GarvoriaShowAdapter;
import com.eltatro.common.business.garvoria.view.sidebar.ISticky;
import com.eltatro.common.business.garvoria.view.sidebar.IndexBar;
import com.eltatro.common.business.garvoria.view.sidebar.SideBar;
import com.eltatro.common.business.garvoria.view.sidebar.StickyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

/**
 * @dest: 国铁卡 - 卡列表选择页面
 */
@Route(path = "/common/TrainRailcardsSelectActivity")
public class TrainRailcardsSelectActivity extends BaseActivity implements PageStatusListener {

    /**
     * Patch hook checked at the top of each method: when PatchProxy reports a call as supported,
     * the method returns at once, with the proxy's result where the method returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * data
     */
    private TPGarvoriaEntityDao tpGarvoriaEntityDao;
    /**
     * Launch options read from the Intent extras by getExtras; setAllRailcardsAdapter and
     * onAdapterItemClick read it without a null check, so it must be present before either runs.
     */
    private TPLocalSelectGarvoriaModel localSelectGarvoriaModel;
    /**
     * Kept in a field because the sidebar jump needs to scroll the full list and the scroll
     * listener needs its first visible position.
     */
    private LinearLayoutManager allGarvoriaLayoutManager;
    /**
     * 全局变量
     */
    private String usedIndexTags = "";
    /**
     * Sorted entries behind the full list. Positions here match adapter positions, which the
     * sidebar jump, the scroll listener and the sticky headers all rely on; a top card appears
     * twice, once tagged "*" and once under its letter.
     */
    private final List<TPGarvoriaDecorateEntity> allGarvoriaData = new ArrayList<>();
    /**
     * view
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    private EditText etSearchGarvoria;
    private TextView tvCancel;
    private RecyclerView rvAllRailcards, rvSearchResults;
    private SideBar sideBar;
    private IndexBar indexBar;
    /**
     * 回调
     */
    public static OnSelectGarvoriaListener onSelectGarvoriaListener;

    /**
     * Opens the DAO and reads the extras before anything queries or reads them, then subscribes to
     * the "addItCard" event.
     */
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_railcards_select);
        PageID = PageInfo.TP_UK_GARVORIA_PAGE;
        ServiceInfoUtil.pushPageInfo(TrainRailcardsSelectActivity.class.getSimpleName());
        initDao();
        getExtras();
        initEvent();
    }

    private void getExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        localSelectGarvoriaModel = (TPLocalSelectGarvoriaModel) CommonUtils.getSerializableBundle(this, "localSelectGarvoriaModel");
    }

    /**
     * Binds the views and tints the status bar. Each list gets its own LinearLayoutManager, but
     * only the full list's manager is kept, since index jumps and scroll tracking need it.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        etSearchGarvoria = findViewById(R.id.et_search_garvoria);
        tvCancel = findViewById(R.id.tv_cancel);
        rvSearchResults = findViewById(R.id.rv_search_results);
        rvAllRailcards = findViewById(R.id.rv_all_railcards);
        sideBar = findViewById(R.id.siderbar);
        indexBar = findViewById(R.id.indexBar);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white_fd));/* 修改状态栏颜色 */
        StatusBarFontUtils.statusBarLightMode(TrainRailcardsSelectActivity.this);/* 修改状态栏字体颜色 */

        allGarvoriaLayoutManager = new LinearLayoutManager(this);
        rvAllRailcards.setLayoutManager(allGarvoriaLayoutManager);
        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));

        initRefresh();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cancel button is visible only while the search box has focus.
        etSearchGarvoria.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13797, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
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
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 13798, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty box restores the full list. Any other text runs a prefix match (LIKE
                // key%) on card names, ordered by name; for "Sa", a name like "Saver" matches but
                // "Senior Saver" does not.
                String searchEnKey = s.toString();
                if (CommonUtils.isEmptyOrNull(searchEnKey)) {
                    onPageLoadSuccess();
                    onShowGarvoriaState();
                } else {
                    QueryBuilder<TPGarvoriaEntity> query = tpGarvoriaEntityDao.queryBuilder();
                    List<TPGarvoriaEntity> tpGarvoriaEntities = query.where(TPGarvoriaEntityDao.Properties.CardName.like(searchEnKey + "%")).orderAsc(TPGarvoriaEntityDao.Properties.CardName).list();
                    // When nothing matches, the empty view shows with a message and the list
                    // visibility stays as it was. When something matches, the result list is shown
                    // and filled.
                    if (CommonUtils.isEmptyOrNull(tpGarvoriaEntities)) {
                        onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_home_no_booked));
                    } else {
                        onPageLoadSuccess();
                        onSearchGarvoriaState();
                        setSearchResultsAdapter(searchEnKey, tpGarvoriaEntities);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Jumps to the first entry carrying the tapped tag and places it at the top of the list;
        // because the sort keeps each tag together, that is the start of its group. An empty tag
        // or empty data does nothing, and a tag with no entries leaves the list where it is.
        sideBar.setIndexChangeListener(new SideBar.OnIndexChangeListener() {
            @Override
            public void onIndexChanged(String index) {
                if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 13799, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CommonUtils.isEmptyOrNull(index) || CommonUtils.isEmptyOrNull(allGarvoriaData)) {
                    return;
                }
                for (int i = 0; i < allGarvoriaData.size(); i++) {
                    if (index.equals(allGarvoriaData.get(i).getIndexTag())) {
                        allGarvoriaLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        // Keeps the sidebar highlight in step with the full list. The tag of the first visible
        // entry is looked up in usedIndexTags, which holds one character per tag, so its offset is
        // the sidebar slot: with "*AB#" and a first visible tag of "B", the slot is 2.
        rvAllRailcards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 13800, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                int currentPosition = allGarvoriaLayoutManager.findFirstVisibleItemPosition();
                // Skips -1, which means no item is visible, and any position outside the data.
                if (currentPosition < 0 || currentPosition >= allGarvoriaData.size()) {
                    return;
                }
                String index = allGarvoriaData.get(currentPosition).getIndexTag();
                int indexPosition = usedIndexTags.indexOf(index);
                sideBar.setRecyclerViewScrollToPosition(true, indexPosition);
                sideBar.invalidate();
            }
        });
    }

    /**
     * Builds the full list and its adapter, which needs the DAO, the extras and the bound views to
     * be ready.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setAllRailcardsAdapter();
        initEvent();
    }

    /**
     * Only tv_cancel is acted on here.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13780, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.tv_cancel) {
            onClickCancel();
        }
    }


    /**
     * Subscribes this page to "addItCard"; onDestroy removes the subscription.
     */
    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CtripEventCenter.getInstance().register(this, "addItCard", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String type, JSONObject object) {
                if (PatchProxy.proxy(new Object[]{type, object}, this, changeQuickRedirect, false, 13795, new Class[]{String.class, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (type != null && type.equals("addItCard")) {
                    // The event payload is parsed into a garvoria entity and handed to the
                    // listener, then this page closes.
                    TPGarvoriaEntity tpGarvoriaEntity = JSON.parseObject(object.toString(), TPGarvoriaEntity.class);
                    onCRNCallback(tpGarvoriaEntity);
                    finish();
                }
            }
        });
    }

    private void initRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    /**
     * 设置adapter
     */
    private void setAllRailcardsAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts from every stored card, narrowed by BusinessUtils when the launch model names a
        // business type.
        List<TPGarvoriaEntity> garvoriaEntities = tpGarvoriaEntityDao.loadAll();
        if (!CommonUtils.isEmptyOrNull(localSelectGarvoriaModel.getBusinessType())) {
            garvoriaEntities = BusinessUtils.getGarvoriaList(garvoriaEntities, localSelectGarvoriaModel.getBusinessType());
        }
        // Orders tags by String order with "#" forced last. Because "*" sorts before capital
        // letters, the set reads like "*ABC#", and duplicates collapse so each tag appears once.
        TreeSet<String> indexTagSet = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 13801, new Class[]{String.class, String.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                if (o1.equals("#") && o2.equals("#")) {
                    return 0;
                } else if (o1.equals("#")) {
                    return 1;
                } else if (o2.equals("#")) {
                    return -1;
                } else {
                    return o1.compareTo(o2);
                }
            }
        });
        // Turns each card into a decorated entry with an index tag; cards with an empty name are
        // skipped, which also keeps substring(0, 1) from failing.
        for (int i = 0; i < garvoriaEntities.size(); i++) {
            TPGarvoriaEntity garvoriaEntity = garvoriaEntities.get(i);
            if (CommonUtils.isEmptyOrNull(garvoriaEntity.getCardName())) continue;
            TPGarvoriaDecorateEntity decorateEntity = new TPGarvoriaDecorateEntity();
            decorateEntity.setCardCode(garvoriaEntity.getCardCode());
            decorateEntity.setCardName(garvoriaEntity.getCardName());
            decorateEntity.setIsTop(garvoriaEntity.getIsTop());
            decorateEntity.setRank(garvoriaEntity.getRank());
            // Only an uppercase A–Z first character becomes a tag; a name starting with a
            // lowercase letter, a digit or any other sign goes under "#".
            String  firstCardName = decorateEntity.getCardName().substring(0, 1);

            if (decorateEntity.getIsTop()) {/* 既是热门，又是普通卡 */
                decorateEntity.setIndexTag("*");
                indexTagSet.add("*");
                allGarvoriaData.add(decorateEntity);

                // The clone has isTop cleared, so the sort below files it with the ordinary cards
                // under its letter instead of in the top group.
                TPGarvoriaDecorateEntity decorateEntity1 = (TPGarvoriaDecorateEntity) decorateEntity.myClone();
                decorateEntity1.setIsTop(false);
                if (firstCardName.matches("[A-Z]")) {
                    decorateEntity1.setIndexTag(firstCardName);
                    indexTagSet.add(firstCardName);
                } else {
                    decorateEntity1.setIndexTag("#");
                    indexTagSet.add("#");
                }
                allGarvoriaData.add(decorateEntity1);

            } else { /* 普通卡 */
                if (firstCardName.matches("[A-Z]")) {
                    decorateEntity.setIndexTag(firstCardName);
                    indexTagSet.add(firstCardName);
                } else {
                    decorateEntity.setIndexTag("#");
                    indexTagSet.add("#");
                }
                allGarvoriaData.add(decorateEntity);
            }
        }

        // usedIndexTags joins the ordered tags one character each; the sidebar draws it and the
        // scroll listener maps tags to slots by character offset.
        StringBuilder sb = new StringBuilder();
        for (String str : indexTagSet) {
            sb.append(str);
        }
        usedIndexTags = sb.toString();
        sideBar.setIndexStr(usedIndexTags);

        // Top entries come first by ascending rank, then letter-tagged entries by upper-cased
        // name, then "#" entries by exact name. For example, top cards of rank 2 and rank 1, plus
        // "Bolt" and "1st", order as rank 1, rank 2, the letter entries including "Bolt" by name,
        // and finally "1st". Collections.sort is stable, so top entries of equal rank keep their
        // load order.
        Collections.sort(allGarvoriaData, new Comparator<TPGarvoriaDecorateEntity>() {
            @Override
            public int compare(TPGarvoriaDecorateEntity o1, TPGarvoriaDecorateEntity o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 13803, new Class[]{TPGarvoriaDecorateEntity.class, TPGarvoriaDecorateEntity.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                if (o1.getIsTop() && o2.getIsTop()) {
                    if (o1.getRank() == o2.getRank()) {
                        return 0;
                    } else {
                        return o1.getRank() > o2.getRank() ? 1 : -1;
                    }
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

        // The adapter is given allGarvoriaData itself, so the sticky decoration and click handler
        // index into the same list the adapter shows.
        final GarvoriaShowAdapter showAdapter = new GarvoriaShowAdapter(allGarvoriaData);
        rvAllRailcards.setAdapter(showAdapter);
        showAdapter.notifyDataSetChanged();

        rvAllRailcards.addItemDecoration(new StickyItemDecoration(mContext, new ISticky() { /* 设置吸顶 */
            @Override
            public String getGroupTitle(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13806, new Class[]{Integer.TYPE}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Header text is the entry's tag, with "*" replaced by the localized popular
                // title.
                String indexTag = allGarvoriaData.get(position).getIndexTag();
                if (indexTag.equals("*")) {
                    return TPI18nUtil.getString(R.string.key_common_switch_new_title_popular);
                } else {
                    return indexTag;
                }
            }

            @Override
            public boolean isFirstPosition(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13805, new Class[]{Integer.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // An entry starts a header group when it is first, or when its tag differs from
                // the one above; this depends on the sort keeping each tag contiguous.
                return position == 0 || !allGarvoriaData.get(position).getIndexTag().equals(allGarvoriaData.get(position - 1).getIndexTag());
            }
        }, null, null));
        showAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13807, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The item is a TPGarvoriaDecorateEntity, which onAdapterItemClick accepts as a
                // TPGarvoriaEntity.
                TPGarvoriaDecorateEntity garvoriaEntity = (TPGarvoriaDecorateEntity) adapter.getItem(position);
                onAdapterItemClick(garvoriaEntity);
            }
        });

    }

    /**
     * Creates the result adapter and its click listener on the first search only. Later searches
     * reuse it, passing the new search key and swapping in the new results.
     */
    private void setSearchResultsAdapter(String searchKey, List<TPGarvoriaEntity> data) {
        if (PatchProxy.proxy(new Object[]{searchKey, data}, this, changeQuickRedirect, false, 13775, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rvSearchResults.getAdapter() == null) {
            GarvoriaSelectAdapter selectAdapter = new GarvoriaSelectAdapter(data);
            selectAdapter.setExtraData(searchKey);
            selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13796, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    TPGarvoriaEntity garvoriaEntity = (TPGarvoriaEntity) adapter.getItem(position);
                    onAdapterItemClick(garvoriaEntity);
                }
            });
            rvSearchResults.setAdapter(selectAdapter);
            selectAdapter.notifyDataSetChanged();
        } else {
            GarvoriaSelectAdapter selectAdapter = (GarvoriaSelectAdapter) rvSearchResults.getAdapter();
            selectAdapter.setExtraData(searchKey);
            selectAdapter.setNewData(data);
        }
    }

    /**
     * Ignores null and logs the click, then branches on isFromRN. With an EU business type, the EU
     * card details page opens and this page stays until an "addItCard" event answers; with other
     * types, the listener is notified and the page closes. Without isFromRN, the card goes back as
     * an activity result.
     */
    private void onAdapterItemClick(TPGarvoriaEntity garvoriaEntity) {
        if (PatchProxy.proxy(new Object[]{garvoriaEntity}, this, changeQuickRedirect, false, 13776, new Class[]{TPGarvoriaEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (garvoriaEntity == null) {
            return;
        }
        ServiceInfoUtil.pushActionControl(TrainRailcardsSelectActivity.class.getSimpleName(), "onItemClick", getTrainPalGarvoriaModel(garvoriaEntity).getName());
        if (localSelectGarvoriaModel.isFromRN()) {
            if (TPIndexHelper.isEU_TRAIN(localSelectGarvoriaModel.getBusinessType())) {  /* EU卡进入卡详情页，其余直接回调 */
                TrainCRNRouter.gotoCRNEUCardDetailsPage(garvoriaEntity, localSelectGarvoriaModel.getPassengerType());
            } else {
                onCRNCallback(garvoriaEntity);
                finish();
            }
        } else {
            onNormalBack(garvoriaEntity);
        }

    }

    /**
     * Empties and unfocuses the search box, which also hides the cancel button through the focus
     * listener, and shows the full list again.
     */
    private void onClickCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ServiceInfoUtil.pushActionControl(TrainRailcardsSelectActivity.class.getSimpleName(), "Cancel");
        etSearchGarvoria.setText("");
        etSearchGarvoria.clearFocus();
        onPageLoadSuccess();
        onShowGarvoriaState();
    }

    /**
     * Builds the result model with a count of 1 plus the card's code and name; it serves both the
     * click log and the activity result.
     */
    private TrainPalGarvoRiaModel getTrainPalGarvoriaModel(TPGarvoriaEntity garvoriaEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{garvoriaEntity}, this, changeQuickRedirect, false, 13777, new Class[]{TPGarvoriaEntity.class}, TrainPalGarvoRiaModel.class);
        if (result.isSupported) {
            return (TrainPalGarvoRiaModel) result.result;
        }
        TrainPalGarvoRiaModel model = new TrainPalGarvoRiaModel();
        model.setCount(1);
        model.setCode(garvoriaEntity.getCardCode());
        model.setName(garvoriaEntity.getCardName());
        return model;
    }

    /**
     * Hands the model back under the "dataBean" extra with RESULT_OK and closes the page.
     */
    private void onNormalBack(TPGarvoriaEntity garvoriaEntity) {
        if (PatchProxy.proxy(new Object[]{garvoriaEntity}, this, changeQuickRedirect, false, 13778, new Class[]{TPGarvoriaEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        TrainPalGarvoRiaModel garvoRiaModel = getTrainPalGarvoriaModel(garvoriaEntity);
        intent.putExtra("dataBean", garvoRiaModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sets the count to 1 on the passed entity itself before handing it to the static listener. If
     * no listener is set, nothing is delivered, though callers still finish the page.
     */
    private void onCRNCallback(TPGarvoriaEntity garvoriaEntity) {
        if (PatchProxy.proxy(new Object[]{garvoriaEntity}, this, changeQuickRedirect, false, 13779, new Class[]{TPGarvoriaEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is a static field set from outside, so every instance of this page shares
        // it.
        if(onSelectGarvoriaListener!=null){
            garvoriaEntity.setCount(1);
            onSelectGarvoriaListener.onSelect(garvoriaEntity);
        }
    }

    /**
     * Search mode shows the result list and hides the full list and the sidebar.
     */
    private void onSearchGarvoriaState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rvSearchResults.setVisibility(View.VISIBLE);
        rvAllRailcards.setVisibility(View.GONE);
        sideBar.setVisibility(View.GONE);
    }

    /**
     * Browse mode shows the full list and the sidebar and hides the results.
     */
    private void onShowGarvoriaState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rvSearchResults.setVisibility(View.GONE);
        rvAllRailcards.setVisibility(View.VISIBLE);
        sideBar.setVisibility(View.VISIBLE);
    }

    private void initDao() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PalApplication palApplication = (PalApplication) getApplication();
        // Railcards come from the "garvoriaV2.db" session. This must run before any query, since
        // both list building and search use this DAO.
        tpGarvoriaEntityDao = palApplication.getDaoSession("garvoriaV2.db").getTPGarvoriaEntityDao();
    }

    /**
     * Reports window focus changes to AppMethodBeat.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    /**
     * Removes the "addItCard" subscription so the event center stops calling into this destroyed
     * page.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        CtripEventCenter.getInstance().unregister(this, "addItCard");
    }

    /**
     * Each page-status callback maps onto one MultipleStatusView state through
     * MultipleStatusViewUtils.
     */
    @Override
    public void onPageLoading(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13786, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13789, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error state is not shown once the page is finishing.
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13788, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
    }

    /**
     * Receives the chosen card on the isFromRN path, either directly after a pick or after an
     * "addItCard" event.
     */
    public interface OnSelectGarvoriaListener{
        void onSelect(TPGarvoriaEntity garvoriaEntity);
    }
}
