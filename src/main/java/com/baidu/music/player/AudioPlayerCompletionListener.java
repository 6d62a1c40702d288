/*
 * Handles the end-of-stream event from the streaming AudioPlayer and tells a real finish apart
 * from a download stall. It writes StreamPlayer's shared fields directly, so it relies on the
 * download listener keeping mDownloadSize and mFileSize current.
 */
package com.baidu.music.player;

import com.baidu.util.audiocore.AudioPlayer;

class AudioPlayerCompletionListener implements AudioPlayer.OnCompletionListener {
    final StreamPlayer player;

    AudioPlayerCompletionListener(StreamPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(AudioPlayer mp) {
        // Exact equality is required. A completion reported before the last byte arrived is
        // treated as a stall, not as the end of the track.
        if (player.mDownloadSize == player.mFileSize) {
            player.mPlayerState = 4;
            if (player.mCompletionListener != null) {
                player.mCompletionListener.onCompletion();
            }
            player.mLogController.endPlayAction(player.mLogPlayId);
            player.mLogController.sendPlayLog(player.mLogPlayId);
            player.mBitrate = "";
            player.mMusicId = 0;
        } else { // 阻塞
            player.mIsBlocked = true;
            player.mLogIsPause = true;
            try {
                player.mCurrentPosition = mp.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.mBlockPosition = player.mCurrentPosition;
            // Saving the download size here lets StreamDownloadListener measure how much new data
            // has arrived since the stall before it prepares the player again.
            player.mPreviousDownloadSize = player.mDownloadSize;
            if (player.mOnBlockListener != null) {
                player.mOnBlockListener.onBlocked();
            }
            player.mPlayerState = 6;
        }
    }
}
