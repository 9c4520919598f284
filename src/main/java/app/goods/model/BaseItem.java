/*
 * Base item holding a public int index, which TabGroup.setIndex writes.
 */
package app.goods.model;

public class BaseItem {
    public int index;
}
