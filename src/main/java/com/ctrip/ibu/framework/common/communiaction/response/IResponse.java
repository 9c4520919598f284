package com.ctrip.ibu.framework.common.communiaction.response;

import com.ctrip.ibu.framework.common.business.support.IConditionVerify;

import java.io.Serializable;

/**
 * 基础的Response接口
 */
@Deprecated
public interface IResponse extends Serializable, IConditionVerify {

    /**
     * 解析具体业务的Response
     */
    void onParseComplete();

}
