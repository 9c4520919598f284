/*
 * Collects manual checks behind a column of buttons: a calendar reminder, social sharing, a rating
 * prompt, saving an image to the gallery, an embedded web page and links to other test pages. Each
 * handled tap is logged through ServiceInfoUtil before onClick acts on it. Actions that need
 * runtime permissions check them first and, if any are missing, request them with one of two
 * request codes; onRequestPermissionsResult uses that code to resume the same action once it is
 * granted. loadData starts the spinner, creates the share helpers that the share dialog and
 * onActivityResult rely on, and may show a sign-up dialog based on a counter kept in local
 * storage.
 */
package com.eltatro.train.a_test;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eltatro.train.R;
import com.eltatro.train.activity.JsWorldCupActivity;
import com.eltatro.train.activity.TrainRegisterActivity;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.others.EventModel;
import com.eltatro.base.share.FaceBookShare;
import com.eltatro.train.third_praty.share.ShareHelper;
import com.eltatro.train.third_praty.share.TwitterShare;
import com.eltatro.train.utils.BitmapUtils;
import com.eltatro.base.util.util.EventReminderUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.DragView;
import com.eltatro.train.view.Firework.FireworkView;
import com.eltatro.train.view.LoadingAnimatorView;
import com.eltatro.train.view.dialog.CustomerDialog;

public class TestActivity extends BaseActivity{
    private LinearLayout mLlBack;

    private TextView mTvEvent;
    private TextView mTvTitle;
    private TextView tv_test2;
    private TextView time_wheelview;
    private TextView tv_share;
    private TextView tv_world_cup;
    private TextView tv_h5;
    private TextView tv_save_pic;
    private TextView tv_pic_animate;

    private DragView dragView;
    private FireworkView fireworkEditText;
    private EditText editText;

    private LoadingAnimatorView loadingAnimatorView;

    private ProgressBar progressBar;

    /**
     * These stay null until initShare runs from loadData. The share dialog's buttons call them
     * directly, while onActivityResult checks for null first.
     */
    private FaceBookShare faceBookShare;
    private TwitterShare twitterShare;
    private ShareHelper shareHelper;

    /**
     * The request codes let onRequestPermissionsResult tell the calendar request (0) from the
     * storage request (1), so the two values must stay distinct.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    private static final int MY_PERMISSION_REQUEST_READ_AND_WRITE_CODE = 1;


    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_test);
        ServiceInfoUtil.pushPageInfo("TestActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initViews() {
        mLlBack = (LinearLayout) findViewById(R.id.title_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        tv_test2 = (TextView) findViewById(R.id.tv_test2);
        mTvEvent = (TextView) findViewById(R.id.tv_event);
        time_wheelview = (TextView) findViewById(R.id.time_wheelview);
        dragView = (DragView) findViewById(R.id.dragview);
        fireworkEditText = (FireworkView) findViewById(R.id.fire_work);
        editText = (EditText) findViewById(R.id.edit_text);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_world_cup = (TextView) findViewById(R.id.tv_world_cup);
        tv_h5 = (TextView) findViewById(R.id.tv_h5);
        tv_save_pic = (TextView) findViewById(R.id.tv_savepic);
        tv_pic_animate = (TextView) findViewById(R.id.tv_pic_animate);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Binding needs both views found above, so this call must stay after their lookups.
        fireworkEditText.bindEditText(editText);
        mTvTitle.setText("Test");
        loadingAnimatorView = (LoadingAnimatorView)findViewById(R.id.loadingAnimatorView);
    }

    @Override
    protected void initListeners() {
        mLlBack.setOnClickListener(this);
        tv_test2.setOnClickListener(this);
        mTvEvent.setOnClickListener(this);
        time_wheelview.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_world_cup.setOnClickListener(this);
        tv_h5.setOnClickListener(this);
        tv_save_pic.setOnClickListener(this);
        tv_pic_animate.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        setLoadingView();

        initShare();

        dragView.computeScroll();

        testDialog();
    }

    private void testDialog(){
        // The counter is persisted, so it keeps growing across launches. It is written before
        // being read back, so the check below sees the new value.
        LocalStoreUtils.setIndexEventCount(LocalStoreUtils.getIndexEventCount()+1);
        // Shows the dialog on every third load, starting with the first: counts 1, 4 and 7 pass
        // because 1 % 3 and 4 % 3 both equal 1, while 2, 3, 5 and 6 are skipped.
        if (LocalStoreUtils.getIndexEventCount() % 3 == 1) {
            final CustomerDialog dialog = new CustomerDialog(mContext);
            // The only listener supplied dismisses the dialog and then opens the registration
            // page.
            dialog.AlertEventDialog(true, R.drawable.icon_horn, "Good news! Sign up now get <b><big><font size=40 color='#FFF000'>£5</font></big></b> coupon!", "Sign Up Now", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openActivity(TrainRegisterActivity.class);
                }
            },null);
        }
    }

    /**
     * Creates the share helpers with this activity as context. They must exist before the share
     * dialog opens, because its buttons call them without null checks.
     */
    private void initShare(){
        faceBookShare = new FaceBookShare(this);
        twitterShare = new TwitterShare(this);
        shareHelper = new ShareHelper(this);
    }

