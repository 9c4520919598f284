package sticky;

/**
 * Marks a list item as a section header that a sticky layout manager pins to the top edge.
 */
public interface StickyHeader {
}
