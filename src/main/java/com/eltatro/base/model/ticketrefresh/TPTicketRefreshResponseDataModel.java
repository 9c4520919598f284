package com.eltatro.base.model.ticketrefresh;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Refresh Ticket Response Data Model
 *
 */
public class TPTicketRefreshResponseDataModel extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. The patch loader finds this static field by name, so keep its name,
     * type and public static modifiers unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Total Count
     */
    private int totalCount;
    /**
     * Left Count
     */
    private int leftCount;
    /**
     * <strong>List</strong> of<strong> Voucher Info Model </strong></br>
     */
    private List<TPTicketRefreshResponseVoucherInfo> voucherInfos;
    /**
     * Order Id
     */
    private long orderId;

    /**
     * get leftCount
     *
     * @return leftCount
     */
    public int getLeftCount() {
        // Both counts default to 0. Nothing here checks that leftCount stays within 0..totalCount.
        return leftCount;
    }

    /**
     * get orderId
     *
     * @return orderId
     */
    public long getOrderId() {
        return orderId;
    }

    /**
     * get totalCount
     *
     * @return totalCount
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * get voucherInfos
     *
     * @return List<TPTicketRefreshResponseVoucherInfo>
     */
    public List<TPTicketRefreshResponseVoucherInfo> getVoucherInfos() {
        // Returns the stored list itself, not a copy. It is null unless assigned, so check it
        // before iterating.
        return voucherInfos;
    }

    /**
     * set leftCount
     */
    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    /**
     * set orderId
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * set totalCount
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * set voucherInfos
     */
    public void setVoucherInfos(List<TPTicketRefreshResponseVoucherInfo> voucherInfos) {
        this.voucherInfos = voucherInfos;
    }
}
