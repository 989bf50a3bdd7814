/* Backend stand-in for the shop's server (which can't be had here): VIP memberships — the membership types, their plans and each plan's gift combinations, the users' memberships with their auto-renewal, and what each VIP order buys (the orders and their payment are Orders.java's) — seeded from the "vip" key of shop-seed.json. */
package shopbackend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Every method locks the Shop, as Shop's own methods do. Membership dates are yyyy-MM-dd. */
final class Vips {

    /** A membership type (a tab of the VIP centre), with its texts for members and for others. */
    static class Type {
        String id, name, image, synopsis, noVipSynopsis, yesVipSynopsis, noVipExplain, yesVipExplain;
    }

    /** A plan of a type: its price for validity months. */
    static class Plan {
        String id, vipTypeId, price, automaticRenewal, giveGiftMoney;
        int validity;
    }

    /** Gifts that may come with a plan, of one kind: "0" goods, "1" service packages. */
    static class Combination {
        String combinationId, vipId, name, type;
        List<Gift> products = new ArrayList<>();
    }

    static class Gift {
        String productId, skuId;
        int count;
    }

    /**
     * A user's membership of a type, from buyTime until pastdueTime; with automaticRenewal "1" it
     * renews itself from the card bandCardId (from the balance when there is none).
     */
    static class Membership {
        String userId, vipTypeId, buyTime, pastdueTime, automaticRenewal, bandCardId;
    }

    /** What a VIP order buys; once it is paid, the period it added to the membership. */
    static class Purchase {
        String orderId, vipId, combinationId, automaticRenewal, bandCardId, beginTime, pastdueTime;
    }

    static class Data {
        List<Type> types = new ArrayList<>();
        List<Plan> plans = new ArrayList<>();
        List<Combination> combinations = new ArrayList<>();
        List<Membership> memberships = new ArrayList<>();
        List<Purchase> purchases = new ArrayList<>();
    }

    private static class Seed {
        Data vip = new Data();
    }

    final Data data;
    private final Shop shop;

