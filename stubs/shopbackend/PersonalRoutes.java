/* Backend stand-in for the shop's server (which can't be had here): the Mine tab's own lists (invite code and invited people, referral earnings, collections, messages and how a message's order is delivered), in the reply shapes the app's beans read. */
package shopbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class PersonalRoutes {

    private PersonalRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Personal p = new Personal(shop);

        // invite code (InvitaCodeBean), who invited me (InviteMyBean), entering an inviter's code, the people I invited (MyInviteBean)
        t.put("api/v1/user/loadByInvitaCode", r -> {
            Shop.User u = shop.needUser(r.need("id", "缺少用户ID"));
            return obj("invitaCode", u.invitaCode, "referrerInvitaCode", u.referrerInvitaCode == null ? "" : u.referrerInvitaCode);
        });
        t.put("v1/userAward/getInviteMy", r -> {
            String code = r.opt("referrerInvitaCode");
            if (code == null) {
                return obj("type", "0");
            }
            Shop.User inviter = p.byCode(code);
            if (inviter == null) {
                throw new ShopHttp.Fail("邀请人不存在");
            }
            return obj("type", "1", "user", obj("avatar", inviter.avatar, "name", inviter.name, "invitaCode", inviter.invitaCode));
        });
        t.put("api/v1/user/updaetInvitaCode", r -> {
            p.setInviter(r.need("userId", "缺少用户ID"), r.need("referrerInvitaCode", "请填写邀请码"));
            return new ShopHttp.Ok("邀请码填写成功", null);
        });
        t.put("v1/userAward/getMyInvite", r -> {
            List<Object> users = new ArrayList<>();
            for (Shop.User u : p.invited(r.need("invitaCode", "缺少邀请码"), r.need("identityType", "缺少身份类型"))) {
                users.add(obj("avatar", u.avatar, "name", u.name, "invitaCode", u.invitaCode,
                        "phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7)));
            }
            return obj("user", users);
        });

        // referral earnings: the sum of each type (InviteEarningsBean) and one type's page with its totals (EarningsDetailsBean)
        t.put("v1/userAward/getInviteEarnings", r -> {
            String userId = r.need("userId", "缺少用户ID");
            List<Personal.Award> all = p.awards(userId, null, null, r.opt("startTime"), r.opt("endTime"));
            List<Object> types = new ArrayList<>();
            for (String type : new String[]{"0", "1", "2", "3"}) {
                List<Personal.Award> awards = p.awards(userId, type, null, r.opt("startTime"), r.opt("endTime"));
                if (!awards.isEmpty()) {
                    types.add(obj("type", type, "totalMoney", Personal.total(awards), "number", String.valueOf(p.people(awards, false))));
                }
            }
            return obj("totalRevenue", Personal.total(all), "inviteEarnings", types);
        });
        t.put("v1/userAward/getEarningsDetails", r -> {
            String type = r.need("type", "缺少收益类型");
            List<Personal.Award> awards = p.awards(r.need("userId", "缺少用户ID"), type, r.opt("recommendType"),
                    r.opt("startTime"), r.opt("endTime"));
            List<Object> records = new ArrayList<>();
            for (Personal.Award a : page(awards, r.page())) {
                Shop.User from = shop.user(a.fromUserId);
                records.add(obj("name", from.name, "avatar", from.avatar, "money", a.money, "createTime", a.createTime,
                        "explain", explain(a), "ifVip", "1".equals(from.identityType) ? "1" : "0"));
            }
            return obj("inviteNumber", obj("totalMoney", Personal.total(awards), "number", String.valueOf(p.people(awards, false)),
                    "vipNumber", String.valueOf(p.people(awards, true)), "type", type), "earningsDetails", obj("records", records));
        });

        // collections (List<CollectBean>: type "0" goods and services, "1" stores with their distance, "2" materials) and deleting them
        t.put("v1/myCollect/getCollectProduct", r -> {
            String userId = r.need("userId", "缺少用户ID");
            String type = r.need("type", "缺少收藏类型");
            Catalogue catalogue = new Catalogue(shop);
            double lat = "1".equals(type) ? number(r.need("latitude", "缺少定位信息")) : 0;
            double lng = "1".equals(type) ? number(r.need("longitude", "缺少定位信息")) : 0;
            List<Object> list = new ArrayList<>();
            for (String id : p.collected(userId, type)) {
                Map<String, Object> item;
                if ("0".equals(type)) {
                    item = Routes.product(catalogue.product(id));
                } else if ("1".equals(type)) {
                    Shop.Store s = shop.data.stores.stream().filter(o -> o.id.equals(id)).findFirst().get();
                    item = obj("id", s.id, "name", s.name, "coverImg", s.coverImg, "storeSite", s.storeSite, "siteExplain", s.siteExplain,
                            "distance", String.valueOf(Math.round(Shop.distance(lat, lng, s.latitude, s.longitude))));
                } else {
                    item = FindRoutes.material(shop, shop.materials, shop.materials.material(id), userId);
                }
                item.put("collectId", Personal.collectId(type, userId, id));
                list.add(item);
            }
            return list;
        });
        t.put("v1/myCollect/deleteMyCollect/", r -> {
            p.deleteCollects(r.rest);
            return new ShopHttp.Ok("删除成功", null);
        });

        // messages of a type, paged by page and rows (List<MessagesBean>); one message (MessagesBean); deleting one
        t.put("api/v1/message/messages", r -> p.readPage(r.need("userId", "缺少用户ID"), r.need("type", "缺少消息类型"),
                (int) number(r.get("page") == null ? "1" : r.get("page")), (int) number(r.get("rows") == null ? "10" : r.get("rows")),
                PersonalRoutes::message));
        t.put("api/v1/message/messageDetail", r -> p.read(r.need("linkId", "缺少消息ID"), PersonalRoutes::message));
        t.put("api/v1/message/messageDel", r -> {
            p.deleteMessage(r.need("userId", "缺少用户ID"), r.need("linkId", "缺少消息ID"), r.need("type", "缺少消息类型"));
            return new ShopHttp.Ok("删除成功", null);
        });
        // how an order of an order message is delivered (OrderDistributionModel)
        t.put("api/v1/order/getOrderDistributionModel", r -> {
            Orders.Order o = shop.orders.order(r.need("orderId", "缺少订单ID"));
            return obj("modeDistribution", o.modeDistribution, "status", o.status);
        });
    }

    /** What an award's row says it is for. */
    private static String explain(Personal.Award a) {
        switch (a.type) {
            case "0":
                return "推荐用户注册奖励";
            case "1":
                return "推荐加盟商奖励";
            case "2":
                return "推荐代理商奖励";
            default:
                return "1".equals(a.recommendType) ? "间接推荐用户消费奖励" : "直接推荐用户消费奖励";
        }
    }

    /** MessagesBean; type is the message's kind where it has one, newMsg whether it was unread. */
    static Object message(Shop.Msg m) {
        return obj("msgId", m.msgId, "linkId", m.linkId, "type", m.kind == null ? m.type : m.kind,
                "role", m.role == null ? "0" : m.role, "orderType", m.orderType, "title", m.title, "synopsis", m.synopsis,
                "content", m.content, "cover", m.cover, "publishTime", m.publishTime, "newMsg", !m.read);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ShopHttp.Fail("不是数字: " + s);
        }
    }
}
