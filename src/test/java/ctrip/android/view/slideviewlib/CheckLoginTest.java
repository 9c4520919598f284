package ctrip.android.view.slideviewlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.router.TrainNavigator;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.common.business.account.activity.TrainSetPasswordActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.slideviewlib.util.SlideUtil;
import ctrip.android.view.slideviewlib.widget.CTSlideView;
import ctrip.android.view.slideviewlib.widget.CTVerifyImageView;
import ctrip.android.view.slideviewlib.widget.LoginImageVerifyDialog;
import ctrip.android.view.slideviewlib.widget.LoginVerifySlideDialog;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * With the slide check switched on (the back end's AppConfigs), setting a password first asks the risk
 * server (the V2 checks of CheckLoginManager) on the app's back end: it asks for the slider, then after
 * the slide for the images to be tapped in order; the taps' token lets the password through.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckLoginTest {
    /** Where the risk server puts the icons to tap, in order (image pixels). */
    private static final int[][] ICONS = {{60, 50}, {220, 150}};
    /** The slides the risk server took (their tracks). */
    private final List<JSONArray> slides = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        if (path.endsWith("mobileconfig/getAppConfigs")) {
            return new JSONObject().put("configs", new JSONArray().put(new JSONObject()
                    .put("configCategory", "AppConfigs").put("configContent", "{\"isOpenSlideVerify\":true}"))).toString();
        }
        String site = req.optString("business_site");
        JSONObject result = new JSONObject().put("rid", "rid-" + site);
        if (path.equals("/restapi/infosec/captcha/risk_inspect_app")) {
            // A signed request of the app's id is asked to slide.
            boolean signed = "5086".equals(req.optString("appid")) && !req.optString("sign").isEmpty();
            result.put("risk_info", new JSONObject().put("risk_level", signed ? "1" : "-1").put("process_type", "Slider"));
        } else if (path.equals("/restapi/infosec/captcha/verify_slider_app")) {
            // A slide of the asked check with a track is followed by the images to tap.
            JSONArray track = new JSONArray(new JSONObject(SlideUtil.decrypt(req.getString("verify_msg"))).getString("slidingTrack"));
            boolean slid = ("rid-" + site).equals(req.optString("rid")) && track.length() > 0;
            if (slid) slides.add(track);
            result.put("token", slid ? "t1-" + site : "").put("param", new JSONObject().put("auto", SlideUtil.encrypt(String.valueOf(ICONS.length))))
                    .put("risk_info", new JSONObject().put("risk_level", slid ? "1" : "-1").put("process_type", "Select")
                            .put("process_value", new JSONObject().put("big_image", png(300, 200)).put("small_image", png(80, 30))));
        } else if (path.equals("/restapi/infosec/captcha/verify_text_app")) {
            // The taps, in image pixels, must hit the icons in order.
            String[] taps = new JSONObject(SlideUtil.decrypt(req.getString("verify_msg"))).getString("value").replaceAll("[\\[\\] ]", "").split(",");
            boolean inOrder = ("t1-" + site).equals(req.optString("token")) && "SELECT".equals(req.optString("captcha_type")) && taps.length == ICONS.length * 2;
            for (int i = 0; inOrder && i < ICONS.length; i++) {
                inOrder = Math.abs(Double.parseDouble(taps[2 * i]) - ICONS[i][0]) <= 10 && Math.abs(Double.parseDouble(taps[2 * i + 1]) - ICONS[i][1]) <= 10;
            }
            result.put("token", inOrder ? "tok-" + site : "").put("risk_info", new JSONObject().put("risk_level", inOrder ? "0" : "-1"));
        } else if (path.endsWith("account/channelRegist")) {
            return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200"))
                    .put("Data", !req.getJSONObject("Header").optString("Auth").isEmpty()).toString();
        } else {
            return null;
        }
        return new JSONObject().put("code", 0).put("message", "").put("result", result.toString()).toString();
    });

    @Test
    public void slideAndImageChecksLetThePasswordThrough() throws Exception {
        // The configs, as the start's client-id task asks the back end for them.
        boolean[] fetched = new boolean[1];
        CtripMobileConfigManager.sendGetMobileConfigs(success -> fetched[0] = success);
        AppHost.waitUntil(() -> fetched[0]);
        assertTrue(fetched[0]);

        SharePreUtils.newInstance().setAuth("auth-fb-9");
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(editor);
        TrainNavigator.openRoute(editor, "/common/TrainSetPasswordActivity");
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        TrainSetPasswordActivity page = Robolectric.buildActivity(TrainSetPasswordActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);

        ((EditText) page.findViewById(R.id.password_edit)).setText("Trains2025x");
        page.findViewById(R.id.btn_confirm).performClick();
        AppHost.waitUntil(() -> page.getFragmentManager().findFragmentByTag("SlideDialog") != null);
        DialogFragment dialog = (DialogFragment) page.getFragmentManager().findFragmentByTag("SlideDialog");
        assertTrue(backEnd.paths.toString(), dialog instanceof LoginVerifySlideDialog);

        // The slider's button is dragged from the start to the end.
        View root = dialog.getDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        CTSlideView slider = root.findViewById(0x7f080aeb);
        float y = slider.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, 2, y);
        for (int x = 100; x <= slider.getWidth() + 100; x += 100) touch(slider, MotionEvent.ACTION_MOVE, x, y);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth(), y);

        // Then the icons, tapped in the order asked, and submitted.
        AppHost.runUntil(() -> page.getFragmentManager().findFragmentByTag("SlideImageDialog") != null, 40);
        DialogFragment images = (DialogFragment) page.getFragmentManager().findFragmentByTag("SlideImageDialog");
        assertTrue(backEnd.paths.toString(), images instanceof LoginImageVerifyDialog);
        View imageRoot = images.getDialog().getWindow().getDecorView();
        imageRoot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        imageRoot.layout(0, 0, imageRoot.getMeasuredWidth(), imageRoot.getMeasuredHeight());
        CTVerifyImageView image = imageRoot.findViewById(0x7f08051b);
        // Drawn once, as the screen draws it: the view scales the taps to image pixels by its drawn size.
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        float scale = image.getWidth() / 300f;
        for (int[] icon : ICONS) touch(image, MotionEvent.ACTION_DOWN, icon[0] * scale, icon[1] * scale);
        Thread.sleep(1100); // past the submit's double-tap guard (FastClickUtil, last marked when the check started)
        imageRoot.findViewById(0x7f080ea2).performClick();
        AppHost.runUntil(() -> backEnd.paths.stream().anyMatch(p -> p.endsWith("account/channelRegist")), 60);

        assertEquals(backEnd.paths.toString(), 1, slides.size());
        int verified = backEnd.paths.indexOf("/restapi/infosec/captcha/verify_text_app");
        int set = backEnd.paths.size() - 1;
        assertTrue(backEnd.paths.toString(), verified >= 0 && backEnd.paths.get(set).endsWith("account/channelRegist") && verified < set);
    }

    private static String png(int width, int height) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
