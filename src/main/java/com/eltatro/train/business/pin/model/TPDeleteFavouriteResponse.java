package com.eltatro.train.business.pin.model;

import com.eltatro.base.component.network.model.TPBaseResponse;

/**
 * 删除收藏返回数据结构: the delete-favourite service answers with its status alone, which the
 * caller checks (TPBaseResponse.status).
 */
public class TPDeleteFavouriteResponse extends TPBaseResponse {
}
