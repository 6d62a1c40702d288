/*
 * Talks to the account server with form posts, using the address in the account.server system
 * property or a built-in default. classifyInput decides whether a login name is a username, an
 * email or a phone number. requestToken uses that to build a login request and sends it through
 * HttpHelper2, and fetchAuthToken takes the token id from the JSON reply. postSecure sends a
 * prepared parameter list the same way, while postPlain sends it with its own client and headers.
 * Network and server errors are caught and returned as null rather than thrown.
 */
package cn.dradaria.accounts.client;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides utility methods for communicating with the server.
 * 
 */
public final class NetworkUtils {

    /**
     * Don't let anyone instantiate this class.
     */
    private NetworkUtils() {
    }

    /**
     * Returns 0 for null or empty input, 2 if InputValidator accepts it as an email, 3 if
     * Long.parseLong accepts it, and 1 otherwise. Examples: "alice" gives 1, "13800000000" gives
     * 3, "-5" also gives 3, and a string of 20 digits overflows a long and gives 1.
     */
    public static int classifyInput(String input) {
        if (input == null || input.length() == 0) {
            return 0;
        }

        if (InputValidator.isValidEmail(input)) {
            return 2;
        }

        try {
            Long.parseLong(input);
            return 3;
        } catch (NumberFormatException e) {
        }

        return 1;
    }

    public static String postSecure(List params) {
        UrlEncodedFormEntity entity = null;
        try {
            // Java requires every platform to support UTF-8, so this exception is not expected and
            // is rethrown unchecked.
            entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }

        String result = null;

        try {
            // Any exception from the post, including a non-200 reply, is printed and leaves the
            // result null.
            result = HttpHelper2.postForm(System.getProperty("account.server", "https://ucserver.example") + "/user/userOperate.zte", entity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String postPlain(List params) {
        UrlEncodedFormEntity entity = null;
        try {
            entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }

        // The default base here uses plain http, and the request goes through createHttpClient
        // rather than HttpHelper2.
        HttpPost httpPost = new HttpPost(System.getProperty("account.server", "http://ucserver.example") + "/user/userOperate.zte");
        httpPost.addHeader("type", "json");
        httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded; text.html; charset=utf-8");
        httpPost.addHeader("User-Agent", "Mozilla/4.0");
        httpPost.setEntity(entity);
        final HttpClient client = createHttpClient();
        try {
            final HttpResponse resp = client.execute(httpPost);
            // A non-200 status, an unparseable or missing body, and any exception all end at the
            // final return null.
            if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String sResult = null;
                if (resp.getEntity() != null) {
                    sResult = EntityUtils.toString(resp.getEntity());
                }
                try {
                    JSONObject json = new JSONObject(sResult);
                    // Example: the reply {"tokenId":"x"} comes back as "success", while
                    // {"result":"0"} comes back unchanged as its JSON text.
                    if (!json.has("result")) {
                        sResult = "success";
                    }
                    return sResult;
                } catch (final JSONException e) {
                }
            }
        } catch (final Exception e) {
        } finally {
            client.getConnectionManager().shutdown();
        }
        return null;
    }

    public static HttpClient createHttpClient() {
        HttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        // Each limit is 90 * 1000 = 90000 ms: to connect, to wait for data, and to wait for a
        // pooled connection.
        HttpConnectionParams.setConnectionTimeout(params, 90 * 1000);
        HttpConnectionParams.setSoTimeout(params, 90 * 1000);
        ConnManagerParams.setTimeout(params, 90 * 1000);
        return client;

    }

    public static String requestToken(String username, String password) {
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("command", "10006"));
        params.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
        params.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
        // For type 0 (a null or empty username) no identifier field is added, so only the command,
        // the keys and the password are sent.
        int type = classifyInput(username);
        if (type == 1) {
            params.add(new BasicNameValuePair("username", username));
        } else if (type == 2) {
            params.add(new BasicNameValuePair("email", username));
        } else if (type == 3) {
            // Example: "13800000000" is sent as mobile "+8613800000000".
            params.add(new BasicNameValuePair("mobile", "+86" + username));
        }
        params.add(new BasicNameValuePair("password", password));
        UrlEncodedFormEntity entity = null;
        try {
            entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }

        String result = null;

        try {
            result = HttpHelper2.postForm(System.getProperty("account.server", "https://ucserver.example") + "/user/userOperate.zte", entity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String fetchAuthToken(String username, String password) {
        // Returns the tokenId only when the reply parses and holds a non-empty tokenId; a missing
        // field throws JSONException, which also ends in null.
        String json = requestToken(username, password);

        if (json != null) {
            JSONObject rs = null;
            String tokenId = null;
            try {
                rs = new JSONObject(json);
                tokenId = rs.getString("tokenId");
                if (tokenId != null && tokenId.length() > 0) {
                    Log.v("NetworkUtilities", "Successful authentication");
                    return tokenId;
                } else {
                    return null;
                }
            } catch (JSONException e) {
            }
        }

        return null;
    }

}
