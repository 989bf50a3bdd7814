/* Backend stand-in for the shop's server (which can't be had here): the in-memory shop, seeded from /shopbackend/shop-seed.json, and the work the endpoints do on it. */
package shopbackend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Shop {

    static final String SEED = "/shopbackend/shop-seed.json";

    // ---- the data, as in the seed file ----

    static class AppSet {
        int bankQuickPay;
    }

    static class User {
        String id, phone, pwd, name, avatar, sex, birthday, area, detailedAddress, invitaCode, referrerInvitaCode;
        String qq, wx, aliAccount, identityType, otherRoleName, ifShareholder, ifForbidden, ifPastDue, money;
        /** The 6-digit payment password; null until set. */
        String payPwd;
        String allianceBusinessId;
        List<String> coupons = new ArrayList<>();
        List<String> collectStores = new ArrayList<>();
        List<String> collectProducts = new ArrayList<>();
    }

    static class Category {
        String id, name, icon;
    }

    static class Sku {
        String id, value, price, vipPrice, image;
        int stock;
    }

    static class Product {
        String id, type, name, categoryId, coverImg, grade;
        boolean recommend, welfare;
        int salesVolume, numberComments;
        List<Sku> skus = new ArrayList<>();

        /** The lowest SKU price (normal, or vip). */
        double lowest(boolean vip) {
            double min = Double.MAX_VALUE;
            for (Sku s : skus) {
                min = Math.min(min, Double.parseDouble(vip ? s.vipPrice : s.price));
            }
            return skus.isEmpty() ? 0 : min;
        }
    }

    static class Store {
        String id, name, coverImg, storeImages, storeSite, siteExplain, giveMark;
        String businessHours, deliveryTime, storePhone, storeIntroduce;
        double latitude, longitude;
        boolean recommend;
        /** The goods and services the store offers. */
        List<String> productIds = new ArrayList<>();
    }

    static class Banner {
        String id, title, type, advertisingType, image, url, remark, productId, video;
        /** "province-city-district" where the banner shows; empty = everywhere. */
        String city;
    }

    static class PopupAd {
        String id, image, alertType, messageId, productId;
    }

    static class Announcement {
        String id, title, content, image, synopsis, createTime;
    }

    static class Coupon {
        String id, money, beginTime, endTime, remark;
        /** Goods it can be used on; empty = all goods. */
        List<String> productIds = new ArrayList<>();
    }

    static class Msg {
        String msgId, userId, type, linkId, role, orderType, title, synopsis, content, cover, publishTime;
        /** The kind within the type (reward and audit messages: which record or screen it opens); null = the type. */
        String kind;
        boolean read;
    }

    static class Seed {
        AppSet appSet = new AppSet();
        List<String> guideAds = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Store> stores = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<PopupAd> popupAds = new ArrayList<>();
        List<Announcement> announcements = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        Map<String, Announcement> agreements = new HashMap<>();
        Catalogue.Data catalogue = new Catalogue.Data();
    }

    final Seed data;
    /** The server's base URL, ends with "/". */
    final String baseUrl;
    /** The Find area's materials, which collections list too. */
    final Materials materials;
    /** The role consoles' records (Agents.java): agents, franchisees, incomes, evaluations, rights. */
    final Agents agents;
    /** Uploaded files by name, served under img/ (see upload). */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Carts, addresses, orders and payments (Orders.java). */
    final Orders orders;
    /** VIP plans and memberships (Vips.java). */
    final Vips vips;
    /** The franchisee's console: settling in, profiles, stores' codes and incomes (Franchisees.java). */
    final Franchisees franchisees;
    /** The stores' pages and reviews (Stores.java). */
    final Stores stores;
    /** The code "sent" last to each phone. */
    private final Map<String, String> captchas = new HashMap<>();
    /** token -> user id of each login. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();

    /** A fresh shop from the seed; "{base}" in it becomes baseUrl (ends with "/"). */
    public Shop(String baseUrl) {
        this.baseUrl = baseUrl;
        data = ShopHttp.GSON.fromJson(readSeed().replace("{base}", baseUrl), Seed.class);
        materials = new Materials(this);
        agents = new Agents(this);
        orders = new Orders(this);
        vips = new Vips(this);
        franchisees = new Franchisees(this);
        stores = new Stores(this);
    }

    static String readSeed() {
        try (InputStream in = Shop.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("class-path resource " + SEED + " is missing");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    // ---- for tests ----

    /** The verification code last "sent" to this phone by v1/captcha, or null. */
    public synchronized String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    /** The user id a login or registration token stands for, or null. */
    public synchronized String userIdOfToken(String token) {
        return tokens.get(token);
    }

    /** The status of the order ("0" unpaid; Orders.java), or null when there is none. */
    public synchronized String orderStatus(String orderId) {
        for (Orders.Order o : orders.data.orders) {
            if (o.id.equals(orderId)) {
                return o.status;
            }
        }
        return null;
    }

    /** The user's balance, e.g. "100.00". */
    public synchronized String money(String userId) {
        return needUser(userId).money;
    }

    // ---- lookups ----

    synchronized User user(String id) {
        for (User u : data.users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    synchronized User userByPhone(String phone) {
        for (User u : data.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user, or Fail "用户不存在". */
    synchronized User needUser(String id) {
        User u = id == null ? null : user(id);
        if (u == null) {
            throw new ShopHttp.Fail("用户不存在");
        }
        return u;
    }

    synchronized Coupon coupon(String id) {
        for (Coupon c : data.coupons) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    // ---- accounts ----

    /**
     * Sends (keeps) a 6-digit code. type "0": for a phone not registered yet (register, new phone);
     * type "1": for a registered phone (forgotten or payment password).
     */
    synchronized String captcha(String phone, String type) {
        if (!phone.matches("1\\d{10}")) {
            throw new ShopHttp.Fail("手机号格式不正确");
        }
        boolean registered = userByPhone(phone) != null;
        if ("0".equals(type) && registered) {
            throw new ShopHttp.Fail("该手机号已注册");
        }
        if ("1".equals(type) && !registered) {
            throw new ShopHttp.Fail("该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        return code;
    }

    /** The code must be the last one sent to the phone; it is used up. */
    void useCaptcha(String phone, String code) {
        String sent = captchas.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ShopHttp.Fail("验证码错误");
        }
        captchas.remove(phone);
    }

    static void checkPassword(String pwd) {
        if (!pwd.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,}")) {
            throw new ShopHttp.Fail("密码须为6位以上字母和数字组合");
        }
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    /** Logs in by phone and password; answers [token, userId]. */
    synchronized List<String> login(String account, String pwd) {
        User u = userByPhone(account);
        if (u == null || !u.pwd.equals(pwd)) {
            throw new ShopHttp.Fail("账号或密码错误");
        }
        List<String> reply = new ArrayList<>();
        reply.add(newToken(u));
        reply.add(u.id);
        return reply;
    }

    /** Registers an ordinary user (identityType "0"); answers [token, userId]. */
    synchronized List<String> sign(String phone, String code, String pwd, String inviteCode) {
        User referrer = checkNewUser(phone, pwd, inviteCode);
        useCaptcha(phone, code);
        User u = addUser(phone, pwd, referrer);
        List<String> reply = new ArrayList<>();
        reply.add(newToken(u));
        reply.add(u.id);
        return reply;
    }

    /** Checks a new account's phone, password and invite code; answers the referrer (or null). */
    synchronized User checkNewUser(String phone, String pwd, String inviteCode) {
        if (!phone.matches("1\\d{10}")) {
            throw new ShopHttp.Fail("手机号格式不正确");
        }
        if (userByPhone(phone) != null) {
            throw new ShopHttp.Fail("该手机号已注册");
        }
        checkPassword(pwd);
        User referrer = null;
        if (inviteCode != null) {
            for (User u : data.users) {
                if (inviteCode.equalsIgnoreCase(u.invitaCode)) {
                    referrer = u;
                }
            }
            if (referrer == null) {
                throw new ShopHttp.Fail("邀请码不存在");
            }
        }
        return referrer;
    }

    /** Adds an ordinary user (identityType "0") with the next id and its own invite code. */
    synchronized User addUser(String phone, String pwd, User referrer) {
        User u = new User();
        int next = 1;
        for (User o : data.users) {
            next = Math.max(next, Integer.parseInt(o.id) + 1);
        }
        u.id = String.valueOf(next);
        u.phone = phone;
        u.pwd = pwd;
        u.name = "用户" + phone.substring(phone.length() - 4);
        u.avatar = "";
        u.sex = "0";
        u.invitaCode = String.format(Locale.ROOT, "MYD%03d", next);
        u.referrerInvitaCode = referrer == null ? "" : referrer.invitaCode;
        u.identityType = "0";
        u.otherRoleName = "";
        u.ifShareholder = "0";
        u.ifForbidden = "1";
        u.ifPastDue = "0";
        u.money = "0.00";
        data.users.add(u);
        return u;
    }

    /** Sets a new password with a code sent to the phone (captcha type "1"). */
    synchronized void forgetPassword(String phone, String code, String pwd) {
        User u = userByPhone(phone);
        if (u == null) {
            throw new ShopHttp.Fail("该手机号未注册");
        }
        checkPassword(pwd);
        useCaptcha(phone, code);
        u.pwd = pwd;
    }

    // ---- uploads ----

    /** Keeps an uploaded file; answers the URL it is served at (img/upload<n>.<ext>). */
    synchronized String upload(byte[] bytes, String ext) {
        String name = "upload" + (uploads.size() + 1) + "." + ext;
        uploads.put(name, bytes);
        return baseUrl + "img/" + name;
    }

    /** An uploaded file's bytes, or null. */
    synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    // ---- catalogue ----

    /**
     * Goods filtered by every given filter (null = not given), then sorted by rank: "0" grade, "1"
     * sales (both highest first), "2" price low to high, "3" price high to low; no rank = seed order.
     */
    synchronized List<Product> products(String categoryId, String name, String recommend, String rank,
                                        String welfareGoods, String couponId) {
        Coupon coupon = couponId == null ? null : coupon(couponId);
        if (couponId != null && coupon == null) {
            throw new ShopHttp.Fail("优惠券不存在");
        }
        List<Product> list = new ArrayList<>();
        for (Product p : data.products) {
            if (categoryId != null && !categoryId.equals(p.categoryId)) {
                continue;
            }
            if (name != null && !p.name.contains(name)) {
                continue;
            }
            if ("1".equals(recommend) && !p.recommend) {
                continue;
            }
            if ("1".equals(welfareGoods) && !p.welfare) {
                continue;
            }
            if (coupon != null && !coupon.productIds.isEmpty() && !coupon.productIds.contains(p.id)) {
                continue;
            }
            list.add(p);
        }
        Comparator<Product> byPrice = Comparator.comparingDouble(p -> p.lowest(false));
        if ("0".equals(rank)) {
            list.sort(Comparator.comparingDouble((Product p) -> Double.parseDouble(p.grade)).reversed());
        } else if ("1".equals(rank)) {
            list.sort(Comparator.comparingInt((Product p) -> p.salesVolume).reversed());
        } else if ("2".equals(rank)) {
            list.sort(byPrice);
        } else if ("3".equals(rank)) {
            list.sort(byPrice.reversed());
        }
        return list;
    }

    // ---- stores ----

    /** Great-circle distance in metres (haversine, radius 6371000 m, as the app's DistanceUtil). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(Math.max(0.0, 1 - a)));
    }

    /** Stores whose name contains name (null = all), nearest to (lat, lng) first. */
    synchronized List<Store> stores(String name, double lat, double lng) {
        List<Store> list = new ArrayList<>();
        for (Store s : data.stores) {
            if (name == null || s.name.contains(name)) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingDouble(s -> distance(lat, lng, s.latitude, s.longitude)));
        return list;
    }

    // ---- messages ----

    /** The user's messages, newest first; type null = every type. */
    synchronized List<Msg> messages(String userId, String type) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : data.messages) {
            if (userId.equals(m.userId) && (type == null || type.equals(m.type))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Msg m) -> m.publishTime).reversed());
        return list;
    }

    /** Unread messages of the user of one type. */
    synchronized int unread(String userId, String type) {
        int n = 0;
        for (Msg m : messages(userId, type)) {
            if (!m.read) {
                n++;
            }
        }
        return n;
    }
}
