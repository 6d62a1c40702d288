/*
 * Common base for the model classes. It turns a server reply string into a JSON object, records
 * the shared error fields, and then hands the object to the subclass's parse(JSONObject). The
 * public parse(String) is final, so every subclass goes through the same steps. Empty or non-JSON
 * input sets ERROR_INVALID_DATA_FORMAT and stops. Otherwise the raw text is held weakly,
 * "error_code" and "error_msg" are read, HttpHelper.parseSeverError receives the object, and only
 * then does the subclass parse. The cache methods reuse that raw text and rebuild an object by
 * parsing it again.
 */
package com.baidu.music.model;

import com.baidu.cache.Cacheable;
import com.baidu.music.net.HttpHelper;
import com.baidu.utils.TextUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 所有模型类都必须继承该类，并实现其中的抽象方法，其它方法可以根据需要 覆写。
 */
public abstract class BaseObject implements Cacheable, Serializable, Cloneable {

    /**
     * 与server商定的错误码。 为了使程序兼容任何server的错误码，此处将错误码分为client部分和server部分。 client部分的错误码范围是：
     * -1000 - -900 client部分的错误码一般为负数。 server部分的错误码，由server统一标识
     */
    public static final int ERROR_AFP_DATA_INVALID = 22900;
    public static final int ERROR_AFP_MATCH_FAIL = 22903;
    public static final int ERROR_AFP_OTHER_ERR = 22905;
    public static final int ERROR_AFP_PSVR_NORESULT = 22904;
    public static final int ERROR_AFP_SERVICE_CLOSED = 22902;
    public static final int ERROR_AFP_SYS_BUSY = 22901;
    public static final int ERROR_FAV_FAILED = 22001;
    public static final int ERROR_FAV_FREQUENTLY = 22011;
    public static final int ERROR_FAV_REPEAT = 22322;
    public static final int ERROR_FAV_USER_LIMIT = 22331;

    public static final int ERROR_INSUFFICIENT_PERMISSIONS = 22466; //没有无损付费权限
    public static final int ERROR_MUSIC_PESSMISSION_DENY = 22467; //Music v2权限
    public static final int ERROR_NON_PAYMENT_ACCOUNT = 22465; //非付费账号
    public static final int ERROR_PARAM = 22005;

    // 若返回为22009，客户端弹出提示面提示所需买的码率不存在，所有的码率均应置灰
    public static final int INVALIDE_FACTORY_FOR_LOSSLESS = 22009;

    //试听用errorcode
    public static final int ERROR_SONG_NO_LOSSLESS = 23300;

    /**
     * code 1000 - server相关接口错误。
     */
    public static final int ERROR_OAUTH_ERROR_THRESHOLD = 1000;
    public static final int ERROR_NO_TOKEN = 100; //服务器向OAuth请求时，没有传递token
    public static final int ERROR_API_KEY_UNUSEFUL = 101; //使用的api key无用，是由OAuth服务器端返回的
    public static final int ERROR_SESSION_KEY_NOT_VALID = 102;
    public static final int ERROR_INCORRECT_SIGN = 104;
    public static final int ERROR_INVALID_TOKEN = 110;
    public static final int ERROR_ACCESS_TOKEN_INVALIDE = 111;
    public static final int ERROR_SESSION_KEY_INVALIDE = 112;
    /**
     * code 900 - 1000 其它错误
     */
    // 网络错误
    public static final int ERROR_NETWORK_UNAVAILABLE = -900;
    // 网络不稳定
    public static final int ERROR_NETWORK_TIMEOUT = -901;
    // 解析数据错误
    public static final int ERROR_INVALID_DATA_FORMAT = -902;
    // 请求不被server接受
    public static final int ERROR_INVALID_SERVER_STATE = -903;

    // 请求不被server接受,此时client需要根据错误码获取用户的反馈
    public static final int ERROR_INVALID_PARAMETER = -904;

    // server拒绝服务
    public static final int ERROR_AUTHORIZATION_FAIL = -905;
    // 未知的server错误
    public static final int ERROR_UNKNOWN_SERVER_ERROR = -906;

