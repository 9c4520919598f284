/*
 * Checks the file browser's listing of a directory the test creates in a temporary folder. Each
 * test clicks a row tagged with the directory's File, and the browser reads that directory. The
 * first test shows that the adapter's count changes only once the main looper is idled. The second
 * picks a context menu item for the first listed row and checks that two rows are then laid out.
 */
package ctrip.android.devtools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltatro.testing.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

/** Entering a directory lists it, and the list's rows change only on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DevToolsFileBrowserActivityTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so the two tests never
     * share files.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void enteredDirectoryIsListedOnTheMainThread() throws Exception {
        File dir = folder.newFolder("logs");
        assertTrue(new File(dir, "a.txt").createNewFile());
        assertTrue(new File(dir, "b.txt").createNewFile());
        DevToolsFileBrowserActivity page = Robolectric.buildActivity(DevToolsFileBrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R.id.lv_content);
        int before = list.getAdapter().getCount();
        // A fresh view carries the directory as its tag; it is clicked at position 0.
        View row = new View(page);
        row.setTag(dir);
        list.performItemClick(row, 0, 0);
        // the directory is read on a worker, which then hands the rows to the main thread
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        // The worker's rows are queued but not yet run, so the count must still equal the count
        // before the click.
        assertEquals(before, list.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the queue is run, the directory's two files give two rows.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void zippedFileJoinsTheShownList() throws Exception {
        File dir = folder.newFolder("logs");
        assertTrue(new File(dir, "a.txt").createNewFile());
        DevToolsFileBrowserActivity page = Robolectric.buildActivity(DevToolsFileBrowserActivity.class).setup().get();
        ListView list = page.findViewById(R.id.lv_content);
        View row = new View(page);
        row.setTag(dir);
        list.performItemClick(row, 0, 0);
        // Up to 100 rounds of 50 ms, idling each time, until the directory's rows reach the
        // adapter.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppHost.layOut(list);
        // The menu info points at the first laid-out row, position 0, as a long press would.
        final AdapterView.AdapterContextMenuInfo pressed = new AdapterView.AdapterContextMenuInfo(list.getChildAt(0), 0, 0);
        // The selected item has id 4 and returns the pressed row's info, as a real context menu
        // would.
        page.onContextItemSelected(new RoboMenuItem(4) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return pressed;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.layOut(list);
        // After the looper runs, the shown list holds two rows.
        assertEquals(2, list.getChildCount());
    }
}
