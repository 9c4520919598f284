/*
 * Renders a card's issued-to, cardholder and two validity rows from a TPGarvoRiaLocalModel and a
 * TPUserOrderGarvoRiaDetailModel. setTPGarvoRiaLocalModel stores both models and calls findViews,
 * which looks up every child view and then calls bindDetails. bindDetails picks one of three
 * arrangements from the local model's flags: the 16-17 saver first, then the second cardholder,
 * then the plain card. It fills text, colours and visibility from the order model's user list and
 * dates. inflateLayout, findViews, bindDetails and setTPGarvoRiaLocalModel each begin with a
 * PatchProxy check that skips the rest of the body when the proxy reports isSupported.
 */
package com.eltatro.common.business.garvoria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.environment.TPEnv;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.model.garvoria.TPGarvoRiaLocalModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.train.R;

/**
 * Garvoria detail card. The constructor only inflates the layout. Fields are found and filled only
 * when setTPGarvoRiaLocalModel is called.
 */
public class GarvoRiaDetailView extends RelativeLayout {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from the constructor; the binding code reads resources through getResources() instead.
     */
    private final Context context;
    private RelativeLayout issuedLayout;
    private RelativeLayout cardholderLayout;
    private RelativeLayout validUntilLayout;
    private RelativeLayout validUntilSaveLayout;
    private TextView issuedTitle;
    private TextView issuedName;
    private TextView cardholderTitle;
    private TextView cardholderName;
    private TextView validUntilTitle;
    private TextView validUntilTitle2;
    private TextView validUntilName;
    private TextView validUntilSaveTitle;
    private TextView validUntilSaveTitle2;
    private TextView validUntilSaveName;
    private RelativeLayout saverLayout;
    /**
     * Both models are set together by setTPGarvoRiaLocalModel and must be non-null when
     * bindDetails runs, since it calls methods on each without checks.
     */
    private TPUserOrderGarvoRiaDetailModel orderDetailModel;
    private TPGarvoRiaLocalModel garvoRiaLocalModel;
    /**
     * The one- and two-argument constructors chain down to the three-argument one, so every
     * construction path inflates the layout.
     */
    public GarvoRiaDetailView(Context context) {
        this(context, null);
    }

