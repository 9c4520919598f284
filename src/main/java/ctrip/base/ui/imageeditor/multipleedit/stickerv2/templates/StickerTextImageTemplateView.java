/*
 * Builds a sticker template that overlays text and image children and places each child by a
 * fractional center point. setData creates one child per text model and per image model, attaches
 * the model to it and requests layout; onLayout and onSizeChanged then call layoutViews, which
 * moves each child with a model so its center sits at that fraction of the template's width and
 * height. Text children are positioned in a first pass and image children in a second, and
 * children of other types or without a model are left alone. Each method first offers the call to
 * Robust's PatchProxy and skips its own body when a patch reports isSupported.
 */
package ctrip.base.ui.imageeditor.multipleedit.stickerv2.templates;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.base.ui.imageeditor.multipleedit.stickerv2.model.StickerImageModeModel;
import ctrip.base.ui.imageeditor.multipleedit.stickerv2.model.StickerItemModel;
import ctrip.base.ui.imageeditor.multipleedit.stickerv2.model.StickerTextModeModel;

/**
 * desc : 文字+图片贴纸模板
 */
public class StickerTextImageTemplateView extends StickerTemplateBaseView {
    /**
     * Read by every PatchProxy.proxy call below to decide whether a patched body replaces the
     * original one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No children are created here; they appear only when setData is called.
     */
    public StickerTextImageTemplateView(@NonNull Context context) {
        super(context);

    }

