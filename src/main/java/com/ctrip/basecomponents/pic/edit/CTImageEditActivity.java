/*
 * Loads edit options from ImageEditCache using the intent's "tag" extra, decodes the source image
 * downsampled to the screen, and shows it in a CTImageEditView with a bottom tab for each
 * configured edit mode. Tapping a tab calls toEditMode, which first finishes the active mode
 * through modelDone (applying a clip or checking empty text stickers) and deselects when the same
 * tab is tapped again. Done saves the view's bitmap to the configured edit path and returns it in
 * an "imageEditResult" list with RESULT_OK. Cancel or back returns a cancel result, and asks first
 * if any mode was finished. When clip is the only configured mode, the menu is hidden and clip
 * mode starts by itself.
 */
package com.ctrip.basecomponents.pic.edit;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.pic.edit.data.CTImageEditImageModel;
import com.ctrip.basecomponents.pic.edit.widget.CTImageEditTabLayout;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.ctrip.basecomponents.utils.ViewHelper;
import com.ctrip.basecomponents.pic.edit.config.EditModeConfig;
import com.ctrip.basecomponents.pic.compress.ImageCompressUtil;

/**
 * 图片编辑Activity
 */
@UIWatchIgnore
public class CTImageEditActivity extends BaseCompBaseActivity implements View.OnClickListener {

    public static final String tag = "EditImageViewActivity";

    public static final String EDIT_IMAGE_FROM_CAMERA = "fromCamera";
    public static final String EDIT_IMAGE_INFO = "imgInfo";

    /**
     * onCancelClick returns one of these two codes in single-clip mode; rawImgFromCamera decides
     * which one.
     */
    public static int CAMERA_PHOTO_CLIP_CANCLE_RESULT_CODE = 11908;  //相机拍照时
    public static int ALBUM_PHOTO_CLIP_CANCLE_RESULT_CODE = 11909;  //相册选择时

    protected CTImageEditView mImgView;
    private TextView addText;
    private CTImageEditTabLayout menuContent;
    private LinearLayout actionLayout;
    private View lastStep;
    private ImageView lastStepIcon;
    private TextView titleFinish;
    private View titleCancel;
    private RelativeLayout titleRootLayout;
    private View bottomRootLayout;

    private TextInputDialog mTextDialog;

    private Bitmap savedBitmap;
    /**
     * The mode of the currently selected tab, or null when no tab is selected. toEditMode compares
     * it with the tapped mode to detect a second tap on the same tab.
     */
    private CTImageEditMode lastClickEditMode;

    private boolean isSingleClipMode;//是否是单独裁剪模式（不显示底部menu）
    private List<CTImageEditTabLayout.TabItem> menuList;

    private ImageEditOptions mImageEditConfig;//编辑图片配置实体

    private View mLbsView = null;

    /**
     * Set to true by modelDone each time a mode is finished, even if nothing was changed. When
     * true, cancel shows a confirmation dialog instead of exiting at once.
     */
    private boolean imgIsEdited = false;

    /**
     * 打开编辑器时原图是否来自相机拍照
     */
    private boolean rawImgFromCamera = false;

    /**
     * Added to the result model in imageEditSuccess only when it is non-empty.
     */
    private String mLbsJsonString = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadConfig runs before setContentView and its return value is ignored; a null
        // mImageEditConfig below is the failure signal that finishes the activity.
        loadConfig();
        setContentView(R.layout.basecomp_activity_edit_image);

        if (mImageEditConfig == null) {
            finish();
            return;
        }
        // The isPreview flag is stored as the camera-source flag, which later picks between the
        // two single-clip cancel result codes.
        rawImgFromCamera = mImageEditConfig.isPreview();
        String orgImagePath = mImageEditConfig.getOrgImagePath2();

