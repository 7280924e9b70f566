// Stand-in for the app's server: one method per endpoint of ServerApi (and the legacy
// /legacy/<Name> calls), working on the in-memory copy of data.json, and a placeholder PNG for each
// picture it names. Pay gateways answer unpaid; the WeChat and ID-card sign-in services answer that
// they are not available.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

class Api {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter TRADE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** One request: its path, its query/form/JSON fields and, for a JSON body, the body itself. */
    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        JsonElement json;

        Req(String path) {
            this.path = path;
        }

        /** The first of these fields that is present and not blank, or null. */
        String p(String... keys) {
            for (String k : keys) {
                String v = params.get(k);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return null;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    static final class User {
        String account, password, phone, nickName, headPortrait;
        BigDecimal yCoin;
        LocalDateTime vipEnd;
        final Set<String> bought = new LinkedHashSet<>();
        final List<Play> history = new ArrayList<>();
        JsonArray coupons = new JsonArray();
        final List<JsonObject> wallet = new ArrayList<>();
    }

    static final class Play {
        String videoId, episodeId;
        LocalDateTime time;
    }

    static final class Order {
        String tradeNo, account, kind, goodsId, body;
        BigDecimal cashFee;
        boolean paid;
    }

    private final String url;
    private final JsonObject data;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    private final Map<String, JsonObject> navs = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> vipPackages = new LinkedHashMap<>();
    private final Map<String, JsonObject> rechargeItems = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, int[]> pictures = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int tradeSeq;

    Api(String url, JsonObject data) {
        this.url = url;
        this.data = data;
        index(data.getAsJsonArray("navList"), "id", navs);
        index(data.getAsJsonArray("categories"), "id", categories);
        index(data.getAsJsonArray("videos"), "id", videos);
        index(data.getAsJsonArray("vipPackages"), "id", vipPackages);
        index(data.getAsJsonArray("rechargeItems"), "code", rechargeItems);
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.account = str(o, "xyAccount");
            u.password = str(o, "password");
            u.phone = str(o, "phone");
            u.nickName = str(o, "nickName");
            u.headPortrait = str(o, "headPortrait");
            u.yCoin = o.get("yCoin").getAsBigDecimal();
            int vipDays = o.get("vipDays").getAsInt();
            u.vipEnd = vipDays > 0 ? now.plusDays(vipDays) : null;
            for (JsonElement b : o.getAsJsonArray("bought")) u.bought.add(b.getAsString());
            for (JsonElement h : o.getAsJsonArray("history")) {
                JsonObject ho = h.getAsJsonObject();
                Play play = new Play();
                play.videoId = str(ho, "videoId");
                play.episodeId = str(ho, "episodeId");
                play.time = now.minusDays(ho.get("daysAgo").getAsInt());
                u.history.add(play);
            }
            u.coupons = o.getAsJsonArray("coupons");
            for (JsonElement w : o.getAsJsonArray("wallet")) {
                JsonObject wo = w.getAsJsonObject().deepCopy();
                wo.addProperty("createTime", now.minusDays(wo.remove("daysAgo").getAsInt()).format(TIME));
                addWallet(u, wo);
            }
            users.put(u.account, u);
            tokens.put(str(o, "userTk"), u.account);
        }
        for (JsonElement f : data.getAsJsonObject("legacy").getAsJsonArray("feedback")) feedback.add(f.getAsJsonObject());

        String v = "/edu-video/video/", s = "/edu-video/screen/", u = "/syhd/user/", f = "/syhd/fund/";
        String gw = "/syhd-pay-gateway/", sdk = "/syhd-login/";
        routes.put(v + "getNavList", this::getNavList);
        routes.put(s + "screenLabelList", this::screenLabelList);
        routes.put(v + "searchVideoDetail", this::searchVideoDetail);
        routes.put(v + "firstPageList", this::firstPageList);
        routes.put(v + "getVideoPermissionList", this::getVideoPermissionList);
        routes.put(u + "login", this::login);
        routes.put(u + "logout", this::logout);
        routes.put(gw + "gatewayAction_prePay.action", this::prePay);
        routes.put(v + "getVipPackageList", this::getVipPackageList);
        routes.put(v + "getVideoUserInfo", this::getVideoUserInfo);
        routes.put(v + "flashPicUpdateV2", this::flashPicUpdate);
        routes.put(u + "getUserInfo", this::getUserInfo);
        routes.put(u + "upUserInfo", this::upUserInfo);
        routes.put(gw + "gatewayAction_query.action", this::queryPayResult);
        routes.put("/edu-video/history/searchHistoryRecordList", this::searchHistoryRecordList);
        routes.put(u + "accountReg", this::accountReg);
        routes.put(f + "order", this::fundOrder);
        routes.put(s + "screenVideoListByMulLabel", this::screenVideoListByMulLabel);
        routes.put(u + "sendMessage", this::sendMessage);
        routes.put(f + "getWalletInfo", this::getWalletInfo);
        routes.put("/api/pay/unifiedorder", this::unifiedOrder);
        routes.put(u + "checkSmsCode", this::checkSmsCode);
        routes.put(v + "searchVDramasByTopicId", this::searchVDramasByTopicId);
        routes.put(u + "setNewPassworByCode", this::setNewPassword);
        routes.put(v + "videoPlayRecord", this::videoPlayRecord);
        routes.put(u + "listImg", r -> ok(data.getAsJsonArray("avatars")));
        routes.put(v + "buy", this::buyVideo);
        routes.put(f + "myCoupon", this::myCoupon);
        routes.put(v + "getVideoPermissionInfo", this::getVideoPermissionInfo);
        routes.put(u + "phoneBind", this::phoneBind);
        routes.put(gw + "backupAction_exchange", this::exchange);
        routes.put(u + "updatePasswordByXYAccount", this::updatePassword);
        routes.put(sdk + "usDeviceInfoAction_userinfo", r -> fail(503, "设备登录暂不可用"));
        routes.put(u + "getPhoneBindByXYAccount", this::getPhoneBind);
        routes.put(sdk + "weiXinAction_webChatPublicQrCode", r -> fail(503, "微信登录暂不可用"));
        routes.put(f + "getUserConsume", this::getUserConsume);
        routes.put(sdk + "usDeviceInfoAction_userWXLogin", r -> fail(503, "微信登录暂不可用"));
        routes.put(sdk + "usDeviceInfoAction_getUserIDCardInfo", r -> publish("fail", "实名认证暂不可用"));
        // Order state polled by the JianGuo and TCL pay dialogs (OkHttpUtils, not ServerApi).
        routes.put(v + "getOrderInfo", this::getOrderInfo);
        routes.put(gw + "gatewayAction_tclQrcode.action", this::tclQrcode);
        routes.put(gw + "gatewayAction_tclQuery.action", this::tclQuery);
        // The TV pay client's server (com.selnolix.tvpay): channels, QR orders, trade status (billing: paid only by markPaid).
        routes.put("/v2/PayChannel/getPayChannel.do", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("cdnAddr", url + "/tvpay/");
            JsonArray list = new JsonArray();
            for (String[] c : new String[][]{{"wxpay", "微信"}, {"alipay", "支付宝"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("sign", c[0]); o.addProperty("name", c[1]); o.addProperty("subName", "扫码支付");
                o.addProperty("customizeString1", "请使用" + c[1] + "扫码"); o.addProperty("customizeString2", "示例支付公司");
                o.addProperty("showProtocol", true); o.addProperty("paymentProtocol", "/protocol/" + c[0] + ".txt");
                o.addProperty("protocolName", "支付服务协议"); o.addProperty("iconFocus", "/icon/" + c[0] + "_focus.png");
                o.addProperty("iconDefault", "/icon/" + c[0] + ".png");
                list.add(o);
            }
            d.add("payChannelList", list);
            return sel(d);
        });
        routes.put("/v2/QRTrade/createOrder.do", r -> {
            JsonObject biz = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getMimeDecoder().decode(r.p("biz")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            Order order = orders.get(biz.get("cpOrderId").getAsString());
            if (order == null) return selFail("265003", "订单不存在");
            JsonObject d = new JsonObject();
            d.addProperty("code_url", url + "/pay/qr/" + order.tradeNo + "?pay_channel=" + r.p("pay_channel"));
            d.addProperty("selnolix_order_id", order.tradeNo); d.addProperty("pay_channel", r.p("pay_channel"));
            return sel(d);
        });
        routes.put("/v2/QRTradeStatus/getTradeStatus.do", r -> {
            JsonObject biz = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getMimeDecoder().decode(r.p("biz_param").replace(' ', '+')), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            Order order = orders.get(biz.get("selnolix_order_id").getAsString());
            if (order == null) return selFail("265003", "订单已关闭");
            JsonObject d = new JsonObject();
            d.addProperty("trade_status", order.paid ? "SUCCESS" : "NOTPAY");
            return sel(d);
        });
        for (String c : new String[]{"wxpay", "alipay"}) {
            routes.put("/tvpay/protocol/" + c + ".txt", r -> new JsonPrimitive("支付服务协议正文"));
        }
        // The pictures the data and the answers name: a placeholder each, one solid shape in a colour per kind.
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("flash").entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            picture(str(o, "contentInfo"), 320, 180, str(o, "contentCode").equals("splash") ? 0xFF00897B : 0xFFEF6C00, false);
        }
        for (JsonElement e : data.getAsJsonArray("avatars")) picture(str(e.getAsJsonObject(), "imgUrl"), 96, 96, 0xFFD81B60, true);
        for (String id : videos.keySet()) {
            picture(media(id + ".png"), 320, 180, 0xFF546E7A, false);
            picture(media(id + "-s.png"), 160, 90, 0xFF546E7A, false);
        }
        // The TV pay client's channel icons: WeChat green, Alipay blue; the unfocused icon paler.
        picture(url + "/tvpay/icon/wxpay_focus.png", 64, 64, 0xFF2E7D32, true);
        picture(url + "/tvpay/icon/wxpay.png", 64, 64, 0xFFA5D6A7, true);
        picture(url + "/tvpay/icon/alipay_focus.png", 64, 64, 0xFF1565C0, true);
        picture(url + "/tvpay/icon/alipay.png", 64, 64, 0xFF90CAF9, true);
    }

    /** The answer: JSON, or for a JsonPrimitive its text (the legacy text results). */
    synchronized JsonElement dispatch(Req r) {
        if (r.path.startsWith("/legacy/")) return legacy(r.path.substring(8), r);
        Function<Req, JsonElement> route = routes.get(r.path);
        return route == null ? null : route.apply(r);
    }

    /** The PNG a path names: a placeholder picture, or /qr?text= the text as a QR code; null for any other path. */
    byte[] picture(Req r) {
        if (r.path.equals("/qr") && r.p("text") != null) {
            try {
                BitMatrix qr = new QRCodeWriter().encode(r.p("text"), BarcodeFormat.QR_CODE, 256, 256);
                return png(qr.getWidth(), qr.getHeight(), (x, y) -> qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            } catch (WriterException e) {
                throw new IllegalStateException(e);
            }
        }
        int[] p = pictures.get(r.path);
        if (p == null) return null;
        // One solid shape: the whole picture, or a circle on a transparent ground.
        float cx = p[0] / 2f, cy = p[1] / 2f, radius = Math.min(cx, cy);
        return png(p[0], p[1], (x, y) -> p[3] == 0 || Math.hypot(x + .5 - cx, y + .5 - cy) <= radius ? p[2] : 0);
    }

    /** A placeholder for the picture at this URL of the server: width, height, ARGB colour, round or not. */
    private void picture(String pictureUrl, int width, int height, int colour, boolean round) {
        if (pictureUrl.startsWith(url + "/")) pictures.put(pictureUrl.substring(url.length()), new int[]{width, height, colour, round ? 1 : 0});
    }

    private static byte[] png(int width, int height, IntBinaryOperator pixel) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, pixel.applyAsInt(x, y));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    ///////////////////////////////////////////////////////////
    // Lessons
    ///////////////////////////////////////////////////////////

    JsonElement getNavList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject nav : navs.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(nav, "id"));
            o.addProperty("name", str(nav, "name"));
            o.addProperty("flag", nav.get("flag").getAsInt());
            list.add(o);
        }
        return ok(list);
    }

    JsonElement screenLabelList(Req r) {
        JsonObject labels = data.getAsJsonObject("labels");
        JsonObject out = new JsonObject();
        if (r.json != null && r.json.isJsonArray()) {
            for (JsonElement kind : r.json.getAsJsonArray()) {
                if (labels.has(kind.getAsString())) out.add(kind.getAsString(), labels.get(kind.getAsString()));
            }
        } else {
            out = labels;
        }
        return ok(out);
    }

    JsonElement searchVideoDetail(Req r) {
        JsonObject video = videos.get(String.valueOf(r.p("videoId")));
        if (video == null) return fail(404, "视频不存在");
        JsonObject bean = videoBean(video, true);
        JsonArray recommend = new JsonArray();
        for (JsonObject other : videos.values()) {
            if (other != video && str(other, "categoryId").equals(str(video, "categoryId"))) recommend.add(videoBean(other, false));
        }
        for (JsonObject other : videos.values()) {
            if (recommend.size() >= 6) break;
            if (other != video && !str(other, "categoryId").equals(str(video, "categoryId"))) recommend.add(videoBean(other, false));
        }
        bean.add("videoDetailRecommendInfo", recommend);
        JsonObject out = new JsonObject();
        out.add("videoDetailInfo", bean);
        return ok(out);
    }

    JsonElement firstPageList(Req r) {
        String navId = r.p("navId");
        JsonObject nav = navs.get(navId == null ? "2" : navId);
        if (nav == null || !nav.has("categories")) return fail(404, "栏目不存在");
        JsonArray categoryList = new JsonArray();
        for (JsonElement id : nav.getAsJsonArray("categories")) {
            JsonObject category = categories.get(id.getAsString());
            List<JsonObject> list = categoryVideos(id.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("id", str(category, "id"));
            o.addProperty("name", str(category, "name"));
            o.addProperty("categorycount", list.size());
            o.add("videodramaList", beans(list));
            categoryList.add(o);
        }
        JsonArray recommendList = new JsonArray();
        for (JsonElement id : nav.getAsJsonArray("recommend")) {
            JsonObject video = videos.get(id.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("video_drama_id", str(video, "id"));
            o.addProperty("title", str(video, "title"));
            o.addProperty("horizontal_pic", media(str(video, "id") + ".png"));
            o.addProperty("pic_url", media(firstEpisode(video) + ".mp4"));
            o.add("video_label_code", video.get("video_label_code"));
            recommendList.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("categoryList", categoryList);
        out.add("recommendList", recommendList);
        return ok(out);
    }

    JsonElement searchVDramasByTopicId(Req r) {
        String id = String.valueOf(r.p("videoCatageryId"));
        if (!categories.containsKey(id)) return fail(404, "分类不存在");
        JsonObject out = new JsonObject();
        out.add("videoListInfo", beans(page(categoryVideos(id), r.num("pageNum", 0), r.num("pageSize", 12), 0)));
        return ok(out);
    }

    JsonElement screenVideoListByMulLabel(Req r) {
        String grade = null, subject = null;
        if (r.json != null && r.json.isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String kind = str(o, "labelToThingRelationIdentification"), id = str(o, "labelId");
                if ("GRADE".equals(kind)) grade = id;
                if ("SUBJECT".equals(kind)) subject = id;
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject video : videos.values()) {
            if (hasLabel(video, "grades", grade) && hasLabel(video, "subjects", subject)) list.add(video);
        }
        return ok(beans(list));
    }

    JsonElement getVipPackageList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : vipPackages.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("name", str(p, "name"));
            o.add("memberPrice", p.get("memberPrice"));
            o.add("preferentialPrice", p.get("preferentialPrice"));
            o.addProperty("discount", p.get("preferentialPrice").getAsBigDecimal()
                    .divide(p.get("memberPrice").getAsBigDecimal(), 2, java.math.RoundingMode.HALF_UP));
            o.add("days", p.get("days"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("vipPacListInfo", list);
        return ok(out);
    }

    JsonElement flashPicUpdate(Req r) {
        JsonElement bean = data.getAsJsonObject("flash").get(String.valueOf(r.p("positionCode")));
        return bean == null ? fail(404, "暂无内容") : ok(bean);
    }

    ///////////////////////////////////////////////////////////
    // Play record, purchases, VIP
    ///////////////////////////////////////////////////////////

    JsonElement videoPlayRecord(Req r) {
        Map<String, String> f = new HashMap<>(r.params);
        String json = r.p("data");
        if (json != null && json.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : com.google.gson.JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) f.put(e.getKey(), e.getValue().getAsString());
            }
        }
        Req rec = new Req(r.path);
        rec.params.putAll(f);
        User user = user(rec);
        if (user == null) return fail(401, "请先登录");
        String videoId = rec.p("videoId", "video_drama_id", "videoDramaId");
        if (videoId == null || !videos.containsKey(videoId)) return fail(404, "视频不存在");
        Play play = new Play();
        play.videoId = videoId;
        play.episodeId = rec.p("episodeId", "videoSetId", "setId");
        play.time = LocalDateTime.now();
        user.history.add(play);
        return ok(null);
    }

    JsonElement searchHistoryRecordList(Req r) {
        User user = users.get(String.valueOf(r.p("accountId")));
        if (user == null) return fail(404, "账号不存在");
        JsonArray today = new JsonArray(), yesterday = new JsonArray(), week = new JsonArray();
        Set<String> seen = new HashSet<>();
        LocalDate now = LocalDate.now();
        for (int i = user.history.size() - 1; i >= 0; i--) {
            Play play = user.history.get(i);
            if (!seen.add(play.videoId)) continue;
            long days = ChronoUnit.DAYS.between(play.time.toLocalDate(), now);
            JsonObject bean = videoBean(videos.get(play.videoId), false);
            bean.addProperty("episodeId", play.episodeId);
            bean.addProperty("playTime", play.time.format(TIME));
            if (days <= 0) today.add(bean);
            else if (days == 1) yesterday.add(bean);
            else if (days < 7) week.add(bean);
        }
        JsonObject out = new JsonObject();
        out.add("todayList", today);
        out.add("yesterdayList", yesterday);
        out.add("weekList", week);
        return ok(out);
    }

    JsonElement getVideoPermissionList(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (String id : user.bought) list.add(videos.get(id));
        return ok(beans(page(list, r.num("pageNum", 0), r.num("pageSize", 12), 0)));
    }

    JsonElement getVideoPermissionInfo(Req r) {
        JsonObject video = videos.get(String.valueOf(r.p("videoId")));
        if (video == null) return fail(404, "视频不存在");
        User user = user(r);
        boolean free = true;
        for (JsonElement e : video.getAsJsonArray("episodes")) free &= e.getAsJsonObject().get("charge").getAsInt() == 0;
        boolean flag = free || user != null && (user.bought.contains(str(video, "id"))
                || video.get("isPay").getAsInt() == 1 && isVip(user));
        JsonObject out = new JsonObject();
        out.addProperty("flag", flag);
        return ok(out);
    }

    JsonElement getVideoUserInfo(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        JsonObject vip = new JsonObject();
        vip.addProperty("vipFlag", isVip(user) ? 1 : 0);
        vip.addProperty("endTime", user.vipEnd == null ? "" : user.vipEnd.format(TIME));
        JsonObject out = new JsonObject();
        out.add("vUserInfo", vip);
        return ok(out);
    }

    /** Creates an unpaid order for a VIP package (category 1/vip) or one video (2/package). */
    JsonElement buyVideo(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        String category = String.valueOf(r.p("category"));
        Order order;
        if (category.equals("1") || category.equals("vip")) {
            JsonObject p = vipPackages.get(String.valueOf(r.p("goods_id")));
            if (p == null) return fail(404, "会员套餐不存在");
            order = newOrder(user, "vip", str(p, "id"), str(p, "name"), p.get("preferentialPrice").getAsBigDecimal());
        } else if (category.equals("2") || category.equals("package")) {
            JsonObject video = videos.get(String.valueOf(r.p("goods_id")));
            if (video == null) video = videos.get(String.valueOf(r.p("videoId")));
            if (video == null || video.get("isPay").getAsInt() != 0) return fail(404, "该视频不能单独购买");
            if (user.bought.contains(str(video, "id"))) return fail(400, "您已购买该视频");
            order = newOrder(user, "video", str(video, "id"), str(video, "title"), video.get("price").getAsBigDecimal());
        } else {
            return fail(400, "商品类型错误");
        }
        JsonObject info = orderJson(order);
        JsonObject out = new JsonObject();
        out.add("orderInfo", info);
        return ok(out);
    }

    JsonElement getOrderInfo(Req r) {
        Order order = order(r);
        if (order == null) return fail(404, "订单不存在");
        JsonObject o = orderJson(order);
        o.addProperty("spay_status", order.paid ? "2" : "1");
        return ok(o);
    }

    ///////////////////////////////////////////////////////////
    // Pay gateways (billing): they answer unpaid until a test calls AppServer.markPaid
    ///////////////////////////////////////////////////////////

    JsonElement prePay(Req r) {
        Order order = order(r);
        if (order == null) return fail(404, "订单不存在");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.tradeNo);
        o.addProperty("payStatus", order.paid ? "SUCCESS" : "NOTPAY");
        o.addProperty("codeUrl", url + "/pay/qr/" + order.tradeNo);
        JsonObject out = ok(o);
        out.addProperty("message", order.paid ? "支付成功" : "待支付");
        return out;
    }

    JsonElement queryPayResult(Req r) {
        Order order = order(r);
        if (order == null) return fail(404, "订单不存在");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.tradeNo);
        o.addProperty("payStatus", order.paid ? "SUCCESS" : "NOTPAY");
        JsonObject out = ok(o);
        out.addProperty("message", order.paid ? "支付成功" : "未支付");
        return out;
    }

    JsonElement unifiedOrder(Req r) {
        Order order = order(r);
        JsonObject out = new JsonObject();
        if (order == null) {
            out.addProperty("return_code", "FAIL");
            out.addProperty("return_msg", "订单不存在");
            return out;
        }
        out.addProperty("return_code", "SUCCESS");
        out.addProperty("out_trade_no", order.tradeNo);
        out.addProperty("trade_state", order.paid ? "SUCCESS" : "NOTPAY");
        out.addProperty("code_url", url + "/pay/qr/" + order.tradeNo + "?pay_str=" + r.p("pay_str"));
        return out;
    }

    JsonElement exchange(Req r) {
        Order order = order(r);
        return order == null ? publish("fail", "订单不存在") : publish("success", order.paid ? "支付成功" : "待支付");
    }

    JsonElement tclQrcode(Req r) {
        Order order = order(r);
        if (order == null) return fail(404, "订单不存在");
        JsonObject out = ok(null);
        out.addProperty("codeUrl", url + "/pay/qr/" + order.tradeNo);
        return out;
    }

    static JsonObject sel(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0"); o.addProperty("msg", "");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject selFail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code); o.addProperty("msg", msg);
        return o;
    }

    JsonElement tclQuery(Req r) {
        Order order = order(r);
        JsonObject out = ok(null);
        out.addProperty("status", order != null && order.paid ? "0" : "1");
        return out;
    }

    synchronized boolean markPaid(String tradeNo) {
        Order order = orders.get(tradeNo);
        if (order == null || order.paid) return false;
        order.paid = true;
        User user = users.get(order.account);
        if (order.kind.equals("vip")) {
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime from = isVip(user) ? user.vipEnd : now;
            user.vipEnd = from.plusDays(vipPackages.get(order.goodsId).get("days").getAsInt());
        } else if (order.kind.equals("video")) {
            user.bought.add(order.goodsId);
        } else {
            BigDecimal coins = rechargeItems.get(order.goodsId).get("yCoin").getAsBigDecimal();
            user.yCoin = user.yCoin.add(coins);
            JsonObject w = new JsonObject();
            w.addProperty("tradeType", "R");
            w.addProperty("amount", order.cashFee);
            w.addProperty("yCoin", coins);
            w.addProperty("memo", "充值" + order.body);
            w.addProperty("createTime", LocalDateTime.now().format(TIME));
            addWallet(user, w);
        }
        System.out.println("[server] order " + tradeNo + " marked paid by a test");
        return true;
    }

    ///////////////////////////////////////////////////////////
    // Account
    ///////////////////////////////////////////////////////////

    /** By account (or phone) and password, or by phone and the SMS code sendMessage issued. */
    JsonElement login(Req r) {
        String name = r.p("xyAccount", "account", "userName", "username", "loginName");
        String password = r.p("password", "passWord", "pwd");
        String phone = r.p("phone", "mobile");
        String code = r.p("code", "smsCode", "verifyCode", "checkCode");
        User user;
        if (password != null) {
            if (name == null) name = phone;
            if (name == null) return fail(400, "请输入账号");
            user = users.get(name);
            if (user == null) user = byPhone(name);
            if (user == null) return fail(404, "账号不存在");
            if (!password.equals(user.password)) return fail(400, "密码错误");
        } else if (code != null) {
            if (phone == null) phone = name;
            if (phone == null || !code.equals(smsCodes.get(phone))) return fail(400, "验证码错误");
            smsCodes.remove(phone);
            user = byPhone(phone);
            if (user == null) {
                int n = 10001;
                while (users.containsKey("xy" + n)) n++;
                user = newUser("xy" + n, "", phone);
            }
        } else {
            return fail(400, "请输入账号和密码");
        }
        String token = "tk-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.account);
        JsonObject out = new JsonObject();
        out.addProperty("userTk", token);
        out.addProperty("xyAccount", user.account);
        return ok(out);
    }

    JsonElement logout(Req r) {
        String token = r.p("userTk", "token");
        if (token == null || tokens.remove(token) == null) return fail(401, "未登录");
        return ok(null);
    }

    JsonElement accountReg(Req r) {
        String name = r.p("xyAccount", "account", "userName", "username", "loginName");
        String password = r.p("password", "passWord", "pwd");
        if (name == null || password == null) return fail(400, "请输入账号和密码");
        if (users.containsKey(name)) return fail(400, "账号已存在");
        if (password.length() < 6) return fail(400, "密码至少6位");
        String phone = r.p("phone", "mobile");
        if (phone != null) {
            if (byPhone(phone) != null) return fail(400, "该手机号已被绑定");
            if (!String.valueOf(r.p("code", "smsCode")).equals(smsCodes.get(phone))) return fail(400, "验证码错误");
            smsCodes.remove(phone);
        }
        User user = newUser(name, password, phone == null ? "" : phone);
        JsonObject out = new JsonObject();
        out.addProperty("xyAccount", user.account);
        return ok(out);
    }

    JsonElement getUserInfo(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        return ok(userData(user));
    }

    JsonElement upUserInfo(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        String nick = r.p("nickName", "nickname", "nick_name");
        String head = r.p("headPortrait", "headImg", "avatar");
        if (nick == null && head == null) return fail(400, "没有要修改的信息");
        if (nick != null) user.nickName = nick;
        if (head != null) user.headPortrait = head;
        return ok(userData(user));
    }

    /** Issues a six-digit code for the phone; it is printed, as no SMS goes out. */
    JsonElement sendMessage(Req r) {
        String phone = r.p("phone", "mobile", "userName");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(400, "手机号格式不正确");
        String type = String.valueOf(r.p("sendType"));
        if (type.equals("reset") && byPhone(phone) == null) return fail(404, "该手机号未绑定账号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + " (" + type + "): " + code);
        return ok(null);
    }

    JsonElement checkSmsCode(Req r) {
        String phone = r.p("userName", "phone", "mobile");
        String code = r.p("code", "smsCode", "verifyCode");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return fail(400, "验证码错误");
        return ok(null);
    }

    JsonElement setNewPassword(Req r) {
        String phone = r.p("phone", "userName", "mobile");
        String code = r.p("code", "smsCode", "verifyCode");
        String password = r.p("password", "newPassword", "passWord", "newPwd");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return fail(400, "验证码错误");
        User user = byPhone(phone);
        if (user == null) return fail(404, "该手机号未绑定账号");
        if (password == null || password.length() < 6) return fail(400, "密码至少6位");
        smsCodes.remove(phone);
        user.password = password;
        return ok(null);
    }

    JsonElement updatePassword(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        String old = r.p("oldPassword", "oldPwd", "oldPassWord", "password");
        String fresh = r.p("newPassword", "newPwd", "newPassWord");
        if (old == null || !old.equals(user.password)) return fail(400, "原密码错误");
        if (fresh == null || fresh.length() < 6) return fail(400, "密码至少6位");
        user.password = fresh;
        return ok(null);
    }

    JsonElement phoneBind(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        String phone = r.p("phone", "mobile");
        String code = r.p("code", "smsCode", "verifyCode");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return fail(400, "验证码错误");
        User other = byPhone(phone);
        if (other != null && other != user) return fail(400, "该手机号已被绑定");
        smsCodes.remove(phone);
        user.phone = phone;
        return ok(null);
    }

    JsonElement getPhoneBind(Req r) {
        User user = user(r);
        if (user == null) return fail(404, "账号不存在");
        JsonObject out = new JsonObject();
        out.addProperty("xyAccount", user.account);
        out.addProperty("phone", user.phone);
        out.addProperty("bindFlag", user.phone.isEmpty() ? "N" : "Y");
        return ok(out);
    }

    ///////////////////////////////////////////////////////////
    // Wallet and coupons
    ///////////////////////////////////////////////////////////

    JsonElement getWalletInfo(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("yCoin", user.yCoin);
        JsonArray items = new JsonArray();
        for (JsonObject item : rechargeItems.values()) items.add(item);
        wallet.add("items", items);
        JsonArray out = new JsonArray();
        out.add(wallet);
        return ok(out);
    }

    /** A Y-coin recharge order for one recharge item: unpaid until markPaid. */
    JsonElement fundOrder(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        JsonObject item = rechargeItems.get(String.valueOf(r.p("code", "productCode", "goodsCode", "goods_id", "goodsId")));
        if (item == null) return fail(404, "充值项不存在");
        Order order = newOrder(user, "recharge", str(item, "code"), str(item, "name"), item.get("price").getAsBigDecimal());
        return ok(orderJson(order));
    }

    JsonElement getUserConsume(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        List<JsonObject> list = new ArrayList<>(user.wallet);
        java.util.Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonObject o : page(list, Math.max(1, r.num("pageNum", 1)), r.num("pageSize", 10), 1)) out.add(o);
        return ok(out);
    }

    JsonElement myCoupon(Req r) {
        User user = user(r);
        if (user == null) return fail(401, "请先登录");
        return ok(user.coupons);
    }

    ///////////////////////////////////////////////////////////
    // Legacy VideoRemoteSource calls: /legacy/<request class or method name>
    ///////////////////////////////////////////////////////////

    JsonElement legacy(String name, Req r) {
        JsonObject legacy = data.getAsJsonObject("legacy");
        switch (name.toLowerCase()) {
            case "updateinforequest":
            case "getupdateinfo":
            case "getupdateinfobypackage": {
                // The entry only when it is newer than the version the app sends; else no updateUrl.
                JsonObject update = legacy.getAsJsonObject("update").deepCopy();
                if (update.get("versionCode").getAsInt() <= r.num("versionCode", r.num("verInt", 0))) update.remove("updateUrl");
                return update;
            }
            case "getfeedbackresult":
            case "postfeedback":
            case "feedbackrequest": {
                if (r.p("content") != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("content", r.p("content"));
                    item.addProperty("feedBackType", 0);
                    item.addProperty("createTime", LocalDateTime.now().format(TIME));
                    feedback.add(item);
                    return publish("success", "success");
                }
                JsonArray list = new JsonArray();
                for (JsonObject o : feedback) list.add(o);
                JsonObject out = ok(list);
                out.add("feedbacks", list);
                return out;
            }
            case "gamesearchrequest":
            case "getgamesearchresult":
            case "onlinesearchrequest":
            case "getonlinesearchresult": {
                String letters = String.valueOf(r.p("letters", "keyword")).toLowerCase();
                JsonArray games = new JsonArray();
                for (JsonElement g : legacy.getAsJsonArray("games")) {
                    JsonObject o = g.getAsJsonObject();
                    if (letters.equals("null") || str(o, "engName").contains(letters) || str(o, "name").contains(letters)) games.add(o);
                }
                JsonObject out = new JsonObject();
                out.add("games", games);
                out.addProperty("num", games.size());
                return out;
            }
            case "topicrequest":
            case "gettopiclist":
            case "gettopicitem":
            case "getgamelistbymap":
                return topic(legacy, r);
            case "getgamestring": {
                // The number of games in the topic, as text.
                JsonElement topic = topic(legacy, r);
                JsonArray items = topic.getAsJsonObject().getAsJsonArray("items");
                return new JsonPrimitive(String.valueOf(items == null ? 0 : items.size()));
            }
            default:
                return null;
        }
    }

    private JsonElement topic(JsonObject legacy, Req r) {
        String id = r.p("topicId", "id");
        JsonArray topics = new JsonArray();
        for (JsonElement t : legacy.getAsJsonArray("topics")) {
            JsonObject o = t.getAsJsonObject().deepCopy();
            o.remove("games");
            if (id == null) {
                topics.add(o);
            } else if (id.equals(str(o, "topicId"))) {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement gid : t.getAsJsonObject().getAsJsonArray("games")) {
                    for (JsonElement g : legacy.getAsJsonArray("games")) {
                        if (str(g.getAsJsonObject(), "id").equals(gid.getAsString())) list.add(g);
                    }
                }
                JsonArray items = new JsonArray();
                for (JsonElement g : page(list, r.num("pageNum", 1), r.num("pageSize", 20), 1)) items.add(g);
                o.add("items", items);
                return o;
            }
        }
        if (id != null) return fail(404, "专题不存在");
        JsonObject out = new JsonObject();
        out.add("topics", topics);
        return out;
    }

    ///////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject publish(String flag, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("message", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void index(JsonArray list, String key, Map<String, JsonObject> into) {
        for (JsonElement e : list) into.put(str(e.getAsJsonObject(), key), e.getAsJsonObject());
    }

    private static <T> List<T> page(List<T> list, int pageNum, int pageSize, int firstPage) {
        int from = Math.max(0, (pageNum - firstPage) * Math.max(1, pageSize));
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + Math.max(1, pageSize)));
    }

    private String media(String name) {
        return url + "/media/" + name;
    }

    private static String firstEpisode(JsonObject video) {
        return str(video.getAsJsonArray("episodes").get(0).getAsJsonObject(), "id");
    }

    private List<JsonObject> categoryVideos(String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject video : videos.values()) if (str(video, "categoryId").equals(categoryId)) list.add(video);
        return list;
    }

    private static boolean hasLabel(JsonObject video, String kind, String labelId) {
        return labelId == null || labelId.isEmpty() || video.getAsJsonArray(kind).contains(new JsonPrimitive(labelId));
    }

    private JsonArray beans(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject video : list) out.add(videoBean(video, false));
        return out;
    }

    /** A VideoBean as the app reads it; with its episodes (vSetList) for the detail page. */
    private JsonObject videoBean(JsonObject video, boolean episodes) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "isPay", "price", "beforeDiscoPrice", "status", "count", "year", "video_label_code"}) {
            o.add(k, video.get(k));
        }
        String id = str(video, "id");
        o.addProperty("horizontalPic", media(id + ".png"));
        o.addProperty("horizontalSmallPic", media(id + "-s.png"));
        o.addProperty("categoryName", str(categories.get(str(video, "categoryId")), "name"));
        if (episodes) {
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonElement e : video.getAsJsonArray("episodes")) {
                JsonObject ep = e.getAsJsonObject();
                JsonObject x = new JsonObject();
                n++;
                x.addProperty("id", str(ep, "id"));
                x.add("charge", ep.get("charge"));
                x.addProperty("videoUrl", media(str(ep, "id") + ".mp4"));
                x.addProperty("videoRemarks", str(ep, "videoRemarks"));
                x.addProperty("currentVideoCount", n);
                x.addProperty("episodeFlag", n);
                list.add(x);
            }
            o.add("vSetList", list);
        }
        return o;
    }

    /** The user the request names: by userTk (a token login issued), else by account. */
    private User user(Req r) {
        String token = r.p("userTk", "token");
        if (token != null) {
            String account = tokens.get(token);
            return account == null ? null : users.get(account);
        }
        String account = r.p("xyAccount", "xiaoy_account", "accountId", "account", "attach");
        return account == null ? null : users.get(account);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private User newUser(String account, String password, String phone) {
        User user = new User();
        user.account = account;
        user.password = password;
        user.phone = phone;
        user.nickName = account;
        user.headPortrait = media("head1.png");
        user.yCoin = BigDecimal.ZERO;
        users.put(account, user);
        return user;
    }

    private static boolean isVip(User user) {
        return user.vipEnd != null && user.vipEnd.isAfter(LocalDateTime.now());
    }

    private static JsonObject userData(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("xyAccount", user.account);
        o.addProperty("nickName", user.nickName);
        o.addProperty("phone", user.phone);
        o.addProperty("headPortrait", user.headPortrait);
        o.addProperty("yCoin", user.yCoin.stripTrailingZeros().toPlainString());
        return o;
    }

    private static void addWallet(User user, JsonObject record) {
        record.addProperty("id", String.valueOf(user.wallet.size() + 1));
        user.wallet.add(record);
    }

    private Order newOrder(User user, String kind, String goodsId, String body, BigDecimal cashFee) {
        Order order = new Order();
        order.tradeNo = "XY" + LocalDateTime.now().format(TRADE) + String.format("%04d", ++tradeSeq);
        order.account = user.account;
        order.kind = kind;
        order.goodsId = goodsId;
        order.body = body;
        order.cashFee = cashFee;
        orders.put(order.tradeNo, order);
        return order;
    }

    /** The order a pay call names, by any of the trade number fields the pay code sends. */
    private Order order(Req r) {
        String id = r.p("xiaoy_trade_no", "xiaoyTradeNo", "orderId", "out_trade_no", "longOrderNo", "tradeNo", "shortOrderNo");
        if (id == null) return null;
        Order order = orders.get(id);
        if (order != null) return order;
        for (Order o : orders.values()) if (o.tradeNo.endsWith(id)) return o;
        return null;
    }

    private JsonObject orderJson(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("xiaoy_trade_no", order.tradeNo);
        o.addProperty("orderId", order.tradeNo);
        o.addProperty("body", order.body);
        o.addProperty("cashFee", order.cashFee);
        o.addProperty("goods_id", order.goodsId);
        o.addProperty("goodsId", order.goodsId);
        o.addProperty("notifyUrl", url + "/syhd-pay-gateway/notify");
        o.addProperty("payStatus", order.paid ? "SUCCESS" : "NOTPAY");
        return o;
    }
}
