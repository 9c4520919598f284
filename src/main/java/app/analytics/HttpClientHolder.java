/*
 * Supplies the NetworkClient used to post bytes: the static httpClient if one is set, otherwise a
 * fresh OkHttpPoster. OkHttpPoster wraps one OkHttp client that allows HTTP/1.1 and HTTP/2 with
 * 15-second connect, read and write timeouts, and sends a blocking POST.
 */
package app.analytics;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.report.NetworkClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientHolder {
    public static NetworkClient httpClient;

    public static NetworkClient getHttpClient() {
        if (httpClient == null) {
            // The fallback is not stored in httpClient, so each call builds a new poster and a new
            // OkHttpClient.
            return new OkHttpPoster();
        } else {
            return httpClient;
        }
    }

    public static class OkHttpPoster implements NetworkClient {

        private OkHttpClient client;

        public OkHttpPoster() {
            client = new OkHttpClient().newBuilder()
                    .protocols(Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2))
                    .connectTimeout(15000, TimeUnit.MILLISECONDS)
                    .readTimeout(15000, TimeUnit.MILLISECONDS)
                    .writeTimeout(15000, TimeUnit.MILLISECONDS)
                    .build();
        }

        @Override
        public boolean post2(String url, String contentType, byte[] content) {

            Request.Builder builder = new Request.Builder();
            builder.url(url).post(RequestBody.create(MediaType.parse(contentType), content));

            Request request = builder.build();
            try {
                // Blocks the calling thread until a response arrives or a timeout or IOException
                // ends the call.
                Response response = client.newCall(request).execute();
                // Success needs a 2xx status and a body; the body is closed to free the
                // connection. An IOException is logged and yields false.
                boolean ok = response.isSuccessful() && response.body() != null;
                if (response.body() != null) {
                    response.body().close();
                }
                return ok;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

}
