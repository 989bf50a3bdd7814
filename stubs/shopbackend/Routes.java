/* Backend stand-in for the shop's server (which can't be had here): the route table, path -> handler, and the reply shapes (the app's bean field names). */
package shopbackend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class Routes {

    private Routes() {
    }

    /** Paths as the app's Retrofit services write them (no leading "/"); a key ending in "/" is a prefix route. */
    static Map<String, ShopHttp.Handler> table(Shop shop) {
        Map<String, ShopHttp.Handler> t = new LinkedHashMap<>();

        // start-up: guide ad, global settings (GuideAdBean, AppConfig)
        t.put("v1/guideAd/getGuideAd", r -> obj("ad", new ArrayList<>(shop.data.guideAds)));
        t.put("v1/platformSet/getSmallAppSet", r -> obj("bankQuickPay", shop.data.appSet.bankQuickPay));

        // home (List<PopupAdBean>, HomePageBean, List<ProductBean>)
        t.put("v1/ad/loadByPopupAd", r -> {
            String alertType = r.opt("alertType");
            List<Object> list = new ArrayList<>();
            for (Shop.PopupAd a : shop.data.popupAds) {
                if (alertType == null || alertType.equals(a.alertType)) {
                    list.add(obj("id", a.id, "image", a.image, "alertType", a.alertType,
                            "messageId", a.messageId, "productId", a.productId));
                }
            }
            return list;
        });
        t.put("v1/product/loadByHome", r -> {
            String advertisingType = r.opt("advertisingType");
            List<Object> banners = new ArrayList<>();
            for (Shop.Banner b : shop.data.banners) {
                if (advertisingType == null || advertisingType.equals(b.advertisingType)) {
                    banners.add(banner(b));
                }
            }
            List<Object> categories = new ArrayList<>();
            for (Shop.Category c : shop.data.categories) {
                categories.add(obj("id", c.id, "name", c.name, "icon", c.icon));
            }
            List<Object> recommend = new ArrayList<>();
            for (Shop.Product p : page(shop.products(null, null, r.opt("recommend"), null, null, null), 1)) {
                List<Object> prices = new ArrayList<>();
                prices.add(obj("type", "0", "price", money(p.lowest(false))));
                prices.add(obj("type", "1", "price", money(p.lowest(true))));
                recommend.add(obj("id", p.id, "type", p.type, "name", p.name, "coverImg", p.coverImg, "productPrices", prices));
            }
            List<Shop.Announcement> notices = new ArrayList<>(shop.data.announcements);
            notices.sort((a, b) -> b.createTime.compareTo(a.createTime));
            List<Object> announcements = new ArrayList<>();
            for (Shop.Announcement a : page(notices, 1)) {
                announcements.add(announcement(a));
            }
            return obj("banner", banners, "category", categories,
                    "recommend", obj("records", recommend), "announcement", obj("records", announcements));
        });
        t.put("v1/product/loadByProduct", r -> {
            List<Object> list = new ArrayList<>();
            for (Shop.Product p : page(shop.products(r.opt("categoryId"), r.opt("name"), r.opt("recommend"),
                    r.opt("rank"), r.opt("welfareGoods"), r.opt("couponId")), r.page())) {
                list.add(product(p));
            }
            return list;
        });

        // stores near a point (List<AllianceBusinessBean>, distance in metres)
        t.put("v1/allianceBusiness/loadByAllianceBusiness", r -> {
            double lat = number(r.need("latitude", "缺少定位信息"), "latitude");
            double lng = number(r.need("longitude", "缺少定位信息"), "longitude");
            List<Object> list = new ArrayList<>();
            for (Shop.Store s : page(shop.stores(r.opt("name"), lat, lng), r.page())) {
                list.add(obj("id", s.id, "name", s.name, "storeImages", s.storeImages, "coverImg", s.coverImg,
                        "storeSite", s.storeSite, "siteExplain", s.siteExplain,
                        "distance", String.valueOf(Math.round(Shop.distance(lat, lng, s.latitude, s.longitude))),
                        "giveMark", s.giveMark, "latitude", String.valueOf(s.latitude), "longitude", String.valueOf(s.longitude)));
            }
            return list;
        });

        // unread message counts (MessageNumBean): type 0 notice, 1 order, 2 award, 3 audit
        t.put("api/v1/message/messageNum", r -> {
            String userId = shop.needUser(r.need("userId", "缺少用户ID")).id;
            int notice = shop.unread(userId, "0");
            int order = shop.unread(userId, "1");
            int award = shop.unread(userId, "2");
            int audit = shop.unread(userId, "3");
            return obj("total", String.valueOf(notice + order + award + audit), "noticeNum", String.valueOf(notice),
                    "auditNum", String.valueOf(audit), "orderNum", String.valueOf(order), "awardNum", String.valueOf(award));
        });

        // accounts
        t.put("v1/captcha", r -> {
            shop.captcha(r.need("phone", "请输入手机号"), r.opt("type"));
            return new ShopHttp.Ok("验证码已发送", null);
        });
        t.put("v1/sign", r -> {
            String phone = r.opt("account") != null ? r.opt("account") : r.need("phone", "请输入手机号");
            List<String> reply = shop.sign(phone, r.need("yzm", "请输入验证码"), r.need("pwd", "请输入密码"), r.opt("inviteCode"));
            return new ShopHttp.Ok("注册成功", reply);
        });
        t.put("v1/login", r -> {
            String account = r.opt("account") != null ? r.opt("account") : r.need("phone", "请输入账号");
            List<String> reply = shop.login(account, r.need("pwd", "请输入密码"));
            return new ShopHttp.Ok("登录成功", reply);
        });
        t.put("v1/forgetPassword", r -> {
            shop.forgetPassword(r.need("phone", "请输入手机号"), r.need("yzm", "请输入验证码"), r.need("pwd", "请输入密码"));
            return new ShopHttp.Ok("修改成功", null);
        });
        t.put("api/v1/user/getByUser", r -> user(shop.needUser(r.need("userId", "缺少用户ID"))));
        t.put("v1/rightsInterests/getUserAgreement", r -> {
            Shop.Announcement a = shop.data.agreements.get("user");
            if (a == null) {
                throw new ShopHttp.Fail("协议不存在");
            }
            return announcement(a);
        });
        AccountRoutes.add(t, shop);
        StoreRoutes.add(t, shop);
        CatalogueRoutes.add(t, shop);
        FindRoutes.add(t, shop);
        PersonalRoutes.add(t, shop);
        OrderRoutes.add(t, shop);
        VipRoutes.add(t, shop);
        MyOrderRoutes.add(t, shop);
        WalletRoutes.add(t, shop);
        ChatRoutes.add(t, shop);
        AgentRoutes.add(t, shop); // after the other payment routes: rights payments hand other orders on to them
        SupervisionRoutes.add(t, shop);
        FranchiseeRoutes.add(t, shop);
        return t;
    }

    // ---- reply shapes ----

    static Map<String, Object> banner(Shop.Banner b) {
        return obj("id", b.id, "title", b.title, "type", b.type, "image", b.image, "url", b.url,
                "remark", b.remark, "productId", b.productId, "video", b.video);
    }

    /** ProductBean, a list entry of goods. */
    static Map<String, Object> product(Shop.Product p) {
        return obj("id", p.id, "productId", p.id, "type", p.type, "coverImg", p.coverImg, "name", p.name,
                "salesVolume", String.valueOf(p.salesVolume), "numberComments", String.valueOf(p.numberComments),
                "grade", p.grade, "vipPrice", money(p.lowest(true)), "price", money(p.lowest(false)));
    }

    static Map<String, Object> announcement(Shop.Announcement a) {
        return obj("id", a.id, "title", a.title, "content", a.content, "image", a.image,
                "synopsis", a.synopsis, "createTime", a.createTime, "ifread", "0");
    }

    /** UserBean, with userInfoExtend counted from the user's state. */
    static Map<String, Object> user(Shop.User u) {
        Map<String, Object> extend = obj("money", u.money, "couponNum", String.valueOf(u.coupons.size()),
                "allianceBusinessCollectNum", String.valueOf(u.collectStores.size()),
                "productCollectNum", String.valueOf(u.collectProducts.size()));
        return obj("id", u.id, "name", u.name, "avatar", u.avatar, "sex", u.sex, "birthday", u.birthday,
                "area", u.area, "detailedAddress", u.detailedAddress, "phone", u.phone, "invitaCode", u.invitaCode,
                "referrerInvitaCode", u.referrerInvitaCode, "qq", u.qq, "wx", u.wx, "aliAccount", u.aliAccount,
                "identityType", u.identityType, "otherRoleName", u.otherRoleName, "ifShareholder", u.ifShareholder,
                "ifForbidden", u.ifForbidden, "ifPastDue", u.ifPastDue, "userInfoExtend", extend);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double number(String s, String name) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ShopHttp.Fail(name + " 不是数字: " + s);
        }
    }
}
