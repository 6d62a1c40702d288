/*
 * Singleton entry point for buying products through the Alipay service. getProductListSync and
 * getOrderInfoSync query pay endpoints with the same partner parameters. pay checks login and the
 * installed payment service before submitting an OrderInfoJob. onFinish receives the raw payment
 * result string. handleResult maps the result's status to a StatusCode for the single registered
 * listener, or starts a server-side sign check on success.
 */
package com.baidu.music.payment.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.login.LoginManager;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.Product;
import com.baidu.music.model.ProductList;
import com.baidu.music.model.VirtualObject;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.music.oauth.OAuthToken;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class PaymentManager implements MobileSecurePayer.PayCallback {
    public static final String server_url = "https://msp.alipay.com/x.htm";

    private static final String TAG = "PaymentManager";
    private static PaymentManager manager;

    /**
     * 支付成功
     */
    private static final String PAYMENT_SUCCESS = "9000";
    /**
     * 用户取消
     */

    private static final String USER_CANCEL = "6001";
    /**
     * 网络连接错误
     */
    private static final String NETWORK_ERROR = "6002";
    private static final String UNKNOW_ERROR = "4000";
    /**
     * The context passed to the first getInstance call; contexts passed to later calls are
     * ignored.
     */
    private Context context;
    /**
     * Only one listener is held; registering replaces the previous one, and results are dropped
     * while it is null.
     */
    PaymentManager.PaymentListener listener;

    private PaymentManager(Context context) {
        this.context = context;
    }

    /**
     * Returns true at once; checkSignSync runs on a pool thread and its boolean is not used here,
     * so this path never calls the listener.
     */
    private boolean checkSign(final String result) {
        DataRequestThreadPool.submit(new Job() {
            @Override
            protected void run() {
                checkSignSync(result);
            }
        });
        return true;
    }

    /**
     * Posts the whole raw result string as content, together with the shared partner parameters.
     * Returns true only when the response error code is 50000.
     */
    final boolean checkSignSync(String result) {
        VirtualObject yue = new VirtualObject();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("back", "pass");
        params.put("from", "music_sdk");
        params.put("partner_type", "sdk");
        params.put("content", result);
        // partner is the client id of the stored token, or null when there is no token.
        params.put("partner", getClientId());
        try {
            // UTF-8 is always supported by Java, so this catch is not reached in practice.
            params.put("partner_model", URLEncoder.encode(Build.MODEL, "UTF-8"));
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }

        String checkSignUrl = "https://openapi.example/rest/2.0/music/pay/callback?";
        DataAcquirer acqurier = new DataAcquirer();
        // The outcome is read from yue after this call, not from acquire's return value.
        acqurier.acquire(context, checkSignUrl, params, yue, 0, 3);
        LogUtil.d(TAG, "checkSignSync obj.getErrorCode()  = " + yue.getErrorCode());

        return yue.getErrorCode() == 50000;
    }

    private String getClientId() {
        OAuthToken token = OAuthHelper.getToken(context, "user_implicit_grant_token");
        return token != null ? token.getClientId() : null;
    }

    /**
     * Creates the instance on the first call with that call's context; the re-check inside the
     * lock stops two simultaneous first callers from each creating one.
     */
    public static PaymentManager getInstance(Context context) {
        if (manager == null) {
            synchronized (PaymentManager.class) {
                if (manager == null)
                    manager = new PaymentManager(context);
            }
        }
        return manager;
    }

    /**
     * 请求订单信息
     */
    final String getOrderInfoSync(Product product) {
        VirtualObject obj = new VirtualObject();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("back", "pass");
        params.put("from", "music_sdk");
        params.put("partner_type", "sdk");
        // month is the only product-specific value sent for the order.
        params.put("month", product.month);
        params.put("partner", getClientId());
        try {
            params.put("partner_model", URLEncoder.encode(Build.MODEL, "UTF-8"));
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }

        String productListurl = "https://openapi.example/rest/2.0/music/pay/trade?";
        DataAcquirer acqurier = new DataAcquirer();
        acqurier.acquire(context, productListurl, params, obj, 0, 3);

        return obj.orderInfo;
    }

    final ProductList getProductListSync() {
        ProductList pl = new ProductList();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("back", "pass");
        params.put("from", "music_sdk");
        params.put("partner_type", "sdk");
        params.put("partner", getClientId());
        try {
            params.put("partner_model", URLEncoder.encode(Build.MODEL, "UTF-8"));
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }

        String productListurl = "https://openapi.example/rest/2.0/music/pay/product?";
        DataAcquirer acqurier = new DataAcquirer();
        // Returns the object that acquire returns, cast to ProductList, rather than the instance
        // created above.
        pl = (ProductList)acqurier.acquire(context, productListurl, params, pl, 0, 3);

        return pl;
    }

    /**
     * Takes the text between "resultStatus={" and "};memo=". For "resultStatus={9000};memo={}",
     * start is 0, so the begin index is 14 and the end index is 18, giving "9000", which is
     * PAYMENT_SUCCESS.
     */
    private void handleResult(String result) {
        LogUtil.d(TAG, "handleResult result = " + result);
        if (listener == null) {
            LogUtil.d(TAG, "handleResult the listener is null");
            return;
        }
        if (TextUtil.isEmpty(result)) {
            listener.onGetResult(StatusCode.PAYMENT_FAILED);
            return;
        }

        int start = result.indexOf("resultStatus=");
        int end = result.indexOf("};memo=");
        String substring = result.substring("resultStatus={".length() + start, end);
        if (substring.equals(PAYMENT_SUCCESS)) {
            // On success the listener is not called here; only the asynchronous sign check runs.
            checkSign(result);
        } else if (substring.equals(USER_CANCEL)) {
            listener.onGetResult(StatusCode.CANCEL);
            return;
        } else if (substring.equals(NETWORK_ERROR)) {
            listener.onGetResult(StatusCode.NETWORK_ERROR);
            return;
        } else {
            // Every other status, including UNKNOW_ERROR's code, maps to PAYMENT_FAILED.
            listener.onGetResult(StatusCode.PAYMENT_FAILED);
        }
    }

    /**
     * Builds a 10-digit month-to-second stamp and appends Random.nextInt, which may be negative.
     * It then keeps the first 15 characters, that is, the stamp plus the first five characters of
     * the number.
     */
    String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * The listener is called on the pool thread, not on the caller's thread.
     */
    public void getProducts(final PaymentManager.GetProductListener listener) {
        DataRequestThreadPool.submit(new Job() {
            @Override
            protected void run() {
                ProductList list = getProductListSync();
                listener.onGetProducts(list);
            }
        });
    }

    @Override
    public void onFinish(String result) {
        handleResult(result);
    }

    public void pay(Product product, Activity activity) {
        // A null activity throws IllegalArgumentException.
        if (activity == null) {
            throw new IllegalArgumentException("param: activity is null");
        }

        LoginManager login = LoginManager.getInstance(activity.getApplicationContext());
        // A negative value from validate is treated as not logged in, and UNLOGIN is reported only
        // if a listener is registered.
        if (login.validate() < 0) {
            if (listener != null) {
                listener.onGetResult(StatusCode.UNLOGIN);
            }
            return;
        }

        // The helper uses the manager's stored context, not the activity.
        MobileSecurePayHelper helper = new MobileSecurePayHelper(context);
        boolean isMobile_spExist = helper.detectMobile_sp();
        // When the payment service is missing, pay returns without notifying the listener.
        if (!isMobile_spExist) {
            LogUtil.d(TAG, "service is not install");
            return;
        }

        DataRequestThreadPool.submit(new OrderInfoJob(this, product, activity));
    }

    public void registerPaymentListener(PaymentManager.PaymentListener listener) {
        this.listener = listener;
    }

    public void unregisterPaymentListener() {
        listener = null;
    }

    public interface GetProductListener {
        void onGetProducts(ProductList products);
    }

    public interface PaymentListener {
        void onGetResult(int status);
    }
}
