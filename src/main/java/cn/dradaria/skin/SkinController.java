/*
 * Keeps one process-wide record of the current skin and tells registered listeners when it
 * changes. The record is persisted in the "skin_info" SharedPreferences file. Construction
 * resolves the cache directory first, then restores the saved skin, falling back to the default
 * skin when its file is absent. loadSkinList refreshes the cached skin_info.xml from the server
 * and parses it with SkinInfoParseHandler, which reads back this singleton's current skin and path
 * and may reset the current skin. getSkinResources builds skinned Resources from the current
 * skin's file in the cache directory.
 */
package cn.dradaria.skin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SkinController {
    /**
     * Overwritten in the constructor with the cache path from SkinPathManager. Skin files and the
     * cached list are reached by appending file names directly to it, so it must end with a
     * separator for those names to land inside it.
     */
    public String skinPath ="/sdcard/skins/";
    private static SkinController instance = null;
    private static final Object lock = new Object();

    /**
     * Device models whose skin list loadSkinList filters; isModelSupported matches them against
     * Build.MODEL.
     */
    private static ArrayList supportedModels = new ArrayList();  	//支持换肤的型号
    /**
     * Created lazily by addListener and null until the first listener is registered;
     * removeListener and notifyListeners both check for that.
     */
    private ArrayList listeners;
    private SkinInfo currentSkin = null;
    private Context mContext;

    /**
     * Address of the skin list XML fetched by downloadSkinInfo; setSkinInfoUrl replaces it for
     * later fetches.
     */
    public String skinInfoUrl = "http://platform.server.example/app/apk/music/skin_info.xml";

    /**
     * Order matters here: skinPath must be set before loadSkinInfo, which checks that the saved
     * skin's file exists under it. setCurrentSkin then installs the loaded skin; no listener can
     * be registered yet, so its notification reaches nobody.
     */
    private SkinController(final Context context ) {
        mContext = context.getApplicationContext();
        if (mContext == null) {
            mContext = context;
        }
        skinPath = SkinPathManager.getInstance(mContext).getCachePath(mContext.getPackageName());
        SkinInfo skinInfo = loadSkinInfo();
        setCurrentSkin(skinInfo);
        SkinLogger.info("SkinController", "skinInfo:" + skinInfo.id + " " + skinInfo.toString());
    }


    /**
     * Creates the singleton on the first call while holding the lock. The context passed on any
     * later call is ignored.
     */
    public static SkinController getInstance(final Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new SkinController(context);
            }
        }
        return instance;
    }

    /**
     * 获取换肤服务器的资源列表
     */
    private void downloadSkinInfo() {
        // The body is written to a .tmp file and renamed over skin_info.xml only after the whole
        // response has been read, so a failed or partial download leaves the previous cached list
        // in place. With no network or a status other than 200, nothing is written and
        // loadSkinList parses whatever was cached before. Exceptions are printed and swallowed,
        // and the finally block closes whichever streams were opened.
        File tmpFile = new File(getSkinPath() + "skin_info.xml.tmp");
        File file = new File(getSkinPath() + "skin_info.xml");
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            if(SkinUtils.isNetworkConnected(mContext)) {
                URL url = new URL(skinInfoUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Connecting and each single read give up after 5000 ms, so a stalled server ends
                // in the catch block instead of blocking without limit.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Charser", "GBK,utf-8;q=0.7,*;q=0.3");
                if (conn.getResponseCode() == 200) {
                    outputStream = new FileOutputStream(tmpFile);
                    inputStream = conn.getInputStream();
                    byte[] buffer = new byte[1024 * 20];
                    int len = 0;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    // Deleting first means the rename never has to replace an existing file.
                    if (file.exists()) {
                        file.delete();
                    }
                    tmpFile.renameTo(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Exact, case-sensitive equality between Build.MODEL and a list entry.
     */
    private boolean isModelSupported() {
        return supportedModels.contains(Build.MODEL);
    }

    /**
     * 设置换肤服务器地址
     *
     * @param url 换肤服务器地址
     */
    public void setSkinInfoUrl(String url) {
        skinInfoUrl = url;
    }

    /**
     * 注册一个皮肤更换监听器
     *
     * @param listener 监听器接口
     */
    public synchronized void addListener(SkinChangeListener listener) {
        // The list is created on first use. A listener already present (by equals) is not added
        // again, so registering twice still gives one callback per change.
        if (listeners == null)
            listeners = new ArrayList();
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * 根据当前皮肤获取换肤资源
     *
     * @param r 原来资源
     * @return 新的资源
     */
    public Resources getSkinResources(Resources r) {
        // Joins skinPath with the current skin's file name and lets SkinResources build resources
        // from that file.
        return SkinResources.loadSkinResources(r, skinPath + currentSkin.getFileName());
    }


    /**
     * 注销一个皮肤更换监听器
     *
     * @param listener 监听器接口
     */

    public synchronized void removeListener(SkinChangeListener listener) {
        // Does nothing when no listener was ever registered or this one is absent.
        if (listeners == null)
            return;
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }


    /**
     * 设置当前皮肤
     */
    public void setCurrentSkin(SkinInfo skinInfo) {
        // Null, or a skin equal to the current one, is ignored, so re-selecting the active skin
        // neither rewrites preferences nor notifies anyone. Otherwise the field is updated, then
        // persisted, then announced, so listeners see both already changed.
        if (skinInfo == null || skinInfo.equals(currentSkin)) {
            return;
        }
        SkinLogger.info("SkinController", "setCurrentSkin-->skinInfo:" + skinInfo.id + " " + skinInfo.getFileName());
        this.currentSkin = skinInfo;
        saveSkinInfo(this.currentSkin);
        notifyListeners();
    }

    /**
     * 保存换肤信息到SharedPreferences
     */
    public void saveSkinInfo(SkinInfo skinInfo) {
        // Every persisted field goes through one editor and is committed synchronously;
        // loadSkinInfo reads the same keys back with defaults.
        SharedPreferences sp = mContext.getSharedPreferences("skin_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("id", skinInfo.id);
        editor.putString("name", skinInfo.name);
        editor.putInt("version", skinInfo.version);
        // filePath is stored under the key "showPicUtl", and loadSkinInfo reads that exact key, so
        // the two must change together.
        editor.putString("showPicUtl", skinInfo.filePath);
        editor.putString("downloadUrl", skinInfo.downloadUrl);
        editor.putLong("size", skinInfo.size);
        editor.commit();
    }


    /**
     * 返回从服务器获取的皮肤列表
     */
    public List loadSkinList() {
        // Refreshes the cached XML first, then parses the cached copy whether or not the refresh
        // succeeded. If the file is missing or parsing throws, control leaves the try and a
        // one-entry list holding only the default skin is returned.
        downloadSkinInfo();
        List<SkinInfo> skinList = null;
        File f = new File(getSkinPath()+ "skin_info.xml");
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(f);
            if (inputStream != null) {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // Namespace awareness makes the parser report localName, which
                // SkinInfoParseHandler matches element names against. Without it localName may be
                // empty and no element would be recognised.
                factory.setNamespaceAware(true);
                SAXParser saxParser = factory.newSAXParser();
                XMLReader xmlReader = saxParser.getXMLReader();
                // 外部实体一律解析为空内容
                xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                // The handler fills its list as events arrive and may switch the current skin
                // mid-parse, notifying listeners before this method returns.
                SkinInfoParseHandler parseHandler = new SkinInfoParseHandler(mContext);
                xmlReader.setContentHandler(parseHandler);
                xmlReader.parse(new InputSource(inputStream));
                skinList = parseHandler.getSkinList();

                /* 快速换肤 将列表里默认皮肤后的第一项，取出来填入skin_info*/
                if (skinList != null && skinList.size() > 1) {
                    // Index 1 is the first server entry, because the handler puts the default skin
                    // at index 0. It is written to preferences only, leaving currentSkin and
                    // listeners untouched until loadSkinInfo reads it back.
                    saveSkinInfo(skinList.get(1));
                }

                 /* 快速换肤，只显示id大于50的皮肤 */
                if (isModelSupported()) {  //只有少数型号支持换肤，这里做下判断
                    // For supported models only ids above 50 are kept, which also drops the
                    // default entry with id 0; ids 0, 12 and 57 leave just 57. A null parse result
                    // gives an empty list here but null on the other branch.
                    List<SkinInfo> newSkinList = new ArrayList<>();
                    if (skinList != null) {
                        for (SkinInfo skinInfo : skinList) {
                            if (skinInfo.id > 50) {
                                newSkinList.add(skinInfo);
                            }
                        }
                    }
                    return newSkinList;
                } else {
                    return skinList;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Fallback after any exception: a single default entry with status 1 when the current skin
        // already has id 0, and 0 otherwise. It matches the entry the handler creates for a skins
        // element.
        List<SkinInfo> defaultSkinList = new ArrayList<>();
        SkinInfo info = new SkinInfo();
        info.id = 0;
        info.name = "skinDefault";
        info.filePath = "skinDefault";
        info.downloadUrl = "";
        if (getCurrentSkin().id == info.id) {
            info.status = 1; // 正在使用
        } else {
            info.status = 0;
        }
        defaultSkinList.add(info);
        return defaultSkinList;
    }

    public SkinInfo getCurrentSkin() {
        return currentSkin;
    }

    /**
     * 通知皮肤更换监听器
     */
    public synchronized void notifyListeners() {
        // Calls each listener in registration order on the calling thread while holding this
        // object's lock. addListener and removeListener on other threads wait until every callback
        // returns.
        if (listeners != null && listeners.size() > 0) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                SkinChangeListener listener = (SkinChangeListener) it.next();
                listener.onSkinChanged();
            }
        }
    }

    /**
     * 获取SharedPreferences中存储的皮肤
     */
    public SkinInfo loadSkinInfo() {
        // Missing keys fall back to the default skin: id 0, "skinDefault" names, and version and
        // size 0.
        SharedPreferences sp = mContext.getSharedPreferences("skin_info", Context.MODE_PRIVATE);
        SkinInfo skinInfo = new SkinInfo();
        skinInfo.id = sp.getInt("id", 0);
        skinInfo.name = sp.getString("name", "skinDefault");
        skinInfo.version = sp.getInt("version", 0);
        skinInfo.filePath = sp.getString("showPicUtl", "skinDefault");
        skinInfo.downloadUrl = sp.getString("downloadUrl", "skinDefault");
        skinInfo.size = sp.getLong("size", 0 );
        // If the saved skin's file is not under skinPath, the record is reset to the default skin
        // and that reset is persisted, so the missing file is not looked for again. skinPath must
        // already be set, which the constructor ensures.
        File f = new File(skinPath+skinInfo.getFileName());
        if (!f.exists()){
            skinInfo.id = 0;
            skinInfo.name = "skinDefault";
            skinInfo.version = 0;
            skinInfo.filePath = "skinDefault";
            skinInfo.downloadUrl = "skinDefault";
            skinInfo.size = 0;
            saveSkinInfo(skinInfo);
        }
        return skinInfo;
    }


    /**
     * The cache directory path that SkinInfoParseHandler prefixes to skin file names.
     */
    public String getSkinPath(){
      return  skinPath;
    }
}
