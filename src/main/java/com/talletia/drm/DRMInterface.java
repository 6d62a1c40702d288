package com.talletia.drm;

import com.talletia.drm.datastructure.DRMDownloadResult;
import com.talletia.drm.datastructure.DRMFileInfo;
import com.talletia.drm.datastructure.DRMRightInfo;

/**
 * This is the contract that the runtime-loaded DRM client is cast to. Both proxies forward each
 * call to it and return its result unchanged.
 */
public interface DRMInterface {
    public int IngestFromFile(String contentID,
                              String pInputFullPathName,
                              String pDestFileFullPathName,
                              boolean bPerformOSASolutionCheck,
                              String pPreLockAppID);
    
    /**
     * Stream ingestion starts here and continues with IngestFromStreamProccess for each chunk. It
     * ends with IngestFromStreamFinal or IngestFromStreamCancel, and those three calls take the
     * decode handle.
     */
    public int IngestFromStreamBegin(String contentID, String dataPath, boolean bSync, String FileExt);

    /**
     * 终止流的处理
     * 
     * @param hDecodeHandle Handle of Decode
     */
    public int IngestFromStreamCancel(int hDecodeHandle);

    /**
     * 结束流的处理
     * 
     * @param hDecodeHandle Handle of Decode
     */
    public DRMDownloadResult IngestFromStreamFinal(int hDecodeHandle);

    /**
     * @param hDecodeHandle Handle of Decode
     * @param apData Decode Data
     * @param uiDataLen
     * Length of data
     */
    public int IngestFromStreamProccess(int hDecodeHandle,
                                        byte[] apData,
                                        long uiDataLen);

    /**
     * 用以判断能否播放加密文件
     * 
     * @param handle
     * 加密文件句柄
     */
    public boolean canPreview(int handle);

    /**
     * 用以判断能否直接设置系统文件
     * 
     * @param handle
     * 加密文件句柄
     */
    public boolean canSetToSysFile(int handle);

    /**
     * 关闭文件句柄
     * 
     * @param handle
     * 加密句柄
     */
    public int closeHandle(int handle);

    /**
     * 删除所有权限对象
     */
    public int deleteAllRO();

    /**
     * 删除所有过期权限对象
     */
    public int deleteExpiredRO();

    /**
     * 删除加密文件所有权限
     */
    public int deleteFileAllRO(int fildHandle);

    /**
     * 删除加密文件权限
     * 
     * @param fileHandle
     * 加密文件句柄
     * @param index
     * 权限索引
     */
    public int deleteFileRO(int fileHandle, int index);

    /**
     * 获取加密文件信息
     */
    public DRMFileInfo getFileInfo(int fileHandle);

    /**
     * 获取加密文件的MIME类型
     */
    public String getMIMEType(String fileName);

    /**
     * 获取权限对象
     */
    public DRMRightInfo[] getROInfo(int fileHandle, int type);

    /**
     * 获取权限数量
     */
    public int getRONum(int fildHandle);

    /**
     * 获取ROAP URL.
     */
    public String getRightsIssuer(int fileHandle);

    public long getSize(int fildHandle);

    public int helloWorld(int handle, int result[]);

    /**
     * 校验是否为加密文件
     */
    public boolean isDrmFile(String fileName);

    /**
     * 打开加密文件句柄
     */
    public int openFileHandle(String fileName);

    /**
     * 读取加密文件内容
     * 
     * @param handle
     * 加密句柄
     * @param bufferSize
     * 需读取数据的大小
     */
    public byte[] read(int handle, long bufferSize);

    public int remainCount(int fileHandle);

    /**
     * 获取剩余播放时间
     * 
     * @param fileHandle
     * 加密文件句柄
     */
    public long remainTime(int fileHandle);

    public int renewRights(int fildHandle);

    /**
     * 
     * @param fileHandle 加密文件句柄
     * @param iOffset 偏移量
     * @param iSeekType 
     *              seek type 搜索类型,SEEK_SET表示下次读取偏移量；SEEK_CUR表示加密文件当前位置作为一个参考位置搜索；
     *              SEEK_END表示文件末尾作为一个参考位置搜索.
     */
    public int seek(int fileHandle, long iOffset, int iSeekType);

    /**
     * 
     * @param fileHandle
     *            加密文件句柄
     * @param musicType 音乐类型
     * @param mRecordTime 记录时间
     */
    public int startUsage(int fileHandle, int musicType, boolean mRecordTime);

    /**
     * @param fileHandle
     *            加密文件句柄
     */
    public int stopUsage(int fileHandle);

    /**
     * 获取加密文件的当前位置
     * 
     * @return
     * 加密文件位置
     */
    public long tell(int fileHandle);

    public int verifyRights(String fileName, int mstruPlayingInst2);
}
