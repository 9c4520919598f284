/*
 * Builds the list of filter choices from a fixed catalogue of named style models, each tagged with
 * a model version and category. buildFilterItems turns every entry into a fresh item whose
 * complete model name and file path are derived from those values and a downloaded asset
 * directory. It also puts an unfiltered original first. The catalogue is a LinkedHashMap, so the
 * list keeps the order written below.
 */
package com.ctrip.basecomponents.pic.edit.filter;

import com.ctrip.basecomponents.pic.edit.data.CTFilterItem;
import com.ctrip.dynamicbase.assets.HybridDownloadManager;
import com.eltatro.train.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CTFilterReader {
    /**
     * Category names double as subdirectory names under the asset directory. The catalogue refers
     * to them by index, 0 for scenery through 3 for food, so reordering this array moves filters
     * between folders.
     */
    private static String[] filterCategories = {"filter_scenery", "filter_portrait", "filter_still_life", "filter_food"};
    /**
     * These fields must stay declared above filterItemMap. Static initializers run in textual
     * order, and the map's initializer reads them through the getters, which would return null if
     * the map came first.
     */
    private static String legacyModelVersion = "1.4.0";
    private static String currentModelVersion = "1.5.0";
    private static String filterStylePrefix = "filter_style_";
    private static String modelFileSuffix = ".model";
    /**
     * Expands to prefix, name, underscore, version: filter_style_ with izu and 1.4.0 gives
     * filter_style_izu_1.4.0.
     */
    private static String modelNameFormat = "%s"+ "%s_%s";
    static String getLegacyModelVersion() {
        return legacyModelVersion;
    }
    static String getCurrentModelVersion(){
        return currentModelVersion;
    }

    /**
     * The double-brace form creates an anonymous LinkedHashMap subclass and fills it at class
     * load. Its 23 entries fit within the initial capacity of 32. Keys must equal each item's
     * sense name, and a repeated key would replace the earlier value while keeping its first
     * position.
     */
    public static Map<String, CTFilterItem> filterItemMap = new LinkedHashMap<String, CTFilterItem>(32) {{
       //风景
        put("fortune", new CTFilterItem("fortune", R.string.key_platform_image_edit_filter_text_fortune, R.drawable.ct_fortune, getLegacyModelVersion(), filterCategories[0]));
        put("izu", new CTFilterItem("izu", R.string.key_platform_image_edit_filter_text_izu, R.drawable.ct_izu, getLegacyModelVersion(), filterCategories[0]));
        put("forest", new CTFilterItem("forest", R.string.key_platform_image_edit_filter_text_forest, R.drawable.ct_forest, getLegacyModelVersion(), filterCategories[0]));
        put("gothic", new CTFilterItem("gothic", R.string.key_platform_image_edit_filter_text_gothic, R.drawable.ct_gothic, getLegacyModelVersion(), filterCategories[0]));
        put("vintage", new CTFilterItem("vintage", R.string.key_platform_image_edit_filter_text_vintage, R.drawable.ct_vintage, getLegacyModelVersion(), filterCategories[0]));
       //人像
        put("babypink", new CTFilterItem("babypink", R.string.key_platform_image_edit_filter_text_babypink, R.drawable.ct_babypink, getCurrentModelVersion(), filterCategories[1]));
        put("lofi", new CTFilterItem("lofi", R.string.key_platform_image_edit_filter_text_lofi, R.drawable.ct_lofi, getLegacyModelVersion(),  filterCategories[1]));
        put("cherry", new CTFilterItem("cherry", R.string.key_platform_image_edit_filter_text_cherry, R.drawable.ct_cherry, getCurrentModelVersion(),  filterCategories[1]));
        put("elegant", new CTFilterItem("elegant", R.string.key_platform_image_edit_filter_text_elegant, R.drawable.ct_elegant, getLegacyModelVersion(),  filterCategories[1]));
        put("sakura", new CTFilterItem("sakura", R.string.key_platform_image_edit_filter_text_sakura, R.drawable.ct_sakura, getCurrentModelVersion(),  filterCategories[1]));
        put("peach", new CTFilterItem("peach", R.string.key_platform_image_edit_filter_text_peach, R.drawable.ct_peach, getCurrentModelVersion(),  filterCategories[1]));
        put("pretty", new CTFilterItem("pretty", R.string.key_platform_image_edit_filter_text_pretty, R.drawable.ct_pretty, getCurrentModelVersion(),  filterCategories[1]));
        put("danube", new CTFilterItem("danube", R.string.key_platform_image_edit_filter_text_danube, R.drawable.ct_danube, getLegacyModelVersion(),  filterCategories[1]));
        put("sofina", new CTFilterItem("sofina", R.string.key_platform_image_edit_filter_text_sofina, R.drawable.ct_sofina, getLegacyModelVersion(),  filterCategories[1]));
        put("bright", new CTFilterItem("bright", R.string.key_platform_image_edit_filter_text_bright, R.drawable.ct_bright, getCurrentModelVersion(),  filterCategories[1]));
       //静物
        put("ueno", new CTFilterItem("ueno", R.string.key_platform_image_edit_filter_text_ueno, R.drawable.ct_ueno, getLegacyModelVersion(),  filterCategories[2]));
        put("a6", new CTFilterItem("a6", R.string.key_platform_image_edit_filter_text_a6, R.drawable.ct_a6, getLegacyModelVersion(),  filterCategories[2]));
        put("c1", new CTFilterItem("c1", R.string.key_platform_image_edit_filter_text_c1, R.drawable.ct_c1, getLegacyModelVersion(),  filterCategories[2]));
        put("1973", new CTFilterItem("1973", R.string.key_platform_image_edit_filter_text_1973, R.drawable.ct_1973, getLegacyModelVersion(),  filterCategories[2]));
        put("grace", new CTFilterItem("grace", R.string.key_platform_image_edit_filter_text_grace, R.drawable.ct_grace, getLegacyModelVersion(),  filterCategories[2]));
        put("chaplin", new CTFilterItem("chaplin", R.string.key_platform_image_edit_filter_text_chaplin, R.drawable.ct_chaplin, getLegacyModelVersion(),  filterCategories[2]));
       //美食
        put("macbeth", new CTFilterItem("macbeth", R.string.key_platform_image_edit_filter_text_macbeth, R.drawable.ct_macbeth, getLegacyModelVersion(),  filterCategories[3]));
        put("curve", new CTFilterItem("curve", R.string.key_platform_image_edit_filter_text_curve, R.drawable.ct_curve,getLegacyModelVersion(),  filterCategories[3]));

    }};

    //构建滤镜集合信息
    public static List<CTFilterItem> buildFilterItems() {
        // The directory for the filter model asset bundle is joined to the category with no
        // separator added, so it must already end with one.
        List<CTFilterItem> filterItemList = new ArrayList<>();
        String rootDir = HybridDownloadManager.getDownloadHybridAssetsDir("tripfiltermodelassets");
        //先插入原图
        CTFilterItem itemOri = new CTFilterItem("original", R.string.key_platform_image_edit_filter_text_original, R.drawable.ct_original, "", "");
        filterItemList.add(itemOri);
        for (Map.Entry<String, CTFilterItem> it : filterItemMap.entrySet()) {
            String filterName = it.getKey();
            CTFilterItem ctFilterItem = it.getValue();
            // Fortune at 1.4.0 in filter_scenery gives the complete name
            // filter_style_fortune_1.4.0 and the path rootDir +
            // filter_scenery/filter_style_fortune_1.4.0.model, using the platform separator.
            String filterIndex = String.format(modelNameFormat, filterStylePrefix, filterName, ctFilterItem.getModelVersion());
            // A new item is built instead of handing out the catalogue entry, so each list gets
            // its own selected flags and paths. Version and category are not copied over.
            CTFilterItem item = new CTFilterItem();
            item.setSenseName(ctFilterItem.getSenseName());
            item.setIconRes(ctFilterItem.getIconRes());
            item.setModelCompleteName(filterIndex);
            item.setDisplayNameRes(ctFilterItem.getDisplayNameRes());

            String modelPath = rootDir + ctFilterItem.getModelType() + File.separator + filterIndex + modelFileSuffix;
            item.setModelPath(modelPath);
            filterItemList.add(item);
        }
        return filterItemList;
    }
}
