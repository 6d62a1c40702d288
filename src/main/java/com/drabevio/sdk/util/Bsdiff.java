package com.drabevio.sdk.util;

import io.sigpipe.jbsdiff.Patch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Rebuilds a new apk from the installed one and a bsdiff patch.
 */
public class Bsdiff {

    /**
     * Writes newApk only when the whole patch applies; returns 0 then, else -1.
     */
    public int applyPatchToOldApk(String oldApk, String newApk, String patch) {
        try {
            byte[] oldBytes = Files.readAllBytes(new File(oldApk).toPath());
            byte[] patchBytes = Files.readAllBytes(new File(patch).toPath());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Patch.patch(oldBytes, patchBytes, out);
            FileOutputStream fos = new FileOutputStream(newApk);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
            return 0;
        } catch (Exception e) {
            Logger.error("upgrade/Bsdiff", "applyPatchToOldApk failed: " + e);
            return -1;
        }
    }
}
