// Stand-in backend (not part of the app): one request as an endpoint sees it, after decryption and the sign check.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class BackendRequest {
    private final BackendServer backend;
    private final String path;
    private final String deviceId;
    private final JsonObject params;
    private final Map<String, byte[]> files;

    BackendRequest(BackendServer backend, String path, String deviceId, JsonObject params, Map<String, byte[]> files) {
        this.backend = backend;
        this.path = path;
        this.deviceId = deviceId;
        this.params = params;
        this.files = files;
    }

    public String getPath() {
        return path;
    }

    /** The `deviceid` header: the phone's android id. */
    public String getDeviceId() {
        return deviceId;
    }

    /** The whole decrypted JSON: the common params (ts, token, ...) and the nested "data". */
    public JsonObject getParams() {
        return params;
    }

    /** The request's own fields (the nested "data" map); empty when it sent common params only. */
    public JsonObject getData() {
        JsonElement data = params.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** One field of the nested "data" as text, null when absent. */
    public String getString(String key) {
        JsonElement value = getData().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public String getToken() {
        JsonElement token = params.get("token");
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    /** The account logged in with this request's token; code -1 when there is none. */
    public String getAccount() throws BackendError {
        String account = getToken() == null ? null : backend.accountOf(getToken());
        if (account == null) {
            throw BackendError.staleToken();
        }
        return account;
    }

    /** File parts of a multipart request, by part name. */
    public Map<String, byte[]> getFiles() {
        return files;
    }
}
