// Stand-in for the shop's backend, written for this project: the brand navigation of the self-run mall.
package com.dorsatix.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * social-cms-server brand navigation, seeded from mall.json.
 * <ul>
 * <li>navigation/topBrand: the left entries [{navigationId, navigationName, imageUrl, imageLink}]
 * (ClassifyNavigateBean).</li>
 * <li>navigation/detailBrand?navigationId: the entry's sections [{subMap, seclist}], each brand of a
 * section with its product groups (ItemNavigateRightBean); the groups' goods are then searched by
 * the home tab's searches (HomeApi).</li>
 * </ul>
 */
final class MallApi {

    static final String NO_BRAND = "2101";

    static final class Entry {
        String navigationId = "";
        String navigationName = "";
        String logoUrl = "";
        String imageUrl = "";
        String imageLink = "";
        String groupType = "";
        /** A brand's product groups, comma-separated. */
        String groupIds = "";
        List<Entry> sections = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
    }

    /** Layout of mall.json; a group's keys are those of the app's ProductGroupsBean. */
    static final class Seed {
        List<Entry> brands = new ArrayList<>();
        List<Map<String, Object>> groups = new ArrayList<>();
    }

    private final Catalog catalog;
    private final Seed seed;
    private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();

    private MallApi(Store store) throws IOException {
        this.catalog = Catalog.of(store);
        Seed s = store.section("mall", Seed.class);
        this.seed = s == null ? new Seed() : s;
        for (Map<String, Object> g : seed.groups) {
            groups.put(String.valueOf(g.get("groupId")), g);
        }
    }

    static void register(BackendServer server) {
        MallApi api;
        try {
            api = new MallApi(server.store());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        String cms = "/social-cms-server/app/navigation/";
        server.route("GET", cms + "topBrand", api::topBrand);
        server.route("GET", cms + "detailBrand", api::detailBrand);
    }

    private Reply topBrand(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Entry b : seed.brands) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("navigationId", b.navigationId);
            m.put("navigationName", b.navigationName);
            m.put("imageUrl", catalog.url(b.imageUrl));
            m.put("imageLink", b.imageLink);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** ?navigationId=: the sections of that left entry, each brand with its groups in order. */
    private Reply detailBrand(Req req) {
        Entry brand = null;
        for (Entry b : seed.brands) {
            if (b.navigationId.equals(req.param("navigationId"))) {
                brand = b;
            }
        }
        if (brand == null) {
            return Reply.fail(NO_BRAND, "品牌导航不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Entry section : brand.sections) {
            List<Map<String, Object>> seclist = new ArrayList<>();
            for (Entry e : section.entries) {
                List<Map<String, Object>> productGroups = new ArrayList<>();
                for (String id : e.groupIds.split(",")) {
                    if (groups.containsKey(id.trim())) {
                        productGroups.add(groups.get(id.trim()));
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("subMap", subMap(e));
                item.put("productGroups", productGroups);
                seclist.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("subMap", subMap(section));
            m.put("seclist", seclist);
            out.add(m);
        }
        return Reply.ok(out);
    }

    private Map<String, Object> subMap(Entry e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("navigationId", e.navigationId);
        m.put("navigationName", e.navigationName);
        m.put("imageUrl", catalog.url(e.imageUrl));
        m.put("imageLink", e.imageLink);
        m.put("groupType", e.groupType);
        m.put("groupIds", e.groupIds);
        m.put("logoUrl", catalog.url(e.logoUrl));
        return m;
    }
}
