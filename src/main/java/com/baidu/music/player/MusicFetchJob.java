/*
 * Fetches track metadata for one id and requested file format in the background through
 * StreamPlayer, and turns it into a playback source. Three service codes are mapped to player
 * error codes, and any other code except 50000 goes to notifyError unchanged. On 50000 it
 * publishes show-link information and copies the first file entry's preload size, extension and
 * link into the player. It then prepares playback from the cache directory, or else from the save
 * directory, or else starts a download.
 */
package com.baidu.music.player;

import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.Job;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.utils.LogUtil;
import com.baidu.utils.MD5Util;
import com.baidu.utils.TextUtil;

import java.io.File;

class MusicFetchJob extends Job {
    final StreamPlayer player;
    private final long musicId;
    private final String fileFormat;

    MusicFetchJob(StreamPlayer player, long musicId, String fileFormat) {
        super();
        this.player = player;
        this.musicId = musicId;
        this.fileFormat = fileFormat;
    }

    @Override
    public void run() {
        // The 1 passed here is forwarded as it stands along with the caller's format.
        Music music = player.getMusic(musicId, 1, fileFormat);
        LogUtil.d("Job", "music : " + music.toString());
        if (music.getErrorCode() == 22465) {
            player.notifyError(1100);
        } else if (music.getErrorCode() == 22466) {
            player.notifyError(1001);
        } else if (music.getErrorCode() == 22009) {
            player.notifyError(1002);
        } else {
            // Clearing isShowLink before the 50000 check means any code other than the three
            // mapped ones leaves it false.
            player.isShowLink = false;
            if (music.getErrorCode() == 50000) {
                // set show link
                player.musicFile = null;
                // Only the first item is taken. An empty item list leaves musicFile null, so the
                // download link stays null and the preload size and extension are not updated.
                if (music != null && music.getItems() != null && music.getItems().size() > 0) {
                    player.musicFile = (MusicFile) music.getItems().get(0);
                }
                // Resource types "2" and "3" enable the show link, and the listener is told the
                // outcome either way.
                if (music.mResouceType.equals("2") || music.mResouceType.equals("3")) {
                    player.isShowLink = true;
                } else {
                    player.isShowLink = false;
                }
                if (player.mShowLinkListener != null) {
                    player.mShowLinkListener.onIsShowLink(player.isShowLink);
                }

                String fileLink = null;
                if (player.musicFile != null) {
                    fileLink = player.musicFile.mFileLink;
                    // The preload value is multiplied by 1024, so "2" gives 2048.
                    // StreamDownloadListener starts playback once downloaded bytes reach this
                    // size.
                    player.mPreloadSize = (int) (1024 * Float.parseFloat(player.musicFile.mPreload));
                    // The dot is prepended here because the save-directory file name below
                    // concatenates mFileExt as it stands.
                    player.mFileExt = "." + player.musicFile.mFileExt;
                    player.mShowLink = player.musicFile.mShowLink;
                    if (!TextUtil.isEmpty(player.mShowLink)) {
                        if (player.mShowLinkListener != null) {
                            player.mShowLinkListener.onGetShowLink(player.mShowLink);
                        }
                    }
                }

                // check if the music file is in the cache directory already
                if (player.checkCacheExist(music)) {
                    // The cache name is the MD5 of the extension-less generated name followed by
                    // the .player_cache suffix.
                    player.mFileName = Configuration.getInstance(player.mContext).getCachePath()
                            + MD5Util.encode(MusicHelper.generateFileName(music.mArtist, music.mAlbumTitle,
                                    music.mTitle, music.bitrate, null)) + ".player_cache";
                    // Equal download and file sizes mark the data as complete, which is what the
                    // completion listener checks to treat a finish as the end.
                    player.mDownloadSize = player.mPreviousDownloadSize = player.mFileSize = new File(player.mFileName)
                            .length();
                    LogUtil.d("Job", "checkCacheExist : mFilename" + player.mFileName);
                    player.preparePlayer();
                    player.mIsFileExist = true;

                } else {
                    // check if the music file is in the save directory already
                    if (player.checkFileExist(music)) {
                        // The saved-file name uses mFileExt, which keeps its earlier value when no
                        // file entry was found.
                        player.mFileName = Configuration.getInstance(player.mContext).getSavePath()
                                + MusicHelper.generateFileName(music.mArtist, music.mAlbumTitle, music.mTitle,
                                        music.bitrate, player.mFileExt);
                        player.mDownloadSize = player.mPreviousDownloadSize = player.mFileSize = new File(
                                player.mFileName).length();
                        LogUtil.d("Job", "checkFileExist : mFilename" + player.mFileName);
                        player.preparePlayer();
                        player.mIsFileExist = true;
                    } else {
                        // The download starts only when neither the cache nor the save directory
                        // holds the file, and its link may be null.
                        player.startDownloadMusic(music, fileLink);
                    }
                }
            } else {
                player.notifyError(music.getErrorCode());
            }
        }
    }
}
