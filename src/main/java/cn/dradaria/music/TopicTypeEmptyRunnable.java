/*
 * Attaches the empty view to the topic grid before loading tags, so an empty result shows that
 * view.
 */
package cn.dradaria.music;

class TopicTypeEmptyRunnable implements Runnable {
    final TopicTypeActivity activity;

    TopicTypeEmptyRunnable(TopicTypeActivity topicTypeActivity) {
        this.activity = topicTypeActivity;
    }

    @Override
    public void run() {
        this.activity.gridView.setEmptyView(this.activity.emptyView);
        this.activity.loadTags();
    }
}
