/*
 * A frame view that shows one image tag: a dot plus a label with a delete button, placed on one
 * side of the dot. initViews inflates the frame and, separately, the label block. The label block
 * is only attached once setData knows the tag's direction. Touches go to a TagDragHelper along
 * with the current model and bounds, which stay null until setData runs. The delete button reports
 * through the listener given to setEditTagsListener.
 */
package com.ctrip.basecomponents.pic.edit.tags;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ctrip.basecomponents.pic.edit.tags.model.CTAddTagModel;
import com.eltatro.train.R;

import com.ctrip.basecomponents.utils.ViewHelper;

import ui.tagedit.TagDragHelper;

/**
 * 添加标签的View,有一个标签文字，有一个删除button，可以让用户拖动
 */
public class CTImageEditTagView extends FrameLayout {
    /**
     * TextView and delete button in the LinearLayout
     */
    private View textLayout;
    /**
     * Slots on either side of the dot. Only one of them receives textLayout, chosen by the model's
     * isRight flag.
     */
    private ViewGroup leftTextLayout;
    private ViewGroup rightTextLayout;

    private TextView textView;
    private View circleView;
    private View deleteButton;

    private CTAddTagModel tagModel;
    /**
     * Area the tag is dragged within, handed to the drag helper on every touch.
     */
    private RectF bounds;
    private TagDeleteListener deleteListener;

    private TagDragHelper touchHandler;
    public int circleradius = 0;

    public CTImageEditTagView(Context context) {
        super(context);
        initViews();
    }

    public CTImageEditTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CTImageEditTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.bc_image_edit_tag_view, this, true);
        // The label block is inflated with no parent so it can be added to whichever side slot
        // setData picks. This is why the text and delete button are looked up inside it rather
        // than in the frame.
        textLayout = LayoutInflater.from(getContext())
                .inflate(R.layout.bc_image_edit_tag_text_layout, null, false);
        textView = textLayout.findViewById(R.id.edit_image_tag_text_tv);
        ViewHelper.applyTextStyle(textView, null);

        deleteButton = textLayout.findViewById(R.id.edit_image_tag_delete_btn);
        circleView = findViewById(R.id.edit_image_tag_circle);
        leftTextLayout = findViewById(R.id.edit_image_tag_left_text_layout);
        rightTextLayout = findViewById(R.id.edit_image_tag_right_text_layout);
        touchHandler = new TagDragHelper(this);

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isValidTouch = touchHandler.handleTouchEvent(event, tagModel, bounds);
        // The non-short-circuit OR makes sure the base FrameLayout handling still runs even when
        // the drag helper has consumed the event.
        return isValidTouch | super.onTouchEvent(event);
    }

    public void showDeleteBtn(boolean delete) {
    }

    /**
     * A tag extending to the right puts the label in the left slot and turns the dot 180 degrees.
     * Otherwise the label goes in the right slot and the dot has no rotation.
     */
    public void setData(CTAddTagModel tagModel, RectF bounds) {
        this.bounds = bounds;
        this.tagModel = tagModel;
        textView.setText(tagModel.getiTag());

        if (tagModel.isRight()) {
            circleView.setRotation(180);
            leftTextLayout.addView(textLayout);
        } else {
            rightTextLayout.addView(textLayout);
            circleView.setRotation(0);
        }
    }

    public void setEditTagsListener(TagDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setCircleRadius(int circleRadius) {
        circleradius = circleRadius;
    }

    /**
     * Callback fired when the delete button inside the label is clicked.
     */
    public interface TagDeleteListener {
        void onDelete();
    }
}