    public GarvoRiaDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GarvoRiaDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 30306, new Class[]{Context.class}).isSupported) {
            return;
        }
        // Inflating with this as the root attaches the layout's views as children of this
        // RelativeLayout, which is why findViews can look them up on this.
        LayoutInflater.from(context).inflate(R.layout.garvoria_detail_view_layout, this);
    }

    private void findViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30307, new Class[0]).isSupported) {
            return;
        }
        // Every lookup is repeated on each call, and the casts require each id in the layout to be
        // of the widget type cast to here.
        this.issuedLayout = (RelativeLayout) this.findViewById(R.id.issuedLayout);
        this.cardholderLayout = (RelativeLayout) this.findViewById(R.id.CardholderLayout);
        this.validUntilLayout = (RelativeLayout) this.findViewById(R.id.validUntilLayout);
        this.validUntilSaveLayout = (RelativeLayout) this.findViewById(R.id.validUntilSaveLayout);
        this.issuedTitle = (TextView) this.findViewById(R.id.issuedTitle);
        this.issuedName = (TextView) this.findViewById(R.id.issuedName);
        this.cardholderTitle = (TextView) this.findViewById(R.id.cardholderTitle);
        this.cardholderName = (TextView) this.findViewById(R.id.cardholderName);
        this.validUntilTitle = (TextView) this.findViewById(R.id.validUntilTitle);
        this.validUntilTitle2 = (TextView) this.findViewById(R.id.validUntilTitle2);
        this.validUntilName = (TextView) this.findViewById(R.id.validUntilName);
        this.validUntilSaveTitle = (TextView) this.findViewById(R.id.validUntilSaveTitle);
        this.validUntilSaveTitle2 = (TextView) this.findViewById(R.id.validUntilSaveTitle2);
        this.validUntilSaveName = (TextView) this.findViewById(R.id.validUntilSaveName);
        this.saverLayout = (RelativeLayout) this.findViewById(R.id.saverLayout);
        // Binding runs only after all fields are filled, because bindDetails writes to each
        // looked-up view.
        this.bindDetails();
    }

    /**
     * Needs both models set and at least one entry in getGarvoriaUserInfo(). Nothing here sets
     * views back to VISIBLE, so views that a branch hides stay hidden if the view is bound again
     * with another card kind.
     */
    private void bindDetails() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30308, new Class[0]).isSupported) {
            return;
        }
        // Every environment other than production gets the specimen background on the issued row.
        if (TPEnvConfig.getEnv() != TPEnv.PRD) {
            this.issuedLayout.setBackgroundResource(R.drawable.ic_specimen);
        }
        // Checked first, so a card flagged both as a 16-17 saver and as a second cardholder takes
        // this branch.
        if (garvoRiaLocalModel.isIs1617Save()) {
            this.issuedTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
            this.issuedName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
            this.issuedTitle.setText(getResources().getString(R.string.garvoria_issued_to_name));
            // The first user's first and last names are joined by one space; an empty user list
            // throws here.
            this.issuedName.setText(orderDetailModel.getGarvoriaUserInfo().get(0).getFirstName() + " " + orderDetailModel.getGarvoriaUserInfo().get(0).getLastName());

            this.cardholderTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
            this.cardholderName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
            this.cardholderTitle.setText(getResources().getString(R.string.garvoria_issued_name));
            this.cardholderName.setText(getResources().getString(R.string.Trainpal));

            // Expired saver: the season row keeps its date in the part colour, while the saver row
            // shows getValidUtil with the expired text and colour.
            if(garvoRiaLocalModel.isSaverPartExpired()){
                // Only this branch sets saverLayout's background.
                saverLayout.setBackgroundResource(R.drawable.corner_bg);

                validUntilTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_part));
                validUntilTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_part));
                validUntilName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_part));
                validUntilTitle.setText(getResources().getString(R.string.garvoria_season_tickets));
                validUntilTitle2.setText(getResources().getString(R.string.garvoria_valid_until_ok));

                validUntilName.setText(DateUtil.getUKDataFormatGarvoRia(orderDetailModel.getSeasonValidUtil()));

                validUntilSaveTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_exp_par));
                validUntilSaveTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_exp_par));
                validUntilSaveName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_exp_par));
                validUntilSaveTitle.setText(getResources().getString(R.string.garvoria_16_17_saver));
                validUntilSaveTitle2.setText(getResources().getString(R.string.garvoria_valid_has_expired));

                validUntilSaveName.setText(DateUtil.getUKDataFormatGarvoRia(orderDetailModel.getValidUtil()));
            }
            else{
                // Saver still valid: both rows use the normal 16-17 header and field colours, the
                // season row showing getSeasonValidUtil and the saver row getValidUtil.
                validUntilTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
                validUntilTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
                validUntilName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
                validUntilTitle.setText(getResources().getString(R.string.garvoria_season_tickets));
                validUntilTitle2.setText(getResources().getString(R.string.garvoria_valid_until));

                validUntilName.setText(DateUtil.getUKDataFormatGarvoRia(orderDetailModel.getSeasonValidUtil()));

                validUntilSaveTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
                validUntilSaveTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
                validUntilSaveName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
                validUntilSaveTitle.setText(getResources().getString(R.string.garvoria_16_17_saver_is));
                validUntilSaveTitle2.setText(getResources().getString(R.string.garvoria_valid_until));

                validUntilSaveName.setText(DateUtil.getUKDataFormatGarvoRia(orderDetailModel.getValidUtil()));
            }

        } else if (garvoRiaLocalModel.isIs2ndCardHolder()) {
            // Second-cardholder layout. It needs at least two entries in getGarvoriaUserInfo(),
            // since index 1 fills the cardholder row.
            this.issuedTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.issuedName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            this.issuedTitle.setText(getResources().getString(R.string.garvoria_issued_to_name));
            this.issuedName.setText(orderDetailModel.getGarvoriaUserInfo().get(0).getFirstName() + " " + orderDetailModel.getGarvoriaUserInfo().get(0).getLastName());

            this.cardholderTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.cardholderName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            this.cardholderTitle.setText(getResources().getString(R.string.garvoria_2nd_cardholder_name));
            // The cardholder row shows the second user's name, so a user list with one entry
            // throws here.
            this.cardholderName.setText(orderDetailModel.getGarvoriaUserInfo().get(1).getFirstName() + " " + orderDetailModel.getGarvoriaUserInfo().get(1).getLastName());

            this.validUntilTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.validUntilTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.validUntilName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            this.validUntilTitle.setText(getResources().getString(R.string.garvoria_valid_until));
            // The season subtitle is hidden, and the second validity row is reused below for the
            // issuer instead of a date.
            this.validUntilTitle2.setVisibility(GONE);

            this.validUntilName.setText(DateUtil.getUKDataFormatGarvoRia(orderDetailModel.getValidUtil()));

            this.validUntilSaveTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.validUntilSaveTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.validUntilSaveName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            // Here the second row carries the issuer title and a fixed string resource, mirroring
            // the cardholder row of the other branches.
            this.validUntilSaveTitle.setText(getResources().getString(R.string.garvoria_issued_name));
            this.validUntilSaveTitle2.setVisibility(GONE);
            this.validUntilSaveName.setText(getResources().getString(R.string.Trainpal));

        } else {
            // Plain card: the cardholder row shows the fixed issuer string, and only the first
            // validity row is filled, with getValidUtil.
            this.issuedTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.issuedName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            this.issuedTitle.setText(getResources().getString(R.string.garvoria_issued_to_name));
            this.issuedName.setText(orderDetailModel.getGarvoriaUserInfo().get(0).getFirstName() + " " + orderDetailModel.getGarvoriaUserInfo().get(0).getLastName());

            this.cardholderTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.cardholderName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            this.cardholderTitle.setText(getResources().getString(R.string.garvoria_issued_name));
            this.cardholderName.setText(getResources().getString(R.string.Trainpal));

            this.validUntilTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.validUntilTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            this.validUntilName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            this.validUntilTitle.setText(getResources().getString(R.string.garvoria_valid_until));
            this.validUntilTitle2.setVisibility(GONE);

            this.validUntilName.setText(DateUtil.getUKDataFormatGarvoRia(orderDetailModel.getValidUtil()));

            // The whole second validity row is hidden, since a plain card has only one date.
            this.validUntilSaveLayout.setVisibility(GONE);
        }

    }

    /**
     * Stores both models and binds at once, returning this so calls can be chained. When the patch
     * proxy handles the call, its result is returned and nothing is stored or bound. Calling again
     * repeats the lookups and binding with the new models.
     */
    public GarvoRiaDetailView setTPGarvoRiaLocalModel(TPGarvoRiaLocalModel garvoRiaLocalModel, TPUserOrderGarvoRiaDetailModel orderDetailModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{garvoRiaLocalModel, orderDetailModel}, this, changeQuickRedirect, false, 30305, new Class[]{TPGarvoRiaLocalModel.class, TPUserOrderGarvoRiaDetailModel.class});
        if (result.isSupported) {
            return (GarvoRiaDetailView) result.result;
        }
        this.garvoRiaLocalModel = garvoRiaLocalModel;
        this.orderDetailModel = orderDetailModel;
        findViews();
        return this;
    }
}
