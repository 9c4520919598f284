/*
 * Holds a language code and its display name in public mutable fields. Equality and hash code use
 * only languageCode, so two entries with the same code but different names count as equal and
 * collapse to one key in a HashMap or HashSet. When a Robust patch is installed, PatchProxy
 * supplies the equals or hashCode result instead.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IbuLocaleLanguage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String languageCode;
    public String languageName;

    public IbuLocaleLanguage(String languageCode, String languageName) {
        this.languageCode = languageCode;
        this.languageName = languageName;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8545, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to one of this class.
        if (o == null || getClass() != o.getClass()) return false;

        IbuLocaleLanguage that = (IbuLocaleLanguage) o;

        return languageCode.equals(that.languageCode);

    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8546, new Class[]{});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return languageCode.hashCode();
    }
}
