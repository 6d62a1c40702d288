// Stands in for the skin catalogue server (/app/apk/music/skin_info.xml with the .skn packages and
// preview pictures it links). Its catalogue is skins.xml; each skin's package is built at start by
// aapt from the skin's colours and colour drawables, pinned to the app's resource ids, and its
// preview is drawn in the skin's colours. Listens on 127.0.0.1 only.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SkinServer {
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    static final String BASE = "/app/apk/music/";

    public static class Skin {
        public int id, version;
        public String name;
        /** type/name (color/x, drawable/y) to "#aarrggbb". */
        public final Map<String, String> values = new LinkedHashMap<>();
        public byte[] skn, preview;
    }

    private final HttpServer server;
    private final List<Skin> skins = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    public SkinServer(int port) throws Exception {
        try (InputStream in = SkinServer.class.getResourceAsStream("skins.xml")) {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getDocumentElement().getElementsByTagName("skin");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                Skin skin = new Skin();
                skin.id = Integer.parseInt(e.getAttribute("id"));
                skin.version = Integer.parseInt(e.getAttribute("version"));
                skin.name = e.getAttribute("name");
                for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        Element v = (Element) n;
                        skin.values.put(v.getTagName() + "/" + v.getAttribute("name"), v.getTextContent().trim());
                    }
                }
                skin.skn = buildPackage(skin);
                skin.preview = drawPreview(skin);
                skins.add(skin);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::handle);
    }

    public SkinServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base address for the app's "skin.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Skin> skins() {
        return skins;
    }

    /** Paths requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The skin's resources as an apk-format package whose ids are the app's (R) ids. */
    static byte[] buildPackage(Skin skin) throws Exception {
        File dir = Files.createTempDirectory("skin" + skin.id).toFile();
        File values = new File(dir, "res/values");
        values.mkdirs();
        StringBuilder res = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, String> e : skin.values.entrySet()) {
            String[] typeName = e.getKey().split("/");
            int id = Class.forName("cn.dradaria.music.R$" + typeName[0]).getField(typeName[1]).getInt(null);
            res.append("    <").append(typeName[0]).append(" name=\"").append(typeName[1]).append("\">")
                    .append(e.getValue()).append("</").append(typeName[0]).append(">\n");
            res.append("    <public type=\"").append(typeName[0]).append("\" name=\"").append(typeName[1])
                    .append("\" id=\"0x").append(Integer.toHexString(id)).append("\" />\n");
        }
        res.append("</resources>\n");
        Files.write(new File(values, "skin.xml").toPath(), res.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "AndroidManifest.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"cn.dradaria.music.skin"
                + skin.id + "\" />\n").getBytes(StandardCharsets.UTF_8));
        File out = new File(dir, skin.version + "@" + skin.id + ".skn");
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-I", FRAMEWORK_RES, "-F", out.getName()).directory(dir).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("aapt failed for skin " + skin.id + ": " + log);
        }
        return Files.readAllBytes(out.toPath());
    }

    /** A 120x160 picture: the skin's action bar colour over its window background. */
    static byte[] drawPreview(Skin skin) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color(skin.values.get("drawable/draw_window_background")));
        g.fillRect(0, 0, 120, 160);
        g.setColor(color(skin.values.get("drawable/ark_common_actionbar_bg")));
        g.fillRect(0, 0, 120, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Color color(String argb) {
        return argb == null ? Color.GRAY : new Color((int) Long.parseLong(argb.substring(1), 16), true);
    }

    /** The skin a file name of the catalogue names: "<version>@<id>.skn" or "<id>.png". */
    private Skin find(String file, boolean preview) {
        for (Skin skin : skins) {
            String name = preview ? skin.id + ".png" : skin.version + "@" + skin.id + ".skn";
            if (file.equals(name)) {
                return skin;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        synchronized (this) {
            requests.add(path);
        }
        byte[] body = null;
        String type = null;
        if (!"GET".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(405, -1);
            ex.close();
            return;
        }
        if (path.equals(BASE + "skin_info.xml")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<skins>\n");
            for (Skin skin : skins) {
                xml.append("<skin_info><id>").append(skin.id).append("</id><version>").append(skin.version)
                        .append("</version><name>").append(skin.name).append("</name><showPicUrl>").append(url())
                        .append(BASE).append("preview/").append(skin.id).append(".png</showPicUrl><downloadUrl>")
                        .append(url()).append(BASE).append("skins/").append(skin.version).append('@').append(skin.id)
                        .append(".skn</downloadUrl><size>").append(skin.skn.length).append("</size></skin_info>\n");
            }
            body = xml.append("</skins>\n").toString().getBytes(StandardCharsets.UTF_8);
            type = "text/xml; charset=utf-8";
        } else if (path.startsWith(BASE + "skins/")) {
            Skin skin = find(path.substring((BASE + "skins/").length()), false);
            body = skin == null ? null : skin.skn;
            type = "application/octet-stream";
        } else if (path.startsWith(BASE + "preview/")) {
            Skin skin = find(path.substring((BASE + "preview/").length()), true);
            body = skin == null ? null : skin.preview;
            type = "image/png";
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
