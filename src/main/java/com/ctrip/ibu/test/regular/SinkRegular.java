/*
 * Runs one exploration step on the current screen. It picks a random visible clickable view that
 * is not yet marked as a sink, clicks it, and 480 ms later classifies the result against a
 * snapshot of the activity stack taken before the click. A larger stack gives a jump event, or a
 * common event for calendar pages; a smaller stack gives a back event; an unchanged stack gives a
 * common event. When no view is left to click, the activity is reported to TransformPool as a sink
 * and finished. reExecuteRegular replays a recorded event by view index, but only if the page and
 * the view count still match.
 */
package com.ctrip.ibu.test.regular;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.ctrip.ibu.test.RandomUtil;
import com.ctrip.ibu.test.Util;
import com.ctrip.ibu.test.event.BackEvent;
import com.ctrip.ibu.test.event.CommonEvent;
import com.ctrip.ibu.test.event.Event;
import com.ctrip.ibu.test.event.JumpEvent;
import com.ctrip.ibu.test.sinksource.TransformPool;
import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.ContextHolder;

import java.util.ArrayList;
import java.util.List;

public class SinkRegular implements IRegular {
    /**
     * Shared by all instances and created when the class loads, so it posts to the looper of the
     * thread that loads the class; the delayed checks run there.
     */
    private static Handler handler=new Handler();
    /**
     * Holds the delayed check still queued. Each new click removes it before posting its own, so
     * an earlier click is not judged after a later click has changed the screen.
     */
    private static Runnable pendingClickRunnable;

    /**
     * The sink is reported before finishing, so it is recorded under the name of the page being
     * closed and not the page beneath it.
     */
    private void finishActivity() {
        TransformPool.getInstance().notifySinkEventHappen(Util.getCurrentActivityName());
        Util.getCurrentActivity().finish();
    }

    /**
     * The event object is built and not kept. On a replay, TransformPool's back-event history and
     * intermediate state are also cleared.
     */
    private void handleCommonEvent(String currentActivityName,String oldActivityName,String identifier,String flag,boolean reExecute,boolean  isDialog){
        new CommonEvent(oldActivityName, currentActivityName, identifier, new Event.IdentifierType(flag),isDialog);
        if(reExecute){
            TransformPool.getInstance().notifyBackEventClear();
        }
    }

