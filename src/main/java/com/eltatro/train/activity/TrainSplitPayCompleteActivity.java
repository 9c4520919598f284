/*
 * Shows the outcome of a split-ticket payment and offers follow-up actions. setupPage reads the
 * serialized pay-complete model from the intent, initView and initListener bind and wire the
 * views, and loadData then picks one of three order states from the pay result's code and ticket
 * codes. After that it fills the journey card, sends two analytics events and sets up the
 * subscribe switch. The protected order hooks (getResultCode, getTicketCodes, getEmail and so on)
 * are how setOrderState, setServiceInfo and the dialogs reach the model, so overriding them
 * changes what the rest of the page reads. Rating and share prompts are chosen from counters and
 * flags kept in LocalStoreUtils, and the subscribe switch round-trips to the server and rolls back
 * on failure.
 */
package com.eltatro.train.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;

import java.util.List;
import com.eltatro.train.model.business.TrainPalUpdateSubscribeRequestDataModel;
import com.eltatro.train.model.business.TrainPalUpdateSubscribeRequestModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.local.TrainPalSplitLocalPayCompleteModel;
import com.eltatro.base.share.FaceBookShare;
import com.eltatro.train.third_praty.share.ShareHelper;
import com.eltatro.train.third_praty.share.TwitterShare;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

/**
 * Confirmation screen after a split-ticket payment. It is driven entirely by the
 * TrainPalSplitLocalPayCompleteModel passed in the intent. Back, toolbar navigation and both
 * ticket buttons all lead to the same main screen. TrainPayCompleteActivity shows a single order
 * on this page: it answers the order hooks (getOrder ... setLocalIsComment) from its own model and
 * fills the journey itself.
 */
public class TrainSplitPayCompleteActivity extends BaseActivityV1 {

    private Toolbar mToolbar;


    // sucLayout
    private RelativeLayout sucLayout;
    private TextView sucText;
    private TextView sucDisText;
    private Button ticketBtn;

    //refLayout
    private RelativeLayout refLayout;
    private TextView referenceDisText;
    private TextView referenceText;
    private TextView collectText;
    private Button ticketReBtn;


    //stationLayout
    private TextView stationTitle;
    private RelativeLayout stationLayout;

    private RelativeLayout advanceLayout;
    protected ImageView sglImage;
    protected TextView advanceText;
    protected TextView priceText;

    //inforLayout
    private LinearLayout line;
    private TextView dateOutText; //出发日期
    protected TextView dateText;
    private RelativeLayout outTrainInfoLayout;
    protected TextView fromTimeText;
    protected TextView toTimeText;
    private TextView dirText;
    private ImageView fromToImage;
    protected TextView fromStationText;
    private TextView dirNameText;
    protected TextView toStationText;

    protected RelativeLayout returnstationLayout;
    protected TextView returndateText;
    private TextView returndateOutText; //返回日期
    private RelativeLayout returnoutTrainInfoLayout;
    protected TextView returnfromTimeText;
    protected TextView returntoTimeText;
    private TextView returndirText;
    private ImageView returnfromToImage;
    protected TextView returnfromStationText;
    private TextView returndirNameText;
    protected TextView returntoStationText;

    //createAccountLayout
    private LinearLayout createAccountLayout;
    private TextView contentText;
    private Button createAccountBtn;

    /**
     * Obtained at the start of loadData, before setOrderState can reach setReferenceText, which
     * inflates one row per ticket code with it.
     */
    private LayoutInflater mInflater = null;

    //referenceLayout
    private LinearLayout referenceTextLayout;

    /**
     * Assigned once in setupPage and read by every order hook, so it must be set before loadData
     * runs.
     */
    private TrainPalSplitLocalPayCompleteModel trainPalSplitLocalPayCompleteModel;


    private Button loginBtn;

    /**
     * The three share helpers are created by initShare near the end of loadData. showDialog runs
     * earlier, inside setOrderState, but the share objects are only read when a dialog button is
     * tapped, so they exist by then.
     */
    private TwitterShare twitterShare;
    private ShareHelper shareHelper;
    private FaceBookShare faceBookShare;

    private RelativeLayout subscribeLayout;
    /**
     * Its listener is detached whenever the checked state is set from code, so only user toggles
     * send an update request.
     */
    private SwitchCompat switchButton_subscribe;

