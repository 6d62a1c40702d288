/*
 * Runnable that opens the welcome screen with the firstpage extra set to true on first start, or
 * the main music screen otherwise, and in both cases finishes the MainActivity it was given.
 */
package cn.dradaria.music;

import android.content.Intent;

import cn.dradaria.component.appnavigation.WelcomePrefs;

class MainActivityLauncher implements Runnable {

    final MainActivity activity;

    @Override
    public void run() {
        Intent intent = new Intent();
        if (WelcomePrefs.isFirstStart(activity)) {
            intent.setClass(activity,
                    MusicWelcome.class);
            intent.putExtra("firstpage", true);
            activity.startActivity(intent);
            // Finishing right after startActivity removes the launching activity from the back
            // stack.
            activity.finish();
        } else {
            intent.setClass(activity,
                    MusicMainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    MainActivityLauncher(final MainActivity activity) {
        this.activity = activity;
    }
}
