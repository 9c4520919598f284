package app.tracking3;

/**
 * Extra data a tree node carries along when it is cloned with its view. Marker type with no
 * members.
 */
public interface ExtraInfo {
}
