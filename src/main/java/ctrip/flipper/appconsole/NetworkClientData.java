/*
 * Carries one network request and its response, including headers and bodies, as a dev-client
 * callback record.
 */
package ctrip.flipper.appconsole;

import ctrip.flipper.format.CTNetworkReporter;
import ctrip.foundation.ProguardKeep;

import devclient.CallbackAdapter;

import org.json.JSONArray;

@ProguardKeep
public class NetworkClientData extends CallbackAdapter {
  public CTNetworkReporter.RequestInfo requestClientData;
  public CTNetworkReporter.ResponseInfo responseClientData;
  public JSONArray requestHeaders;
  public JSONArray responseHeaders;
  public String requestBody;
  public String responseBody;
  public String requestID;

  /**
   * Uses the creation time in milliseconds as the base sequence id and marks the record as the
   * network client type.
   */
  public NetworkClientData() {
    this.baseSeqID = System.currentTimeMillis();
    this.devClientType = DevClientType.network;
  }
}
