/*
 * Response body for a save-favourite request: the common base response fields plus one favourite
 * data model, read and written through a getter and setter.
 */
package com.eltatro.train.business.pin.model;

import com.eltatro.base.model.common.TPFavouriteDataModel;
import com.eltatro.base.component.network.model.TPBaseResponse;

/**
 * 保存收藏返回数据结构
 */
public class TPSaveFavouriteResponse extends TPBaseResponse {
    private TPFavouriteDataModel	data;

    public TPFavouriteDataModel getData() {
        return data;
    }

    public void setData(TPFavouriteDataModel data) {
        this.data = data;
    }
}