    public static final int ERROR_HTTP_REQUEST_ERROR = -907;
    // 其它错误
    public static final int ERROR_UNKNOWN_ERROR = -908;
    // OAuth错误
    public static final int ERROR_OAUTH_ERROR = -909;
    // client未登录
    public static final int ERROR_NOT_LOGIN = -1000;

    public static final String ERROR_TAG = "error_code";

    public static final String ERROR_DESP = "error_msg";

    public static final int ERROR_CACHE_TIMEOUT = 30000;

    public static final int ERROR_CACHE_UNCACHED = 30001;

    //客户端无返回码定义
    public static final int NO_DATA = -800;
    // 服务端响应数据返回码定义
    public static final int SERVER_SUCCESS = 22000;

    // client 请求返回码定义
    public static final int OK = 50000;
    /**
     * Weak reference to the last raw reply, so the garbage collector can reclaim the text. Because
     * the field is transient, it is also dropped on serialization. After reclamation, getJSON
     * returns null.
     */
    private transient WeakReference mJsonReference;
    /**
     * Starts as NO_DATA (-800). isAvailable, and therefore isCacheable, is true only when this
     * equals OK (50000).
     */
    protected int mErrorCode = NO_DATA; //错误码status code
    protected String mErrorDescription; //服务器错误描述信息error msg

    @Override
    public String buildCacheData() {
        // Returns the weakly held raw reply, so the result may be null even after a successful
        // parse.
        return getJSON();
    }

    @Override
    public BaseObject clone() {
        BaseObject baseObject = null;
        try {
            // Object.clone makes a shallow copy, so list fields of subclasses are shared between
            // the original and the copy.
            baseObject = (BaseObject) super.clone();
        } catch (CloneNotSupportedException e) {
            //can not happen
            e.printStackTrace();
        }
        return baseObject;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }

    public String getJSON() {
        return mJsonReference != null ? (String) mJsonReference.get() : null;
    }

    public boolean isAvailable() {
        return mErrorCode == OK;
    }

    @Override
    public boolean isCacheable() {
        // Example: if a parse set the code to OK but its text has since been reclaimed, this
        // returns false because getJSON returns null.
        return isAvailable() && !TextUtil.isEmpty(getJSON());
    }

    /**
     * Description: 解析返回数据,预处理一些与server商定的公共错误码
     */
    public final void parse(String jsonString) {
        if (TextUtil.isEmpty(jsonString)) {
            setErrorCode(ERROR_INVALID_DATA_FORMAT); //返回数据为空，数据格式错误
            return;
        }
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            setErrorCode(ERROR_INVALID_DATA_FORMAT); //数据格式错误（非json格式）
            return;
        }

        // The reference is stored only after the text parses as JSON, so a rejected reply leaves
        // the previous reference in place.
        mJsonReference = new WeakReference<>(jsonString);
        if (jObject.has("error_code")) //判断返回数据是否有错误码字段
        {
            // optInt gives 0 if "error_code" is present but not numeric.
            setErrorCode(jObject.optInt("error_code")); //解析错误码字段
        }

        if (jObject.has("error_msg")) {
            setErrorDescription(jObject.optString("error_msg"));//解析错误描述信息
        }
        // This step runs after both error fields are set and before the subclass parse. Subclass
        // parsing such as FirmProductList's therefore sees whatever error code this step leaves.
        HttpHelper.parseSeverError(this);//服务器返回异常信息统一处理

        if (jObject != null) {
            parse(jObject);
        }

    }

    /**
     * Description: 由子类处理json对应的对象
     *
     * @param jObject json
     */
    protected abstract void parse(JSONObject jObject);

    @Override
    public BaseObject parseCacheData(String content) {
        // Parses the cached text again into this same instance, which overwrites its fields and
        // error state, and then returns this instance.
        parse(content);
        return this;
    }

    public void resetState() {
        // Only the error code goes back to NO_DATA. The description, the raw reply and all
        // subclass fields are left as they are.
        mErrorCode = NO_DATA;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorDescription(String description) {
        mErrorDescription = description;
    }

    @Override
    public String toString() {
        return "BaseObject [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + "]";
    }

}
