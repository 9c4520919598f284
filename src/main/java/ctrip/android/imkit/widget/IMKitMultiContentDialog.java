/*
 * Shows a modal dialog that the back key cannot cancel, built from a MultiContentModel. Its body
 * is either a recipient preview (avatar, name, and an image or a type-plus-text line) or a plain
 * title with an optional subtitle, and its two buttons are either stacked or side by side. The
 * constructor used decides which callback is set: MultiDialogCallback gets left and right clicks,
 * and MultiDialogVerticalCallback gets top and bottom clicks and cancel. onCreate reads the model
 * once to fill the views and makes this dialog the click listener. onClick forwards to whichever
 * callback is set and then dismisses, so the model's btnVertical flag must match the callback kind
 * for clicks to reach it.
 */
package ctrip.android.imkit.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.eltatro.train.R;

import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

public class IMKitMultiContentDialog extends Dialog implements View.OnClickListener {


    /**
     * Set only by the first constructor; when the vertical constructor is used it stays null and
     * left/right clicks just dismiss.
     */
    private MultiDialogCallback mCallback;
    /**
     * Set only by the second constructor; besides the top and bottom clicks it is also notified
     * from cancel().
     */
    private MultiDialogVerticalCallback mVerticalCallback;
    /**
     * Read in onCreate; a null model makes the dialog dismiss itself before any view is filled.
     */
    private MultiContentModel mModel;
    private IMTextView singleTextTitle, singleTextSubTitle;
    private IMTextView receiverName,fileName;
    private IMImageView receiverImg,sendImg;
    private LinearLayout btnVertical, btnHorizontal;
    private IMTextView btnTop, btnBottom;
    private IMTextView btnLeft, btnRight;

    public IMKitMultiContentDialog(Context context, int themeResId, MultiContentModel model, MultiDialogCallback callback) {
        super(context, themeResId);
        // Back presses do not cancel the dialog, so cancel() runs when code calls it directly.
        setCancelable(false);
        mCallback = callback;
        mModel = model;
    }

    public IMKitMultiContentDialog(Context context, int themeResId, MultiContentModel model, MultiDialogVerticalCallback callback) {
        super(context, themeResId);
        setCancelable(false);
        mVerticalCallback = callback;
        mModel = model;
    }



