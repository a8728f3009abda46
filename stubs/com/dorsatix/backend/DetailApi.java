// Stand-in for the shop's backend, written for this project: goods details of Taobao/Tmall, JD and PDD, their links, shares and likes.
package com.dorsatix.backend;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The detail screens of the three outside marketplaces, from the {@link Catalog}:
 * <ul>
 * <li>union_info/supper_product_info {flag, item_id, userId}: a Taobao/Tmall good
 * (TaoJdPddDetailEntity); jd_cps_product/Info/info {skuId, userId}: a JD good (JdDetailEntity);
 * pdd_goods_detail/goods_id?goodsId&amp;userId: a PDD good (PddDetailEntity). Each carries the
 * member's weight, the commission and whether the member likes the good.</li>
 * <li>Links on this server's own host: guide_goods_info/couponUrl?url (a Taobao coupon link),
 * xuandan/info?goodsId (a Tmall / other good's link; a circle post's good is CircleApi's),
 * jd_cps_product/Info/clickUrl {skuId, positionId},
 * pdd_goods_detail/promotion_url_generate?goodsId&amp;pId.</li>
 * <li>The member's promotion ids: personCenter/getPersonInfomation (relationId, jdPid),
 * clientmember/jdposition and pddposition (pId; one is given when the member has none).</li>
 * <li>Shares built from the good: guide_goods_info/share, jd_cps_product/Info/share,
 * pdd_goods_detail/share_goods_id: title, prices, coupon, the buy link, the member's invitation
 * code, the pictures (and for Taobao the QR code of the link, Base64 PNG).</li>
 * <li>cms product/add: a signed-in member likes a good ({@link Likes}; the liked list and
 * product/delete are ProfileApi's).</li>
 * </ul>
 */
final class DetailApi {

    static final String NO_GOOD = HomeApi.NO_GOOD;
    static final String NOT_SIGNED_IN = "2101";

    private final Store store;
    private final Catalog catalog;
    private final Likes likes;

    private DetailApi(Store store) {
        this.store = store;
        this.catalog = Catalog.of(store);
        this.likes = Likes.of(store);
    }

    static void register(BackendServer server) {
        DetailApi api = new DetailApi(server.store());
        String search = "/social-search-server/app/";
        String member = "/social-member-server/";
        server.route("POST", search + "union_info/supper_product_info", api::taobaoDetail);
        server.route("GET", search + "guide_goods_info/couponUrl", api::couponUrl);
        // a good outside the catalogue is a circle post's (CircleApi answers for it)
        Handler posts = server.handler("GET", search + "xuandan/info");
        server.route("GET", search + "xuandan/info", req -> posts != null
                && api.catalog.good(req.param("goodsId")) == null ? posts.handle(req) : api.goodsUrl(req));
        server.route("POST", search + "guide_goods_info/share", api::taobaoShare);
        server.route("POST", search + "jd_cps_product/Info/info", api::jdDetail);
        server.route("POST", search + "jd_cps_product/Info/clickUrl", api::jdClickUrl);
        server.route("POST", search + "jd_cps_product/Info/share", api::jdShare);
        server.route("GET", search + "pdd_goods_detail/goods_id", api::pddDetail);
        server.route("GET", search + "pdd_goods_detail/promotion_url_generate", api::pddUrl);
        server.route("GET", search + "pdd_goods_detail/share_goods_id", api::pddShare);
        server.route("GET", member + "personCenter/getPersonInfomation", api::promotionIds);
        server.route("GET", member + "clientmember/jdposition", api::jdPosition);
        server.route("GET", member + "clientmember/pddposition", api::pddPosition);
        server.route("POST", "/social-cms-server/app/product/add", api::like);
    }

    // ---------------------------------------------------------------- helpers

    private Store.Member member(Req req) {
        String id = req.param("userId");
        if (id.isEmpty()) {
            id = req.param("UserId");
        }
        return store.memberById(id);
    }

    /** The member's weight, "-1" for no member (the screens then show no commission). */
    private static String weight(Store.Member m) {
        return m == null ? "-1" : m.weight;
    }

    private boolean liked(Store.Member m, String id) {
        return m != null && likes.isLiked(m.userId, id);
    }

    private String h5(String path) {
        return store.baseUrl() + path;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static long millis(String date, boolean endOfDay) {
        LocalDate d = LocalDate.parse(date);
        long start = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return endOfDay ? start + 24L * 3600 * 1000 - 1000 : start;
    }

    private Catalog.Good good(String platform, String id) {
        Catalog.Good g = catalog.good(platform, id);
        return g == null || g.isSelf() ? null : g;
    }

    private static Reply noGood() {
        return Reply.fail(NO_GOOD, "商品不存在");
    }

    /** The buy link of a good on this server (its coupon page when it has a coupon). */
    private String buyLink(Catalog.Good g, Store.Member m) {
        return h5("/goods/buy?platform=" + g.source() + "&id=" + g.id
                + (m == null ? "" : "&uid=" + m.userId));
    }

    private String downloadLink(Store.Member m) {
        return h5("/download?invatationCode=" + (m == null ? "" : m.invatationCode));
    }

    /** Taobao's code phrase of a good: its own marker around the id. */
    private static String tpwd(Catalog.Good g) {
        return "￥TB" + g.id + "￥";
    }

    // ---------------------------------------------------------------- Taobao / Tmall

    /** {flag, item_id, userId}: [TaoJdPddDetailEntity.RetDataBean]. */
    private Reply taobaoDetail(Req req) {
        String flag = req.param("flag").isEmpty() ? Catalog.TAOBAO : req.param("flag");
        Catalog.Good g = good(flag, req.param("item_id"));
        if (g == null || !Catalog.TAOBAO.equals(g.source())) {
            return noGood();
        }
        Store.Member m = member(req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", g.title);
        d.put("shopName", g.shopTitle);
        d.put("user_type", Catalog.TMALL.equals(g.platform) ? "1" : "0");
        d.put("price", g.price);
        d.put("postCouponPrice", g.hasCoupon() ? g.finalPrice() : "");
        d.put("discount", g.hasCoupon() ? g.couponAmount : "");
        d.put("couponLink", h5("/coupon?itemId=" + g.id).replaceFirst("^https?:", ""));
        d.put("beginTime", g.hasCoupon() && !g.couponStart.isEmpty() ? g.couponStart + " 00:00:00" : "");
        d.put("endTime", g.hasCoupon() && !g.couponEnd.isEmpty() ? g.couponEnd + " 23:59:59" : "");
        d.put("mainPic", catalog.url(g.image));
        d.put("imageList", catalog.urls(g.images));
        d.put("detailPics", catalog.urls(g.detailImages));
        d.put("volume", String.valueOf(g.sales));
        d.put("desc", g.description);
        d.put("status", String.valueOf(liked(m, g.id)));
        d.put("weight", weight(m));
        d.put("commission", g.commission());
        d.put("maxCommission", g.commission());
        d.put("upgradeChannelUrl", "");
        return Reply.ok(Collections.singletonList(d));
    }

    /** ?url (a coupon link from the detail)&amp;userId: [{url, shortUrl, tpwd}], url without scheme. */
    private Reply couponUrl(Req req) {
        String url = req.param("url");
        int at = url.indexOf("itemId=");
        Catalog.Good g = at < 0 ? null : good(Catalog.TAOBAO, url.substring(at + 7).split("&")[0]);
        if (g == null) {
            return noGood();
        }
        return Reply.ok(Collections.singletonList(link(g, member(req))));
    }

    /** ?goodsId&amp;userId: [{url, shortUrl, tpwd}] for a good of any outside source. */
    private Reply goodsUrl(Req req) {
        Catalog.Good g = catalog.good(req.param("goodsId"));
        if (g == null || g.isSelf()) {
            return noGood();
        }
        return Reply.ok(Collections.singletonList(link(g, member(req))));
    }

    private Map<String, Object> link(Catalog.Good g, Store.Member m) {
        String buy = buyLink(g, m);
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("url", buy.replaceFirst("^https?:", ""));
        l.put("shortUrl", buy.replaceFirst("^https?:", ""));
        l.put("tpwd", tpwd(g));
        return l;
    }

    /**
     * {num_iids, flag, url, userId, couponAmount}: the share of a Taobao/Tmall good: title, code
     * phrase (model), prices, the member's invitation code, the download link, the pictures and
     * the QR code of the buy link.
     */
    private Reply taobaoShare(Req req) {
        Catalog.Good g = good(req.param("flag").isEmpty() ? Catalog.TAOBAO : req.param("flag"), req.param("num_iids"));
        if (g == null) {
            g = good(Catalog.TAOBAO, req.param("num_iids"));
        }
        if (g == null) {
            return noGood();
        }
        Store.Member m = member(req);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("title", g.title);
        s.put("model", tpwd(g));
        s.put("invatationCode", m == null ? "" : m.invatationCode);
        s.put("zk_final_price", g.price);
        s.put("coupon_amount", g.hasCoupon() ? g.couponAmount : "");
        s.put("reserve_price", g.finalPrice());
        s.put("downLoadUrl", downloadLink(m));
        s.put("imageUrl", qrBase64(buyLink(g, m)));
        s.put("user_type", Catalog.TMALL.equals(g.platform) ? "1" : "0");
        s.put("small_images", catalog.urls(g.images));
        return Reply.ok(Collections.singletonList(s));
    }

    private static String qrBase64(String text) {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) {
                for (int y = 0; y < bits.getHeight(); y++) {
                    img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- JD

    /** {skuId, userId}: [JdDetailEntity.RetDataBean], coupon times in milliseconds. */
    private Reply jdDetail(Req req) {
        Catalog.Good g = good(Catalog.JD, req.param("skuId"));
        if (g == null) {
            return noGood();
        }
        Store.Member m = member(req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("skuName", g.title);
        d.put("price", g.price);
        d.put("discount", g.hasCoupon() ? g.couponAmount : "");
        d.put("postCouponPrice", g.hasCoupon() ? g.finalPrice() : "");
        d.put("beginTime", g.hasCoupon() && !g.couponStart.isEmpty() ? String.valueOf(millis(g.couponStart, false)) : "");
        d.put("endTime", g.hasCoupon() && !g.couponEnd.isEmpty() ? String.valueOf(millis(g.couponEnd, true)) : "");
        d.put("inOrderCount30Days", String.valueOf(g.sales));
        d.put("commission", g.commission());
        d.put("maxCommission", g.commission());
        d.put("weight", weight(m));
        d.put("upgradeChannelUrl", "");
        d.put("status", String.valueOf(liked(m, g.id)));
        d.put("imageList", catalog.urls(g.images));
        return Reply.ok(Collections.singletonList(d));
    }

    /** {skuId, positionId}: [{clickUrl}], the JD buy link for that promotion position. */
    private Reply jdClickUrl(Req req) {
        Catalog.Good g = good(Catalog.JD, req.param("skuId"));
        if (g == null) {
            return noGood();
        }
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("clickUrl", h5("/goods/buy?platform=02&id=" + g.id + "&positionId=" + enc(req.param("positionId"))));
        return Reply.ok(Collections.singletonList(l));
    }

    /** {skuId, positionId, userId}: [JdShareEntity.RetDataBean]. */
    private Reply jdShare(Req req) {
        Catalog.Good g = good(Catalog.JD, req.param("skuId"));
        if (g == null) {
            return noGood();
        }
        Store.Member m = member(req);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("skuName", g.title);
        s.put("shareDescription", g.description);
        s.put("price", g.price);
        s.put("discount", g.hasCoupon() ? g.couponAmount : "");
        s.put("postCouponPrice", g.finalPrice());
        s.put("clickURL", h5("/goods/buy?platform=02&id=" + g.id + "&positionId=" + enc(req.param("positionId"))));
        s.put("downLoadUrl", downloadLink(m));
        s.put("commission", g.commission());
        s.put("invatationCode", m == null ? "" : m.invatationCode);
        s.put("imageList", catalog.urls(g.images));
        return Reply.ok(Collections.singletonList(s));
    }

    // ---------------------------------------------------------------- PDD

    /** ?goodsId&amp;userId: [PddDetailEntity.RetDataBean]; couponType "1" coupon, "0" none. */
    private Reply pddDetail(Req req) {
        Catalog.Good g = good(Catalog.PDD, req.param("goodsId"));
        if (g == null) {
            return noGood();
        }
        Store.Member m = member(req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goodsName", g.title);
        d.put("goodsImageUrl", catalog.url(g.image));
        d.put("goodsGalleryUrls", catalog.urls(g.images));
        d.put("marketPrice", g.price);
        d.put("sellPrice", g.finalPrice());
        d.put("couponType", g.hasCoupon() ? "1" : "0");
        d.put("couponDiscount", g.hasCoupon() ? g.couponAmount : "");
        d.put("couponStartTime", g.hasCoupon() && !g.couponStart.isEmpty() ? String.valueOf(millis(g.couponStart, false)) : "");
        d.put("couponEndTime", g.hasCoupon() && !g.couponEnd.isEmpty() ? String.valueOf(millis(g.couponEnd, true)) : "");
        d.put("salesTip", String.valueOf(g.sales));
        d.put("expectCommission", g.commission());
        d.put("upgradeCommission", g.commission());
        d.put("upgradeChannelUrl", "");
        d.put("weight", weight(m));
        d.put("isLiked", liked(m, g.id) ? "1" : "0");
        return Reply.ok(Collections.singletonList(d));
    }

    /** ?goodsId&amp;pId: [{mobileUrl, appMobileUrl, clickUrl}]. */
    private Reply pddUrl(Req req) {
        Catalog.Good g = good(Catalog.PDD, req.param("goodsId"));
        if (g == null) {
            return noGood();
        }
        String link = h5("/goods/buy?platform=03&id=" + g.id + "&pId=" + enc(req.param("pId")));
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("clickUrl", link);
        l.put("mobileUrl", link);
        l.put("appMobileUrl", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + g.id);
        return Reply.ok(Collections.singletonList(l));
    }

    /** ?goodsId&amp;userId&amp;pId: [PddShareEntity.RetDataBean]. */
    private Reply pddShare(Req req) {
        Catalog.Good g = good(Catalog.PDD, req.param("goodsId"));
        if (g == null) {
            return noGood();
        }
        Store.Member m = member(req);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("goodsName", g.title);
        s.put("shareDescription", g.description);
        s.put("goodsGalleryUrls", catalog.urls(g.images));
        s.put("marketPrice", g.price);
        s.put("sellPrice", g.finalPrice());
        s.put("couponType", g.hasCoupon() ? "1" : "0");
        s.put("couponDiscount", g.hasCoupon() ? g.couponAmount : "");
        s.put("expectCommission", g.commission());
        String buyerLink = h5("/goods/buy?platform=03&id=" + g.id + "&pId=" + enc(req.param("pId")));
        s.put("buyerLink", buyerLink);
        s.put("downLink", downloadLink(m));
        s.put("invitationCode", m == null ? "" : m.invatationCode);
        s.put("codeImgUrl", SelfGoodsApi.qrCode(buyerLink));
        return Reply.ok(Collections.singletonList(s));
    }

    // ---------------------------------------------------------------- member's promotion ids

    /** ?userId: [{relationId, jdPid}]. */
    private Reply promotionIds(Req req) {
        Store.Member m = member(req);
        if (m == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        Map<String, Object> ids = new LinkedHashMap<>();
        ids.put("relationId", m.relationId);
        ids.put("jdPid", m.jdPid);
        return Reply.ok(Collections.singletonList(ids));
    }

    /** ?UserId: [{pId}], the member's JD position, given on first ask. */
    private Reply jdPosition(Req req) {
        Store.Member m = member(req);
        if (m == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        if (m.jdPid.isEmpty()) {
            m.jdPid = "1000" + m.userId.substring(Math.max(0, m.userId.length() - 3)) + "_0_1";
        }
        return Reply.ok(Collections.singletonList(Collections.singletonMap("pId", m.jdPid)));
    }

    /** ?UserId: [{pId}], the member's PDD position, given on first ask. */
    private Reply pddPosition(Req req) {
        Store.Member m = member(req);
        if (m == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        if (m.pddPid.isEmpty()) {
            m.pddPid = "8800" + m.userId.substring(Math.max(0, m.userId.length() - 3)) + "_" + m.userId;
        }
        return Reply.ok(Collections.singletonList(Collections.singletonMap("pId", m.pddPid)));
    }

    // ---------------------------------------------------------------- likes

    /**
     * {userId, productId, productType, productName, productImages, productProfit, zkFinalPrice,
     * ticketPrice}: the signed-in member likes a good of the catalogue: [{status: "true"}].
     */
    private Reply like(Req req) {
        Store.Member m = member(req);
        if (m == null) {
            return Reply.fail(NOT_SIGNED_IN, "请先登录");
        }
        Catalog.Good g = catalog.good(req.param("productType"), req.param("productId"));
        if (g == null || g.isSelf()) {
            return noGood();
        }
        Map<String, String> e = new LinkedHashMap<>();
        e.put("productId", g.id);
        e.put("productName", g.title);
        e.put("productType", g.source());
        e.put("productImages", catalog.url(g.image));
        e.put("zkFinalPrice", g.price);
        e.put("ticketPrice", g.hasCoupon() ? g.couponAmount : "");
        e.put("productProfit", g.commission());
        likes.add(m.userId, e);
        return Reply.ok(Collections.singletonList(Collections.singletonMap("status", "true")), "已加喜欢");
    }
}
