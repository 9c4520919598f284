/*
 * Member grade card. After the grade and model are set, build() fills in the background, the
 * title, a highlight scroller and the points switcher. On a switch-to-account event it compares
 * the held model's current points with the copy stored for the logged-in email. It then either
 * animates the gain or shows the new total, and saves the held model in both cases. Most methods
 * first call PatchProxy and skip their body when it reports the call as supported.
 */
package com.eltatro.common.business.account.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.greendao.entity.TPMemberModel;
import com.eltatro.base.db.greendao.helper.DaoHelper;
import com.eltatro.base.model.event.TPSwitchToAccountEvent;
import com.eltatro.base.model.member.MemberGrade;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.IntegralTextSwitcher;
import com.eltatro.base.view.sensorcsroller.HorizontalSensorViewScroller;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Member card whose title, background and points come from the grade and model set before build().
 * It registers with EventBus when attached to the window and unregisters when detached.
 */
public class TPAccountMemberView extends RelativeLayout {

	public static ChangeQuickRedirect changeQuickRedirect;
	private final Context context;
	private RelativeLayout layout_container;
	private TPI18nTextView tv_title;
	private IntegralTextSwitcher switcher;
	private ImageView iv_highlight_bg;
	private TPI18nTextView tv_point_increase;
	/**
	 * Set through setMemberModel before build(); setUI and setTextSwitcher do nothing while this
	 * or memberGrade is null.
	 */
	private TPMemberModel memberModel;
	/**
	 * Created on the first build() only; onDetachedFromWindow calls stop() on it, so build() must
	 * have run before the view detaches.
	 */
	HorizontalSensorViewScroller scroller;
	private MemberGrade memberGrade;

	public TPAccountMemberView(Context context) {
		super(context);
		this.context = context;
		// Inflation happens here, so the child views exist before any setter or build() runs.
		init(context);
	}

