// Stands in for the Weibo share SDK's com.sina.weibo.sdk.api.MusicObject: a song shared by link.
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}
