/*
 * Response data for a split refund confirmation: an int result code, an error message and a
 * mailing address string. Each accessor tries a handler from ASMUtils.getInterface under this
 * class's key, with indexes 1 to 6. When a handler is found, its accessFunc is called and the
 * field is skipped. Nothing here gives meaning to any ResultCode value; callers interpret it.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitRefundConfirmResponseDataModel extends TrainPalBaseModel {
    /**
     * A primitive int, so it reads as 0 until setResultCode stores a value.
     */
    private int ResultCode;
    private String ErrorMessage;
    private String MailingAddress;

    public int getResultCode() {
      if (ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",1)!=null)
        return ((Integer)ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",1).accessFunc(1,new Object[0],this)).intValue();
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
      // resultCode is boxed to fit the Object argument array; for example, 5 is passed as new
      // Integer(5).
      if (ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",2)!=null){ ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",2).accessFunc(2,new Object[]{new Integer(resultCode)},this);  return;}
        ResultCode = resultCode;
    }

    public String getErrorMessage() {
      if (ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",3)!=null)
        return (String)ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",3).accessFunc(3,new Object[0],this);
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
      if (ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",4)!=null){ ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",4).accessFunc(4,new Object[]{errorMessage},this);  return;}
        ErrorMessage = errorMessage;
    }

    public String getMailingAddress() {
      if (ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",5)!=null)
        return (String)ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",5).accessFunc(5,new Object[0],this);
        return MailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
      if (ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",6)!=null){ ASMUtils.getInterface("670bd10fd0eb9c4b5661553c19d33a02",6).accessFunc(6,new Object[]{mailingAddress},this);  return;}
        MailingAddress = mailingAddress;
    }
}
