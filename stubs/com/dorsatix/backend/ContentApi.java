// Stand-in for the shop's backend, written for this project: adverts, promotion pids and images.
package com.dorsatix.backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Start-up / home-popup / guide adverts (getFrontAdvertManageList by advertCode), the Taobao
 * promotion pid (getTBpid by shoppingType), and GET /img/NAME: a generated PNG for the image
 * URLs the seed data points at this server.
 */
final class ContentApi {

    static final String NO_PID = "1011";

    private final Store store;
    private final Map<String, byte[]> images = new LinkedHashMap<>();

    private ContentApi(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        ContentApi api = new ContentApi(server.store());
        server.route("GET", "/social-cms-server/app/template/getFrontAdvertManageList", api::adverts);
        server.route("GET", "/social-member-server/clientmember/getTBpid", api::tbPid);
        server.route("POST", "/social-cms-server/app/poster/query", api::posters);
        server.route("GET", "/img/*", api::image);
    }

    /** ?advertCode=: "01" home popup, "03" start-up ad, "04" first-run guide; unknown: none. */
    private Reply adverts(Req req) {
        String code = req.param("advertCode");
        if (code.isEmpty()) {
            return Reply.fail(MemberApi.BAD_PARAM, "advertCode不能为空");
        }
        return Reply.ok(store.adverts(code));
    }

    /** {userId}: the member's invitation code and link with the poster images to share them on. */
    private Reply posters(Req req) {
        Store.Member member = store.memberById(req.param("userId"));
        if (member == null) {
            return Reply.fail(MemberApi.NO_MEMBER, "会员不存在");
        }
        Map<String, Object> bean = member.toRetData("", store.baseUrl());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String url : store.posters()) {
            Map<String, Object> poster = new LinkedHashMap<>();
            poster.put("imageUrl", url);
            list.add(poster);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("invatationCode", bean.get("invatationCode"));
        answer.put("invatationLink", bean.get("invatationLink"));
        answer.put("posterList", list);
        return Reply.ok(Collections.singletonList(answer));
    }

    /** ?shoppingType=: retData [{pid}]. */
    private Reply tbPid(Req req) {
        String type = req.param("shoppingType");
        if (type.isEmpty()) {
            return Reply.fail(MemberApi.BAD_PARAM, "shoppingType不能为空");
        }
        String pid = store.tbPid(type);
        if (pid == null) {
            return Reply.fail(NO_PID, "未配置推广位");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pid", pid);
        return Reply.ok(Collections.singletonList(bean));
    }

    /** A 480x800 PNG whose colour follows the name, with the name written on it. */
    private Reply image(Req req) throws IOException {
        String name = req.path().substring("/img/".length());
        if (name.isEmpty() || !name.toLowerCase().endsWith(".png")) {
            return Reply.bytes(404, "text/plain;charset=UTF-8", "no such image".getBytes("UTF-8"));
        }
        byte[] png;
        synchronized (images) {
            png = images.get(name);
            if (png == null) {
                png = draw(name.substring(0, name.length() - 4));
                if (images.size() > 64) {
                    images.clear();
                }
                images.put(name, png);
            }
        }
        return Reply.bytes(200, "image/png", png);
    }

    private static byte[] draw(String label) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int w = 480;
        int h = 800;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (label.hashCode() & 0xffff) / 65535f;
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.35f, 1f));
        g.fillRect(0, h / 3, w, h / 3);
        try {
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
            int tw = g.getFontMetrics().stringWidth(label);
            g.drawString(label, Math.max(8, (w - tw) / 2), h / 2);
        } catch (Throwable noFonts) {
            // a JRE without fonts: the coloured bands alone
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
