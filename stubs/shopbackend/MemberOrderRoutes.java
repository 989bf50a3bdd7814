/* Backend stand-in for the shop's server (which can't be had here): the endpoints of rights and settle-in orders (SignBean), which are orders of Orders.java paid from the balance as any order (api/v1/balancePay); an offline transfer (zeroPay with a rights order's sign) leaves the order to the platform, any other sign goes on to the zeroPay registered before this. */
package shopbackend;

import java.util.Map;

import static shopbackend.ShopHttp.obj;

final class MemberOrderRoutes {

    private MemberOrderRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        t.put("v1/memberOrder/memberOrderAdd", r -> {
            Orders.Order o = shop.franchisees.order(r.need("userId", "请先登录"), r.get("gradeId"), r.opt("type"),
                    "true".equals(r.opt("halfYear")));
            return obj("sign", o.sign, "orderId", o.id);
        });
        ShopHttp.Handler otherZeroPay = t.get("api/v1/zeroPay");
        t.put("api/v1/zeroPay", r -> {
            if (shop.orders.bySign(r.need("sign", "缺少订单签名")).gradeId == null) {
                return otherZeroPay.handle(r);
            }
            shop.orders.offlinePay(r.get("sign"));
            return new ShopHttp.Ok("提交成功，请等待平台确认", null);
        });
    }
}