    Vips(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl), Seed.class).vip;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    Type type(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.types, t -> t.id.equals(id), "会员类型不存在");
        }
    }

    List<Plan> plans(String vipTypeId) {
        synchronized (shop) {
            type(vipTypeId);
            return ShopHttp.all(data.plans, p -> p.vipTypeId.equals(vipTypeId));
        }
    }

    Plan plan(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.plans, p -> p.id.equals(id), "会员套餐不存在");
        }
    }

    List<Combination> combinations(String vipId) {
        synchronized (shop) {
            plan(vipId);
            return ShopHttp.all(data.combinations, c -> c.vipId.equals(vipId));
        }
    }

    Combination combination(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.combinations, c -> c.combinationId.equals(id), "赠送组合不存在");
        }
    }

    /** The name of a gift of the combination with too little stock, or null when all are there. */
    String shortOf(String combinationId) {
        synchronized (shop) {
            for (Gift g : combination(combinationId).products) {
                Shop.Product p = shop.orders.product(g.productId);
                if (Orders.sku(p, g.skuId).stock < g.count) {
                    return p.name;
                }
            }
            return null;
        }
    }

    /** The user's membership of the type that has not run out, or null. */
    Membership membership(String userId, String vipTypeId) {
        synchronized (shop) {
            for (Membership m : data.memberships) {
                if (m.userId.equals(userId) && m.vipTypeId.equals(vipTypeId) && m.pastdueTime.compareTo(today()) >= 0) {
                    return m;
                }
            }
            return null;
        }
    }

    /** The user's memberships that have not run out. */
    List<Membership> memberships(String userId) {
        synchronized (shop) {
            List<Membership> list = new ArrayList<>();
            for (Type t : data.types) {
                if (membership(userId, t.id) != null) {
                    list.add(membership(userId, t.id));
                }
            }
            return list;
        }
    }

    private Membership held(String userId, String vipTypeId) {
        Membership m = membership(shop.needUser(userId).id, type(vipTypeId).id);
        if (m == null) {
            throw new ShopHttp.Fail("您还不是该会员");
        }
        return m;
    }

    private void card(String userId, String bandCardId) {
        for (Orders.Card c : shop.orders.cards(userId)) {
            if (c.bindBankCardId.equals(bandCardId)) {
                return;
            }
        }
        throw new ShopHttp.Fail("银行卡不存在");
    }

    Purchase purchase(String orderId) {
        synchronized (shop) {
            return ShopHttp.first(data.purchases, p -> p.orderId.equals(orderId), "会员订单不存在");
        }
    }

    /**
     * An unpaid order of the plan (which must be of the type), with the gift combination's goods
     * (one of the plan's) at no price; the renewal asked for is kept for when it is paid.
     */
    Orders.Order order(String userId, String vipId, String vipTypeId, String combinationId, String storeId,
                       String addressId, String couponId, String mode, String automaticRenewal, String bandCardId) {
        synchronized (shop) {
            Plan plan = plan(vipId);
            if (!plan.vipTypeId.equals(vipTypeId)) {
                throw new ShopHttp.Fail("会员类型不存在");
            }
            if (bandCardId != null) {
                card(userId, bandCardId);
            }
            List<Orders.Line> gifts = new ArrayList<>();
            if (combinationId != null) {
                Combination c = combination(combinationId);
                if (!c.vipId.equals(vipId)) {
                    throw new ShopHttp.Fail("赠送组合不存在");
                }
                for (Gift g : c.products) {
                    Shop.Product p = shop.orders.product(g.productId);
                    gifts.add(Orders.line(p, Orders.sku(p, g.skuId), "0.00", g.count));
                }
            }
            Orders.Order o = shop.orders.vipOrder(userId, plan.price, gifts, storeId, addressId, couponId, mode);
            Purchase p = new Purchase();
            p.orderId = o.id;
            p.vipId = vipId;
            p.combinationId = combinationId;
            p.automaticRenewal = automaticRenewal;
            p.bandCardId = bandCardId;
            data.purchases.add(p);
            return o;
        }
    }

    /**
     * A paid VIP order: the plan's months are added to the user's membership of its type (from
     * today, or from its end while it lasts), which renews itself as the order asked; an ordinary
     * user becomes a VIP user.
     */
    void paid(Orders.Order o) {
        synchronized (shop) {
            Purchase p = purchase(o.id);
            Plan plan = plan(p.vipId);
            Membership m = membership(o.userId, plan.vipTypeId);
            if (m == null) {
                m = new Membership();
                m.userId = o.userId;
                m.vipTypeId = plan.vipTypeId;
                m.buyTime = today();
                m.pastdueTime = today();
                data.memberships.add(m);
            }
            p.beginTime = m.pastdueTime;
            m.pastdueTime = LocalDate.parse(m.pastdueTime).plusMonths(plan.validity).toString();
            p.pastdueTime = m.pastdueTime;
            m.automaticRenewal = "1".equals(p.automaticRenewal) ? "1" : "0";
            m.bandCardId = p.bandCardId;
            Shop.User u = shop.needUser(o.userId);
            if ("0".equals(u.identityType)) {
                u.identityType = "1";
            }
        }
    }

    /** Turns the membership's auto-renewal on, from the user's card (the balance: no card). */
    void openRenewal(String userId, String vipTypeId, String bandCardId) {
        synchronized (shop) {
            Membership m = held(userId, vipTypeId);
            if (bandCardId != null) {
                card(userId, bandCardId);
            }
            m.automaticRenewal = "1";
            m.bandCardId = bandCardId;
        }
    }

    void cancelRenewal(String userId, String vipTypeId) {
        synchronized (shop) {
            Membership m = held(userId, vipTypeId);
            if (!"1".equals(m.automaticRenewal)) {
                throw new ShopHttp.Fail("未开通自动续费");
            }
            m.automaticRenewal = "0";
            m.bandCardId = null;
        }
    }

    /** The user's paid VIP orders, newest first. */
    List<Orders.Order> paidOrders(String userId) {
        synchronized (shop) {
            List<Orders.Order> list = new ArrayList<>();
            for (Orders.Order o : shop.orders.data.orders) {
                if (o.userId.equals(userId) && Orders.VIP.equals(o.type) && o.paymentTime != null) {
                    list.add(0, o);
                }
            }
            return list;
        }
    }

    /**
     * [what the user paid for memberships of the type, what VIP prices saved on the user's paid
     * goods and services].
     */
    BigDecimal[] benefit(String userId, String vipTypeId) {
        synchronized (shop) {
            type(vipTypeId);
            BigDecimal paid = BigDecimal.ZERO;
            for (Orders.Order o : paidOrders(userId)) {
                if (plan(purchase(o.id).vipId).vipTypeId.equals(vipTypeId)) {
                    paid = paid.add(new BigDecimal(o.realityMoney));
                }
            }
            BigDecimal saved = BigDecimal.ZERO;
            for (Orders.Order o : shop.orders.data.orders) {
                if (!o.userId.equals(userId) || o.paymentTime == null || Orders.VIP.equals(o.type)) {
                    continue;
                }
                for (Orders.Line l : o.lines) {
                    BigDecimal full = new BigDecimal(Orders.sku(shop.orders.product(l.productId), l.skuId).price);
                    saved = saved.add(full.subtract(new BigDecimal(l.price)).max(BigDecimal.ZERO).multiply(BigDecimal.valueOf(l.count)));
                }
            }
            return new BigDecimal[]{paid, saved};
        }
    }
}
