package app.goods.model;

/**
 * Callback section of an ActionItem; the item never fills it (its getter answers null).
 */
public class CallbackInfo {
}
