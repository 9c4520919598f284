/*
 * Checkable2 subtype that adds no members of its own.
 */
package app.goods.model;

public class CheckableEntry extends Checkable2 {
}
