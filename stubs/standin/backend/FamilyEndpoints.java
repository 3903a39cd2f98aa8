// Stand-in backend (not part of the app): family details and members, join requests, system and device notices, unbinding.
package standin.backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class FamilyEndpoints {
    private static final int PAGE_SIZE = 10;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final BackendServer backend;
    private final MemberEndpoints members;
    private final SecureRandom random = new SecureRandom();
    /** Family id → what a family has beyond its name and devices. */
    private final Map<String, House> houses = new LinkedHashMap<>();
    /** Join requests, oldest first. */
    private final List<Apply> applies = new ArrayList<>();
    /** System notices, oldest first. */
    private final List<Notice> notices = new ArrayList<>();
    /** Device notices, oldest first. */
    private final List<Notice> deviceNotices = new ArrayList<>();
    private int lastId;

    private static final class House {
        String manager;
        String location = "";
        String inviteCode;
        String addtime;
    }

    private static final class Apply {
        String id;
        String familyId;
        String applicant;
        String status = "0";
        boolean read;
        String time;
    }

    /** A system notice (for one account) or a device notice (for the members of its device's families). */
    private static final class Notice {
        String id;
        String account;
        String deviceKey;
        String title;
        String content;
        String time;
        final Set<String> readBy = new HashSet<>();
    }

    private FamilyEndpoints(BackendServer backend, MemberEndpoints members) {
        this.backend = backend;
        this.members = members;
    }

    static FamilyEndpoints register(BackendServer backend, MemberEndpoints members) {
        FamilyEndpoints endpoints = new FamilyEndpoints(backend, members);
        endpoints.add("member/getMemberHouses", endpoints::memberHouses);
        endpoints.add("member/getMemberDevices", endpoints::memberDevices);
        endpoints.add("member/getHouseInfo", endpoints::houseInfo);
        endpoints.add("member/modifyHouseInfo", endpoints::modifyHouseInfo);
        endpoints.add("member/delHouseInfo", endpoints::delHouseInfo);
        endpoints.add("member/createHouse", endpoints::createHouse);
        endpoints.add("member/delHouseMember", endpoints::delHouseMember);
        endpoints.add("member/unbindDevice", endpoints::unbindDevice);
        endpoints.add("member/bindDevice", endpoints::bindDevice);
        endpoints.add("member/updateDeviceInfo", endpoints::updateDeviceInfo);
        endpoints.add("member/applyHouseMember", endpoints::applyHouseMember);
        endpoints.add("member/getApplyHouseMemberList", endpoints::applyList);
        endpoints.add("member/getApplyHouseMemberInfo", endpoints::applyInfo);
        endpoints.add("member/checkMemberApplyHouse", endpoints::checkApply);
        endpoints.add("member/delApplyHouseMemberInfo", endpoints::delApply);
        endpoints.add("member/getSystemNotifyList", endpoints::systemList);
        endpoints.add("member/getSystemNotifyInfo", endpoints::systemInfo);
        endpoints.add("member/delSystemNotifyInfo", endpoints::delSystem);
        endpoints.add("member/getDeviceNotifyList", endpoints::deviceList);
        endpoints.add("member/getHouseAllDeviceNotify", endpoints::houseDevicesWithNotices);
        endpoints.add("member/getHouseDeviceNotifyList", endpoints::deviceNoticeList);
        return endpoints;
    }

    /** Every handler works on the member state under its lock. */
    private void add(String path, Endpoint endpoint) {
        backend.addEndpoint(path, request -> {
            synchronized (members) {
                return endpoint.handle(request);
            }
        });
    }

    /** A system notice for the account, unread. */
    public void addSystemNotice(String account, String title, String content) {
        synchronized (members) {
            Notice notice = notice(title, content);
            notice.account = account;
            notices.add(notice);
            members.members.get(account).systemUnread++;
        }
    }

    /** A notice of the device (its serial, or component MAC), unread by the members of its families. */
    public void addDeviceNotice(String deviceKey, String title, String content) {
        synchronized (members) {
            Notice notice = notice(title, content);
            notice.deviceKey = deviceKey;
            deviceNotices.add(notice);
            for (MemberEndpoints.Member member : members.members.values()) {
                if (deviceOf(member, deviceKey) != null) {
                    member.deviceUnread++;
                }
            }
        }
    }

    /** The code a member shares so that others can ask to join the family. */
    public String getInviteCode(String familyId) {
        synchronized (members) {
            return house(members.families.get(familyId)).inviteCode;
        }
    }

    private Notice notice(String title, String content) {
        Notice notice = new Notice();
        notice.id = String.valueOf(++lastId);
        notice.title = title;
        notice.content = content;
        notice.time = now();
        return notice;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The family's house record; a family made before it was first asked for is managed by its first member. */
    private House house(MemberEndpoints.Family family) {
        House house = houses.get(family.id);
        if (house == null) {
            house = new House();
            List<String> accounts = accountsOf(family);
            house.manager = accounts.isEmpty() ? "" : accounts.get(0);
            house.addtime = now();
            houses.put(family.id, house);
        }
        if (house.inviteCode == null) {
            house.inviteCode = inviteCode();
        }
        return house;
    }

    private String inviteCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            boolean used = false;
            for (House house : houses.values()) {
                used |= code.toString().equals(house.inviteCode);
            }
            if (!used) {
                return code.toString();
            }
        }
    }

    private List<String> accountsOf(MemberEndpoints.Family family) {
        List<String> accounts = new ArrayList<>();
        for (MemberEndpoints.Member member : members.members.values()) {
            if (member.families.contains(family)) {
                accounts.add(member.account);
            }
        }
        return accounts;
    }

    /** The family with the request's "id" (or the given key), which the account belongs to. */
    private MemberEndpoints.Family family(BackendRequest request, String key) throws BackendError {
        MemberEndpoints.Family family = members.families.get(String.valueOf(request.getString(key)));
        if (family == null || !members.members.get(request.getAccount()).families.contains(family)) {
            throw BackendError.fail("family not found");
        }
        return family;
    }

    private MemberEndpoints.Family managedFamily(BackendRequest request) throws BackendError {
        MemberEndpoints.Family family = family(request, "id");
        if (!request.getAccount().equals(house(family).manager)) {
            throw BackendError.fail("only the family manager can do this");
        }
        return family;
    }

    private static Map<String, Object> memberItem(String account, String manager, String self) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", account);
        item.put("avatar", "");
        item.put("nickname", account.split("@")[0]);
        item.put("mobile", account.contains("@") ? "" : account);
        item.put("email", account.contains("@") ? account : "");
        item.put("sex", "0");
        item.put("is_manager", account.equals(manager) ? "1" : "0");
        item.put("is_self", account.equals(self) ? "1" : "0");
        return item;
    }

    /** The request's page (from 1) of the items, each made into a list entry by item. */
    private static <T> Map<String, Object> page(List<T> all, BackendRequest request, Function<T, Map<String, Object>> item) {
        int page = Math.max(1, request.getData().has("page") ? request.getData().get("page").getAsInt() : 1);
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (T one : all.subList(from, Math.min(all.size(), from + PAGE_SIZE))) {
            list.add(item.apply(one));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", all.size());
        result.put("curPage", page);
        result.put("pageCount", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        result.put("list", list);
        return result;
    }

    /** The member's families as member/getMemberHouses lists them, with location, role and member count. */
    @SuppressWarnings("unchecked")
    private Object memberHouses(BackendRequest request) throws BackendError {
        List<Map<String, Object>> list = (List<Map<String, Object>>) members.memberHouses(request);
        for (Map<String, Object> item : list) {
            MemberEndpoints.Family family = members.families.get(item.get("id"));
            House house = house(family);
            item.put("location", house.location);
            item.put("is_manager", request.getAccount().equals(house.manager) ? "1" : "0");
            item.put("members_count", String.valueOf(accountsOf(family).size()));
            item.put("addtime", house.addtime);
        }
        return list;
    }

    /** An empty house_id (the "all devices" entry of My devices) lists the devices of all the member's families. */
    private Object memberDevices(BackendRequest request) throws BackendError {
        String houseId = request.getString("house_id");
        if (houseId != null && !houseId.isEmpty()) {
            return members.memberDevices(request);
        }
        List<Map<String, Object>> devices = new ArrayList<>();
        for (MemberEndpoints.Family family : members.members.get(request.getAccount()).families) {
            devices.addAll(family.devices);
        }
        return devices;
    }

    private Object houseInfo(BackendRequest request) throws BackendError {
        MemberEndpoints.Family family = family(request, "id");
        House house = house(family);
        List<Map<String, Object>> memberList = new ArrayList<>();
        for (String account : accountsOf(family)) {
            memberList.add(memberItem(account, house.manager, request.getAccount()));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", family.id);
        info.put("name", family.name);
        info.put("location", house.location);
        info.put("addtime", house.addtime);
        info.put("invite_code", house.inviteCode);
        info.put("invite_url", backend.getBaseUrl() + "invite/" + house.inviteCode);
        info.put("is_manager", request.getAccount().equals(house.manager) ? "1" : "0");
        info.put("members_count", String.valueOf(memberList.size()));
        info.put("devices_count", String.valueOf(family.devices.size()));
        info.put("devices", family.devices);
        info.put("members", memberList);
        return info;
    }

    private Object modifyHouseInfo(BackendRequest request) throws BackendError {
        MemberEndpoints.Family family = managedFamily(request);
        String name = request.getString("name");
        String location = request.getString("location");
        if (name != null && !name.trim().isEmpty()) {
            family.name = name.trim();
        } else if (location != null && !location.trim().isEmpty()) {
            house(family).location = location.trim();
        } else {
            throw BackendError.fail("nothing to change");
        }
        return null;
    }

    private Object delHouseInfo(BackendRequest request) throws BackendError {
        MemberEndpoints.Family family = managedFamily(request);
        if (members.members.get(request.getAccount()).families.size() < 2) {
            throw BackendError.fail("the last family cannot be deleted");
        }
        for (MemberEndpoints.Member member : members.members.values()) {
            member.families.remove(family);
        }
        members.families.remove(family.id);
        houses.remove(family.id);
        applies.removeIf(apply -> apply.familyId.equals(family.id));
        return null;
    }

    private Object createHouse(BackendRequest request) throws BackendError {
        String name = request.getString("name");
        String location = request.getString("location");
        if (name == null || name.trim().isEmpty() || location == null || location.trim().isEmpty()) {
            throw BackendError.fail("name and location are required");
        }
        String id = members.addFamily(request.getAccount(), name.trim());
        House house = house(members.families.get(id));
        house.location = location.trim();
        return null;
    }

    /** The manager removes a member, or a member leaves; the manager stays. */
    private Object delHouseMember(BackendRequest request) throws BackendError {
        MemberEndpoints.Family family = family(request, "id");
        String account = request.getAccount();
        String memberId = String.valueOf(request.getString("member_id"));
        House house = house(family);
        if (!account.equals(house.manager) && !account.equals(memberId)) {
            throw BackendError.fail("only the family manager can do this");
        }
        MemberEndpoints.Member member = members.members.get(memberId);
        if (member == null || !member.families.contains(family)) {
            throw BackendError.fail("member not found");
        }
        if (memberId.equals(house.manager)) {
            throw BackendError.fail("the family manager cannot leave the family");
        }
        member.families.remove(family);
        return null;
    }

    private static Map<String, Object> deviceOf(MemberEndpoints.Member member, String key) {
        for (MemberEndpoints.Family family : member.families) {
            for (Map<String, Object> device : family.devices) {
                if (key != null && !key.isEmpty() && (key.equals(device.get("device_sn")) || key.equals(device.get("component_mac")))) {
                    return device;
                }
            }
        }
        return null;
    }

    private Object unbindDevice(BackendRequest request) throws BackendError {
        String sn = request.getString("device_sn");
        String key = sn != null ? sn : request.getString("component_mac");
        for (MemberEndpoints.Family family : members.members.get(request.getAccount()).families) {
            Iterator<Map<String, Object>> devices = family.devices.iterator();
            while (devices.hasNext()) {
                Map<String, Object> device = devices.next();
                if (key != null && (key.equals(device.get("device_sn")) || key.equals(device.get("component_mac")))) {
                    if (!request.getAccount().equals(house(family).manager)) {
                        throw BackendError.fail("only the family manager can do this");
                    }
                    devices.remove();
                    return null;
                }
            }
        }
        throw BackendError.fail("device not found");
    }

    /** A stocked serial (device_sn) or module MAC (component_mac) joins a family of the member as its stocked model, named after it until renamed. */
    private Object bindDevice(BackendRequest request) throws BackendError {
        MemberEndpoints.Family family = family(request, "house_id");
        String sn = request.getString("device_sn");
        String mac = request.getString("component_mac");
        boolean byMac = sn == null || sn.isEmpty();
        String[] model = backend.getStock().stockedModel(sn, mac);
        if (model == null) {
            throw BackendError.fail("unknown device");
        }
        members.addDevice(family.id, byMac ? "" : sn, byMac ? mac : "", model[2], Integer.parseInt(model[5]), false).put("model", model[3]);
        return null;
    }

    /** Renames the member's device (alias) or turns its notices on or off (allow_notify). */
    private Object updateDeviceInfo(BackendRequest request) throws BackendError {
        String sn = request.getString("device_sn");
        Map<String, Object> device = deviceOf(members.members.get(request.getAccount()), sn != null ? sn : request.getString("component_mac"));
        if (device == null) {
            throw BackendError.fail("device not found");
        }
        String alias = request.getString("alias");
        String allowNotify = request.getString("allow_notify");
        if (alias != null && alias.trim().isEmpty() || allowNotify != null && !allowNotify.matches("[01]")) {
            throw BackendError.fail("invalid device info");
        }
        if (alias != null) {
            device.put("name", alias);
        }
        if (allowNotify != null) {
            device.put("allow_notify", allowNotify);
        }
        return null;
    }

    private Object applyHouseMember(BackendRequest request) throws BackendError {
        String code = String.valueOf(request.getString("invite_code")).trim().toUpperCase();
        for (Map.Entry<String, House> entry : houses.entrySet()) {
            if (code.equals(entry.getValue().inviteCode)) {
                MemberEndpoints.Family family = members.families.get(entry.getKey());
                if (members.members.get(request.getAccount()).families.contains(family)) {
                    throw BackendError.fail("you are already a member of this family");
                }
                newApply(family, request.getAccount());
                return null;
            }
        }
        throw BackendError.fail("invalid invitation code");
    }

    /** The account is a member of the family, as an approved join request makes it. */
    public void addMember(String familyId, String account) {
        synchronized (members) {
            MemberEndpoints.Family family = members.families.get(familyId);
            house(family);
            members.members.get(account).families.add(family);
        }
    }

    /** The account asks to join the family, as member/applyHouseMember does with its code; returns the request's id. */
    public String addJoinRequest(String familyId, String account) {
        synchronized (members) {
            return newApply(members.families.get(familyId), account).id;
        }
    }

    private Apply newApply(MemberEndpoints.Family family, String account) {
        Apply apply = new Apply();
        apply.id = String.valueOf(++lastId);
        apply.familyId = family.id;
        apply.applicant = account;
        apply.time = now();
        applies.add(apply);
        MemberEndpoints.Member manager = members.members.get(house(family).manager);
        if (manager != null) {
            manager.applyUnread++;
        }
        return apply;
    }

    /** A join request to a family the account manages. */
    private Apply apply(BackendRequest request) throws BackendError {
        String id = String.valueOf(request.getString("id"));
        for (Apply apply : applies) {
            MemberEndpoints.Family family = members.families.get(apply.familyId);
            if (apply.id.equals(id) && family != null && request.getAccount().equals(house(family).manager)) {
                return apply;
            }
        }
        throw BackendError.fail("request not found");
    }

    private Map<String, Object> applyItem(Apply apply, String manager) {
        MemberEndpoints.Family family = members.families.get(apply.familyId);
        Map<String, Object> houseItem = new LinkedHashMap<>();
        houseItem.put("id", family.id);
        houseItem.put("name", family.name);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", apply.id);
        item.put("status", apply.status);
        item.put("is_read", apply.read ? "1" : "0");
        item.put("apply_time", apply.time);
        item.put("member", memberItem(apply.applicant, manager, manager));
        item.put("house", houseItem);
        return item;
    }

    private Object applyList(BackendRequest request) throws BackendError {
        String account = request.getAccount();
        List<Apply> list = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) {
            MemberEndpoints.Family family = members.families.get(applies.get(i).familyId);
            if (family != null && account.equals(house(family).manager)) {
                list.add(applies.get(i));
            }
        }
        return page(list, request, apply -> applyItem(apply, account));
    }

    private void markRead(Apply apply, String account) {
        if (!apply.read) {
            apply.read = true;
            MemberEndpoints.Member member = members.members.get(account);
            member.applyUnread = Math.max(0, member.applyUnread - 1);
        }
    }

    private Object applyInfo(BackendRequest request) throws BackendError {
        Apply apply = apply(request);
        Map<String, Object> item = applyItem(apply, request.getAccount());
        markRead(apply, request.getAccount());
        return item;
    }

    /** "1" lets the applicant in, "-1" refuses; a request is decided once. */
    private Object checkApply(BackendRequest request) throws BackendError {
        Apply apply = apply(request);
        String status = request.getString("status");
        if (!"1".equals(status) && !"-1".equals(status)) {
            throw BackendError.fail("bad status");
        }
        if (!"0".equals(apply.status)) {
            throw BackendError.fail("the request was already handled");
        }
        apply.status = status;
        markRead(apply, request.getAccount());
        MemberEndpoints.Member applicant = members.members.get(apply.applicant);
        MemberEndpoints.Family family = members.families.get(apply.familyId);
        if ("1".equals(status) && applicant != null && !applicant.families.contains(family)) {
            applicant.families.add(family);
        }
        return null;
    }

    private Object delApply(BackendRequest request) throws BackendError {
        Apply apply = apply(request);
        markRead(apply, request.getAccount());
        applies.remove(apply);
        return null;
    }

    private static Map<String, Object> noticeItem(Notice notice, String account) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", notice.id);
        item.put("msg_id", notice.id);
        item.put("title", notice.title);
        item.put("content", notice.content);
        item.put("addtime", notice.time);
        item.put("time", notice.time);
        item.put("is_read", notice.readBy.contains(account) ? "1" : "0");
        return item;
    }

    private Object systemList(BackendRequest request) throws BackendError {
        String account = request.getAccount();
        List<Notice> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (account.equals(notices.get(i).account)) {
                list.add(notices.get(i));
            }
        }
        return page(list, request, notice -> noticeItem(notice, account));
    }

    private Notice systemNotice(BackendRequest request, String key) throws BackendError {
        String id = String.valueOf(request.getString(key));
        for (Notice notice : notices) {
            if (notice.id.equals(id) && request.getAccount().equals(notice.account)) {
                return notice;
            }
        }
        throw BackendError.fail("message not found");
    }

    private void markRead(Notice notice, String account, boolean device) {
        if (notice.readBy.add(account)) {
            MemberEndpoints.Member member = members.members.get(account);
            if (device) {
                member.deviceUnread = Math.max(0, member.deviceUnread - 1);
            } else {
                member.systemUnread = Math.max(0, member.systemUnread - 1);
            }
        }
    }

    private Object systemInfo(BackendRequest request) throws BackendError {
        Notice notice = systemNotice(request, "msg_id");
        Map<String, Object> item = noticeItem(notice, request.getAccount());
        markRead(notice, request.getAccount(), false);
        return item;
    }

    private Object delSystem(BackendRequest request) throws BackendError {
        Notice notice = systemNotice(request, "id");
        markRead(notice, request.getAccount(), false);
        notices.remove(notice);
        return null;
    }

    /** The account's device notices (of one device, or all when deviceKey is null), newest first. */
    private List<Notice> deviceNoticesOf(String account, String deviceKey) {
        MemberEndpoints.Member member = members.members.get(account);
        List<Notice> list = new ArrayList<>();
        for (int i = deviceNotices.size() - 1; i >= 0; i--) {
            Notice notice = deviceNotices.get(i);
            if ((deviceKey == null || deviceKey.equals(notice.deviceKey)) && deviceOf(member, notice.deviceKey) != null) {
                list.add(notice);
            }
        }
        return list;
    }

    /** Listing device notices reads them. */
    private Object deviceList(BackendRequest request) throws BackendError {
        return deviceNoticePage(request, null);
    }

    private Object deviceNoticeList(BackendRequest request) throws BackendError {
        String sn = request.getString("device_sn");
        return deviceNoticePage(request, sn != null ? sn : String.valueOf(request.getString("component_mac")));
    }

    private Object deviceNoticePage(BackendRequest request, String deviceKey) throws BackendError {
        String account = request.getAccount();
        return page(deviceNoticesOf(account, deviceKey), request, notice -> {
            Map<String, Object> item = noticeItem(notice, account);
            markRead(notice, account, true);
            return item;
        });
    }

    /** The devices of one family ("" for all the account's families) that have notices. */
    private Object houseDevicesWithNotices(BackendRequest request) throws BackendError {
        String houseId = request.getString("house_id");
        List<MemberEndpoints.Family> families = new ArrayList<>();
        if (houseId == null || houseId.isEmpty()) {
            families.addAll(members.members.get(request.getAccount()).families);
        } else {
            families.add(family(request, "house_id"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (MemberEndpoints.Family family : families) {
            for (Map<String, Object> device : family.devices) {
                for (Notice notice : deviceNotices) {
                    if (notice.deviceKey.equals(device.get("device_sn")) || notice.deviceKey.equals(device.get("component_mac"))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("device_sn", device.get("device_sn"));
                        item.put("component_mac", device.get("component_mac"));
                        item.put("name", device.get("name"));
                        list.add(item);
                        break;
                    }
                }
            }
        }
        return list;
    }
}
