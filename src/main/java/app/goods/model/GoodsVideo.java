package app.goods.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One row of a video feed page. The row carries its detail as JSON: readers parse it again into a
 * TallaRelDetail, so each read works on a fresh copy.
 */
public interface GoodsVideo {
    String toJson();

    @JSONField(serialize = false)
    default String getDetailJson() {
        return toJson();
    }

    @JSONField(serialize = false)
    default String getJsonData() {
        return toJson();
    }
}
