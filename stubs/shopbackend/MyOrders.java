/* Backend stand-in for the shop's server (which can't be had here): a user's orders after the purchase — lists and search, cancelling, confirming receipt, reminding, complaints, the shipment's trace, evaluations and a service package's uses — on the orders of Orders.java. */
package shopbackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Goods orders go unpaid "0", paid "1" (or "2", both waiting to be shipped), shipped or ready to
 * pick up "3", received "4", evaluated "5"; service packages unpaid "0", in use "4", used up "5";
 * either cancelled "6". Every method locks the Shop, as Shop's own methods do.
 */
final class MyOrders {

    /** A step of a shipment, as the courier reports it. */
    static class Trace {
        String date, logisticsInfo;
    }

    /** The user's evaluation of an order: the goods, and the store (no store part for platform delivery). */
    static class Evaluation {
        String grade, evalusteContent, images;
        String serviceAttitude, velocity, serviceQuality, serviceTime, synthesizeGrade, evaluationContent, image;
    }

    /** Uses of a service package redeemed at once. */
    static class Consumption {
        String consumptionNumber, consumptionTime;
    }

    private final Shop shop;
    private final Orders orders;

    MyOrders(Shop shop) {
        this.shop = shop;
        this.orders = shop.orders;
    }

    /**
     * The user's orders of the type ("0" goods, "1" service packages), newest first, in one of the
     * statuses (comma-separated; null = any), whose store, any line's product and order number
     * contain the given texts (null = any).
     */
    List<Orders.Order> list(String userId, String type, String statuses, String storeName, String productName,
                            String orderNumber) {
        synchronized (shop) {
            shop.needUser(userId);
            List<String> wanted = statuses == null ? null : Arrays.asList(statuses.split(","));
            List<Orders.Order> list = new ArrayList<>();
            for (Orders.Order o : orders.data.orders) {
                if (o.userId.equals(userId) && o.type.equals(type) && (wanted == null || wanted.contains(o.status))
                        && (storeName == null || storeName(o).contains(storeName))
                        && (productName == null || o.lines.stream().anyMatch(l -> l.productName.contains(productName)))
                        && (orderNumber == null || o.orderNumber.contains(orderNumber))) {
                    list.add(o);
                }
            }
            list.sort((a, b) -> b.orderTime.compareTo(a.orderTime));
            return list;
        }
    }

    String storeName(Orders.Order o) {
        Shop.Store s = o.allianceBusinessId == null ? null : orders.store(o.allianceBusinessId);
        return s == null ? "" : s.name;
    }

    /** The user's order (another's is "not found"). */
    Orders.Order mine(String userId, String orderId) {
        synchronized (shop) {
            Orders.Order o = orders.order(orderId);
            if (!o.userId.equals(shop.needUser(userId).id)) {
                throw new ShopHttp.Fail("订单不存在");
            }
            return o;
        }
    }

    /** Uses a service package's order holds: each line's count times its product's uses. */
    int servers(Orders.Order o) {
        synchronized (shop) {
            Catalogue catalogue = new Catalogue(shop);
            int servers = 0;
            for (Orders.Line l : o.lines) {
                String serves = catalogue.details(catalogue.product(l.productId)).serves;
                servers += l.count * (serves == null ? 1 : Integer.parseInt(serves));
            }
            return servers;
        }
    }

    /** Cancels an unpaid order: its goods go back in stock and its coupon back to the user. */
    void cancel(String orderId) {
        synchronized (shop) {
            Orders.Order o = orders.order(orderId);
            if (!Orders.UNPAID.equals(o.status)) {
                throw new ShopHttp.Fail("只能取消待付款的订单");
            }
            for (Orders.Line l : o.lines) {
                Orders.sku(orders.product(l.productId), l.skuId).stock += l.count;
            }
            if (o.couponId != null) {
                shop.needUser(o.userId).coupons.add(o.couponId);
            }
            o.status = Orders.CANCELLED;
            o.cancelTime = Orders.now();
        }
    }

    /** Confirms the receipt of shipped goods (or of goods picked up). */
    void affirm(String orderId) {
        synchronized (shop) {
            Orders.Order o = orders.order(orderId);
            if (!Orders.GOODS.equals(o.type) || !"3".equals(o.status)) {
                throw new ShopHttp.Fail("订单不是待收货状态");
            }
            o.status = "4";
            o.receiptTime = Orders.now();
        }
    }

