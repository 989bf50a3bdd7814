/* Backend stand-in for the shop's server (which can't be had here): the endpoints of VIP memberships (types, plans and their gifts, VIP orders, auto-renewal, my VIPs and purchase records, over Vips.java and Orders.java) and of expired coupons, answering the bean field names the app reads. */
package shopbackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;

/**
 * Registers the VIP-centre and expired-coupon endpoints in the handler table. Each lambda reads
 * its parameters through need (required, failing with the given message) or opt (possibly null),
 * passes them to Vips, Orders or Shop, and builds its reply from obj maps or plain lists. In
 * loadByVipType, ifBay, ifBuyVip and ifVip all carry one value: "1" when Vips.membership finds an
 * unexpired membership, and "0" when none is found or no userId is sent. getByVipOrder first pages
 * the user's paid VIP orders, then looks up each order's purchase, plan and type. priceRange takes
 * minPrice and maxPrice from the plans' prices, so a type with no plans gives an empty map.
 */
final class VipRoutes {

    private VipRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Vips vips = shop.vips;

        // the VIP centre's tabs (read as JSON by the app): ifBay "1" when the user holds the type
        t.put("v1/vipType/loadByVipType", r -> {
            Shop.User u = r.opt("userId") == null ? null : shop.user(r.opt("userId"));
            List<Object> list = new ArrayList<>();
            for (Vips.Type type : vips.data.types) {
                Vips.Membership m = u == null ? null : vips.membership(u.id, type.id);
                String held = m == null ? "0" : "1";
                list.add(obj("id", type.id, "name", type.name, "image", type.image, "priceRange", priceRange(vips, type.id),
                        "ifBay", held, "ifBuyVip", held, "ifVip", held, "synopsis", type.synopsis,
                        "noVipSynopsis", type.noVipSynopsis, "yesVipSynopsis", type.yesVipSynopsis,
                        "noVipExplain", type.noVipExplain, "yesVipExplain", type.yesVipExplain,
                        "buyTime", m == null ? "" : m.buyTime, "pastdueTime", m == null ? "" : m.pastdueTime));
            }
            return list;
        });
        // a type's plans (VipTypeBean)
        t.put("v1/vip/getVips", r -> {
            Vips.Type type = vips.type(r.need("vipTypeId", "缺少会员类型ID"));
            List<Object> list = new ArrayList<>();
            for (Vips.Plan p : vips.plans(type.id)) {
                list.add(obj("id", p.id, "vipTypeId", p.vipTypeId, "name", type.name, "image", type.image, "price", p.price,
                        "validity", p.validity, "automaticRenewal", p.automaticRenewal, "giveGiftMoney", p.giveGiftMoney));
            }
            return list;
        });
        // VipEquityBean: ifVip "1" when gifts come with the plan
        t.put("v1/vip/getOneVipEquity", r ->
                obj("ifVip", vips.combinations(r.need("vipId", "缺少会员套餐ID")).isEmpty() ? "0" : "1"));
        t.put("v1/vipOrder/getVipCombination", r -> {
            List<Object> list = new ArrayList<>();
            for (Vips.Combination c : vips.combinations(r.need("id", "缺少会员套餐ID"))) {
                List<Object> products = new ArrayList<>();
                for (Vips.Gift g : c.products) {
                    Shop.Product p = shop.orders.product(g.productId);
                    Shop.Sku s = Orders.sku(p, g.skuId);
                    products.add(obj("productId", p.id, "coverImg", p.coverImg, "productNme", p.name, "value", s.value,
                            "price", s.price, "productCount", String.valueOf(g.count)));
                }
                list.add(obj("combinationId", c.combinationId, "name", c.name, "type", c.type, "product", products));
            }
            return list;
        });
        // VIPStockBean: type "0" when a gift is short
        t.put("v1/vipOrder/getStock", r -> {
            String shortOf = vips.shortOf(r.need("combinationId", "请选择赠送组合"));
            return shortOf == null ? obj("type", "1", "adequate", "库存充足") : obj("type", "0", "adequate", shortOf + "库存不足");
        });
        t.put("v1/vipOrder/vipOrderAdd", r -> OrderRoutes.sign(vips.order(r.need("userId", "请先登录"),
                r.need("vipId", "请选择会员套餐"), r.need("vipTypeId", "缺少会员类型ID"), r.opt("combinationIds"),
                r.opt("allianceBusinessId"), r.opt("shippingAddressId"), r.opt("couponId"), r.opt("modeDistribution"),
                r.opt("automaticRenewal"), r.opt("bandCardId"))));

