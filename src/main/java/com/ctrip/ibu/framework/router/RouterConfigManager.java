/*
 * Lazily builds and caches the router lookups read from bundled asset XML. It maps module names
 * and schemes to router instances created by reflection from class names, module plus page to a
 * page Class, and old deep links to new ones. Each getter is static synchronized on the class, so
 * the first caller parses and fills its cache while other callers wait, and later calls return the
 * same map. Nothing here clears the caches, so an entry that failed to load stays missing for the
 * life of the process.
 */
package com.ctrip.ibu.framework.router;

import android.util.ArrayMap;

import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class RouterConfigManager {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The module, scheme and page lookups all read this asset, and each parses it separately under
   * different element names.
   */
  private static final String ROUTER_CONFIG_FILE = "config/router.xml";
  private static final String DEPRECATED_MAP_FILE = "config/deprecated_deeplink_map.xml";

  /**
   * Stays null until the first getModuleRouterMap call fills it.
   */
  private static ArrayMap<String, IModuleRouter> moduleRouterMap;
  private static ArrayMap<String, ISchemeRouter> schemeRouterMap;

  /**
   * Maps a module name to its parsed model, whose pageMap maps a page name to a class name. It is
   * built on the first getPageClass call.
   */
  private static Map<String, ConfigParseUtil.ModuleRouterModel> pageModuleMap;

  /**
   * Maps an old deep link to its new value, read from DEPRECATED_MAP_FILE.
   */
  private static ArrayMap<String, String> deprecatedDeepLinkMap;

  public static synchronized Map<String, IModuleRouter> getModuleRouterMap() {
    // When a hot patch supplies this method, its result is returned and the rest of the body is
    // skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15279, new Class[]{});
    if (result.isSupported) {
      return (Map<String, IModuleRouter>) result.result;
    }

    if (moduleRouterMap == null) {
      // The map is assigned before it is filled. Because the method is synchronized, no other
      // caller can see it half built, and entries that fail to load are simply absent.
      moduleRouterMap = new ArrayMap<>();
      Map<String, String> map = ConfigParseUtil.parse(ContextHolder.sContext, ROUTER_CONFIG_FILE, "ModuleRouterList", "ModuleRouter");

      for (Map.Entry<String, String> item : map.entrySet()) {
        String module = item.getKey();
        String clazz = item.getValue();

        try {
          // The class needs a public no-argument constructor and must implement IModuleRouter. Any
          // failure, such as a missing class, no such constructor or a bad cast, drops only this
          // module, and a toast appears only in debug builds.
          Class<?> clz = Class.forName(clazz);
          Constructor<?> cons = clz.getConstructor();
          IModuleRouter moduleRouterInstance = (IModuleRouter) cons.newInstance();

          moduleRouterMap.put(module, moduleRouterInstance);
        } catch (Exception e) {
          if (Router.isDebug()) {
            CTLog.errorWithToast("ibu.router", "create router instance of class [" + clazz + "] failed!");
          }
        }
      }
    }

    return moduleRouterMap;
  }

  public static synchronized Class<?> getPageClass(String module, String page) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{module, page}, null, changeQuickRedirect, true, 15282, new Class[]{String.class, String.class});
    if (result.isSupported) {
      return (Class<?>) result.result;
    }

    if (pageModuleMap == null) {
      // The config is parsed once per process and reused for every module and page pair.
      pageModuleMap = ConfigParseUtil.parseForModuleRouter(ContextHolder.sContext, ROUTER_CONFIG_FILE);
    }

    Class<?> clz = null;
    try {
      // Yields null when the module is unknown or has no entry for the page. For example, a page
      // resolves only if the config lists both its module and the page inside that module.
      String clazz = pageModuleMap.get(module) == null ? null : pageModuleMap.get(module).pageMap.get(page);
      if (clazz != null) {
        clz = Class.forName(clazz);
      }
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    return clz;
  }

  public static synchronized Map<String, ISchemeRouter> getSchemeRouterMap() {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15280, new Class[]{});
    if (result.isSupported) {
      return (Map<String, ISchemeRouter>) result.result;
    }

    if (schemeRouterMap == null) {
      // Built the same way as the module routers, but from SchemeRouter entries keyed by scheme. A
      // class that fails to load or cast leaves that scheme out.
      schemeRouterMap = new ArrayMap<>();
      Map<String, String> map = ConfigParseUtil.parse(ContextHolder.sContext, ROUTER_CONFIG_FILE, "SchemeRouterList", "SchemeRouter");

      for (Map.Entry<String, String> item : map.entrySet()) {
        String scheme = item.getKey();
        String clazz = item.getValue();

        try {
          Class<?> clz = Class.forName(clazz);
          Constructor<?> cons = clz.getConstructor();

          ISchemeRouter schemeRouterInstance = (ISchemeRouter) cons.newInstance();

          schemeRouterMap.put(scheme, schemeRouterInstance);
        } catch (Exception e) {
          if (Router.isDebug()) {
            CTLog.errorWithToast("ibu.router", "create router instance of class [" + clazz + "] failed!");
          }
        }
      }
    }

    return schemeRouterMap;
  }

  public static synchronized Map<String, String> getDeprecatedDeepLinkMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15281, new Class[]{});
    if (result.isSupported) {
      return (Map<String, String>) result.result;
    }

    // Built once. If the asset is missing or malformed, the exception is swallowed, and the map
    // stays empty (or holds the entries read so far) and is still cached.
    if (deprecatedDeepLinkMap == null) {
      deprecatedDeepLinkMap = new ArrayMap<>();

      try {
        DocumentBuilder childDb = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        InputStream in = ContextHolder.sContext.getAssets().open(DEPRECATED_MAP_FILE);
        Document childDoc;
        try {
          childDoc = childDb.parse(in);
        } finally {
          // The stream is closed whether or not parsing succeeds.
          in.close();
        }
        Element rootEle = childDoc.getDocumentElement();

        // getElementsByTagName matches map elements at any depth, not just direct children. A
        // missing attribute reads as an empty string, and a later duplicate of the same old value
        // overwrites the earlier one.
        NodeList mapList = rootEle.getElementsByTagName("map");
        for (int i = 0; i < mapList.getLength(); i++) {
          Element ele = (Element) mapList.item(i);
          deprecatedDeepLinkMap.put(ele.getAttribute("old"), ele.getAttribute("new"));
        }
      } catch (Exception e) {

      }
    }

    return deprecatedDeepLinkMap;
  }
}
