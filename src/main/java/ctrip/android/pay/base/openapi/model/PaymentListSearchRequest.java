package ctrip.android.pay.base.openapi.model;

import java.util.List;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;
import ctrip.android.pay.base.http.model.RequestHead;
import ctrip.android.pay.paybase.utils.bean.BasicCoordinate;

/**
 * Body of the paymentListSearch service. The head exists from the start, since callers set
 * its pay scene before sending.
 */
public class PaymentListSearchRequest extends PayHttpBaseRequest {
    private static final long serialVersionUID = 1L;

    public String payToken;
    public MarkInfo markInfo;
    public List<BasicCoordinate> coordinateList;

    public PaymentListSearchRequest() {
        requestHead = new RequestHead();
    }
}
