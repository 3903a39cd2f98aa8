// Stand-in backend (not part of the app): module firmware published per product model (product/getUpdateInfo).
package standin.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductEndpoints {
    /** Model → the module firmware published for it ({mode, title, ota_version_code, ota_version_desc, ota_version_file}). */
    private final Map<String, Map<String, Object>> modules = new LinkedHashMap<>();

    static ProductEndpoints register(BackendServer backend) {
        ProductEndpoints endpoints = new ProductEndpoints();
        backend.addEndpoint("product/getUpdateInfo", endpoints::updateInfo);
        return endpoints;
    }

    /** Publishes a module firmware for devices of the model; its file is named after both. */
    public synchronized void publishModule(String model, String version) {
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("mode", "1");
        module.put("title", "Module v" + version);
        module.put("ota_version_code", version);
        module.put("ota_version_desc", "Module firmware " + version + ".");
        module.put("ota_version_file", model + "-" + version + ".bin");
        modules.put(model, module);
    }

    /** The latest firmware of the model, or no data when none is published. */
    private synchronized Object updateInfo(BackendRequest request) throws BackendError {
        String model = request.getString("model");
        if (model == null || model.isEmpty()) {
            throw BackendError.fail("model is required");
        }
        return modules.get(model);
    }
}
