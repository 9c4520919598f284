package app.videoedit;

/**
 * The callback a caller registers for a video it asks to have recorded or edited; it receives the
 * same result as {@link VideoRecordCallback}.
 */
public interface VideoEditCallback extends VideoRecordCallback {
}
