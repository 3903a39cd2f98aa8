// Stand-in for the app's cloud server (not part of the app): a JDK HTTP server on 127.0.0.1, state in memory, that
// decrypts the app's "data" field, checks its sign and answers {code,msg,data,sign} encrypted for the device's key.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

public class BackendServer {
    private static final String ACTIVE = "app/active";
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";
    private static final String SIGNATURE = "SHA256withRSA";
    /** Made once per JVM: the app's XRsa keeps the first server key it reads. */
    private static final KeyPair SERVER_KEYS = generateKeyPair();

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, PublicKey> deviceKeys = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Uploaded pictures and an offered app package by path, served back on GET. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final MemberEndpoints members;
    private final FamilyEndpoints families;
    private final ProductEndpoints products;
    private final BindEndpoints stock;
    /** The app version app/getAppConfig offers: the app's own (1) until a test offers a newer one. */
    private volatile int offeredVersionCode = 1;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        AppEndpoints.register(this);
        stock = BindEndpoints.register(this);
        OvenEndpoints.register(this);
        products = ProductEndpoints.register(this);
        members = MemberEndpoints.register(this);
        SettingEndpoints.register(this, members);
        families = FamilyEndpoints.register(this, members);
    }

    /** A new server on a free port, with no devices and no accounts. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        backend.log("listening on " + backend.getBaseUrl());
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The app's ApiConstants.baseUrl: "http://127.0.0.1:<port>/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The app's XRsa.publicKeyStr: the server's public key, Base64 X.509. */
    public static String getPublicKey() {
        return Base64.getEncoder().encodeToString(SERVER_KEYS.getPublic().getEncoded());
    }

    /** Accounts, families and devices: tests and the start add to them. */
    public MemberEndpoints getMembers() {
        return members;
    }

    /** Family details, join requests and notices: tests and the start add notices. */
    public FamilyEndpoints getFamilies() {
        return families;
    }

    /** Module firmware per model: tests and the start publish it. */
    public ProductEndpoints getProducts() {
        return products;
    }

    /** The factory stock bindDevice binds from: tests and the start stock devices and modules. */
    public BindEndpoints getStock() {
        return stock;
    }

    public void addEndpoint(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A new login token of the account. */
    public String newToken(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    /** The tokens of one account now belong to another. */
    void moveTokens(String from, String to) {
        tokens.replaceAll((token, account) -> account.equals(from) ? to : account);
    }

    String accountOf(String token) {
        return tokens.get(token);
    }

    /** From now on app/getAppConfig offers this version code, whose package file is apk. */
    public void offerAppUpdate(int versionCode, byte[] apk) {
        keepUpload("download/app.apk", apk);
        offeredVersionCode = versionCode;
    }

    int getOfferedVersionCode() {
        return offeredVersionCode;
    }

    /** Keeps an uploaded file and returns the URL that serves it. */
    String keepUpload(String path, byte[] bytes) {
        uploads.put(path, bytes);
        return getBaseUrl() + path;
    }

    /** Written to standard output and kept: each request's path and result, verification codes. */
    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public List<String> getLog() {
        return new ArrayList<>(log);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (!"POST".equals(exchange.getRequestMethod())) {
            log(exchange.getRequestMethod() + " " + path);
            byte[] upload = uploads.get(path);
            if (upload != null) {
                send(exchange, "image/jpeg", upload);
                return;
            }
            send(exchange, "text/html; charset=utf-8", "<html><body><h1>" + path + "</h1></body></html>");
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            String json = answer(path, exchange, reply);
            log(path + " -> 1 " + json);
        } catch (BackendError e) {
            reply = new JsonObject();
            reply.addProperty("code", e.getCode());
            reply.addProperty("msg", e.getMessage());
            log(path + " -> " + e.getCode() + " " + e.getMessage());
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("code", 0);
            reply.addProperty("msg", "server error");
            log(path + " -> 0 server error: " + e);
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply));
    }

    /** Fills the reply of a request that passed; returns the plaintext JSON of its data. */
    private String answer(String path, HttpExchange exchange, JsonObject reply) throws IOException, BackendError {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        readForm(exchange, fields, files);
        String deviceId = exchange.getRequestHeaders().getFirst("deviceid");
        String sign = exchange.getRequestHeaders().getFirst("sign");
        if (deviceId == null || deviceId.isEmpty()) {
            throw BackendError.fail("missing device id");
        }
        if (fields.get("data") == null) {
            throw BackendError.fail("missing data");
        }
        String plaintext = decrypt(fields.get("data"));
        JsonObject params;
        try {
            params = JsonParser.parseString(plaintext).getAsJsonObject();
        } catch (RuntimeException e) {
            throw BackendError.fail("bad data");
        }
        BackendRequest request = new BackendRequest(this, path, deviceId, params, files);
        PublicKey deviceKey;
        if (ACTIVE.equals(path)) {
            // Activation: signed with MD5(server public key + ts); it brings the device's public key.
            JsonElement ts = params.get("ts");
            if (sign == null || !sign.equals(md5(getPublicKey() + (ts == null ? "" : ts.getAsString())))) {
                throw BackendError.fail("sign error");
            }
            deviceKey = readPublicKey(request.getString("key"));
            deviceKeys.put(deviceId, deviceKey);
        } else {
            deviceKey = deviceKeys.get(deviceId);
            if (deviceKey == null) {
                // The app clears its stored android id on "#100001", so its next start activates again.
                throw BackendError.fail("device not activated#100001");
            }
            if (sign == null || !verify(plaintext, URLDecoder.decode(sign, StandardCharsets.UTF_8), deviceKey)) {
                throw BackendError.fail("sign error");
            }
        }
        if (request.getToken() != null && accountOf(request.getToken()) == null) {
            throw BackendError.staleToken();
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            throw BackendError.fail("unknown api: " + path);
        }
        String json = gson.toJson(endpoint.handle(request));
        reply.addProperty("code", 1);
        reply.addProperty("msg", "success");
        reply.addProperty("data", encrypt(json, deviceKey));
        reply.addProperty("sign", sign(json));
        return json;
    }

    private static void send(HttpExchange exchange, String contentType, String body) throws IOException {
        send(exchange, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Form fields of a form-encoded or multipart body; multipart file parts go to files. */
    private static void readForm(HttpExchange exchange, Map<String, String> fields, Map<String, byte[]> files) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : body.split(boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameStart = part.indexOf("name=\"");
                if (headerEnd < 0 || nameStart < 0 || nameStart > headerEnd) {
                    continue;
                }
                String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
                String content = part.substring(headerEnd + 4, part.length() - 2);
                if (part.substring(0, headerEnd).contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : body.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static KeyPair generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** URL-safe Base64, with or without padding and line breaks. */
    private static byte[] decodeUrlSafe(String text) {
        return Base64.getUrlDecoder().decode(text.replaceAll("\\s", ""));
    }

    private static PublicKey readPublicKey(String base64) throws BackendError {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64)));
        } catch (Exception e) {
            throw BackendError.fail("bad key");
        }
    }

    /** The app's data: 256-byte RSA blocks under the server key. */
    private static String decrypt(String data) throws BackendError {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, SERVER_KEYS.getPrivate());
            return new String(blocks(cipher, decodeUrlSafe(data), 256), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw BackendError.fail("bad data");
        }
    }

    /** For the device: 245-byte blocks under its key, URL-safe Base64. */
    private static String encrypt(String json, PublicKey deviceKey) throws BackendError {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, deviceKey);
            return Base64.getUrlEncoder().encodeToString(blocks(cipher, json.getBytes(StandardCharsets.UTF_8), 245));
        } catch (Exception e) {
            throw BackendError.fail("bad device key");
        }
    }

    private static byte[] blocks(Cipher cipher, byte[] input, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += block) {
            out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
        }
        return out.toByteArray();
    }

    private static String sign(String json) throws BackendError {
        try {
            Signature signature = Signature.getInstance(SIGNATURE);
            signature.initSign(SERVER_KEYS.getPrivate());
            signature.update(json.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw BackendError.fail("sign error");
        }
    }

    private static boolean verify(String plaintext, String sign, PublicKey deviceKey) {
        try {
            Signature signature = Signature.getInstance(SIGNATURE);
            signature.initVerify(deviceKey);
            signature.update(plaintext.getBytes(StandardCharsets.UTF_8));
            return signature.verify(decodeUrlSafe(sign));
        } catch (Exception e) {
            return false;
        }
    }

    /** Lowercase hex MD5, as the app's MyMD5Util. */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
