/*
 * Parses the db.config XML from the storage assets folder into an in-memory map from database name
 * to its version and ordered proxy list, and answers lookups from that map. Parsing happens lazily
 * on the first lookup and succeeds at most once per process. It runs under the class lock shared
 * by the lookup methods, so concurrent helpers see a single loaded map. Both public getters throw
 * StorageRuntimeException when a name has no entry, and XML and I/O failures are wrapped in the
 * same exception type.
 */
package com.ctrip.ibu.storage.db.internal;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.storage.support.StorageRuntimeException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by the element name of each child of the config root. Written only by loadFromConfig
     * and read under the class lock.
     */
    private static ArrayMap<String, Dbconfig> sDbConfigs = new ArrayMap<>();
    /**
     * Set only after a parse finishes without an exception, so a failed parse is retried on the
     * next lookup.
     */
    private static boolean sHasLoad;

    /**
     * Static utility; instantiation always throws.
     */
    private ConfigHelper() {
        throw new StorageRuntimeException("can not init ConfigHelper");
    }

    private static final String NODE_VERSION = "version";
    private static final String NODE_PROXY = "proxy";
    private static final String NODE_CLASS = "class";
    private static final String NODE_CLASS_PARAM = "classparam";
    private static final String DB_CONFIG = "db.config";


    /**
     * Returns null for an unknown name rather than throwing; the public getters turn that into an
     * error.
     */
    private static Dbconfig getDbConfig(Context context, String dbName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dbName}, null, changeQuickRedirect, true, 17645, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (Dbconfig) result.result;
        }

        synchronized (ConfigHelper.class) {
            if (!sHasLoad) {
                // A NumberFormatException from a missing or non-numeric version attribute is not
                // caught here. It propagates unwrapped and leaves sHasLoad false.
                try {
                    loadFromConfig(context);
                    sHasLoad = true;
                } catch (ParserConfigurationException e) {
                    throw new StorageRuntimeException("parse db config failed", e);
                } catch (IOException e) {
                    throw new StorageRuntimeException("parse db config failed", e);
                } catch (SAXException e) {
                    throw new StorageRuntimeException("parse db config failed", e);
                }
            }
            return sDbConfigs.get(dbName);
        }
    }

    public static List<Dbconfig.Proxy> getDbProxiesFromConfig(Context context, String dbName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dbName}, null, changeQuickRedirect, true, 17644, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (List) result.result;
        }

        // Re-entering the lock inside getDbConfig is allowed because Java monitors are reentrant.
        synchronized (ConfigHelper.class) {
            Dbconfig dbconfig = getDbConfig(context, dbName);
            if (dbconfig == null) {
                throw new StorageRuntimeException("can not find db config node: " + dbName);
            }

            // Returns the list object held in the map, which loadFromConfig always sets to a list,
            // possibly empty.
            return dbconfig.proxies;
        }
    }

    public static int getDbVersionFromConfig(Context context, String dbName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dbName}, null, changeQuickRedirect, true, 17643, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        synchronized (ConfigHelper.class) {
            Dbconfig dbconfig = getDbConfig(context, dbName);
            if (dbconfig == null) {
                throw new StorageRuntimeException("can not find db config node: " + dbName);
            }

            // This value becomes the SQLite schema version that BaseOrmLiteOpenHelper passes to
            // OrmLite.
            return dbconfig.version;
        }
    }

    private static void loadFromConfig(Context context) throws ParserConfigurationException, IOException, SAXException {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17646, new Class[]{Context.class}).isSupported) {
            return;
        }

        Ls.debug("IBU_DB", "loadFromConfig start");

        DocumentBuilderFactory dBF = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = dBF.newDocumentBuilder();

        Document document;
        // With File.separator being a slash on Android, this opens storage/db.config from the app
        // assets. The stream is closed once parsing returns or throws.
        try (InputStream in = context.getAssets().open(DbAssetHelper.getDbAssetsPath(DB_CONFIG))) {
            document = builder.parse(in);
        }
        Element element = document.getDocumentElement();
        NodeList list = element.getChildNodes();

        // Clearing first discards entries left by an earlier load that threw partway, so the map
        // reflects only this parse.
        sDbConfigs.clear();

        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            // Text and comment nodes between elements are skipped, and every element child of the
            // root is treated as one database entry.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element child = (Element) node;
                String name = child.getNodeName();

                // For a child such as <orders version="3">, the entry key is orders and the
                // version is 3. A later child with the same name replaces the earlier entry.
                int version = Integer.parseInt(child.getAttribute(NODE_VERSION));
                Dbconfig dbconfig = new Dbconfig();
                dbconfig.version = version;
                dbconfig.proxies = new ArrayList<>();

                // getElementsByTagName matches proxy elements at any depth under this database
                // element, in document order. That order is the order the proxies later run in.
                NodeList proxyNode = child.getElementsByTagName(NODE_PROXY);
                for (int j = 0; j < proxyNode.getLength(); j++) {
                    Element proxyElement = (Element) proxyNode.item(j);
                    String targetClass = proxyElement.getAttribute(NODE_CLASS);
                    String targetClassParam = proxyElement.getAttribute(NODE_CLASS_PARAM);
                    Dbconfig.Proxy proxy = new Dbconfig.Proxy();
                    proxy.proxyClass = targetClass;
                    // An empty classparam leaves proxyParam null, which BaseDbHelper reads as a
                    // request for the no-arg constructor.
                    if (!TextUtils.isEmpty(targetClassParam)) {
                        proxy.proxyParam = targetClassParam;
                    }

                    dbconfig.proxies.add(proxy);
                }

                sDbConfigs.put(name, dbconfig);
            }
        }

        Ls.debug("IBU_DB", "loadFromConfig end");

        printConfig();
    }

    /**
     * Logs every parsed entry as a name line followed by its version and proxy lines.
     */
    private static void printConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17647, new Class[0]).isSupported) {
            return;
        }

        Set<Map.Entry<String, Dbconfig>> entries = sDbConfigs.entrySet();
        Iterator<Map.Entry<String, Dbconfig>> it = entries.iterator();
        StringBuilder builder = new StringBuilder();
        builder.append("[DB CONFIG]").append("\n");
        while (it.hasNext()) {
            Map.Entry<String, Dbconfig> next = it.next();
            builder.append("db name: ").append(next.getKey()).append("\r\n");
            builder.append(next.getValue().toString()).append("\r\n");
        }

        Ls.info("IBU_DB", builder.toString());
    }

    public static class Dbconfig implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int version;

        /**
         * Always set to a list by loadFromConfig; the null check in toString covers instances
         * built elsewhere.
         */
        @Nullable
        public List<Proxy> proxies;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17648, new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }

            StringBuilder builder = new StringBuilder();
            builder.append("version: ").append(version).append("\r\n");
            if (proxies != null) {
                for (Proxy p :
                        proxies) {
                    builder.append(p.toString());
                }
            }

            return builder.toString();
        }

        public static class Proxy implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Fully qualified name of a DbHelperProxy implementation. getAttribute yields an empty
             * string when the class attribute is absent.
             */
            @Nullable
            public String proxyClass;

            @Nullable
            public String proxyParam;
            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17649, new Class[0]);
                if (result.isSupported) {
                    return (String) result.result;
                }

                return "proxy name: " + proxyClass + "\r\n" + "proxy params: " + proxyParam + "\r\n";
            }
        }
    }
}