    /**
     * Loads the loading animation onto the spinner image and sets a linear interpolator so it runs
     * at a constant rate.
     */
    private void setLoadingView(){
        ImageView iv_loading = (ImageView) findViewById(R.id.iv_loading);
        iv_loading.setImageResource(R.drawable.icon_loading_2);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        iv_loading.startAnimation(animation);//开始动画
    }

    @Override
    public void onClick(View v) {
        // Each branch first logs the tapped control by name and then acts on it; any other id
        // falls to the default branch and does nothing.
        switch (v.getId()){
            case R.id.title_back:
                ServiceInfoUtil.pushActionControl("TestActivity","backButton");
                finish();
                break;
            case R.id.tv_test2:
                ServiceInfoUtil.pushActionControl("TestActivity","tv_test2");
                break;
            case R.id.tv_event:
                ServiceInfoUtil.pushActionControl("TestActivity","tv_event");
                // Goes through the calendar permission flow; the event is added immediately only
                // if both calendar permissions are already held.
                addCalendarEvent();
                break;
            case R.id.time_wheelview:
                ServiceInfoUtil.pushActionControl("TestActivity","time_wheelview");
                openActivity(TestTimeWheelViewActivity.class);
                break;
            case R.id.tv_share:
                ServiceInfoUtil.pushActionControl("TestActivity","tv_share");
                showShareDialog();
                break;
            case R.id.tv_savepic:
                ServiceInfoUtil.pushActionControl("TestActivity","tv_savepic");
                // Saving the image needs storage access, so this goes through the permission check
                // instead of calling testBase64 directly.
                requestWriteAndReadPermission();
                break;
            case R.id.tv_world_cup:
                ServiceInfoUtil.pushActionControl("TestActivity","tv_world_cup");
                openActivity(JsWorldCupActivity.class);
                break;
            case R.id.tv_h5:
                ServiceInfoUtil.pushActionControl("TestActivity","tv_h5");
                // Opens the in-app web page, passing a page address, a title, a custom-scheme link
                // and null as the last argument.
                ActivityPalHelper.showJsInteractionActivity(this,"http://pages.company.example/aatest/?erudadebug=1&a=2","Special offers","entrain://login",null);
                break;
            case R.id.tv_pic_animate:
                ServiceInfoUtil.pushActionControl("TestActivity","tv_pic_animate");
                openActivity(TestPictureAnimateActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a drawable into a bitmap, converts it to Base64, saves it to the gallery under an
     * empty name, and loads another bitmap from a remote address. It is reached only after storage
     * permission is confirmed, either directly or from the permission callback.
     */
    private void testBase64() {
        Bitmap bitmap = BitmapUtils.resToBitmap(R.drawable.icon_banner_default);
        BitmapUtils.bitmapToBase64(bitmap);
        BitmapUtils.saveBmp2Gallery(bitmap,"");

        BitmapUtils.urlToBitMap("http://image.baidu.com/search/detail?ct=503316480&z=0&ipn=d&word=%E5%9B%BE%E7%89%87&step_word=&hs=0&pn=7&spn=0&di=146568522210&pi=0&rn=1&tn=baiduimagedetail&is=0%2C0&istype=0&ie=utf-8&oe=utf-8&in=&cl=2&lm=-1&st=undefined&cs=3059607941%2C393199546&os=1207686809%2C2921544056&simid=4145280632%2C499508967&adpicid=0&lpn=0&ln=1985&fr=&fmq=1528181445858_R&fm=&ic=undefined&s=undefined&se=&sme=&tab=0&width=undefined&height=undefined&face=undefined&ist=&jit=&cg=&bdtype=0&oriquery=&objurl=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F0117e2571b8b246ac72538120dd8a4.jpg&fromurl=ippr_z2C%24qAzdH3FAzdH3Fooo_z%26e3Bzv55s_z%26e3Bv54_z%26e3BvgAzdH3Fo56hAzdH3FZMTYoNTMzMDQ%3D_z%26e3Bip4s&gsm=0&rpstart=0&rpnum=0&islist=&querylist=");
    }

    private void requestWriteAndReadPermission(){

        // Only the write permission is checked here, but read and write are requested together,
        // and the answer arrives with request code 1.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, MY_PERMISSION_REQUEST_READ_AND_WRITE_CODE);
        }else{
            testBase64();
        }

    }

    /**
     * Chooses between the rating and share dialogs using three values from local storage: whether
     * rating was done, whether sharing was done, and a payment counter that is incremented before
     * it is read. When both flags are set, no dialog is shown.
     */
    private void showDialog(){

        LocalStoreUtils.setSplitLocalPaySucCount(LocalStoreUtils.getSplitLocalPaySucCount()+1);
        boolean Is_Comment = LocalStoreUtils.getSplitLocalIsComment();
        boolean Is_Share = LocalStoreUtils.getSplitLocalShare();
        int NumOfPay = LocalStoreUtils.getSplitLocalPaySucCount();

        // When neither flag is set, counts 1 to 3 show the rating dialog. Above that, (count - 3)
        // % 2 alternates: 4 gives 1 and shows share, 5 gives 0 and shows rating, and 6 gives 1
        // again.
        if(!Is_Comment&&!Is_Share){
            //初始状态
            if(NumOfPay<=3){
                //付款1、2、3次的时候，显示Comment对话框
                showCommentDialog();
            }else{
                //之后share和comment对话框交替显示
                int type = (NumOfPay - 3) % 2;
                // The count here is above 3, so the remainder is only ever 0 or 1 and the default
                // branch is never taken.
                switch(type){
                    case 1:
                        showShareDialog();
                        break;
                    case 0:
                        showCommentDialog();
                        break;
                    default:
                        break;
                }
            }

        }else if(Is_Comment&&!Is_Share){
            //如果是显示了comment但没有显示share,则显示share
            showShareDialog();
        }else if(!Is_Comment&&Is_Share){
            //显示了share但是没有显示过comment，则显示comment
            showCommentDialog();
        }
    }

    /**
     * Builds a four-button share dialog. Every button marks sharing as done in local storage
     * before dismissing the dialog, so the flag is set before the share call runs.
     */
    private void showShareDialog(){
        final CustomerDialog dialog = new CustomerDialog(mContext);
        dialog.AlertShareDialog(R.drawable.theme_share_split, "Great! RailMate has saved $50 for your trip. Why not rate it and let more people know it?",
                //FACEBOOK
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        // Uses the helper created in initShare; its result comes back through
                        // onActivityResult.
                        faceBookShare.shareToFacebook("http://www.company.example/web/Notice/Ad.html");
                    }
                },
                //TWITTER
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        twitterShare.shareToTwitter("AWESOME MONEYSAVING! By #SplitTicketing on a rail journey from #London to #Manchester I have saved $50! @railmate_app Try RailMate from here: ",
                                "https://play.google.com/store/apps/details?id=com.eltatro.train");
                    }
                },
                //INSTAGRAM
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        shareHelper.instagramShareToContact("Hi dude! By SplitTicketing on a rail journey from London to Manchester I have saved $50! Try RailMate from here:",
                                "https://play.google.com/store/apps/details?id=com.eltatro.train");
                    }
                },
                //WHATSAPP
                new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        shareHelper.whatsAppShare("Hi dude! By SplitTicketing on a rail journey from London to Manchester I have saved $50! Try RailMate from here:",
                                "https://play.google.com/store/apps/details?id=com.eltatro.train");
                    }
                });
    }

    private void showCommentDialog(){
        final CustomerDialog dialog = new CustomerDialog(mContext);
        // "Rate Now" records that the user rated and then opens the store listing through a market
        // URI. "Later" records false, so the rotation in showDialog keeps offering the rating
        // dialog.
        dialog.AlertThemeDialog(R.drawable.theme_normal,
                "Rate this app",
                "Great! RailMate has saved £50 for your trip. Why not rate it and let more people know it?",
                "Rate Now",
                "Later",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("Comment_Dialog", "btn_RateNow");
                        LocalStoreUtils.setSplitLocalIsComment(true);
                        dialog.dismiss();
                        Uri uri = Uri.parse("market://details?id=com.eltatro.train");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Starting the view intent throws when no installed app handles market
                        // URIs; the catch shows an error toast instead of letting the exception
                        // escape.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(mContext, getResources().getString(R.string.mark_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("Comment_Dialog", "btn_Later");
                        LocalStoreUtils.setSplitLocalIsComment(false);
                        dialog.dismiss();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Facebook callback manager so share callbacks
        // complete. The null checks cover results that arrive before initShare has run.
        if (faceBookShare!=null&&faceBookShare.getCallbackManager()!=null){
            faceBookShare.getCallbackManager().onActivityResult(requestCode,resultCode,data);
        }
    }

    private void addCalendarEvent(){
        //启动权限判断
        requestPermission();
    }

    /**
     * Returns an EventModel holding only default field values, and the calendar helper receives it
     * as is.
     */
    private EventModel createEventModel(){
        EventModel eventModel = new EventModel();
        return eventModel;
    }

    /**
     * 已有日历权限则添加日历事件，否则请求权限。
     */
    private void requestPermission() {
        // Both calendar permissions must be held. If either is missing, the pair is requested with
        // code 0, and the event is added later in onRequestPermissionsResult.
        String[] permissions = {Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR};
        if (checkPermissionAllGranted(permissions)) {
            //调用日历
            EventReminderUtils.addCalendarEvent(mContext, createEventModel());
        } else {
            //调用权限请求
            ActivityCompat.requestPermissions(this, permissions,
                    MY_PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * Returns false at the first permission that is not granted, so an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only codes 0 and 1 are handled; any other request code passes both branches with no
        // action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If grantResults is empty, the request counts as denied.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // With results [granted, denied], the loop stops at the second entry, the flag stays
            // false, and the denial dialog is shown instead of adding the event.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 所有的权限都授予了, 则添加日历事件
                EventReminderUtils.addCalendarEvent(mContext, createEventModel());
            } else {
                // 提示权限没有授予
                showEnsureDialog("权限没有授予");
            }
        }else if (requestCode == MY_PERMISSION_REQUEST_READ_AND_WRITE_CODE){
            // Only the first result is read, which is READ_EXTERNAL_STORAGE given the order the
            // array was built in. The length check keeps an empty result from indexing out of
            // bounds.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                testBase64();
            }else{
                showEnsureDialog("权限没有授予");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TestActivity","back_press");
    }
}
