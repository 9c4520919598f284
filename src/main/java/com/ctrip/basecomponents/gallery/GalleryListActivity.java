/*
 * Shows a list of gallery images grouped under up to two top-level titles, each holding a pager of
 * category pages. onCreate reads the shared GalleryOption once from GalleryOptionHolder, copies
 * its items and builds a CustomViewConfig, then sets up the toolbar and views. It then starts a
 * worker thread that groups the items into a LinkedHashMap of ImageCatalog keyed by ClassS, each
 * holding ImageCategory by ClassA and ImageSection by ClassB. When grouping ends, the thread posts
 * message 0 to the Handler, which builds one GalleryPagerAdapter per shown title, hides the
 * progress views and wires the two title buttons that switch areas.
 */
package com.ctrip.basecomponents.gallery;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.basecomponents.utils.ViewHelper;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.gallery.model.CustomViewConfig;
import com.ctrip.basecomponents.gallery.model.GalleryImageItem;
import com.ctrip.basecomponents.gallery.model.GalleryItemHolder;
import com.ctrip.basecomponents.gallery.model.GalleryOption;
import com.ctrip.basecomponents.gallery.model.ImageCatalog;
import com.ctrip.basecomponents.gallery.model.ImageCategory;
import com.ctrip.basecomponents.gallery.model.ImageSection;
import ctrip.base.ui.gallery.gallerylist.view.SlideTabView;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.ctrip.basecomponents.widget.BaseCompToolbar;
import com.ctrip.basecomponents.widget.viewpager.BaseCompViewPager;
import com.ctrip.ibu.framework.common.trace.entity.PVExtras;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@UIWatchIgnore
public class GalleryListActivity extends BaseCompBaseActivity implements View.OnClickListener {

    /**
     * Tab strips for the two pagers, shown only when a title has more than two categories.
     */
    private SlideTabView slideTabView1, slideTabView2;
    private RadioGroup titleRadio;
    private LinearLayout areaOne, areaTwo;
    private Button button1, button2;
    private BaseCompViewPager viewPager1, viewPager2;
    private ProgressBar progressBar;
    private ViewGroup progressLayout;
    /**
     * Holds the option's items; createData changes these entries in place, filling a missing type,
     * ClassS, ClassA or ClassB.
     */
    private List<GalleryImageItem> sourceData = new ArrayList<>();

    // 最外层主标题，眼看的第一导航
    private String mGalleryTitle;
    // 其他分类标识
    private String mOtherKey;
    // BUChannel
    private String mBuChanel;
    // 用来自定义视图，暂时没有实装
    private GalleryBase mCustomView;
    // 设置信息，里面会决定列表的渲染
    private CustomViewConfig setInfo;
    // 所有的图片数据
    private Map<String, ImageCatalog> mAllData;
    // 主导航的标题
    private List<String> sTitles;

    /**
     * adapter1 serves the first title inside areaOne and adapter2 the second title inside areaTwo.
     */
    private GalleryPagerAdapter adapter1, adapter2;

    private GalleryOption mOption;

    /**
     * Handed unchanged to both adapters, which pass it on to every page view.
     */
    private ImageItemCallBack imageItemCallBack;

