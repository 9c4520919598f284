package app.report;

/**
 * Sends report data to the collection server.
 */
public interface NetworkClient {

    /**
     * Posts content with the given content type to url. True when the server took it.
     */
    boolean post2(String url, String contentType, byte[] content);
}
