/*
 * Answers player-settings and play-status request broadcasts. A play-status request is answered
 * with a playstatusresponse change notification. For "get", commandExtra picks which query is
 * answered, each through a service send method given the playersettingsresponse action. For "set",
 * the raw attribute-value bytes go to applyAttributeValues.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PlayerSettingsReceiver extends BroadcastReceiver {
    final MediaPlaybackService service;

    PlayerSettingsReceiver(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] values;
        String action = intent.getAction();
        String cmd = intent.getStringExtra("command");
        
        if (action.equals("com.qualcomm.music.playstatusrequest")) {
            service.notifyChange("com.qualcomm.music.playstatusresponse");
        }else if ("com.qualcomm.music.playersettingsrequest".equals(action)) {

            if ("get".equals(cmd)) {
                // 255 is the fallback when the extra is missing; it matches no case, so it is only
                // logged.
                int cmdExtra = intent.getIntExtra("commandExtra", 255);
                switch (cmdExtra) {
                // supported attributes
                case 0:
                    service.sendSupportedAttributes(
                            "com.qualcomm.music.playersettingsresponse");
                    break;
                // current value of one attribute
                case 1:
                    // 0x7F is passed on unchanged when the Attribute extra is absent; the
                    // variable's scope is the whole switch, so case 3 reuses it.
                    byte supported_attrib = intent.getByteExtra("Attribute",
                            (byte) (0x7F));
                    service.sendCurrentAttributeValue(
                            "com.qualcomm.music.playersettingsresponse", supported_attrib);
                    break;
                // current values of several attributes
                case 2:
                    // Null when the extra is missing; the array is passed to the service without a
                    // check.
                    values = intent.getByteArrayExtra("Attributes");
                    service.sendCurrentAttributeValues(
                            "com.qualcomm.music.playersettingsresponse", values);
                    break;
                // supported values of one attribute
                case 3:
                    supported_attrib = intent.getByteExtra("Attribute", (byte) (0x7F));
                    byte[] val_buf = intent.getByteArrayExtra("Values");
                    service.sendSupportedAttributeValues(
                            "com.qualcomm.music.playersettingsresponse", supported_attrib, val_buf);
                    break;
                // attribute text
                case 4:
                    values = intent.getByteArrayExtra("Attributes");
                    // The trailing 4 is the same value as this case's commandExtra.
                    service.sendAttributeText(
                            "com.qualcomm.music.playersettingsresponse", values, 4);
                    break;
                default:
                    Log.e("MediaPlaybackService", "invalid getCommand" + cmdExtra);
                    break;
                }
            } else if ("set".equals(cmd)) {
                // Pairs go to the service as received; a command other than "get" or "set" is
                // ignored.
                byte[] attribValuePair = intent.getByteArrayExtra("AttribValuePairs");
                service.applyAttributeValues(attribValuePair);
            }
        }
    }
}
