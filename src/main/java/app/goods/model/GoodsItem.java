package app.goods.model;

import java.util.List;

/**
 * Goods of a video: its goods list, its coupon card group and the goods summary.
 */
public class GoodsItem {
    public List<TallaRelData> goodsList;
    public CardGroup cardGroup;
    public GoodsInfo goodsInfo;

    public List<TallaRelData> getGoodsList() {
        return goodsList;
    }

    public CardGroup getCardGroup() {
        return cardGroup;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }
}
