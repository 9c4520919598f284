// Stand-in for the SOA protobuf common types (com.ctrip.soa.BaijiCommonTypes, code generated from the
// back end's .proto files, not served): the response status with its ack code, which the network
// layer reads from protobuf replies.
package com.ctrip.soa;

public final class BaijiCommonTypes {
    private BaijiCommonTypes() {
    }

    public enum AckCodeType {
        Success,
        Failure,
        Warning,
        PartialFailure
    }

    public static class ResponseStatusType {
        private AckCodeType ack;

        public AckCodeType getAck() {
            return ack;
        }
    }
}
