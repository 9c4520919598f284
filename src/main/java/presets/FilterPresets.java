/*
 * Builds the camera filter list in three steps. createPresets makes a fresh catalog of
 * CameraFilterModel objects led by an original entry. selectPresets picks entries from that
 * catalog in the order of the requested sense names. prepareModels numbers the picked filters and
 * fills in their model name, icon name and model path. The static format strings below are shared
 * by all three methods, and prepareModels needs a Context whose external files directory is
 * available, because every filter with a version gets a model path under it.
 */
package presets;

import android.content.Context;
import android.text.TextUtils;

import com.ctrip.basecomponents.pic.album.filter.CameraFilterModel;
import com.ctrip.basecomponents.utils.BaseCompLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilterPresets {

    /**
     * Prefix of each model name; with modelPathFormat, sense name fortune and version 1.4.0 it
     * gives filter_style_fortune_1.4.0.
     */
    private static String stylePrefix = "filter_style_";
    private static String modelSuffix = ".model";
    private static String sceneryName = "filter_scenery";
    private static String portraitName = "filter_portrait";
    private static String stillLifeName = "filter_still_life";
    private static String foodName = "filter_food";
    private static String version140 = "1.4.0";
    private static String version150 = "1.5.0";
    /**
     * Icon name pattern: sense name original gives image_filter_icon_original.
     */
    private static String iconPathFormat = "image_filter_icon_%s";
    /**
     * Model name pattern, filled with stylePrefix, the sense name and the version, in that order.
     */
    private static String modelPathFormat = "%s%s_%s";

    /**
     * configure preset filters with model files from setting.
     * also configure with load paths.
     * the returned filters and their order is same as which in setting.
     *
     * @param filterNames sense names of the filters to use
     * @return application filter list
     */
    public static List<CameraFilterModel> prepareModels(Context context, ArrayList<String> filterNames) {

        // Picks and orders the filters; with a null or empty name list this is the whole catalog.
        List<CameraFilterModel> filters = FilterPresets.selectPresets(filterNames);
        List<CameraFilterModel> newFilters = new ArrayList<>();
        for (int i = 0; i < filters.size(); i++) {
            CameraFilterModel filter = filters.get(i);
            // index is the position in the returned list, so the leading original entry gets 0 in
            // both branches of selectPresets.
            filter.index = i;
            //sence name
            filter.senseName = filter.getSenseName();
            //application name
            filter.displayName = filter.getDisplayName();
            filter.category = filter.getCategory();
            //version name
            filter.version = filter.getVersion();
            filter.description = filter.getDescription();

            // Logged at error level under the dev_user tag once per filter.
            BaseCompLog.logError("dev_user", "model.senseName==" + filter.senseName);
            BaseCompLog.logError("dev_user", "model.appName==" + filter.displayName);
            BaseCompLog.logError("dev_user", "model.category==" + filter.category);

            // TextUtils.isEmpty treats null and empty alike; entries without a version get only an
            // icon name, and their modelName and modelPath stay as they were.
            if (!TextUtils.isEmpty(filter.getVersion())) {
                filter.modelName = String.format(modelPathFormat, FilterPresets.stylePrefix, filter.getSenseName(), filter.getVersion());
                filter.imageUrl = String.format(FilterPresets.iconPathFormat, filter.getSenseName());
                // The folder is the external files directory plus the category; with category
                // filter_scenery, sense name fortune and version 1.4.0, modelPath ends in
                // filter_scenery/filter_style_fortune_1.4.0.model.
                String tempPath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + filter.category + File.separator;
                filter.modelPath = tempPath + filter.modelName + FilterPresets.modelSuffix;
                BaseCompLog.logError("dev_user", "model.modelName==" + filter.modelName);
                BaseCompLog.logError("dev_user", "model.imageUrl==" + filter.imageUrl);
                BaseCompLog.logError("dev_user", "model.path==" + filter.modelPath);
            } else {
            /* original */
                filter.imageUrl = String.format(FilterPresets.iconPathFormat, filter.getSenseName());
            }
            // The same object is mutated and then added, so newFilters keeps the order and the
            // instances of the selected list.
            newFilters.add(filter);
        }
        return newFilters;
    }

    /**
     * prepare preset filters with sense names and display names,
     * led by the original (unfiltered) entry
     *
     * @return preset filters
     */
    public static List<CameraFilterModel> createPresets() {

        // Each call builds new objects, so a caller may mutate the result without affecting later
        // calls.
        List<CameraFilterModel> filters = new ArrayList<>();
        /* original */
        CameraFilterModel originalFilter = new CameraFilterModel();
        originalFilter.setDisplayName("\u539f\u56fe");
        originalFilter.setSenseName("original");
        originalFilter.setImageUrl(String.format(FilterPresets.iconPathFormat, "original"));
        originalFilter.setDescription("\u539f\u56fe");
        filters.add(originalFilter);


        // Twenty-three presets follow: five grouped under sceneryName, ten under portraitName, six
        // under stillLifeName and two under foodName, mixing version140 and version150.
        CameraFilterModel boracay = new CameraFilterModel(sceneryName, version140, "fortune", "海天一色", "暖色调，偏怀旧风");

        CameraFilterModel shikotsu = new CameraFilterModel(sceneryName, version140, "izu", "北海道雪", "明度较高，偏日式风");

        CameraFilterModel kyoto = new CameraFilterModel(sceneryName, version140, "forest", "林间漫步", "原名直译");

        CameraFilterModel santorini = new CameraFilterModel(sceneryName, version140, "gothic", "时光如水", "高饱和度");

        CameraFilterModel berlin = new CameraFilterModel(sceneryName, version140, "vintage", "山雨欲来", "蓝冷色调");

        CameraFilterModel berlin2 = new CameraFilterModel(portraitName, version150, "babypink", "丹麦童话", "高明度、嫩肤色");

        CameraFilterModel kyoto2 = new CameraFilterModel(portraitName, version140, "lofi", "岁月静好", "低明度");

        CameraFilterModel berlin3 = new CameraFilterModel(portraitName, version150, "cherry", "青春洋溢", "高明度、暖色调");

        CameraFilterModel berlin4 = new CameraFilterModel(portraitName, version140, "elegant", "古典高冷", "原名意译");

        CameraFilterModel berlin5 = new CameraFilterModel(portraitName, version150, "sakura", "粉色回忆", "原名意译");

        CameraFilterModel svenheden6 = new CameraFilterModel(portraitName, version150, "peach", "世外桃源", "原名意译");

        CameraFilterModel berlin7 = new CameraFilterModel(portraitName, version150, "pretty", "兰心蕙质", "高明度");

        CameraFilterModel berlin8 = new CameraFilterModel(portraitName, version140, "danube", "河畔青柳", "原名意译");

        CameraFilterModel berlin9 = new CameraFilterModel(portraitName, version140, "sofina", "清新淡雅", "高明度");

        CameraFilterModel berlin6 = new CameraFilterModel(portraitName, version150, "bright", "芬兰极光", "原名意译");

        CameraFilterModel icecream = new CameraFilterModel(stillLifeName, version140, "ueno", "绚丽阳光", "高饱和");

        CameraFilterModel shanghai = new CameraFilterModel(stillLifeName, version140, "a6", "光阴故事", "低明度冷色调");

        CameraFilterModel wuxi = new CameraFilterModel(stillLifeName, version140, "c1", "心香一瓣", "高饱和");

        CameraFilterModel berlin10 = new CameraFilterModel(stillLifeName, version140, "1973", "似水流年", "老照片风格");

        CameraFilterModel berlin11 = new CameraFilterModel(stillLifeName, version140, "grace", "晨曦初露", "明黄暖色调");

        CameraFilterModel berlin12 = new CameraFilterModel(stillLifeName, version140, "chaplin", "怀旧复古", "黑白老电影风");

        CameraFilterModel centralpark = new CameraFilterModel(foodName, version140, "macbeth", "香港夜市", "高饱和");

        CameraFilterModel sherpa = new CameraFilterModel(foodName, version140, "curve", "简约轻食", "高明度");

        // Insertion order sets each preset's position after the original entry; when no names are
        // requested, prepareModels turns that position into its index.
        filters.add(boracay);

        filters.add(shikotsu);

        filters.add(kyoto);

        filters.add(santorini);

        filters.add(berlin);

        filters.add(berlin2);

        filters.add(kyoto2);

        filters.add(berlin3);

        filters.add(berlin4);

        filters.add(berlin5);

        filters.add(svenheden6);

        filters.add(berlin7);

        filters.add(berlin8);

        filters.add(berlin9);

        filters.add(berlin6);

        filters.add(icecream);

        filters.add(shanghai);

        filters.add(wuxi);

        filters.add(berlin10);

        filters.add(berlin11);

        filters.add(berlin12);

        filters.add(centralpark);
        filters.add(sherpa);


        // The list holds 24 entries: the original entry plus the 23 presets.
        return filters;
    }


    /**
     * select the subset of presets filters;
     * the order of elements sensed name in presets fillters are same as the argument filerNames
     *
     * @param filterNames the set of element' name in presets filters
     * @return subset of presets filters
     */
    public static List<CameraFilterModel> selectPresets(ArrayList<String> filterNames) {

        List<CameraFilterModel> newFilters = new ArrayList<>();
        // Seeded with its own original entry so that a chosen subset still starts with it.
        List<CameraFilterModel> filters = new ArrayList<>();

        /* original */
        CameraFilterModel originalFilter = new CameraFilterModel();
        originalFilter.setDisplayName("原图");
        originalFilter.setSenseName("original");
        originalFilter.setImageUrl(String.format(FilterPresets.iconPathFormat, "original"));
        originalFilter.setDescription("原图");
        filters.add(originalFilter);

        /* select presets */
        List<CameraFilterModel> presets = createPresets();
        // A null or empty request replaces the seeded list with the full catalog, which has its
        // own original entry, so original appears only once in this branch.
        if (filterNames == null || filterNames.size() == 0) {
            filters = presets;
        } else {
            // The outer loop over requested names keeps the caller's order. Each name is
            // lowercased and compared with every preset's senseName field, so unknown names are
            // skipped and a repeated name adds one entry per repeat. Requesting original adds a
            // second original entry, and a null element throws NullPointerException.
            for (int i = 0; i < filterNames.size(); i++) {
                for (int j = 0; j < presets.size(); j++)
                    if (filterNames.get(i).toLowerCase().equals(presets.get(j).senseName)) {
                        // Copies from a fresh createPresets() call, so every added object is a new
                        // instance and the catalog is rebuilt once per match.
                        filters.add(createPresets().get(j));
                    }
            }
        }
        return filters;
    }

}
