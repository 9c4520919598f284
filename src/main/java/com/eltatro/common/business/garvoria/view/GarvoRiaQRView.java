/*
 * Shows a card's QR code and serial number with a RailHoloView effect, and forwards taps on the
 * code to a listener. At construction, initView inflates the layout and looks up the children.
 * setTPGarvoRiaLocalModel stores the models and runs bindListeners, which fills the views through
 * updateViews and then attaches the click handler. The listener is set separately and read only
 * when a tap happens.
 */
package com.eltatro.common.business.garvoria.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.garvoria.TPGarvoRiaLocalModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.train.R;
import com.priledor.railholo.RailHoloView;

import com.eltatro.common.business.garvoria.listener.OnGarvoRiaAllQRListener;

/**
 * 火车卡二维码视图组件
 */

public class GarvoRiaQRView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private TPGarvoRiaLocalModel localModel;
    private TPUserOrderGarvoRiaDetailModel detailModel;
    /**
     * Read when the QR image is tapped, so setonGarvoRiaHeadListener must be called before the
     * first tap.
     */
    private OnGarvoRiaAllQRListener listener;

    private ImageView qrImageView;
    private RailHoloView railHoloView;
    /**
     * headLayout is looked up in initView but not used by any method shown here.
     */
    private RelativeLayout headLayout;
    private TextView numberText;

    public GarvoRiaQRView(Context context) {
        this(context, null);
    }

    public GarvoRiaQRView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GarvoRiaQRView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 30329, new Class[]{Context.class}).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.garvoria_qr_view_layout, this);

        // Unlike the other garvoria views, the children are bound right after inflating, so these
        // fields are set from construction on.
        headLayout = (RelativeLayout) findViewById(R.id.garvoriaHeadLayout);
        qrImageView = (ImageView) findViewById(R.id.qrGarvoria);
        railHoloView = (RailHoloView) findViewById(R.id.garvoriaRailHolo);
        numberText = (TextView) findViewById(R.id.numberText);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30330, new Class[0]).isSupported) {
            return;
        }
        // The views are filled before the click handler is attached, so the QR bitmap is in place
        // by the time taps are handled.
        updateViews();

        qrImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the card status read at tap time from whichever detailModel is current.
                listener.onClickAllQR(detailModel.getCardStatus());
            }
        });
    }


    private void updateViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30331, new Class[0]).isSupported) {
            return;
        }
        // Only the serial number's text colour depends on isIs1617Save; the QR colours come from
        // localModel in either case.
        if (localModel.isIs1617Save()) {
            numberText.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
        } else {
            numberText.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
        }
        // With string concatenation, a null serial number is shown as No. null.
        numberText.setText("No. " + detailModel.getSerialNumber());

        //生成二维码，前景色与背景色取自火车卡配置
        String garvoRiaSeeds = detailModel.getGarvoriaUserInfo().get(0).getOrginSeeds();
        // Both sides are 120 dp, converted with DisplayUtils.dp2px. The last two arguments are
        // colour resource ids from localModel, resolved to colour ints before being passed in.
        Bitmap bitmap = StringUtils.createQrCode(garvoRiaSeeds,
                DisplayUtils.dp2px(context, 120.0F), DisplayUtils.dp2px(context, 120.0F),
                getResources().getColor(localModel.getQrBackColors()), getResources().getColor(localModel.getQrOtherBackColors()));
        qrImageView.setImageBitmap(bitmap);

        //设置RailHolo
        railHoloView.setBaseColor(localModel.getWatermarkImage());
        railHoloView.setCustomLogo(R.drawable.ic_garvoria_logo);
        railHoloView.run();
    }


    /**
     * Stores both models, which must be non-null because updateViews reads them right away, and
     * then fills the views and attaches the click handler. Returns this, or the patch's result
     * when PatchProxy handles the call.
     */
    public GarvoRiaQRView setTPGarvoRiaLocalModel(TPGarvoRiaLocalModel model, TPUserOrderGarvoRiaDetailModel detailModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, detailModel}, this, changeQuickRedirect, false, 30328, new Class[]{TPGarvoRiaLocalModel.class, TPUserOrderGarvoRiaDetailModel.class});
        if (proxyResult.isSupported) {
            return (GarvoRiaQRView) proxyResult.result;
        }
        this.localModel = model;
        this.detailModel = detailModel;
        bindListeners();
        return this;
    }

    /**
     * Does no view work, so it can come before or after setTPGarvoRiaLocalModel, as long as it
     * comes before the first tap; returns this.
     */
    public GarvoRiaQRView setonGarvoRiaHeadListener(OnGarvoRiaAllQRListener listener) {
        this.listener = listener;
        return this;
    }


}
