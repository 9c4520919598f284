/*
 * Keeps, in one shared instance, the exploration history that decides when a page or a clicked
 * view becomes a sink. This history is a stack of jump events, counters of repeated jump and
 * common events, recent back events, and the sink events and sink nodes found so far. Events
 * arrive through the notify methods; each one updates a counter or list, or records a sink once a
 * threshold is passed. Recording a sink node also turns the latest jump into that page into a sink
 * event, trims the jump stack and clears back-event and intermediate state.
 */
package com.ctrip.ibu.test.sinksource;

import android.text.TextUtils;

import com.ctrip.ibu.test.Util;
import com.ctrip.ibu.test.event.BackEvent;
import com.ctrip.ibu.test.event.CommonEvent;
import com.ctrip.ibu.test.event.DialogEvent;
import com.ctrip.ibu.test.event.Event;
import com.ctrip.ibu.test.event.JumpEvent;
import com.ctrip.ibu.test.event.SinkEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransformPool implements IIntermediateActivate{

    //累计2次返回事件触发Sink事件判定
    public final static int back_event_max=2;
    //相同的通用事件超过3次触发Sink事件判定
    public static final int common_event_max=3;

    //dialog被包含时相同的通用事件超过10次触发Sink事件判定
    public static final int common_event_dialog_max=10;

    /**
     * A jump event seen more than this many times, that is, on its fourth occurrence, marks its
     * target page as a sink.
     */
    public static final int jump_event_max=3;

    public final static int pre_sink_back_event_max=1;

    /**
     * For pages listed here, the first back event goes straight to a sink instead of an
     * intermediate state.
     */
    public final Set<String> preSinkList =new HashSet<>();

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile TransformPool transformPool;
    public List<ISink> sinkList =new ArrayList<>();
    List<ISource> sourceList =new ArrayList<>();
    /**
     * Non-null from a first back event until the next clear; onIntermediateActivate reports this.
     */
    IIntermediate intermediate=null;
    List<ITransformStrategy> tranformStrategyList=new ArrayList<>();
    /**
     * Ordered oldest to newest; searches walk it from the end to find the most recent match.
     */
    List<JumpEvent> jumpEventStack =new ArrayList<>();
    List<BackEvent> backEventList =new ArrayList<>();
    List<SinkEvent> sinkEventList=new ArrayList<>();
    Map<CommonEvent,Integer> commonEventMap=new HashMap<>();
    Map<JumpEvent,Integer> jumpEventMap=new HashMap<>();

    private TransformPool(){

    }

    public static TransformPool getInstance(){

        if(transformPool==null) {
            synchronized (TransformPool.class){
                if(transformPool==null){
                    transformPool =new TransformPool();
                }
            }
        }
        return transformPool;
    }

    public void addSource(ISource source){
        sourceList.add(source);
    }
    public void addTransformStrategy(ITransformStrategy strategy){
        tranformStrategyList.add(strategy);
    }

    public void commonEventToSinkEvent(CommonEvent commonEvent){
        sinkEventList.add(new SinkEvent(commonEvent.prePage,commonEvent.currentPage,commonEvent.successorPage,commonEvent.identifier,commonEvent.type));
    }
    /*
    * 返回当前Activity中已被Sink化的控件序号
    * */
    public List<Integer> getCurrentActivitySinkEventList(){
        // Collects the identifiers of the current activity's sink events, parsed as integers,
        // which SinkRegular writes as view indices; a non-numeric identifier throws.
        List<SinkEvent> sinkEventList=TransformPool.getInstance().getSinkEventList();
        List<Integer> currentActivitySinkEventlist=new ArrayList<>();
        for(int i=0;i<sinkEventList.size();i++){
            SinkEvent sinkEvent=sinkEventList.get(i);
            if(Util.getCurrentActivityName().equals(sinkEvent.currentPage)){
                currentActivitySinkEventlist.add(Integer.parseInt(sinkEvent.identifier));
            }
        }
        return currentActivitySinkEventlist;
    }

    public List<SinkEvent> getSinkEventList(){
        return sinkEventList;
    }

    public boolean isSinkNode(SinkNode sinkNode){
       return sinkList.contains(sinkNode);
    }

    public void notifyBackEventClear(){
        backEventList.clear();
        intermediate=null;
    }

    private boolean isPreSinkNode(String node){
        return preSinkList.contains(node);
    }

    public void notifyBackEventHappen(BackEvent event){
        backEventList.add(event);
        // Example: with an empty list, the first back event leaves size 1, below 2, and stores an
        // intermediate node; the second makes size 2 and records the page as a sink, which also
        // empties the list.
        if(backEventList.size()<back_event_max&&!isPreSinkNode(event.currentPage)){
            notifyIntermediateHappen(new IntermediateNode(event.currentPage,event));
        }else{
            notifySinkEventHappen(event.currentPage);
        }
    }

    public void notifyCommonEventHappen(CommonEvent event){
        // Counts start at 1. With limit 3, the fourth identical event becomes a sink event and its
        // counter is removed, so counting restarts; with the dialog flag, the eleventh does.
        int max=event.isDialog?common_event_dialog_max:common_event_max;
        if(commonEventMap.containsKey(event)){
            int times=commonEventMap.get(event)+1;
            commonEventMap.put(event,times);
            if(times>max){
                commonEventToSinkEvent(event);
                commonEventMap.remove(event);
            }
        }else{
            commonEventMap.put(event,1);
        }
    }

    public void notifyDialogEventHappen(DialogEvent event){

    }

    public void notifyIntermediateHappen(IIntermediate activitate){
        intermediate=activitate;
    }

    /*
    *   JumpEvent事件加入事件栈
    * */
    public boolean notifyJumpEventHappen(JumpEvent event){
        // Returns true for an event new to the stack, or when its fourth occurrence records its
        // target page as a sink; returns false for a repeat already on the stack.
        if(jumpEventMap.containsKey(event)){
            int times=jumpEventMap.get(event)+1;
            jumpEventMap.put(event,times);
            if(times>jump_event_max){
                notifySinkEventHappen(event.successorPage);
                jumpEventMap.remove(event);
                return true;
            }
        }else{
            jumpEventMap.put(event,1);
        }

        if(!jumpEventStack.contains(event)){
            jumpEventStack.add(event);
            return true;
        }else{
            return false;
        }

    }

    @Override
    public boolean onIntermediateActivate() {
        return intermediate!=null;
    }

    @Override
    public Event parseJumpEventByActivity(String activity) {
        if(TextUtils.isEmpty(activity)){
            return null;
        }
        // Returns the most recent jump that starts from the given page, or null for an empty name
        // or no match.
        for(int i = jumpEventStack.size()-1; i>=0; i--){
            Event event=jumpEventStack.get(i);
            if(activity.equals(event.currentPage)){
                return event;
            }
        }
        return null;
    }

    private void jumpEventToSinkEvent(String successorPage){
        if(TextUtils.isEmpty(successorPage)){
            return;
        }
        int index=-1;
        // Example: a stack [A→B, B→C, C→D] with page C finds index 1, records B→C as a sink event
        // and keeps only [A→B], so later jumps are dropped with it.
        for(int i = jumpEventStack.size()-1; i>=0; i--){
            Event event=jumpEventStack.get(i);
            if(successorPage.equals(event.successorPage)){
                index=i;
                break;
            }
        }
        if(index!=-1){
            JumpEvent event=jumpEventStack.get(index);
            sinkEventList.add(new SinkEvent(event.prePage,event.currentPage,event.successorPage,event.identifier,event.type));
            jumpEventStack=jumpEventStack.subList(0,index);
        }
    }
    public void notifySinkEventHappen(String node){
        // One fixed activity name is never recorded as a sink; the call returns with nothing
        // changed.
        if("com.ctrip.ibu.myctrip.main.module.home.IBUHomeActivity".equals(node)){
            return;
        }
        sinkList.add(new SinkNode(node));
        jumpEventToSinkEvent(node);
        // Clearing here means back-event counting starts over after every new sink.
        notifyBackEventClear();
    }
}
