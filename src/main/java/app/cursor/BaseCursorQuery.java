/*
 * Abstract base for CursorQuery implementations; it adds no members of its own.
 */
package app.cursor;

public abstract class BaseCursorQuery implements CursorQuery {
}
