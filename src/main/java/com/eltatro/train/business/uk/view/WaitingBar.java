/*
 * Shows a centred horizontal row of count dots whose opacity pulses. The constructor reads the
 * count, color and alpha from XML attributes, then init rebuilds the row: it cancels and drops
 * earlier animators, inflates one CircleView per dot with a falling base opacity, and starts a
 * looping alpha animator for each. setColor and setCount store the new value and rebuild.
 * Attaching restarts stopped animators and detaching cancels them, so the animators list is the
 * state these steps share.
 */
package com.eltatro.train.business.uk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.CircleView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class WaitingBar extends LinearLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final Context context;
  /**
   * Defaults to three dots; the maxCount attribute overrides it.
   */
  private int count = 3;
  private int colorResId;
  private final float alpha;
  /**
   * Holds one animator per dot built by init, so each can be cancelled on rebuild or detach and
   * restarted on attach.
   */
  private final List<ObjectAnimator> animators = new ArrayList<>();

  public WaitingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    AppMethodBeat.i(80108);
    this.context = context;
    // Defaults apply when an attribute is absent, and the TypedArray is recycled once the values
    // are read.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaitingBar);
    count = typedArray.getInt(R.styleable.WaitingBar_maxCount, 3);
    colorResId = typedArray.getColor(R.styleable.WaitingBar_color, Color.WHITE);
    alpha = typedArray.getFloat(R.styleable.WaitingBar_bgAlpha, 1.0f);
    typedArray.recycle();
    init();
    AppMethodBeat.o(80108);
  }

  private void init() {
    AppMethodBeat.i(80111);
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18432, new Class[0], void.class).isSupported) {
      AppMethodBeat.o(80111);
      return;
    }
    // Cancelling before clearing keeps animators from an earlier build from running on views that
    // are about to be removed.
    for (ObjectAnimator animator : animators) {
      animator.cancel();
    }
    animators.clear();
    removeAllViews();
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    for (int i = 0; i < count; i++) {
      View view = View.inflate(context, R.layout.bus_v_wait_cricle, null);
      CircleView ivCircle = (CircleView) view.findViewById(R.id.civ);
      // Base opacity falls linearly from 1 by up to 0.6 across the row; with count 3 the dots get
      // 1.0, 0.8 and 0.6. A count of 0 or less skips the loop and leaves the bar empty.
      float circleAlpha = 1 - i * 0.6f / count;
      ivCircle.setColor(colorResId);
      ivCircle.setCircleAlpha(circleAlpha);
      setAlphaAnimation(view, circleAlpha);
      addView(view);
    }
    AppMethodBeat.o(80111);
  }

  private void setAlphaAnimation(View view, float alpha) {
    AppMethodBeat.i(80112);
    if (PatchProxy.proxy(new Object[]{view, new Float(alpha)}, this, changeQuickRedirect, false, 18433,
        new Class[]{View.class, float.class}, void.class).isSupported) {
      AppMethodBeat.o(80112);
      return;
    }
    // Each dot fades from its base opacity down to 0.1 and back over 2000 ms, and REVERSE with
    // INFINITE repeats keeps it looping until it is cancelled.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", alpha, 0.1f, alpha);
    animator.setDuration(2000);
    animator.setRepeatMode(ObjectAnimator.REVERSE);
    animator.setRepeatCount(ObjectAnimator.INFINITE);
    animator.start();
    animators.add(animator);
    AppMethodBeat.o(80112);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only animators that are not yet started are started, so a running one is left alone.
    for (ObjectAnimator animator : animators) {
      if (!animator.isStarted()) {
        animator.start();
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Cancelling here stops the endless animators while the view is off screen.
    for (ObjectAnimator animator : animators) {
      animator.cancel();
    }
    super.onDetachedFromWindow();
  }

  /**
   * Rebuilds every dot so the new color takes effect, which also restarts all the animations.
   */
  public void setColor(int resId) {
    AppMethodBeat.i(80110);
    if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 18431,
        new Class[]{int.class}, void.class).isSupported) {
      AppMethodBeat.o(80110);
      return;
    }
    this.colorResId = resId;
    init();
    AppMethodBeat.o(80110);
  }

  public void setCount(int count) {
    AppMethodBeat.i(80109);
    if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 18430,
        new Class[]{int.class}, void.class).isSupported) {
      AppMethodBeat.o(80109);
      return;
    }
    this.count = count;
    init();
    AppMethodBeat.o(80109);
  }
}
