// Stand-in for the shop's backend, written for this project: the circle (蜜圈) posts.
package com.dorsatix.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * social-search-server xuandan: the circle's two feeds of posts (GetGoodsPyq = picks, PyqGoods =
 * hot items), newest first and paged; a post's good turned into the member's buy link and Taobao
 * password (info); the share data of a post's good with a QR code of that link (share). The posts,
 * each carrying the fields of the good it promotes, are seeded from circle.json.
 */
final class CircleApi {

    static final String PREFIX = "/social-search-server/app/xuandan/";
    static final String NO_GOODS = "1401";
    static final String NO_RELATION = "1402";
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    /** One post with its good, as circle.json has it. */
    static final class Post {
        String feed = "";
        String time = "";
        String copyRemark = "";
        List<String> imgList = new ArrayList<>();
        String goodsId = "";
        String goodsName = "";
        String imgUrl = "";
        String saleCount = "0";
        String zkFinalPrice = "";
        String couponAmount = "";
        String lastPrice = "";
        String commission = "";
        String clickUrl = "";
    }

    static final class Seed {
        int pageSize = 5;
        List<Post> posts = new ArrayList<>();
    }

    private final Store store;
    private final Seed seed;

    private CircleApi(Store store, Seed seed) {
        this.store = store;
        this.seed = seed;
        // newest first in both feeds
        seed.posts.sort(Comparator.comparing((Post p) -> p.time).reversed());
    }

    static void register(BackendServer server) {
        Seed seed;
        try {
            seed = server.store().section("circle", Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CircleApi api = new CircleApi(server.store(), seed == null ? new Seed() : seed);
        server.route("POST", PREFIX + "GetGoodsPyq", req -> api.feed(req, "jingpin"));
        server.route("POST", PREFIX + "PyqGoods", req -> api.feed(req, "baokuan"));
        server.route("GET", PREFIX + "info", api::info);
        server.route("POST", PREFIX + "share", api::share);
    }

    /** {page (from 1, default 1), pageSize (default the seed's)}: one page of a feed's posts. */
    private Reply feed(Req req, String feed) {
        int page = number(req.param("page"), 1);
        int size = number(req.param("pageSize"), seed.pageSize);
        if (page < 1 || size < 1) {
            return Reply.fail(MemberApi.BAD_PARAM, "分页参数错误");
        }
        List<Post> all = new ArrayList<>();
        for (Post p : seed.posts) {
            if (feed.equals(p.feed)) {
                all.add(p);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        String base = store.baseUrl();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            list.add(bean(all.get(i), base));
        }
        return Reply.ok(list);
    }

    /** A post as the app's MQJPTJianEntity.RetDataBean. */
    private static Map<String, Object> bean(Post p, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", p.goodsId);
        m.put("goodsName", p.goodsName);
        m.put("copyRemark", p.copyRemark);
        m.put("saleCount", p.saleCount);
        m.put("lastPrice", p.lastPrice);
        m.put("imgUrl", Store.expand(p.imgUrl, base));
        List<String> imgs = new ArrayList<>();
        for (String url : p.imgList) {
            imgs.add(Store.expand(url, base));
        }
        m.put("imgList", imgs);
        m.put("commission", p.commission);
        m.put("createTime", p.time);
        return m;
    }

    /**
     * ?goodsId, userId: the good's buy link carrying the member's relationId (url, shortUrl) and
     * its Taobao password (tpwd), as the app's GoodsDetCouponEntity.RetDataBean.
     */
    private Reply info(Req req) {
        Post post = post(req.param("goodsId"));
        if (post == null) {
            return Reply.fail(NO_GOODS, "商品已下架");
        }
        Store.Member member = store.memberById(req.param("userId"));
        if (member == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        if (member.relationId.isEmpty()) {
            return Reply.fail(NO_RELATION, "请先完成淘宝授权");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("url", link(post, member));
        bean.put("shortUrl", link(post, member));
        bean.put("tpwd", tpwd(post, member));
        return Reply.ok(Collections.singletonList(bean));
    }

    /**
     * {num_iids, userId, flag}: the prices of the post's good and a QR code (PNG in Base64) of the
     * member's buy link, as the app's MQhaiEntity.RetDataBean.
     */
    private Reply share(Req req) throws IOException {
        Post post = post(req.param("num_iids"));
        if (post == null) {
            return Reply.fail(NO_GOODS, "商品已下架");
        }
        Store.Member member = store.memberById(req.param("userId"));
        if (member == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        boolean coupon = !post.couponAmount.isEmpty();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("couponAmount", post.couponAmount);
        bean.put("postCouponPrice", coupon ? post.lastPrice : "");
        bean.put("zk_final_price", post.zkFinalPrice);
        bean.put("imageUrl", qr(link(post, member)));
        return Reply.ok(Collections.singletonList(bean));
    }

    private Post post(String goodsId) {
        for (Post p : seed.posts) {
            if (p.goodsId.equals(goodsId)) {
                return p;
            }
        }
        return null;
    }

    private static String link(Post post, Store.Member member) {
        return post.clickUrl + (post.clickUrl.contains("?") ? "&" : "?") + "relationId=" + member.relationId;
    }

    /** "￥" + eleven letters made from the good and the member + "￥", the same for both each time. */
    static String tpwd(Post post, Store.Member member) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((post.goodsId + "/" + member.userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("￥");
            for (int i = 0; i < 11; i++) {
                sb.append(CHARS.charAt((d[i] & 0xff) % CHARS.length()));
            }
            return sb.append("￥").toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String qr(String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                img.setRGB(x, y, matrix.get(x, y) ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static int number(String value, int fallback) {
        if (value.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
