/*
 * Adds a ClickValue string to the parent's click key and page code. The value is either set as
 * given or built by setJsonClickValue as a one-entry JSON object, and both setters go through an
 * ASMUtils handler the same way as the parent's accessors.
 */
package com.eltatro.ubt.uk.model.base;

import com.miderel.patchdispatcher.ASMUtils;

import org.json.JSONObject;

public class TPBaseValueTraceModel extends TPBaseTraceModel{
    private String ClickValue;//点击的文字、内容

    public String getClickValue() {
        if (ASMUtils.getInterface("52d773f759e7ad410b48bae99c2a7a63", 1) != null) {
            return (String) ASMUtils.getInterface("52d773f759e7ad410b48bae99c2a7a63", 1).accessFunc(1, new Object[0], this);
        }
        return ClickValue;
    }

    public void setClickValue(String clickValue) {
        if (ASMUtils.getInterface("52d773f759e7ad410b48bae99c2a7a63", 2) != null) {
            ASMUtils.getInterface("52d773f759e7ad410b48bae99c2a7a63", 2).accessFunc(2, new Object[]{clickValue}, this);
            return;
        }
        ClickValue = clickValue;
    }

    public void setJsonClickValue(String key,String value) {
        if (ASMUtils.getInterface("52d773f759e7ad410b48bae99c2a7a63", 3) != null) {
            ASMUtils.getInterface("52d773f759e7ad410b48bae99c2a7a63", 3).accessFunc(3, new Object[]{key, value}, this);
            return;
        }
        // Each call starts from a new JSONObject, so ClickValue is replaced, not merged. Key
        // "from" and value "home" give {"from":"home"}, and a second call keeps only its own pair.
        // A null value leaves the object empty, giving {}.
        try {
            JSONObject object = new JSONObject();
            object.put(key,value);
            ClickValue =object.toString();
        }catch (Exception exception){
            // on failure ClickValue keeps its previous value
        }
    }
}
