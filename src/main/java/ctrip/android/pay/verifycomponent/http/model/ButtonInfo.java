/*
 * Describes one button as a serializable bean: its content text, its action string and a nullable
 * Boolean default flag. The equals, hashCode and toString methods first return any result supplied
 * by PatchProxy.proxy when it is marked isSupported. Otherwise all three cover the same three
 * fields, which keeps equal objects on equal hashes. Fields are public and set either directly or
 * through setters that store values unchecked.
 */
package ctrip.android.pay.verifycomponent.http.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.ObjectsUtil;

import java.io.Serializable;
import java.util.Objects;

public class ButtonInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at 1 so serialized buttons stay compatible as long as the value is not changed.
     */
    private static final long serialVersionUID = 1L;
    /** 按钮内容 */
    public String buttonContent;

    /** 按钮动作 */
    public String buttonAction;

    /** 按钮是否默认 */
    public Boolean buttonDefault;

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46330,
                new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == null) {
            return false;
        }
        // getClass comparison means only exact ButtonInfo instances can match, never a subclass.
        if (getClass() != o.getClass()) {
            return false;
        }
        ButtonInfo other = (ButtonInfo) o;
        // buttonDefault is a Boolean, so null, true and false are three distinct values here, and
        // null only matches null.
        return Objects.equals(this.buttonContent, other.buttonContent)
                && Objects.equals(this.buttonAction, other.buttonAction)
                && Objects.equals(this.buttonDefault, other.buttonDefault);
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public Boolean getButtonDefault() {
        return buttonDefault;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46331,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Example: with content and action null and buttonDefault true, the result goes 31, then
        // 961, then 961*31 + 1231 (Boolean.TRUE.hashCode()) = 31022. A false value would add 1237
        // instead.
        int prime = 31;
        int result = 1;
        result = prime * result + ((this.buttonContent == null) ? 0 : this.buttonContent.hashCode());
        result = prime * result + ((this.buttonAction == null) ? 0 : this.buttonAction.hashCode());
        result = prime * result + ((this.buttonDefault == null) ? 0 : this.buttonDefault.hashCode());
        return result;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public void setButtonDefault(Boolean buttonDefault) {
        this.buttonDefault = buttonDefault;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46332,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Prints the three fields in the same order that equals and hashCode use them.
        return ObjectsUtil.toStringHelper(this)
                .add("buttonContent", this.buttonContent)
                .add("buttonAction", this.buttonAction)
                .add("buttonDefault", this.buttonDefault)
                .toString();
    }
}
