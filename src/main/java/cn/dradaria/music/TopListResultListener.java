package cn.dradaria.music;

import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.MusicList;
import com.baidu.music.model.TopListDescriptionList;
import com.baidu.music.onlinedata.TopListManager;

/**
 * Passes one page of a chart to TopMusiclistFragment; description lists are ignored.
 */
class TopListResultListener implements TopListManager.TopListListener {
    final TopActivity.TopMusiclistFragment fragment;

    TopListResultListener(TopActivity.TopMusiclistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetDescriptionList(TopListDescriptionList list) {
    }

    @Override
    public void onGetTopList(MusicList list) {
        // 50000 is the success code; any other code goes to onError with its description.
        if (list.getErrorCode() == 50000) {
            MusicLog.debug("TopActivity", "onGetTopList " + list.getCount());
            fragment.onLoadComplete(list.getItems(), list.getCount());
        } else {
            fragment.onError(list.getErrorCode(), list.getErrorDescription());
        }
    }
}