    @Override
    protected void setupPage() {
        setContentView(R.layout.train_pay_complete_activity);

        PageID = PageInfo.TP_UK_SPLIT_PAY_COMPLETE_PAGE;

        setTitle(getString(R.string.payment));
        // The extras bundle must be present, since getSerializable is called on it directly, and
        // the key must match the one the caller used.
        trainPalSplitLocalPayCompleteModel = (TrainPalSplitLocalPayCompleteModel) getIntent().getExtras().getSerializable("trainPalSplitLocalPayCompleteModel");
        ServiceInfoUtil.pushPageInfo("TrainSplitPayCompleteActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initView() {

        mToolbar = findViewById(R.id.toolbar_base);

        sucLayout = findViewById(R.id.sucLayout);
        sucText = findViewById(R.id.sucText);
        sucDisText = findViewById(R.id.sucDisText);
        ticketBtn = findViewById(R.id.ticketBtn);

        refLayout = findViewById(R.id.refLayout);
        referenceDisText = findViewById(R.id.referenceDisText);
        referenceText = findViewById(R.id.referenceText);
        collectText = findViewById(R.id.collectText);
        ticketReBtn = findViewById(R.id.ticketReBtn);

        stationTitle = findViewById(R.id.stationTitle);
        stationLayout = findViewById(R.id.stationLayout);

        advanceLayout = findViewById(R.id.advanceLayout);
        //out
        sglImage = findViewById(R.id.sglImage);
        advanceText = findViewById(R.id.advanceText);
        priceText = findViewById(R.id.priceText);
        // info
        line = findViewById(R.id.line);
        dateOutText = findViewById(R.id.dateOutText);  //出发日期
        dateText = findViewById(R.id.dateText);
        outTrainInfoLayout = findViewById(R.id.outTrainInfoLayout);
        fromTimeText = findViewById(R.id.fromTimeText);
        toTimeText = findViewById(R.id.toTimeText);
        dirText = findViewById(R.id.dirText);
        fromToImage = findViewById(R.id.fromToImage);
        fromStationText = findViewById(R.id.fromStationText);
        dirNameText = findViewById(R.id.dirNameText);
        toStationText = findViewById(R.id.toStationText);


        // The return-leg block is filled only for return tickets; setTrainInfo hides it in every
        // other case.
        returnstationLayout = findViewById(R.id.returnstationLayout);
        returndateText = findViewById(R.id.returndateText);
        returndateOutText = findViewById(R.id.returndateOutText);// 返回日期
        returnoutTrainInfoLayout = findViewById(R.id.returnoutTrainInfoLayout);
        returnfromTimeText = findViewById(R.id.returnfromTimeText);
        returntoTimeText = findViewById(R.id.returntoTimeText);
        returndirText = findViewById(R.id.returndirText);
        returnfromToImage = findViewById(R.id.returnfromToImage);
        returnfromStationText = findViewById(R.id.returnfromStationText);
        returndirNameText = findViewById(R.id.returndirNameText);
        returntoStationText = findViewById(R.id.returntoStationText);

        //account
        createAccountLayout = findViewById(R.id.createAccountLayout);
        contentText = findViewById(R.id.contentText);
        createAccountBtn = findViewById(R.id.createAccountBtn);

        referenceTextLayout = findViewById(R.id.referenceTextLayout);


        subscribeLayout = findViewById(R.id.subscribeLayout);
        switchButton_subscribe = findViewById(R.id.switchButton_subscribe);

    }

    @Override
    protected void initListener() {
        ticketBtn.setOnClickListener(this);
        ticketReBtn.setOnClickListener(this);
        createAccountBtn.setOnClickListener(this);
        // loginBtn is never looked up in this layout
        if (loginBtn != null) {
            loginBtn.setOnClickListener(this);
        }
        // Tapping the collection text opens the ticket-collection screen for the origin station
        // (see onCollect).
        collectText.setOnClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "click navigation");
                onTicket();
            }
        });
    }


    @Override
    protected void loadData() {
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The container for reference rows is shown while the layout's single referenceText is
        // hidden; setReferenceText adds its own row per code instead.
        referenceTextLayout.setVisibility(View.VISIBLE);
        referenceText.setVisibility(View.GONE);


        // Three outcomes. I0200 with ticket codes gives the success state with reference rows and
        // a rating or share prompt. I0200 with a null or empty list gives the paid state, with the
        // email still being prepared. Any other code gives the still-processing state. The code
        // must be non-null because equalsIgnoreCase is called on it.
        if (getResultCode().equalsIgnoreCase("I0200")) {
            if (null == getTicketCodes() || getTicketCodes().size() == 0) {
                setOrderState(false, true);
            } else {
                setOrderState(true, true);
            }
        } else {
            setOrderState(false, false);
        }

        // The create-account block is hidden for a logged-in user and shown otherwise.
        setAccountState(Login.isLogin());
        setTrainInfo();
        // Both payment events are sent for every one of the three outcomes above, not only the
        // success state.
        sendPaymentSucInfo();

        initShare();

        // The subscribe row is shown only to a logged-in user whose stored toggle is false. For
        // example, logged in with the toggle false shows it, while a logged-out user never sees
        // it, whatever the toggle holds.
        if (LocalStoreUtils.getSubscribeToggle() || !Login.isLogin()) {
            subscribeLayout.setVisibility(View.GONE);
        } else {
            subscribeLayout.setVisibility(View.VISIBLE);
        }

        // The listener is cleared before setChecked so that restoring the stored value does not
        // fire requestUpdateSub; it is attached again only afterwards.
        switchButton_subscribe.setOnCheckedChangeListener(null);
        switchButton_subscribe.setChecked(LocalStoreUtils.getSubscribeToggle());
        switchButton_subscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                requestUpdateSub(isChecked);
            }
        });
    }


    /**
     * Sends the split-specific event first and then the generic one, each with the ticket type and
     * passenger counts built by setServiceInfo.
     */
    protected void sendPaymentSucInfo() {
        setServiceInfo("PaymentSplitSuc");
        setServiceInfo("PaymentSuc");
    }

    // The order as the page shows it.
    protected Object getOrder() {
        return trainPalSplitLocalPayCompleteModel;
    }

    protected String getResultCode() {
        // Must be non-null, because loadData compares it with equalsIgnoreCase.
        return trainPalSplitLocalPayCompleteModel.getTrainPalSplitPayResultResponseDataModel().getResultCode();
    }

    protected List<String> getTicketCodes() {
        // May be null or empty; loadData treats both as having no reference numbers. It is read
        // from the model on each call rather than cached.
        return trainPalSplitLocalPayCompleteModel.getTrainPalSplitPayResultResponseDataModel().getTicketCode();
    }

    protected String getEmail() {
        // Shown inside the confirmation message and copied into the sign-in model by
        // onCreateAccount.
        return trainPalSplitLocalPayCompleteModel.getTrainPalSplitPayRequestDataModel().getEmail();
    }

    protected TrainPalCardInfoModel getPaymentCardInfo() {
        return trainPalSplitLocalPayCompleteModel.getTrainPalSplitPayRequestDataModel().getPaymentCardInfo();
    }

    protected String getOriginStation() {
        // onCollect passes this name on and also uses it to look up the station's location code.
        return trainPalSplitLocalPayCompleteModel.getSplitTicketDataModel().getOrigin();
    }

    /** The event label of the ticket type: Open, Return or Single. */
    protected String getTicketType() {
        // Any other value, including null, yields Single. Calling equalsIgnoreCase on the literal
        // avoids a null check.
        String returntype = trainPalSplitLocalPayCompleteModel.getTrainPalSearchListRequestModel().getData().getReturnType();
        if ("open".equalsIgnoreCase(returntype)) {
            return "Open";
        } else if ("return".equalsIgnoreCase(returntype)) {
            return "Return";
        }
        return "Single";
    }

    protected int getAdult() {
        return trainPalSplitLocalPayCompleteModel.getAdult();
    }

    protected int getChild() {
        return trainPalSplitLocalPayCompleteModel.getChild();
    }

    protected int getGarvoRia() {
        return trainPalSplitLocalPayCompleteModel.getGarvoRia();
    }

    /** The price in the rating dialog, the dialog's trace name, and where "rated" is kept. */
    protected String getCommentPrice() {
        // Uses getSplitPrice, while the journey card in setTrainInfo shows getPrice.
        return StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayCompleteModel.getSplitPrice());
    }

    protected String getCommentDialogTrace() {
        return "Split_Comment_Dialog";
    }

    protected void setLocalIsComment(boolean isComment) {
        // Stores the split-specific rated flag that showDialog reads back after the next
        // successful payment.
        LocalStoreUtils.setSplitLocalIsComment(isComment);
    }

    private void initShare() {
        // Each helper is built with this activity as its host.
        faceBookShare = new FaceBookShare(TrainSplitPayCompleteActivity.this);
        twitterShare = new TwitterShare(TrainSplitPayCompleteActivity.this);
        shareHelper = new ShareHelper(TrainSplitPayCompleteActivity.this);
    }


    //弹出评论，请分享
    protected void showDialog() {
        // The counter is raised before it is read, so the first successful payment sees haveNum
        // equal to 1.
        LocalStoreUtils.setSplitLocalPaySucCount(LocalStoreUtils.getSplitLocalPaySucCount() + 1);
        boolean isComment = LocalStoreUtils.getSplitLocalIsComment();
        boolean isShare = LocalStoreUtils.getSplitLocalShare();
        int haveNum = LocalStoreUtils.getSplitLocalPaySucCount();

        // Once the user has rated or shared, only the other prompt is offered; when both are done,
        // nothing is shown.
        if (isComment || isShare) {
            if (isComment && !isShare) {
                showShareDialog();
            } else if (!isComment && isShare) {
                showCommentDialog();
            }
        } else {
            // With neither done, the first three payments ask for a rating and then the prompts
            // alternate, starting with share. For example, count 4 gives (4-3)%2 = 1 and shows
            // share, count 5 gives 0 and shows rating, and count 6 shows share again.
            if (haveNum <= 3) {
                showCommentDialog();
            } else {
                if ((haveNum - 3) % 2 == 1) {
                    showShareDialog();
                } else if ((haveNum - 3) % 2 == 0) {
                    showCommentDialog();
                }
            }
        }

    }

    private void showShareDialog() {
        // Origin, destination and formatted split price are captured as finals so the click
        // listeners can build the share text later.
        final String fromDestination = trainPalSplitLocalPayCompleteModel.getSplitTicketDataModel().getOrigin();
        final String toDestination = trainPalSplitLocalPayCompleteModel.getSplitTicketDataModel().getDestination();
        final String price = StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayCompleteModel.getSplitPrice());

        ServiceInfoUtil.pushActionControl("Split_Share_Dialog", "show");


        final CustomerDialog dialog = new CustomerDialog(mContext);
        dialog.AlertShareDialog(R.drawable.theme_share_split,
                getString(R.string.save_money_for_your_journey_1s, price),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("Split_Share_Dialog", "share_facebook");

                        // Each share button records the share flag before dismissing, so
                        // showDialog offers only the rating prompt afterwards, even if the share
                        // itself is then cancelled.
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();

                        faceBookShare.shareToFacebook(Constants.APP_SPLIT_ADWORDS_LINK);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("Split_Share_Dialog", "share_twitter");

                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        // The share text is formatted from origin, destination and price, in that
                        // order.
                        twitterShare.shareToTwitter(getString(R.string.twitter_share_content_1s_2s_3s, fromDestination, toDestination, price), "https://play.google.com/store/apps/details?id=com.eltatro.train");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("Split_Share_Dialog", "share_instagram");

                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();

                        // Instagram and WhatsApp use the common share template with the same three
                        // arguments.
                        shareHelper.instagramShareToContact(getString(R.string.common_share_content_1s_2s_3s, fromDestination, toDestination, price), "https://play.google.com/store/apps/details?id=com.eltatro.train");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("Split_Share_Dialog", "share_whatsapp");

                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        shareHelper.whatsAppShare(getString(R.string.common_share_content_1s_2s_3s, fromDestination, toDestination, price), "https://play.google.com/store/apps/details?id=com.eltatro.train");

                    }
                });
    }

    protected void showCommentDialog() {
        // The price, trace name and rated-flag storage come from the overridable hooks, so
        // overriding them changes labels and storage without touching the dialog.
        String price = getCommentPrice();

        final CustomerDialog dialog = new CustomerDialog(mContext);

        ServiceInfoUtil.pushActionControl(getCommentDialogTrace(), "show");


        dialog.AlertThemeDialog(R.drawable.theme_normal,
                getString(R.string.rate_this_app),
                getString(R.string.save_trip_rate_hint_1s, price),
                getString(R.string.rate_now),
                getString(R.string.later), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ServiceInfoUtil.pushActionControl(getCommentDialogTrace(), "btn_RateNow");

                        // Rated is stored before the store app opens, so the flag holds even when
                        // the market intent fails.
                        setLocalIsComment(true);
                        dialog.dismiss();

                        Uri uri = Uri.parse("market://details?id=" + "com.eltatro.train");
                        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // market scheme; the catch turns any such failure into a toast.
                        try {
                            startActivity(gotoMarket);
                        } catch (Exception e) {
                            MaterialToast.showToast(getResources().getString(R.string.mark_error));
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ServiceInfoUtil.pushActionControl(getCommentDialogTrace(), "btn_Later");

                        // Later stores false explicitly, so a later payment can still ask again.
                        setLocalIsComment(false);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the share callback manager so a share that returns through
        // onActivityResult gets its outcome. The null checks cover a result arriving before
        // initShare has run or with no manager.
        super.onActivityResult(requestCode, resultCode, data);
        if (faceBookShare != null && faceBookShare.getCallbackManager() != null) {
            faceBookShare.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets the title, chooses between the reference block and the ticket button, and builds an
     * HTML message that ends with the email in a styled tag. Only the isSuccess branch shows the
     * rating or share prompt.
     */
    private void setOrderState(boolean isSuccess, boolean isOrdered) {
        String msg = "";
        if (isSuccess) {
            showDialog();
            //出票成功
            if (null == getTicketCodes() || getTicketCodes().size() == 0) {  //e-ticket
                refLayout.setVisibility(View.GONE);
                ticketBtn.setVisibility(View.VISIBLE);
                sucText.setText(getString(R.string.pay_complete_ticket_success_title));
                msg = getString(R.string.confirmation_email_attach_etickets_sent_hint) + "<font color=\"#5B7FEF\">" + getEmail() + "</font>";
            } else {
                refLayout.setVisibility(View.VISIBLE);
                ticketBtn.setVisibility(View.GONE);
                // Relies on mInflater, which loadData assigns before calling setOrderState.
                setReferenceText();
                sucText.setText(getString(R.string.pay_complete_ticket_success_title));
                msg = getString(R.string.confirmation_email_sent_hint) + "<font color=\"#5B7FEF\">" + getEmail() + "</font>";
            }

        } else {

            if (isOrdered) {
                refLayout.setVisibility(View.GONE);
                ticketBtn.setVisibility(View.VISIBLE);
                sucText.setText(getString(R.string.you_paid_successfully));
                //check email
                msg = getString(R.string.preparing_confirmation_email_sent_hint) + "<font color=\"#5B7FEF\">" + getEmail() + "</font>";
            } else {
                //出票中以及其他
                refLayout.setVisibility(View.GONE);
                ticketBtn.setVisibility(View.VISIBLE);
                sucText.setText(getString(R.string.your_payment_is_still_processing));
                //check email
                msg = getString(R.string.confirmation_email_sent_hint) + "<strong color=\"#333333\">" + getEmail() + "</strong>";
            }
        }
        Spanned spanned;
        // From API level 24 fromHtml takes a flags argument; FROM_HTML_MODE_LEGACY keeps the same
        // result as the single-argument form used on older releases.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(msg);
        }

        sucDisText.setText(spanned);

    }

    private void setReferenceText() {
        // Rows are appended to referenceTextLayout, so this must run only once per screen;
        // loadData reaches it at most once. The list must be non-null and non-empty here, which
        // setOrderState checks before calling it.
        for (int i = 0; i < getTicketCodes().size(); i++) {
            View view = mInflater.inflate(R.layout.referencet_number, null);
            TextView referenceText = view.findViewById(R.id.referenceText);
            referenceText.setText(getTicketCodes().get(i));
            referenceTextLayout.addView(view);
        }
    }


    private void setAccountState(boolean isLogin) {
        if (isLogin) {
            createAccountLayout.setVisibility(View.GONE);
        } else {
            createAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only return fills the return-leg views. Open shows the return icon but hides the return
     * block, like a single, and every other value shows the single icon.
     */
    protected void setTrainInfo() {

        String tickettype = trainPalSplitLocalPayCompleteModel.getTrainPalSearchListRequestModel().getData().getReturnType();
        if ("return".equalsIgnoreCase(tickettype)) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            advanceText.setText(getString(R.string.split_ticket));
            // Both branches show getPrice formatted by doubleWeiPriceUK and the same split-ticket
            // label.
            priceText.setText(StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayCompleteModel.getPrice()));

            TrainSplitTicketDataModel trainSplitTicketDataModel = trainPalSplitLocalPayCompleteModel.getSplitTicketDataModel();
            // Departure date goes through DateUtil.getUKDate, while times and station names are
            // shown as stored.
            dateText.setText(DateUtil.getUKDate(trainSplitTicketDataModel.getDepartureDate()));
            fromTimeText.setText(trainSplitTicketDataModel.getDepartureTime());
            toTimeText.setText(trainSplitTicketDataModel.getArrivalTime());
            fromStationText.setText(trainSplitTicketDataModel.getOrigin());
            toStationText.setText(trainSplitTicketDataModel.getDestination());

            returndateText.setText(DateUtil.getUKDate(trainSplitTicketDataModel.getReturnDepartureDate()));
            returnfromTimeText.setText(trainSplitTicketDataModel.getReturnDepartureTime());
            returntoTimeText.setText(trainSplitTicketDataModel.getReturnArrivalTime());
            returnfromStationText.setText(trainSplitTicketDataModel.getReturnOrigin());
            returntoStationText.setText(trainSplitTicketDataModel.getReturnDestination());


        } else {

            if ("open".equalsIgnoreCase(tickettype)) {
                sglImage.setBackgroundResource(R.drawable.booking_rtn);
            } else {
                sglImage.setBackgroundResource(R.drawable.booking_sgl);
            }

            returnstationLayout.setVisibility(View.GONE);

            priceText.setText(StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayCompleteModel.getPrice()));
            advanceText.setText(getString(R.string.split_ticket));
            TrainSplitTicketDataModel trainSplitTicketDataModel = trainPalSplitLocalPayCompleteModel.getSplitTicketDataModel();
            dateText.setText(DateUtil.getUKDate(trainSplitTicketDataModel.getDepartureDate()));
            fromTimeText.setText(trainSplitTicketDataModel.getDepartureTime());
            toTimeText.setText(trainSplitTicketDataModel.getArrivalTime());
            fromStationText.setText(trainSplitTicketDataModel.getOrigin());
            toStationText.setText(trainSplitTicketDataModel.getDestination());
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch records which view was tapped before acting, so the trace also shows taps
        // that lead to the same action.
        if (v.getId() == R.id.ticketBtn) {
            ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "ticketBtn");

            onTicket();
        } else if (v.getId() == R.id.ticketReBtn) {
            ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "ticketReBtn");

            onTicket();
        } else if (v.getId() == R.id.createAccountBtn) {
            ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "createAccountBtn");

            onCreateAccount();

        } else if (v.getId() == R.id.collectText) {
            ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "collectText");

            onCollect();
        }
    }


    private void onTicket() {
        // Opens the main screen through ActivityPalHelper with argument 1 and does not call finish
        // here.
        ActivityPalHelper.showOtherMainActivity(TrainSplitPayCompleteActivity.this, 1);
    }

    private void onCollect() {

        // Passes both the origin name and its location code. getStationModelByName must find a
        // station for that name, since getLocationCode is called on its result directly.
        Intent mIntent = new Intent(mContext, TrainTicketsCollectionActivity.class);

        mIntent.putExtra("station_init", getOriginStation());

        // 根据站点信息获取StationModel
        mIntent.putExtra("station_init_code", TrainDBUtil.getStationModelByName(
                getOriginStation()).getLocationCode());
        startActivity(mIntent);
    }

    /**
     * Prefills sign-in with the payment email and tags it with the REGEIST_PAY_COMPLETE flag. When
     * the payment card has a non-empty number, its number, type, expiry month and year, and holder
     * are copied field by field into a new card model.
     */
    protected void onCreateAccount() {
        TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
        if (getPaymentCardInfo() != null && (!StringUtil.emptyOrNull(getPaymentCardInfo().getCardNum()))) {
            TrainPalCardInfoModel trainPalCardInfoModel = new TrainPalCardInfoModel();
            trainPalCardInfoModel.setCardNum(getPaymentCardInfo().getCardNum());
            trainPalCardInfoModel.setCardType(getPaymentCardInfo().getCardType());
            trainPalCardInfoModel.setExpiryMonth(getPaymentCardInfo().getExpiryMonth());
            trainPalCardInfoModel.setExpiryYear(getPaymentCardInfo().getExpiryYear());
            trainPalCardInfoModel.setCardHolder(getPaymentCardInfo().getCardHolder());

            tpLocalSignInModel.setTrainPalCardInfoModel(trainPalCardInfoModel);
        }


        tpLocalSignInModel.setEmail(getEmail());
        tpLocalSignInModel.setFlag("REGEIST_PAY_COMPLETE");
        RouterHelper.goTo_SignIn_Index(mContext,tpLocalSignInModel);
    }

    private void onLogin() {
        // Opens the main screen with argument 2, then finishes this activity.
        ActivityPalHelper.showOtherMainActivity(TrainSplitPayCompleteActivity.this, 2);
        TrainSplitPayCompleteActivity.this.finish();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen directly; it goes
        // through onTicket instead.
        ServiceInfoUtil.pushActionControl(getClass().getSimpleName(), "back_press");

        onTicket();
    }


    /**
     * Reads every value through the order hooks and skips the event when getOrder returns null.
     * Any exception from the hooks, such as a missing nested model, is caught and ignored, so the
     * event is simply not sent.
     */
    public void setServiceInfo(String eventName) {

        try {
            if (null != getOrder()) {
                String tickettype = getTicketType();

                int adult = getAdult();
                int child = getChild();
                // Passenger total is adults plus children; for example 2 adults and 1 child give
                // 3.
                int passengers = getAdult() + getChild();
                // Reduced to a flag: 1 if any garvoria value is set, otherwise 0.
                int oster = getGarvoRia() == 0 ? 0 : 1;

                ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), eventName, tickettype, adult, child, passengers, oster);
            }
        } catch (Exception e) {
        }
    }

    //私有请求
    private void requestUpdateSub(final boolean isCheck) {
        // Sends the new subscribe state behind a loading indicator. On success it stores the state
        // locally; on failure it flips the switch back without sending another request and shows
        // the server message if there is one.
        TrainPalUpdateSubscribeRequestModel model = new TrainPalUpdateSubscribeRequestModel();
        TrainPalUpdateSubscribeRequestDataModel subscribeRequestDataModel = new TrainPalUpdateSubscribeRequestDataModel();
        subscribeRequestDataModel.setSubscribe(isCheck);
        model.setData(subscribeRequestDataModel);

        StartLoading(getString(R.string.loading));

        TrainService.getInstance().requestUpdateSubscribe(mContext, "uk/api/v1/account/updateSubscribe", model, new PalCallBack<TrainPalBaseResponseModel>() {
            @Override
            public void onSuccess(String operationTag, TrainPalBaseResponseModel result) {
                StopLoading();

                // The listener is still attached here, but the switch already shows isCheck, and
                // setChecked only notifies on a change, so no second request fires.
                switchButton_subscribe.setChecked(isCheck);
                LocalStoreUtils.setSubscribeToggle(isCheck);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();

                // Rolls back through the helper so that restoring the old state does not itself
                // trigger requestUpdateSub.
                setCheckNotEnterOnCheckedChangeListener(switchButton_subscribe, !isCheck);

                if (!StringUtil.emptyOrNull(errMsg)) {
                    showToast(errMsg);
                }
            }
        });
    }


    /**
     * Detaches the listener, sets the state, then attaches a fresh listener that calls
     * requestUpdateSub, the same pattern loadData uses.
     */
    private void setCheckNotEnterOnCheckedChangeListener(SwitchCompat toggleButton, boolean isCheck) {
        toggleButton.setOnCheckedChangeListener(null);
        toggleButton.setChecked(isCheck);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                requestUpdateSub(isChecked);
            }
        });
    }

}
