/*
 * Sends one Weixin message from a background thread through the wxApi that ShareActivity
 * registered. The params are, in order, an Integer kind, a path or song id, a title and a
 * description. Kind 0 shares a file by path to a chat, and kind 1 shares a music link built from
 * the id to a chat. Kind 2 shares the description as text to the timeline. Each message carries
 * the launcher icon as a PNG thumbnail and a transaction id prefixed with its kind.
 */
package cn.dradaria.music.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXFileObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXMusicObject;
import com.tencent.mm.sdk.openapi.WXTextObject;

class ShareTask extends AsyncTask<Object, Void, Void> {
    final ShareActivity activity;

    ShareTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Object... params) {
        try {
            // A non-Integer first param throws ClassCastException, which the catch below handles.
            int type = (Integer) params[0];
            MusicLog.debug("musicShare", " type " + type);
            if (type == 0) {
                WXFileObject fileObj = new WXFileObject();
                // 设置文件路径
                fileObj.filePath = (String) params[1];

                WXMediaMessage msg = new WXMediaMessage(fileObj);
                msg.title = (String) params[2];
                msg.description = (String) params[3];
                Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ark_ic_launcher);
                // The bitmap is recycled after encoding because nothing else uses it.
                msg.thumbData = BitmapUtils.bmpToByteArray(bmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = activity.makeTransactionId("file");
                req.message = msg;
                // WXSceneSession targets a chat, unlike the timeline scene used for kind 2.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                activity.wxApi.sendReq(req);

                MusicLog.debug("musicShare", " filePath " + fileObj.filePath);

            } else if (1 == type) {
                WXMusicObject music = new WXMusicObject();
                // The song id from params[1] is appended to a fixed web address to form the link.
                music.musicUrl = "http://music.baidu.com/song/" + (String) params[1];
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = music;
                msg.title = (String) params[2];
                msg.description = (String) params[3];

                Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ark_ic_launcher);
                msg.thumbData = BitmapUtils.bmpToByteArray(bmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = activity.makeTransactionId("music");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                activity.wxApi.sendReq(req);

            } else if (2 == type) {
                WXTextObject textObj = new WXTextObject();
                // The description also serves as the text body of the message.
                textObj.text = (String) params[3];

                WXMediaMessage msg = new WXMediaMessage(textObj);
                msg.title = (String) params[2];
                msg.description = (String) params[3];
                Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.ark_ic_launcher);
                msg.thumbData = BitmapUtils.bmpToByteArray(bmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = activity.makeTransactionId("text");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                activity.wxApi.sendReq(req);

            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg2 = e.getMessage();
            MusicLog.error("musicShare", "-------------->message: " + msg2);
        }

        return null;
    }

}
