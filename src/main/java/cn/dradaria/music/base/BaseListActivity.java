package cn.dradaria.music.base;

import cn.dradaria.skin.SkinListActivity;

/**
 * Skinned base of the ListActivity screens.
 */
public class BaseListActivity extends SkinListActivity {
}
