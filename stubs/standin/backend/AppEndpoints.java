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
        backend.addEndpoint("app/getAppConfig", request -> appConfig(backend.getBaseUrl()));
    }

    /** Pages served by the stand-in, and an update no newer than the app (versionCode 1). */
    private static Map<String, Object> appConfig(String baseUrl) {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("version_code", 1);
        update.put("version", "1.0.0");
        update.put("title", "Version 1.0.0");
        update.put("content", "First release.");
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
