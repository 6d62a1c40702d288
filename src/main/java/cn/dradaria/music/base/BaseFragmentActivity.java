package cn.dradaria.music.base;

import cn.dradaria.skin.SkinFragmentActivity;

/**
 * Skinned base of the screens that host support fragments.
 */
public class BaseFragmentActivity extends SkinFragmentActivity {
}
