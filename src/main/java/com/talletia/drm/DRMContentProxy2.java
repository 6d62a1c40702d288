/*
 * Same static facade as DRMContentProxy, with identical logic but its own static fields, so it
 * runs its own initializer on first use and its flag and instance are separate from that class's.
 * The static block reads a boolean flag reflectively and, if true, loads one instance of a class
 * from a system jar through DexClassLoader. Every other method forwards to that instance as a
 * DRMInterface when LOADSUCCESS is true, else returns a fixed fallback.
 */
package com.talletia.drm;

import android.util.Log;

import com.talletia.drm.datastructure.DRMDownloadResult;
import com.talletia.drm.datastructure.DRMFileInfo;
import com.talletia.drm.datastructure.DRMRightInfo;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Field;

public class DRMContentProxy2 {
    /**
     * Kept as Object so no compile-time link to the implementation is needed; each forwarder casts
     * it and reads it only after LOADSUCCESS is true.
     */
    private static Object drmInterface;
    /**
     * Returned by int methods, and widened to 8192L by long methods, when nothing was loaded;
     * booleans fall back to false and objects or arrays to null.
     */
    public static final int ERROR_LOAD_CLASS = 8192;
    /**
     * Written by the static block and true only once drmInterface is set, so the forwarders can
     * cast without checking for null.
     */
    public static boolean LOADSUCCESS = false;
    /**
     * Codes for seek's relativeFlag: 0 is the file start, 1 the current position and 2 the end,
     * matching DRMInterface.seek.
     */
    public static final int SEEK_CUR = 1;
    public static final int SEEK_END = 2;
    public static final int SEEK_SET = 0;
    static {
        Log.i("cjl2","yyyyy");
        // Any Exception below, such as an absent config class or field, jar or implementation
        // class, ends in the catch with LOADSUCCESS false, so class initialization carries on.
        try {
            // Looking the flag up by name means builds without the config class still load this
            // class; Class.forName then throws and is caught.
            Class<?> configClass = Class.forName("ztemt.FMK.ZTEMTConfig_FMK");
            Field bDRMFLag = configClass.getField("ZTEMT_J_DRM_DEF");
            // Passing null as receiver reads a static field, and getField only finds public ones.
            boolean bDRM = bDRMFLag.getBoolean(null);
            Log.i("cjl2","bDRM----"+bDRM);
            if(bDRM){    
                // Two nested directories under the JVM temp dir hold DexClassLoader's optimized
                // output; the parent is created first, and an existing directory makes mkdir
                // return false with no error.
                File fileDir = new File(System.getProperty("java.io.tmpdir"), "test");
                File dexInternalStoragePath = new File(fileDir, "optimized");
                fileDir.mkdir();
                dexInternalStoragePath.mkdir();
    
                File jarFile = new File("file:///system/framework/ZteDrmClient.jar");   
                Log.i("cjl2","yyyyyjarFile--------"+jarFile);  
                DexClassLoader cl = new DexClassLoader(jarFile.getAbsolutePath(), dexInternalStoragePath.getAbsolutePath(), null, ClassLoader.getSystemClassLoader());     
                Class<?> clazz = cl.loadClass("com.talletia.drm.DRMContent"); 
                drmInterface = clazz.newInstance();
                Log.i("cjl2","obj--------"+drmInterface);     
                // Assigned only after the instance exists, so any earlier failure leaves it false.
                LOADSUCCESS = true;
            }else{
                LOADSUCCESS = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOADSUCCESS = false;
        }
    }

    /**
     * Every forwarder here delegates with its arguments in the same order when loaded, and
     * otherwise returns the fallback for its return type without touching drmInterface.
     */
    public static int IngestFromFile(String contentId, String inputFileFullName,
            String mimeType, boolean checkRight, String outPutType) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).IngestFromFile(contentId, inputFileFullName, mimeType, checkRight, outPutType)
                : ERROR_LOAD_CLASS;
    }

    public static int IngestFromStreamBegin(String contentId, String mimeType,
            boolean bPerformOSASolutionCheck, String outPutType) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).IngestFromStreamBegin(contentId, mimeType, bPerformOSASolutionCheck,outPutType)
                : ERROR_LOAD_CLASS;
    }

    public static int IngestFromStreamCancel(int iHnadle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).IngestFromStreamCancel(iHnadle) : ERROR_LOAD_CLASS;
    }

    /**
     * The fallback here is null rather than ERROR_LOAD_CLASS, so callers need a null check.
     */
    public static DRMDownloadResult IngestFromStreamFinal(int iHnadle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).IngestFromStreamFinal(iHnadle) : null;
    }

    public static int IngestFromStreamProccess(int iHnadle, byte[] content, long length) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).IngestFromStreamProccess(iHnadle, content, length)
                : ERROR_LOAD_CLASS;
    }

    public static boolean canPreview(int iHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).canPreview(iHandle) : false;
    }

    public static boolean canSetToSysFile(int iHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).canSetToSysFile(iHandle) : false;
    }

    public static int closeHandle(int fildHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).closeHandle(fildHandle) : ERROR_LOAD_CLASS;
    }

    public static int deleteAllRO() {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).deleteAllRO() : ERROR_LOAD_CLASS;
    }

    public static int deleteExpiredRO() {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).deleteExpiredRO() : ERROR_LOAD_CLASS;
    }

    public static int deleteFileAllRO(int fileHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).deleteFileAllRO(fileHandle) : ERROR_LOAD_CLASS;
    }

    public static int deleteFileRO(int fileHandle, int index) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).deleteFileRO(fileHandle, index) : ERROR_LOAD_CLASS;
    }

    public static DRMFileInfo getFileInfo(int iHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).getFileInfo(iHandle) : null;
    }

    public static String getMIMEType(String fileName) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).getMIMEType(fileName) : null;
    }

    public static DRMRightInfo[] getROInfo(int fileHandle, int count) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).getROInfo(fileHandle, count) : null;
    }

    public static int getRONum(int fildHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).getRONum(fildHandle) : ERROR_LOAD_CLASS;
    }

    public static String getRightsIssuer(int iHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).getRightsIssuer(iHandle) : null;
    }

    /**
     * The long fallback is 8192L, so a real value of 8192 and a failed load look alike;
     * isLoadSuccess tells them apart.
     */
    public static long getSize(int handle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).getSize(handle) : ERROR_LOAD_CLASS;
    }

    public static int helloWorld(int iHandle, int[] result) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).helloWorld(iHandle, result) : ERROR_LOAD_CLASS;
    }

    public static boolean isDrmFile(String filename) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).isDrmFile(filename) : false;
    }

    public static boolean isLoadSuccess() {
        return LOADSUCCESS;
    }

    /**
     * Same fallback as the other int forwarders, plus a log line with the file name when loaded.
     */
    public static int openFileHandle(String filename) {
        if (LOADSUCCESS) {
            Log.i("cjl","openFileHandle------------"+filename);
            return ((DRMInterface)drmInterface).openFileHandle(filename);
        }else{
            return ERROR_LOAD_CLASS;
        }
    }

    public static byte[] read(int fileHandle, long size) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).read(fileHandle, size) : null;
    }

    public static int remainCount(int iHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).remainCount(iHandle) : ERROR_LOAD_CLASS;
    }

    public static long remainTime(int iHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).remainTime(iHandle) : ERROR_LOAD_CLASS;
    }

    public static int renewRights(int iHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).renewRights(iHandle) : ERROR_LOAD_CLASS;
    }

    /**
     * relativeFlag takes one of this class's SEEK_SET, SEEK_CUR or SEEK_END values.
     */
    public static int seek(int handle, long point, int relativeFlag) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).seek(handle, point, relativeFlag) : ERROR_LOAD_CLASS;
    }

    public static int startUsage(int iHandle, int outputType, boolean recordPeriod) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).startUsage(iHandle, outputType, recordPeriod) : ERROR_LOAD_CLASS;
    }

    public static int stopUsage(int iHandle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).stopUsage(iHandle) : ERROR_LOAD_CLASS;
    }

    public static long tell(int handle) {
        return LOADSUCCESS ? ((DRMInterface)drmInterface).tell(handle) : ERROR_LOAD_CLASS;
    }

    /**
     * Logs on entry and on failure; otherwise it forwards like the other int methods.
     */
    public static int verifyRights(String filename, int musicType) {
        Log.i("cjl2","begin -----verifyRights") ;
    	if (LOADSUCCESS) {
            Log.i("cjl2","DRMContent1-----------verifyRights"+filename) ;
            return ((DRMInterface)drmInterface).verifyRights(filename, musicType);
        }else{
        	Log.i("cjl2","fail") ;
            return ERROR_LOAD_CLASS;
        }
    }
}
