/*
 * Carries the settings for one rating prompt: a source identifier, a high-scene flag that defaults
 * to true, and a title, each Gson-serialized under a short key. The constructors fill only the
 * identifier and the flag. getRateSourceIdentifier maps a null or empty identifier to COMMON.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

import com.ctrip.ibu.utility.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p> 用于配置评分弹窗详细内容</p>
 */
public class IBURateOptions implements Serializable {

    // 通用
    public static final String COMMON = "common";

    // 设置
    public static final String SETTING = "setting";


    /**
     * The raw value may be null or empty, and it is serialized under the key source.
     */
    @Expose
    @SerializedName("source")
    public String rateSourceIdentifier;

    // 是否为【高激活】场景，默认 true
    @Expose
    @SerializedName("highScene")
    public boolean highScene = true;

    @Expose
    @SerializedName("title")
    public String title;


    public IBURateOptions(){

    }

    public IBURateOptions(String identifier){
        this.rateSourceIdentifier = identifier;
    }

    public IBURateOptions(String identifier,boolean highScene){
        this.rateSourceIdentifier = identifier;
        this.highScene = highScene;
    }


    /**
     * 场景化标识，为空时默认 common
     *
     * @return 评分来源标识
     */
    public String getRateSourceIdentifier() {
        // For example, an object built with the no-argument constructor reports common, while new
        // IBURateOptions("setting") reports setting.
        return StringUtil.stringIsEmpty(rateSourceIdentifier) ? COMMON : rateSourceIdentifier;
    }


}
