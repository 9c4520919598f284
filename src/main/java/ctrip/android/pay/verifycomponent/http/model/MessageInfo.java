/*
 * Carries a message's title, body text and list of ButtonInfo entries as a mutable, serializable
 * bean with public fields and plain accessors. Its equals, hashCode and toString all work from the
 * same three fields, so two instances with equal title, content and buttonInfos compare equal and
 * hash alike. Each of those three methods first hands the call to PatchProxy and returns the
 * proxy's result instead when it reports the call as supported.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.ObjectsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class MessageInfo implements Serializable {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    /**
     * Compared and hashed through the list's own equals and hashCode, so element order and each
     * ButtonInfo's equals decide whether two messages match.
     */
    public ArrayList<ButtonInfo> buttonInfos;
    public String content;

    public String title;

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
            46352, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // An exact class match is required, so a subclass instance never equals a MessageInfo; a
        // null field equals only a null field through Objects.equals.
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MessageInfo other = (MessageInfo) obj;
        return Objects.equals(this.title, other.title)
                && Objects.equals(this.content, other.content)
                && Objects.equals(this.buttonInfos, other.buttonInfos);
    }

    public ArrayList<ButtonInfo> getButtonInfos() {
        return this.buttonInfos;
    }

    public String getContent() {
        return this.content;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46353, new Class[0]);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Each null field contributes 0, so with all three null the result is (31 * 31 + 0) * 31 +
        // 0 = 29791.
        return ((((31 + ((title == null) ? 0 : title.hashCode())) * 31)
                + ((content == null) ? 0 : content.hashCode())) * 31)
                + ((buttonInfos == null) ? 0 : buttonInfos.hashCode());
    }

    public void setButtonInfos(ArrayList<ButtonInfo> mButtonInfos) {
        this.buttonInfos = mButtonInfos;
    }

    public void setContent(String mContent) {
        this.content = mContent;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            46354, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ObjectsUtil.toStringHelper(this)
                .add("title", this.title)
                .add("content", this.content)
                .add("buttonInfos", this.buttonInfos)
                .toString();
    }

}
