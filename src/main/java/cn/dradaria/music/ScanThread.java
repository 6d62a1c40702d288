/*
 * Scans music folders on a background thread and writes its progress into the scan activity's
 * fields. It first syncs the media provider. Then, if the activity is still scanning, it resets
 * the counters, creates a scanner, and processes each directory in existingMusicList with the
 * activity as the callback. Afterwards it logs the elapsed time and releases the scanner.
 */
package cn.dradaria.music;

import cn.dradaria.music.scan.MusicScanner;
import cn.dradaria.music.util.MusicLog;

import java.io.File;
import java.util.Iterator;

class ScanThread extends Thread {
    final ScanMusicActivity activity;

    ScanThread(ScanMusicActivity activity, String threadName) {
        super(threadName);
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        this.activity.mStartTime = System.currentTimeMillis();
        this.activity.syncMediaProvider();
        // If scanning is false after the sync, the directory pass is skipped, but the scanner
        // cleanup below still runs.
        if (this.activity.scanning) {
            this.activity.totalCount = 0;
            this.activity.unusedCount = 0;
            this.activity.scanFinished = false;
            this.activity.musicScanner = new MusicScanner(this.activity.getApplicationContext());
            String locale = MusicScanner.getLocale(this.activity.getApplicationContext());
            if (this.activity.existingMusicList != null && this.activity.existingMusicList.size() > 0) {
                // unusedCount starts as the number of directories to process.
                this.activity.unusedCount = this.activity.existingMusicList.size();
                this.activity.completeCount = 0;
                Iterator iterator = this.activity.existingMusicList.iterator();
                while (iterator.hasNext()) {
                    File existingDirectory = (File) iterator.next();
                    // These results are reset before each directory, so foundCount and
                    // foundMusicList hold only the current directory's findings.
                    this.activity.foundCount = 0;
                    this.activity.foundMusicList.clear();
                    if (this.activity.musicScanner != null) {
                        this.activity.musicScanner.processDirectory(existingDirectory.getAbsolutePath(), locale, this.activity);
                    }
                }
            }
        }
        MusicLog.debug("liushuai", "time spend->" + (System.currentTimeMillis() - this.activity.mStartTime));
        if (this.activity.musicScanner != null) {
            this.activity.musicScanner.release();
            this.activity.musicScanner = null;
        }
    }
}
