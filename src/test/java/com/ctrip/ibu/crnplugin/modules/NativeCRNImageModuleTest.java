/*
 * Checks ImagePicker's upload and save paths against a local HTTP server. The server rule under
 * "/image/v1/api/" hands out one token per client id and records it in tokens. It accepts an
 * upload only when the token is one it handed out and the body is non-empty, and then answers with
 * an address built from the channel and the token. The upload test points the app's local host at
 * this server, writes a JPEG, and expects the page to receive that address and file name. The save
 * test serves 404 for a photo path and expects a failed status whose description starts with
 * "(-202)".
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import com.alibaba.fastjson.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A hybrid page uploads a photo through the "ImagePicker" turbo module: the uploader asks the app's back end
 * for an upload token, posts the image with it, and the page gets the stored file's address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeCRNImageModuleTest {
    /** The tokens the upload server handed out, by client. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /**
     * Each exchange is routed by the end of its path. The token map is shared with the test, which
     * reads the issued token back.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.server("/image/v1/api/", exchange -> {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new ConcurrentHashMap<>();
        // Each query pair is split at its first "=" and the value is URL-decoded as UTF-8. A pair
        // with no "=" maps to "".
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String answer = "";
        if (path.endsWith("/gettoken")) {
            // The token is "tok-" followed by the client id; for example, client id abc gets
            // tok-abc.
            answer = "tok-" + query.get("clientid");
            tokens.put(query.get("clientid"), answer);
        } else if (path.endsWith("/upload")) {
            int size = AppHost.read(exchange.getRequestBody()).length();
            // The token must be one already handed out, and the posted body must hold at least one
            // character.
            boolean known = tokens.containsValue(query.get("token"));
            // For channel train and token tok-abc, the answer's url ends in /train/tok-abc.jpg and
            // its file_name is tok-abc.jpg. A rejected upload gets "{}".
            answer = known && size > 0 ? new JSONObject().fluentPut("url", "https://images.example/" + query.get("channel") + "/" + query.get("token") + ".jpg")
                    .fluentPut("file_name", query.get("token") + ".jpg").toJSONString() : "{}";
        }
        // Any path other than the two above is answered with an empty text body.
        AppHost.send(exchange, "text/plain", answer.getBytes(StandardCharsets.UTF_8));
    });

    @Test
    public void uploadedPhotoAddressReachesThePage() throws Exception {
        // The upload server is the app's back end (the local host that every other host follows).
        app.common.ServerEnvConfig.INSTANCE.saveLocalHost(backEnd.url());
        // A 320 by 240 blue bitmap saved as a quality-90 JPEG, so the upload body is non-empty.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ticket.jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        // Fails with a clear message before the cast if "ImagePicker" is not registered.
        assertNotNull("ImagePicker module not registered", CRNProvider.getCRNTurboModule("ImagePicker"));
        NativeCRNImageModule module = (NativeCRNImageModule) CRNProvider.getCRNTurboModule("ImagePicker").getModule(reactContext);

        WritableNativeMap image = new WritableNativeMap();
        image.putString("imagePath", photo.getAbsolutePath());
        image.putString("channelName", "train");
        WritableNativeArray images = new WritableNativeArray();
        images.pushMap(image);
        // A copy-on-write list, so entries appended by the callback are seen by the polling check
        // whatever thread the callback runs on.
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        module.uploadImages(images, new WritableNativeMap(), answers::add);
        // Polls until the callback has delivered at least one answer.
        AppHost.runUntil(() -> !answers.isEmpty(), 100);

        assertEquals(1, answers.size());
        ReadableMap uploaded = ((ReadableMap) answers.get(0)[1]).getArray("images").getMap(0);
        assertTrue(uploaded.getBoolean("success"));
        // Exactly one token is expected to have been handed out; its value builds the expected
        // address and file name.
        String token = tokens.values().iterator().next();
        assertEquals("https://images.example/train/" + token + ".jpg", uploaded.getString("remoteUrl"));
        assertEquals(token + ".jpg", uploaded.getString("uploadedFileName"));
    }

    @Test
    public void photoThatCannotBeDownloadedIsReportedAsNotSaved() throws Exception {
        // The page saves a photo by its address alone, and that address is gone.
        backEnd.serve("/photos/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNImageModule module = (NativeCRNImageModule) CRNProvider.getCRNTurboModule("ImagePicker").getModule(reactContext);

        WritableNativeMap photo = new WritableNativeMap();
        // The address points at this server, so the request for it is recorded in backEnd.paths.
        photo.putString("photoUrl", backEnd.url() + "/photos/ticket.jpg");
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        module.savePhoto(photo, answers::add);
        AppHost.runUntil(() -> !answers.isEmpty(), 100);

        // The photo was asked for, and the page is told that the save failed and why.
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/photos/ticket.jpg"));
        assertEquals(1, answers.size());
        ReadableMap status = (ReadableMap) answers.get(0)[0];
        // Status -1 means failure. errorDesc carries the reason, and the test checks only its
        // leading code.
        assertEquals(-1, status.getInt("status"));
        assertTrue(status.getString("errorDesc"), status.getString("errorDesc").startsWith("(-202)"));
    }
}
