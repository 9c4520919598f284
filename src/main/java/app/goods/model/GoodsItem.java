package app.goods.model;

import java.util.List;

import ctrip.base.ui.videoplayer.player.CTVideoPlayer;

/**
 * Goods of a video: its goods list, its coupon card group and the goods summary.
 */
public class GoodsItem {
    public List<TallaRelData> goodsList;
    public CardGroup cardGroup;
    public GoodsInfo goodsInfo;
    // the player showing this video's goods, not part of the reply
    public transient CTVideoPlayer player;

    public List<TallaRelData> getGoodsList() {
        return goodsList;
    }

    public CardGroup getCardGroup() {
        return cardGroup;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public CTVideoPlayer getPlayer() {
        return player;
    }

    public void setData(List<TallaRelData> goodsList) {
        this.goodsList = goodsList;
    }
}