    /**
     * Returns -1 when the exclusion list holds as many indices as there are views, e.g. bound 3
     * with [0, 1, 2], which callers treat as nothing left to click; otherwise it draws a random
     * index from 0 to bound that is not excluded.
     */
    private int randomExcludeSinkEvent(int bound,List<Integer> excludeList){
        if (excludeList.size() == bound) {
            return -1;
        }
        return RandomUtil.getRandomWithExclusion(0, bound, excludeList);
    }
/*
*   点击控件，延迟480毫秒后判定结果
*   结果判定：
*       Activity栈变大：生成跳转事件（日历页面生成通用事件）
*       Activity栈变小：生成返回事件
*       Activity栈不变：生成通用事件
* */
public void executeClick(View clickView,String identifier,String flag,boolean reExecute){
        // The delayed check compares against this snapshot. The identifier is the view index and
        // the flag is the view count, both as text, and reExecuteRegular later matches against
        // them.
        final String oldActivityName=Util.getCurrentActivityName();
        final int oldSize= ActivityStack.size();

        clickView.performClick();

    try {
        handler.removeCallbacks(pendingClickRunnable);
    } catch (Throwable e) {
        pendingClickRunnable = new Runnable() {
            @Override
            public void run() {
                int newSize = ActivityStack.size();
                String newActivityName = Util.getCurrentActivityName();
                if (newSize > oldSize) {
                    if (CalendarRegular.isCalendarActivity(newActivityName)) {
                        handleCommonEvent(newActivityName,oldActivityName,identifier,flag,reExecute,false);
                    } else {
                        new JumpEvent(oldActivityName, newActivityName, identifier, new Event.IdentifierType(flag));
                    }
                } else if (newSize < oldSize) {
                    new BackEvent(oldActivityName, newActivityName, identifier, new Event.IdentifierType(flag));
                } else {
                    boolean isDialog = false;
                    try {
                        isDialog = needHandleDialog();
                    } catch (NoSuchFieldException e1) {
                        e1.printStackTrace();
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                    handleCommonEvent(newActivityName,oldActivityName,identifier,flag,reExecute,isDialog);
                }
            }
        };
        handler.postDelayed(pendingClickRunnable,480);
        return;
    }

        pendingClickRunnable = new Runnable() {
            @Override
            public void run() {
                int newSize = ActivityStack.size();
                String newActivityName = Util.getCurrentActivityName();
                // Example: with 3 activities before and 4 after, the result is a jump event, or a
                // common event if the new top is a calendar page; 2 after gives a back event;
                // still 3 gives a common event.
                if (newSize > oldSize) {
                    if (CalendarRegular.isCalendarActivity(newActivityName)) {
                        handleCommonEvent(newActivityName,oldActivityName,identifier,flag,reExecute,false);
                    } else {
                        new JumpEvent(oldActivityName, newActivityName, identifier, new Event.IdentifierType(flag));
                    }
                } else if (newSize < oldSize) {
                    new BackEvent(oldActivityName, newActivityName, identifier, new Event.IdentifierType(flag));
                } else {
                    boolean isDialog = false;
                    try {
                        isDialog = needHandleDialog();
                    } catch (NoSuchFieldException e1) {
                        e1.printStackTrace();
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                    handleCommonEvent(newActivityName,oldActivityName,identifier,flag,reExecute,isDialog);
                }
            }
        };
        // The check runs 480 ms after the click, so an activity change that has not happened by
        // then is judged as no change.
        handler.postDelayed(pendingClickRunnable,480);

    }


    /*
    * 1：获取屏幕上可见的可点击控件
    * 2：若没有，标记为Sink并关闭当前页面
    * 3：若有，从未被Sink化的控件中随机点击
    * */
    @SuppressLint("infer")
    @Override
    public boolean executeRegular(){
        // Any exception in this step shows a toast and returns false; otherwise the step reports
        // true.
        try {
            List<View> views = Util.getCurrentAllClickVisibleViews();
            int size=views.size();

            if (size == 0) {
                finishActivity();
            } else {

                // View indices already turned into sink events on this page are skipped; when all
                // of them are, the page is closed as a sink.
                int viewIndex=randomExcludeSinkEvent(size, TransformPool.getInstance().getCurrentActivitySinkEventList());
                if(viewIndex==-1){
                    finishActivity();
                }else{
                    executeClick(views.get(viewIndex),viewIndex+"",size+"",false);
                }
            }

        }catch (Exception e){
                IBUToastUtil.show(ContextHolder.sContext,"executeRegular "+e.toString());
                return false;
        }
        return true;
    }

    /*
    * 只处理Dialog中可见点击控件数量超过5个的情况
    * */
    public boolean needHandleDialog() throws NoSuchFieldException, IllegalAccessException{
        // True only when a dialog covers the activity and holds more than 5 visible clickable
        // views; 6 gives true and 5 gives false.
        Activity activity= Util.getCurrentActivity();
        if(Util.dialogCovers(activity)) {
            View decorView=Util.retrieveCoverDialog(activity);
            ArrayList<View> clickViews = new ArrayList<View>();
            Util.getAllClickViews(decorView, clickViews);
            List<View> visibleClickViews= Util.VisibleUtil.getVisibleViews(clickViews);
            if(visibleClickViews.size()>5){
                return true;
            }
        }
        return false;
    }

    /*
    *   按事件记录重新点击同一控件，页面相同但控件数不符时清除返回事件
    * */
    public boolean reExecuteRegular(Event event){
        try {
            // The click is replayed only if the page is the same and the visible view count equals
            // the count stored in the event's flag. A count mismatch clears back events; a
            // different page returns false and clears nothing.
            String currentPage=Util.getCurrentActivityName();
            if(currentPage.equals(event.currentPage)){
                List<View> views = Util.getCurrentAllClickVisibleViews();
                if(String.valueOf(views.size()).equals(event.type.flag)){

                    // A non-numeric identifier or any other failure here lands in the catch, which
                    // also clears back events and returns false.
                    int viewIndex=Integer.parseInt(event.identifier);
                    executeClick(views.get(viewIndex),viewIndex+"",views.size()+"",true);
                    return true;
                }else{
                    TransformPool.getInstance().notifyBackEventClear();
                }
            }
        }catch (Exception e){
            TransformPool.getInstance().notifyBackEventClear();
        }
        return false;
    }
}
