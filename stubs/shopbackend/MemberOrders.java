/* Backend stand-in for the shop's server (which can't be had here): rights and settle-in orders (memberOrderAdd) and their payment, from the balance with the payment password or by an offline transfer left to be confirmed; paying an agent's rights renews them (Agents.java). */
package shopbackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class MemberOrders {

    /** type "0" settle-in, "1" renewal; gradeId "" for an agent's rights; status "0" unpaid, "1" paid, "2" offline transfer to confirm. */
    static class Order {
        String id, sign, userId, gradeId, type, price, status, createTime, paymentTime, payType;
    }

    /** The platform's account for offline transfers. */
    static class PlatformSet {
        String offlinePayingBank, offlinePaymentAccount, cardHolderName;
    }

    /** This part's key of the seed file. */
    static class Seed {
        PlatformSet platformSet = new PlatformSet();
    }

    final Seed data;
    private final Shop shop;
    private final List<Order> orders = new ArrayList<>();

    MemberOrders(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed(), Seed.class);
    }

    /** An unpaid order for the rights of the grade, or, with no grade, for the user's agent rights. */
    Order create(String userId, String gradeId, String type) {
        synchronized (shop) {
            shop.needUser(userId);
            if (!"0".equals(type) && !"1".equals(type)) {
                throw new ShopHttp.Fail("订单类型不正确");
            }
            String rightsId = gradeId;
            if (gradeId == null || gradeId.isEmpty()) {
                Agents.Agent a = shop.agents.agentOfUser(userId);
                if (a == null) {
                    throw new ShopHttp.Fail("您还不是代理商");
                }
                rightsId = a.rightsInterestsId;
            }
            Order o = new Order();
            o.id = String.valueOf(orders.size() + 1);
            o.sign = UUID.randomUUID().toString().replace("-", "");
            o.userId = userId;
            o.gradeId = gradeId == null ? "" : gradeId;
            o.type = type;
            o.price = shop.agents.rights(rightsId).price;
            o.status = "0";
            o.createTime = Agents.now();
            orders.add(o);
            return o;
        }
    }

    /** The order of the sign, or null when it is no rights order. */
    Order bySign(String sign) {
        synchronized (shop) {
            for (Order o : orders) {
                if (o.sign.equals(sign)) {
                    return o;
                }
            }
            return null;
        }
    }

    private static void payable(Order o) {
        if (!"0".equals(o.status)) {
            throw new ShopHttp.Fail("订单已支付");
        }
    }

    /** Pays from the balance with the payment password; the balance falls by the price. */
    void balancePay(Order o, String payPwd) {
        synchronized (shop) {
            payable(o);
            Shop.User u = shop.needUser(o.userId);
            if (u.payPwd == null) {
                throw new ShopHttp.Fail("未设置支付密码");
            }
            if (!u.payPwd.equals(payPwd)) {
                throw new ShopHttp.Fail("支付密码错误");
            }
            BigDecimal balance = new BigDecimal(u.money);
            BigDecimal price = new BigDecimal(o.price);
            if (balance.compareTo(price) < 0) {
                throw new ShopHttp.Fail("余额不足");
            }
            u.money = Routes.money(balance.subtract(price).doubleValue());
            o.status = "1";
            o.payType = "balance";
            o.paymentTime = Agents.now();
            if (o.gradeId.isEmpty()) {
                shop.agents.renew(shop.agents.agentOfUser(o.userId));
            }
        }
    }

    /** Leaves the order to be paid by an offline transfer, which the platform confirms. */
    void offlinePay(Order o) {
        synchronized (shop) {
            payable(o);
            o.status = "2";
            o.payType = "offline";
        }
    }
}
