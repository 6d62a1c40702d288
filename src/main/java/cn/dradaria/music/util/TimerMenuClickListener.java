/*
 * Handles a choice in the timer dialog: saves the chosen index, turns it into a delay in
 * milliseconds and passes that to MusicUtils.setTimerAlarm.
 */
package cn.dradaria.music.util;

import android.content.Context;
import android.content.DialogInterface;

final class TimerMenuClickListener implements DialogInterface.OnClickListener {

    final Context context;

    TimerMenuClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Index 0 and any index outside 1 to 4 leave this at -1.
        long timer = -1;

        MusicUtils.setTimerOption(context, "nubiamusic_timer", which);

        switch (which) {
            case 0:
                timer = -1;
                break;
            case 1:
                timer = 10 * 60 * 1000;
                break;
            case 2:
                timer = 30 * 60 * 1000;
                break;
            case 3:
                timer = 60 * 60 * 1000;
                break;
            case 4:
                // Computed in double and cast to long: 1.5 hours gives 5,400,000 ms; the other
                // cases are int products such as 600,000 for 10 minutes.
                timer = (long) (1.5 * 60 * 60 * 1000);
                break;
        }

        MusicUtils.setTimerAlarm(context, timer);

        dialog.dismiss();
    }

}
