/*
 * Passes the tapped view's tag to the topic type activity as the selected tag index. Each view
 * must carry an Integer tag, or the cast fails.
 */
package cn.dradaria.music;

import android.view.View;

class TopicTypeClickListener implements View.OnClickListener {
    final TopicTypeActivity activity;

    TopicTypeClickListener(TopicTypeActivity topicTypeActivity) {
        this.activity = topicTypeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTagSelected(((Integer) view.getTag()).intValue());
    }
}
