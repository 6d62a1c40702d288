/*
 * Holds one server version description as parsed by JsonVersionParser. The version name and
 * history text are shown in the dialog, the version code is compared with the installed one, and
 * the patch URL and local patch file name are passed to UpdateService.
 */
package com.drabevio.sdk;

/**
 * Simple version model class
 */
public class VersionInfo {
    private String appName;
    private String apkName;
    private String versionName;
    /**
     * Stays 0 when the server omits it.
     */
    private int versionCode;
    private String mContent;
    private String apkUrl;
    private String patchUrl;

    public void setVersionCode(int mVerCode) {
        this.versionCode = mVerCode;
    }

    public void setApkName(String mApkName) {
        this.apkName = mApkName;
    }

    public void setVersionName(String mVerName) {
        this.versionName = mVerName;
    }

    public void setApkUrl(String apkUrl){
        this.apkUrl = apkUrl;
    }

    public void setPatchUrl(String patchUrl){
        this.patchUrl = patchUrl;
    }

    public String getApkName() {
        return apkName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkUrl(){
        return apkUrl;
    }

    public String getPatchUrl(){
        return patchUrl;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * Builds the one-line form that VersionRequestThread logs after parsing; apkUrl is not
     * included.
     */
    @Override
    public String toString() {
        return "ApkInfo [mAppName = " + appName + ", mApkName = " + apkName
                + ", mVerName = " + versionName + ", mVerCode = " + versionCode
                + ", mAppSize = " + ", mContent = " + mContent + ",mPatchUrl=" + patchUrl+",mPatchSize=mPatchSize]";
    }
}
