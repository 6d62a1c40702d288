/*
 * Receives a lyric search result, keeps only the entries that carry a lyric link, and stores them
 * in the activity as title-author strings. It then shows either a no-lyric toast or a selection
 * dialog. Clicks in that dialog go to the activity's lyricChoiceListener, which reads the same
 * keywords array by index.
 */
package cn.dradaria.music;

import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.music.model.LrcPic;
import com.baidu.music.model.LrcPicList;
import com.baidu.music.onlinedata.SearchManager.LrcPicSearchListener;

class LrcPicSearchCallback implements LrcPicSearchListener {

  final MediaPlaybackActivityJoygorNew activity;

  LrcPicSearchCallback(MediaPlaybackActivityJoygorNew activity) {
    this.activity = activity;
  }

  @Override
  public void onGetLrcPicList(LrcPicList lrcPicList) {
    if (lrcPicList == null || lrcPicList.getItems() == null
        || lrcPicList.getItems().size() < 1) {
      Toast.makeText(activity.mContext, R.string.lyric_none, Toast.LENGTH_SHORT).show();

    } else {
      // The first pass only counts entries that have a link, so the array can be sized exactly;
      // for example, 5 items with 3 links give a 3-slot array.
      int count = 0;
      for (int i = 0; i < lrcPicList.getItems().size(); i++) {
        if (!TextUtils.isEmpty(((LrcPic) lrcPicList.getItems().get(i)).getLrclink())) {
          count++;
        }
      }

      activity.keywords = new String[count];
      // 只保留有歌词链接的条目
      int index = 0;
      for (int i = 0; i < lrcPicList.getItems().size(); i++) {
        LrcPic pic = (LrcPic) lrcPicList.getItems().get(i);
        if (!TextUtils.isEmpty(pic.getLrclink())) {
          activity.keywords[index++] =
              pic.getTitle() + "-"
                  + pic.getAuthor();
        }
      }
      // Reached when items exist but none of them has a link, which leaves the array empty.
      if (activity.keywords.length < 1) {
        Toast.makeText(activity.mContext, R.string.lyric_none, Toast.LENGTH_SHORT).show();
      } else {
        activity.showItemsDialog(activity.keywords, false,
            activity.getString(R.string.lyric_select), activity.lyricChoiceListener);
      }
    }
  }
}
