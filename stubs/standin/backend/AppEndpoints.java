// Stand-in backend (not part of the app): the app/* endpoints.
package standin.backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register(BackendServer backend) {
        // The device key is kept by the server's activation step; the reply has no data.
        backend.addEndpoint("app/active", request -> null);
        backend.addEndpoint("app/getAppConfig", request -> appConfig(backend.getBaseUrl(), backend.getOfferedVersionCode()));
    }

    /** Pages served by the stand-in, and the offered update (versionCode 1 is the app's own). */
    private static Map<String, Object> appConfig(String baseUrl, int versionCode) {
        Map<String, Object> update = new LinkedHashMap<>();
        String version = "1." + (versionCode - 1) + ".0";
        update.put("version_code", versionCode);
        update.put("version", version);
        update.put("title", "Version " + version);
        update.put("content", "What is new in " + version + ".");
        update.put("download_url", baseUrl + "download/app.apk");
        update.put("mode", "1");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("service_center_url", baseUrl + "h5/service_center");
        config.put("about_url", baseUrl + "h5/about");
        config.put("help_url", baseUrl + "h5/help");
        config.put("agreement_url", baseUrl + "h5/agreement");
        config.put("privacy_url", baseUrl + "h5/privacy");
        config.put("app_update", update);
        return config;
    }
}
