package app.goods.model;

/**
 * Section of a TallaRelDetail that the detail never fills (its getter answers null).
 */
public class BadgeInfo {
}
