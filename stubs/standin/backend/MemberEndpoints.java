// Stand-in backend (not part of the app): accounts (codes, register, login, password reset, tokens), the member's families and devices, unread counts, profile.
package standin.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MemberEndpoints {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{6,15}$");

    private final BackendServer backend;
    private final SecureRandom random = new SecureRandom();
    /** Account (email or phone) → its password, profile, families and unread counts. */
    final Map<String, Member> members = new LinkedHashMap<>();
    /** Account → the last verification code sent to it. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** Family id → family. */
    final Map<String, Family> families = new LinkedHashMap<>();
    private int lastId;

    static final class Member {
        String account;
        String password;
        String country;
        final List<Family> families = new ArrayList<>();
        int applyUnread;
        int systemUnread;
        int deviceUnread;
    }

    static final class Family {
        String id;
        String name;
        final List<Map<String, Object>> devices = new ArrayList<>();
    }

    private MemberEndpoints(BackendServer backend) {
        this.backend = backend;
    }

    static MemberEndpoints register(BackendServer backend) {
        MemberEndpoints endpoints = new MemberEndpoints(backend);
        backend.addEndpoint("member/sendVerifCode", endpoints::sendVerifCode);
        backend.addEndpoint("member/register", endpoints::register);
        backend.addEndpoint("member/login", endpoints::login);
        backend.addEndpoint("member/findpw", endpoints::findpw);
        backend.addEndpoint("member/getMemberHouses", endpoints::memberHouses);
        backend.addEndpoint("member/getMemberDevices", endpoints::memberDevices);
        backend.addEndpoint("member/getNotifyIndex", endpoints::notifyIndex);
        backend.addEndpoint("member/getMemberInfo", endpoints::memberInfo);
        return endpoints;
    }

    /** An account (email or phone) with this password and one family with no devices; returns the family id. */
    public synchronized String addAccount(String account, String password) {
        Member member = new Member();
        member.account = account;
        member.password = password;
        member.country = "RU";
        members.put(account, member);
        return addFamily(account, "My home");
    }

    /** Another family of the account; returns its id. */
    public synchronized String addFamily(String account, String name) {
        Family family = new Family();
        family.id = String.valueOf(++lastId);
        family.name = name;
        families.put(family.id, family);
        members.get(account).families.add(family);
        return family.id;
    }

    /** A device bound to the family, as member/getMemberDevices lists it. */
    public synchronized void addDevice(String familyId, String deviceSn, String name, int parentId, boolean online) {
        addDevice(familyId, deviceSn, "", name, parentId, online);
    }

    /** A device bound to the family by its serial, or by its module's MAC when deviceSn is empty. */
    public synchronized Map<String, Object> addDevice(String familyId, String deviceSn, String componentMac, String name, int parentId, boolean online) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("id", String.valueOf(++lastId));
        device.put("device_sn", deviceSn);
        device.put("component_mac", componentMac);
        device.put("model", "model-" + parentId);
        device.put("name", name);
        device.put("brand", "Home");
        device.put("category_name", "");
        device.put("thumb", "");
        device.put("thumb_dark", "");
        device.put("allow_notify", "1");
        device.put("global_allow_notify", "1");
        device.put("is_house_admin", "1");
        device.put("is_online", online ? "1" : "0");
        device.put("is_working", "0");
        device.put("parent_id", parentId);
        device.put("pid", parentId);
        families.get(familyId).devices.add(device);
        return device;
    }

    /** The unread message counts member/getNotifyIndex reports for the account. */
    public synchronized void setUnread(String account, int apply, int system, int device) {
        Member member = members.get(account);
        member.applyUnread = apply;
        member.systemUnread = system;
        member.deviceUnread = device;
    }

    /** The member's account becomes another one (a changed mobile number); its tokens follow. */
    synchronized void changeAccount(String from, String to) {
        Member member = members.remove(from);
        member.account = to;
        members.put(to, member);
        backend.moveTokens(from, to);
    }

    /** The member and its families are gone. */
    synchronized void removeAccount(String account) {
        for (Family family : members.remove(account).families) {
            families.remove(family.id);
        }
    }

    private synchronized Object sendVerifCode(BackendRequest request) throws BackendError {
        String account = request.getString("account");
        if (account == null || !(EMAIL.matcher(account).matches() || PHONE.matcher(account).matches())) {
            throw BackendError.fail("invalid account");
        }
        // "1": the code resets the password of an existing account; else it is for a new one.
        boolean existing = "1".equals(request.getString("check_account"));
        if (existing && !members.containsKey(account)) {
            throw BackendError.fail("account does not exist");
        }
        if (!existing && members.containsKey(account)) {
            throw BackendError.fail("account already registered");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        backend.log("verification code for " + account + ": " + code);
        return null;
    }

    void checkCode(String account, String vcode) throws BackendError {
        if (vcode == null || !vcode.equals(codes.get(account))) {
            throw BackendError.fail("wrong verification code");
        }
        codes.remove(account);
    }

    private static void checkPassword(String password) throws BackendError {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw BackendError.fail("the password must have 6 to 20 characters");
        }
    }

    private synchronized Object register(BackendRequest request) throws BackendError {
        String account = request.getString("account");
        if (account == null || members.containsKey(account)) {
            throw BackendError.fail("account already registered");
        }
        checkCode(account, request.getString("vcode"));
        checkPassword(request.getString("password"));
        addAccount(account, request.getString("password"));
        members.get(account).country = request.getString("country");
        return token(account);
    }

    private synchronized Object login(BackendRequest request) throws BackendError {
        Member member = members.get(String.valueOf(request.getString("account")));
        if (member == null || !member.password.equals(request.getString("password"))) {
            throw BackendError.fail("wrong account or password");
        }
        return token(member.account);
    }

    private synchronized Object findpw(BackendRequest request) throws BackendError {
        String account = request.getString("account");
        Member member = members.get(String.valueOf(account));
        if (member == null) {
            throw BackendError.fail("account does not exist");
        }
        checkCode(account, request.getString("vcode"));
        checkPassword(request.getString("password"));
        member.password = request.getString("password");
        return null;
    }

    private Map<String, Object> token(String account) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", backend.newToken(account));
        return result;
    }

    synchronized Object memberHouses(BackendRequest request) throws BackendError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Family family : members.get(request.getAccount()).families) {
            Map<String, Object> house = new LinkedHashMap<>();
            house.put("id", family.id);
            house.put("name", family.name);
            house.put("location", "");
            house.put("is_manager", "1");
            house.put("members_count", "1");
            house.put("devices_count", String.valueOf(family.devices.size()));
            house.put("addtime", "");
            list.add(house);
        }
        return list;
    }

    synchronized Object memberDevices(BackendRequest request) throws BackendError {
        Family family = families.get(String.valueOf(request.getString("house_id")));
        if (family == null || !members.get(request.getAccount()).families.contains(family)) {
            throw BackendError.fail("family not found");
        }
        return family.devices;
    }

    private synchronized Object notifyIndex(BackendRequest request) throws BackendError {
        Member member = members.get(request.getAccount());
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("apply_notify_not_read_num", member.applyUnread);
        counts.put("system_notify_not_read_num", member.systemUnread);
        counts.put("device_notify_not_read_num", member.deviceUnread);
        return counts;
    }

    synchronized Object memberInfo(BackendRequest request) throws BackendError {
        Member member = members.get(request.getAccount());
        int devices = 0;
        for (Family family : member.families) {
            devices += family.devices.size();
        }
        Map<String, Object> notify = new LinkedHashMap<>();
        notify.put("device_notify", "1");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("email", EMAIL.matcher(member.account).matches() ? member.account : "");
        info.put("mobile", PHONE.matcher(member.account).matches() ? member.account : "");
        info.put("country", member.country);
        info.put("avatar", "");
        info.put("nickname", member.account.split("@")[0]);
        info.put("signature", "");
        info.put("sex", 0);
        info.put("birthday", "");
        info.put("app_set_config", notify);
        info.put("device_number", devices);
        info.put("house_number", member.families.size());
        return info;
    }
}
