package model2;

/**
 * Goods grouped under titles; TallaRelDataMapper flattens it into one list.
 */
public class GroupedGoodsItems {
}
