/*
 * Pairs a command string with a Context, tied to the MediaButtonIntentReceiver passed to the
 * constructor.
 */
package cn.dradaria.music;

import android.content.Context;

class MediaButtonCommand {
    
    final MediaButtonIntentReceiver receiver;
    Context context;
    String cmd;

    MediaButtonCommand(MediaButtonIntentReceiver mediabuttonintentreceiver)
    {
        receiver = mediabuttonintentreceiver;
    }
}
