/*
 * Checks with the server whether a username, email or mobile number is already registered and
 * reports the answer through a ValidateCallback. Each public check queues a ValidateThread on a
 * static pool of three threads. That runnable starts a ValidateTask, which calls buildRequest in
 * the background and passes the reply to handleResponse.
 */
package cn.dradaria.accounts.client;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteValidate {
  private static ExecutorService executor = Executors.newFixedThreadPool(3);

  static String buildRequest(String param, CheckType checkType) {
    final ArrayList params = new ArrayList();
    params.add(new BasicNameValuePair("command", "10019"));
    params.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
    params.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));

    switch (checkType) {
    case EMAIL:
      params.add(new BasicNameValuePair("email", param));
      break;
    case USERNAME:
      params.add(new BasicNameValuePair("username", param));
      break;
    case MOBILE:
      params.add(new BasicNameValuePair("mobile", param));
      break;
    default:
      break;
    }

    // Returns the raw JSON reply, or null when postSecure fails.
    return NetworkUtils.postSecure(params);
  }

  static void handleResponse(CheckType checkType, ValidateCallback callback, String json) {
    // A null reply, or a reply missing the expected field, calls neither callback method, so the
    // caller hears nothing.
    if (json != null) {
      JSONObject rs = null;
      try {
        rs = new JSONObject(json);

        boolean exists = false;
        switch (checkType) {
        case EMAIL:
          // Only the exact value "1" means the value is taken; any other value, such as "0", leads
          // to onSuccess.
          exists = rs.getString("emailResult").equals("1");
          break;
        case USERNAME:
          exists = rs.getString("usernameResult").equals("1");
          break;
        case MOBILE:
          exists = rs.getString("mobileResult").equals("1");
          break;
        default:
          break;
        }

        if (exists) {
          callback.onExists();
        } else {
          callback.onSuccess();
        }
      } catch (JSONException e) {
      }
    }
  }

  private static void executeAsync(String param, CheckType checkType, ValidateCallback callback) {
    // This only queues the work, and the result arrives later through the callback.
    executor.execute(new ValidateThread(param, checkType, callback));
  }

  public static void checkUsername(String username, ValidateCallback callback) {
    executeAsync(username, CheckType.USERNAME, callback);
  }

  public static void checkEmail(String email, ValidateCallback callback) {
    executeAsync(email, CheckType.EMAIL, callback);
  }

  public static void checkMobile(String mobile, ValidateCallback callback) {
    executeAsync(mobile, CheckType.MOBILE, callback);
  }

}
