/*
 * Builds a card view that inflates its own layout, binds four child views through ButterKnife and
 * fills them from two model objects. Every constructor ends in the three-argument one, which
 * inflates and binds once; setTPGarvoRiaLocalModel then stores the models and calls initView,
 * which draws through setDetailInfo and attaches the tap handler. The listener and the detail
 * model are shared state read again at tap time. Each method first asks ASMUtils for an interface
 * under one class key and its own index; when one is returned, the call goes to its accessFunc and
 * the local body is skipped.
 */
package com.eltatro.garvoria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.callback.OnGarvoRiaAllQRListener;
import com.eltatro.garvoria.model.TPGarvoRiaLocalModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.R;
import com.eltatro.train.pkpass.PkPassHelper;
import com.eltatro.train.utils.AppUtil;
import com.priledor.railholo.RailHoloView;

/**
 * Card showing a garvoria's serial number, its Aztec code and a hologram. Nothing is drawn until
 * setTPGarvoRiaLocalModel is called. The listener must be set before the user can tap the code.
 */
public class GarvoRiaQRView extends RelativeLayout {

    @BindView(R.id.garvoriaHeadLayout)
    RelativeLayout garvoriaHeadLayout;
    @BindView(R.id.qrGarvoria)
    ImageView       qrGarvoria;
    @BindView(R.id.garvoriaRailHolo)
    RailHoloView    garvoriaRailHolo;
    @BindView(R.id.numberText)
    TextView        numberText;
    Unbinder unbinder;
    /**
     * Both models stay null until setTPGarvoRiaLocalModel runs; setDetailInfo dereferences each of
     * them straight away.
     */
    private TPGarvoRiaLocalModel                tPGarvoRiaLocalModel;
    private TPUserOrderGarvoRiaDetailModel      tpUserOrderGarvoRiaDetailModel;
    private OnGarvoRiaAllQRListener             onGarvoRiaAllQRListener;
    /**
     * Kept so setDetailInfo can turn 120dp into pixels for the Aztec bitmap size.
     */
    private Context                             context;


    public GarvoRiaQRView(Context context) {
        this(context, null);
    }

    public GarvoRiaQRView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The only constructor that calls init; the other two pass null attrs and a zero style
     * attribute down to here, so inflation and binding happen exactly once per instance.
     */
    public GarvoRiaQRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * Returns this so calls can be chained. Each call runs initView again: the text, colour and
     * bitmap are rebuilt, the hologram is set up again and the click listener is replaced. Neither
     * argument may be null.
     */
    public GarvoRiaQRView setTPGarvoRiaLocalModel(TPGarvoRiaLocalModel tPGarvoRiaLocalModel, TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel) {
        if (ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 1) != null) {
            // The object accessFunc returns is cast to this view type and returned in place of
            // this.
            return (GarvoRiaQRView) ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 1).accessFunc(1, new Object[]{tPGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel}, this);
        }
        this.tPGarvoRiaLocalModel = tPGarvoRiaLocalModel;
        this.tpUserOrderGarvoRiaDetailModel = tpUserOrderGarvoRiaDetailModel;
        initView();
        return this;
    }


    /**
     * Only stores the listener and redraws nothing, so it may be called before or after the model
     * setter, as long as it happens before a tap.
     */
    public GarvoRiaQRView setonGarvoRiaHeadListener(OnGarvoRiaAllQRListener onGarvoRiaAllQRListener) {
        if (ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 2) != null) {
            return (GarvoRiaQRView) ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 2).accessFunc(2, new Object[]{onGarvoRiaAllQRListener}, this);
        }
        this.onGarvoRiaAllQRListener = onGarvoRiaAllQRListener;
        return this;
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 3) != null) {
            ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 3).accessFunc(3, new Object[]{context}, this);
            return;
        }
        // With this view passed as root, inflate attaches the layout's children to this
        // RelativeLayout and returns this view, so the bind below fills the @BindView fields of
        // this object.
        View contentView = LayoutInflater.from(context).inflate(R.layout.garvoria_qr_view_layout, this);
        unbinder = ButterKnife.bind(contentView);

    }


    private void initView() {
        if (ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 4) != null) {
            ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Runs before the listener is attached, so a missing user-info entry throws out of
        // setDetailInfo before any click handler exists.
        setDetailInfo();
        qrGarvoria.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a separate key, and passes the anonymous listener rather than the card view
                // as the receiver.
                if (ASMUtils.getInterface("c52c4a4342471b0e29aa7a5d9555f26c", 1) != null) {
                    ASMUtils.getInterface("c52c4a4342471b0e29aa7a5d9555f26c", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // The card status is read when the tap happens, so after a later
                // setTPGarvoRiaLocalModel call the newest detail model's status is the one sent.
                onGarvoRiaAllQRListener.onClickAllQR(tpUserOrderGarvoRiaDetailModel.getCardStatus());
            }
        });
    }


    private void setDetailInfo() {
        if (ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 5) != null) {
            ASMUtils.getInterface("ba33ecabfcba0ced73d3afe7cd3f9295", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // The 16/17 flag on the local model picks between two text colour resources for the serial
        // number.
        if (tPGarvoRiaLocalModel.isIs1617Save()) {
            numberText.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
        } else {
            numberText.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
        }
        // A serial of A123 shows as No. A123; a null serial shows as No. null, because string
        // concatenation turns it into that text.
        numberText.setText("No. " + tpUserOrderGarvoRiaDetailModel.getSerialNumber());
        // Encodes the first rider's seed into a 120dp square Aztec image. getGarvoriaUserInfo must
        // hold at least one entry. Both colours are resource ids from the local model.
        qrGarvoria.setImageBitmap(PkPassHelper.createAztecImage(tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0).getOrginSeeds(), AppUtil.dip2px(context, 120.0), AppUtil.dip2px(context, 120.0), getResources().getColor(tPGarvoRiaLocalModel.getQrBackColors()), getResources().getColor(tPGarvoRiaLocalModel.getQrOtherBackColors())));
        // The hologram gets its base colour from the local model's watermark value and the fixed
        // logo, and run is called only after both are set.
        garvoriaRailHolo.setBaseColor(tPGarvoRiaLocalModel.getWatermarkImage());
        garvoriaRailHolo.setCustomLogo(R.drawable.ic_garvoria_logo);
        garvoriaRailHolo.run();
    }


}
