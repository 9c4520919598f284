package app.goods.model;

/**
 * Header section of a TabGroup; the group keeps none (its getter answers null).
 */
public class TabHeader {
}
