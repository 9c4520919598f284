/*
 * Carries three string values for a trace record that extends BaseTraceModel, each behind a getter
 * and setter pair. Every accessor first asks ASMUtils.getInterface for a handler under this
 * class's key string and the accessor's own index. The indices run 1 to 6 in declaration order,
 * with getters odd and setters even. If a handler comes back, the call goes to its accessFunc with
 * the same index, the arguments packed in an Object array and this as the target. Otherwise the
 * field is read or written directly.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class PopularStationClickTraceModel extends BaseTraceModel {
    private String HotClickWord;
    private String HotStationCode;
    private String HotIndex;

    public String getHotClickWord() {
        if (ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 1) != null) {
            // The Object result is cast to String, so whatever handler is bound to index 1 must
            // return a String or null.
            return (String) ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 1).accessFunc(1, new Object[0], this);
        }
        return HotClickWord;
    }

    public void setHotClickWord(String hotClickWord) {
        if (ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 2) != null) {
            ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 2).accessFunc(2, new Object[]{hotClickWord}, this);
            // Returning here means the field is not assigned when a handler takes the call.
            return;
        }
        HotClickWord = hotClickWord;
    }

    public String getHotStationCode() {
        if (ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 3) != null) {
            return (String) ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 3).accessFunc(3, new Object[0], this);
        }
        return HotStationCode;
    }

    public void setHotStationCode(String hotStationCode) {
        if (ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 4) != null) {
            ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 4).accessFunc(4, new Object[]{hotStationCode}, this);
            return;
        }
        HotStationCode = hotStationCode;
    }

    public String getHotIndex() {
        if (ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 5) != null) {
            return (String) ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 5).accessFunc(5, new Object[0], this);
        }
        return HotIndex;
    }

    public void setHotIndex(String hotIndex) {
        if (ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 6) != null) {
            ASMUtils.getInterface("65763acfb8612c783a1eac140e650f82", 6).accessFunc(6, new Object[]{hotIndex}, this);
            return;
        }
        HotIndex = hotIndex;
    }
}
