/*
 * Pairs a message content class, an optional action string and a view type with the
 * ChatExtendHolderFactory that creates its view holder. The constructors fill all four fields
 * through the setters; the two shorter forms default action to null and, in the first case,
 * viewType to -2. Equality looks only at message class and action, so two registrations with
 * different view types or factories count as equal.
 */
package ctrip.android.imkit.extend;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.model.IMMessageContent;

public class ChatExtendObject<T extends IMMessageContent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String action;
    private ChatExtendHolderFactory listener;
    private Class<T> messageClass;
    /**
     * -2 is the default when the caller supplies no view type.
     */
    private int viewType;

    public ChatExtendObject(Class<T> messageClass, ChatExtendHolderFactory listener) {
        setAction(null);
        setViewType(-2);
        setMessageClass(messageClass);
        setListener(listener);
    }

    public ChatExtendObject(int viewType, Class<T> messageClass, ChatExtendHolderFactory listener) {
        setAction(null);
        setViewType(viewType);
        setMessageClass(messageClass);
        setListener(listener);
    }

    public ChatExtendObject(String action, int viewType, Class<T> messageClass, ChatExtendHolderFactory listener) {
        setAction(action);
        setViewType(viewType);
        setMessageClass(messageClass);
        setListener(listener);
    }

    public String getAction() {
        return this.action;
    }

    public ChatExtendHolderFactory getListener() {
        return this.listener;
    }

    public Class<T> getMessageClass() {
        return this.messageClass;
    }

    public int getViewType() {
        return this.viewType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setListener(ChatExtendHolderFactory listener) {
        this.listener = listener;
    }

    public void setMessageClass(Class<T> messageClass) {
        this.messageClass = messageClass;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * For example, two objects built for the same message class with action null are equal even if
     * their viewType and listener differ.
     */
    @Override
    public boolean equals(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 37745, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (object == null || !(object instanceof ChatExtendObject)) {
            // Non-ChatExtendObject arguments, including null, fall back to Object identity.
            return super.equals(object);
        } else {
            ChatExtendObject other = (ChatExtendObject) object;
            // If the other side has no message class, equality is identity only, which avoids
            // calling equals on a null class.
            if (other.getMessageClass() == null) {
                return super.equals(object);
            }
            // If this side's messageClass is null but the other's is not, Class.equals(null) is
            // false, so the result is false; the actions are compared null-safely with
            // TextUtils.equals.
            if (!other.messageClass.equals(this.messageClass) || !TextUtils.equals(other.action, this.action)) {
                return false;
            }
            return true;
        }
    }
}
