/*
 * Both getters return the looked-up value, or an empty string when the lookup throws or yields
 * null, so callers never receive null.
 */
package okio;

import ctrip.android.service.clientinfo.ClientID;

import app.util2.UserPrefs;

public class ClientInfo2
{
  public static String getUserId()
  {
    String str1;
    try
    {
      str1 = UserPrefs.getInstance().getAuth();
    }
    catch (Exception localException)
    {
      return "";
    }
    if (str1 == null) {
      return "";
    }
    return str1;
  }
  
  public static String getClientId()
  {
    String str1;
    try
    {
      str1 = ClientID.getClientID();
    }
    catch (Exception localException)
    {
      return "";
    }
    if (str1 == null) {
      return "";
    }
    return str1;
  }
}
