/*
 * Fetches the list of focus pictures from the open music API, either synchronously through
 * DataAcquirer or by submitting a FocusListJob, which holds this manager, the context and the
 * listener, to DataRequestThreadPool.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.FocusList;

import java.util.HashMap;

/**
 * 获取Focus相关数据管理类
 *
 */
public class FocusManager {
    private static FocusManager instance = null;

    protected FocusManager(Context context) {

    }

    /**
     * 单例模式
     */
    protected static FocusManager getInstance(Context context) {
        if (null != instance) {
            return instance;
        }
        synchronized (FocusManager.class) {
            if (null == instance) {
                instance = new FocusManager(context);
            }
        }
        return instance;
    }

    /**
     * 设置缓存时间
     */
    private static final long VALID_TIME = 1000 * 10;

    /**
     * 获取轮播图轮播链表.异步
     *
     * @param l       FocusListener
     */
    public void getFocusListAsync(Context context, FocusListener l) {
        DataRequestThreadPool
                .submit(new FocusListJob(this, context, l));
    }

    /**
     * 获取轮播图轮播链表.同步
     *
     * @return FocusList
     */
    public FocusList getFocusListSync(Context context) {
        // There are no input checks, so this method never produces -904 itself.
        FocusList focusList = new FocusList();
        // 处理业务逻辑
        HashMap<String, String> params = null;
        // No parameters are needed, so null is passed as the map. VALID_TIME (10000) is passed as
        // the extra fourth argument to acquire.
        focusList = (FocusList) new DataAcquirer().acquire(context,
                "http://openapi.baidu.com/rest/2.0/music/plaza/getFocusPic?", params,
                focusList, VALID_TIME);
        return focusList;
    }

    public interface FocusListener {
        public void onGetFocusList(FocusList focusList);
    }
}
