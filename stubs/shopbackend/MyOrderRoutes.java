/* Backend stand-in for the shop's server (which can't be had here): the routes of a user's orders after the purchase (lists, details, cancelling, receipt, reminders, complaints, shipments, evaluations), over MyOrders.java; the reply shapes are the app's bean field names. */
package shopbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class MyOrderRoutes {

    private MyOrderRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        MyOrders my = new MyOrders(shop);

        // the user's orders of a type (List<OrderBean>), by status ("1,2" = either) or searched
        t.put("api/v1/order/loadByOrder", r -> {
            List<Object> list = new ArrayList<>();
            for (Orders.Order o : page(my.list(r.need("userId", "请先登录"), r.need("type", "缺少订单类型"), r.opt("status"),
                    r.opt("allianceBusinessName"), r.opt("productName"), r.opt("orderNumber")), r.page())) {
                list.add(order(shop, my, o));
            }
            return list;
        });
        // one order (OrderDetailsData for goods, OrderBean for a service package)
        t.put("api/v1/order/getByOrder", r -> order(shop, my, my.mine(r.need("userId", "请先登录"), r.need("orderId", "缺少订单ID"))));
        t.put("api/v1/order/getServeOrder", r -> order(shop, my, my.mine(r.need("userId", "请先登录"), r.need("orderId", "缺少订单ID"))));

        t.put("api/v1/order/cancelOrder", r -> {
            my.cancel(r.need("orderId", "缺少订单ID"));
            return new ShopHttp.Ok("订单已取消", null);
        });
        t.put("api/v1/order/affirmOrder", r -> {
            my.affirm(r.need("orderId", "缺少订单ID"));
            return new ShopHttp.Ok("已确认收货", null);
        });
        t.put("api/v1/order/reminder", r -> {
            my.remind(r.need("orderId", "缺少订单ID"));
            return new ShopHttp.Ok("已提醒商家发货", null);
        });
        t.put("api/v1/complaintOrder/addComplaint", r -> {
            my.complain(r.need("orderId", "缺少订单ID"), r.need("complaintCause", "请填写投诉原因"));
            return new ShopHttp.Ok("投诉成功", null);
        });
        t.put("api/v1/complaintOrder/getComplain", r -> {
            Orders.Order o = my.complaint(r.need("orderId", "缺少订单ID"));
            return obj("complaintCause", o.complaintCause, "reasonRejection", o.reasonRejection);
        });
        // the shipment's trace (List<WuLiuBean>)
        t.put("api/v1/order/getWuLiu", r -> {
            List<Object> list = new ArrayList<>();
            for (MyOrders.Trace step : my.traces(r.need("number", "缺少运单号"))) {
                list.add(obj("date", step.date, "logisticsInfo", step.logisticsInfo));
            }
            return list;
        });

        // evaluations (EvaluateBean); the store part only when the app rated the store
        t.put("v1/evaluate/addEvaluate", r -> {
            MyOrders.Evaluation e = new MyOrders.Evaluation();
            e.grade = r.opt("grade");
            e.evalusteContent = r.need("evalusteContent", "请填写商品评价内容");
            e.images = r.opt("images");
            e.synthesizeGrade = r.opt("synthesizeGrade");
            if (e.synthesizeGrade != null) {
                e.serviceAttitude = r.opt("serviceAttitude");
                e.velocity = r.opt("velocity");
                e.serviceQuality = r.opt("serviceQuality");
                e.serviceTime = r.opt("serviceTime");
                e.evaluationContent = r.need("evaluationContent", "请填写商铺评价内容");
                e.image = r.opt("image");
            }
            my.evaluate(r.need("userId", "请先登录"), r.need("orderId", "缺少订单ID"), e);
            return new ShopHttp.Ok("评价成功", null);
        });
        t.put("v1/evaluate/getEvaluate", r -> {
            MyOrders.Evaluation e = my.evaluation(r.need("orderId", "缺少订单ID"));
            return obj("evaluate", obj("grade", e.grade, "evalusteContent", e.evalusteContent, "images", e.images),
                    "shopEvaluation", e.synthesizeGrade == null ? null : obj("serviceAttitude", e.serviceAttitude,
                            "velocity", e.velocity, "serviceQuality", e.serviceQuality, "serviceTime", e.serviceTime,
                            "evaluationContent", e.evaluationContent, "image", e.image));
        });
    }

    /** OrderBean / OrderDetailsData of the order, with its store, lines, uses and the IM names of store and user. */
    static Map<String, Object> order(Shop shop, MyOrders my, Orders.Order o) {
        Shop.Store s = o.allianceBusinessId == null ? null : shop.orders.store(o.allianceBusinessId);
        List<Object> lines = new ArrayList<>();
        int number = 0;
        for (Orders.Line l : o.lines) {
            lines.add(obj("skuId", l.skuId, "productId", l.productId, "count", String.valueOf(l.count), "image", l.image,
                    "productName", l.productName, "value", l.value, "price", l.price));
            number += l.count;
        }
        List<Object> uses = new ArrayList<>();
        for (MyOrders.Consumption c : o.serveConsumptions) {
            uses.add(obj("consumptionNumber", c.consumptionNumber, "consumptionTime", c.consumptionTime));
        }
        return obj("id", o.id, "orderId", o.id, "orderNumber", o.orderNumber, "userId", o.userId, "type", o.type,
                "status", o.status, "allianceBusinessId", o.allianceBusinessId, "allianceBusinessName", my.storeName(o),
                "storeSite", s == null ? "" : s.storeSite, "siteExplain", s == null ? "" : s.siteExplain,
                "storePhone", s == null ? "" : s.storePhone, "modeDistribution", o.modeDistribution,
                "orderTotalprice", o.orderTotalprice, "couponMoney", o.couponMoney, "freight", o.freight,
                "realityMoney", o.realityMoney, "sign", o.sign, "consignee", o.consignee, "phone", o.phone,
                "city", o.city, "site", o.site, "orderTime", o.orderTime, "paymentTime", o.paymentTime,
                "deliveryTime", o.deliveryTime, "receiptTime", o.receiptTime, "evaluateTime", o.evaluateTime,
                "cancelTime", o.cancelTime, "accomplishTime", o.accomplishTime,
                "logisticsCompany", o.logisticsCompany, "logisticsCompanyPinYin", o.logisticsCompanyPinYin,
                "waybillNumber", o.waybillNumber, "estimatedArrivalTime", o.estimatedArrivalTime,
                "ifComplain", o.complaintCause == null ? "0" : "1", "evaluationType", o.evaluation == null ? "0" : "1",
                "number", String.valueOf(number), "servers", Orders.SERVICE.equals(o.type) ? String.valueOf(my.servers(o)) : null,
                "shopImId", s == null ? null : "xyq_shop_pro_" + s.id, "userImId", "xyq_user_pro_" + o.userId,
                "orderDetails", lines, "serveConsumptions", uses);
    }
}