    @Override
    public void cancel() {
        // The base cancel runs first, then the vertical callback is told; the horizontal callback
        // has no cancel hook.
        super.cancel();
        if (mVerticalCallback != null) {
            mVerticalCallback.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch calls the callback before dismiss, so the callback runs while the dialog is
        // still showing; with no callback set the click still dismisses.
        int viewId = v.getId();

        if (viewId == R.id.button_left) {
            if (mCallback != null) {
                mCallback.onLeftClick();
            }
            this.dismiss();

        } else if (viewId == R.id.button_right) {
            if (mCallback != null) {
                mCallback.onRightClick();
            }
            this.dismiss();

        } else if (viewId == R.id.button_top) {
            if (mVerticalCallback != null) {
                mVerticalCallback.onTopClick();
            }
            this.dismiss();

        } else if (viewId == R.id.button_bottom) {
            if (mVerticalCallback != null) {
                mVerticalCallback.onBottomClick();
            }
            this.dismiss();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imkit_dialog_multi_content);
        // Dims the screen behind the dialog with a dim amount of 0.6.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.6f);
        //内容
        View multiContentView = findViewById(R.id.dialog_multi_content);
        singleTextTitle = (IMTextView) findViewById(R.id.dialog_text_title);
        singleTextSubTitle = findViewById(R.id.dialog_text_sub_title);

        // With no model there is nothing to show: the dialog dismisses from inside onCreate and no
        // button gets a listener.
        if (mModel == null) {
            dismiss();
            return;
        }

        // Multi layout hides both single-text views and fills the recipient preview instead.
        if (mModel.isMultiLayout) {
            multiContentView.setVisibility(View.VISIBLE);
            singleTextTitle.setVisibility(View.GONE);
            singleTextSubTitle.setVisibility(View.GONE);

            receiverImg = findViewById(R.id.dialog_receiver_avatar);
            receiverName = findViewById(R.id.dialog_receiver_name);
            fileName = findViewById(R.id.dialog_send_file_name);
            sendImg = findViewById(R.id.dialog_send_img);

            receiverName.setText(mModel.receiverName);

            // Group chats and one-to-one chats load the avatar through different loaders.
            if (mModel.isGroupChat) {
                IMImageLoaderUtil.displayGroupAvatar(mModel.avatar,receiverImg);
            } else {
                IMImageLoaderUtil.displayChatAvatar(mModel.avatar,receiverImg);
            }

            // An image wins over text: a non-empty contentImg shows the image and hides the
            // file-name line. Otherwise the line is contentType followed directly by contentText,
            // e.g. "A" and "B" give "AB"; a null field prints as "null".
            if (!TextUtils.isEmpty(mModel.contentImg)) {
                sendImg.setVisibility(View.VISIBLE);
                IMImageLoaderUtil.displayCommonImg(mModel.contentImg,sendImg);
                fileName.setVisibility(View.GONE);
            } else {
                fileName.setText(mModel.contentType + mModel.contentText);
            }

        } else {
            // Single layout: the title is always shown, and the subtitle is set and made visible
            // only when non-empty.
            multiContentView.setVisibility(View.GONE);
            singleTextTitle.setVisibility(View.VISIBLE);
            singleTextTitle.setText(mModel.textTitle);
            if (!TextUtils.isEmpty(mModel.textSubTitle)) {
                singleTextSubTitle.setText(mModel.textSubTitle);
                singleTextSubTitle.setVisibility(View.VISIBLE);
            }
        }


        btnVertical = (LinearLayout) findViewById(R.id.btn_vertical);
        btnHorizontal = (LinearLayout) findViewById(R.id.btn_horizontal);

        // Only the chosen button row gets listeners. In both rows an empty model text keeps the
        // text the layout already has.
        if (mModel.btnVertical) {
            btnVertical.setVisibility(View.VISIBLE);
            btnHorizontal.setVisibility(View.GONE);

            btnTop = (IMTextView) findViewById(R.id.button_top);
            if (!TextUtils.isEmpty(mModel.topText)) {
                btnTop.setText(mModel.topText);
            }

            btnBottom = (IMTextView) findViewById(R.id.button_bottom);
            if (!TextUtils.isEmpty(mModel.bottomText)) {
                btnBottom.setText(mModel.bottomText);
            }

            btnTop.setOnClickListener(this);
            btnBottom.setOnClickListener(this);

        } else {
            // Side-by-side row: the right and left texts are replaced only when the model gives
            // non-empty values.
            btnRight = (IMTextView) findViewById(R.id.button_right);
            if (!TextUtils.isEmpty(mModel.rightText)) {
                btnRight.setText(mModel.rightText);
            }

            btnLeft = (IMTextView) findViewById(R.id.button_left);
            if (!TextUtils.isEmpty(mModel.leftText)) {
                btnLeft.setText(mModel.leftText);
            }

            btnLeft.setOnClickListener(this);
            btnRight.setOnClickListener(this);
        }

    }

    /**
     * Pairs with the stacked button row; onCancel fires from cancel().
     */
    public interface MultiDialogVerticalCallback {
        void onTopClick();

        void onBottomClick();

        void onCancel();
    }

    /**
     * Pairs with the side-by-side button row; it has no cancel hook.
     */
    public interface MultiDialogCallback {

        void onLeftClick();

        void onRightClick();

    }

    /**
     * Plain data holder read once in onCreate, so changes made after the views are filled do not
     * show.
     */
    public static class MultiContentModel {

        /**
         * 2个按钮都是竖屏样式和左右样式
         */
        public boolean btnVertical;

        /**
         * 竖键的上键
         */
        public String topText;
        /**
         * 竖键的下键
         */
        public String bottomText;
        /**
         * 左键
         */
        public String leftText;

        /**
         * 右键
         */
        public String rightText;


        /**
         * 多内容布局类型
         */
        public boolean isMultiLayout;

        /**
         * 是否是群聊
         */
        public boolean isGroupChat;

        /**
         * 接收者名称
         */
        public String receiverName;

        /**
         * 接收者头像
         */
        public String avatar;

        /**
         * 消息类型描述
         */
        public String contentType;

        /**
         * 消息内容
         */
        public String contentText;

        /**
         * 消息图片
         */
        public String contentImg;

        /**
         * Title for the single layout; it is set even when empty.
         */
        public String textTitle;

        /**
         * Spannable so styled subtitle text passes through unchanged.
         */
        public Spannable textSubTitle;

    }
}
