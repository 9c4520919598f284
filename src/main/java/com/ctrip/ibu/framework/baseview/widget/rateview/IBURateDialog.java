/*
 * A dialog showing the rating view with three actions: market rating, feedback and close. Each
 * action traces an event with the source and date given to setData. It then calls the listener's
 * matching callback followed by onRateCallbackDismiss, sends "IBURateDialogDismiss" and dismisses.
 * show() traces a show event before displaying, and the time spent building the content is traced
 * once at construction.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.ctrip.ibu.framework.baseview.widget.upgrade.MarketUpgradeUtilKt;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.util.SourceIdUtil;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.utility.ToastWrapper;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class IBURateDialog extends AppCompatDialog {

  private OnRateClickListener listener;
  public String source;
  public String date;
  /**
   * Field initializers run before the constructor body, so start is taken before init and
   * traceTimeCost measures the view setup.
   */
  private long start = SystemClock.elapsedRealtime();


  public IBURateDialog(@NonNull Context context) {
    this(context, true, null);
  }

  public IBURateDialog(@NonNull Context context, boolean cancelable,
                       @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, R.style.common_progress_dialog);
    // Back presses and outside touches do not dismiss, so the dialog ends through the buttons
    // below, which report to the listener.
    setCancelable(false);
    init();
  }

  private void init() {
    // The ids looked up below must exist in the IBURateDialogView layout set here.
    setContentView(new IBURateDialogView(getContext()));
    findViewById(R.id.v_app_market).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          Map<String, Object> paramMap = new HashMap<>();
          paramMap.put("source", source);
          paramMap.put("dateTime", date);
          paramMap.put("rateSource", DeviceUtil.getProductName());
          UbtUtil.trace("ibu.rate.component.confirm", paramMap);

          // For this source id with the Samsung store installed, the rating goes to that store;
          // otherwise the generic market rating flow runs.
          if ("55555902".equals(SourceIdUtil.getSourceId(getContext())) && RateUtils
              .isSamsungStoreInstalled(getContext())) {
            goToSamsungMarket(getContext());
          } else {
            MarketUpgradeUtilKt.ratingByMarket(getContext());
          }
        } catch (Exception e) {
          // Any failure to open a market shows a toast; the catch does not return, so the
          // callbacks and dismiss still run.
          ToastWrapper.makeText(getContext(),
              TripKitI18NUtil.getString(R.string.key_rate_component_no_market), Toast.LENGTH_SHORT)
              .show();
          e.printStackTrace();
        }

        // The listener may be null if setListener was never called; IBURate always sets it.
        if (listener != null) {
          listener.onRateCallbackConfirm();
          listener.onRateCallbackDismiss();
        }
        CtripEventCenter.getInstance().sendMessage("IBURateDialogDismiss", null);
        dismiss();
      }
    });

    findViewById(R.id.v_feedback).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("source", source);
        paramMap.put("dateTime", date);
        paramMap.put("rateSource", DeviceUtil.getProductName());
        UbtUtil.trace("ibu.rate.component.feedback", paramMap);

        Bundle bundle = new Bundle();
        bundle.putString("origin", "feedback_on_app");
        // Opens the feedback page through the router, with an origin marker in the bundle.
        Router.goTo(getContext(), "mytrip", "Feedback", bundle);

        if (listener != null) {
          listener.onRateCallbackFeedback();
          listener.onRateCallbackDismiss();
        }
        CtripEventCenter.getInstance().sendMessage("IBURateDialogDismiss", null);
        dismiss();
      }
    });

    findViewById(R.id.icf_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Callbacks and dismiss run before the cancel trace, unlike the other two buttons.
        if (listener != null) {
          listener.onRateCallbackCancel();
          listener.onRateCallbackDismiss();
        }
        CtripEventCenter.getInstance().sendMessage("IBURateDialogDismiss", null);
        dismiss();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("source", source);
        paramMap.put("dateTime", date);
        paramMap.put("rateSource", DeviceUtil.getProductName());
        UbtUtil.trace("ibu.rate.component.cancel", paramMap);
      }
    });

    traceTimeCost(SystemClock.elapsedRealtime() - start);
  }

  private void goToSamsungMarket(Context context) {
    Uri uri = Uri.parse("https://apps.samsung.com/appquery/AppRating.as?appId=YOUR_APP_ID");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.setPackage("com.sec.android.app.samsungapps");
    // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context. Failures are
    // caught here, so the outer handler does not see them.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (Exception e) {
      ToastWrapper.makeText(getContext(),
          TripKitI18NUtil.getString(R.string.key_rate_component_no_market), Toast.LENGTH_SHORT)
          .show();
      e.printStackTrace();
    }
  }

  /**
   * date is the seconds string passed in by IBURate.
   */
  public void setData(String source, String date) {
    this.source = source;
    this.date = date;
  }

  public void setListener(OnRateClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void show() {
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("source", source);
    paramMap.put("dateTime", date);
    paramMap.put("rateSource", DeviceUtil.getProductName());
    UbtUtil.trace("ibu.rate.component.show", paramMap);
    super.show();
  }

  private void traceTimeCost(long cost) {
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("cost", cost);
    paramMap.put("type", "ibuRateDialog");
    UbtUtil.trace("ibu.component.time.cost", paramMap);
  }
}
