/*
 * Receives top-list results for a TopListItemView and ignores description lists. Under view.mLock,
 * a result is used only when its type equals view.mType, so a reply for an earlier selection is
 * dropped. Code 50000 posts the items and count; any other code goes to view.onError.
 */
package cn.dradaria.music.view;

import com.baidu.music.model.MusicList;
import com.baidu.music.model.TopListDescriptionList;
import com.baidu.music.onlinedata.TopListManager.TopListListener;

class TopListCallback implements TopListListener {
    TopListItemView view;

    TopListCallback(TopListItemView view) {
        this.view = view;
    }

    @Override
    public void onGetDescriptionList(TopListDescriptionList list) {

    }

    @Override
    public void onGetTopList(MusicList list) {
        synchronized (view.mLock) {
            if (view.mType != null && view.mType.equals(list.getType())) {
                // 50000: request succeeded
                if (list.getErrorCode() == 50000) {
                    view.postTopList(list.getItems(), list.mCount);
                } else {
                    view.onError(list.getErrorCode(), list.getErrorDescription());
                }
            }
        }
    }
}
