/*
 * A collapsible process card: a vertical LinearLayout whose tappable title row is inflated in init
 * and whose detail view is attached later by addContentView. Tapping the title calls
 * changeContentStatus, which flips the detail between visible and gone through openContent or
 * closeContent and then logs the action. processContentStatus is the one place that applies the
 * state: it swaps the arrow icon and title text, writes the state back into the IMProcessNew data
 * and refreshes accessibility info. setTitle should be called before addContentView, because the
 * title text is only applied when processContentStatus runs.
 */
package ctrip.android.imkit.widget.process;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.kit.widget.IMTextView;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

/**
 * 可伸缩的流程view,包含标题区域和流程详情区域
 */
public class IMProcessScaleView extends LinearLayout {
    /**
     * Each method first offers its call to PatchProxy and returns at once when the proxy reports
     * that it has handled it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //标题区域
    private View titleView;
    //流程状态名称
    private IMTextView processTitle;
    //流程打开关闭箭头
    private IMKitFontView processTitleArrow;
    //标题区域-打开的标题
    private Spannable openedTitle;
    //标题区域-关闭的标题
    private Spannable closedTitle;

    //流程详情区域的view
    private View contentView;
    /**
     * Built once in init and reused for every detail view passed to addContentView.
     */
    private LayoutParams contentLP;

    //流程详情是否打开,true-打开,false-折叠
    private boolean contentOpened = false;

    private IMProcessNew processData;
    private ChatQAMessageModel qaModel;

    public IMProcessScaleView(Context context) {
        super(context);
        init(context);
    }

    public IMProcessScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IMProcessScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 41231, new Class[]{Context.class}).isSupported) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);

        // 标题区域
        titleView = LayoutInflater.from(context).inflate(R.layout.imkit_process_scale_view_title, null);
        // Once addContentView disables the title for a non-clickable process, taps no longer reach
        // this listener.
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41238, new Class[]{View.class}).isSupported) { return; }
                //切换打开关闭状态
                changeContentStatus();
            }
        });
        LayoutParams titleViewLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(titleView, titleViewLP);

        // Lookups go through this layout, so they find the title's children only because titleView
        // was added on the line above.
        processTitle = findViewById(R.ViewIds.process_title_status);
        processTitle.getPaint().setFakeBoldText(true);


        processTitleArrow = findViewById(R.ViewIds.process_title_arrow);

        // 内容区域
        contentLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLP.bottomMargin = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2);
        // The negative top margin pulls the detail view 4dp up under the title row.
        contentLP.topMargin = DensityUtils.dp2px(-4.0);
    }

    /**
     * Requires contentView to be set; its only callers are addContentView and open/closeContent,
     * which return early while contentView is null.
     */
    private void processContentStatus(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41236, new Class[0]).isSupported) { return; }
	    //更新展开/折叠状态
	    if (contentOpened) {
		    contentView.setVisibility(VISIBLE);
		    processTitleArrow.setCode(IconFontUtil.icon_process_hide);
		    processTitle.setText(openedTitle);
	    }else {
		    contentView.setVisibility(GONE);
		    processTitleArrow.setCode(IconFontUtil.icon_process_open);
		    processTitle.setText(closedTitle);
	    }
        if (processData != null) {
            // 1 means open and 0 means collapsed, so the data item keeps the state the user last
            // chose.
            processData.processViewStatus = contentOpened? 1 : 0;
        }
        // 无障碍
        if (titleView.isEnabled()) {
            // Only a clickable title is announced as a button with an open or closed state; the
            // trailing space is added to the title text.
            AccessibilityHelper.setAccessibleInfo(titleView, processTitle.getText().toString() + " ", Button.class.getName(), AccessibilityConfig.getStateDescription(contentOpened));
        }
    }

    public void addContentView(View contentView,
                               ChatQAMessageModel qaModel,
                               IMProcessNew data,
                               boolean defaultOpen,
                               boolean clickable) {
        if (PatchProxy.proxy(new Object[]{contentView, qaModel, data, new Byte(defaultOpen ? (byte) 1 : (byte) 0), new Byte(clickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 41232, new Class[]{View.class, ChatQAMessageModel.class, IMProcessNew.class, boolean.class, boolean.class}).isSupported) {
            return;
        }
        if (contentView == null) {
            return;
        }
        this.contentView = contentView;
        // A process that cannot be collapsed always starts open, e.g. defaultOpen=false with
        // clickable=false still gives contentOpened=true.
        this.contentOpened = defaultOpen || !clickable;
        this.processData = data;
        this.qaModel = qaModel;

        //如果流程详情不可折叠,则不展示右箭头
        processTitleArrow.setVisibility(clickable ? VISIBLE : GONE);
        titleView.setEnabled(clickable);
        // State, icon and text are applied before the view is attached, so the detail never shows
        // in the wrong state.
        processContentStatus();
        addView(this.contentView, contentLP);
    }

    public void changeContentStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41233, new Class[0]).isSupported) { return; }

        // Taken before toggling, so it names the transition: an open card logs "close".
        String action = contentOpened? "close" : "expanded";

        //切换打开关闭状态
        if (contentOpened) {
            closeContent();
        }else{
            openContent();
        }

        //打点
        IMProcessViewManager.logProcessFold(qaModel, processData, action);
    }

    private void openContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41234, new Class[0]).isSupported) { return; }
        // Skipping a no-op keeps processContentStatus from running again when the state is already
        // open.
        if (contentOpened) return;
        if (contentView == null) return;
        contentOpened = true;
        processContentStatus();
    }

    private void closeContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41235, new Class[0]).isSupported) { return; }
        if (!contentOpened) return;
        if (contentView == null) return;
        contentOpened = false;
        processContentStatus();
    }

    @Override
    public void removeAllViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41237, new Class[0]).isSupported) { return; }
        if (contentView != null) {
            removeView(contentView);
        }
    }

    /**
     * title1 is shown while collapsed and title2 while open; neither shows until the state is next
     * applied.
     */
    public void setTitle(Spannable title1, Spannable title2){
        closedTitle = title1;
        openedTitle = title2;
    }
}
