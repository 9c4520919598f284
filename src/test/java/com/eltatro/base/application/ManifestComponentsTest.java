package com.eltatro.base.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ctrip.ibu.flight.module.passengerpackage.view.FlightTravelerCardsActivity;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.ui.ImageCropActivity;
import com.eltatro.base.util.RebootService;
import com.eltatro.base.view.pdf.PDFRenderActivity;
import com.eltatro.base.view.pdf.v2.PdfBrowserConfig;
import com.eltatro.base.view.pdf.v2.TPPdfBrowserActivity;

import ctrip.android.kit.utils.IMDialogActivity;
import ctrip.android.pay.verifycomponent.activity.PwdEntryActivity;
import ctrip.android.pushsdk.connect.LongConnection;
import ctrip.android.reactnative.views.ReactFragmentHolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens, the service and the receiver that the code starts by their class or action resolve through the
 * manifest, as the system resolves them: each screen from the intent its own start method makes, the debug
 * switch's restart service from RebootService.reboot's intent, and the push connection's three alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestComponentsTest {

    @Test
    public void everyComponentTheCodeStartsResolves() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts resolve through the package manager, as on a device.
        shadowOf(app).checkActivities(true);
        PackageManager packages = app.getPackageManager();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PwdEntryActivity.start(page, activity -> { });
        assertResolves(packages, page, PwdEntryActivity.class);
        IMDialogActivity.startDialog(page, "u-2");
        assertResolves(packages, page, IMDialogActivity.class);
        TPPdfBrowserActivity.Companion.start(page, new PdfBrowserConfig("https://rail.example/ticket.pdf", "", "Ticket"));
        assertResolves(packages, page, TPPdfBrowserActivity.class);
        PDFRenderActivity.startPreview(page, "https://rail.example/ticket.pdf");
        assertResolves(packages, page, PDFRenderActivity.class);
        ReactFragmentHolderActivity.start(page, null);
        assertResolves(packages, page, ReactFragmentHolderActivity.class);
        FlightTravelerCardsActivity.start(page, 7L);
        assertResolves(packages, page, FlightTravelerCardsActivity.class);
        ImageCropActivity.crop(page, null, new ArrayList<>());
        assertResolves(packages, page, ImageCropActivity.class);

        // RebootService.reboot starts it so (and then ends the process, so it is not called here).
        Intent restart = new Intent().setClass(app, RebootService.class);
        assertEquals(RebootService.class.getName(), packages.resolveService(restart, 0).serviceInfo.name);
        for (String alarm : new String[]{LongConnection.AlarmConnectionReceiver.ACTION_LOGIN_TIMEOUT,
                LongConnection.AlarmConnectionReceiver.ACTION_RECONNECT, LongConnection.AlarmConnectionReceiver.ACTION_RESPONSE_TIMEOUT}) {
            // As LongConnection sets its alarms: the action, within the app's package.
            List<ResolveInfo> receivers = packages.queryBroadcastReceivers(new Intent(alarm).setPackage(app.getPackageName()), 0);
            assertEquals(alarm, 1, receivers.size());
            assertEquals(LongConnection.AlarmConnectionReceiver.class.getName(), receivers.get(0).activityInfo.name);
        }
    }

    /** The page's last start names the screen, and the package manager resolves it to that screen. */
    private static void assertResolves(PackageManager packages, Activity page, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), packages.resolveActivity(shadowOf(page).getNextStartedActivity(), 0).activityInfo.name);
    }
}
