/*
 * Shows a modal time picker with two cyclic wheel views, one for the hour and one for the minute,
 * built through the nested Builder. The caller passes the label lists to setData. create() then
 * inflates the layout, parses initDate into selectCalendar, sets up both wheels and preselects a
 * time derived from that date. The wheel listeners write each pick into selectCalendar and into
 * the hour/minute strings, and setPastTimeNotAvailable moves the wheels to a time taken from now
 * when the pick lies in the past. Confirm and cancel both dismiss the dialog before notifying one
 * OnConfirmListener.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.view.CycleWheelView;
import com.eltatro.base.view.anim.material.basedialog.DialogUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The outer class only forwards its constructors to Dialog; the Builder below produces a
 * CustomerDialog, not an instance of this class.
 */
public class TimeWheelViewDialog extends Dialog {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when the proxy result
     * reports isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TimeWheelViewDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(72167);
        // On the patched path super.onCreate is skipped, but the AppMethodBeat exit marker is
        // still recorded so each i call stays paired with an o call.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10852, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72167);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(72167);
    }

    public TimeWheelViewDialog(Context context, int theme) {
        super(context, theme);
    }

    public TimeWheelViewDialog(Context context, boolean cancelable,
                                    OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds all picker state. setData, setCancelable and setOnConfirmListener take effect when
     * called before create(), which reads those fields. setTitle, show, hide and setDismiss need
     * create() first, because the views and the dialog are assigned there.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final boolean isInit = true;
        private final Context context;
        private final String initDate;
        private String title;
        // 自定义控件
        private TextView tv_title ,tv_confirm, tv_cancel;
        private CycleWheelView hour_wheelview, min_wheelview;
        /**
         * Labels last delivered by the wheel listeners and handed to OnConfirm; each stays null
         * until its wheel's listener has fired.
         */
        private String hour,miniute;
        private int hourIndex, minuteIndex;
        private List<String> mDatas_1 = new ArrayList<String>();
        /**
         * Hour positions are written straight into HOUR_OF_DAY, so mDatas_1 index i must mean hour
         * i (for example 24 entries for 0 to 23). mDatas_2 labels go through Integer.parseInt and
         * are selected by minute/15, so they must be numeric, one per quarter hour, such as "00",
         * "15", "30", "45".
         */
        private List<String> mDatas_2 = new ArrayList<String>();
        // 自定义控件上面的主要显示内容
        private View layout;
        // 显示的dialog
        private CustomerDialog dialog;
        private LayoutInflater mInflater ;
        private OnConfirmListener onConfirmListener;
        /**
         * Parsed from initDate in create(), changed by both wheel listeners, and replaced by a
         * fresh copy whenever setPastTimeNotAvailable resets the time.
         */
        private Calendar selectCalendar;

        /**
         * Read only in create(), so a later setCancelable call does not reach a dialog that
         * already exists.
         */
        private boolean cancelable = true;

        /**
         * isUK and isNew choose the branch and the zone used by setPastTimeNotAvailable; the
         * two-argument constructor keeps the defaults true and false.
         */
        private boolean isUK=true;
        private boolean isNew=false;

        public Builder(Context context, String initDate) {
            AppMethodBeat.i(72153);
            this.context = context;
            this.initDate = initDate;
            AppMethodBeat.o(72153);
        }

        public Builder(Context context,String initDate, boolean isUK,boolean isNew) {
            AppMethodBeat.i(72154);
            this.context = context;
            this.initDate = initDate;
            this.isUK=isUK;
            this.isNew=isNew;
            AppMethodBeat.o(72154);
        }

        /**
         * 设置dialog的title
         *
         * @param title
         */
        public void setTitle(String title) {
            AppMethodBeat.i(72155);
            if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 10853, new Class[]{String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(72155);
                return;
            }
            this.title = title;
            // A null or empty title keeps the current text. Otherwise the text is parsed as HTML,
            // so markup such as bold tags renders. tv_title is assigned only in create(), so this
            // must come after it.
            if(!TextUtils.isEmpty(title)) {
                tv_title.setText(Html.fromHtml(title));
            }
            AppMethodBeat.o(72155);
        }

        /**
         * 得到当前dialog title
         *
         * @return
         */
        public String getTitle() {
            return title;
        }

        public CustomerDialog getDialog() {
            return dialog;
        }

        /**
         * 直接加载布局
         *
         * @param layout_reslease
         */
        public View getLayout(int layout_reslease) {
            AppMethodBeat.i(72156);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layout_reslease)}, this, changeQuickRedirect, false, 10854, new Class[]{Integer.TYPE}, View.class);
            if (proxyResult.isSupported) {
                View result = (View) proxyResult.result;
                AppMethodBeat.o(72156);
                return result;
            }
            // With a null root the view is inflated unattached, and the result replaces any
            // earlier value of layout.
            layout = LayoutInflater.from(context).inflate(layout_reslease, null);
            AppMethodBeat.o(72156);
            return layout;
        }

        /**
         * 添加布局
         *
         * @param layout_reslease
         * @param root
         * @return
         */
        public View getLayout(int layout_reslease, ViewGroup root) {
            AppMethodBeat.i(72157);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layout_reslease), root}, this, changeQuickRedirect, false, 10855, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                View result = (View) proxyResult.result;
                AppMethodBeat.o(72157);
                return result;
            }
            // With a non-null root, inflate attaches the new view to root and returns root itself,
            // so layout then refers to root rather than to the inflated child.
            layout = LayoutInflater.from(context).inflate(layout_reslease, root);
            AppMethodBeat.o(72157);
            return layout;
        }


        /**
         * Fills the hour wheel from mDatas_1. Its listener writes the picked position into
         * HOUR_OF_DAY, so choosing index 9 sets hour 9, and then it checks again whether the
         * result lies in the past.
         */
        private void setHourView() {
            AppMethodBeat.i(72161);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10859, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72161);
                return;
            }
            // mDatas_1 is read here, so setData must already have run; otherwise the wheel gets
            // the default empty list.
            hour_wheelview.setLabels(mDatas_1);
            // 设置可循环
            hour_wheelview.setCycleEnable(true);
            hour_wheelview.setSolid(-1, -1);
            hour_wheelview.setLabelColor(Color.parseColor("#CED2D9"));
            hour_wheelview.setLabelSelectColor(Color.parseColor("#0F294D"));
            hour_wheelview.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onItemSelected(int position, String label) {
                    AppMethodBeat.i(72152);
                    if (PatchProxy.proxy(new Object[]{new Integer(position), label}, this, changeQuickRedirect, false, 10868, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72152);
                        return;
                    }
                    hour=label;

                    selectCalendar.set(Calendar.HOUR_OF_DAY,position);
                    // Runs after every pick and may move both wheels away from the value the user
                    // just chose.
                    setPastTimeNotAvailable();
                    AppMethodBeat.o(72152);
                }
            });

            AppMethodBeat.o(72161);
        }

        /**
         * Preselects both wheels from the calendar that MyDateUtils.getNearlyCalendar derives from
         * selectCalendar, and leaves them untouched when that returns null. For example, 14:45
         * selects hour index 14 and minute index 45/15 = 3; integer division also maps 50 to 3.
         */
        private void setInitData() {
            AppMethodBeat.i(72159);
            if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false, 10857,new Class[0],Void.TYPE).isSupported){
                AppMethodBeat.o(72159);
                return ;
            }
            Calendar nearlyCalendar= MyDateUtils.getNearlyCalendar(selectCalendar);

            if(nearlyCalendar!=null){
                int hours= nearlyCalendar.get(Calendar.HOUR_OF_DAY);
                int minute= nearlyCalendar.get(Calendar.MINUTE);
                hour_wheelview.setSelection(hours);
                min_wheelview.setSelection(minute/15);
            }
            AppMethodBeat.o(72159);
        }

        /**
         * Same setup as setHourView, for the minute wheel fed by mDatas_2.
         */
        private void setMinuteView() {
            AppMethodBeat.i(72160);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10858, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72160);
                return;
            }
            min_wheelview.setLabels(mDatas_2);
            // 设置可循环
            min_wheelview.setCycleEnable(true);
            min_wheelview.setSolid(-1, -1);
            min_wheelview.setLabelColor(Color.parseColor("#CED2D9"));
            min_wheelview.setLabelSelectColor(Color.parseColor("#0F294D"));
            min_wheelview.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onItemSelected(int position, String label) {
                    AppMethodBeat.i(72151);
                    if (PatchProxy.proxy(new Object[]{new Integer(position), label}, this, changeQuickRedirect, false, 10867, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72151);
                        return;
                    }
                    miniute=label;
                    // The label text becomes the minute, so "30" sets MINUTE to 30; a label that
                    // is not a number makes parseInt throw NumberFormatException.
                    selectCalendar.set(Calendar.MINUTE,Integer. parseInt(label));
                    setPastTimeNotAvailable();
                    AppMethodBeat.o(72151);
                }
            });
            AppMethodBeat.o(72160);
        }


        /**
         * Compares selectCalendar with the current time. When the pick counts as past, both wheels
         * and selectCalendar move to the calendar getNearlyCalendar derives from now.
         */
        private void setPastTimeNotAvailable(){
            AppMethodBeat.i(72162);
            if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false, 10860,new Class[0],Void.TYPE).isSupported){
                AppMethodBeat.o(72162);
                return ;
            }
            // The isNew branch works in the zone chosen by isUK and resets on any past selection.
            // The other branch uses plain local time and resets only when the selected day is
            // today.
            if(isNew){
                Calendar localNow= MyDateUtils.getZoneCalendarEx(MyDateUtils.getLocalCalendar(),isUK);
                boolean isToday= MyDateUtils.isToday(MyDateUtils.getZoneCalendar(selectCalendar,isUK),isUK);
                boolean isPast= MyDateUtils.isPast(selectCalendar,isUK);
                if(isPast){
                    localNow = MyDateUtils.getNearlyCalendar(localNow);
                    int hour= localNow.get(Calendar.HOUR_OF_DAY);
                    // Wheel index from minutes, matching the quarter-hour labels: 30 gives 2, 59
                    // gives 3.
                    int minute= localNow.get(Calendar.MINUTE)/15;
                    hour_wheelview.setSelection(hour);
                    min_wheelview.setSelection(minute);
                    // selectCalendar gets its own copy, so later set calls from the wheel
                    // listeners change only that copy.
                    selectCalendar=(Calendar) localNow.clone();
                }
            }else {
                Calendar localNow= MyDateUtils.getLocalCalendar();
                boolean isToday= MyDateUtils.isToday(selectCalendar);
                //如果选择的是今天的日期并且所选择的时间在当前手机时间之前，就重置时间，not before localTime
                if(isToday&&MyDateUtils.isPast(selectCalendar)){
                    localNow = MyDateUtils.getNearlyCalendar(localNow);
                    int hour= localNow.get(Calendar.HOUR_OF_DAY);
                    int minute= localNow.get(Calendar.MINUTE)/15;
                    hour_wheelview.setSelection(hour);
                    min_wheelview.setSelection(minute);
                    selectCalendar=(Calendar) localNow.clone();
                }
            }
            AppMethodBeat.o(72162);
        }

        /**
         * 加载自定义创建的dialog
         *
         * @return
         */
        public CustomerDialog create() {
            // The order of steps matters. selectCalendar must be parsed before the wheel listeners
            // or setInitData can read it, and setInitData must run after both wheels have their
            // labels so the selection indexes exist.
            AppMethodBeat.i(72158);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10856, new Class[0], CustomerDialog.class);
            if (proxyResult.isSupported) {
                CustomerDialog result = (CustomerDialog) proxyResult.result;
                AppMethodBeat.o(72158);
                return result;
            }
            // The layout is inflated with no root, so the dialog's content view is the inflated
            // tree itself.
            layout = getLayout(R.layout.dialog_wheel_time_rtengine);
            dialog = new CustomerDialog(context, R.style.alert_dialog_fullscreen);
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            /** 标题 */
            tv_title = (TextView) layout.findViewById(R.id.tv_title);
            /** 确定 */
            tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            /** 取消 */
            tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
            /** 小时 */
            hour_wheelview = (CycleWheelView) layout.findViewById(R.id.hour_wheelview);
            /** 分钟 */
            min_wheelview = (CycleWheelView) layout.findViewById(R.id.min_wheelview);
            // Parsing happens before the wheels are set up because their listeners and setInitData
            // both use selectCalendar.
            selectCalendar= DateUtil.getCalendarByDateStrExAll(initDate);
            setHourView();
            setMinuteView();
            setInitData();
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(72149);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10865, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(72149);
                        return;
                    }
                    // The dialog is dismissed before the callback. The callback gets the hour and
                    // miniute labels, which can still be null if no wheel listener has fired.
                    setDismiss() ;
                    if( onConfirmListener != null ) {
                        onConfirmListener.OnConfirm(hour,miniute);
                    }
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(72149);
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(72150);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10866, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(72150);
                        return;
                    }
                    // Cancel also dismisses first, then reports through OnCancel on the same
                    // listener used for confirm.
                    setDismiss() ;
                    if( onConfirmListener != null ) {
                        onConfirmListener.OnCancel();
                    }
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(72150);
                }
            });

            // 是否可以取消
            dialog.setCancelable(cancelable);
            // Both click listeners are attached before the content view is set, so the dialog
            // never shows unwired buttons.
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // The window is centered, and its width is left to
            // DialogUtils.setMatchWidthWithPadding.
            DialogUtils.setMatchWidthWithPadding(context, dialog);
            AppMethodBeat.o(72158);
            return dialog;
        }

        /**
         * 隐藏dialog，设置不隐藏
         */
        public void hide() {
            // hide() keeps the dialog so show() can display it again. dialog is null until
            // create() runs.
            AppMethodBeat.i(72165);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10863, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72165);
                return;
            }
            dialog.hide();
            AppMethodBeat.o(72165);
        }

        /**
         * 取消dialog
         */
        public void setDismiss() {
            // Used by both button handlers, so the dialog is closed before any listener code runs.
            AppMethodBeat.i(72163);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10861, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72163);
                return;
            }
            dialog.dismiss();
            AppMethodBeat.o(72163);
        }
        /**
         * 显示dialog
         */
        public void show() {
            AppMethodBeat.i(72164);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10862, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72164);
                return;
            }
            dialog.show();
            AppMethodBeat.o(72164);
        }


        /**
         * 设置是否可取消
         *
         */
        public void setCancelable(boolean flag) {
            this.cancelable = flag;
        }

        /**
         * A single listener serves both buttons: OnConfirm for confirm and OnCancel for cancel.
         */
        public interface OnConfirmListener {
            public void OnConfirm(String hour,String minute);
            /***
             *监听 取消事件
             **/
            public void OnCancel() ;
        }

        public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
            this.onConfirmListener = onConfirmListener;
        }

        /**
         * 设置时间选择
         * @param list_1  小时
         * @param list_2  分钟
         * */
        public void setData(List<String> list_1, List<String> list_2) {
            // Stores the given list references rather than copies. It must be called before
            // create(), because the wheels read these fields only there.
            this.mDatas_1 = list_1 ;
            this.mDatas_2 = list_2 ;
        }
    }
}
