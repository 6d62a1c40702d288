// Stands in for the Weibo share SDK's com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest: a
// message for the Weibo app to post; its media object travels as extras.
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;

    @Override
    void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        BaseMediaObject media = message == null ? null : message.mediaObject;
        if (media != null) {
            bundle.putString("_weibo_message_media_identify", media.identify);
            bundle.putString("_weibo_message_media_title", media.title);
            bundle.putString("_weibo_message_media_description", media.description);
            bundle.putString("_weibo_message_media_actionUrl", media.actionUrl);
            bundle.putByteArray("_weibo_message_media_thumbData", media.thumbData);
            if (media instanceof MusicObject) {
                MusicObject music = (MusicObject) media;
                bundle.putString("_weibo_message_media_type", "music");
                bundle.putString("_weibo_message_media_dataUrl", music.dataUrl);
                bundle.putString("_weibo_message_media_dataHdUrl", music.dataHdUrl);
                bundle.putInt("_weibo_message_media_duration", music.duration);
                bundle.putString("_weibo_message_media_defaultText", music.defaultText);
            }
        }
    }
}
