/*
 * A RelativeLayout that inflates its header layout and binds two icons while it is constructed,
 * then, once models are supplied, sets the icon images and forwards taps to an
 * OnGarvoRiaHeadListener. setTPGarvoRiaLocalModel stores the models and installs the click
 * handlers. Those handlers read the listener and the detail model only when an icon is tapped, so
 * the listener may be set before or after the models but must be set before the first tap. Each
 * method first asks ASMUtils for a handler under this class's key with its own index; if one
 * exists, the method passes its arguments to accessFunc and skips its own body.
 */
package com.eltatro.garvoria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.callback.OnGarvoRiaHeadListener;
import com.eltatro.garvoria.model.TPGarvoRiaLocalModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.R;

/**
 * Header row with a close icon and a detail icon; taps are forwarded to an OnGarvoRiaHeadListener.
 */
public class GarvoRiaHeadView extends RelativeLayout {

    private Context context;

    /**
     * Holds the binding made in init; calling its unbind sets both icon fields to null.
     */
    Unbinder unbinder;

    /**
     * Read by setDetailInfo to choose the icon images; null until setTPGarvoRiaLocalModel runs.
     */
    private TPGarvoRiaLocalModel tPGarvoRiaLocalModel;

    /**
     * Supplies the code passed to onClickAllInfo, read when the detail icon is tapped.
     */
    private TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel;

    @BindView(R.id.closeImageView)
    ImageView closeImageView;
    @BindView(R.id.detailImageView)
    ImageView detailImageView;


    private OnGarvoRiaHeadListener onGarvoRiaHeadListener;

    public GarvoRiaHeadView(Context context) {
        this(context, null);
    }

    public GarvoRiaHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GarvoRiaHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflation and binding run here, so the icon fields are set by the end of every
        // constructor, before any model arrives.
        init(context);
    }

    /**
     * Stores both models before initView, which reads them, and returns this so calls can be
     * chained. A second call sets the icons again and replaces both click listeners.
     */
    public GarvoRiaHeadView setTPGarvoRiaLocalModel(TPGarvoRiaLocalModel tPGarvoRiaLocalModel,
                                                    TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel) {
        if (ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 1) != null) {
            return (GarvoRiaHeadView) ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 1).accessFunc(1, new Object[]{tPGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel}, this);
        } else {
            this.tPGarvoRiaLocalModel = tPGarvoRiaLocalModel;
            this.tpUserOrderGarvoRiaDetailModel = tpUserOrderGarvoRiaDetailModel;
            initView();
            return this;
        }
    }

    /**
     * Only stores the listener; nothing reads it until an icon is tapped.
     */
    public GarvoRiaHeadView setonGarvoRiaHeadListener(OnGarvoRiaHeadListener onGarvoRiaHeadListener) {
        if (ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 2) != null) {
            return (GarvoRiaHeadView) ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 2).accessFunc(2, new Object[]{onGarvoRiaHeadListener}, this);
        } else {
            this.onGarvoRiaHeadListener = onGarvoRiaHeadListener;
            return this;
        }
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 3) != null) {
            ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 3).accessFunc(3, new Object[]{context}, this);
        } else {
            // Inflating with this as the root attaches the layout as children of this view and
            // returns this, so binding the result finds both icons.
            View view = LayoutInflater.from(context).inflate(R.layout.garvoria_head_view_layout, this);
            unbinder = ButterKnife.bind(view);
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 4) != null) {
            ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 4).accessFunc(4, new Object[0], this);
        } else {
            setDetailInfo();
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("0c48cb345edb3185cd8d78cab4310bf5", 1) != null) {
                        ASMUtils.getInterface("0c48cb345edb3185cd8d78cab4310bf5", 1).accessFunc(1, new Object[]{v}, this);
                    } else {
                        // Throws NullPointerException if no listener was set before the tap.
                        onGarvoRiaHeadListener.onClickClose();
                    }
                }
            });
            detailImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("223b1f21876cf921077a39d1e9ba4b93", 1) != null) {
                        ASMUtils.getInterface("223b1f21876cf921077a39d1e9ba4b93", 1).accessFunc(1, new Object[]{v}, this);
                    } else {
                        // Uses the detail model from the most recent setTPGarvoRiaLocalModel call.
                        onGarvoRiaHeadListener.onClickAllInfo(tpUserOrderGarvoRiaDetailModel.getGarvoRiaCode());
                    }
                }
            });
        }
    }


    private void setDetailInfo() {
        if (ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 5) != null) {
            ASMUtils.getInterface("3082cc4736875b93752106f6d825f200", 5).accessFunc(5, new Object[0], this);
        } else {
            // Only the flagged case changes the icon backgrounds; when the flag is false, nothing
            // here resets them, so the layout's images or those from an earlier flagged call
            // remain.
            if (tPGarvoRiaLocalModel.isIs1617Save()) {
                closeImageView.setBackgroundResource(R.drawable.ic_garvoria_cancel_16);
                detailImageView.setBackgroundResource(R.drawable.ic_garvoria_detail_16);
            }

        }
    }
}