    /** Reminds the store to ship paid goods. */
    void remind(String orderId) {
        synchronized (shop) {
            Orders.Order o = orders.order(orderId);
            if (!Orders.GOODS.equals(o.type) || !Arrays.asList("1", "2").contains(o.status)) {
                throw new ShopHttp.Fail("订单不是待发货状态");
            }
            o.remindTime = Orders.now();
        }
    }

    /** Files the one complaint a paid order may have; the platform answers it later. */
    void complain(String orderId, String cause) {
        synchronized (shop) {
            Orders.Order o = orders.order(orderId);
            if (Orders.UNPAID.equals(o.status) || Orders.CANCELLED.equals(o.status)) {
                throw new ShopHttp.Fail("该订单不能投诉");
            }
            if (o.complaintCause != null) {
                throw new ShopHttp.Fail("该订单已投诉");
            }
            o.complaintCause = cause;
            o.reasonRejection = "";
        }
    }

    Orders.Order complaint(String orderId) {
        synchronized (shop) {
            Orders.Order o = orders.order(orderId);
            if (o.complaintCause == null) {
                throw new ShopHttp.Fail("该订单暂无投诉");
            }
            return o;
        }
    }

    /** The trace of the waybill, latest step first. */
    List<Trace> traces(String waybillNumber) {
        synchronized (shop) {
            for (Orders.Order o : orders.data.orders) {
                if (waybillNumber.equals(o.waybillNumber)) {
                    List<Trace> list = new ArrayList<>(o.traces);
                    list.sort((a, b) -> b.date.compareTo(a.date));
                    return list;
                }
            }
            throw new ShopHttp.Fail("暂无物流信息");
        }
    }

    /**
     * Keeps the user's evaluation of a received goods order (which is then done, "5") or of a
     * paid service package, once; each product of the order gets the review on its page, and its
     * store the store part on the store's page.
     */
    void evaluate(String userId, String orderId, Evaluation e) {
        synchronized (shop) {
            Orders.Order o = mine(userId, orderId);
            if (o.evaluation != null) {
                throw new ShopHttp.Fail("该订单已评价");
            }
            boolean goods = Orders.GOODS.equals(o.type);
            if (goods ? !"4".equals(o.status) : !Arrays.asList(Orders.PAID_SERVICE, "5").contains(o.status)) {
                throw new ShopHttp.Fail("订单不是待评价状态");
            }
            star(e.grade, "请为商品评分");
            if (e.synthesizeGrade != null) {
                for (String s : new String[]{e.serviceAttitude, e.velocity, e.serviceQuality, e.serviceTime}) {
                    star(s, "请为店铺评分");
                }
            }
            o.evaluation = e;
            o.evaluateTime = Orders.now();
            if (goods) {
                o.status = "5";
            }
            Set<String> products = new LinkedHashSet<>();
            for (Orders.Line l : o.lines) {
                products.add(l.productId);
            }
            for (String productId : products) {
                Catalogue.Evaluate review = new Catalogue.Evaluate();
                review.productId = productId;
                review.userId = userId;
                review.grade = e.grade + ".0";
                review.content = e.evalusteContent;
                review.images = e.images;
                review.createTime = o.evaluateTime;
                shop.data.catalogue.evaluates.add(review);
            }
            if (e.synthesizeGrade != null && o.allianceBusinessId != null) {
                Stores.Review review = new Stores.Review();
                review.id = String.valueOf(shop.stores.data.storeReviews.size() + 1);
                review.storeId = o.allianceBusinessId;
                review.userId = userId;
                review.grade = e.synthesizeGrade;
                review.content = e.evaluationContent;
                review.image = e.image;
                review.createTime = o.evaluateTime;
                shop.stores.data.storeReviews.add(review);
            }
        }
    }

    private static void star(String s, String message) {
        if (s == null || !s.matches("[1-5]")) {
            throw new ShopHttp.Fail(message);
        }
    }

    Evaluation evaluation(String orderId) {
        synchronized (shop) {
            Evaluation e = orders.order(orderId).evaluation;
            if (e == null) {
                throw new ShopHttp.Fail("该订单暂无评价");
            }
            return e;
        }
    }
}
