/*
 * Checks how the install's client id is made and kept. The test first waits for the startup to
 * produce a valid id. It then forces a new id through the manager and expects that id to be the
 * current one, to be stored, and to come back from a second request that is not forced. Finally it
 * saves the all-zero default, which must leave the id unchanged.
 */
package ctrip.android.service.clientinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

/**
 * The startup asks for the install's client id; a forced request makes a new one, which is stored and
 * answered again, and the all-zero id never replaces it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientIDManagerTest {

    @Before
    public void setUp() {
        // Runs before the test body, so the foundation holder already has the Robolectric
        // application as its context.
        FoundationContextHolder.setContext(RuntimeEnvironment.getApplication());
    }

    private static String create(boolean force) throws InterruptedException {
        // A one-element array lets the anonymous callback hand its result out. It stays null when
        // onFailed fires.
        final String[] answer = new String[1];
        // Either callback counts the latch down, so a failure returns null instead of hanging.
        final CountDownLatch done = new CountDownLatch(1);
        ClientIDManager.sendCreateClientID(RuntimeEnvironment.getApplication(), "5086", new ClientIDManager.OnGetClientResult() {
            public void onSuccess(String clientID) { answer[0] = clientID; done.countDown(); }
            public void onFailed() { done.countDown(); }
        }, force);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return answer[0];
    }

    @Test
    public void clientIdIsMadeStoredAndAnsweredAgain() throws Exception {
        // Polls at most 100 × 50 ms, about 5 seconds, and stops as soon as the id is valid. A
        // timeout is not a failure here; the format check below catches it.
        for (int i = 0; i < 100 && !ClientID.isClientIDValid(); i++) {
            Thread.sleep(50);
        }
        // the startup's client id task answers on the main thread
        ShadowLooper.idleMainLooper();
        String first = ClientID.getClientID();
        assertTrue(first, ClientID.isClientID20Format(first));

        String id = create(true);
        assertTrue(id, ClientID.isClientID20Format(id));
        assertEquals(id, ClientID.getClientID());
        assertEquals(id, CTKVStorage.getInstance().getString(ClientID.DOMAIN, "client_id", ""));
        // A request that is not forced must answer with the stored id rather than make a new one.
        assertEquals(id, create(false));

        ClientID.saveClientID(ClientID.DEFAULT_CLIENTID);
        assertEquals(id, ClientID.getClientID());
    }
}
