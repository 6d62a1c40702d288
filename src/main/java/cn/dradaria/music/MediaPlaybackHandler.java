/*
 * Runs media-button work on the handler's thread. Message 1 starts MainActivity with an
 * autoshuffle extra, at most once while the static launched flag stays set. Message 2 forwards a
 * command name to the playback service.
 */
package cn.dradaria.music;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class MediaPlaybackHandler extends Handler
{
    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(final Message msg)
    {
        switch (msg.what)
        {
            case 1:
            	if(false == MediaButtonIntentReceiver.mLaunched) {
	                // msg.obj must be a Context here; the new-task flag is what lets a context
	                // that is not an activity start the activity.
	                final Context c = (Context)msg.obj;
	                final Intent mpintent = new Intent();
	                mpintent.putExtra("autoshuffle", "true");
	                mpintent.setClass(c, MainActivity.class);
	                mpintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                c.startActivity(mpintent);
	                MediaButtonIntentReceiver.mLaunched = true;
            	}
                break;

            case 2:
            	final MediaButtonCommand command = (MediaButtonCommand)msg.obj;
                if (command != null) {
                    final Intent intent = new Intent(command.context,
                            MediaPlaybackService.class);
                    intent.setAction("cn.dradaria.music.musicservicecommand");
                    final String cmdName = command.cmd;
                    // When there is no command name, nothing is sent and the click and press
                    // timestamps keep their values.
                    if (cmdName != null)
                    {
                        intent.putExtra("command", cmdName);
                        command.context.startService(intent);
                        // Both timestamps are cleared only after a command has actually been
                        // handed to the service.
                        MediaButtonIntentReceiver.lastClickTime = 0L;
                        MediaButtonIntentReceiver.lastDownTime = 0L;
                    }
                }
                break;

            default:
                break;
        }
    }

}
