/*
 * Reads router configuration XML from the app's assets into ArrayMaps keyed by module name. parse
 * builds a flat module-to-class map from the children of one list element. parseForModuleRouter
 * builds, for each module, a ModuleRouterModel holding its router class and a page-name-to-class
 * map. Both methods open the asset, parse it with a DOM builder, close the stream, and walk the
 * elements in document order. On any failure they throw RouterConfigParseException only when
 * Router.isDebug() is true, and otherwise return whatever was collected.
 */
package com.ctrip.ibu.framework.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.framework.router.exception.RouterConfigParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.io.Serializable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ConfigParseUtil {
    /**
     * Both parse methods pass their arguments to PatchProxy first, and return its result instead
     * of running their own body when it reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private constructor; every member is static or a static nested class, so no instance
     * is needed.
     */
    ConfigParseUtil() {
    }

    /**
     * 从xml文件中读取数据
     *
     * @param tagName1        标签名
     * @param tagName2        标签名
     */
    static ArrayMap<String, String> parse(Context context, String configFileName, String tagName1, String tagName2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, configFileName, tagName1, tagName2}, null,
                changeQuickRedirect, true, 15248, new Class[]{Context.class, String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (ArrayMap<String, String>) proxyResult.result;
        }
        ArrayMap<String, String> defaultRouterMap = new ArrayMap<>();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {
            builder = dbf.newDocumentBuilder();
            InputStream in = context.getAssets().open(configFileName);
            Document doc;
            try {
                doc = builder.parse(in);
            } finally {
                // The stream is closed even when parsing throws, and that exception still reaches
                // the outer catch.
                in.close();
            }
            Element el = doc.getDocumentElement();
            // Only the first tagName1 element anywhere under the root is read; if there is none,
            // item(0) is null and the next line throws into the catch.
            Element baseRouterList = (Element) el.getElementsByTagName(tagName1).item(0);
            // getElementsByTagName matches descendants at any depth, in document order.
            NodeList baseRouterNodes = baseRouterList.getElementsByTagName(tagName2);
            for (int i = 0; i < baseRouterNodes.getLength(); i++) {
                Element routerItem = (Element) baseRouterNodes.item(i);
                String moduleKey = routerItem.getAttribute("module");
                String value = routerItem.getAttribute("class");
                // getAttribute yields an empty string for an absent attribute, so entries missing
                // either attribute are skipped; a repeated module key keeps the last class seen.
                if (!TextUtils.isEmpty(moduleKey) && !TextUtils.isEmpty(value)) {
                    defaultRouterMap.put(moduleKey, value);
                }
            }
        } catch (Exception e) {
            // Outside debug builds the error is swallowed and the map is returned holding whatever
            // entries were added before the failure, possibly none.
            if (Router.isDebug()) {
                throw new RouterConfigParseException("error while parse file[" + configFileName + "] \n" + e.getMessage());
            }
        }
        return defaultRouterMap;
    }

    static ArrayMap<String, ModuleRouterModel> parseForModuleRouter(Context context, String configFileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, configFileName}, null, changeQuickRedirect, true,
                15249, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (ArrayMap<String, ModuleRouterModel>) proxyResult.result;
        }
        ArrayMap<String, ModuleRouterModel> defaultRouterMap = new ArrayMap<>();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        try {
            builder = dbf.newDocumentBuilder();
            InputStream in = context.getAssets().open(configFileName);
            Document doc;
            try {
                doc = builder.parse(in);
            } finally {
                in.close();
            }
            Element el = doc.getDocumentElement();
            // The tag names are fixed here: the first ModuleRouterList element, then its
            // ModuleRouter descendants.
            Element baseRouterList = (Element) el.getElementsByTagName("ModuleRouterList").item(0);
            NodeList baseRouterNodes = baseRouterList.getElementsByTagName("ModuleRouter");
            for (int i = 0; i < baseRouterNodes.getLength(); i++) {
                Element routerItem = (Element) baseRouterNodes.item(i);
                String moduleKey = routerItem.getAttribute("module");
                String routerClz = routerItem.getAttribute("class");
                ModuleRouterModel model = new ModuleRouterModel();
                model.moduleRouterClassName = routerClz;
                // Page entries are stored without an emptiness check, unlike the module key below;
                // a repeated page name keeps the last class.
                NodeList pageList = routerItem.getElementsByTagName("Page");
                for (int j = 0; j < pageList.getLength(); j++) {
                    Element pageItem = (Element) pageList.item(j);
                    String pageKey = pageItem.getAttribute("name");
                    String pageValue = pageItem.getAttribute("class");
                    model.pageMap.put(pageKey, pageValue);
                }

                // The model is built for every ModuleRouter element but stored only when its
                // module key is non-empty; its class name may still be empty.
                if (!TextUtils.isEmpty(moduleKey)) {
                    defaultRouterMap.put(moduleKey, model);
                }
            }
        } catch (Exception e) {
            if (Router.isDebug()) {
                throw new RouterConfigParseException("error while parse file[" + configFileName + "] \n" + e.getMessage());
            }
        }
        return defaultRouterMap;
    }

    /**
     * Value type of parseForModuleRouter: the module router's class name plus its page map, which
     * starts as an empty map.
     */
    public static class ModuleRouterModel implements Serializable {
        public String moduleRouterClassName;
        public ArrayMap<String, String> pageMap = new ArrayMap<>();
    }
}
