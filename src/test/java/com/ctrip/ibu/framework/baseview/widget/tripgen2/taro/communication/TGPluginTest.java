/*
 * Each test builds a page activity and drives the plugins through the plugin manager's
 * invokeCallback, collecting callback arguments in lists; copy-on-write lists are used wherever
 * answers can arrive from other threads. The speech test starts a local back end that answers by
 * request path, feeds ShadowAudioRecord a synthetic source paced by pause, and listens on the
 * event center for messages to the panel. The camera tests read the started intent and show
 * TgCameraActivity through AppHost, then drive its permission result and buttons; the menu test
 * mounts the container first, so the sample image is already cached.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.TgCameraActivity;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container.TripGenStaticContainer;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.ImagePrefetcher;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGImageAsset;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The assistant's hybrid bridge (plugins TripGenie and TGComponent, registered by the start's CRN task):
 * a page asks for the microphone permission state, which follows the app's grant; closing a panel
 * without its session id is refused. The voice button, the microphone once refused, asks again in a
 * dialog; with the microphone, the spoken question is recorded, sent to the speech service and its text
 * goes back to the panel. The photo button opens the camera screen (declared in the manifest), which
 * asks for the camera; refused, it offers the settings. The assistant's container fetches the sample menu from
 * the app's back end, so the menu camera opens with its guide, whose sample goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class TGPluginTest {

    @Test
    public void permissionStateFollowsTheGrantAndClosePanelNeedsASession() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();

        // With no grant yet, the first answer reports the state as "Undetermined".
        CRNPluginManager.get().invokeCallback(page, "TripGenie", "getPermissions", new WritableNativeMap(), answers::add, false);
        // The grant between the two identical calls is the only thing that makes the second answer
        // differ.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CRNPluginManager.get().invokeCallback(page, "TripGenie", "getPermissions", new WritableNativeMap(), answers::add, false);
        // The parameter map is empty, so there is no session id and the call must be refused.
        CRNPluginManager.get().invokeCallback(page, "TripGenie", "closePanel", new WritableNativeMap(), answers::add, false);

        // All three answers are already present without waiting, so even the refused call answers
        // synchronously.
        assertEquals(3, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertEquals("Undetermined", ((ReadableMap) answers.get(0)[1]).getString("recordPermission"));
        assertEquals("Granted", ((ReadableMap) answers.get(1)[1]).getString("recordPermission"));
        // Status -1 marks the refusal, against 0 for the accepted calls.
        assertEquals(-1, ((ReadableMap) answers.get(2)[0]).getInt("status"));
    }

    @Test
    public void spokenQuestionComesBackAsText() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        // The fake back end receives each request's path and body and returns a response body, or
        // null for paths it does not serve. Paths are lower-cased before they are recorded and
        // matched, so the casing of the service URL does not matter.
        AppHost.BackEnd server = AppHost.startBackEnd((path, body) -> {
            path = path.toLowerCase();
            paths.add(path);
            // The upload answers with a speech id, and the result below comes back already
            // completed, so a single round of each call is enough.
            if (path.endsWith("/27574/json/sendsubspeech")) return "{\"ResponseStatus\":{\"Ack\":\"Success\"},\"speechId\":\"sp-1\"}";
            if (path.endsWith("/27574/json/gettranslationresult")) return "{\"ResponseStatus\":{\"Ack\":\"Success\"},\"isCompleted\":true,\"translatedContent\":\"Trains to York\"}";
            return null;
        });
        // The microphone hears a steady tone, 10 ms at a read.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Sleeping on every read keeps the recorder's loop from spinning through buffers
                // faster than real audio.
                pause();
                // Alternating bytes 0 and 20 fill the whole requested range, so every read returns
                // size with a full buffer that is not silent.
                for (int i = offset; i < offset + size; i++) data[i] = (byte) (i % 2 == 0 ? 0 : 20);
                return size;
            }
        });
        List<JSONObject> toPanel = new CopyOnWriteArrayList<>();
        // Messages the plugin posts to the panel under TGEvent.EVENT_NAME land in toPanel; the
        // "test" tag lets unregisterAll remove this listener afterwards.
        CtripEventCenter.getInstance().register("test", TGEvent.EVENT_NAME, (key, message) -> toPanel.add(message));
        // The grant comes before the call so that recognition starts instead of being refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WritableNativeMap ask = new WritableNativeMap();
        ask.putString("languageCode", "en-GB");
        ask.putString("provider", "p");
        ask.putString("sessionId", "s-1");
        ask.putString("tid", "t-1");
        List<Object[]> answers = new CopyOnWriteArrayList<>();

        CRNPluginManager.get().invokeCallback(page, "TGComponent", "startRecognize", ask, answers::add, false);
        // Waits until any message to the panel contains the recognized text.
        AppHost.runUntil(() -> toPanel.toString().contains("Trains to York"), 100);
        // The server and the listener are removed before the assertions, so they cannot outlive
        // this test even when an assertion fails.
        server.stop();
        CtripEventCenter.getInstance().unregisterAll("test");

        // The first answer only reports that recording started; the text arrives later through the
        // event center.
        assertEquals(true, ((ReadableMap) answers.get(0)[1]).getBoolean("start"));
        // Picks the first message whose arguments carry translatedContent; get() throws
        // NoSuchElementException if no such message exists.
        JSONObject text = toPanel.stream().map(m -> m.optJSONObject("arguments")).filter(a -> a != null && a.has("translatedContent")).findFirst().get();
        assertEquals("Trains to York", text.getString("translatedContent"));
        // The tid sent in the request comes back with the text.
        assertEquals("t-1", text.getString("tid"));
        // The recorded paths are the failure message, so a miss shows what was actually requested.
        assertTrue(paths.toString(), paths.contains("/restapi/soa2/27574/json/sendsubspeech"));
    }

    @Test
    public void voiceButtonAfterARefusalAsksAgainInADialog() throws Exception {
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WritableNativeMap texts = new WritableNativeMap();
        texts.putString("title", "Use the microphone?");
        texts.putString("content", "To ask by voice, allow the microphone in the settings.");
        texts.putString("okBtn", "Allow");
        texts.putString("laterBtn", "Later");
        List<Object[]> answers = new CopyOnWriteArrayList<>();

        CRNPluginManager.get().invokeCallback(page, "TripGenie", "requestRecordPermissionAfterUserDenied", texts, answers::add, false);
        // The dialog appears asynchronously, so the test waits until ShadowDialog has seen one.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Use the microphone?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the positive button is what produces the answer checked below.
        dialog.findViewById(R.id.tv_positive_h).performClick();
        AppHost.waitUntil(() -> !answers.isEmpty());

        // The second callback argument is the plain string "ok", not a map.
        assertEquals("ok", answers.get(0)[1]);
    }

    @Test
    public void photoButtonOpensTheCameraScreen() throws Exception {
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WritableNativeMap photo = new WritableNativeMap();
        photo.putString("source", "chat");

        // The callback is empty; only the started screen is checked.
        CRNPluginManager.get().invokeCallback(page, "TripGenie", "openCamera", photo, args -> { }, false);
        // peekNextStartedActivity reads the intent but leaves it in the application's queue.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Declared in the manifest (unknown, it throws).
        page.getPackageManager().getActivityInfo(started.getComponent(), 0);
        TgCameraActivity camera = AppHost.show(TgCameraActivity.class);
        // On start the camera screen requests exactly one permission, the camera.
        ShadowActivity.PermissionsRequest prompt = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, prompt.requestedPermissions);
        // Delivers a denial directly, as if the user refused the prompt.
        camera.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the posted UI work, so the no-permission layout is updated before its visibility is
        // read.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, camera.getBinding().noPermissionLayout.getVisibility());
        camera.getBinding().openSetting.performClick();
        // The settings button opens the app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(camera).getNextStartedActivity().getAction());
        camera.getBinding().closeBtn.performClick();
        // The close button finishes the camera screen.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void menuCameraGuideSendsTheSampleTheContainerFetched() throws Exception {
        // Serves the body "sample menu" for any path ending in the sample's file name; every other
        // path gets null.
        AppHost.BackEnd server = AppHost.startBackEnd((path, body) -> path.endsWith("/menu_sample.png") ? "sample menu" : null);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TripGenStaticContainer container = new TripGenStaticContainer();
        Bundle crn = new Bundle();
        crn.putString("CRNURLKey", "/rn_xtaro_ibu_tripgenie/_crn_config?CRNModuleName=xtaro-trip-tripgenie&CRNType=1&initialPage=index");
        container.setArguments(crn);
        // commitNow attaches the container synchronously, which starts its fetch of the sample
        // image.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        // Waits until the prefetcher reports the sample's URL cached, so the guide has the image
        // when the camera opens.
        AppHost.runUntil(() -> ImagePrefetcher.INSTANCE.isImageCached(TGImageAsset.MENU_SAMPLE.getUrl()), 100);
        WritableNativeMap menu = new WritableNativeMap();
        menu.putString("source", "menuAssistant");
        List<Object[]> answers = new CopyOnWriteArrayList<>();

        CRNPluginManager.get().invokeCallback(page, "TripGenie", "openCamera", menu, answers::add, false);
        TgCameraActivity camera = AppHost.show(TgCameraActivity.class);
        // The guide dialog is looked up by its tag in the camera screen's fragment manager.
        DialogFragment guide = (DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("TgCameraGuideDialog-TAG");
        guide.requireView().findViewById(R.ViewIds.tgSendMenuButton).performClick();
        server.stop();

        // Confirms the sample was downloaded from the local back end under the images path.
        assertTrue(server.paths.toString(), server.paths.contains("/images/tripgenie/menu_sample.png"));
        String sample = ((ReadableMap) answers.get(0)[1]).getString("imagePath");
        // The file at the returned path must hold exactly the bytes the back end served.
        assertEquals("sample menu", new String(Files.readAllBytes(Paths.get(sample))));
    }

    /**
     * Sleeps 10 ms; if interrupted, it sets the interrupt flag again, so the calling thread can
     * still see the interruption.
     */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