        // auto-renewal of a membership; VipMoney: paid for the type, saved by VIP prices
        t.put("v1/vipType/openAutomaticRenewal", r -> {
            vips.openRenewal(r.need("userId", "请先登录"), r.need("vipTypeId", "缺少会员类型ID"), r.opt("bandCardId"));
            return "自动续费已开通";
        });
        t.put("v1/vipType/cancelAutomaticRenewal", r -> {
            vips.cancelRenewal(r.need("userId", "请先登录"), r.need("vipTypeId", "缺少会员类型ID"));
            return "自动续费已取消";
        });
        t.put("v1/vipType/getVipTypeBenefit", r -> {
            BigDecimal[] benefit = vips.benefit(shop.needUser(r.need("userId", "请先登录")).id, r.need("vipTypeId", "缺少会员类型ID"));
            return obj("vipRegister", benefit[0].doubleValue(), "benefitMoney", benefit[1].doubleValue());
        });

        // my VIPs (MyVipBean, id = the type's) and the VIP purchase records (VipOrderBean)
        t.put("api/v1/userXVip/getMyVip", r -> {
            List<Object> list = new ArrayList<>();
            for (Vips.Membership m : vips.memberships(shop.needUser(r.need("userId", "请先登录")).id)) {
                Vips.Type type = vips.type(m.vipTypeId);
                list.add(obj("id", type.id, "name", type.name, "image", type.image, "priceRange", priceRange(vips, type.id),
                        "synopsis", type.synopsis, "ifBay", 1, "ifVip", "1", "automaticRenewal", m.automaticRenewal,
                        "buyTime", m.buyTime, "createTime", m.buyTime, "pastdueTime", m.pastdueTime));
            }
            return list;
        });
        t.put("v1/vipOrder/getByVipOrder", r -> {
            List<Object> list = new ArrayList<>();
            for (Orders.Order o : ShopHttp.page(vips.paidOrders(shop.needUser(r.need("userId", "请先登录")).id), r.page())) {
                Vips.Purchase p = vips.purchase(o.id);
                Vips.Type type = vips.type(vips.plan(p.vipId).vipTypeId);
                list.add(obj("image", type.image, "vipName", type.name, "uxvCreateTime", p.beginTime,
                        "pastdueTime", p.pastdueTime, "createTime", o.orderTime, "price", o.realityMoney,
                        "couponMoney", o.couponMoney,
                        "giveType", p.combinationId == null ? "0" : vips.combination(p.combinationId).type));
            }
            return list;
        });

        // the user's expired coupons (PageData<CouponBean>)
        t.put("v1/coupon/loadByEnd", r -> {
            List<Object> records = new ArrayList<>();
            for (Shop.Coupon c : shop.orders.coupons(r.need("userId", "请先登录"), "2", new ArrayList<>())) {
                records.add(OrderRoutes.coupon(c));
            }
            return obj("records", records);
        });
    }

    /** The lowest and highest price of the type's plans. */
    private static Map<String, Object> priceRange(Vips vips, String vipTypeId) {
        Map<String, Object> range = obj();
        for (Vips.Plan p : vips.plans(vipTypeId)) {
            double price = Double.parseDouble(p.price);
            range.put("minPrice", Math.min(price, (Double) range.getOrDefault("minPrice", price)));
            range.put("maxPrice", Math.max(price, (Double) range.getOrDefault("maxPrice", price)));
        }
        return range;
    }
}
