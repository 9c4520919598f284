/*
 * Carries the parameters and state of one query: keyword, texts, dates, location names, tags,
 * config maps, display, logical and player configs, a root TabGroup, and loading and paging flags.
 * Setters store each value as given and keep lists and maps by reference. Some fields have only a
 * setter and others only a getter, so not every value can be both written and read through this
 * class.
 */
package app.goods.model;

import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig;
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig;
import com.ctrip.basecomponents.tallarel.view.config.VgPlayerConfig;
import com.ctrip.basecomponents.tallarel.view.manager.FirstShowFlag;

import java.util.List;
import java.util.Map;

public class TallaRelQuery {
    private String keyword;
    private String brandText;
    private String title;
    /**
     * pageSize has a setter but no getter here, so it cannot be read back through this class.
     */
    private int pageSize;

    /**
     * tags, extraTags, cityName, areaName, requestId, sessionId, timestamp and styleConfig have
     * getters but no setters here. Within this class they keep their defaults, which is null, or 0
     * for timestamp.
     */
    private List<String> tags;
    private CTTallaRelWidgetDisplayConfig displayConfig;
    private String labelText;
    private String startDate;
    private String endDate;
    private long timestamp;
    /**
     * configMap and extraMap are kept by reference, so changes the caller makes after setting them
     * show through the getters.
     */
    private Map<String, String> configMap;
    private List<String> extraTags;
    private String subtitle;
    private FirstShowFlag managerHost;
    private String districtName;
    private String cityName;
    private String areaName;
    private String requestId;
    private String sessionId;
    private TabGroup rootTab;
    private VgPlayerConfig styleConfig;
    private String footerText;
    private Map<String, String> extraMap;
    private CTTallaRelWidgetLogicalConfig logicalConfig;
    /**
     * loading has only isLoading, so it stays false within this class.
     */
    private boolean loading;
    private boolean hasMore;

    public void setBrandText(String brandText) {
        this.brandText = brandText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDisplayConfig(CTTallaRelWidgetDisplayConfig displayConfig) {
        this.displayConfig = displayConfig;
    }

    public void setConfigMap(Map<String, String> configMap) {
        this.configMap = configMap;
    }

    public void setLogicalConfig(CTTallaRelWidgetLogicalConfig logicalConfig) {
        this.logicalConfig = logicalConfig;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    /**
     * Start and end dates are plain strings; neither their format nor their order is checked.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setExtraMap(Map<String, String> extraMap) {
        this.extraMap = extraMap;
    }

    /**
     * hasMore starts false, so isHasMore returns false until setHasMore(true) is called.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setManagerHost(FirstShowFlag managerHost) {
        this.managerHost = managerHost;
    }

    public void setRootTab(TabGroup rootTab) {
        this.rootTab = rootTab;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getBrandText() {
        return brandText;
    }

    public String getTitle() {
        return title;
    }

    public CTTallaRelWidgetDisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    public Map<String, String> getConfigMap() {
        return configMap;
    }

    public String getCityName() {
        return cityName;
    }

    public CTTallaRelWidgetLogicalConfig getLogicalConfig() {
        return logicalConfig;
    }

    public List<String> getExtraTags() {
        return extraTags;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getLabelText() {
        return labelText;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAreaName() {
        return areaName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    public FirstShowFlag getManagerHost() {
        return managerHost;
    }

    public TabGroup getRootTab() {
        return rootTab;
    }

    public VgPlayerConfig getStyleConfig() {
        return styleConfig;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Stores the keyword as given, null included, the same way the other setters do.
     */
    public void setKeyword(String str) {
        this.keyword = str;
    }
}
