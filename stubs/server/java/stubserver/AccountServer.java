// Stands in for the account (sign-in) server: form POSTs to /user/userOperate.zte, one "command"
// field per operation. Keeps users, tokens, security codes (readable by tests, no SMS is sent),
// secret questions and the reset e-mails it would send. Listens on 127.0.0.1 only.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class AccountServer {
    /** The secret questions the server offers, by id; the client's safe_code array uses these ids. */
    static final Map<String, String> QUESTIONS = new LinkedHashMap<>();
    static {
        QUESTIONS.put("1", "Name of your first school?");
        QUESTIONS.put("2", "Name of your first pet?");
        QUESTIONS.put("3", "Your favourite singer?");
    }

    public static class User {
        public String userId, username, email, mobile, password, questionId, answer;
    }

    private final HttpServer server;
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> registerCodes = new HashMap<>();
    private final Map<String, String> recoveryCodes = new HashMap<>();
    private final Set<String> verifiedMobiles = new HashSet<>();
    private final List<String> resetEmails = new ArrayList<>();
    private final List<String> commands = new ArrayList<>();
    private final Random random = new Random();
    private int nextUserId = 10001;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/user/userOperate.zte", this::handle);
    }

    public AccountServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base address for the app's "account.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * For tests: adds an account directly and skips the register command's password, duplicate and
     * verification checks. The e-mail is kept lower-cased and the mobile without +86, which are
     * the forms the lookups compare against.
     */
    public synchronized User addUser(String username, String email, String mobile, String password,
            String questionId, String answer) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.username = username == null ? "" : username;
        u.email = email == null ? "" : email.toLowerCase();
        u.mobile = mobile == null ? "" : bareMobile(mobile);
        u.password = password;
        u.questionId = questionId;
        u.answer = answer;
        users.add(u);
        return u;
    }

    /** The last security code "sent by SMS" to this number (registration or recovery), or null. */
    public synchronized String securityCode(String mobile) {
        String m = bareMobile(mobile);
        String code = recoveryCodes.get(m);
        return code != null ? code : registerCodes.get(m);
    }

    public synchronized List<String> resetEmails() {
        return new ArrayList<>(resetEmails);
    }

    /** The commands received so far, in order. */
    public synchronized List<String> commands() {
        // A request with no command field is recorded as null.
        return new ArrayList<>(commands);
    }

    /**
     * For tests: matches the user name or e-mail case-insensitively, or the mobile once +86 is
     * dropped. It returns the first added account that fits.
     */
    public synchronized User findUser(String name) {
        String n = name.toLowerCase();
        for (User u : users) {
            if (n.equals(u.username.toLowerCase()) || n.equals(u.email)
                    || (!u.mobile.isEmpty() && u.mobile.equals(bareMobile(name)))) {
                return u;
            }
        }
        return null;
    }

    /** "+86" (repeated or not) is dropped so "+86+8613800000000" and "13800000000" are one number. */
    static String bareMobile(String mobile) {
        String m = mobile.trim();
        while (m.startsWith("+86")) {
            m = m.substring(3);
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = parseForm(body);
        Object reply;
        synchronized (this) {
            commands.add(p.get("command"));
            reply = dispatch(p);
        }
        byte[] out;
        String type;
        if (reply instanceof JSONObject) {
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static JSONObject error(String code, String description) {
        return json("result", code, "errorDescription", description);
    }

    private static JSONObject json(String... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            with(o, kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject with(JSONObject o, String key, String value) {
        try {
            o.put(key, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    private String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    private JSONObject session(User u, boolean withAccount) {
        String tokenId = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tokenId, u.userId);
        JSONObject o = json("userId", u.userId, "tokenId", tokenId, "authKey",
                Long.toHexString(random.nextLong()), "expiresIn", "2592000");
        if (withAccount) {
            with(o, "username", u.username);
            with(o, "email", u.email);
            with(o, "mobile", u.mobile.isEmpty() ? "" : (u.mobile.startsWith("+") ? u.mobile : "+86" + u.mobile));
        }
        return o;
    }

    private User byMobile(String mobile) {
        String m = bareMobile(mobile);
        for (User u : users) {
            if (!u.mobile.isEmpty() && u.mobile.equals(m)) {
                return u;
            }
        }
        return null;
    }

    private User byEmail(String email) {
        for (User u : users) {
            if (!u.email.isEmpty() && u.email.equals(email.toLowerCase())) {
                return u;
            }
        }
        return null;
    }

    private User byUsername(String username) {
        for (User u : users) {
            if (!u.username.isEmpty() && u.username.equalsIgnoreCase(username)) {
                return u;
            }
        }
        return null;
    }

    private Object dispatch(Map<String, String> p) {
        String cmd = p.getOrDefault("command", "");
        String mobile = p.get("mobile");
        String email = p.get("email");
        String username = p.get("username");
        switch (cmd) {
        case "10006": { // log in
            User u = username != null ? byUsername(username)
                    : email != null ? byEmail(email) : mobile != null ? byMobile(mobile) : null;
            if (u == null || !u.password.equals(p.get("password"))) {
                return error("800002", "Wrong user name or password");
            }
            return session(u, true);
        }
        case "10019": { // exists?
            if (username != null) {
                return json("usernameResult", byUsername(username) != null ? "1" : "0");
            }
            if (email != null) {
                return json("emailResult", byEmail(email) != null ? "1" : "0");
            }
            if (mobile != null) {
                return json("mobileResult", byMobile(mobile) != null ? "1" : "0");
            }
            return error("800003", "No account field");
        }
        case "10001": { // register
            String password = p.get("password");
            if (password == null || password.length() < 6 || password.length() > 32) {
                return error("800004", "Bad password");
            }
            if (mobile != null) {
                if (byMobile(mobile) != null) {
                    return error("800009", "Mobile number already registered");
                }
                if (!verifiedMobiles.remove(bareMobile(mobile))) {
                    return error("800010", "Mobile number not verified");
                }
                JSONObject o = session(addUser("", "", mobile, password, null, null), false);
                return with(o, "username", "");
            }
            if (username == null || email == null) {
                return error("800003", "No account field");
            }
            if (byUsername(username) != null) {
                return error("800001", "User name already taken");
            }
            if (byEmail(email) != null) {
                return error("800008", "E-mail already registered");
            }
            String questionId = p.get("questionId");
            if (questionId != null && !QUESTIONS.containsKey(questionId)) {
                return error("800012", "Unknown question");
            }
            return session(addUser(username, email, null, password, questionId, p.get("answer")), false);
        }
        case "10004": { // registration code by SMS
            if (mobile == null || bareMobile(mobile).isEmpty()) {
                return error("800003", "No mobile number");
            }
            if (byMobile(mobile) != null) {
                return error("800009", "Mobile number already registered");
            }
            registerCodes.put(bareMobile(mobile), newCode());
            return new JSONObject();
        }
        case "10005": { // check registration code
            String m = mobile == null ? "" : bareMobile(mobile);
            String code = registerCodes.get(m);
            if (code == null || !code.equals(p.get("activeCode"))) {
                return error("800011", "The security code is wrong");
            }
            registerCodes.remove(m);
            verifiedMobiles.add(m);
            return new JSONObject();
        }
        case "10008": { // recovery code by SMS
            if (mobile == null || byMobile(mobile) == null) {
                return error("800005", "No account with this mobile number");
            }
            recoveryCodes.put(bareMobile(mobile), newCode());
            return new JSONObject();
        }
        case "10009": { // reset password by code
            User u = mobile == null ? null : byMobile(mobile);
            String code = u == null ? null : recoveryCodes.get(u.mobile);
            if (code == null || !code.equals(p.get("activeCode"))) {
                return error("800011", "The security code is wrong");
            }
            recoveryCodes.remove(u.mobile);
            u.password = p.get("newPassword");
            return "success";
        }
        case "10010": { // reset e-mail
            if (email == null || byEmail(email) == null) {
                return error("800006", "No account with this e-mail");
            }
            resetEmails.add(email.toLowerCase());
            return new JSONObject();
        }
        case "10022": { // secret question
            User u = email == null ? null : byEmail(email);
            if (u == null) {
                return error("800006", "No account with this e-mail");
            }
            if (u.questionId == null) {
                return new JSONObject();
            }
            return json("questionId", u.questionId, "question", QUESTIONS.get(u.questionId));
        }
        case "10023": // check answer
        case "10024": { // reset password by answer
            User u = email == null ? null : byEmail(email);
            if (u == null || u.questionId == null || !u.questionId.equals(p.get("questionId"))
                    || !u.answer.equals(p.get("answer"))) {
                return error("800013", "The answer is not correct");
            }
            if (cmd.equals("10024")) {
                String np = p.get("newPassword");
                if (np == null || np.length() < 6 || np.length() > 32) {
                    return error("800004", "Bad password");
                }
                u.password = np;
            }
            return "success";
        }
        default:
            return error("800000", "Unknown command");
        }
    }
}
