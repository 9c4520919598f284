/*
 * Wraps a single enter-button text in a serializable bean that can be built empty or with the
 * text. Its equals, hashCode and toString methods defer to PatchProxy.proxy first. Otherwise they
 * look only at enterButtonContent.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.ObjectsUtil;

import java.io.Serializable;
import java.util.Objects;

public class DisplayConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    /** 按钮文案 */
    public String enterButtonContent;

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46333,
                new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        DisplayConfig other = (DisplayConfig) o;
        return Objects.equals(this.enterButtonContent, other.enterButtonContent);
    }

    public String getEnterButtonContent() {
        return enterButtonContent;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46334,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // With enterButtonContent null the result is 31*1+0 = 31. Otherwise it is 31 plus the
        // string's hash, wrapping on int overflow.
        int prime = 31;
        int result = 1;
        result = prime * result + ((this.enterButtonContent == null) ? 0 : this.enterButtonContent.hashCode());
        return result;
    }

    public void setEnterButtonContent(String enterButtonContent) {
        this.enterButtonContent = enterButtonContent;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46335,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return ObjectsUtil.toStringHelper(this)
                .add("enterButtonContent", this.enterButtonContent)
                .toString();
    }

    /**
     * Leaves enterButtonContent null until setEnterButtonContent or a direct field assignment
     * fills it.
     */
    public DisplayConfig() {
    }

    /**
     * Stores the given text as is. A null argument is accepted and makes the object equal to one
     * built with the no-argument constructor.
     */
    public DisplayConfig(String enterButtonContent) {
        this.enterButtonContent = enterButtonContent;
    }
}
