/*
 * Turns the version-check JSON into a VersionInfo, copying only the keys that are present; an
 * empty body or malformed JSON yields null.
 */
package com.drabevio.sdk;

import android.text.TextUtils;

import com.drabevio.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON parser,used to parse information returned from update service.
 */
public class JsonVersionParser extends BaseStreamParser {

    @Override
    protected Object parseContent(String jsonString) {
        VersionInfo versionInfo = null;
        if (TextUtils.isEmpty(jsonString)) {
            Logger.debug("upgrade/VersionParser", "jsonString is empty");
        } else {
            try {
                // Absent keys leave their fields at null or 0; a missing to_version_code leaves 0,
                // which isUpdateAvailable never treats as newer than a non-negative local code.
                versionInfo = new VersionInfo();
                JSONObject jsonObject = new JSONObject(jsonString);
                Logger.debug("upgrade/VersionParser", "jsonString :" + jsonObject.toString());
                if (jsonObject.has("version")) {
                    versionInfo.setVersionName(jsonObject.getString("version"));
                }
                if (jsonObject.has("to_version_code")) {
                    versionInfo.setVersionCode(jsonObject.getInt("to_version_code"));
                }
                if(jsonObject.has("history")){
                    versionInfo.setContent("history");
                }
                if(jsonObject.has("patch_url")){
                    versionInfo.setPatchUrl(jsonObject.getString("patch_url"));
                }
                // The value of history replaces the placeholder set above and becomes the dialog
                // text.
                if(jsonObject.has("history")){
                    versionInfo.setContent(jsonObject.getString("history"));
                }
                if(jsonObject.has("apk_url")){
                    versionInfo.setApkUrl(jsonObject.getString("apk_url"));
                }
                // The name matches the file UpdateService downloads into its cache directory.
                versionInfo.setApkName("update.patch");
            } catch (JSONException e) {
                // A field of the wrong type, such as a non-numeric to_version_code, also throws
                // JSONException, and the partly filled object is discarded.
                versionInfo = null;
                Logger.error("upgrade/VersionParser", e.getMessage());
                e.printStackTrace();
            }
        }
        return versionInfo;
    }
}
