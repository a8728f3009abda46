// Stand-in for the shop's backend, written for this project: receiving addresses and the region tree.
package com.dorsatix.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * personCenter: the regions under an area (province, city, district, town; pid "0" = the
 * provinces), a member's receiving addresses (list, add / edit by receiveId, delete), at most 20,
 * one default at a time. Regions and seeded addresses come from address.json beside data.json.
 */
final class AddressApi {

    static final int MAX_ADDRESSES = 20;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** One region with the regions under it. */
    static final class Region {
        String areaId = "";
        String extName = "";
        List<Region> children = new ArrayList<>();
    }

    /** One receiving address, as ReceivingAddrEntity.RetDataBean reads it. */
    static final class Address {
        String receiveId = "";
        String receiveName = "";
        String receivePhone = "";
        String locationArea = "";
        String address = "";
        String defaultFlag = "0";
        String provinceId = "";
        String cityId = "";
        String countryId = "";
        String townId = "";
    }

    static final class Seed {
        List<Region> regions;
        Map<String, List<Address>> addresses;
    }

    private final Store store;
    private final List<Region> provinces = new ArrayList<>();
    /** userId -> addresses in the order added. */
    private final Map<String, List<Address>> addresses = new LinkedHashMap<>();
    private int nextId = 1;

    private AddressApi(Store store, Seed seed) {
        this.store = store;
        if (seed.regions != null) {
            provinces.addAll(seed.regions);
        }
        if (seed.addresses != null) {
            for (Map.Entry<String, List<Address>> e : seed.addresses.entrySet()) {
                List<Address> list = new ArrayList<>();
                for (Address a : e.getValue()) {
                    a.receiveId = "R" + nextId++;
                    a.locationArea = area(a.provinceId, a.cityId, a.countryId, a.townId);
                    list.add(a);
                }
                addresses.put(e.getKey(), list);
                Store.Member m = store.memberById(e.getKey());
                if (m != null) {
                    keepProfile(m);
                }
            }
        }
    }

