/*
 * Orders round-trip fare options by their combined price, ascending or descending depending on
 * isUp, and on equal totals places an option whose outward or outward-first fare has source "R"
 * ahead of one that does not. Each accessor and compare first asks ASMUtils.getInterface for a
 * handler under this class's key and the method's index. When a handler is returned, the call and
 * its arguments go to its accessFunc and the local logic below is skipped. Otherwise the fields
 * are read or written directly.
 */
package com.eltatro.train.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.utils.PubFun;

import java.util.Comparator;

/**
 * 按往返总票价排序，价格相同时票源为 R 的优先
 */
public class TrainDeliveryFromTimeComparator implements Comparator<TrainUkLocalAdvanceModel> {
    /**
     * 是倒叙还是正序
     */
    private boolean isUp = false;
    private boolean isFrom = true;

    public boolean isUp() {
        if (ASMUtils.getInterface("cc3a250e46a5f9f19c26835e2dd12ff7", 1) != null){
            return (boolean)ASMUtils.getInterface( "cc3a250e46a5f9f19c26835e2dd12ff7",1).accessFunc(1, new Object[]{}, this);
        }
        return isUp;
    }

    public void setUp(boolean up) {
        // When a handler is present, the flag is passed to it boxed as a Byte, 1 for true and 0
        // for false, and the isUp field is left unchanged.
        if (ASMUtils.getInterface("cc3a250e46a5f9f19c26835e2dd12ff7", 2) != null){
            ASMUtils.getInterface( "cc3a250e46a5f9f19c26835e2dd12ff7",2).accessFunc(2, new Object[]{new Byte(up ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isUp = up;
    }

    public boolean isFrom() {
        if (ASMUtils.getInterface("cc3a250e46a5f9f19c26835e2dd12ff7", 3) != null){
            return (boolean)ASMUtils.getInterface( "cc3a250e46a5f9f19c26835e2dd12ff7",3).accessFunc(3, new Object[]{}, this);
        }
        return isFrom;
    }

    public void setFrom(boolean from) {
        // As in setUp, a present handler receives the flag as a Byte of 1 or 0, and the isFrom
        // field is not written.
        if (ASMUtils.getInterface("cc3a250e46a5f9f19c26835e2dd12ff7", 4) != null){
            ASMUtils.getInterface( "cc3a250e46a5f9f19c26835e2dd12ff7",4).accessFunc(4, new Object[]{new Byte(from ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isFrom = from;
    }

    @Override
    public int compare(TrainUkLocalAdvanceModel o1, TrainUkLocalAdvanceModel o2) {
        // The handler receives both options and this comparator, and its result is cast to Integer
        // as the comparison result.
        if(ASMUtils.getInterface("cc3a250e46a5f9f19c26835e2dd12ff7",5)!=null){
            return (Integer) ASMUtils.getInterface("cc3a250e46a5f9f19c26835e2dd12ff7",5).accessFunc(5,new Object[]{o1,o2},this);
        }
        // Any of the four price models may be absent and then counts as 0.0. For example, o1 with
        // out 20.0 and outFirst 5.0 totals 25.0, while o2 with out 12.0 and in 12.0 totals 24.0.
        Double tempT = 0.0, tempD =0.0;

        Double o2Out = o2.getOutInfoModel() != null ? o2.getOutInfoModel().getPrice() : 0.0;
        Double o2In = o2.getInInfoModel() != null ? o2.getInInfoModel().getPrice() : 0.0;
        Double o2OutF = o2.getOutFirstInfoModel() != null ? o2.getOutFirstInfoModel().getPrice() : 0.0;
        Double o2InF = o2.getInFirstInfoModel() != null ? o2.getInFirstInfoModel().getPrice() : 0.0;
        Double o1Out = o1.getOutInfoModel() != null ? o1.getOutInfoModel().getPrice() : 0.0;
        Double o1In = o1.getInInfoModel() != null ? o1.getInInfoModel().getPrice() : 0.0;
        Double o1OutF = o1.getOutFirstInfoModel() != null ? o1.getOutFirstInfoModel().getPrice() : 0.0;
        Double o1InF = o1.getInFirstInfoModel() != null ? o1.getInFirstInfoModel().getPrice() : 0.0;

        // t holds o2's total and d holds o1's total. Both pass through PubFun.doubleWei before
        // compareTo, so ties are judged on its result rather than on the raw sums.
        Double t = PubFun.doubleWei(o2Out+o2In+o2OutF+o2InF);
        Double d = PubFun.doubleWei(o1Out+o1In+o1OutF+o1InF);
        // di marks o2 and ti marks o1 as R-sourced. Only outward fares are checked, first the
        // outward model and then the outward-first one, matching "R" regardless of case.
        boolean ti = false;
        boolean di = false;
        if(o2.getOutInfoModel()!=null){
            if(o2.getOutInfoModel().getFareSrc().equalsIgnoreCase("R")){
                di = true;
            }
        }
        if(!di && o2.getOutFirstInfoModel()!=null){
            if(o2.getOutFirstInfoModel().getFareSrc().equalsIgnoreCase("R")){
                di = true;
            }
        }
        if(o1.getOutInfoModel()!=null){
            if(o1.getOutInfoModel().getFareSrc().equalsIgnoreCase("R")){
                ti = true;
            }
        }
        if(!ti && o1.getOutFirstInfoModel()!=null){
            if(o1.getOutFirstInfoModel().getFareSrc().equalsIgnoreCase("R")){
                ti = true;
            }
        }
        // Reads the isUp field directly rather than calling isUp(), so the direction here does not
        // pass through the handler.
        if(isUp){

            // Ascending by total. On equal totals, an R-sourced option goes before one that is
            // not; two R-sourced options count as equal.
            if (d.compareTo(t) == 0) {
                if(ti && !di){
                    // Only the sign matters under the Comparator contract, so this acts the same
                    // as -1 and puts o1 first.
                    return -11;
                }
                if(di && !ti){
                    return 1;
                }
                return 0;

            }
            // Example: d=30.0 for o1 and t=45.0 for o2 gives a negative result, placing the
            // cheaper o1 first.
            return d.compareTo(t);

        }else{

            // Descending: t.compareTo(d) puts the higher total first. On a tie, an R-sourced
            // option goes first; two R-sourced options count as equal.
            if (t.compareTo(d) == 0) {
                if(di && !ti){
                    return 1;
                }
                if(ti && !di){
                    return -1;
                }
                return 0;

            }
            // Example: d=30.0 and t=45.0 gives a positive result, so o2 with the higher total is
            // placed first.
            return t.compareTo(d);

        }
    }
}