    public interface ImageItemCallBack {
        public void onItemClick(GalleryItemHolder itemHolder);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                initResultData();
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basecomp_activity_gallery);
        initOptionData();
        initToolbar();
        initView();
        initData();
        BaseCompUbt.logTrace("o_platform_medialist_call", getLogBaseMap());
    }

    /**
     * Runs on the worker thread and groups only TYPE_PHOTO items. Example with otherKey "Other":
     * items (S1,A1,B1), (S1,A1,B1) and (S1,"",null) give one catalog S1. Category A1 gets section
     * B1 with two items. The third item's ClassA and ClassB both become "Other", which equals the
     * hint, so it goes to the other category's trailing section.
     */
    private void createData() {
        // sourceData starts as an empty list, so in practice only a missing setInfo stops the
        // grouping here.
        if (this.sourceData == null || this.setInfo == null) {
            return;
        }
        this.sTitles = new ArrayList<>();

        // 先遍历，存储为 LinkedHashMap Key1:ClassS, Value1: ImageCatalog
        this.mAllData = new LinkedHashMap<>();
        for (int imageIndex = 0; imageIndex < this.sourceData.size(); imageIndex++) {
            GalleryImageItem viewItem = this.sourceData.get(imageIndex);

            // 没有类型就设为图片类型
            if (viewItem.getImageType() == null) {
                viewItem.setImageType(GalleryImageItem.GalleryImageType.TYPE_PHOTO);
            }

            // 转换成适合分组显示的ImageCategory
            if (viewItem.getImageType() == GalleryImageItem.GalleryImageType.TYPE_PHOTO) {
                // 没有分类就变成无分类
                if (viewItem.getClassS() == null) {
                    // Items without ClassS are grouped together under the literal key "ClassS".
                    viewItem.setClassS("ClassS");
                }
                ImageCatalog catalogTmp = this.mAllData.get(viewItem.getClassS());
                if (viewItem.getClassA() == null || viewItem.getClassA().equals("")) {
                    // mOtherKey is also stored as the config hint, so an item given this default
                    // lands in the other category below.
                    viewItem.setClassA(this.mOtherKey);
                }

                // 如果catalog为空就新建
                boolean needPutClassS = false;
                if (catalogTmp == null) {
                    // A new catalog takes its ClassA from the first item that opens it.
                    catalogTmp = new ImageCatalog(viewItem.getClassS(), viewItem.getClassA(), this.setInfo.getCaption(),
                            this.setInfo.getHint(), this.setInfo.getTitle());
                    needPutClassS = true;
                }

                // 判断分类是否为其他分类或新分类
                boolean needPutClassA = false;
                ImageCategory categoryTmp = null;
                // The hint's category comes from the catalog itself and is never stored through
                // putCategory.
                if (viewItem.getClassA() != null && viewItem.getClassA().equals(this.setInfo.getHint())) {
                    categoryTmp = catalogTmp.getOtherCategory();
                } else {
                    if (!catalogTmp.hasCategory(viewItem.getClassA())) {
                        needPutClassA = true;
                        categoryTmp = new ImageCategory(viewItem.getClassS(), viewItem.getClassA(), this.setInfo.getCaption(),
                                this.setInfo.getHint());
                    } else {
                        categoryTmp = catalogTmp.getCategory(viewItem.getClassA());
                    }
                }

                // 判断是否新标签
                if (viewItem.getClassB() == null || viewItem.getClassB().equals("")) {
                    viewItem.setClassB(this.mOtherKey);
                }
                boolean needPutClassB = false;
                ImageSection sectionTmp = null;
                // A ClassB equal to the caption (the special key) goes to the leading section. One
                // equal to the hint goes to the trailing section. Any other value gets a named
                // section, created the first time it appears.
                if (viewItem.getClassB().equals(this.setInfo.getCaption()) || viewItem.getImageType() == null
                        || GalleryImageItem.GalleryImageType.TYPE_PHOTO != viewItem.getImageType()) {
                    sectionTmp = categoryTmp.getLeadingSection();
                } else {
                    if (viewItem.getClassB().equals(this.setInfo.getHint())) {
                        sectionTmp = categoryTmp.getTrailingSection();
                    } else {
                        if (!categoryTmp.hasSection(viewItem.getClassB())) {
                            sectionTmp = new ImageSection(viewItem.getClassA(), viewItem.getClassB());
                            needPutClassB = true;
                        } else {
                            sectionTmp = categoryTmp.getSection(viewItem.getClassB());
                        }
                    }
                }
                // New containers are filled first and stored in their parents afterwards; each put
                // runs only when the key was new, so no key is stored twice.
                sectionTmp.addItem(viewItem);
                categoryTmp.incrementItemCount();

                if (needPutClassB) {
                    categoryTmp.putSection(viewItem.getClassB(), sectionTmp);
                }
                if (needPutClassA) {
                    catalogTmp.putCategory(viewItem.getClassA(), categoryTmp);
                }
                if (needPutClassS) {
                    this.mAllData.put(viewItem.getClassS(), catalogTmp);
                    // sTitles keeps ClassS values in first-seen order, the same order as the
                    // LinkedHashMap keys.
                    sTitles.add(viewItem.getClassS());
                }
            }
        }
        // 内部的东西之后才可以建Index
        for (String key : this.mAllData.keySet()) {
            // Indexes can be built only after every item is placed, and only for catalogs with
            // more than one category.
            if (this.mAllData.get(key) != null && this.mAllData.get(key).getCategoryCount() > 1) {
                this.mAllData.get(key).buildIndex();
            }
        }
        // 通知主线程创建ViewPage
        if (handler != null) {
            // Returns control to the Handler's thread, where views may be touched.
            handler.sendEmptyMessage(0);
        }
    }

    private Map<String, Object> getLogBaseMap() {
        return GalleryTrackUtil.buildParams(this.setInfo);
    }

    private void initData() {
        // Keeps the grouping off the UI thread; the progress views stay visible until
        // initResultData hides them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                createData();
            }
        }).start();
    }

    /**
     * The option is consumed once: it is cleared from the holder after a successful read. A
     * missing option or missing item list logs an event and finishes the activity.
     */
    private void initOptionData() {
        GalleryOptionHolder optionHolder = GalleryOptionHolder.getInstance();
        this.mOption = optionHolder.getOption();
        if (this.mOption == null || this.mOption.getItems() == null) {
            BaseCompUbt.logTrace("o_platform_medialist_items_empty", new HashMap<>());
            GalleryListActivity.this.finish();
            return;
        }

        // 基础信息
        this.mGalleryTitle = this.mOption.getGalleryTitle();
        this.mOtherKey = this.mOption.getOtherKey();
        this.mBuChanel = this.mOption.getBuChanel();
        // 自定义视图暂不处理
        this.mOption.getCustomViewClass();

        // 初始化数据
        this.sourceData.addAll(this.mOption.getItems());

        // Maps option fields onto the config: the hint is the other key, the caption is the
        // special key, the label is the all key, and the footer is the BU channel.
        this.setInfo = new CustomViewConfig();
        this.setInfo.setRatio(this.mOption.getShowImageRatioNum());
        this.setInfo.setShowIcon(this.mOption.isShowFirstNumber());
        this.setInfo.setShowBorder(this.mOption.isShowSecondNumber());
        this.setInfo.setShowShadow(this.mOption.isShowSecond());
        this.setInfo.setSubtitle(this.mOption.getBottomInfo());
        this.setInfo.setSubtitleUrl(this.mOption.getBottomInfoUrl());
        this.setInfo.setLabelText(this.mOption.getAllKey());
        this.setInfo.setHint(this.mOtherKey);
        this.setInfo.setCaption(this.mOption.getSpecialKey());
        this.setInfo.setColumns(this.mOption.getShowCellsOfSection());
        this.setInfo.setFooter(this.mBuChanel);
        GalleryOptionHolder.getInstance().clearOption();
    }

    /**
     * With no titles only the title bar is hidden. With one title only page 0 is built. With two
     * or more, only the first two titles are used and any further titles are not shown. In every
     * case the progress views are hidden at the end.
     */
    private void initResultData() {
        if (this.sTitles == null || this.sTitles.size() == 0) {
            this.titleRadio.setVisibility(View.GONE);
        } else if (this.sTitles.size() == 1) {
            this.titleRadio.setVisibility(View.GONE);
            initViewPage(0, sTitles.get(0));
            this.areaOne.setVisibility(View.VISIBLE);
            this.areaTwo.setVisibility(View.GONE);

        } else {
            this.titleRadio.setVisibility(View.VISIBLE);

            // Labels are cut to four characters, so "Restaurant" shows as "Rest".
            if (this.sTitles.get(0).length() > 4) {
                this.button1.setText(this.sTitles.get(0).substring(0, 4));
            } else {
                this.button1.setText(this.sTitles.get(0));
            }
            if (this.sTitles.get(1).length() > 4) {
                this.button2.setText(this.sTitles.get(1).substring(0, 4));
            } else {
                this.button2.setText(this.sTitles.get(1));
            }

            initViewPage(0, sTitles.get(0));
            initViewPage(1, sTitles.get(1));

            this.button1.setOnClickListener(this);
            this.button2.setOnClickListener(this);

            this.areaOne.setVisibility(View.VISIBLE);
            this.areaTwo.setVisibility(View.GONE);
        }
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        if (this.progressLayout != null) {
            this.progressLayout.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        BaseCompToolbar toolbar = findViewById(R.id.gallery_toolbar);
        // A missing gallery title shows as an empty string.
        setActionBarTitle(toolbar, this.mGalleryTitle == null ? "" : this.mGalleryTitle);
        // 设置头部左侧的功能，一般为BACK按钮
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryListActivity.this.finish();
            }
        });
    }

    private void initView() {
        this.slideTabView1 = findViewById(R.id.gallery_image_slideTabView1);
        this.slideTabView2 = findViewById(R.id.gallery_image_slideTabView2);
        this.areaOne = findViewById(R.id.gallery_image_area_1);
        this.areaTwo = findViewById(R.id.gallery_image_area_2);
        this.titleRadio = findViewById(R.id.gallery_title_rg);
        this.viewPager1 = findViewById(R.id.gallery_image_viewPager1);
        this.viewPager2 = findViewById(R.id.gallery_image_viewPager2);
        this.button1 = findViewById(R.id.gallery_image_button1);
        this.button2 = findViewById(R.id.gallery_image_button2);
        // Both title buttons get the same styling with a null style argument.
        ViewHelper.applyTextStyle(this.button1, null);
        ViewHelper.applyTextStyle(this.button2, null);
        this.progressBar = findViewById(R.id.gallery_init_progressbar_view);
        this.progressLayout = findViewById(R.id.gallery_init_progressbar_layout);
    }

    /**
     * Builds the pager for one title. sTitles holds only keys that were put into mAllData, so the
     * lookup finds a catalog. Item counts are collected only when showIcon is set. Position 0
     * fills the first area and position 1 the second; any other position does nothing.
     */
    private void initViewPage(int position, final String sTitle) {
        List<String> titles = new ArrayList<>();
        List<Integer> images = new ArrayList<>();
        Map<String, ImageCategory> categories = this.mAllData.get(sTitle).getOrderedCategories();
        for (String key : categories.keySet()) {
            titles.add(key);
            if (this.setInfo.isShowIcon()) {
                images.add(categories.get(key).getItemCount());
            }
        }

        if (position == 0) {
            this.adapter1 = new GalleryPagerAdapter(titles, categories, setInfo, imageItemCallBack);
            this.viewPager1.setAdapter(this.adapter1);
            // With two or fewer categories the tab strip is hidden, and pages can be reached only
            // by swiping.
            if (titles.size() > 2) {
                this.slideTabView1.initViewpager(this.viewPager1);
                this.slideTabView1.refreshTab(titles, images);
            } else {
                this.slideTabView1.setVisibility(View.GONE);
            }
        } else if (position == 1) {
            this.adapter2 = new GalleryPagerAdapter(titles, categories, setInfo, imageItemCallBack);
            this.viewPager2.setAdapter(this.adapter2);

            if (titles.size() > 2) {
                this.slideTabView2.initViewpager(this.viewPager2);
                this.slideTabView2.refreshTab(titles, images);
            } else {
                this.slideTabView2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The title buttons only toggle which area is visible; both pagers stay built.
        if (id == R.id.btn_back) {
            finish();

        } else if (id == R.id.gallery_image_button1) {
            this.areaOne.setVisibility(View.VISIBLE);
            this.areaTwo.setVisibility(View.GONE);
        } else if (id == R.id.gallery_image_button2) {

            this.areaOne.setVisibility(View.GONE);
            this.areaTwo.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public PVPair getPVPair() {
        // The page id is taken from the config, with an empty second value.
        return new PVPair(GalleryTrackUtil.getPageId(this.setInfo), "");
    }

    @Nullable
    @Override
    public PVExtras getPVExtras() {
        final PVExtras extras = new PVExtras();
        // Page-view extras carry the same parameter map used for the call trace in onCreate.
        extras.putObjectMap(getLogBaseMap());
        return extras;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
