package tracking2;

import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import attribution2.SessionState;

/**
 * The attribution answer carries the install time; an install more than 24 hours old marks the session
 * (SessionState enabled), a newer one does not.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainUrlParserTest {

    @Test
    public void installTwentyFourAndAHalfHoursAgoCountsAsOlderThanADay() {
        SessionState.INSTANCE.setEnabled(false);
        Instant installedAt = Instant.now().minus(Duration.ofMinutes(24 * 60 + 30));

        TrainUrlParser.INSTANCE.recordInstallTime("{\"installed_at\":\"" + installedAt + "\"}");

        assertTrue(SessionState.INSTANCE.isEnabled());
    }
}
