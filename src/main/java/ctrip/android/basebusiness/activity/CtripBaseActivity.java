package ctrip.android.basebusiness.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ctrip.apm.uiwatch.CTUIWatchConfigInterface;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

import ctrip.android.basebusiness.accessible.AccessibleAppCompatActivity;
import ctrip.android.basebusiness.pageid.UbtPage;
import ctrip.business.performance.TouchEventHandler;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.UBTLogUtil;

/**
 * Base of the framework's screens: page view identity, the tags of the dialog fragments it shows,
 * back-key handling and a touch hook shared by every screen.
 */
public class CtripBaseActivity extends AccessibleAppCompatActivity implements CTUIWatchConfigInterface, ActivityIdentifyInterface {

    private static Class<? extends TouchEventHandler> touchEventHandlerClz;
    private static TouchEventHandler touchEventHandler;

    private final ArrayList<String> mDialogFragmentTags = new ArrayList<>();
    private final String mActivityIdentifyCode = UUID.randomUUID().toString();
    private boolean mIgnoreDefaultAnim;
    private boolean mRestoredFromBundle;
    private int mPageViewIdentify;
    /** Whether the page may be closed by a sideways swipe; pages and web calls switch it. */
    public boolean isSlideSwitch = true;

    /**
     * The class is made into one instance on first touch (a Kotlin object's INSTANCE is used as it
     * is) and that instance hears the touches of every screen.
     */
    public static void setTouchEventHandlerClz(Class<? extends TouchEventHandler> clz) {
        touchEventHandlerClz = clz;
        touchEventHandler = null;
    }

    private static TouchEventHandler getTouchEventHandler() {
        if (touchEventHandler == null && touchEventHandlerClz != null) {
            try {
                Field instance = touchEventHandlerClz.getField("INSTANCE");
                touchEventHandler = (TouchEventHandler) instance.get(null);
            } catch (Exception noInstance) {
                try {
                    Constructor<? extends TouchEventHandler> constructor = touchEventHandlerClz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    touchEventHandler = constructor.newInstance();
                } catch (Exception e) {
                    touchEventHandlerClz = null;
                }
            }
        }
        return touchEventHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRestoredFromBundle = savedInstanceState != null;
        mPageViewIdentify = UBTLogUtil.createPageviewIdentify();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        FoundationContextHolder.setLastTouchTime(System.currentTimeMillis());
        TouchEventHandler handler = getTouchEventHandler();
        if (handler != null && ev != null) {
            handler.onTouchEvent(ev.getAction(), ev, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With needDefaultKeyDown false (the default) the back key acts on its down event, so a
     * synthetic KEYCODE_BACK down (as the H5 title bar sends) goes back too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !needDefaultKeyDown()) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** True hands the back key to the platform's own handling. */
    public boolean needDefaultKeyDown() {
        return false;
    }

    public void finishCurrentActivity() {
        finish();
    }

    /** Tags of the dialog fragments this screen shows, in the order they were shown. */
    public ArrayList<String> getDialogFragmentTags() {
        return mDialogFragmentTags;
    }

    /** Set before a start or finish whose transition the caller sets itself. */
    public void ignoreDefaultAnim(boolean ignore) {
        mIgnoreDefaultAnim = ignore;
    }


    /** True when the system recreated this screen from saved state. */
    public boolean isRestoredFromBundle() {
        return mRestoredFromBundle;
    }

    /** Identity of this visit, given to page view logs. */
    public String getPageViewIdentify() {
        return String.valueOf(mPageViewIdentify);
    }

    public UbtPage.UbtPageType getUbtPageType() {
        return UbtPage.UbtPageType.PAGE;
    }

    @Override
    public String getActivityIdentifyCode() {
        return mActivityIdentifyCode;
    }
}
