// Stand-in backend (not part of the app): the device catalogue (app/getAllDevices, app/getDevices) and the factory stock (factory/*), which member/bindDevice binds from.
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BindEndpoints {
    /** Device model id → category name, model name, model, connection type, the parent id the app opens it by. */
    private static final String[][] CATALOGUE = {
            {"E010110101", "Ovens", "Steam oven S1", "so-s1", "smart_config", "14"},
            {"E010110102", "Ovens", "Oven Q2", "ov-q2", "qr_scan", "1"},
            {"E010120101", "Range hoods", "Range hood H1", "rh-h1", "smart_config", "2"},
    };
    /** Wi-Fi module id → name, the model id of the device it is built into. */
    private static final String[][] PRODUCTS = {
            {"P0101", "Wi-Fi module W1", "E010110101"},
            {"P0102", "Wi-Fi module W2", "E010120101"},
    };
    private static final int MIN_CODE_LENGTH = 10;

    private final String baseUrl;
    /** Stocked device sn → model id, and module mac → product id. */
    private final Map<String, String> deviceStock = new ConcurrentHashMap<>();
    private final Map<String, String> productStock = new ConcurrentHashMap<>();

    private BindEndpoints(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    static BindEndpoints register(BackendServer backend) {
        BindEndpoints endpoints = new BindEndpoints(backend.getBaseUrl());
        backend.addEndpoint("app/getAllDevices", request -> endpoints.allDevices());
        backend.addEndpoint("app/getDevices", request -> endpoints.categories());
        backend.addEndpoint("factory/getDeviceList", request -> endpoints.idNames(modelIdNames()));
        backend.addEndpoint("factory/getProductList", request -> endpoints.idNames(PRODUCTS));
        backend.addEndpoint("factory/addNewDeviceStock", request -> {
            endpoints.addStock(endpoints.deviceStock, modelIdNames(), request.getString("device_id"), request.getString("device_sn"));
            backend.log("stock: device " + request.getString("device_sn"));
            return null;
        });
        backend.addEndpoint("factory/addNewProductStock", request -> {
            endpoints.addStock(endpoints.productStock, PRODUCTS, request.getString("product_id"), request.getString("component_mac"));
            backend.log("stock: module " + request.getString("component_mac"));
            return null;
        });
        return endpoints;
    }

    /** Stocks a device's serial as the catalogue's model, as factory/addNewDeviceStock does. */
    public void stockDevice(String modelId, String deviceSn) throws BackendError {
        addStock(deviceStock, modelIdNames(), modelId, deviceSn);
    }

    /** Stocks a Wi-Fi module's MAC as the product, as factory/addNewProductStock does. */
    public void stockModule(String productId, String componentMac) throws BackendError {
        addStock(productStock, PRODUCTS, productId, componentMac);
    }

    /** The catalogue row of a stocked serial, or of the model a stocked module is built into; null if never stocked. */
    String[] stockedModel(String deviceSn, String componentMac) {
        String modelId = deviceSn != null && !deviceSn.isEmpty() ? deviceStock.get(deviceSn) : null;
        String productId = modelId == null && componentMac != null ? productStock.get(componentMac) : null;
        for (String[] product : PRODUCTS) {
            if (product[0].equals(productId)) {
                modelId = product[2];
            }
        }
        for (String[] model : CATALOGUE) {
            if (model[0].equals(modelId)) {
                return model;
            }
        }
        return null;
    }

    private List<Map<String, Object>> allDevices() {
        List<Map<String, Object>> devices = new ArrayList<>();
        for (String[] model : CATALOGUE) {
            devices.add(device(model));
        }
        return devices;
    }

    private List<Map<String, Object>> categories() {
        Map<String, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
        for (String[] model : CATALOGUE) {
            byCategory.computeIfAbsent(model[1], name -> new ArrayList<>()).add(device(model));
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : byCategory.entrySet()) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("name", entry.getKey());
            category.put("devices", entry.getValue());
            categories.add(category);
        }
        return categories;
    }

    /** A catalogue entry; its guide is a page of this stand-in. */
    private Map<String, Object> device(String[] model) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("id", model[0]);
        device.put("name", model[2]);
        device.put("model", model[3]);
        device.put("conntect_type", model[4]);
        device.put("config_guide_url", baseUrl + "h5/config_guide/" + model[0]);
        device.put("brand", "");
        device.put("thumb", "");
        device.put("thumb_dark", "");
        return device;
    }

    private static String[][] modelIdNames() {
        String[][] idNames = new String[CATALOGUE.length][];
        for (int i = 0; i < CATALOGUE.length; i++) {
            idNames[i] = new String[]{CATALOGUE[i][0], CATALOGUE[i][2]};
        }
        return idNames;
    }

    private List<Map<String, Object>> idNames(String[][] entries) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] entry : entries) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", entry[0]);
            item.put("name", entry[1]);
            list.add(item);
        }
        return list;
    }

    private void addStock(Map<String, String> stock, String[][] known, String id, String code) throws BackendError {
        boolean found = false;
        for (String[] entry : known) {
            found |= entry[0].equals(id);
        }
        if (!found) {
            throw BackendError.fail("unknown model");
        }
        if (code == null || code.length() < MIN_CODE_LENGTH) {
            throw BackendError.fail("code too short");
        }
        if (stock.putIfAbsent(code, id) != null) {
            throw BackendError.fail("already in stock");
        }
    }
}
