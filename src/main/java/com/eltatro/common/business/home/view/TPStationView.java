/*
 * A compound view for picking a departure and an arrival station, with an optional via/avoid row
 * beneath them. The constructors inflate the layout, look up the child views, reset the via/avoid
 * row to its default prompts and wire the click handlers, in that order. Station texts and hints
 * are stored in fields and pushed to the two TextViews by updateTexts, which sizes each text
 * against a width captured on the first useful measure. Taps are forwarded to the registered
 * listeners through one shared 500 ms debounce. The switch icon exchanges the displayed texts with
 * a slide animation.
 */
package com.eltatro.common.business.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import com.eltatro.base.model.listener.OnTPStationClickListener;
import com.eltatro.base.model.listener.OnTPStationSwitchClickListener;

import java.util.Date;

import app.localization.StringResources;
import app.util2.CommonUtil2;
import com.eltatro.base.util.util.StringUtils;
import app.util2.ViewAnimHelper;
import com.eltatro.common.business.home.listener.OnViaAvoidClickListener;

/**
 * Every method except the getters and listener setters first passes its arguments to PatchProxy
 * with changeQuickRedirect. When the result reports isSupported, the method returns without
 * running its own body, and a fluent setter returns the proxied result cast to this type.
 */
public class TPStationView
  extends RelativeLayout
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private TextView avoid;
  private View clearButton;
  private TextView fromText;
  private String fromStation;
  private String fromStationHint;
  /**
   * Stays 0 until onMeasure reads a positive measured width from fromText; adjustTextSize compares
   * text widths against it.
   */
  private int maxTextWidth;
  /**
   * Shared by all six click handlers, so an accepted tap on any of them blocks taps on every other
   * one for the next 500 ms.
   */
  private long lastClickTime = 0L;
  private View splitLine;
  private TPIconFontView switchIcon;
  private TextView toText;
  private String toStation;
  private String toStationHint;
  private TextView via;
  private LinearLayout viaAvoidLayout;
  private OnTPStationClickListener stationClickListener;
  private OnTPStationSwitchClickListener switchClickListener;
  private OnViaAvoidClickListener viaAvoidClickListener;
  
  public TPStationView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public TPStationView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public TPStationView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init(paramContext);
  }
  
  /**
   * Only the text width is checked, never its height or line count. Before maxTextWidth is known
   * it is 0, so any non-empty text measures wider and gets 16dp; onMeasure calls updateTexts again
   * once the width is known.
   */
  private void adjustTextSize(TextView paramTextView, String paramString)
  {
    if (PatchProxy.proxy(new Object[] { paramTextView, paramString }, this, changeQuickRedirect, false, 28891, new Class[] { TextView.class, String.class }).isSupported) {
      return;
    }
    if (paramString != null)
    {
      // Measure at the default 18 size; shrink to 16 if it does not fit the measured width
      Paint localPaint = new TextPaint(paramTextView.getPaint());
      localPaint.setTextSize(getContext().getResources().getDimension(R.dimen.common_18));
      // Both sides are in pixels: common_18 resolves to pixels and maxTextWidth is a measured
      // width. The cast truncates, so a text measuring 200.9 against a width of 200 still fits at
      // 18dp.
      if ((int) localPaint.measureText(paramString) > maxTextWidth) {
        // A null text leaves the current size unchanged.
        paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
      } else {
        paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
      }
    }
  }
  
  /**
   * Only the icon rotation is started here; the text exchange is run by slideStations.
   */
  private void animateSwitchIcon()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28894, new Class[0]).isSupported) {
      return;
    }
    ViewAnimHelper.animateRotation(switchIcon);
  }
  
  /**
   * Must run after the layout is inflated and before any other method touches these fields,
   * because every later step dereferences them without a null check.
   */
  private void findViews()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28887, new Class[0]).isSupported) {
      return;
    }
    fromText = ((TextView)findViewById(R.ViewIds.fromText));
    toText = ((TextView)findViewById(R.ViewIds.toText));
    switchIcon = ((TPIconFontView)findViewById(R.ViewIds.iv_switch));
    viaAvoidLayout = ((LinearLayout)findViewById(R.ViewIds.via_avoid_layout));
    via = ((TextView)findViewById(R.ViewIds.via));
    avoid = ((TextView)findViewById(R.ViewIds.avoid));
    splitLine = findViewById(R.ViewIds.split_line);
    clearButton = findViewById(R.ViewIds.clear);
  }
  
  /**
   * The order matters: setViaAvoid and setClickListeners both use the views that findViews
   * assigns.
   */
  private void init(Context paramContext)
  {
    if (PatchProxy.proxy(new Object[] { paramContext }, this, changeQuickRedirect, false, 28886, new Class[] { Context.class }).isSupported) {
      return;
    }
    LayoutInflater.from(paramContext).inflate(R.layout.layout_station, this);
    findViews();
    // Passing two nulls selects the default state with both prompts, the split line shown and the
    // clear button hidden.
    setViaAvoid(null, null);
    setClickListeners();
  }
  
  /**
   * Each of the six handlers follows the same path. It reports the click to UbtCollectUtils on
   * every exit, drops the tap if less than 500 ms passed since the last accepted one, and
   * otherwise records the time and calls its listener if one is set.
   */
  private void setClickListeners()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28892, new Class[0]).isSupported) {
      return;
    }
    fromText.setOnClickListener(new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onClick(View paramAnonymousView)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 28903, new Class[] { View.class }).isSupported)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        // Ignore taps within 500 ms of the previous one
        if (new Date().getTime() - lastClickTime < 500L)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        // The time is read again instead of reusing the first reading, so the stored value can be
        // a few milliseconds later than the one that was checked.
        lastClickTime = new Date().getTime();
        if (null != stationClickListener) stationClickListener.onFromStationClick();
        UbtCollectUtils.collectClick(paramAnonymousView);
      }
    });
    toText.setOnClickListener(new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onClick(View paramAnonymousView)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 28904, new Class[] { View.class }).isSupported)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        if (new Date().getTime() - lastClickTime < 500L)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        lastClickTime = new Date().getTime();
        if (null != stationClickListener) stationClickListener.onToStationClick();
        UbtCollectUtils.collectClick(paramAnonymousView);
      }
    });
    switchIcon.setOnClickListener(new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onClick(View paramAnonymousView)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 28905, new Class[] { View.class }).isSupported)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        if (new Date().getTime() - lastClickTime < 500L)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        lastClickTime = new Date().getTime();
        // The swap is attempted before the listener is told. When either text is empty
        // swapStations does nothing, but the listener is still notified.
        swapStations();
        if (null != switchClickListener) switchClickListener.onStationSwitchClick();
        UbtCollectUtils.collectClick(paramAnonymousView);
      }
    });
    via.setOnClickListener(new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onClick(View paramAnonymousView)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 28906, new Class[] { View.class }).isSupported)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        if (new Date().getTime() - lastClickTime < 500L)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        lastClickTime = new Date().getTime();
        if (null != viaAvoidClickListener) viaAvoidClickListener.onViaStationClick();
        UbtCollectUtils.collectClick(paramAnonymousView);
      }
    });
    avoid.setOnClickListener(new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onClick(View paramAnonymousView)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 28907, new Class[] { View.class }).isSupported)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        if (new Date().getTime() - lastClickTime < 500L)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        lastClickTime = new Date().getTime();
        if (null != viaAvoidClickListener) viaAvoidClickListener.onAvoidStationClick();
        UbtCollectUtils.collectClick(paramAnonymousView);
      }
    });
    clearButton.setOnClickListener(new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onClick(View paramAnonymousView)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 28908, new Class[] { View.class }).isSupported)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        if (new Date().getTime() - lastClickTime < 500L)
        {
          UbtCollectUtils.collectClick(paramAnonymousView);
          return;
        }
        lastClickTime = new Date().getTime();
        if (null != viaAvoidClickListener) viaAvoidClickListener.onClearClick();
        UbtCollectUtils.collectClick(paramAnonymousView);
      }
    });
  }
  
  /**
   * fromText slides down by paramFloat pixels and toText slides up by the same amount over 300 ms.
   * setFillAfter keeps both in their shifted positions until the end listener, attached only to
   * fromText's animation, exchanges their texts and clears both animations so they snap back to
   * their layout places. Both animations share the same duration, so one listener is enough.
   */
  private void slideStations(float paramFloat)
  {
    if (PatchProxy.proxy(new Object[] { new Float(paramFloat) }, this, changeQuickRedirect, false, 28895, new Class[] { Float.TYPE }).isSupported) {
      return;
    }
    // Clearing any running animation first means a new slide always starts from the view's layout
    // position, not from a leftover filled offset.
    fromText.clearAnimation();
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, paramFloat);
    localTranslateAnimation.setDuration(300L);
    localTranslateAnimation.setFillAfter(true);
    localTranslateAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onAnimationEnd(Animation paramAnonymousAnimation)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousAnimation }, this, changeQuickRedirect, false, 28909, new Class[] { Animation.class }).isSupported) {
          return;
        }
        // The texts are exchanged and resized while hidden, then shown again as VISIBLE.
        fromText.setVisibility(View.INVISIBLE);
        toText.setVisibility(View.INVISIBLE);
        String str = toText.getText().toString();
        String str2 = fromText.getText().toString();
        fromText.setText(str);
        // Each exchanged text is resized for its new view, because the two may fall on different
        // sides of the 16dp/18dp limit.
        adjustTextSize(fromText, str);
        toText.setText(str2);
        adjustTextSize(toText, str2);
        fromText.setVisibility(View.VISIBLE);
        toText.setVisibility(View.VISIBLE);
        fromText.clearAnimation();
        toText.clearAnimation();
      }
      
      @Override
      public void onAnimationRepeat(Animation paramAnonymousAnimation) {}
      
      @Override
      public void onAnimationStart(Animation paramAnonymousAnimation) {}
    });
    fromText.startAnimation(localTranslateAnimation);
    toText.clearAnimation();
    // The negated distance moves toText in the opposite direction to fromText, so the two texts
    // cross over.
    TranslateAnimation localTranslateAnimation2 = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F - paramFloat);
    localTranslateAnimation2.setDuration(300L);
    localTranslateAnimation2.setFillAfter(true);
    toText.startAnimation(localTranslateAnimation2);
  }
  
  /**
   * The swap works only on the displayed texts. The fromStation and toStation fields are not
   * changed, so getFromStation and getToStation still return the values set through the setters,
   * and a later updateTexts shows those values again.
   */
  private void swapStations()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28893, new Class[0]).isSupported) {
      return;
    }
    String str = toText.getText().toString();
    String str2 = fromText.getText().toString();
    // Both texts must be non-empty. With one blank side nothing animates and nothing is exchanged.
    if (!CommonUtil2.isEmpty(str) && !CommonUtil2.isEmpty(str2))
    {
      int[] toLocation = new int[2];
      int[] fromLocation = new int[2];
      toText.getLocationInWindow(toLocation);
      fromText.getLocationInWindow(fromLocation);
      // The slide distance is the common_50 dimension in pixels. It is not derived from the window
      // locations read just above.
      slideStations(StringUtils.getDimension(R.dimen.common_50));
      animateSwitchIcon();
    }
  }
  
  /**
   * Rewrites both texts and both hints from the fields on every call, so each setter refreshes the
   * whole view, not just its own value. A TextView shows its hint only while its text is empty.
   */
  private void updateTexts()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28890, new Class[0]).isSupported) {
      return;
    }
    fromText.setText(fromStation);
    adjustTextSize(fromText, fromStation);
    toText.setText(toStation);
    adjustTextSize(toText, toStation);
    fromText.setHint(fromStationHint);
    toText.setHint(toStationHint);
  }
  
  public String getFromStation()
  {
    return fromStation;
  }
  
  public String getToStation()
  {
    return toStation;
  }
  
  /**
   * The patched-return branch skips super.onMeasure as well as the rest of this method.
   */
  @Override
  public void onMeasure(int paramInt1, int paramInt2)
  {
    if (PatchProxy.proxy(new Object[] { new Integer(paramInt1), new Integer(paramInt2) }, this, changeQuickRedirect, false, 28888, new Class[] { Integer.TYPE, Integer.TYPE }).isSupported) {
      return;
    }
    super.onMeasure(paramInt1, paramInt2);
    // The width is captured only once. If fromText measures 0 on the first pass the check runs
    // again on the next measure. Once a positive width is stored, later size changes do not update
    // it.
    if (maxTextWidth <= 0)
    {
      maxTextWidth = fromText.getMeasuredWidth();
      // Re-applies the texts so that any sizing done while maxTextWidth was 0 is corrected against
      // the real width.
      updateTexts();
    }
  }
  
  /**
   * Returns this so the setters can be chained. A null value clears the text, which leaves the
   * hint visible.
   */
  public TPStationView setFromStation(String paramString)
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 28896, new Class[] { String.class });
    if (localResult.isSupported) {
      return (TPStationView)localResult.result;
    }
    fromStation = paramString;
    updateTexts();
    return this;
  }
  
  public TPStationView setFromStationHint(String paramString)
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 28897, new Class[] { String.class });
    if (localResult.isSupported) {
      return (TPStationView)localResult.result;
    }
    fromStationHint = paramString;
    updateTexts();
    return this;
  }
  
  /**
   * A null listener is allowed: the click handlers check for null before calling it, so that
   * view's taps are then only debounced and reported.
   */
  public TPStationView setOnStationClickListener(OnTPStationClickListener paramCallbackAdapter)
  {
    stationClickListener = paramCallbackAdapter;
    return this;
  }
  
  public TPStationView setOnSwitchClickListener(OnTPStationSwitchClickListener paramApiCallback)
  {
    switchClickListener = paramApiCallback;
    return this;
  }
  
  public TPStationView setOnViaAvoidClickListener(OnViaAvoidClickListener paramViaAvoidClickListener)
  {
    viaAvoidClickListener = paramViaAvoidClickListener;
    return this;
  }
  
  public TPStationView setToStation(String paramString)
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 28898, new Class[] { String.class });
    if (localResult.isSupported) {
      return (TPStationView)localResult.result;
    }
    toStation = paramString;
    updateTexts();
    return this;
  }
  
  public TPStationView setToStationHint(String paramString)
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 28899, new Class[] { String.class });
    if (localResult.isSupported) {
      return (TPStationView)localResult.result;
    }
    toStationHint = paramString;
    updateTexts();
    return this;
  }
  
  /**
   * Three states are possible. If paramString1 is non-empty only via is shown, with the clear
   * button. Otherwise, if paramString2 is non-empty, only avoid is shown, with the clear button.
   * If neither is set, both default prompts are shown with the split line and no clear button.
   * Null and "" are treated alike.
   */
  public void setViaAvoid(String paramString1, String paramString2)
  {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2 }, this, changeQuickRedirect, false, 28889, new Class[] { String.class, String.class }).isSupported) {
      return;
    }
    // In the layout editor the method changes nothing, so the views keep the state set in the
    // inflated layout.
    if (!isInEditMode()) {
      // A via text takes precedence: when both strings are non-empty, only via is shown and avoid
      // is hidden.
      if (!StringUtils.isEmpty(paramString1))
      {
        via.setText(paramString1);
        via.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.VISIBLE);
        splitLine.setVisibility(View.GONE);
        avoid.setVisibility(View.GONE);
      }
      else if (!StringUtils.isEmpty(paramString2))
      {
        avoid.setText(paramString2);
        avoid.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.VISIBLE);
        splitLine.setVisibility(View.GONE);
        via.setVisibility(View.GONE);
      }
      else
      {
        // Resetting both texts here matters because the other branches overwrite them with the
        // chosen station names.
        via.setText(StringResources.getString(R.string.key_train_season_dialog_avoidvia_via));
        avoid.setText(StringResources.getString(R.string.key_train_season_dialog_avoidvia_avoid));
        via.setVisibility(View.VISIBLE);
        avoid.setVisibility(View.VISIBLE);
        splitLine.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
      }
    }
  }
  
  /**
   * This changes only the visibility of the row. The via/avoid texts and the clear button state
   * set by setViaAvoid are kept.
   */
  public TPStationView setViaAvoidVisible(boolean paramBoolean)
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[] { new Byte(paramBoolean ? (byte)1 : (byte)0) }, this, changeQuickRedirect, false, 28900, new Class[] { Boolean.TYPE });
    if (localResult.isSupported) {
      return (TPStationView)localResult.result;
    }
    // true shows the row (VISIBLE). false removes it from layout (GONE).
    viaAvoidLayout.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
    return this;
  }
}
