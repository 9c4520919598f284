package ctrip.android.service.clientinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

/** The install gets a client id once; it is stored and answered again, and the all-zero id never replaces it. */
@RunWith(RobolectricTestRunner.class)
public class ClientIDManagerTest {

    @Before
    public void setUp() {
        FoundationContextHolder.setContext(RuntimeEnvironment.getApplication());
    }

    private static String create() throws InterruptedException {
        final String[] answer = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        ClientIDManager.sendCreateClientID(RuntimeEnvironment.getApplication(), "5086", new ClientIDManager.OnGetClientResult() {
            public void onSuccess(String clientID) { answer[0] = clientID; done.countDown(); }
            public void onFailed() { done.countDown(); }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return answer[0];
    }

    @Test
    public void clientIdIsMadeOnceStoredAndAnsweredAgain() throws Exception {
        assertEquals(ClientID.DEFAULT_CLIENTID, ClientID.getClientID());
        String id = create();
        assertTrue(id, ClientID.isClientID20Format(id));
        assertEquals(id, ClientID.getClientID());
        assertEquals(id, CTKVStorage.getInstance().getString(ClientID.DOMAIN, "client_id", ""));
        assertEquals(id, create());

        ClientID.saveClientID(ClientID.DEFAULT_CLIENTID);
        assertEquals(id, ClientID.getClientID());
    }
}
