/*
 * Worker thread that downloads the skin described by mTask into SkinController's skin path and
 * reports to mListener. mTask and mContext, and optionally mListener, must be set before start().
 * While reading, each chunk sends a message with what 102, arg1 the task id and arg2 the percent.
 * When the download finishes, run sends the final state in what and removes the thread from
 * SkinDownloadManager.
 */
package cn.dradaria.skin;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class DownloadThread extends Thread {

	public SkinInfo mTask;
	public Handler mListener;
	public Context mContext;
	/**
	 * Running byte total used for progress; nothing in this class resets it.
	 */
	public long mDownloadedBytes = 0;

	@Override
	public void run() {
		SkinLogger.info("DownLoadThread", "downloafFile");
		int downloadState = downloadFile();
		if (mListener != null) {
			Message msg = new Message();
			msg.what = downloadState;
			msg.arg1 = mTask.id;
			mListener.sendMessage(msg);
		}
		SkinDownloadManager.getInstance().removeTask(this);
	}

	/**
	 * Returns 103 when free space is short, 200 after the whole body is written, and 100 on a
	 * non-200 status or any exception.
	 */
	private int downloadFile() {
		// 100 unless the download completes
		int state = 100;
		// 剩余磁盘空间是否还能下载
		long freeSpace = SkinPathManager.getInstance(mContext).getFreeSpaceMb();

		// The required megabytes are the size rounded down plus a 2 MB margin, so 5,242,880 bytes
		// gives 5 + 2 = 7 MB.
		long needSpace = mTask.size / 1024 / 1024 + 2;
		if (freeSpace < needSpace) {
			state = 103;
			return state;
		}
		BasicHttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 10000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 10000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient client = new DefaultHttpClient(httpParameters);

		HttpGet httpGet = new HttpGet(mTask.downloadUrl);
		InputStream is = null;
		FileOutputStream os = null;
		File freeFile = null;
		try {
			HttpResponse response = client.execute(httpGet);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				freeFile = new File(SkinController.getInstance(mContext).getSkinPath() + mTask.getFileName());
				os = new FileOutputStream(freeFile);
				is = response.getEntity().getContent();
				byte[] buff = new byte[2048 * 4];
				int len = 0;
				while ((len = is.read(buff)) != -1) {
					os.write(buff, 0, len);
					mDownloadedBytes += len;
					// Percent of mTask.size received so far, worked in long before the cast, so
					// 4,096 of 8,192 bytes gives 50.
					int progress = (int) (mDownloadedBytes * 100 / mTask.size);
					if (mListener != null) {
						SkinLogger.info("DownLoadThread", "downloadFile progress = " + progress);
						Message msg = new Message();
						msg.what = 102;
						msg.arg1 = mTask.id;
						msg.arg2 = progress;
						mListener.sendMessage(msg);
					}
				}
				state = 200;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A partly written file is deleted, so a failed download leaves no truncated skin file
			// behind.
			if (null != freeFile && freeFile.exists()) {
				freeFile.delete();
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Shuts down the client's connections on every path, including success, a non-200
			// status and an exception.
			client.getConnectionManager().shutdown();
		}
		return state;
	}

}
