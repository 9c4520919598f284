package ctrip.foundation.pagemeta;

import java.util.HashMap;
import java.util.Map;

/**
 * The page the user is on: its product (module) name, class or URL and type, as pages report
 * them when they come to the front.
 */
public class CTPageMeta {
    private static final CTPageMeta INSTANCE = new CTPageMeta();
    private String productName = "";
    private String pageName = "";
    private PageType pageType = PageType.Native;

    public static CTPageMeta getInstance() {
        return INSTANCE;
    }

    public synchronized void setPageProductName(String productName, String pageName, PageType pageType) {
        this.productName = productName == null ? "" : productName;
        this.pageName = pageName == null ? "" : pageName;
        this.pageType = pageType == null ? PageType.Native : pageType;
    }

    public synchronized Map<String, String> getPageMetaInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("productName", productName);
        info.put("pageName", pageName);
        info.put("pageType", pageType.name());
        return info;
    }
}
