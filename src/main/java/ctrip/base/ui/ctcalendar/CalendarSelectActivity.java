/*
 * Hosts a calendar fragment in its own activity and returns the picked dates to the caller through
 * the result intent. onCreate unpacks a CtripBussinessExchangeModel from the intent extras and
 * reads the CtripCalendarModel and open-type flag from its extra bundle. It then builds the
 * fragment class named by the model, defaulting to CtripCalendarViewForSingle. errotag records how
 * far that chain got and is logged before the page closes if no fragment was made. Two
 * event-center events show and hide an overlay dialog above the calendar; they are registered in
 * onCreate and unregistered in both finish and onDestroy, and onDestroy also recycles the
 * fragment's bitmaps.
 */
package ctrip.base.ui.ctcalendar;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pageid.UbtPage;
import ctrip.base.ui.ctcalendar.util.CtripCalendarLogUtil;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@UIWatchIgnore
public class CalendarSelectActivity extends CtripBaseActivity implements CtripCalendarViewBase.OnCalendarDoubleSelectListener, CtripCalendarViewBase.OnCalendarSingleSelectListener, CtripCalendarViewBase.OnCalendarIntervalSelectListener {
    /**
     * Key in the exchange model's extra bundle under which the CtripCalendarModel is stored.
     */
    public static final String KEY_CALENDAR_MODEL = "key_CtripCalendarModel";
    /**
     * Boolean in the same bundle. True marks the floating view mode, which changes the close
     * animation and the mode name logged on first resume.
     */
    public static final String KEY_CALENDAR_OPEN_TYPE = "key_calendar_open_type";
    public static final String KEY_CALENDAR_JUMPFIRST = "key_calendar_jumpfirst";
    public static ChangeQuickRedirect changeQuickRedirect;
    private CtripCalendarViewBase baseFragment;
    /**
     * Read in onCreate before the fragment is built, so initFragment can pass it on to the
     * fragment.
     */
    boolean isOpenViewCalendar = false;
    private boolean hasOnResume;//是否已经执行过onResume
    /**
     * Creation time in milliseconds. It is zeroed once the first resume has logged the delay, so
     * the timing is logged at most once.
     */
    private long callTime;
    private int errotag = 0; // 日历fragment为空引起的异常所需打的标记

    @Override
    public void setTheme(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 53839, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        super.setTheme(resId);
    }

