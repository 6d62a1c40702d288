package cn.dradaria.music.download;

/**
 * provide to user for listening the download status
 */
public interface DownloadListener {
	
	/**
	 * The update status of the download task
	 * <p>
	 * @param  id
	 *            the identifier for download task
	 * @param  newStatus
	 *            the status for download task
	 */
	void onDownloadStatusChanged(long id, final int newStatus);
	
	/**
	 * The update progress for the download task
	 * <p>
	 * @param  id
	 *              the identifier of download task.
	 * @param  completedBytes
     *             the completed bytes of the download task.
	 * @param  totalBytes
	 *             the total bytes of the download task.
	 */
	void onDownloadProgressChanged(long id, final long completedBytes, final long totalBytes);

}
