/*
 * Renders a pass model as a boarding-pass card inside an inflated layout. Callers set a business
 * type and a listener, then call setPkPass. setPkPass clears the content, applies the pass
 * colours, draws the barcode (greyed and marked "Expired" once the expiration time has passed),
 * fills the route, ticket, passenger and seat text, and shows the save-to-Google-Pay row only when
 * a URL is present. Each method first offers the call to the patch proxy and returns the patched
 * result if it reports support. AppMethodBeat i/o calls bracket most method bodies.
 */
package com.eltatro.common.business.pkpass;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.pkpass.TPPkPassModel;
import com.eltatro.base.model.pkpass.TPPkPassModel.BoardingPassBean.AuxiliaryFieldsBean;
import com.eltatro.base.model.pkpass.TPPkPassModel.BoardingPassBean.HeaderFieldsBean;
import com.eltatro.base.model.pkpass.TPPkPassModel.BoardingPassBean.PrimaryFieldsBean;
import com.eltatro.base.model.pkpass.TPPkPassModel.BoardingPassBean.SecondaryFieldsBean;
import com.eltatro.base.util.time.TPTimeFormatter;
import com.eltatro.train.utils.BitmapUtils;
import com.eltatro.train.utils.ColorUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.view.OverlayImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.util.List;

public class TPPkPassView extends RelativeLayout {

    // Robust hot-patch hook: each method first lets an installed patch handle the call
    public static ChangeQuickRedirect changeQuickRedirect;

    private CardView cardView;

    private LinearLayout layoutContent;

    private OverlayImageView barcodeImage;

    private TextView codeText;

    private TextView fromToText;

    private ImageView logoImage;

    private TextView dateText;

    private TextView fromStationText;

    private TextView toStationText;

    private TextView fromStationCodeText;

    private TextView toStationCodeText;

    private TextView ticketTypeText;

    private TextView operatorText;

    private TextView passengerText;

    private TextView garvoriaText;

    private LinearLayout seatLayout;

    private ImageView detailsImage;

    private ImageView toImage;

    private TextView ticketTypeLabelText;

    private TextView routeText;

    private LinearLayout saveToGooglePayLayout;

    /**
     * May stay null; both click handlers then do nothing.
     */
    private ViewDetailsListener listener;

    /**
     * Read only while setJourneyInfo runs, so it must be set before setPkPass for that call to use
     * it.
     */
    private String businessType;

    /**
     * Used as the inflation context for each seat row in setSeatLayout.
     */
    private Context context;

