/* Backend stand-in for the shop's server (which can't be had here): the endpoints of rights and settle-in orders (SignBean) and of their payment screen (BalanceBankBean, whether a payment password is set, balance and offline payment); a payment whose sign is no rights order goes on to the payment endpoint registered before these. */
package shopbackend;

import java.util.Map;

import static shopbackend.ShopHttp.obj;

final class MemberOrderRoutes {

    private MemberOrderRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        MemberOrders orders = new MemberOrders(shop);

        t.put("v1/memberOrder/memberOrderAdd", r -> {
            MemberOrders.Order o = orders.create(r.need("userId", "请先登录"), r.get("gradeId"), r.opt("type"));
            return obj("sign", o.sign, "orderId", o.id);
        });
        ShopHttp.Handler otherBalancePay = t.get("api/v1/balancePay");
        t.put("api/v1/balancePay", r -> {
            MemberOrders.Order o = orders.bySign(r.need("sign", "缺少订单签名"));
            if (o == null) {
                return handOn(otherBalancePay, r);
            }
            orders.balancePay(o, r.need("payPwd", "请输入支付密码"));
            return new ShopHttp.Ok("支付成功", null);
        });
        ShopHttp.Handler otherZeroPay = t.get("api/v1/zeroPay");
        t.put("api/v1/zeroPay", r -> {
            MemberOrders.Order o = orders.bySign(r.need("sign", "缺少订单签名"));
            if (o == null) {
                return handOn(otherZeroPay, r);
            }
            orders.offlinePay(o);
            return new ShopHttp.Ok("提交成功，请等待平台确认", null);
        });
        t.putIfAbsent("api/v1/order/getBalance", r -> {
            MemberOrders.PlatformSet set = orders.data.platformSet;
            return obj("balance", shop.needUser(r.need("userId", "缺少用户ID")).money, "offlinePayingBank", set.offlinePayingBank,
                    "offlinePaymentAccount", set.offlinePaymentAccount, "cardHolderName", set.cardHolderName);
        });
        t.putIfAbsent("api/v1/wallet/ofPayPwd", r -> shop.needUser(r.need("userId", "缺少用户ID")).payPwd != null ? "1" : "0");
    }

    private static Object handOn(ShopHttp.Handler other, ShopHttp.Request r) {
        if (other == null) {
            throw new ShopHttp.Fail("订单不存在");
        }
        return other.handle(r);
    }
}
