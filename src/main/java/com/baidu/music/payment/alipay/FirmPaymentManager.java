package com.baidu.music.payment.alipay;

import android.content.Context;

import com.baidu.music.WebConfig;
import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.FirmProductList;
import com.baidu.utils.LogUtil;

import java.util.HashMap;

/**
 * VIP package offered through the user account. It only asks the server whether a package can be
 * bought (user/buyvipcheck); it has no purchase path and grants nothing.
 */
public class FirmPaymentManager {
    private static final String TAG = "FirmPaymentManager";
    private static FirmPaymentManager instance;
    private Context mContext;

    private FirmPaymentManager(Context context) {
        mContext = context;
    }

    public static FirmPaymentManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (FirmPaymentManager.class) {
            if (instance == null) {
                instance = new FirmPaymentManager(context);
            }
        }
        return instance;
    }

    /**
     * The answer goes to listener.onGetFirmProduct on the main thread.
     */
    public void getFirmProductAsync(Context context, FirmPaymentListener listener) {
        DataRequestThreadPool.submit(new FirmProductTask(this, context, listener));
    }

    /**
     * Asks with the user token; without a valid reply the list carries an error code and no
     * items.
     */
    final FirmProductList getFirmProduct(Context context) {
        FirmProductList list = new FirmProductList();
        HashMap<String, String> params = new HashMap<String, String>();
        list = (FirmProductList) new DataAcquirer().acquire(context == null ? mContext : context,
                WebConfig.FIRMPAYMENT_CANBUYVIP, params, list, 0, 3);
        LogUtil.d(TAG, "getFirmProduct errorCode = " + list.getErrorCode());
        return list;
    }

    public interface FirmPaymentListener {
        void onGetFirmProduct(FirmProductList firmProductList);
    }
}
