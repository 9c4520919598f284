/*
 * Implements each ThirdPayViewListener callback by forwarding it to a patch dispatcher entry found
 * through ASMUtils under one shared class key, with each method using its own index from 1 to 8.
 * The call passes the method's arguments in an Object array and this instance as the target. When
 * getInterface returns null, the method returns without doing anything. PayPalResponseDelegate
 * drives the finish, cancel and failure callbacks.
 */
package com.eltatro.pay;

import com.miderel.patchdispatcher.ASMUtils;

public class ThirdPayView implements ThirdPayViewListener {

    @Override
    public void thirdPayFail(String tips) {
        // getInterface is looked up twice, first to test and then to invoke, and the index given
        // to getInterface matches the one given to accessFunc.
        if (ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 1) != null) {
            ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 1).accessFunc(1, new Object[]{tips}, this);
            return;
        }
    }

    @Override
    public void thirdPayException(long errorCode) {
        // The long error code is boxed to a Long in the argument array.
        if (ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 2) != null) {
            ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 2).accessFunc(2, new Object[]{errorCode}, this);
            return;
        }
    }

    @Override
    public void thirdPaySuccess() {
        if (ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 3) != null) {
            // Callbacks without parameters pass an empty array rather than null.
            ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    public void thirdPayCancle() {
        if (ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 4) != null) {
            ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 4).accessFunc(4, new Object[0], this);
            return;
        }
    }

    @Override
    public void thirdPayAfterPayProxy() {
        if (ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 5) != null) {
            ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

    @Override
    public void showTransferCode() {
        if (ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 6) != null) {
            ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 6).accessFunc(6, new Object[0], this);
            return;
        }
    }

    @Override
    public void queryThirdPayStatus() {
        if (ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 7) != null) {
            ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 7).accessFunc(7, new Object[0], this);
            return;
        }
    }

    @Override
    public void onThirdPaymentFinish(String payment, String status) {
        // Arguments keep the declared order: payment first, then status.
        if (ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 8) != null) {
            ASMUtils.getInterface("6d0c3621c92be0b56c33ec7b8778f3a5", 8).accessFunc(8, new Object[]{payment, status}, this);
            return;
        }
    }
}
