/*
 * Shows the user's invite code and the friends who signed up with it, split into those who have
 * ordered and those who have not. On load the page writes the promo text, starts the spinner and
 * requests the invite list. The callback fills in the code and one row per friend, then switches
 * the visible panel through setLoadStatus. The invite button and each friend's remind button both
 * open the share dialog with the code read back from tv_code, passing different type numbers. The
 * code button copies that same text to the clipboard, and the toolbar item opens a rules page in a
 * web view.
 */
package com.eltatro.train.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.model.business.TrainPalBaseOKRequestModel;
import com.eltatro.train.model.business.TrainPalInviteUserListFollowersModel;
import com.eltatro.train.model.business.TrainPalInviteUserListResponseDataModel;
import com.eltatro.train.model.business.TrainPalInviteUserListResponseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CouponShareDialog;

import java.util.List;

@Route(path = "/app/TrainInvitesActivity")
public class TrainInvitesActivity extends BaseActivityV1 {
    /**
     * tv_code is filled only once the invite list loads; until then it holds whatever text the
     * layout gives it, and that text is what the copy and share actions read.
     */
    private TextView tv_code,tv_message1,tv_message2;

    /**
     * Parent sections for friend rows; each is hidden by addInvites when no friend falls into it.
     */
    private LinearLayout layout_complete,layout_complete_list;
    private LinearLayout layout_inComplete,layout_inComplete_list;

    private Button btn_invite;
    private RelativeLayout btn_code;

    private Toolbar mToolbar;
    /**
     * The loading, empty and content panels below are treated as mutually exclusive and are
     * toggled only through setLoadStatus.
     */
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private RelativeLayout mLayoutContent;

