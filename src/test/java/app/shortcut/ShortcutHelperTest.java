/*
 * Starts MainActivity under Robolectric with WorkManager set up by hand, then checks the
 * launcher's dynamic shortcuts: there must be exactly one, the feedback entry, and it opens
 * TPMainActivity with a feedback deeplink and a shortcut source tag.
 */
package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.main.TPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The home, as it starts, puts the feedback shortcut on the launcher: it opens the home with the feedback page's deeplink. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {

    @Test
    public void homeStartInstallsTheFeedbackShortcut() {
        Application app = RuntimeEnvironment.getApplication();
        // As androidx.startup's provider does on a device.
        WorkManager.initialize(app, new Configuration.Builder().build());
        // setup() takes the home through create, start and resume, with an explicit intent for
        // MainActivity.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // Runs the work posted to the main looper during start, so shortcuts published that way
        // exist before they are read.
        ShadowLooper.idleMainLooper();

        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        ShortcutInfo feedback = shortcuts.get(0);
        assertEquals("shortcut_id_feedback", feedback.getId());
        Intent open = feedback.getIntent();
        assertEquals(TPMainActivity.class.getName(), open.getComponent().getClassName());
        // The deeplink is the failure message, so a mismatch shows the whole link; the link only
        // needs to contain the page parameter.
        assertTrue(open.getStringExtra("deeplinkUrl"), open.getStringExtra("deeplinkUrl").contains("initialPage=TPFeedbackPage"));
        assertEquals("shortcut_3d_touch", open.getStringExtra("source"));
    }
}
