/*
 * Tracks the connect and fetch phases of one lyric request with the same state numbers as the
 * download tracker. beginConnect stamps the start and enters state 1, endConnect moves to 2 or
 * back to 0, and endLyric moves 2 to 3 when finished. Each instance also takes a sequential
 * actionId from a counter shared by every instance in the process.
 */
package com.baidu.music.log;

import com.baidu.utils.LogUtil;

class LyricAction {
    /**
     * Incremented in each constructor before being copied, so the first action gets id 1, the next
     * 2, and so on.
     */
    static private long instanceCount = 0;
    
    // 状态: 0 空闲, 1 连接中, 2 下载中, 3 下载完成
    public int state;
    public long stateChangeTime;
    public long connectStartTime;
    public long lyricDuration;
    
    public long reservedTime;
    
    public String reservedTextA;
    public String reservedTextB;
    public String reservedTextC;
    public String reservedTextD;
    public String reservedTextE;
    public String reservedText;
    
    long actionId;
    
    public LyricAction() {
        instanceCount++;
        actionId = instanceCount;
        state = 0;
        stateChangeTime = -1;
        connectStartTime = 0;
        lyricDuration = 0;
        reservedTime = 0;
        reservedTextA = "";
        reservedTextB = "";
        reservedTextC = "";
        reservedTextD = "";
        reservedTextE = "";
    }
    
    public void beginConnect() {
        long currentTime = System.currentTimeMillis();
        state = 1;
        connectStartTime = currentTime;
        stateChangeTime = currentTime;
    }
    
    /**
     * On success the elapsed time is truncated to seconds, so 2999 ms gives lyricDuration 2. If
     * the clock reads earlier than the start, the state returns to 0 but stateChangeTime keeps its
     * old value.
     */
    public void endConnect(boolean isSuccess) {
        long currentTime = System.currentTimeMillis();
        if (isSuccess) {
            state = 2;
            if (connectStartTime <= 0) {
                state = 0;
                stateChangeTime = 0;
                
            } else if (currentTime >= connectStartTime) {
                lyricDuration = (currentTime - connectStartTime) / 1000;
                stateChangeTime = currentTime;
            } else {
                // 意外情况
                state = 0;
            }
            
        }
        else { // 连接失败
            state = 0;
            stateChangeTime = 0;
        }
    }
    
    /**
     * Only state 2 with finished true advances to 3; other states just log. Unlike the download
     * tracker, the finished flag is not stored.
     */
    public void endLyric(boolean finished) {
        if (state == 2) {
            LogUtil.d("OnlineDataLog", "+++endLyricAction,"
                            + "LYRIC_STATE_DL");
            if (finished) {
                state = 3;
            }
        } else if (state == 1) {
            LogUtil.d("OnlineDataLog", "+++endLyricAction,"
                    + "LYRIC_STATE_CONNECT");
        }else {
            LogUtil.d("OnlineDataLog", "+++endLyricAction,"
                    + "Lyric_STATE_NULL");
        }
        
    }
}
