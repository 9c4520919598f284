/*
 * Renders a ticket from a TPPkPassModel as a card, with colours, an Aztec barcode and journey
 * text, and reports taps on its details icon. During construction the view inflates its layout
 * into itself and binds the child views through TPPkPassView_ViewBinding. Callers then pass a
 * model to setPkPass, which applies a fade, the colours, the barcode and the journey fields in
 * that order. Text is read from fixed positions in the model's primary, auxiliary and secondary
 * field lists. Details-icon clicks go to the listener stored by setOnViewDetailsListener.
 */
package com.eltatro.train.pkpass;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.ColorUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ImageUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.view.OverlayImageView;

import java.util.Date;
import java.util.List;

/***
 * this is the pkpass detail view
 */
public class TPPkPassView extends RelativeLayout {

    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;

    @BindView(R.id.iv_barcode)
    OverlayImageView ivBarcode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.tv_fromTo)
    TextView tvFromTo;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fromStation)
    TextView tvFromStation;
    @BindView(R.id.tv_toStation)
    TextView tvToStation;
    @BindView(R.id.tv_fromStationCode)
    TextView tvFromStationCode;
    @BindView(R.id.tv_toStationCode)
    TextView tvToStationCode;

    @BindView(R.id.tv_ticketType)
    TextView tvTicketType;
    @BindView(R.id.tv_operator)
    TextView tvOperator;

    @BindView(R.id.tv_passenger)
    TextView tvPassenger;
    @BindView(R.id.tv_garvoria)
    TextView tvGarvoria;

    @BindView(R.id.layout_seat)
    LinearLayout layoutSeat;

    @BindView(R.id.iv_details)
    ImageView ivDetails;



    /**
     * Receives details-icon clicks. It stays null until setOnViewDetailsListener is called, and
     * while it is null clicks do nothing.
     */
    private OnViewDetailsListener listener ;

    /**
     * Used by setSeatLayout to inflate one row per extra secondary field. It is assigned in the
     * three-argument constructor before init runs, so it is already set when the layout is built.
     */
    private Context context;
    @BindView(R.id.tv_ticketType_text)
    TextView tvTicketTypeText;
    @BindView(R.id.tv_route_text)
    TextView tvRouteText;

    /**
     * Chains to the three-argument constructor, which already stores context and calls init. The
     * assignment that follows repeats the same value.
     */
    public TPPkPassView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TPPkPassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TPPkPassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // Every method in this file except the constructors opens with this check. When
        // ASMUtils.getInterface returns an object for this method's index, the call and its
        // arguments are handed to accessFunc with this view. The method then returns that result,
        // cast where needed, and the body below never runs.
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",1)!=null){
             ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",1).accessFunc(1,new Object[]{context},this);return;
        }

        // Inflating with this view as the parent attaches the layout and returns this view.
        // Binding root therefore fills this class's @BindView fields, which initView needs before
        // it touches ivDetails.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_pkpass_view,this);
        ButterKnife.bind(root);
        initView();
    }

    private void initView() {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",2)!=null){
             ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",2).accessFunc(2,new Object[0],this);return;
        }

        // Reads listener at click time rather than capturing it, so a listener set after initView
        // still receives clicks.
        ivDetails.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ASMUtils.getInterface("d117629d08c6bff87e9a3ad094b6b399",1)!=null){
                     ASMUtils.getInterface("d117629d08c6bff87e9a3ad094b6b399",1).accessFunc(1,new Object[]{view},this);return;
                }

                if(listener!=null){
                    listener.onViewDetails();
                }
            }
        });
    }

    /**
     * set pkpass data
     */
    public TPPkPassView setPkPass(TPPkPassModel model) {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",3)!=null){
             return (TPPkPassView) ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",3).accessFunc(3,new Object[]{model},this);
        }

        // The order matters. setColor gives tvCode the foreground colour, and setBarcode then
        // replaces it with red when the pass is expired. Reversing these two calls would hide the
        // expired colour. Returns this so calls can be chained.
        setFade();
        setColor(model);
        setBarcode(model);
        setJourneyInfo(model);
        return this;
    }

    private void setFade() {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",4)!=null){
             ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",4).accessFunc(4,new Object[0],this);return;
        }

        CommonUtils.setFade(layout_content);
    }

    /***
     * set pakpass color
     */
    private void setColor(TPPkPassModel model) {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",5)!=null){
             ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",5).accessFunc(5,new Object[]{model},this);return;
        }

        // The three colour strings are each converted once by ColorUtils.parseRGBStrToColorInt.
        // Background is applied to the rounded content area, label colour to caption views and
        // foreground colour to value views.
        String backgroundColor = model.getBackgroundColor();
        String labelColor = model.getLabelColor();
        String foregroundColor = model.getForegroundColor();
        int intBackgroundColor = ColorUtils.parseRGBStrToColorInt(backgroundColor);
        int intLabelColor = ColorUtils.parseRGBStrToColorInt(labelColor);
        int intForegroundColor = ColorUtils.parseRGBStrToColorInt(foregroundColor);
        // Rounds layout_content with the common_5 dimension and fills it with the background
        // colour in one call.
        CommonUtils.setRoundAndColor(layout_content, CommonUtils.getResDimen(R.dimen.common_5), intBackgroundColor);
        tvFromStation.setTextColor(intLabelColor);
        tvToStation.setTextColor(intLabelColor);
        tvTicketTypeText.setTextColor(intLabelColor);
        tvRouteText.setTextColor(intLabelColor);
        tvPassenger.setTextColor(intLabelColor);

        tvDate.setTextColor(intForegroundColor);
        tvFromTo.setTextColor(intForegroundColor);
        tvFromStationCode.setTextColor(intForegroundColor);
        tvToStationCode.setTextColor(intForegroundColor);
        tvTicketType.setTextColor(intForegroundColor);
        tvOperator.setTextColor(intForegroundColor);
        tvGarvoria.setTextColor(intForegroundColor);
        tvCode.setTextColor(intForegroundColor);

    }


    /***
     * set pakpass data
     */
    private void setJourneyInfo(TPPkPassModel model) {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",6)!=null){
             ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",6).accessFunc(6,new Object[]{model},this);return;
        }

        // Text fields go through getNotNullString, so a missing value shows as "-" instead of an
        // empty view.
        tvDate.setText(getNotNullString(model.getLogoText()));

        // Primary fields must hold at least two entries: index 0 is the origin and index 1 the
        // destination. A shorter list makes get(1) throw IndexOutOfBoundsException.
        TPPkPassModel.BoardingPassBean.PrimaryFieldsBean fromInfo =
                model.getBoardingPass().getPrimaryFields().get(0);
        TPPkPassModel.BoardingPassBean.PrimaryFieldsBean toInfo =
                model.getBoardingPass().getPrimaryFields().get(1);

        // For example, origin value "A" and destination value "B" display as "A - B". The same
        // values also fill the two station-code views.
        tvFromTo.setText(getNotNullString(fromInfo.getValue())+" - "+getNotNullString(toInfo.getValue()));
        tvFromStation.setText(getNotNullString(fromInfo.getLabel()));
        tvToStation.setText(getNotNullString(toInfo.getLabel()));
        tvFromStationCode.setText(getNotNullString(fromInfo.getValue()));
        tvToStationCode.setText(getNotNullString(toInfo.getValue()));


        List<TPPkPassModel.BoardingPassBean.AuxiliaryFieldsBean> auxiliaryFields = model.getBoardingPass().getAuxiliaryFields();
        // Auxiliary index 0 fills the ticket-type pair and index 1 fills the route/operator pair.
        // With a single entry, the route and operator views keep whatever text they already had.
        if(!CommonUtils.isEmptyOrNull(auxiliaryFields)) {
            TPPkPassModel.BoardingPassBean.AuxiliaryFieldsBean ticketType = auxiliaryFields.get(0);

            tvTicketTypeText.setText(getNotNullString(ticketType.getLabel()));
            tvTicketType.setText(getNotNullString(ticketType.getValue()));
            if (auxiliaryFields.size() > 1) {
                TPPkPassModel.BoardingPassBean.AuxiliaryFieldsBean operator = auxiliaryFields.get(1);
                tvRouteText.setText(getNotNullString(operator.getLabel()));
                tvOperator.setText(getNotNullString(operator.getValue()));
            }

        }

        List<TPPkPassModel.BoardingPassBean.SecondaryFieldsBean> secondaryFields = model.getBoardingPass().getSecondaryFields();

        // Only index 0 of the secondary fields is read here, as the passenger caption and value.
        // The remaining entries become seat rows.
        if(!CommonUtils.isEmptyOrNull(secondaryFields)){
            TPPkPassModel.BoardingPassBean.SecondaryFieldsBean passenger = secondaryFields.get(0);
            tvPassenger.setText(getNotNullString(passenger.getLabel()));
            tvGarvoria.setText(getNotNullString(passenger.getValue()));

        }

        // Runs last, after index 0 has been read as the passenger, because setSeatLayout skips
        // that entry in the list.
        setSeatLayout(model);
    }

    /***
     * set seat layout
     */
    private void setSeatLayout(TPPkPassModel model) {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",7)!=null){
             ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",7).accessFunc(7,new Object[]{model},this);return;
        }

        // Clearing first keeps repeated setPkPass calls from stacking rows from earlier models.
        layoutSeat.removeAllViews();
        List<TPPkPassModel.BoardingPassBean.SecondaryFieldsBean> secondaryFields = model.getBoardingPass().getSecondaryFields();
        if(CommonUtils.isEmptyOrNull(secondaryFields)){
            return;
        }

        //skip first,first is passenger info
        if(!CommonUtils.isEmptyOrNull(secondaryFields)){
            // Starts at 1 because index 0 is the passenger. For example, a list of size 1 produces
            // no rows, and a list of size 3 produces two.
            for (int i = 1; i < secondaryFields.size(); i++) {
                View seatView = View.inflate(context, R.layout.layout_pkpass_view_seat, null);
                TextView tvLabel = seatView.findViewById(R.id.tv_label);
                TextView tvValue = seatView.findViewById(R.id.tv_value);

                TPPkPassModel.BoardingPassBean.SecondaryFieldsBean seatData = secondaryFields.get(i);

                // Colours are parsed again for every row. Seat labels and values are set exactly
                // as given, without the "-" substitution used elsewhere.
                String labelColor = model.getLabelColor();
                String foregroundColor = model.getForegroundColor();

                int colorLabel = ColorUtils.parseRGBStrToColorInt(labelColor);
                int colorForeground = ColorUtils.parseRGBStrToColorInt(foregroundColor);
                tvLabel.setTextColor(colorLabel);
                tvLabel.setText(seatData.getLabel());
                tvValue.setTextColor(colorForeground);
                tvValue.setText(seatData.getValue());

                // Only the last row's value aligns to the end. For example, with three secondary
                // fields, rows from indexes 1 and 2 are shown and only index 2 uses END.
                tvValue.setGravity(i == (secondaryFields.size() - 1) ? Gravity.END : Gravity.START);

                layoutSeat.addView(seatView);

            }

        }


    }





    /***
     * is a single passenger
     */
    private boolean isSinglePassenger(TPPkPassModel model) {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",8)!=null){
             return (Boolean) ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",8).accessFunc(8,new Object[]{model},this);
        }

        // A passenger count of 0 makes both this check and isMoreThanOnePassenger false.
        return model.getPassengerCount() == 1;
    }

    /***
     * more than one passenger
     */
    private boolean isMoreThanOnePassenger(TPPkPassModel model) {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",9)!=null){
             return (Boolean) ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",9).accessFunc(9,new Object[]{model},this);
        }

        return model.getPassengerCount() > 1;
    }


    /**
     * Returns "-" when CommonUtils.isEmptyOrNull(str) is true; otherwise returns str unchanged.
     */
    private String getNotNullString(String str){
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",10)!=null){
             return (String) ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",10).accessFunc(10,new Object[]{str},this);
        }

        return CommonUtils.isEmptyOrNull(str)?"-":str;
    }







    /***
     * set barcode image
     */
    private void setBarcode(TPPkPassModel model) {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",11)!=null){
             ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",11).accessFunc(11,new Object[]{model},this);return;
        }

        // Only the first barcode entry is used. An empty barcode list makes get(0) throw.
        TPPkPassModel.BarcodesBean barCode = model.getBarcodes().get(0);

        // Builds a square Aztec bitmap from the barcode message. Its side is the common_200
        // dimension cast to int, which drops any fractional pixel.
        Bitmap bitmapBarcode = PkPassHelper.createAztecImage(barCode.getMessage(),
                (int) CommonUtils.getResDimen(R.dimen.common_200),
                (int) CommonUtils.getResDimen(R.dimen.common_200)
        );


        // Parsed before the branch but used only on the non-expired path.
        int foregroundColor = ColorUtils.parseRGBStrToColorInt(model.getForegroundColor());

        /***
         * show expired barcode
         */
        if(isExpired(model)){

            // An expired pass shows a grey copy of the barcode with the overlay image on, and
            // replaces the alt text with "Expired" in red. It returns early so the normal styling
            // below is not applied.
            ivBarcode.setImageBitmap(ImageUtils.toGrayBitmap(bitmapBarcode));
            ivBarcode.setIsOverlayImgShow(true);

            tvCode.setText("Expired");
            tvCode.setTextColor(CommonUtils.getResColor(R.color.color_red));
            CommonUtils.setTextBound(tvCode,0.85f);
            return;
        }

        /***
         * show normal
         */
        ivBarcode.setImageBitmap(bitmapBarcode);
        // On the normal path tvCode shows the barcode's alt text in the foreground colour. Both
        // paths apply the same 0.85f text bound.
        tvCode.setText(barCode.getAltText());
        tvCode.setTextColor(foregroundColor);
        CommonUtils.setTextBound(tvCode,0.85f);


    }

    /***
     * is expired
     */
    private boolean isExpired(TPPkPassModel model) {
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",12)!=null){
             return (Boolean) ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",12).accessFunc(12,new Object[]{model},this);
        }

        // The expiration string is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss into milliseconds
        // and formatted back into a date string, which MyDateUtils.isPast then checks.
        String dateByMills = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(model.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss"));
        return MyDateUtils.isPast(dateByMills);
    }
    /**
     * set view details listener
     */
    public void setOnViewDetailsListener(OnViewDetailsListener listener){
        if(ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",13)!=null){
             ASMUtils.getInterface("c37098027a2538e4cb3a9d91b5caf687",13).accessFunc(13,new Object[]{listener},this);return;
        }

        // Replaces any earlier listener. Passing null turns details clicks into no-ops.
        this.listener = listener;
    }


    /**
     * Callback fired when the details icon is tapped. It carries no data, so receivers must
     * already know which pass is shown.
     */
    public interface OnViewDetailsListener{
        void onViewDetails();
    }


}
