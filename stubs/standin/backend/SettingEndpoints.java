// Stand-in backend (not part of the app): profile edits, change of account, account deletion, feedback, demo devices and warranty cards.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SettingEndpoints {
    private final BackendServer backend;
    private final MemberEndpoints members;
    /** Account → the profile fields it changed, over what member/getMemberInfo reports. */
    private final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
    /** Account → its warranty cards ({id, image}). */
    private final Map<String, List<Map<String, Object>>> cards = new LinkedHashMap<>();
    /** Feedback received: account, category, content and the names of its picture parts. */
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private int lastCardId;

    private SettingEndpoints(BackendServer backend, MemberEndpoints members) {
        this.backend = backend;
        this.members = members;
    }

    static SettingEndpoints register(BackendServer backend, MemberEndpoints members) {
        SettingEndpoints endpoints = new SettingEndpoints(backend, members);
        backend.addEndpoint("member/getMemberInfo", endpoints::memberInfo);
        backend.addEndpoint("member/modifyMemberInfo", endpoints::modifyMemberInfo);
        backend.addEndpoint("member/modifyAccount", endpoints::modifyAccount);
        backend.addEndpoint("member/deleteAccount", endpoints::deleteAccount);
        backend.addEndpoint("app/getFeedbackCategorys", request -> categories());
        backend.addEndpoint("member/sendFeedback", endpoints::sendFeedback);
        backend.addEndpoint("app/getDemoDevices", request -> demoDevices(backend.getBaseUrl()));
        backend.addEndpoint("member/getMemberWarrantyCard", endpoints::warrantyCards);
        backend.addEndpoint("member/delMemberWarrantyCard", endpoints::deleteWarrantyCard);
        backend.addEndpoint("member/uploadMemberWarrantyCard", endpoints::uploadWarrantyCard);
        return endpoints;
    }

    /** Feedback received so far, oldest first. */
    public synchronized List<Map<String, Object>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    @SuppressWarnings("unchecked")
    private synchronized Object memberInfo(BackendRequest request) throws BackendError {
        Map<String, Object> info = (Map<String, Object>) members.memberInfo(request);
        Map<String, Object> profile = profiles.getOrDefault(request.getAccount(), Map.of());
        for (Map.Entry<String, Object> entry : profile.entrySet()) {
            if ("app_set_device_notify".equals(entry.getKey())) {
                ((Map<String, Object>) info.get("app_set_config")).put("device_notify", entry.getValue());
            } else {
                info.put(entry.getKey(), entry.getValue());
            }
        }
        return info;
    }

    /** One field of the nested data, or the picture part "avatar" with common params only. */
    private synchronized Object modifyMemberInfo(BackendRequest request) throws BackendError {
        String account = request.getAccount();
        Map<String, Object> profile = profiles.computeIfAbsent(account, key -> new LinkedHashMap<>());
        if (request.getFiles().containsKey("avatar")) {
            profile.put("avatar", backend.keepUpload("avatar/" + account + ".jpg", request.getFiles().get("avatar")));
            return null;
        }
        JsonObject data = request.getData();
        if (data.size() == 0) {
            throw BackendError.fail("nothing to change");
        }
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString();
            if ("app_set_device_notify".equals(key) && ("0".equals(value) || "1".equals(value))) {
                profile.put(key, value);
            } else if ("sex".equals(key) && ("0".equals(value) || "1".equals(value))) {
                profile.put(key, Integer.parseInt(value));
            } else if ("birthday".equals(key) && value.matches("\\d{4}-\\d{2}-\\d{2}")) {
                profile.put(key, value);
            } else if (("nickname".equals(key) || "signature".equals(key)) && !value.isEmpty()) {
                profile.put(key, value);
            } else {
                throw BackendError.fail("invalid " + key);
            }
        }
        return null;
    }

    /** The new account must have a code from member/sendVerifCode. */
    private Object modifyAccount(BackendRequest request) throws BackendError {
        String account = request.getAccount();
        String newAccount = request.getString("account");
        if (newAccount == null || newAccount.isEmpty()) {
            throw BackendError.fail("invalid account");
        }
        synchronized (members) {
            members.checkCode(newAccount, request.getString("vcode"));
            members.changeAccount(account, newAccount);
        }
        synchronized (this) {
            moveKey(profiles, account, newAccount);
            moveKey(cards, account, newAccount);
        }
        return null;
    }

    private Object deleteAccount(BackendRequest request) throws BackendError {
        String account = request.getAccount();
        members.removeAccount(account);
        backend.dropToken(request.getToken());
        synchronized (this) {
            profiles.remove(account);
            cards.remove(account);
        }
        return null;
    }

    private static List<Map<String, Object>> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] names = {"Device fault", "App problem", "Suggestion"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", String.valueOf(i + 1));
            category.put("name", names[i]);
            list.add(category);
        }
        return list;
    }

    private synchronized Object sendFeedback(BackendRequest request) throws BackendError {
        String account = request.getAccount();
        String category = request.getString("category");
        String content = request.getString("content");
        if (category == null || categories().stream().noneMatch(item -> category.equals(item.get("id")))) {
            throw BackendError.fail("unknown category");
        }
        if (content == null || content.trim().isEmpty()) {
            throw BackendError.fail("empty feedback");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("account", account);
        item.put("category", category);
        item.put("content", content);
        item.put("pictures", new ArrayList<>(request.getFiles().keySet()));
        feedback.add(item);
        backend.log("feedback from " + account + " with " + request.getFiles().size() + " pictures");
        return null;
    }

    private static List<Map<String, Object>> demoDevices(String baseUrl) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] devices = {{"Oven", "oven-demo", "Ovens"}, {"Range hood", "hood-demo", "Range hoods"}};
        for (String[] device : devices) {
            Map<String, Object> demo = new LinkedHashMap<>();
            demo.put("name", device[0]);
            demo.put("model", device[1]);
            demo.put("category_name", device[2]);
            demo.put("allow_demo", "Y");
            demo.put("thumb", baseUrl + "thumb/" + device[1] + ".png");
            demo.put("thumb_dark", baseUrl + "thumb/" + device[1] + "_dark.png");
            list.add(demo);
        }
        return list;
    }

    private synchronized Object warrantyCards(BackendRequest request) throws BackendError {
        return cards.getOrDefault(request.getAccount(), List.of());
    }

    private synchronized Object deleteWarrantyCard(BackendRequest request) throws BackendError {
        String id = request.getString("id");
        if (!cards.getOrDefault(request.getAccount(), new ArrayList<>()).removeIf(card -> id.equals(card.get("id")))) {
            throw BackendError.fail("no such warranty card");
        }
        return null;
    }

    private synchronized Object uploadWarrantyCard(BackendRequest request) throws BackendError {
        String account = request.getAccount();
        if (!request.getFiles().containsKey("file")) {
            throw BackendError.fail("no picture");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", String.valueOf(++lastCardId));
        card.put("image", backend.keepUpload("warranty/" + lastCardId + ".jpg", request.getFiles().get("file")));
        cards.computeIfAbsent(account, key -> new ArrayList<>()).add(card);
        return null;
    }

    private static <T> void moveKey(Map<String, T> map, String from, String to) {
        T value = map.remove(from);
        if (value != null) {
            map.put(to, value);
        }
    }
}
