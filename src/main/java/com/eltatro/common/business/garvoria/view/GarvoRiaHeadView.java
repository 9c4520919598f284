/*
 * Header bar with a close button and a detail button. The constructor only inflates the layout.
 * The child image views are looked up, restyled and given click handlers once
 * setTPGarvoRiaLocalModel supplies both models. Clicks go to the listener field, and the detail
 * button passes the detail model's code. Every method except the listener setter first calls
 * PatchProxy.proxy and skips its own body when the result is supported.
 */
package com.eltatro.common.business.garvoria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.garvoria.TPGarvoRiaLocalModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.R;

import com.eltatro.common.business.garvoria.listener.OnGarvoRiaHeadListener;

/**
 * 火车卡详情列表顶部头部视图组件
 */

public class GarvoRiaHeadView extends RelativeLayout {
    /**
     * Passed to each PatchProxy.proxy call in this class; when the returned result is supported,
     * the calling method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    /**
     * Both models stay null until setTPGarvoRiaLocalModel; bindViews, updateBackground and the
     * detail click handler all dereference them.
     */
    private TPGarvoRiaLocalModel localModel;
    private TPUserOrderGarvoRiaDetailModel detailModel;
    private OnGarvoRiaHeadListener listener;

    /**
     * Looked up in bindViews rather than at construction, so these stay null until the models are
     * set.
     */
    private ImageView closeImageView;
    private ImageView detailImageView;

    public GarvoRiaHeadView(Context context) {
        this(context, null);
    }

    public GarvoRiaHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here with null attrs and style 0; construction
     * only inflates, with no data binding.
     */
    public GarvoRiaHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }


    /**
     * 初始化视图
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 30310, new Class[]{Context.class}).isSupported) {
            return;
        }
        // Inflating with this view as root attaches the layout's children directly to this
        // RelativeLayout, which lets bindViews find them later with findViewById.
        LayoutInflater.from(context).inflate(R.layout.garvoria_head_view_layout, this);
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30311, new Class[0]).isSupported) {
            return;
        }
        closeImageView = (ImageView) findViewById(R.id.closeImageView);
        detailImageView = (ImageView) findViewById(R.id.detailImageView);

        //更新背景图片
        updateBackground();
        //设置关闭点击事件
        closeImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setonGarvoRiaHeadListener must be called
                // before the first click.
                listener.onClickClose();
            }
        });
        //设置详情点击
        detailImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // detailModel is read when the tap happens, so a later setTPGarvoRiaLocalModel
                // call changes which code is sent.
                listener.onClickAllInfo(detailModel.getGarvoRiaCode());
            }
        });
    }


    private void updateBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30312, new Class[0]).isSupported) {
            return;
        }
        // The 16 drawables are applied only when isIs1617Save is true; otherwise the backgrounds
        // defined in the layout stay as they are.
        if (localModel.isIs1617Save()) {
            closeImageView.setBackgroundResource(R.drawable.ic_garvoria_cancel_16);
            detailImageView.setBackgroundResource(R.drawable.ic_garvoria_detail_16);
        }
    }

    /**
     * Stores both models and then binds the views, returning this for chaining, or the patch's
     * result when PatchProxy handles the call. localModel must be non-null because
     * updateBackground reads it right away.
     */
    public GarvoRiaHeadView setTPGarvoRiaLocalModel(TPGarvoRiaLocalModel model, TPUserOrderGarvoRiaDetailModel detailModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, detailModel}, this, changeQuickRedirect, false, 30309, new Class[]{TPGarvoRiaLocalModel.class, TPUserOrderGarvoRiaDetailModel.class});
        if (proxyResult.isSupported) {
            return (GarvoRiaHeadView) proxyResult.result;
        }
        this.localModel = model;
        this.detailModel = detailModel;
        // Runs on every call, so calling again re-reads the flag and replaces both click
        // listeners.
        bindViews();
        return this;
    }

    /**
     * This has no patch hook and does not touch the views. Call order relative to
     * setTPGarvoRiaLocalModel does not matter if it runs before any click.
     */
    public GarvoRiaHeadView setonGarvoRiaHeadListener(OnGarvoRiaHeadListener listener) {
        this.listener = listener;
        return this;
    }


}
