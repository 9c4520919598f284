/*
 * Shows a full-screen captcha dialog that the back button and outside taps cannot close. Each show
 * clears the old state and fetches a captcha image and its id from the network. Typing enables
 * submit only at exactly four characters, and submit sends the id and the trimmed text for
 * verification. An "OK" status traces the returned token, stores it in the anti-bot cookie
 * manager, toggles the soft keyboard and dismisses the dialog; any other status shows the error,
 * clears the input and fetches a new captcha. The request fields, the isRequesting flag and the
 * refresh spinner are shared between the senders, their callbacks and onDetachedFromWindow, which
 * cancels pending requests.
 */
package com.ctrip.ibu.framework.baseview.widget.antibot;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.ctrip.ibu.framework.common.communiaction.helper.IbuNetworkErrorHelper;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.model.request.IBUAntiBotCaptchaRequest;
import com.ctrip.ibu.framework.model.request.IBUAntiBotVerificateRequest;
import com.ctrip.ibu.framework.model.response.IBUAntiBotCaptchaResponsePayload;
import com.ctrip.ibu.framework.model.response.IBUAntiBotVerificateResponsePayload;
import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.cookie.IbuAntiBotCookieManager;
import com.ctrip.ibu.network.request.IbuRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

public class IBUAntiBotGreyListDialog extends Dialog {
    /**
     * Instantiates a new Ibu anti bot dialog.
     *
     * @param context      the context
     * @param cancelable   the cancelable value
     * @param cancelListener the cancel listener
     */
    public IBUAntiBotGreyListDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        // All three constructors hand straight to Dialog and then call init, so the layout, views
        // and listeners exist before show runs.
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Instantiates a new Ibu anti bot dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public IBUAntiBotGreyListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Instantiates a new Ibu anti bot dialog.
     *
     * @param context the context
     */
    public IBUAntiBotGreyListDialog(@NonNull Context context) {
        super(context);
        init(context);
    }


    /**
     * Views found in init from the grey layout; captchaId holds the id from the latest captcha
     * response and is sent together with the typed answer.
     */
    private ImageView captcha;
    private View refresh;
    private View error;
    private EditText editText;
    private IBUButton submit;
    private String captchaId;

    /**
     * True while a captcha request is in flight, so repeated taps on the image or refresh icon
     * don't start a second request; cleared in the callback and on detach.
     */
    private boolean isRequesting = false;

    /**
     * Last requests sent, kept so onDetachedFromWindow can cancel them by request id.
     */
    private IbuRequest captchaRequest;
    private IbuRequest verifyRequest;
    private ValueAnimator animator;

