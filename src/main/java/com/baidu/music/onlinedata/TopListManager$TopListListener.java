package com.baidu.music.onlinedata;

import com.baidu.music.model.MusicList;
import com.baidu.music.model.TopListDescriptionList;

/**
 * One listener serves both the top-list job and the description job, so implement both callbacks.
 */
public abstract interface TopListManager$TopListListener
{
	public abstract void onGetTopList(MusicList musicList);
	public abstract void onGetDescriptionList(TopListDescriptionList topListDescriptionList);
}
