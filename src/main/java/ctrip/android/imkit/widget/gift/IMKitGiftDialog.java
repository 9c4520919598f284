/*
 * Bottom-style dialog that inflates a gift layout and hands the members, user score, gift list and
 * present listener received by its constructor to the BaseGiftView found there. The constructor
 * only stores these values; onCreate pushes them into the view. giftView is null until onCreate
 * runs, so afterPresent and updateGiftObtainScore must not be called before the dialog is created.
 * Both cancel and the close icon report onDialogClose with the leavePageWhenFinish flag fixed at
 * construction.
 */
package ctrip.android.imkit.widget.gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.implus.ai.GiftInfo;
import ctrip.android.imlib.sdk.implus.ai.Member;

import java.util.List;

import common.IconCodes;

public class IMKitGiftDialog extends Dialog {
    /**
     * Consulted by every guarded method: when PatchProxy reports isSupported, the method returns
     * at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private BaseGiftView giftView;

    private IMKitFontView closeView;

    private boolean leavePageWhenFinish;

    private long customerScore;
    private List<Member> memberList;
    private List<GiftInfo> giftInfoList;
    private BaseGiftView.PresentListener listener;

    private OnGiftListener giftListener;


    public IMKitGiftDialog(@NonNull Context context, boolean leavePageWhenFinish, List<Member> memberList,
                           long userScore, List<GiftInfo> giftInfoList, BaseGiftView.PresentListener listener, OnGiftListener giftListener) {
        super(context, R.style.imkitBottomDialog);
        this.leavePageWhenFinish = leavePageWhenFinish;
        this.memberList = memberList;
        this.customerScore = userScore;
        this.giftInfoList = giftInfoList;
        this.listener = listener;
        this.giftListener = giftListener;
    }

    public void setGiftListener(OnGiftListener giftListener) {
        this.giftListener = giftListener;
    }

    public void afterPresent(boolean success) {
        // The boolean goes into the proxy argument array as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 42599, new Class[]{boolean.class}).isSupported) {
            return;
        }
        giftView.afterPresent(success);
    }

    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42600, new Class[0]).isSupported) {
            return;
        }
        // super.cancel() runs first, so the dialog is already cancelled when the listener is told;
        // a null listener simply means nobody is notified.
        super.cancel();
        if (giftListener != null) {
            giftListener.onDialogClose(leavePageWhenFinish);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42597, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imkit_dialog_gift);
        giftView = findViewById(R.id.chat_gift_layout);
        closeView = findViewById(R.id.gift_dialog_close);

        closeView.setCode(IconCodes.close);

        closeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // Unlike cancel, a tap on the close icon does not dismiss the dialog here; it only
                // notifies giftListener, if one is set.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42601, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (giftListener != null) {
                    giftListener.onDialogClose(leavePageWhenFinish);
                }
            }
        });

        giftView.setPresentListener(listener, leavePageWhenFinish);

        giftView.setBaseGift(memberList, customerScore, giftInfoList, true);
    }

    public void updateGiftObtainScore(int score) {
        // The int score is boxed as an Integer for the proxy check before being forwarded to the
        // view.
        if (PatchProxy.proxy(new Object[]{new Integer(score)}, this, changeQuickRedirect, false, 42598, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        giftView.upScoreAfterPresent(score);
    }

    public interface OnGiftListener {

        /**
         * Receives the leavePageWhenFinish value given to the dialog's constructor, whether the
         * close came from cancel or from the close icon.
         */
        void onDialogClose(boolean leavePageWhenFinishArg);

    }

}
