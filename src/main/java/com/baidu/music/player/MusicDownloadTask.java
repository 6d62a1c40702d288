/*
 * Downloads one URL over HTTP into a temporary file and reports start, progress, completion and
 * failure to a listener, and it can continue a partial download with a byte-range request. run()
 * lets an instance proceed only if it is not already running or finished, raises the thread
 * priority, and calls download(). download() checks the response length and status, then copies
 * the body in chunks at offset mDownloadSize. Cancelling sets a volatile flag that the copy loop
 * checks and deletes the temporary file. resume() must be called before run() for the next request
 * to ask only for the remaining bytes.
 */
package com.baidu.music.player;

import com.baidu.music.net.HttpHelper;
import com.baidu.utils.FileUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MusicDownloadTask implements Runnable {
    /**
     * Name of the request header that asks the server for the body starting at a byte offset.
     */
    public static final String TAG_RANGE = "RANGE";
    private static final int TIMEOUT = 60;
    /**
     * Each read takes up to 10240 bytes.
     */
    private static final int BUFFER_SIZE = 10 * 1024;

    private static final String TAG = "MusicDownloadTask";
    private DefaultHttpClient mHttpClient;

    /**
     * Set to mDownloadSize + mContentSize, so resuming at 4000 with a 6000-byte response gives
     * 10000.
     */
    private long mSongSize; // 歌曲大小
    private long mContentSize; // 本次响应的内容大小
    private long mDownloadSize; // 断点续传时使用 已下载大小

    private boolean mIsResume = false; // 是否断点续传

    protected int priority = 0;

    protected long timeStamp;

    protected MusicDownloadTaskListener listener; // 任务下载进度回调接口

    private String mDownloadUrl;

    protected volatile boolean mIsCanceled; // 是否取消
    protected boolean mIsRunning; // 是否正在运行
    protected boolean mIsFinished; // 是否运行完成
    private String mTempFile;

    public MusicDownloadTask(String url, String temp,
            MusicDownloadTaskListener listener) {
        this.mDownloadUrl = url;
        this.listener = listener;
        this.mTempFile = temp;
        mIsCanceled = false;
    }

    private void download() throws IOException {
        LogUtil.v(TAG, "download() ---> begin");
        if (mIsResume && !new File(mTempFile).exists()) {
            // The stored bytes are gone, so the download starts again from the beginning.
            mIsResume = false;
            mDownloadSize = 0;
        }
        HttpGet get = new HttpGet(mDownloadUrl);
        if (mIsResume) {
            // A resume at 4000 bytes sends "bytes=4000-", asking for everything from that offset;
            // taskStarted fires only for a fresh download.
            get.setHeader(TAG_RANGE, "bytes=" + mDownloadSize + "-");
        } else {
            if (listener != null) {
                listener.taskStarted(this);
            }
        }
        InputStream in = null;
        RandomAccessFile out = null;

        try {
            mHttpClient = HttpHelper.createHttpClient(TIMEOUT, true);
            HttpResponse response = mHttpClient.execute(get);
            HttpEntity he = response.getEntity();
            int statusCode = response.getStatusLine().getStatusCode();
            long contentLength = he.getContentLength();
            // A zero length, or an unknown length reported as negative, ends the download without
            // any listener callback.
            if (contentLength <= 0) {
                get.abort();
                return;
            }
            mContentSize = contentLength;
            mSongSize = mDownloadSize + mContentSize;
            // Forbidden and not-allowed responses are reported as failures and flagged as
            // cancelled, so the finally block deletes the temporary file.
            if (statusCode == 403) {
                get.abort();
                if (listener != null) {
                    listener.taskFailed(this, new Throwable(
                            "get forbidden url,can't get content!!"));
                }
                mIsCanceled = true;
                return;
            }
            if (statusCode == 405) {
                get.abort();
                if (listener != null) {
                    listener.taskFailed(this, new Throwable(
                            "get unvailable url,can't get content!!"));
                }
                mIsCanceled = true;
                return;
            }
            in = response.getEntity().getContent();
            if (!mIsCanceled) {
                // 如果已存储部分要继续下载
                File temp = new File(mTempFile);
                // A fresh download discards any old file, and the new file is preallocated to the
                // full response length.
                if (temp.exists() && !mIsResume) {
                    temp.delete();
                }
                out = new RandomAccessFile(mTempFile, "rw");
                if ((!mIsResume) && out != null) {
                    out.setLength(mContentSize);
                }

                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead = BUFFER_SIZE;
                synchronized (this) {
                    // The loop ends when read returns -1, which is the only path that reports
                    // taskCompleted; seeking to mDownloadSize puts resumed bytes after the stored
                    // ones.
                    while (!mIsCanceled && mSongSize >= mDownloadSize) {
                        bytesRead = in.read(buffer);
                        if (bytesRead >= 0) {
                            out.seek(mDownloadSize);
                            out.write(buffer, 0, bytesRead);
                            mDownloadSize += bytesRead;
                            if (listener != null) {
                                listener.taskProgress(this, mDownloadSize,
                                        mSongSize);
                            }
                        } else {
                            if (listener != null) {
                                listener.taskCompleted(this, null);
                            }
                            break;
                        }
                    }
                }
            } else {
                return;
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            get.abort();
            onError(e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            get.abort();
            onError(e);
        } catch (IOException e) {
            e.printStackTrace();
            get.abort();
            onError(e);
        } catch (Exception e) {
            e.printStackTrace();
            get.abort();
            onError(e);
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Marks the task finished once the written bytes reach the expected total, e.g. 10000
            // >= 10000, which makes later run() calls return at once.
            if (mSongSize > 0 && mDownloadSize >= mSongSize) {
                mIsFinished = true;
            }
            if (isCancel()) {
                // 取消下载时删除临时文件
                FileUtil.deleteFile(mTempFile);
            }
        }
        LogUtil.v(TAG, "download() ---> end");

    }

    private void onError(Throwable e) {
        if (listener != null) {
            listener.taskFailed( this, e);
        }

    }

    /**
     * 取消下载任务
     * 
     */
    public boolean cancelTask() {
        // The copy loop stops only after its current read returns; this always returns true.
        mIsCanceled = true;
        FileUtil.deleteFile(mTempFile);
        return true;
    }

    /**
     * 判断该任务是否已经取消
     */
    public boolean isCancel() {
        return mIsCanceled;
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    /**
     * mDownloadSize keeps its value from the previous run, so the next request resumes from that
     * offset.
     */
    public void resume() {
        mIsResume = true;
        mIsCanceled = false;
    }

    @Override
    public void run() {
        // The lock is on the class, so the check and set of mIsRunning are serialized across all
        // instances.
        synchronized (MusicDownloadTask.class) {
            if (mIsRunning || mIsFinished) {
                return;
            }
            mIsRunning = true;
        }
        android.os.Process
                .setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
        if (TextUtil.isEmpty(mDownloadUrl)) {
            // An empty URL is reported as a failure unless the task was already cancelled.
            if (listener != null && !mIsCanceled) {
                listener.taskFailed(this, new Exception(" url is null "));
            }
        } else {
            try {
                mIsFinished = false;
                download();
            } catch (Throwable e) {
                if (listener != null) {
                    if (mIsCanceled) {
                        listener.taskCancelled(this, e);
                    } else {
                        listener.taskFailed(this, e);
                    }
                }
            }
        }
        // Cleared on every exit path, so an unfinished task can run again, for example after
        // resume().
        mIsRunning = false;
    }

    public void setListener(MusicDownloadTaskListener listener) {
        this.listener = listener;
    }

    public void startTask() {
        // Only clears the cancel flag; the download itself starts in run().
        mIsCanceled = false;
    }

    /**
     * Callbacks run on the downloading thread; taskCompleted receives null as extra, and
     * taskProgress receives the bytes written so far and the expected total.
     */
    public interface MusicDownloadTaskListener {
        void taskStarted(MusicDownloadTask task);

        void taskProgress(MusicDownloadTask task, long downloadSize, long fileSize);

        void taskCompleted(MusicDownloadTask task, Object extra);

        void taskCancelled(MusicDownloadTask task, Object extra);

        void taskFailed(MusicDownloadTask task, Throwable e);
    }
}
