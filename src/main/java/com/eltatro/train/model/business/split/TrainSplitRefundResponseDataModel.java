/*
 * Response data for a split refund: an int result code, an error message and a
 * TrainPalRefundOrderModel order. Its six accessors follow the shared pattern:
 * ASMUtils.getInterface is asked for a handler under this class's key and an index from 1 to 6.
 * When a handler is returned, its accessFunc supplies or receives the value in place of the field.
 * Getters and setters pair as 1–2, 3–4 and 5–6, in field order.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalRefundOrderModel;

public class TrainSplitRefundResponseDataModel extends TrainPalBaseModel {
    private int ResultCode;
    private String ErrorMessage;
    /**
     * The fallback path stores the order reference exactly as given by setOrder.
     */
    private TrainPalRefundOrderModel Order;

    public int getResultCode() {
      if (ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",1)!=null)
        return ((Integer)ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",1).accessFunc(1,new Object[0],this)).intValue();
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
      // resultCode is passed to the handler boxed as an Integer.
      if (ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",2)!=null){ ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",2).accessFunc(2,new Object[]{new Integer(resultCode)},this);  return;}
        ResultCode = resultCode;
    }

    public String getErrorMessage() {
      if (ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",3)!=null)
        return (String)ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",3).accessFunc(3,new Object[0],this);
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
      if (ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",4)!=null){ ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",4).accessFunc(4,new Object[]{errorMessage},this);  return;}
        ErrorMessage = errorMessage;
    }

    public TrainPalRefundOrderModel getOrder() {
      if (ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",5)!=null)
        return (TrainPalRefundOrderModel)ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",5).accessFunc(5,new Object[0],this);
        return Order;
    }

    public void setOrder(TrainPalRefundOrderModel order) {
      if (ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",6)!=null){ ASMUtils.getInterface("98e64fd433bae55a73606ea39b0e1a5d",6).accessFunc(6,new Object[]{order},this);  return;}
        Order = order;
    }
}
