package trip.pay.sdk.threeds;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3DS page ends on the result page, then on the url the app intercepts: the app hands the
 * intercepted url, with the result page's query added, to the presenter, which posts it as the token.
 */
@RunWith(RobolectricTestRunner.class)
public class PririRiaThreeDSWebviewClientTest {

    @Test
    public void resultPageValuesReachTheInterceptedUrlUnchanged() {
        PririRiaThreeDSWebviewClient client = new PririRiaThreeDSWebviewClient(0L, null, "/webapp/paymentsdk/h5/getRequestForNative");
        List<String> results = new ArrayList<>();
        client.setListener((webView, webClient, resultType, url) -> results.add(url));

        client.shouldOverrideUrlLoading(null, "https://pay.example/webapp/paymentsdk/h5/threedsresultnative?token=ab%2Bcd%3D%3D");
        client.shouldOverrideUrlLoading(null, "https://pay.example/webapp/paymentsdk/h5/getRequestForNative");

        assertEquals(1, results.size());
        assertEquals("ab+cd==", Uri.parse(results.get(0)).getQueryParameter("token"));
    }
}
