package branchfilter;

/**
 * A branch/call/jump (BCJ) converter: rewrites the relative addresses of branch instructions in a
 * buffer to absolute ones (encoding) or back (decoding), in place. Returns how many bytes from
 * offset were processed; trailing bytes too short for an instruction are left for the next call.
 */
public interface ByteConverter {
    int convert(byte[] buf, int offset, int length);
}
