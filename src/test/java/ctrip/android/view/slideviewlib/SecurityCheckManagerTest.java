/*
 * Signs in by email against a local HttpServer that plays both the captcha server and the sign-in
 * service, and drives the jigsaw and icon dialogs with dispatched touches. The tokens form a
 * chain: inspect gives t1, a well-placed jigsaw gives t2, and icons tapped in order give tok. Each
 * step checks the token from the step before it, so a skipped step breaks the chain. The sign-in
 * handler passes only when tn equals tok for the site. The await and touch helpers run the main
 * looper while they wait, because the dialogs and the page react on that thread.
 */
package ctrip.android.view.slideviewlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.common.ServerEnvConfig;
import app.router.TrainNavigator;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.common.business.account.activity.TrainLoginActivity;
import com.eltatro.train.R;
import com.sun.net.httpserver.HttpServer;

import ctrip.android.view.slideviewlib.common.widget.ISButton;
import ctrip.android.view.slideviewlib.common.widget.ISTouchImageView;
import ctrip.android.view.slideviewlib.util.ISUtil;
import ctrip.android.view.slideviewlib.util.SlideUtil;
import ctrip.android.view.slideviewlib.v4.widget.ISIconDialog;
import ctrip.android.view.slideviewlib.v4.widget.ISJigsawDialog;
import ctrip.android.view.slideviewlib.v4.widget.ISSlideButton;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The human check of the email sign-in when the risk server asks for it: the jigsaw dialog is slid
 * into place, the icon dialog that follows is tapped in order, and the check's token goes with
 * the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckManagerTest {
    /** Where the captcha server puts the jigsaw piece and the two icons (image pixels). */
    private static final int PIECE_OFFSET = 120;
    /**
     * Icon points in image pixels, in the order they must be tapped. The icon check accepts each
     * tap within 10 pixels on each axis.
     */
    private static final int[][] ICONS = {{60, 50}, {220, 150}};

    private HttpServer server;
    /**
     * Every request path in arrival order. The server's handler thread writes it while the test
     * thread reads it, hence a copy-on-write list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * The data object of the last sign-in request. It is written on the server thread and read by
     * the test, so it is volatile.
     */
    private volatile JSONObject signIn;

    @Before
    public void startBackEnd() throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single root context receives every path, and the handler dispatches on the path's
        // suffix.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            // Unknown paths, and any exception below, get an empty JSON object, still with status
            // 200.
            String body = "{}";
            try {
                JSONObject req = new JSONObject(read(exchange.getRequestBody()));
                String site = req.optString("business_site");
                if (path.endsWith("/risk_inspect_app")) {
                    // Inspect always asks for a JIGSAW with a 280×160 background and a
                    // 40-pixel-wide piece, and issues token t1 for the site.
                    body = answer("rid-" + site, "t1-" + site, "1", "JIGSAW", new JSONObject()
                            .put("processed_image", png(280, 160)).put("jigsaw_image", png(40, 160)),
                            new JSONObject().put("size", new JSONObject().put("big_width", "280").put("width", "40")));
                } else if (path.endsWith("/verify_jigsaw_app")) {
                    // The offset is decrypted from verify_msg and accepted from 112 to 128, within
                    // 8 of PIECE_OFFSET.
                    int offset = new JSONObject(SlideUtil.decrypt(req.getString("verify_msg"))).getInt("offset");
                    boolean placed = ("t1-" + site).equals(req.optString("token")) && Math.abs(offset - PIECE_OFFSET) <= 8;
                    // A placed piece leads to an ICON challenge whose param carries the icon
                    // count, encrypted. Otherwise the answer has risk level -1 and no token.
                    body = placed
                            ? answer(req.optString("rid"), "t2-" + site, "1", "ICON", new JSONObject()
                                    .put("big_image", png(300, 200)).put("small_image", png(80, 30)),
                                    new JSONObject().put("auto", SlideUtil.encrypt(String.valueOf(ICONS.length))))
                            : answer(req.optString("rid"), null, "-1", null, null, null);
                } else if (path.endsWith("/verify_icon_app")) {
                    // dataStr is a flat array of x,y pairs, so two icons need four numbers. For
                    // example, [60,50,220,150] passes, but the swapped order fails at i = 0.
                    JSONArray taps = new JSONArray(new JSONObject(SlideUtil.decrypt(req.getString("verify_msg"))).getString("dataStr"));
                    boolean inOrder = ("t2-" + site).equals(req.optString("token")) && taps.length() == ICONS.length * 2;
                    for (int i = 0; inOrder && i < ICONS.length; i++) {
                        inOrder = Math.abs(taps.getDouble(2 * i) - ICONS[i][0]) <= 10
                                && Math.abs(taps.getDouble(2 * i + 1) - ICONS[i][1]) <= 10;
                    }
                    body = answer(req.optString("rid"), inOrder ? "tok-" + site : null, inOrder ? "0" : "-1", null, null, null);
                } else if (path.endsWith("/30099/json/emailLogin")) {
                    // The request's data is kept for the assertions before the token is checked.
                    JSONObject data = req.getJSONObject("data");
                    signIn = data;
                    JSONObject s = data.getJSONObject("sData");
                    // tn must be tok- followed by the businessSite the app sends; the test later
                    // expects the site trainpal_login_m_pic.
                    boolean passed = ("tok-" + s.optString("businessSite")).equals(s.optString("tn"));
                    // On success the auth is built from the email, which the test checks through
                    // Login. On failure the answer is retCode 401.
                    body = passed
                            ? new JSONObject().put("status", new JSONObject().put("retCode", 200))
                                    .put("data", new JSONObject().put("auth", "auth-" + data.getString("email"))
                                            .put("email", data.getString("email"))).toString()
                            : new JSONObject().put("status", new JSONObject().put("retCode", 401)).toString();
                }
            } catch (Exception e) {
                body = "{}";
            }
            // The Content-Length is the UTF-8 byte count, not the character count, and it must be
            // sent before the body is written.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            // Closing the body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The bound port is known only after start, so the base URL is saved to the environment
        // config here.
        ServerEnvConfig.INSTANCE.saveLocalHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
    }

    @Test
    public void signInPassesTheJigsawAndIconChecks() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        TrainNavigator.openLogin(home, new TPLocalSignInModel());
        Intent[] started = new Intent[1];
        // Polls until the login intent appears; the assignment inside the lambda keeps it for the
        // next line.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        TrainLoginActivity page = Robolectric.buildActivity(TrainLoginActivity.class, started[0]).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ((EditText) page.findViewById(R.id.et_email)).setText("grace@example.com");
        ((EditText) page.findViewById(R.id.et_pwd)).setText("secret123");
        // The click starts the risk inspection; the next await runs the looper until the jigsaw
        // dialog shows.
        page.findViewById(R.id.btn_login).performClick();

        // The risk server asks for the jigsaw: the piece is slid halfway, (280 - 40) / 2 = its place.
        await(() -> ShadowDialog.getLatestDialog() instanceof ISJigsawDialog);
        Dialog jigsaw = ShadowDialog.getLatestDialog();
        // Widths are zero until the dialog is laid out, and the slider math below needs them.
        ISSlideButton slider = find(laidOut(jigsaw), ISSlideButton.class);
        float thumb = ISUtil.dp2px(44f) / 2f;
        // Half the thumb is 22dp. The end point is the middle of the travel between the two
        // half-thumbs. For example, width 600 and half-thumb 50 give 50 + 250 = 300.
        float end = thumb + (slider.getWidth() - 2 * thumb) / 2f;
        float y = slider.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, thumb, y);
        touch(slider, MotionEvent.ACTION_MOVE, end, y);
        touch(slider, MotionEvent.ACTION_UP, end, y);

        // Then the icons, tapped in the order asked, and submitted.
        await(() -> ShadowDialog.getLatestDialog() instanceof ISIconDialog);
        Dialog icons = ShadowDialog.getLatestDialog();
        ISTouchImageView image = find(laidOut(icons), ISTouchImageView.class);
        // The server checks image pixels, so each icon is placed in view pixels by the
        // view-to-image width ratio. For example, a 900-pixel view gives scale 3, and (60,50) is
        // touched at (180,150).
        float scale = image.getWidth() / 300f;
        for (int[] icon : ICONS) touch(image, MotionEvent.ACTION_DOWN, icon[0] * scale, icon[1] * scale);
        // The submit button is the first ISButton found in the dialog.
        find(icons.getWindow().getDecorView(), ISButton.class).performClick();

        // The page finishing marks the end of the sign-in.
        await(page::isFinishing);
        assertTrue(paths.toString(), paths.contains("/restapi/infosec/captcha/v4/verify_jigsaw_app"));
        assertTrue(paths.toString(), paths.contains("/restapi/infosec/captcha/v4/verify_icon_app"));
        assertNotNull(signIn);
        assertEquals("tok-trainpal_login_m_pic", signIn.getJSONObject("sData").getString("tn"));
        assertTrue(Login.isLogin());
        assertEquals("auth-grace@example.com", Login.getUserAuth());
    }

    /**
     * Builds the captcha envelope: code 0 with a result object. A null argument given to
     * JSONObject.put removes that key, so a failed answer has no token, type, images or param.
     */
    private static String answer(String rid, String token, String level, String type, JSONObject images, JSONObject param)
            throws Exception {
        JSONObject risk = new JSONObject().put("risk_level", level).put("process_type", type).put("process_value", images);
        return new JSONObject().put("code", 0).put("message", "")
                .put("result", new JSONObject().put("rid", rid).put("token", token).put("risk_info", risk).put("param", param))
                .toString();
    }

    /**
     * Returns a blank PNG in Base64. Only the dimensions matter to the dialogs' sizes.
     */
    private static String png(int width, int height) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns -1. With a non-empty buffer, read never returns 0.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // Tries up to 600 times. Each round sleeps 30 ms for the server thread and idles the main
        // looper by 100 ms so posted work runs.
        for (int i = 0; i < 600 && !(ok = done.getAsBoolean()); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", ok);
    }

    private static View laidOut(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        // Measures exactly 1080×1920 and lays out at that size, so children get real widths.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Idling afterwards runs work that the touch posted before the next event arrives.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order, including the root itself. Returns the first match, or
     * null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
