/*
 * Turns the SAX events of the skin list XML into SkinInfo entries, starting with a built-in
 * default skin at index 0. Each child element's text collects in textBuffer and is copied into the
 * skin being built when the element closes. When a skin_info element closes, its status is derived
 * from the files under the controller's skin path and from SkinDownloadManager, and the skin is
 * appended. If the skin currently in use has no file on disk, the controller is switched back to
 * the default entry during parsing.
 */
package cn.dradaria.skin;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SkinInfoParseHandler extends DefaultHandler {

     /**
      * Created by the skins start tag together with the default entry. skin_info elements must sit
      * inside skins, since their end tag appends here.
      */
     private List skinList;
     private SkinInfo skinInfo;
     /**
      * Reset at the start of every element other than skins and skin_info, so each field element
      * reads only its own text.
      */
     private StringBuffer textBuffer;
     private Context mContext;

    public SkinInfoParseHandler(Context context) {
          super();
        mContext = context;
        }

    /**
     * SAX may deliver one element's text over several calls, so the chunks are appended. Each
     * chunk is trimmed first, so whitespace at chunk edges is dropped: "a" and " b" give "ab".
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);

        if (textBuffer == null)
            textBuffer = new StringBuffer();
        String tmp = new String(ch, start, length);
        if (!TextUtils.isEmpty(tmp)) {
            textBuffer.append(tmp.trim());
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }


    /**
     * Numeric fields that fail to parse become 0 instead of aborting the document; text fields are
     * copied as collected.
     */
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if ("id".equals(localName)) {
            try {
                skinInfo.id = Integer.parseInt(textBuffer.toString());
            } catch (Exception e) {
                e.printStackTrace();
                skinInfo.id = 0;
            }
        }else if ("version".equals(localName)) {
            try {
                skinInfo.version = Integer.parseInt(textBuffer.toString());
            } catch (Exception e) {
                e.printStackTrace();
                skinInfo.version = 0;
            }
        } else if ("name".equals(localName)) {
            skinInfo.name = textBuffer.toString();
        } else if ("showPicUrl".equals(localName)) {
            skinInfo.filePath = textBuffer.toString();
        } else if ("downloadUrl".equals(localName)) {
            skinInfo.downloadUrl = textBuffer.toString();
        } else if ("size".equals(localName)) {
            try {
                skinInfo.size = Long.parseLong(textBuffer.toString());
            } catch (Exception e) {
                e.printStackTrace();
                skinInfo.size = 0;
            }

        } else if ("skin_info".equals(localName)) {
            // A file with exactly the advertised size counts as downloaded: status 1 for the
            // current skin's id, 0 otherwise. A file of another size counts as partial: 2 while a
            // download task with this id is registered, otherwise the leftover is deleted and the
            // status is 3.
            File file = new File(SkinController.getInstance(mContext).getSkinPath()+skinInfo.getFileName());
            if (file.exists() && file.length() == skinInfo.size) {
                /* 是否已经使用*/
                if (SkinController.getInstance(mContext).getCurrentSkin().id == skinInfo.id) {
                    skinInfo.status = 1; // 正在使用
                } else {
                    skinInfo.status = 0; // 已下载
                }
            } else {
                if (file.exists()) {
                    /* 是否正在下载 */
                    DownloadThread task = SkinDownloadManager.getInstance().getTaskById(skinInfo.id);
                    if (task != null) {
                        skinInfo.status = 2; // 正在下载
                    } else {
                        file.delete();
                        skinInfo.status = 3; // 未下载
                    }
                } else {
                    skinInfo.status = 3; // 未下载
                    File dir = new File(SkinController.getInstance(mContext).getSkinPath());
                    int version = -1;
                    if (dir.exists() && dir.isDirectory()) {
                        for (File f : dir.listFiles()) {
                            if (!f.isDirectory()) {
                                String name = f.getName();
                                if ((name.indexOf("@") != -1) && (name.indexOf(".") != -1)) {
                                    String versionInfo = name.substring(0, name.lastIndexOf("@"));
                                    String idInfo = name.substring(name.lastIndexOf("@") + 1, name.lastIndexOf("."));
                                    SkinLogger.info("SkinInfoParseHandler", "version: " + versionInfo + "  id :" + idInfo);
                                    try {
                                        int fileVersion = Integer.parseInt(versionInfo);
                                        int fileId = Integer.parseInt(idInfo);
                                        if (fileId == skinInfo.id) {
                                            version = fileVersion;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // Status 4 only when an older file exists for this id and the server's version
                    // is higher, for example server 3 over file 2. An equal or newer local version
                    // leaves 3.
                    if (version != -1) {
                        if (skinInfo.version > version) {
                            skinInfo.status = 4; // 可更新
                        }
                    }
                }
            }

            /*判断当前皮肤是否需要变化 */
            if (skinInfo.status == 3) {
               // Only status 3 triggers the switch; status 4 keeps the current skin. The default
               // entry is marked in use and made current, which persists it and notifies the
               // controller's listeners before parsing ends.
               SkinInfo currentSkin =  SkinController.getInstance(mContext).getCurrentSkin();
                if ( currentSkin.id == skinInfo.id && skinList.size() > 0) {
                    SkinInfo skinDefault = ((SkinInfo)skinList.get(0));
                    skinDefault.status = 1;
                    SkinController.getInstance(mContext).setCurrentSkin(skinDefault);
                }
            }
            // Appended only after its status is settled, so list order follows document order
            // after the default entry.
            skinList.add(skinInfo);
        }
        super.endElement(uri, localName, qName);
    }

    public List getSkinList() {
        return skinList;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    /**
     * The default entry added for skins has status 1 only when the controller's current skin id is
     * 0. A second skins element would start a fresh list.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if ("skins".equals(localName)) {
                skinList = new ArrayList();
            SkinInfo info = new SkinInfo();
            info.id = 0;
            info.name = "skinDefault";
            info.filePath = "skinDefault";
            info.downloadUrl = "";
            if (SkinController.getInstance(mContext).getCurrentSkin().id == info.id) {
                info.status = 1;
            } else {
                info.status = 0;
            }
            skinList.add(info);
        } else if ("skin_info".equals(localName)) {
            skinInfo = new SkinInfo();
        }
        else {
            textBuffer = new StringBuffer();
        }
    }
}
