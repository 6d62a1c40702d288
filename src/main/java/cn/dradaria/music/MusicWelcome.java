/*
 * Runs a four-page welcome guide on top of the navigation base activity. The base activity takes
 * the page count, the image for each page and the two indicator dot drawables from the overrides
 * here. Whether leaving the guide opens the main screen depends on the "firstpage" extra read in
 * onCreate, and skipping and pressing start behave the same.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.os.Bundle;

import cn.dradaria.component.appnavigation.UserNaviagtionActivity;
import cn.dradaria.component.appnavigation.WelcomePrefs;

public class MusicWelcome extends UserNaviagtionActivity {
    /**
     * Set from the launching intent; stays false unless the caller passes "firstpage" as true.
     */
    private boolean showFirstPage = false;

    @Override
    protected int getSelectedPointRes() {
        return R.drawable.ark_current_point;
    }

    @Override
    protected int getPointRes() {
        return R.drawable.ark_welcome_point;
    }

    @Override
    protected void onSkipped() {

        Intent intent = new Intent();

        // Only on the first-run path is the guide marked as shown and the main activity started;
        // otherwise finish just returns to whatever launched the guide.
        if (showFirstPage) {
            WelcomePrefs.markWelcomeShown(MusicWelcome.this);
            intent.setClass(MusicWelcome.this, MusicMainActivity.class);
            startActivity(intent);
        }

        finish();
    }

    @Override
    protected void onStartClicked() {
        Intent intent = new Intent();

        if (showFirstPage) {
            WelcomePrefs.markWelcomeShown(MusicWelcome.this);
            intent.setClass(MusicWelcome.this, MusicMainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected int getPageCount() {
        return 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFirstPage = (this.getIntent().getBooleanExtra("firstpage", false));

    }

    @Override
    protected int getPicRes(int index) {
        // Indexes outside 0 to 3 match no case and return -1.
        int ret = -1;
        switch (index) {
            case 0:
                ret = R.drawable.music_welcom1;
                break;
            case 1:
                ret = R.drawable.music_welcom2;
                break;
            case 2:
                ret = R.drawable.music_welcom3;
                break;
            case 3:
                ret = R.drawable.music_welcom4;
                break;
        }
        return ret;
    }

}