    static void register(BackendServer server) {
        Seed seed;
        try {
            seed = server.store().section("address", Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        AddressApi api = new AddressApi(server.store(), seed == null ? new Seed() : seed);
        String pc = "/social-member-server/personCenter/";
        server.route("GET", pc + "getAreaPrivinceCityAndCountyById", api::regions);
        server.route("POST", pc + "selectALLAddressInfoById", api::list);
        server.route("POST", pc + "insertAddDress", api::save);
        server.route("POST", pc + "updateInvalidAddress", api::delete);
        server.route("POST", pc + "selectInfoDefaultById", api::defaultAddress);
    }

    /** getAreaPrivinceCityAndCountyById ?pid: the regions right under pid (none under a town). */
    private Reply regions(Req req) {
        String pid = req.param("pid");
        List<Region> under = "0".equals(pid) || pid.isEmpty() ? provinces : childrenOf(provinces, pid);
        List<Map<String, Object>> out = new ArrayList<>();
        if (under != null) {
            for (Region r : under) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("areaId", r.areaId);
                row.put("extName", r.extName);
                out.add(row);
            }
        }
        return Reply.ok(out);
    }

    /** selectInfoDefaultById {userId}: the member's default address (the order confirmation's), none = []. */
    private Reply defaultAddress(Req req) {
        List<Address> out = new ArrayList<>();
        for (Address a : own(member(req.param("userId")))) {
            if ("1".equals(a.defaultFlag)) {
                out.add(a);
            }
        }
        return Reply.ok(out);
    }

    /** selectALLAddressInfoById {userId}: the default first, then the others in the order added. */
    private Reply list(Req req) {
        Store.Member m = member(req.param("userId"));
        List<Address> out = new ArrayList<>();
        for (Address a : own(m)) {
            if ("1".equals(a.defaultFlag)) {
                out.add(0, a);
            } else {
                out.add(a);
            }
        }
        return Reply.ok(out);
    }

    /**
     * insertAddDress {userId, receiveId (edit) | none (add), receiveName, receivePhone, provinceId,
     * cityId, countryId, townId, address, defaultFlag}: a "1" default unsets the member's others.
     */
    private Reply save(Req req) {
        Store.Member m = member(req.param("userId"));
        List<Address> list = own(m);
        String receiveId = req.text("receiveId");
        Address target = null;
        if (!receiveId.isEmpty()) {
            target = find(list, receiveId);
            if (target == null) {
                return Reply.fail(MemberApi.BAD_PARAM, "收货地址不存在");
            }
        } else if (list.size() >= MAX_ADDRESSES) {
            return Reply.fail(MemberApi.BAD_PARAM, "最多创建20个收货地址");
        }
        String name = req.text("receiveName");
        String phone = req.text("receivePhone");
        String detail = req.text("address");
        if (name.isEmpty()) {
            return Reply.fail(MemberApi.BAD_PARAM, "请填写收货人");
        }
        if (!PHONE.matcher(phone).matches()) {
            return Reply.fail(MemberApi.BAD_PARAM, "请填写正确的手机号");
        }
        if (detail.isEmpty()) {
            return Reply.fail(MemberApi.BAD_PARAM, "请填写详细地址");
        }
        String prov = req.text("provinceId");
        String city = req.text("cityId");
        String dist = req.text("countryId");
        String town = req.text("townId");
        String area = area(prov, city, dist, town);
        if (area == null) {
            return Reply.fail(MemberApi.BAD_PARAM, "请选择配送区域");
        }
        Address a = target == null ? new Address() : target;
        if (target == null) {
            a.receiveId = "R" + nextId++;
            list.add(a);
        }
        a.receiveName = name;
        a.receivePhone = phone;
        a.address = detail;
        a.provinceId = prov;
        a.cityId = city;
        a.countryId = dist;
        a.townId = town;
        a.locationArea = area;
        a.defaultFlag = "1".equals(req.text("defaultFlag")) ? "1" : "0";
        if ("1".equals(a.defaultFlag)) {
            for (Address other : list) {
                if (other != a) {
                    other.defaultFlag = "0";
                }
            }
        }
        keepProfile(m);
        return Reply.ok(Collections.singletonList(a), "保存成功");
    }

    /** updateInvalidAddress {userId, receiveId}: removes the address (no other becomes default). */
    private Reply delete(Req req) {
        Store.Member m = member(req.param("userId"));
        List<Address> list = own(m);
        Address a = find(list, req.text("receiveId"));
        if (a == null) {
            return Reply.fail(MemberApi.BAD_PARAM, "收货地址不存在");
        }
        list.remove(a);
        keepProfile(m);
        return Reply.ok(null, "删除成功");
    }

    // ---------------------------------------------------------------- helpers

    /** The member's addresses (live list). */
    List<Address> own(Store.Member m) {
        return addresses.computeIfAbsent(m.userId, k -> new ArrayList<>());
    }

    private void keepProfile(Store.Member m) {
        m.receivingAddress = "";
        for (Address a : own(m)) {
            if ("1".equals(a.defaultFlag)) {
                m.receivingAddress = a.locationArea + a.address;
            }
        }
    }

    private static Address find(List<Address> list, String receiveId) {
        for (Address a : list) {
            if (a.receiveId.equals(receiveId)) {
                return a;
            }
        }
        return null;
    }

    /**
     * The names of province, city and district (and town, when the district has towns) joined as
     * the region picker shows them, or null when they are not a chain of the tree.
     */
    private String area(String prov, String city, String dist, String town) {
        Region p = byId(provinces, prov);
        Region c = p == null ? null : byId(p.children, city);
        Region d = c == null ? null : byId(c.children, dist);
        if (d == null) {
            return null;
        }
        String text = p.extName + c.extName + d.extName;
        if (d.children == null || d.children.isEmpty()) {
            return text;
        }
        Region t = byId(d.children, town);
        return t == null ? null : text + t.extName;
    }

    private static Region byId(List<Region> list, String id) {
        if (list == null || id == null) {
            return null;
        }
        for (Region r : list) {
            if (r.areaId.equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static List<Region> childrenOf(List<Region> list, String id) {
        if (list == null) {
            return null;
        }
        for (Region r : list) {
            if (r.areaId.equals(id)) {
                return r.children;
            }
            List<Region> found = childrenOf(r.children, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Store.Member member(String userId) {
        Store.Member m = store.memberById(userId);
        if (m == null) {
            throw new Req.BadRequest(MemberApi.NO_MEMBER, "会员不存在");
        }
        return m;
    }
}