    /**
     * 布局View
     */
    private void layoutViews() {
        AppMethodBeat.i(94729);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32219, new Class[0],
                Void.TYPE).isSupported) {
            AppMethodBeat.o(94729);
            return;
        }

        // Uses the template's laid-out size; before the first layout both are 0, which puts each
        // child at minus half its own size.
        int templateWidth = getWidth();
        int templateHeight = getHeight();

        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            // Only SingleTextView children with a text model are moved; others keep the place the
            // parent's layout gave them.
            if (child instanceof SingleTextView) {
                SingleTextView singleTextView = (SingleTextView) child;
                StickerTextModeModel textStyleModel = singleTextView.getTextStyleModel();
                if (textStyleModel != null) {
                    setViewPosition(singleTextView,
                            templateWidth,
                            templateHeight,
                            singleTextView.getWidth(),
                            singleTextView.getHeight(),
                            textStyleModel.getCenterX(),
                            textStyleModel.getCenterY());
                }
            }
        }

        // Second pass over the same children, for images; positions are computed per child, so the
        // pass order does not change where any child lands.
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof SingImageView) {
                SingImageView singImageView = (SingImageView) child;
                StickerImageModeModel stickerImageModeModel = singImageView.getStickerImageModeModel();
                if (stickerImageModeModel != null) {
                    setViewPosition(singImageView,
                            templateWidth,
                            templateHeight,
                            singImageView.getWidth(),
                            singImageView.getHeight(),
                            stickerImageModeModel.getCenterX(),
                            stickerImageModeModel.getCenterY());
                }
            }
        }
        AppMethodBeat.o(94729);
    }


    /**
     * 设置View位置
     */
    private static void setViewPosition(View view,
            int templateWidth,
            int templateHeight,
            int width,
            int height,
            float centerX,
            float centerY) {
        AppMethodBeat.i(94730);
        if (PatchProxy.proxy(new Object[] {
                view, Integer.valueOf(templateWidth), Integer.valueOf(templateHeight), Integer.valueOf(width),
                Integer.valueOf(height), Float.valueOf(centerX), Float.valueOf(centerY) }, null, changeQuickRedirect,
                true, 32220, new Class[] { View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                        Float.TYPE, Float.TYPE }, Void.TYPE).isSupported) {
            AppMethodBeat.o(94730);
            return;
        }

        // A center of zero or below falls back to the middle, 0.5; values above 1 are not clamped,
        // so a child can sit partly outside the template.
        if (centerX <= 0) {
            centerX = 0.5f;
        }

        if (centerY <= 0) {
            centerY = 0.5f;
        }

        // width / 2 is integer division: with centerX 0.25, templateWidth 400 and width 101, x =
        // 100 - 50 = 50.0, putting the child's center near 100.
        float x = centerX * templateWidth - width / 2;
        float y = centerY * templateHeight - height / 2;
        // setX and setY work through translation on top of the position the parent's layout gave
        // the view, which is why layoutViews runs after super.onLayout each time.
        view.setX(x);
        view.setY(y);
        AppMethodBeat.o(94730);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(94727);
        if (PatchProxy.proxy(
                new Object[] { new Byte(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top),
                        Integer.valueOf(right), Integer.valueOf(bottom) },
                this, changeQuickRedirect, false, 32217, new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE,
                        Integer.TYPE, Integer.TYPE },
                Void.TYPE).isSupported) {
            AppMethodBeat.o(94727);
            return;
        }
        // super.onLayout comes first so children have their sizes for this pass before layoutViews
        // reads getWidth/getHeight.
        super.onLayout(changed, left, top, right, bottom);
        layoutViews();
        AppMethodBeat.o(94727);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(94728);
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw),
                Integer.valueOf(oldh) }, this, changeQuickRedirect, false, 32218,
                new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            AppMethodBeat.o(94728);
            return;
        }
        // Repositions on resize as well; by now getWidth/getHeight already return the new w and h.
        super.onSizeChanged(w, h, oldw, oldh);
        layoutViews();
        AppMethodBeat.o(94728);
    }


    @Override
    public void setData(StickerItemModel itemModel) {
        AppMethodBeat.i(94726);
        if (PatchProxy.proxy(new Object[] { itemModel }, this, changeQuickRedirect, false, 32216,
                new Class[] { StickerItemModel.class }, Void.TYPE).isSupported) {
            AppMethodBeat.o(94726);
            return;
        }
        // The base class handles the model first; the loops below then append one child per text
        // and per image entry, and a null list is skipped.
        super.setData(itemModel);
        if (itemModel.getTexts() != null) {
            for (StickerTextModeModel singleTextModel : itemModel.getTexts()) {
                // Text children wrap their content, so their size follows the style set below and
                // is only known after measurement.
                SingleTextView singleTextView = new SingleTextView(getContext());
                addView(singleTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                singleTextView.setTextStyleModel(singleTextModel);
                // Text and image children get the same drawable resource as their background.
                singleTextView.setBackground(getResources().getDrawable(2131165663));
            }
        }

        if (itemModel.getImages() != null) {
            for (StickerImageModeModel singleImageModel : itemModel.getImages()) {
                SingImageView singImageView = new SingImageView(getContext());

                singImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Image children get a fixed size from the model's width and height passed through
                // toPX, and FIT_CENTER keeps the picture's aspect ratio inside that box.
                addView(singImageView,
                        new FrameLayout.LayoutParams(toPX(singleImageModel.getWidth()),
                                toPX(singleImageModel.getHeight())));
                singImageView.setStickerImageModeModel(singleImageModel);
                // The model is attached before showImage receives its URL, and layoutViews later
                // reads the same model for centerX and centerY.
                showImage(singImageView, singleImageModel.getImageUrl());
                singImageView.setBackground(getResources().getDrawable(2131165663));
            }
        }

        // Triggers a new layout pass, whose onLayout runs layoutViews to place the children just
        // added.
        requestLayout();
        AppMethodBeat.o(94726);
    }

    @Override
    public void onDismiss() {
        AppMethodBeat.i(94732);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32222,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(94732);
            return;
        }

        // Adds nothing beyond the base behaviour apart from the patch check and tracing.
        super.onDismiss();
        AppMethodBeat.o(94732);
    }

    @Override
    public void onShowing() {
        AppMethodBeat.i(94731);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32221,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(94731);
            return;
        }

        // Likewise defers entirely to the base class once no patch takes the call.
        super.onShowing();
        AppMethodBeat.o(94731);
    }
}