    /**
     * Builds the fragment by reflection from its no-argument constructor and passes the whole
     * intent extras as its arguments. It wires exactly one select listener: interval fragments get
     * the interval listener, and the others get the single or double one according to isSingle.
     */
    private void initFragment(Bundle extras, CtripCalendarModel model, boolean isSingle) {
        if (PatchProxy.proxy(new Object[]{extras, model, new Byte(isSingle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 53840, new Class[]{Bundle.class, CtripCalendarModel.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        Class calendarClass = model.getCalendarFragment();
        if (calendarClass == null) {
            calendarClass = CtripCalendarViewForSingle.class;
        }
        try {
            baseFragment = (CtripCalendarViewBase) calendarClass.newInstance();
            baseFragment.setArguments(extras);
            baseFragment.setOpenViewCalendar(isOpenViewCalendar);
            if (baseFragment instanceof CtripCalendarViewForInterval) {
                baseFragment.setCalendarIntervalSelectListener(this);
            } else if (isSingle) {
                baseFragment.setCalendarSingleSelectListener(this);
            } else {
                baseFragment.setCalendarDoubleSelectListener(this);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
            errotag = -5;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            errotag = -6;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 53835, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        isSlideSwitch = false;
        callTime = System.currentTimeMillis();

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            // errotag steps through -4 (extras present), -1 (builder present), -2 (model key
            // present) and -3 (model non-null). For example, extras without the exchange model
            // leave -4 to be logged.
            errotag = -4;
            builder = getIntent().getExtras().getParcelable("CtripBussinessExchangeModel");
        }
        if (builder != null) {
            CtripBussinessExchangeModel model = builder.create();
            errotag = -1;
            BaseBundle extraBundle = model.getExtraBundle();
            if (extraBundle != null && extraBundle.get(KEY_CALENDAR_MODEL) != null) {
                errotag = -2;
                CtripCalendarModel calendarModel = (CtripCalendarModel) extraBundle.get(KEY_CALENDAR_MODEL);
                isOpenViewCalendar = extraBundle.getBoolean(KEY_CALENDAR_OPEN_TYPE, false);
                if (calendarModel != null) {
                    errotag = -3;
                    initFragment(getIntent().getExtras(), calendarModel, true);
                }
            }
        }
        // A missing fragment closes the page instead of showing an empty one.
        if (baseFragment == null || getSupportFragmentManager() == null) {
            onFragmentIsEmpty();
        } else {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), baseFragment, baseFragment.getTagName());
        }

        CtripEventCenter.getInstance().register(this, "CTCalendarTopViewShow", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String actionType, JSONObject data) {
                if (PatchProxy.proxy(new Object[]{actionType, data}, this, changeQuickRedirect, false, 53850, new Class[]{String.class, JSONObject.class}).isSupported) {
                    return;
                }
                // The payload's crnUrl selects the overlay page; a missing or empty value shows
                // nothing.
                String crnUrl = data.optString("crnUrl");
                if (!crnUrl.isEmpty()) {
                    showOverlay(crnUrl);
                }
            }
        });

        CtripEventCenter.getInstance().register(this, "CTCalendarTopViewDismiss", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String actionType, JSONObject data) {
                if (PatchProxy.proxy(new Object[]{actionType, data}, this, changeQuickRedirect, false, 53851, new Class[]{String.class, JSONObject.class}).isSupported) {
                    return;
                }
                hideOverlay();
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53845, new Class[0]).isSupported) {
            return;
        }
        super.onResume();
        boolean resumedBefore = hasOnResume;
        if (!resumedBefore) {
            hasOnResume = true;
            // The elapsed time is sent in seconds: a first resume 1500 ms after onCreate logs 1.5,
            // tagged pageFloat in floating mode or the full-screen mode constant otherwise.
            if (callTime > 0) {
                CtripCalendarLogUtil.logOpenCalendarCallTime((System.currentTimeMillis() - this.callTime) / 1000.0f, isOpenViewCalendar ? "pageFloat" : CtripCalendarConst.CALENDAR_MODE_PAGE_FULL_SCREEN);
                callTime = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53841, new Class[0]).isSupported) {
            return;
        }
        super.onDestroy();
        CtripEventCenter.getInstance().unregister(this, "CTCalendarTopViewShow");
        CtripEventCenter.getInstance().unregister(this, "CTCalendarTopViewDismiss");
        // Releases the four bitmaps the fragment holds; each is skipped when absent or already
        // recycled.
        if (baseFragment != null) {
            if (baseFragment.getSelectBitmap() != null && !baseFragment.getSelectBitmap().isRecycled()) {
                baseFragment.getSelectBitmap().recycle();
            }
            if (baseFragment.getDuringBitmap() != null && !baseFragment.getDuringBitmap().isRecycled()) {
                baseFragment.getDuringBitmap().recycle();
            }
            if (baseFragment.getNormalBitmap() != null && !baseFragment.getNormalBitmap().isRecycled()) {
                baseFragment.getNormalBitmap().recycle();
            }
            if (baseFragment.getSelectBackBitmap() != null && !baseFragment.getSelectBackBitmap().isRecycled()) {
                baseFragment.getSelectBackBitmap().recycle();
            }
        }
    }

    @Override
    public void onCalendarDoubleSelected(Calendar startCalendar, Calendar endCalendar) {
        if (PatchProxy.proxy(new Object[]{startCalendar, endCalendar}, this, changeQuickRedirect, false, 53843, new Class[]{Calendar.class, Calendar.class}).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_calendar_depart_date", startCalendar);
        intent.putExtra("key_calendar_arrive_date", endCalendar);
        // -1 is Activity.RESULT_OK; the dates travel as Calendar extras under the depart and
        // arrive keys.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onCalendarSingleSelected(Calendar calendar) {
        if (PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 53842, new Class[]{Calendar.class}).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_calendar_single_date", calendar);
        setResult(-1, intent);
        // The result is set either way, but the page stays open when the fragment's
        // isUnSelectedClose is set.
        if (baseFragment == null || !baseFragment.isUnSelectedClose) {
            finish();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53844, new Class[0]).isSupported) {
            return;
        }
        super.finish();
        if (baseFragment != null) {
            baseFragment.finishAnimation();
        }
        // The transition override follows super.finish, so in floating mode the calendar closes
        // with the push-down animation instead of the default one.
        if (isOpenViewCalendar) {
            overridePendingTransition(R.anim.common_calendar_push_up_in, R.anim.common_calendar_push_down_out);
        }
        // Events are unregistered on finish as well as in onDestroy, so no overlay events reach a
        // page that is closing.
        CtripEventCenter.getInstance().unregister(this, "CTCalendarTopViewShow");
        CtripEventCenter.getInstance().unregister(this, "CTCalendarTopViewDismiss");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 53846, new Class[]{Integer.TYPE, KeyEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Marks the dismissal as a hardware back press on the fragment before the default handling
        // closes the page.
        if (baseFragment != null && keyCode == KeyEvent.KEYCODE_BACK) {
            baseFragment.setDismissType(CtripCalendarViewBase.DISMISSTYPE_PHYSICS);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showOverlay(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 53836, new Class[]{String.class}).isSupported) {
            return;
        }
        // A page that is closing or already destroyed does not create a dialog.
        if (isFinishing() || isDestroyed()) return;
        try {
            final OverlayDialogFragment dialog = OverlayDialogFragment.newInstance(url);
            dialogFragment = dialog;

            Handler handler = new Handler(Looper.getMainLooper());
            // The show is posted to the main looper, so it runs after this call returns. A dismiss
            // or newer show arriving before it runs replaces the reference, and this show is skipped.
            handler.post(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53847, new Class[0]).isSupported) {
                    return;
                }
                if (dialog != dialogFragment) {
                    return;
                }
                dialog.show(getSupportFragmentManager(), "overlay_dialog");
            });
        } catch (Exception e) {
            return;
        }
    }

    private void hideOverlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53837, new Class[0]).isSupported) {
            return;
        }
        // dismiss is called only once the dialog is attached. Dropping the reference in either
        // case is what stops a show that is still waiting in the main looper.
        if (dialogFragment != null) {
            if (dialogFragment.isAdded()) {
                try {
                    dialogFragment.dismiss();
                } catch (Exception e) {

                }
            }
            dialogFragment = null;
        }
    }

    /**
     * Logs the last errotag so the failing step can be read from the trace, then closes the page.
     */
    private void onFragmentIsEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53838, new Class[0]).isSupported) {
            return;
        }
        Map<String,Object> map =  new HashMap<>();
        map.put("errotag", errotag);
        UBTLogUtil.logTrace("o_platform_calendar_fragment_empty",map);
        finish();
    }

    @Override
    public void onLeftDateSelected(CtripCalendarSelectModel model) {

    }

    @Override
    public void onRightDataSelected(CtripCalendarSelectModel model) {

    }

    @Override
    public UbtPage.UbtPageType getUbtPageType() {
        return UbtPage.UbtPageType.VIEW;
    }

    /**
     * Latest overlay dialog, set by showOverlay and cleared by hideOverlay; the posted show
     * compares itself against it.
     */
    private OverlayDialogFragment dialogFragment;
}
