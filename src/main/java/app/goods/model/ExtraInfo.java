package app.goods.model;

/**
 * Extra section of a LocationInfo; the info never fills it (its getter answers null).
 */
public class ExtraInfo {
}
