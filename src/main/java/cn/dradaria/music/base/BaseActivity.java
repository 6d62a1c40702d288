package cn.dradaria.music.base;

import android.app.ActionBar;

import cn.dradaria.music.R;
import cn.dradaria.skin.SkinActivity;

/**
 * Skinned base of the plain (non-fragment, non-list) screens.
 */
public class BaseActivity extends SkinActivity {

    /**
     * Screens that show the mini play bar override this to return true.
     */
    protected boolean shouldShowMiniPlayBar() {
        return false;
    }

    /**
     * Runs after each skin change; screens with more themed views override it.
     */
    public void applyActionBarTheme() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.ark_common_actionbar_bg));
        }
    }

    @Override
    public void refreshSkin() {
        applyActionBarTheme();
    }
}