	private void animateSwitcher() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12446, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Scrolls from the original-points text to the single bound current-points entry, using
		// top-out and bottom-in animations.
		switcher.setOutAnimation(R.anim.anim_top_out).setInAnimation(R.anim.anim_bottom_in).
				startScroll(2000L);
		setAnimationSet();
		// The held model is saved only once the animation starts, so the next event compares
		// against these points.
		DaoHelper.insertDBMemberInfo(memberModel);
	}

	private void init(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12435, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		// Inflating with this as root attaches the layout's views directly under this
		// RelativeLayout.
		View layout = LayoutInflater.from(context).inflate(R.layout.view_account_member, this);
		initView(layout);
	}


	private void initView(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12436, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		layout_container = (RelativeLayout) view.findViewById(R.id.layout_container);
		tv_title = (TPI18nTextView) view.findViewById(R.id.tv_title);
		switcher = (IntegralTextSwitcher) view.findViewById(R.id.switcher);
		iv_highlight_bg = (ImageView) view.findViewById(R.id.iv_highlight_bg);
		tv_point_increase = (TPI18nTextView) view.findViewById(R.id.tv_point_increase);
	}

	public TPAccountMemberView build() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12434, new Class[0], TPAccountMemberView.class);
		if (result.isSupported) {
			return (TPAccountMemberView) result.result;
		}
		setData();
		return this;
	}

	private void setData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12437, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Background, then title, scroller and points text; each step reads the fields set before
		// build().
		setBackground();
		setUI();
		setScroller();
		setTextSwitcher();
	}

	private void setScroller() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12442, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The guard stops a second build() from starting another scroller.
		if(scroller == null) {
			scroller = new HorizontalSensorViewScroller(context, iv_highlight_bg);
			scroller.start();
		}
	}

	private void setTextSwitcher() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12441, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(memberModel != null && memberGrade != null) {
			// Example: with original 100 and current 150, the switcher first shows 100 plus the
			// points label, and 150 is its only bound entry, not looped.
			String text2 = memberModel.getCurrentPoints() + " " +TPI18nUtil.getString(R.string.app_s_points, new Object[0]);
			String text1 = memberModel.getOriginalPoints() + " " +TPI18nUtil.getString(R.string.app_s_points, new Object[0]);
			switcher.setText(text1);
			String[] data = new String[]{text2};
			switcher.bindData(data).isLoop(false);
		}
	}

	private void setUI() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12443, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(memberModel!= null && memberGrade != null) {
			// Any grade that is not bronze gets the silver title, while setBackground leaves
			// grades that are neither bronze nor silver unstyled.
			tv_title.setText(memberGrade.isBronze() ? TPI18nUtil.getString(R.string.app_mall_bronze_pass,new Object[0]):TPI18nUtil.getString(R.string.app_mall_silver_pass,new Object[0]));
		}
	}

	private void setBackground() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12444, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(memberGrade != null) {
			if(memberGrade.isBronze()) {
				layout_container.setBackgroundResource(R.drawable.img_account_member_bronze_bg_long);
				iv_highlight_bg.setImageResource(R.drawable.img_account_member_bronze_light_long);
			}else  if(memberGrade.isSilver()) {
				layout_container.setBackgroundResource(R.drawable.img_account_member_silver_bg_long);
				iv_highlight_bg.setImageResource(R.drawable.img_account_member_silver_light_long);
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetachedFromWindow() {
		// If PatchProxy handles detach, the super call, scroller.stop and unregister are all
		// skipped.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12445, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDetachedFromWindow();
		scroller.stop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * MAIN thread mode lets this handler touch views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSwitchToAccountEvent(TPSwitchToAccountEvent event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12438, new Class[]{TPSwitchToAccountEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		boolean changed = false;
		// The stored model for the logged-in register email, compared against the held model's
		// current points.
		TPMemberModel model = DaoHelper.getDBMemberInfo(Login.getRegisterEmail(context));
		// A null held model keeps changed false; equal points also keep it false, so no update
		// runs.
		if (memberModel == null) {
			changed = false;
		}else if(memberModel.getCurrentPoints() != model.getCurrentPoints()) {
			changed = true;
		}
		if(event !=null && changed ) {
			setAddedPoint();
		}
	}


	private void setAddedPoint() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12439, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		TPMemberModel model = DaoHelper.getDBMemberInfo(Login.getRegisterEmail(context));
		boolean refresh = false;
		// Example: held current 150 and stored 120 give refresh true, while held 120 and stored
		// 150 give false.
		refresh = memberModel.getCurrentPoints() > model.getCurrentPoints() ? true :false;
		if(refresh) {
			tv_point_increase.setVisibility(View.VISIBLE);
			// The badge shows the held model's current minus original points, not the difference
			// from the stored copy: original 100 and current 150 show +50.
			final String increasePoint = "+"+ (memberModel.getCurrentPoints() - memberModel.getOriginalPoints());
			tv_point_increase.setText(increasePoint);
			// The Handler uses the calling thread's looper, which is the main thread given the
			// MAIN subscription; after 800 ms animateSwitcher runs the scroll, the badge animation
			// and the save.
			new Handler().postDelayed(() ->animateSwitcher(), 800);

		}else {
			final String newPoint = memberModel.getCurrentPoints() + " "+TPI18nUtil.getString(R.string.app_s_points, new Object[0]);
			// With no gain, the total is set directly, the badge is hidden and the held model is
			// saved at once.
			switcher.setText(newPoint);
			tv_point_increase.setVisibility(GONE);
			DaoHelper.insertDBMemberInfo(memberModel);
		}

	}

	private void setAnimationSet() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12440, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The badge rises 40 px while scaling to 1.4x, then fades out.
		ObjectAnimator translate = ObjectAnimator.ofFloat(tv_point_increase, "translationY", 0, -40);
		ObjectAnimator scalex = ObjectAnimator.ofFloat(tv_point_increase, "scaleX", 1, 1.4f);
		ObjectAnimator scaley = ObjectAnimator.ofFloat(tv_point_increase, "scaleY", 1, 1.4f);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(tv_point_increase, "alpha", 1, 0);

		AnimatorSet animatorSet = new AnimatorSet();  //组合动画
		// The rise and both scales run together for 400 ms, then the fade runs for 400 ms, about
		// 800 ms in all.
		animatorSet.play(translate).with(scalex).with(scaley).before(alpha);
		translate.setDuration(400);
		scalex.setDuration(400);
		scaley.setDuration(400);
		alpha.setDuration(400);
		// Only the rise is linear; the scale and fade keep the default interpolator.
		translate.setInterpolator(new LinearInterpolator());
		animatorSet.start();
	}

	/**
	 * Must be set before build() to affect the drawn card; a later call only changes what the
	 * event handler compares and saves.
	 */
	public TPAccountMemberView setMemberModel(TPMemberModel model) {
		this.memberModel = model;
		return this;
	}

	public TPAccountMemberView setMemberGrade(MemberGrade grade) {
		this.memberGrade = grade;
		return this;
	}

	public MemberGrade getMemberGrade() {
		return memberGrade;
	}
}
