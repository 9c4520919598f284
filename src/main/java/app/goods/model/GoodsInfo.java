/*
 * ScoredItem subtype that adds no fields or methods of its own.
 */
package app.goods.model;

public class GoodsInfo extends ScoredItem {
}
