// Stand-in backend (not part of the app): the oven catalogue (app/getDevicesDetail, app/getDevicesCmdList), favourites (device/getFunCollect) and app/getServerTime.
package standin.backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OvenEndpoints {
    /**
     * Product ids, function id, function name, its types as id:name (none: the function's own
     * programs). Ovens show the types of function 3 and the recipes of 4; touch ovens function 65;
     * the 48 oven has its left cavity first, then its right one.
     */
    private static final String[][] FUNCTIONS = {
            {"1,6,7", "3", "Cooking modes", "301:Bake,302:Grill,303:Fan bake"},
            {"1,6,7", "4", "Recipes", "401:Roast chicken,402:Pizza"},
            {"3,13", "65", "Cooking modes", "6501:Bake,6502:Grill"},
            {"14,15,16,17", "11", "Steam modes", ""},
            {"21", "81", "Left cavity", "8101:Bake,8102:Grill"},
            {"21", "82", "Right cavity", "8201:Bake,8202:Slow cook"},
    };

    private OvenEndpoints() {
    }

    static void register(BackendServer backend) {
        backend.addEndpoint("app/getDevicesDetail", request -> detail(request.getString("device_id")));
        backend.addEndpoint("app/getDevicesCmdList", request -> programs(request.getString("id")));
        backend.addEndpoint("device/getFunCollect", request -> favourites());
        backend.addEndpoint("app/getServerTime", request -> System.currentTimeMillis() / 1000);
    }

    private static Map<String, Object> detail(String productId) throws BackendError {
        List<Map<String, Object>> functions = new ArrayList<>();
        for (String[] function : FUNCTIONS) {
            if (!("," + function[0] + ",").contains("," + productId + ",")) {
                continue;
            }
            List<Map<String, Object>> types = new ArrayList<>();
            for (String type : function[3].isEmpty() ? new String[0] : function[3].split(",")) {
                String[] idName = type.split(":");
                types.add(item(Integer.parseInt(idName[0]), idName[1], types.size() + 1));
            }
            Map<String, Object> item = item(Integer.parseInt(function[1]), function[2], functions.size() + 1);
            item.put("sub", types);
            functions.add(item);
        }
        if (functions.isEmpty()) {
            throw BackendError.fail("unknown device");
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("cmd", functions);
        return detail;
    }

    /**
     * The programs of a function type (or of a function without types): a normal and a gentle one;
     * for a function with types, the programs of all its types.
     */
    private static List<Map<String, Object>> programs(String id) throws BackendError {
        List<Map<String, Object>> programs = new ArrayList<>();
        for (String[] function : FUNCTIONS) {
            if (function[1].equals(id) && !function[3].isEmpty()) {
                for (String type : function[3].split(",")) {
                    programs.addAll(programs(type.split(":")[0]));
                }
                return programs;
            }
        }
        String name = nameOf(id);
        if (name == null) {
            throw BackendError.fail("unknown function");
        }
        int parentId = Integer.parseInt(id);
        programs.add(program(parentId * 10 + 1, name, 180, 30, 1));
        programs.add(program(parentId * 10 + 2, name + " (gentle)", 120, 60, 2));
        return programs;
    }

    /** The device's favourites: a JSON list of programs, sent as text. */
    private static String favourites() {
        List<Map<String, Object>> favourites = new ArrayList<>();
        favourites.add(paramData(9001, "Sunday roast", 200, 90));
        favourites.add(paramData(9002, "Bread", 220, 35));
        return new Gson().toJson(favourites);
    }

    private static String nameOf(String id) {
        for (String[] function : FUNCTIONS) {
            if (function[1].equals(id) && function[3].isEmpty()) {
                return function[2];
            }
            for (String type : function[3].isEmpty() ? new String[0] : function[3].split(",")) {
                if (type.startsWith(id + ":")) {
                    return type.substring(id.length() + 1);
                }
            }
        }
        return null;
    }

    private static Map<String, Object> item(int id, String name, int sort) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("sort", sort);
        item.put("name", name);
        item.put("icon", "");
        return item;
    }

    private static Map<String, Object> program(int id, String name, int temp, int minutes, int sort) {
        Map<String, Object> program = item(id, name, sort);
        program.put("icon_sel", "");
        program.put("content", new Gson().toJson(paramData(id, name, temp, minutes)));
        return program;
    }

    /** An oven program as the app's ParamData: 50-250 °C, 1-600 min, probe allowed. */
    private static Map<String, Object> paramData(int id, String name, int temp, int minutes) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("function_type", 1);
        data.put("name", name);
        data.put("def_temp", temp);
        data.put("def_tempF", temp * 9 / 5 + 32);
        data.put("minTemp", 50);
        data.put("maxTemp", 250);
        data.put("minTempF", 122);
        data.put("maxTempF", 482);
        data.put("minTime", 1);
        data.put("maxTime", 600);
        data.put("def_time", minutes);
        data.put("mode", "01");
        data.put("is_support_probe", "Y");
        data.put("is_preheat", "N");
        return data;
    }
}
