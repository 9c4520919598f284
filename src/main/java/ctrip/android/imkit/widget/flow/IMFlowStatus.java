package ctrip.android.imkit.widget.flow;

/**
 * State of a streamed AI answer as its stream reports it: a new chunk, a chunk that rewrites or
 * withdraws what came before, all chunks stored already, the final answer, or the end by timeout
 * or error.
 */
public enum IMFlowStatus {
    NEW,
    NEW_MODIFIED,
    NEW_WITHDRAW,
    ALL_STORED,
    FINAL,
    TIMEOUT,
    STATUS_ERROR
}
