/*
 * Performs the version-check request off the main thread: a GET to checkUrl with the package name
 * and installed version code as query parameters, with a 200 response parsed by JsonVersionParser
 * into checker.versionInfo. Every outcome ends in exactly one message to the checker's handler: 1
 * after a 200 response, and 2 for any other status or exception.
 */
package com.drabevio.sdk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.drabevio.sdk.util.Logger;

class VersionRequestThread extends Thread{
    final UpdateChecker checker;


    VersionRequestThread(UpdateChecker uc){
        super();
        checker = uc;
    }

    @Override
    public void run() {
        super.run();
        try {
            StringBuffer urlString = new StringBuffer(checker.checkUrl);
            urlString.append("?package=" + checker.mPackageName);
            urlString.append("&versionCode=" + checker.localVersionCode);
            URL url = new URL(urlString.toString());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Charser", "GBK,utf-8;q=0.7,*;q=0.3");
            Logger.debug("upgrade/CheckVersion","getApkVersinThread  request,ResponseCode:" + urlString.toString() + "," + conn.getResponseCode());
            if (conn.getResponseCode() == 200) {
                InputStream in = conn.getInputStream();
                try {
                    StreamParser parser = new JsonVersionParser();
                    // The result is null when the body is empty or malformed; the handler still
                    // receives message 1, and isUpdateAvailable then reports no update.
                    checker.versionInfo = (VersionInfo) parser.parse(in);
                    Logger.debug("upgrade/CheckVersion","getApkVersinThread  " + checker.versionInfo);
                } finally {
                    // If parsing throws, this still closes the stream and connection, and the
                    // outer catch sends 2 instead of 1.
                    in.close();
                    conn.disconnect();
                }
                checker.mHandler.sendEmptyMessage(1);
            } else {
                checker.mHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            checker.mHandler.sendEmptyMessage(2);
        }
    }
}