    /**
     * With stop true and an animator present, resets the icon's rotation and cancels the spin;
     * otherwise cancels any running animator before starting a new one, so repeated calls never
     * stack spinners.
     */
    private void animateRefresh(boolean stop) {
        // Each method starts with this PatchProxy guard: when the redirect reports the call as
        // supported, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[]{new Byte(stop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6866, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        if (stop && animator != null) {
            refresh.setRotation(0);
            animator.cancel();
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // The rotation runs from 0 to 360 degrees in 500 ms with a linear interpolator and repeats
        // forever, so the icon turns at a steady two turns per second until cancelled.
        animator = ValueAnimator.ofInt(0, 360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 6877, new Class[]{ValueAnimator.class}).isSupported) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                refresh.setRotation(value);
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(500);
        animator.start();
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6860, new Class[]{Context.class}).isSupported) {
            return;
        }
        setContentView(R.layout.ibu_baseview_anti_bot_dialog_grey);
        // Without a window, sizing and view lookup are skipped and the view fields stay null.
        if (getWindow() == null) {
            return;
        }

        // Match-parent size plus a transparent background let the layout draw its own full-screen
        // overlay; within this class, only a successful verification calls dismiss.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        captcha = findViewById(R.id.img_captcha);
        refresh = findViewById(R.id.if_refresh);
        submit = findViewById(R.id.tv_submit);
        editText = findViewById(R.id.edit_text);
        error = findViewById(R.id.tv_error);

        // The refresh icon and the captcha image both fetch a new captcha; taps while one is
        // loading are dropped by the isRequesting check.
        refresh.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6871, new Class[]{View.class}).isSupported) {
                    return;
                }
                requestCaptcha();
            }

        });

        captcha.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6872, new Class[]{View.class}).isSupported) {
                    return;
                }
                requestCaptcha();
            }

        });

        submit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6873, new Class[]{View.class}).isSupported) {
                    return;
                }
                requestVerify();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 6874, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                // Length is counted before trimming, e.g. "ab1" keeps submit disabled, "ab12"
                // enables it, "ab123" disables it again; " ab1" also enables it, but requestVerify
                // then sends "ab1".
                submit.setEnabled(s.length() == 4);
                // The error hides once the user types again; the failure path clears the text to
                // length 0, so the error it just showed stays visible.
                if (s.length() > 0) {
                    error.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Traces the token to UBT and then sets it as the captcha token on the anti-bot cookie
     * manager.
     */
    private void refreshToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 6863, new Class[]{String.class}).isSupported) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        UbtUtil.trace("ibu.framework.anti.bot.dialog.grey.update.token", data);
        IbuAntiBotCookieManager.get().setCaptchaToken(token);
    }

    private void requestCaptcha() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6864, new Class[0]).isSupported) {
            return;
        }
        // Returns without starting a second request or restarting the spinner while one is already
        // pending.
        if (isRequesting) {
            return;
        }
        UbtUtil.trace("ibu.framework.anti.bot.dialog.grey.refresh", null);
        isRequesting = true;
        animateRefresh(false);
        captchaRequest = IBUAntiBotCaptchaRequest.create();
        IbuNetworkClient.get().sendRequest(captchaRequest, new IbuNetworkCallback<IBUAntiBotCaptchaResponsePayload>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetworkResult(IbuNetworkResult<IBUAntiBotCaptchaResponsePayload> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6876, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                // The spinner stops and the flag clears on success and failure alike, so the user
                // can always retry.
                animateRefresh(true);
                isRequesting = false;
                // On success captchaId is always replaced, but the image is only updated when
                // imgContent is non-null; otherwise the view keeps its previous bitmap, which
                // after show is empty.
                if (result.isSuccessful() && result.getResponse() != null) {
                    IBUAntiBotCaptchaResponsePayload responsePayload = result.getResponse().getPayload();
                    captchaId = responsePayload.captchaID;
                    byte[] content = responsePayload.imgContent;
                    if (content != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
                        captcha.setImageBitmap(bitmap);
                    }
                } else {
                    // On a network failure, only a toast appears; captchaId and the image stay as
                    // they were.
                    IBUToastUtil.show(getContext(), IbuNetworkErrorHelper.getNetworkShowErrorMessage(result.getIbuNetworkError()));
                }
            }
        });
    }

    private void requestVerify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6862, new Class[0]).isSupported) {
            return;
        }
        // The button shows its loading state until restore runs in the callback. The request pairs
        // the current captchaId with the trimmed input.
        submit.loading();
        UbtUtil.trace("ibu.framework.anti.bot.dialog.grey.click.submit", null);
        verifyRequest = IBUAntiBotVerificateRequest.create(captchaId, editText.getText().toString().trim());
        IbuNetworkClient.get().sendRequest(verifyRequest, new IbuNetworkCallback<IBUAntiBotVerificateResponsePayload>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetworkResult(IbuNetworkResult<IBUAntiBotVerificateResponsePayload> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6875, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                submit.restore();
                if (result.isSuccessful() && result.getResponse() != null) {
                    IBUAntiBotVerificateResponsePayload responsePayload = result.getResponse().getPayload();
                    // The status is compared ignoring case, so "ok" and "Ok" also count as
                    // success.
                    if ("OK".equalsIgnoreCase(responsePayload.status)) {
                        refreshToken(responsePayload.captchaToken);
                        // The keyboard state is toggled with SHOW_IMPLICIT before dismissing, and
                        // only when the input method service is available.
                        InputMethodManager im =
                                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (im != null) {
                            im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                        dismiss();
                    } else {
                        // For a wrong answer, the error is shown, submit is disabled, the field is
                        // cleared, and a fresh captcha is fetched, so the next attempt uses a new
                        // captchaId and image.
                        error.setVisibility(View.VISIBLE);
                        submit.setEnabled(false);
                        editText.setText(null);
                        requestCaptcha();
                        UbtUtil.trace("ibu.framework.anti.bot.dialog.grey.click.failure", null);
                    }
                } else {
                    // A network failure during verification leaves the input and captcha in place
                    // so the same answer can be resubmitted.
                    IBUToastUtil.show(getContext(), IbuNetworkErrorHelper.getNetworkShowErrorMessage(result.getIbuNetworkError()));
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6865, new Class[0]).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // After cancelling the captcha request, the spinner and flag are reset here so a later
        // show is not blocked by a stale isRequesting.
        if (captchaRequest != null) {
            IbuNetworkClient.get().cancel(captchaRequest.real().getRequestId());
            animateRefresh(true);
            isRequesting = false;
        }
        if (verifyRequest != null) {
            IbuNetworkClient.get().cancel(verifyRequest.real().getRequestId());
        }
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6861, new Class[0]).isSupported) {
            return;
        }
        super.show();
        // super.show runs first; then every showing resets the image, hides the error, disables
        // submit and fetches a fresh captcha, so an earlier session's answer or error never
        // carries over.
        captcha.setImageBitmap(null);
        error.setVisibility(View.INVISIBLE);
        submit.setEnabled(false);
        requestCaptcha();
    }

    /**
     * Static hook read by the PatchProxy guards of the outer class; each anonymous listener and
     * callback declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
