// Stand-in for AndroidGodEye's PageInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: which page (activity or fragment) a page-load event belongs to.
package cn.hikyson.godeye.core.internal.modules.pageload;

import java.io.Serializable;
import java.util.Map;

public class PageInfo<T> implements Serializable {
    public String pageClassName;
    public int pageHashCode;
    public Map<String, String> extraInfo;

    @Override
    public String toString() {
        return "PageInfo{pageClassName='" + pageClassName + "', pageHashCode=" + pageHashCode
                + ", extraInfo=" + extraInfo + '}';
    }
}
