/*
 * Identifies an audio file by asking a remote music service, first by its metadata and then by an
 * audio fingerprint. getMusicFromTitle sends the title, album, artist, a whole-file MD5 and the
 * file size through DataAcquirer. Unless that reply carries code 50000, it falls back to
 * searchMusic. searchMusic has the native library write a sample file into the cache directory and
 * return begin and end digests, and recognize uploads that sample as a multipart POST and parses
 * the reply into an AudioFPResult. The isCancel flag, which cancel can set from any thread, is
 * checked between these steps; the PCMConfig static fields are shared by every instance.
 */
package com.baidu.music.audiofp;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.model.BaseObject;
import com.baidu.music.model.Music;
import com.baidu.music.net.HttpHelper;
import com.baidu.music.net.PreemptiveAuthorizer;
import com.baidu.music.net.SSLHttpClient;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.utils.EntityUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.NetworkUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class AudioFP {

	/**
	 * getMusicFromTitle sends its metadata lookup here; recognize uploads the fingerprint sample
	 * to URL instead.
	 */
	private static final String AUDIO_URL = "https://openapi.baidu.com/file/2.0/music/song/audio?";
	private static final String URL_PRE = "https://openapi.baidu.com/file/2.0/music/";
	private static final String URL = "https://openapi.baidu.com/file/2.0/music/song/afp?";
	private static final int VERSION = 1;
	private static final String FORMAT = "mp3";
	private static final String TAG = "AudioFP";
	/**
	 * The native call writes its sample under the app cache directory with this name, and
	 * recognize uploads it from the same place, so every search reuses this one path.
	 */
	private static final String sampleFile = "sample.wma";

	/**
	 * Volatile so that a cancel from another thread is seen by a search already running; nothing
	 * here clears it, so once set the instance stays cancelled.
	 */
	private volatile boolean isCancel = false;

	private Context mContext;

	static {
		// Loads the native library when the class is first initialised; if it cannot be loaded,
		// the class cannot be used at all.
		System.loadLibrary("audiofp");
	}

	/**
	 * native run in jni
	 */
	private static native AudioFPMD5 getAudioFP(String songPath, String sampleFilePath);

	public AudioFP(Context context) {
		this.mContext = context;
	}

	/**
	 * Configures the client returned by SSLHttpClient.getInstance: timeOut is in seconds and is
	 * used for both the connect and read timeouts (30 gives 30000 ms), with stale checking off, an
	 * 8 KB socket buffer and the given redirect policy; setParams replaces whatever params the
	 * client held before.
	 */
	private DefaultHttpClient createHttpClient(int timeOut, boolean isRedirect) {
		DefaultHttpClient httpClient = SSLHttpClient.getInstance();
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, timeOut * 1000);
		HttpConnectionParams.setSoTimeout(params, timeOut * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		HttpClientParams.setRedirecting(params, isRedirect);
		httpClient.setParams(params);
		return httpClient;
	}

	/**
	 * The encoded params become the query string of url, and the file is sent as a single
	 * multipart part named "upload" with type audio/x-mpeg; the context argument is not used.
	 */
	private HttpPost createHttpPostMultiPart(Context context, String url, HashMap params, String filePath) {
		String myUrl = url + HttpHelper.buildParamsString(params);

		HttpPost httppost = new HttpPost(myUrl);
		MultipartEntity mpEntity = new MultipartEntity();
		File file = new File(filePath);
		FileBody fileBody = new FileBody(file, "audio/x-mpeg");
		mpEntity.addPart("upload", fileBody);
		httppost.setEntity(mpEntity);
		return httppost;
	}

	/**
	 * Returns the response body, or "" on failure with a code stored on result: -900 when no
	 * network is reported, -901 when the IOException message ends in "timed out", -907 for other
	 * IO errors, plus the status-based codes set by getContent.
	 */
	private String execute(Context context, HttpRequestBase httpRequest, BaseObject result) {
		String resultContent = "";
		if (!NetworkUtil.isNetworkConnected(context)) {
			result.setErrorCode(-900);
		} else
			try {
				HttpResponse httpResponse = execute(context, httpRequest, true);
				if (!isCancel) {
					resultContent = getContent(result, httpResponse);
				} else {
					// A cancel that lands while the request is in flight still drains the body so
					// the connection is released, and "" is returned.
					consumeEntity(httpResponse);
				}
			} catch (IOException e) {
				String errTxt = e.getMessage();
				LogUtil.e(TAG, "executeAndParse IOException : " + errTxt);
				if (!TextUtil.isEmpty(errTxt) && errTxt.endsWith("timed out")) {
					result.setErrorCode(-901);
				} else {
					result.setErrorCode(-907);
				}
			}
		return resultContent;
	}

	/**
	 * execute http request
	 * 
	 * @return HttpResponse
	 */
	private HttpResponse execute(Context context, HttpRequestBase httpRequest, boolean isNeedAccessToken)
			throws IOException {
		HttpResponse response = null;
		try {
			httpRequest.addHeader("Accept-Encoding", "gzip");
			DefaultHttpClient httpClient = createHttpClient(30, true);
			if (isNeedAccessToken) {
				// Index 0 puts the authorizer ahead of the client's other request interceptors.
				httpClient.addRequestInterceptor(new PreemptiveAuthorizer(), 0);
			}

			HttpParams httpParams = httpClient.getParams();
			// Fills the device proxy settings into the params that createHttpClient has just
			// installed, so they apply to this request.
			NetworkUtil.fillProxy(context, httpParams);

			response = httpClient.execute(httpRequest);
		} catch (IOException e) {
			LogUtil.e(TAG, "execute IOException : " + e.getMessage());
			// Aborting releases the connection before the exception is rethrown; the
			// String-returning execute turns it into an error code.
			httpRequest.abort();
			throw e;
		}

		return response;
	}

	/**
	 * Maps the status code: 200 returns the entity text, 400 gives -904, 401 gives -905, 408 gives
	 * -901 and anything else gives -907, and each non-200 branch drains the entity. A cancel seen
	 * here returns "" without reading the response.
	 */
	private String getContent(BaseObject baseobject, HttpResponse httpresponse) {
		String s = "";
		if (isCancel) {
			return s;
		}
		int statusCode = httpresponse.getStatusLine().getStatusCode();
		LogUtil.d(TAG, "statusCode: " + statusCode);
		switch (statusCode) {
		case 200:
			// For 200, a failed read leaves s null, so the caller receives null rather than "",
			// with -907 set on the result.
			s = null;
			try {
				s = EntityUtil.toString(httpresponse.getEntity());
				break;
			} catch (IOException e) {
				if (baseobject != null)
					baseobject.setErrorCode(-907);
			}
			break;
		case 400:
			baseobject.setErrorCode(-904);
			consumeEntity(httpresponse);
			break;
		case 401:
			baseobject.setErrorCode(-905);
			consumeEntity(httpresponse);
			break;
		case 408:
			baseobject.setErrorCode(-901);
			consumeEntity(httpresponse);
			break;
		default:
			baseobject.setErrorCode(-907);
			try {
				httpresponse.getEntity().consumeContent();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
		return s;
	}

	/**
	 * Reads the file in 1 KB chunks into an MD5 digest and returns it in base 16 through
	 * BigInteger; the result is null when the file is missing or when any exception occurs.
	 */
	private String getFileMD5(File file) {
		String value = null;
		if (file.exists()) {
			byte buffer[] = new byte[1024];
			int len;
			try {
				MessageDigest digest = MessageDigest.getInstance("MD5"); 
				FileInputStream in = new FileInputStream(file);
				try {
					while ((len = in.read(buffer, 0, 1024)) != -1) {
						digest.update(buffer, 0, len);
					}
				} finally {
					in.close();
				}
				BigInteger bi = new BigInteger(1, digest.digest());
				value = bi.toString(16);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	private void consumeEntity(HttpResponse response) {
		try {
			response.getEntity().consumeContent();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wraps a bare error code in an otherwise empty Music, so that callers still get an object
	 * that carries the code.
	 */
	private Music onError(int errorCode) {
		Music music = new Music();
		music.setErrorCode(errorCode);

		return music;
	}

	/**
	 * get recognize audio music.
	 */
	private AudioFPResult recognize(String fileName, String beginmd5, String endmd5) {
		// Sends the version, both native digests, the format mp3, the sample's size and a
		// client-credentials access token, uploads the sample and parses whatever body came back;
		// on failure the body is empty and the code that execute set stays on the result.
		String url = URL;
		File file = new File(fileName);
		HashMap params = new HashMap();
		params.put("ver", VERSION + "");
		params.put("frontmd5", beginmd5);
		params.put("backmd5", endmd5);
		params.put("fileformat", FORMAT);
		params.put("filesize", "" + file.length());
		params.put("access_token", OAuthHelper.getToken(mContext, "public_client_credentials_token").getAccessToken());

		HttpPost httpPost = createHttpPostMultiPart(mContext, url, params, fileName);
		AudioFPResult value = new AudioFPResult();
		String result = execute(mContext, httpPost, value);
		value.parse(result);
		return value;
	}

	/**
	 * Every PCMInfo field is a string parsed into the static PCMConfig; one bad value throws
	 * NumberFormatException and leaves the fields copied before it already changed.
	 */
	private void setPCMConfig(PCMInfo pcm) {
		PCMConfig.version = Integer.parseInt(pcm.version);
		PCMConfig.mode = Integer.parseInt(pcm.mode);
		PCMConfig.channel_num = Integer.parseInt(pcm.channel_num);
		PCMConfig.bgn_time = Double.parseDouble(pcm.bgn_time);
		PCMConfig.end_time = Double.parseDouble(pcm.end_time);
		PCMConfig.bit_rate = Long.parseLong(pcm.bit_rate);
		PCMConfig.pcm_rate = Long.parseLong(pcm.pcm_rate);
		PCMConfig.pcm_offset1 = Long.parseLong(pcm.pcm_offset1);
		PCMConfig.pcm_offset2 = Long.parseLong(pcm.pcm_offset2);
		PCMConfig.md5_bgn_time = Long.parseLong(pcm.md5_bgn);
		PCMConfig.md5_end_time = Long.parseLong(pcm.md5_end);
	}

	public Music getMusicFromTitle(Context context, String filePath, String title, String album, String artist)
			throws AudioFPException {
		AudioFPResult rst = new AudioFPResult();
		final AudioFPResult value = rst;
		File file = new File(filePath);
		// Missing and unreadable files both throw with code 1 before any network work starts.
		if (!file.exists()) {
			throw new AudioFPException(1, "File does not exist: " + filePath);
		} else if (!file.canRead()) {
			throw new AudioFPException(1, "Can't read file: " + filePath);
		}

		Music music = null;
		HashMap params = new HashMap();
		params.put("title", title);
		params.put("artist", artist);
		params.put("album", album);
		// The whole-file MD5 is sent as fmd5, and cmd5 is sent empty.
		params.put("fmd5", getFileMD5(file));
		params.put("cmd5", "");
		params.put("version", "1002");
		params.put("source", "12122");
		params.put("req_type", "1");
		params.put("match_flag", "7");
		params.put("pcm_version", "0");
		params.put("filesize", "" + file.length());
		params.put("access_token", OAuthHelper.getToken(mContext, "public_client_credentials_token").getAccessToken());

		final DataAcquirer dataAcquirer = new DataAcquirer();
		AudioFPResult acquired = (AudioFPResult) dataAcquirer.acquire(context, AUDIO_URL, params, value, 0L);
		// Only code 50000 accepts the looked-up music; any other code, including the network error
		// codes, falls through to the fingerprint search.
		if (acquired.getErrorCode() == 50000) {
			music = acquired.music;
		} else {
			music = searchMusic(filePath);
		}

		return music;
	}

	public Music searchMusic(String filePath) throws AudioFPException {
		String tempFilePath = mContext.getCacheDir().getAbsolutePath() + File.separator + sampleFile;
		LogUtil.d(TAG, tempFilePath);
		File file = new File(filePath);
		AudioFPResult value;
		if (!file.exists()) {
			throw new AudioFPException(1, "File does not exist: " + filePath);
		} else if (!file.canRead()) {
			throw new AudioFPException(1, "Can't read file: " + filePath);
		}
		// A cancel returns null instead of throwing, whether it is seen before the native call or
		// before the upload.
		if (isCancel) {
			return null;
		}
		AudioFPMD5 md5 = getAudioFP(filePath, tempFilePath);
		if (md5 == null) {
			// A null from the native code is reported as AudioFPException code 255.
			throw new AudioFPException(255, "internal error");
		}
		Music music = null;
		LogUtil.d(TAG, "begin: " + md5.beginmd5 + ";" + " end: " + md5.endmd5);
		if (isCancel) {
			return null;
		}
		value = recognize(tempFilePath, md5.beginmd5 + "", md5.endmd5 + "");
		LogUtil.d(TAG, "AudioFPResult : " + value);
		if (value != null) {
			// For 50000 the same code is stamped on the Music and that Music is returned; 50000
			// with no song in the reply returns null.
			if (value.getErrorCode() == 50000) {
				if (value.music != null) {
					value.music.setErrorCode(50000);
					music = value.music;
				}
			} else if (value.getErrorCode() == 22900) {
				// The server asked for another PCM configuration; retry with it.
				if (value.pcm != null) {
					setPCMConfig(value.pcm);
					// The retry repeats the whole search, native sampling included, under the new
					// static settings; a 22900 reply without pcm returns null.
					music = searchMusic(filePath);
				}
			} else {
				// Any other code comes back as a Music that carries that code.
				music = onError(value.getErrorCode());
			}

		}
		return music;
	}

	/**
	 * Only raises the flag: an HTTP call already running completes, and execute then drains its
	 * body instead of parsing it.
	 */
	public void cancel() {
		isCancel = true;
	}

}