    /**
     * Chains to the three-argument constructor, which inflates and binds the views before this
     * assignment runs.
     */
    public TPPkPassView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TPPkPassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Every constructor ends here, so the child views exist and are bound before any setter can be
     * called.
     */
    public TPPkPassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(9134);
        this.context = context;
        initView(context);
        AppMethodBeat.o(9134);
    }

    /**
     * Any value that StringUtils.isEmpty reports as empty becomes "-"; other values pass through
     * unchanged, so "Seat" stays "Seat".
     */
    private String valueOrDash(String value) {
        AppMethodBeat.i(9145);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30208,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(9145);
            return patched;
        }

        String res;
        if (StringUtils.isEmpty(value)) {
            res = "-";
        } else {
            res = value;
        }

        AppMethodBeat.o(9145);
        return res;
    }

    /**
     * Inflates layout_pkpass_view with this view as parent, then binds views. Binding must follow
     * inflation, or findViewById would find nothing.
     */
    private void initView(Context context) {
        AppMethodBeat.i(9135);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 30198,
                new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(9135);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.layout_pkpass_view, this);
        bindViews();
        AppMethodBeat.o(9135);
    }

    /**
     * Resolves each child by id into its field, then wires the two clickable views to private
     * handlers. The handlers forward to the listener that is set when the click happens, so the
     * listener can be set or changed after binding.
     */
    private void bindViews() {
        AppMethodBeat.i(9136);

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30199, new Class[0])
                .isSupported) {
            AppMethodBeat.o(9136);
            return;
        }

        cardView = findViewById(R.id.cardview);

        layoutContent = findViewById(R.id.layout_content);

        barcodeImage = findViewById(R.id.iv_barcode);

        codeText = findViewById(R.id.tv_code);

        fromToText = findViewById(R.id.tv_fromTo);

        logoImage = findViewById(R.id.ivLogo);

        dateText = findViewById(R.id.tv_date);

        fromStationText = findViewById(R.id.tv_fromStation);

        toStationText = findViewById(R.id.tv_toStation);

        fromStationCodeText = findViewById(R.id.tv_fromStationCode);

        toStationCodeText = findViewById(R.id.tv_toStationCode);

        ticketTypeText = findViewById(R.id.tv_ticketType);

        operatorText = findViewById(R.id.tv_operator);

        passengerText = findViewById(R.id.tv_passenger);

        garvoriaText = findViewById(R.id.tv_garvoria);

        seatLayout = findViewById(R.id.layout_seat);

        detailsImage = findViewById(R.id.iv_details);

        ticketTypeLabelText = findViewById(R.id.tv_ticketType_text);

        routeText = findViewById(R.id.tv_route_text);

        toImage = findViewById(R.id.iv_to);

        saveToGooglePayLayout = findViewById(R.id.ll_save_to_google_pay);

        // A layout without this id would make findViewById return null, and this call would then
        // throw.
        saveToGooglePayLayout.setOnClickListener(view -> onSaveToGooglePayClick(view));

        detailsImage.setOnClickListener(view -> onDetailsClick(view));

        AppMethodBeat.o(9136);
    }

    /**
     * Parses the expiration string with an ISO-8601 pattern that needs a zone offset such as
     * +01:00 or Z, then asks whether that instant is in the past.
     */
    private boolean isExpired(TPPkPassModel model) {
        AppMethodBeat.i(9147);

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 30210,
                new Class[]{TPPkPassModel.class});
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(9147);
            return patched;
        }
        boolean res = TPTimeFormatter.of(model.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ssXXX")
                .isPast();

        AppMethodBeat.o(9147);
        return res;
    }

    /**
     * Returns this so it can be chained directly before setPkPass.
     */
    public TPPkPassView setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public void setOnViewDetailsListener(ViewDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * The order matters. setColor gives codeText the foreground colour, and setBarcode runs after
     * it so the red "Expired" colour can replace that. setJourneyInfo reads businessType, so that
     * must already be set. When a patch handles the call, its result is returned in place of this.
     */
    public TPPkPassView setPkPass(TPPkPassModel source) {
        AppMethodBeat.i(9137);

        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{source}, this, changeQuickRedirect, false, 30200,
                        new Class[]{TPPkPassModel.class});
        if (proxyResult.isSupported) {
            TPPkPassView patched = (TPPkPassView) proxyResult.result;
            AppMethodBeat.o(9137);
            return patched;
        }
        resetContent();

        setColor(source);

        setBarcode(source);

        setJourneyInfo(source);

        setSaveToGooglePay(source);

        AppMethodBeat.o(9137);
        return this;
    }

    /**
     * Forwards the click only when a listener is present; the View argument is not used.
     */
    private void onSaveToGooglePayClick(View view) {
        if (PatchProxy
                .proxy(new Object[]{view}, this, changeQuickRedirect, false, 30212,
                        new Class[]{View.class})
                .isSupported) {
            return;
        }
        if (listener != null) {
            listener.onSaveToGooglePayClick();
        }
    }

    /**
     * Same forwarding rule as the Google Pay handler, but it calls onViewDetailsClick.
     */
    private void onDetailsClick(View view) {
        if (PatchProxy
                .proxy(new Object[]{view}, this, changeQuickRedirect, false, 30211,
                        new Class[]{View.class})
                .isSupported) {
            return;
        }
        if (listener != null) {
            listener.onViewDetailsClick();
        }
    }

    /**
     * Delegates to StringUtils.resetView on the content container before any new values are
     * written.
     */
    private void resetContent() {
        AppMethodBeat.i(9139);

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30202, new Class[0])
                .isSupported) {
            AppMethodBeat.o(9139);
            return;
        }

        StringUtils.resetView(layoutContent);
        AppMethodBeat.o(9139);
    }

    /**
     * Needs at least one barcode, because get(0) throws on an empty list. The barcode is rendered
     * into a square bitmap whose sides are both the common_200 dimension.
     */
    private void setBarcode(TPPkPassModel source) {
        AppMethodBeat.i(9146);

        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 30209,
                new Class[]{TPPkPassModel.class}).isSupported) {
            AppMethodBeat.o(9146);
            return;
        }

        // Only the first barcode is drawn; any later entries are ignored.
        TPPkPassModel.BarcodesBean barcodesBean = source.getBarcodes().get(0);

        Bitmap bitmap = StringUtils.createBarcode(barcodesBean.getMessage(),
                (int) StringUtils.getDimension(R.dimen.common_200),
                (int) StringUtils.getDimension(R.dimen.common_200));

        int foregroundColor = ColorUtils.parseRGBStrToColorInt(source.getForegroundColor());

        // Expired passes show a greyscale bitmap with the overlay enabled and a red "Expired"
        // label. This replaces the alt text, so the alt text never appears on an expired pass.
        if (isExpired(source)) {
            barcodeImage.setImageBitmap(BitmapUtils.toGrayscale(bitmap));
            barcodeImage.setIsOverlayImgShow(true);
            codeText.setVisibility(View.VISIBLE);
            codeText.setText("Expired");
            codeText.setTextColor(StringUtils.getColor(R.color.color_red));
            StringUtils.scaleTextSize(codeText, 0.85f);
        } else {
            barcodeImage.setImageBitmap(bitmap);
            // A live pass hides the code text when the alt text is empty and shows it otherwise.
            // The text is set in both cases, so the hidden view still holds that empty value.
            if (TextUtils.isEmpty(barcodesBean.getAltText())) {
                codeText.setVisibility(View.GONE);
            } else {
                codeText.setVisibility(View.VISIBLE);
            }
            codeText.setText(barcodesBean.getAltText());
            codeText.setTextColor(foregroundColor);
            StringUtils.scaleTextSize(codeText, 0.85f);
        }

        AppMethodBeat.o(9146);
    }

    /**
     * Parses the three colour strings once. Label colour goes to the caption views, foreground
     * colour goes to the value views and the arrow icon, and background colour goes to the rounded
     * content container with a common_5 corner radius.
     */
    private void setColor(TPPkPassModel source) {
        AppMethodBeat.i(9140);

        if (PatchProxy
                .proxy(new Object[]{source}, this, changeQuickRedirect, false, 30203,
                        new Class[]{TPPkPassModel.class})
                .isSupported) {
            AppMethodBeat.o(9140);
            return;
        }

        String backgroundColor = source.getBackgroundColor();

        String labelColor = source.getLabelColor();

        String foregroundColor = source.getForegroundColor();

        int backgroundColorInt = ColorUtils.parseRGBStrToColorInt(backgroundColor);

        int labelColorInt = ColorUtils.parseRGBStrToColorInt(labelColor);

        int foregroundColorInt = ColorUtils.parseRGBStrToColorInt(foregroundColor);

        StringUtils.setRoundBackground(layoutContent, StringUtils.getDimension(R.dimen.common_5), backgroundColorInt);

        fromStationText.setTextColor(labelColorInt);

        toStationText.setTextColor(labelColorInt);

        ticketTypeLabelText.setTextColor(labelColorInt);

        routeText.setTextColor(labelColorInt);

        passengerText.setTextColor(labelColorInt);

        // A ColorStateList with a single empty state set matches every view state, so the arrow
        // keeps the foreground tint whether pressed, disabled or neither.
        toImage.setImageTintList(new ColorStateList(new int[][]{{}}, new int[]{foregroundColorInt}));

        dateText.setTextColor(foregroundColorInt);

        fromToText.setTextColor(foregroundColorInt);

        fromStationCodeText.setTextColor(foregroundColorInt);

        toStationCodeText.setTextColor(foregroundColorInt);

        ticketTypeText.setTextColor(foregroundColorInt);

        operatorText.setTextColor(foregroundColorInt);

        garvoriaText.setTextColor(foregroundColorInt);

        codeText.setTextColor(foregroundColorInt);

        AppMethodBeat.o(9140);
    }

    /**
     * Needs at least one header field and at least two primary fields, or get throws. Primary
     * field 0 is the origin and field 1 the destination. Auxiliary and secondary fields are
     * optional and are filled only as far as the lists reach.
     */
    private void setJourneyInfo(TPPkPassModel source) {
        AppMethodBeat.i(9141);

        if (PatchProxy
                .proxy(new Object[]{source}, this, changeQuickRedirect, false, 30204,
                        new Class[]{TPPkPassModel.class})
                .isSupported) {
            AppMethodBeat.o(9141);
            return;
        }

        HeaderFieldsBean headerFieldsBean = source.getBoardingPass().getHeaderFields().get(0);

        PrimaryFieldsBean fromStationBean = source.getBoardingPass().getPrimaryFields().get(0);

        PrimaryFieldsBean toStationBean = source.getBoardingPass().getPrimaryFields().get(1);

        // The "eu_train" case uses the header value as the title, clears the date text and loads a
        // logo from a local file. The file is read only if the path is non-empty and the file
        // exists; otherwise the logo image is left as it was.
        if ("eu_train".equals(businessType)) {
            fromToText.setText(this.valueOrDash(headerFieldsBean.getValue()));
            dateText.setText("");
            if (!TextUtils.isEmpty(source.logoFilePath)) {
                File image = new File(source.logoFilePath);
                if (image.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    logoImage.setImageBitmap(bitmap);
                }
            }
        } else {
            // Each station value falls back to the dash on its own, around the " - " separator.
            fromToText.setText(this.valueOrDash(fromStationBean.getValue()) + " - "
                    + this.valueOrDash(toStationBean.getValue()));
            // Outside "eu_train", the title joins the two station values; for example, values
            // "LON" and "" give "LON - -". The date line shows the logo text, or "-" when that
            // text is empty.
            dateText.setText(this.valueOrDash(source.getLogoText()));
        }

        fromStationText.setText(this.valueOrDash(fromStationBean.getLabel()));

        toStationText.setText(this.valueOrDash(toStationBean.getLabel()));

        fromStationCodeText.setText(this.valueOrDash(fromStationBean.getValue()));

        toStationCodeText.setText(this.valueOrDash(toStationBean.getValue()));

        // The comparison ignores case, so "GB_SEASON" or "gb_season" as the business type both
        // select the two-way arrow icon; any other value, including null, selects the one-way
        // icon.
        toImage.setImageResource(
                TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(businessType) ? R.drawable.icon_fromto_black : R.drawable.icon_to_black
        );

        List<AuxiliaryFieldsBean> auxiliaryFieldsBeans = source.getBoardingPass()
                .getAuxiliaryFields();

        // Auxiliary field 0 supplies the ticket-type label and value, and field 1 the route label
        // and operator value. Entries beyond index 1 are not shown. When the list is short, the
        // views it would fill are not written here.
        if (!StringUtils.isEmptyList(auxiliaryFieldsBeans)) {
            AuxiliaryFieldsBean auxiliaryFieldsBean0 = auxiliaryFieldsBeans.get(0);

            ticketTypeLabelText.setText(this.valueOrDash(auxiliaryFieldsBean0.getLabel()));

            ticketTypeText.setText(this.valueOrDash(auxiliaryFieldsBean0.getValue()));

            if (auxiliaryFieldsBeans.size() > 1) {
                AuxiliaryFieldsBean auxiliaryFieldsBean1 = auxiliaryFieldsBeans.get(1);

                routeText.setText(this.valueOrDash(auxiliaryFieldsBean1.getLabel()));

                operatorText.setText(this.valueOrDash(auxiliaryFieldsBean1.getValue()));
            }
        }

        List<SecondaryFieldsBean> secondaryFieldsBeans = source.getBoardingPass()
                .getSecondaryFields();

        // Only secondary field 0 is used here, for the passenger caption and value; setSeatLayout
        // shows the rest.
        if (!StringUtils.isEmptyList(secondaryFieldsBeans)) {
            SecondaryFieldsBean secondaryFieldsBean0 = secondaryFieldsBeans.get(0);

            passengerText.setText(this.valueOrDash(secondaryFieldsBean0.getLabel()));

            garvoriaText.setText(this.valueOrDash(secondaryFieldsBean0.getValue()));
        }

        // Seat rows are rebuilt last, and they use the same secondary list that the passenger line
        // just used.
        setSeatLayout(source);

        AppMethodBeat.o(9141);
    }

    /**
     * The row is hidden when the Google Pay URL is empty and shown otherwise. Clicks on it reach
     * the listener only while it is visible.
     */
    private void setSaveToGooglePay(TPPkPassModel source) {
        AppMethodBeat.i(9138);

        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 30201,
                new Class[]{TPPkPassModel.class}).isSupported) {
            AppMethodBeat.o(9138);
            return;
        }
        saveToGooglePayLayout
                .setVisibility(StringUtils.isEmpty(source.getGooglePayUrl()) ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(9138);
    }

    /**
     * Rebuilds the seat rows from scratch on every call, so calling setPkPass again never stacks
     * duplicate rows. With zero or one secondary field there is nothing beyond the passenger
     * entry, so the container is only cleared.
     */
    private void setSeatLayout(TPPkPassModel source) {
        AppMethodBeat.i(9142);

        if (PatchProxy
                .proxy(new Object[]{source}, this, changeQuickRedirect, false, 30205,
                        new Class[]{TPPkPassModel.class})
                .isSupported) {
            AppMethodBeat.o(9142);
            return;
        }

        List<SecondaryFieldsBean> secondaryFieldsBeans = source.getBoardingPass()
                .getSecondaryFields();
        if (StringUtils.isEmptyList(secondaryFieldsBeans) || secondaryFieldsBeans.size() <= 1) {
            seatLayout.removeAllViews();
            AppMethodBeat.o(9142);
            return;
        }

        seatLayout.removeAllViews();

        // The first secondary field is shown as passenger/garvoria; the rest become seat entries
        for (int index = 1; index < secondaryFieldsBeans.size(); index++) {
            // Each row is inflated without a parent and is attached by addView at the end of the
            // iteration. Unlike the other fields, seat labels and values are not passed through
            // valueOrDash, so an empty value stays blank.
            View view = View.inflate(context, R.layout.layout_pkpass_view_seat, null);
            TextView tvLabel = view.findViewById(R.id.tv_label);
            TextView tvValue = view.findViewById(R.id.tv_value);

            SecondaryFieldsBean secondaryFieldsBean = secondaryFieldsBeans.get(index);

            // The colours are parsed again for each row, from the same model strings that setColor
            // used.
            String labelColor = source.getLabelColor();

            String foregroundColor = source.getForegroundColor();

            int labelColorInt = ColorUtils.parseRGBStrToColorInt(labelColor);

            int foregroundColorInt = ColorUtils.parseRGBStrToColorInt(foregroundColor);

            tvLabel.setTextColor(labelColorInt);

            tvLabel.setText(secondaryFieldsBean.getLabel());

            tvValue.setTextColor(foregroundColorInt);

            tvValue.setText(secondaryFieldsBean.getValue());

            // Only the last row's value aligns to the end edge. For example, four secondary fields
            // give rows for indices 1, 2 and 3; indices 1 and 2 align to the start, and index 3
            // aligns to the end.
            tvValue.setGravity(
                    index != secondaryFieldsBeans.size() - 1 ? Gravity.START : (
                            Gravity.END
                    )
            );

            seatLayout.addView(view);

        }
        AppMethodBeat.o(9142);
    }


    /**
     * Receives the two taps this view forwards: the details icon and the save-to-Google-Pay row.
     */
    public interface ViewDetailsListener {

        void onViewDetailsClick();

        void onSaveToGooglePayClick();

    }

}