        // If getBitmap throws, savedBitmap stays null and the activity finishes below. If only
        // adjustBitmap throws, the decoded bitmap from getBitmap is kept unadjusted.
        try {
            savedBitmap = getBitmap(orgImagePath);
            savedBitmap = ImageCompressUtil.adjustBitmap(savedBitmap, orgImagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (savedBitmap == null) {
            finish();
            return;
        }
        // initViews must run before setImageBitmap, because mImgView is looked up there.
        // scaleImageBitmap enlarges small images before they are shown.
        initViews();
        scaleImageBitmap();
        mImgView.setImageBitmap(savedBitmap);
    }

    /**
     * 获取处理的图片
     *
     * @param orgPath
     * @return
     */
    private Bitmap getBitmap(String orgPath) {
        // Decodes in two passes: a bounds-only decode reads the size, then inSampleSize is taken
        // from the larger of the width and height factors. Example: a 4000x3000 image on a
        // 1080x1920 screen gives a width quotient of 3.70, rounded to 4, and a height quotient of
        // 1.56, rounded to 2, so the sample size is the larger of computeSampleSize(4) and
        // computeSampleSize(2).
        int mWindowWidth = getScreenSize(getResources().getDisplayMetrics())[0];
        int mWindowsHeight = getScreenSize(getResources().getDisplayMetrics())[1];

        BitmapFactory.Options mBounds = new BitmapFactory.Options();
        mBounds.inSampleSize = 1;
        mBounds.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(orgPath, mBounds);
        // An image no wider than the screen keeps inSampleSize 1 from the width check.
        if (mBounds.outWidth > mWindowWidth) {
            float quotient = 1.0f * mBounds.outWidth / mWindowWidth;
            int scale = Math.round(quotient);

            mBounds.inSampleSize = ImageEditUtil.computeSampleSize(scale);
        }

        if (mBounds.outHeight > mWindowsHeight) {
            float quotient = 1.0f * mBounds.outHeight / mWindowsHeight;
            int scale = Math.round(quotient);
            int alignPowerOf2 = ImageEditUtil.computeSampleSize(scale);
            // Taking the max keeps whichever axis needs the stronger reduction.
            mBounds.inSampleSize = Math.max(mBounds.inSampleSize, alignPowerOf2);
        }

        //先试试bitmapFactory的缩放
        mBounds.inJustDecodeBounds = false;
        // decodeFile returns null when the file cannot be decoded, and onCreate then finishes.
        Bitmap ret = BitmapFactory.decodeFile(orgPath, mBounds);
        return ret == null ? null : ret;
    }

    /**
     * Index 0 of the returned array is used as the width and index 1 as the height, as getBitmap
     * reads them.
     */
    public static int[] getScreenSize(DisplayMetrics metrics) {
        return DeviceUtil.getScreenSize(metrics);
    }

    private void initViews() {

        titleRootLayout = findViewById(R.id.edit_img_title_layout);
        titleFinish = findViewById(R.id.edit_img_title_finish_text);
        titleFinish.setOnClickListener(this);
        titleCancel = findViewById(R.id.edit_img_title_cancel_text);
        titleCancel.setOnClickListener(this);
        bottomRootLayout = findViewById(R.id.edit_img_bottom_layout);

        String bizType = mImageEditConfig.getBizType();
        // The finish button shows bizType when it is set, and otherwise the localized "done" text.
        ViewHelper.applyTextStyle(titleFinish, null);
        titleFinish.setText(TextUtils.isEmpty(bizType) ? BaseCompLanguage.getString(R.string.key_image_select_text_done) :
                bizType);

        mImgView = findViewById(R.id.edit_img_image_canvas);
        // Every bar-visibility callback returns early in single-clip mode, so the bars stay as
        // that mode set them. doAction refreshes the undo button after each change reported by the
        // view.
        mImgView.setCaptureLister(new CTImageEditView.CaptureListener() {
            @Override
            public void onClick() {
                if (isSingleClipMode) //裁剪界面不显示menu等
                {
                    return;
                }
                // A tap flips each bar's visibility on its own, so both bars show or hide together
                // as long as they started in the same state.
                titleRootLayout.setVisibility(titleRootLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                bottomRootLayout.setVisibility(bottomRootLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStickerShow() {
                if (isSingleClipMode) //裁剪界面不显示menu等
                {
                    return;
                }
                titleRootLayout.setVisibility(View.VISIBLE);
                bottomRootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTouchMove() {
                if (isSingleClipMode) //裁剪界面不显示menu等
                {
                    return;
                }
                // The bars are hidden while the user drags on the canvas and shown again on touch
                // up.
                titleRootLayout.setVisibility(View.GONE);
                bottomRootLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTouchUp() {
                if (isSingleClipMode) //裁剪界面不显示menu等
                {
                    return;
                }
                titleRootLayout.setVisibility(View.VISIBLE);
                bottomRootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void doAction() {
                updateLastStep();
            }
        });

        menuContent = findViewById(R.id.edit_img_bottom_edit_menu);

        menuList = new ArrayList<>();

        // Collects each enabled mode's log code followed by a comma, for example "A,B," for two
        // modes. The trailing comma is cut before logging.
        StringBuilder edits = new StringBuilder();

        // The order of these calls sets the tab order: mosaic, doodle, text, clip, filter.
        initEditConfig(mImageEditConfig.getMosaicConfig(), menuList, edits);
        initEditConfig(mImageEditConfig.getDoodleConfig(), menuList, edits);
        initEditConfig(mImageEditConfig.getTextConfig(), menuList, edits);
        initEditConfig(mImageEditConfig.getClipConfig(), menuList, edits);
        mImageEditConfig.getPenConfig();
        initEditConfig(null, menuList, edits);
        initEditConfig(mImageEditConfig.getFilterConfig(), menuList, edits);
        mImgView.setImageEditConfig(mImageEditConfig);

        initLbsConfig(edits);

        // The show trace is logged only when at least one mode was added; substring drops the
        // trailing comma.
        if (edits.length() != 0)
            logUBTTrace("o_edit_show", edits.substring(0, edits.length() - 1));

        menuContent.setTabItems(menuList);

        actionLayout = findViewById(R.id.edit_img_bottom_edit_action_layout);

        addText = findViewById(R.id.edit_img_bottom_edit_action_addtext);
        ViewHelper.applyTextStyle(addText, null);
        addText.setText("+ " + BaseCompLanguage.getString(R.string.key_platform_image_edit_text_newwordsbox));
        addText.setOnClickListener(this);

        lastStep = findViewById(R.id.edit_img_bottom_edit_action_laststep);
        lastStepIcon = findViewById(R.id.edit_img_bottom_edit_action_laststep_icon);
        lastStep.setOnClickListener(this);
        //单独裁剪
        if (menuList.size() == 1 && mImageEditConfig.getClipConfig() != null) {
            isSingleClipMode = true;
            menuContent.setVisibility(View.GONE);
            // Waits for the first layout pass and unregisters at once so this runs only once, then
            // posts toEditMode(CLIP) to the UI thread with 500 as the delay argument.
            menuContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    menuContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toEditMode(CTImageEditMode.CLIP);
                        }
                    }, 500);
                }
            });
        }
    }

    private void initLbsConfig(StringBuilder edits) {
        mImageEditConfig.getStickerConfig();
    }

    /**
     * 初始化编辑模式菜单项
     *
     * @param editModeConfig
     * @param tabItems
     * @param edits
     */
    private void initEditConfig(EditModeConfig editModeConfig, List<CTImageEditTabLayout.TabItem> tabItems, StringBuilder edits) {
        // A null config means the mode is not enabled, so it gets no tab and no log code.
        if (editModeConfig == null) return;
        final CTImageEditMode mode = editModeConfig.getMode();
        edits.append(mode.getLogCode()).append(",");
        // Each tab click goes to toEditMode and logs c_edit_click with that mode's log code.
        tabItems.add(new CTImageEditTabLayout.TabItem(mode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toEditMode(mode);
                // ubt
                logUBTTrace("c_edit_click", mode.getLogCode());
            }
        }));
    }

    private boolean loadConfig() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        // The options are passed in through ImageEditCache under the intent's "tag" extra. On a
        // hit, clearAll is called on the whole cache, not only on this tag's entry.
        ImageEditOptions configTemp = ImageEditCache.get(intent.getStringExtra(
                "tag"));
        if (configTemp == null) {
            return false;
        }
        mImageEditConfig = configTemp;
        ImageEditCache.clearAll();
        return true;
    }

    /**
     * Only enlarges, and only when the bitmap is smaller than the screen on both axes, using the
     * smaller ratio to keep the aspect. Example: 540x960 on a 1080x2160 screen gives scaleW 2.0
     * and scaleH 2.25, so keepScale is 2.0 and the result is 1080x1920. Larger bitmaps are left
     * unchanged.
     */
    private void scaleImageBitmap() {
        int screenWidth = DeviceUtil.getScreenWidth();
        int screenHeight = DeviceUtil.getScreenHeight();

        int bitmapW = Math.round(savedBitmap.getWidth());
        int bitmapH = Math.round(savedBitmap.getHeight());

        if (screenWidth > bitmapW && screenHeight > bitmapH) {
            float scaleW = screenWidth * 1.0f / bitmapW;
            float scaleH = screenHeight * 1.0f / bitmapH;

            float keepScale = Math.min(scaleH, scaleW);

            savedBitmap = Bitmap.createScaledBitmap(savedBitmap, (int) (bitmapW * keepScale),
                    (int) (bitmapH * keepScale), false);
        }
    }

    @Override
    @NotNull
    public PVPair getPVPair() {
        return new PVPair("widget_img_edit", "");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edit_img_bottom_edit_action_laststep) {
            onUndoClick();
        } else if (id == R.id.edit_img_title_finish_text) {
            onDoneClick();
        } else if (id == R.id.edit_img_title_cancel_text) {
            onCancelClick();
        } else if (id == R.id.edit_img_bottom_edit_action_addtext) {
            addTextView();
        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the cancel button, and super is not called, so the
        // confirmation dialog can hold the exit.
        onCancelClick();
    }

    /**
     * 退出界面询问确定选择（放弃修改）
     */
    public void onCancelClick() {
        // In single-clip mode, cancel skips the dialog and returns a code that tells whether the
        // image came from the camera or the album.
        if (isSingleClipMode) {
            if (rawImgFromCamera) {
                setResult(CAMERA_PHOTO_CLIP_CANCLE_RESULT_CODE);
            } else {
                setResult(ALBUM_PHOTO_CLIP_CANCLE_RESULT_CODE);
            }
            finish();
            return;
        }
        if (imgIsEdited) {
            // Only the give-up button gets a listener, which finishes the activity without calling
            // setResult. The other button has no listener set here.
            IBUDialogConfig cfg = new IBUDialogConfig().title(BaseCompLanguage.getString(R.string.key_platform_image_edit_alert_message_is_giveup)).textPositive(BaseCompLanguage.getString(R.string.key_platform_image_edit_alert_text_editing)).textNegative(BaseCompLanguage.getString(R.string.key_platform_image_edit_alert_text_giveup)).textNegativeListener(
                    new IBUDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
            IBUDialogHelper.showIBUDialogwithConfig(this, cfg);
        } else {
            onCancel();
        }
        // ubt
        logUBTTrace("c_edit_back", "");
    }

    public void onUndoClick() {
        // Undo acts on the view's current mode: undoDoodle, undoMosaic, resetClip for clip, and
        // removeLastStickerView for text. In any other mode nothing is undone, and c_edit_prev is
        // logged without an edit field because logUBTTrace leaves out empty values.
        final CTImageEditMode mode = mImgView.getMode();
        String edtMode = "";
        if (mode == CTImageEditMode.DOODLE) {
            mImgView.undoDoodle();
            edtMode = "doodling";
        } else if (mode == CTImageEditMode.MOSAIC) {
            mImgView.undoMosaic();
            edtMode = "mosaic";
        } else if (mode == CTImageEditMode.CLIP) {
            mImgView.resetClip();
            edtMode = "trim";
        } else if (mode == CTImageEditMode.TEXT) {
            mImgView.removeLastStickerView();
            edtMode = "word";
        }
        // ubt
        logUBTTrace("c_edit_prev", edtMode);
    }

    /**
     * 进入某一编辑模式时
     *
     * @param mode
     */
    private void toEditMode(CTImageEditMode mode) {
        // Leaving a selected mode first finishes it through modelDone, which also marks the image
        // as edited.
        if (lastClickEditMode != null) {
            modelDone();
        }
        // Tapping the active tab again deselects it: the view returns to NONE and no tab is
        // highlighted.
        if (lastClickEditMode == mode) {
            lastClickEditMode = null;
            mImgView.setMode(CTImageEditMode.NONE);
            menuContent.refreshSelectedTabItems((CTImageEditMode) null);
            return;
        }
        lastClickEditMode = mode;
        menuContent.refreshSelectedTabItems(mode);
        // Entering a mode hides the LBS view and shows the action row with undo and add-text.
        setLbsViewVisibility(View.GONE);
        actionLayout.setVisibility(View.VISIBLE);
        mImgView.setMode(mode);
        // Text mode adds an empty sticker at once and shows the "+" add button.
        if (mode == CTImageEditMode.TEXT) {
            addText.setVisibility(View.VISIBLE);
            addTextView();
        } else {
            addText.setVisibility(View.GONE);
        }
    }

    //添加文本
    private void addTextView() {
        mImgView.addStickerText(new StickerText(""));
    }

    /**
     * 结束当前编辑模式：裁剪模式执行裁剪，文本模式检查空文本
     */
    private void modelDone() {
        // The mode is read before toPreviewMode. Leaving clip applies the crop through doClip, so
        // a crop takes effect on switching tabs or on Done.
        final CTImageEditMode mode = mImgView.getMode();
        toPreviewMode();
        imgIsEdited = true;
        if (mode == CTImageEditMode.CLIP) {
            mImgView.doClip();
        } else if (mode == CTImageEditMode.TEXT) {
            mImgView.checkSavedNullSticker();
        }
    }

    /**
     * 编辑模式结束，进入到预览模式
     */
    private void toPreviewMode() {
        // In single-clip mode the menu stays hidden, so the preview layout is not restored.
        if (isSingleClipMode) {
            return;
        }
        setLbsViewVisibility(View.VISIBLE);

        menuContent.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the action row's space in the layout, while GONE would collapse it.
        actionLayout.setVisibility(View.INVISIBLE);
        addText.setVisibility(View.GONE);
        titleFinish.setVisibility(View.VISIBLE);
        titleCancel.setVisibility(View.VISIBLE);
    }

    /**
     * 完成,保存并退出编辑界面
     */
    public void onDoneClick() {
        // Pending clip or text work is finished before saveBitmap, so it is included in the saved
        // image. A null bitmap is treated as a cancel with RESULT_CANCELED.
        modelDone();
        Bitmap saveBitmap = mImgView.saveBitmap();
        logUBTTrace("c_edit_select", "");
        if (saveBitmap != null) {
            ImageEditUtil.saveBitmapToFile(saveBitmap, mImageEditConfig.getEditImagePath2());
            imageEditSuccess(mImageEditConfig.getEditImagePath2());
        } else {
            onCancel();
        }
    }

    /**
     * 编辑成功
     *
     * @param path
     */
    private void imageEditSuccess(String path) {
        // The result is a one-element ArrayList of CTImageEditImageModel under "imageEditResult",
        // holding the edited and original paths.
        Intent intent = new Intent();

        CTImageEditImageModel model = new CTImageEditImageModel();
        model.setEditImagePath(path);
        model.setOrgImagePath(mImageEditConfig.getOrgImagePath2());
        String lbsJSONString = mLbsJsonString;
        if (StringUtil.isNotEmpty(lbsJSONString)) {
            model.setLbsJsonString(lbsJSONString);
        }
        ArrayList<CTImageEditImageModel> arrayList = new ArrayList<>();
        arrayList.add(model);

        intent.putParcelableArrayListExtra("imageEditResult", arrayList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setLbsViewVisibility(int visibility) {
        if (mLbsView != null) {
            mLbsView.setVisibility(visibility);
        }
    }

    //退出
    private void onCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    //文本模式下点击录入文本
    public void onTextModeClick() {
        // The dialog is created lazily on first use and reused afterwards; each text it returns
        // becomes a new sticker.
        if (mTextDialog == null) {
            mTextDialog = new TextInputDialog(this, new TextInputDialog.TextListener() {
                @Override
                public void onText(StickerText text) {
                    mImgView.addStickerText(text);
                }
            });
        }

        mTextDialog.show();
    }

    private void updateLastStep() {
        final CTImageEditMode mode = mImgView.getMode();
        // INVISIBLE hides the undo button in NONE mode but keeps its space. Clip always gets the
        // white icon, because resetClip is always available.
        if (mode == CTImageEditMode.NONE) {
            lastStep.setVisibility(View.INVISIBLE);
        } else {
            lastStep.setVisibility(View.VISIBLE);
            // 有可撤销的操作时图标为白色，否则用#ff999999置灰
            if (mode == CTImageEditMode.DOODLE && !mImgView.isDoodleEmpty()) {
                lastStepIcon.setColorFilter(Color.WHITE);
            } else if (mode == CTImageEditMode.MOSAIC && !mImgView.isMosaicEmpty()) {
                lastStepIcon.setColorFilter(Color.WHITE);
            } else if (mode == CTImageEditMode.TEXT && mImgView.getAllStickerViewSize() > 0) {
                lastStepIcon.setColorFilter(Color.WHITE);
            } else if (mode == CTImageEditMode.CLIP) {
                lastStepIcon.setColorFilter(Color.WHITE);
            } else {
                lastStepIcon.setColorFilter(0xFF999999);
            }
        }
    }

    /**
     * 进行UBT统计
     *
     * @param key
     * @param edit
     */
    private void logUBTTrace(String key, String edit) {
        // An empty key drops the event. Every trace carries mode=picture, and edit is added only
        // when it is non-empty.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mode", "picture");
        if (!TextUtils.isEmpty(edit))
            map.put("edit", edit);
        // ubt
        BaseCompUbt.logTrace(key, map);
    }
}