    /**
     * Last successful response body, kept after setData has rendered it.
     */
    private TrainPalInviteUserListResponseDataModel trainPalInviteUserListResponseDataModel;
    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_invites);
        setTitle("Invites");
        ServiceInfoUtil.pushPageInfo("TrainInvitesActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initView() {
        mToolbar = $(R.id.toolbar_base);
        mLayoutLoading = $(R.id.layout_loading);
        mIvLoading = $(R.id.iv_loading);
        mTvLoading = $(R.id.tv_loading);
        mLayoutEmpty = $(R.id.layout_empty);
        mIvEmpty = $(R.id.iv_empty);
        mTvEmpty = $(R.id.tv_empty);
        mBtnEmpty = $(R.id.btn_empty);
        mLayoutContent = $(R.id.layout_content);
        tv_message1 = $(R.id.tv_message1);
        tv_message2 = $(R.id.tv_message2);
        btn_code = $(R.id.btn_code);
        tv_code = $(R.id.tv_code);
        btn_invite = $(R.id.btn_invite);
        layout_inComplete = $(R.id.layout_inComplete);
        layout_inComplete_list = $(R.id.layout_inComplete_list);
        layout_complete = $(R.id.layout_complete);
        layout_complete_list = $(R.id.layout_complete_list);

        // Toolbar elevation is only settable from Lollipop on, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        MenuItem item = menu.findItem(R.id.menu_toolbar_right);
        // Reuses the shared toolbar menu and retitles its right-hand item; returning true makes
        // the menu show.
        item.setTitle("Rules");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the right-hand item has an action, but the method returns true for every item, so
        // no selection falls through to the base handling.
        if (id == R.id.menu_toolbar_right){
            ServiceInfoUtil.pushActionControl("TrainInvitesActivity","tv_right");
            Bundle mBundle = new Bundle();
            WebViewBundleModel model = new WebViewBundleModel();
            model.setUrl("http://www.rail-coupons.example/web/coupon.html");
            model.setPrex("");
            // Action 1 and an empty prefix are handed to the web view model as they are; their
            // meaning lives in TrainWebViewActivity.
            model.setAction(1);
            model.setTitle("Promotion Rules");
            mBundle.putSerializable("WebViewBundleModel",model);
            gotoActivity(TrainWebViewActivity.class,mBundle);
        }
        return true;
    }

    @Override
    protected void initListener() {
        // Both views route to this activity's onClick, which tells them apart by id.
        btn_invite.setOnClickListener(this);
        btn_code.setOnClickListener(this);
    }

    private void setLoadingView() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_loading);
        imageView.setImageResource(R.drawable.icon_loading_2);
        // The linear interpolator gives the loading animation a constant speed instead of the
        // default easing.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        imageView.startAnimation(animation);
    }

    @Override
    protected void loadData() {
        // The promo text is static, so it is set before the request and is visible as soon as the
        // content panel shows.
        setCouponText();
        setLoadingView();
        updateUserList();
    }

    private void setCouponText(){
        String pre1 = "Send your friends";
        String endTotal = StringUtil.intPriceUK(5);
        String suf1 = "off rail travel";
        // Html.fromHtml renders the font tag so only the amount from intPriceUK(5) is coloured;
        // the surrounding words keep the default style.
        String text = pre1 + " <font color=#FFF000>"+endTotal+"</font> "+suf1;
        tv_message1.setText(Html.fromHtml(text));
    }

    /**
     * Inflates one row per follower and adds it to the completed or pending section according to
     * isHasOrder. Rows are appended, not replaced, so calling this twice would duplicate them. An
     * empty or null list adds nothing and hides both sections.
     */
    private void addInvites(List<TrainPalInviteUserListFollowersModel> list){
        boolean hasComplete = false;
        boolean hasInComplete = false;
        if (!CommonUtils.isEmptyOrNull(list)){
            for (int i = 0;i<list.size();i++){
                View view = View.inflate(mContext, R.layout.invites_item,null);
                ImageView iv_touxiang = view.findViewById(R.id.iv_touxiang);
                TextView tv_message_1 = view.findViewById(R.id.tv_message_1);
                TextView tv_message_2 = view.findViewById(R.id.tv_message_2);
                Button btn_remind = view.findViewById(R.id.btn_remind);
                tv_message_1.setText(list.get(i).getFullName());
                // Friends who already ordered get no remind button; the listener is still attached
                // but cannot be reached while the button is GONE.
                btn_remind.setVisibility(list.get(i).isHasOrder()?View.GONE:View.VISIBLE);
                btn_remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("TrainInvitesActivity","btn_remind");
                        // A reminder opens the same share dialog as the main invite button but
                        // with type 3 instead of 5.
                        doInvite(3);
                    }
                });
                if (list.get(i).isHasOrder()){
                    hasComplete = true;
                    layout_complete.addView(view);
                    // Completed rows show the coupon amount itself; any fractional part is dropped
                    // by the int cast before formatting.
                    String endTotal = StringUtil.intPriceUK((int)list.get(i).getCouponAmount());
                    tv_message_2.setText(Html.fromHtml("<b><font color=#FFF000>"+endTotal+"</font></b><font color=#FFF000> Enjoyed the discount. </font>"));
                    iv_touxiang.setImageResource(R.drawable.icon_touxiang_complete);
                }else {
                    hasInComplete = true;
                    layout_inComplete.addView(view);
                    // Pending rows show what remains of the fixed 5: a coupon amount of 2 gives
                    // intPriceUK(3), and an amount of 0 gives the full 5.
                    String endTotal = StringUtil.intPriceUK(5-(int)list.get(i).getCouponAmount());
                    tv_message_2.setText(Html.fromHtml("<b><font color=#FFF000>"+endTotal+"</font></b> Needs to finish payment."));
                    iv_touxiang.setImageResource(R.drawable.icon_touxiang_incomplete);
                }
            }
        }
        // A section is hidden only when no row went into it; it is never made visible again here,
        // which relies on it starting visible in the layout.
        if (!hasComplete){
            layout_complete.setVisibility(View.GONE);
        }
        if (!hasInComplete){
            layout_inComplete.setVisibility(View.GONE);
        }
    }

    public static final int LOAD_STATUS_LOADING = 0;//loading
    public static final int LOAD_STATUS_COMPLETE = 1;//complete
    public static final int LOAD_STATUS_EMPTY = 2;//empty
    public static final int LOAD_STATUS_ERROR = 3;//error

    /**
     * Shows exactly one of the loading, empty or content panels. For EMPTY and ERROR the message
     * goes into the empty panel's text and its button stays hidden. Any status outside 0 to 3
     * changes nothing.
     */
    private void setLoadStatus(int status,String error){
        switch (status){
            case LOAD_STATUS_LOADING:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case LOAD_STATUS_COMPLETE:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case LOAD_STATUS_EMPTY:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(error);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case LOAD_STATUS_ERROR:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(error);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
    }

    private void updateUserList() {
        // The loading string is passed but the LOADING branch does not display it.
        setLoadStatus(LOAD_STATUS_LOADING,getResources().getString(R.string.Loading));
        TrainService.getInstance().requestInviteUserList(this,
        "api/v1/account/InviteUserList", new TrainPalBaseOKRequestModel(), new PalCallBack<TrainPalInviteUserListResponseModel>() {

            @Override
            public void onSuccess(String apiName, TrainPalInviteUserListResponseModel result) {
                // A null result or null data skips rendering, yet the content panel is still shown
                // below, leaving the invite code and lists at their layout defaults.
                if (result != null && result.getData() != null) {
                    trainPalInviteUserListResponseDataModel = result.getData();
                    setData(trainPalInviteUserListResponseDataModel);
                }
                setLoadStatus(LOAD_STATUS_COMPLETE,null);
            }

            @Override
            public void onFail(int code, String msg) {
                // Any failure shows the generic error text through the EMPTY state, which displays
                // the same as ERROR.
                setLoadStatus(LOAD_STATUS_EMPTY,CommonUtils.getResString(mContext, R.string.error_common));
            }
        });
    }

    private void setData(TrainPalInviteUserListResponseDataModel dataModel){
        // The code must be set before any share or copy action, since those read it back from this
        // view rather than from the model.
        tv_code.setText(dataModel.getInviteCode());
        addInvites(dataModel.getFollowers());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The main invite button opens the share dialog with type 5.
            case R.id.btn_invite:
                ServiceInfoUtil.pushActionControl("TrainInvitesActivity","btn_invite");
                doInvite(5);
                break;
            case R.id.btn_code:
                ServiceInfoUtil.pushActionControl("TrainInvitesActivity","btn_code");
                // The copied text is whatever tv_code shows at that moment, so before a successful
                // load it is the layout's placeholder.
                ClipboardManager cm =(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData=ClipData.newPlainText("Label",tv_code.getText().toString());
                cm.setPrimaryClip(clipData);
                MaterialToast.showToast("Copied to clipboard!");
                break;
        }
    }

    /**
     * Type is forwarded to CouponShareDialog unchanged: 5 from the invite button and 3 from a
     * friend's remind button. The code is trimmed of surrounding whitespace first.
     */
    private void doInvite(int Type){
        ServiceInfoUtil.pushActionControl("TrainInvitesActivity","show_CouponShareDialog");
        CouponShareDialog.Builder builder = new CouponShareDialog.Builder(this);
        builder.setData(tv_code.getText().toString().trim(),Type);
        builder.create().show();
        // matchWidth is called after show(), so it acts on the dialog that is already displayed.
        builder.matchWidth();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back-press event is logged after super.onBackPressed(), once the activity has
        // already started closing.
        ServiceInfoUtil.pushActionControl("TrainInvitesActivity","back_press");
    }

}
