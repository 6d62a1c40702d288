/*
 * Downloads one URL into a TempFileWriter, adding written bytes to downloaded and calling the
 * FileDownloader after each chunk. In progress mode, setTotal (and setDownloaded for a resume)
 * must come before run, since the request asks for the range from downloaded to total. The
 * volatile finished flag ends the loop; stop(), a non-success status or an error sets it, while a
 * read timeout leads to another request from the current offset.
 */
package com.baidu.music.payment.alipay;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class FileDownloadTask implements Runnable {

	private volatile boolean finished = false;
	private FileDownloader downloader;
	private String fileUrl;
	private long downloaded;
	private long total;
	String savePath;	

	public FileDownloadTask(String fileUrl, String savePath, FileDownloader downloader){		
		this.fileUrl=fileUrl;
		this.savePath=savePath;
		this.downloader=downloader;
	}

	public final long getDownloaded() {
		return downloaded;
	}

	public final long getTotal() {
		return total;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final void setDownloaded(final long downloaded) {
		this.downloaded = downloaded;
	}

	@Override
	public void run() {		
		// with progress, a download needs a known total that is not reached yet
		if (downloader.showProgress() && (total <= 0 || downloaded >= total)) {
			finished = true;
			return;
		}
		final TempFileWriter file = new TempFileWriter(this);		
		while (!finished) {
			InputStream response = null;
			int statusCode = 0;
			HttpClient httpClient = null;
			try {
				try {
					final HttpGet httpGet = new HttpGet(fileUrl);
					httpClient = new DefaultHttpClient();
					// Example: downloaded 1000 and total 5000 send "bytes=1000-5000", so a retried
					// request picks up at byte 1000.
					if(downloader.showProgress())
						httpGet.addHeader("Range", "bytes=" + downloaded + "-" + total);				
					final HttpResponse httpResponse = httpClient.execute(httpGet);
					statusCode = httpResponse.getStatusLine().getStatusCode();				
					// Any listed 2xx status opens the body; any other status, redirects included,
					// ends the task without reading.
					switch (statusCode) {
					case HttpStatus.SC_OK:
					case HttpStatus.SC_CREATED:
					case HttpStatus.SC_ACCEPTED:
					case HttpStatus.SC_NON_AUTHORITATIVE_INFORMATION:
					case HttpStatus.SC_NO_CONTENT:
					case HttpStatus.SC_RESET_CONTENT:
					case HttpStatus.SC_PARTIAL_CONTENT:
					case HttpStatus.SC_MULTI_STATUS:
						response = httpResponse.getEntity().getContent();
						break;								
					default:
						finished = true;break;
					}
					if (finished) {
						break;
					}
				} catch (final IOException e) {
					// a request that gets no response ends the task, as a timeout before any status does
					e.printStackTrace();
					finished = true;
				}
				if (response == null) {
					continue;
				}
				// Reads 1 KB at a time; downloaded grows by the count the writer returns, not by
				// the raw read length.
				final byte[] data = new byte[1024];
				int position;
				// Stops at end of stream, after stop(), or in progress mode once downloaded
				// reaches total.
				do {
					position = response.read(data, 0, data.length);
					if (position != -1) {
						downloaded += file.write(data, 0, position);
						downloader.writeTempFile();
					}
				} while (position > -1 && !finished
						&& (!downloader.showProgress() || downloaded < total));
				// The body has been consumed here, so no further request is made.
				finished = true;
			} catch (final SocketTimeoutException ex) {
				// a timed out read is resumed from the current offset
				if (statusCode == 0) {
					finished = true;
				}
			} catch (final IOException ex) {				
				finished = true;			
			} catch (final Exception ex2) {				
				finished = true;
			} finally {
				// Each attempt builds its own client, so its connections are shut down before the
				// next attempt or exit.
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
				}
				if (response != null) {
					try {
						response.close();
					} catch (final Exception ex) {						
					}
				}
			}				
		}
		file.close();
	}
	public final void setTotal(final long total) {
		this.total = total;
	}

	public final void stop() {
		finished = true;
	}
}
