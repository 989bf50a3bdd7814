/* Backend stand-in for the shop's server (which can't be had here): carts, shipping addresses, orders with their lines, payments and the balance records they leave, bank cards; seeded from shop-seed.json. */
package shopbackend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every method locks the Shop, as Shop's own methods do. Money is kept as text with two decimals
 * (as the app reads it) and worked out with BigDecimal.
 */
final class Orders {

    /** Order types: goods, service package, VIP, balance top-up; a franchisee's or an agent's rights (as the wallet names them). */
    static final String GOODS = "0", SERVICE = "1", VIP = "2", TOP_UP = "3", FRANCHISEE = "15", AGENT = "16";
    /**
     * Status of an unpaid order; a paid goods order waits for delivery: by the platform ("1"), or by
     * its store, which the franchisee's "to ship" tab lists ("2"); a paid service package is in use ("4").
     */
    static final String UNPAID = "0", PAID_GOODS = "1", PAID_STORE_GOODS = "2", PAID_SERVICE = "4", CANCELLED = "6";
    /** The delivery method (modeDistribution) in which the platform, not the store, ships the goods. */
    static final String PLATFORM_DELIVERY = "2";
    /** Goods shipped ("3"), received ("4"); a service package used up ("5"); rights paid offline, to be confirmed ("2"). */
    static final String SHIPPED = "3", RECEIVED = "4", USED_UP = "5", OFFLINE = "2";
    /** Pay types, as OrderPaymentActivity numbers them, and "0" for an order of nothing to pay. */
    static final String PAY_ZERO = "0", PAY_WECHAT = "1", PAY_ALIPAY = "2", PAY_BALANCE = "3", PAY_CARD = "4", PAY_OFFLINE = "5";
    /** Store delivery: a base fee and a fee per whole kilometre, up to a radius; beyond it no delivery. */
    static final BigDecimal STORE_BASE = new BigDecimal("3.00"), STORE_PER_KM = new BigDecimal("1.00");
    static final long STORE_MAX_KM = 10;

    static class Address {
        String id, userId, consignee, phone, city, site, status, latitude, longitude, remark;
    }

    /** A line of a user's cart: a SKU and how many. */
    static class CartLine {
        String id, userId, productId, skuId;
        int number;
    }

    /** A line of an order, with the name, spec and unit price it was bought at. */
    static class Line {
        String productId, skuId, productName, image, value, price;
        int count;
    }

    static class Order {
        String id, orderNumber, userId, type, source, status, allianceBusinessId, modeDistribution;
        String shippingAddressId, consignee, phone, city, site, couponId;
        /** Goods total, coupon taken off, freight, and what is to pay. */
        String orderTotalprice, couponMoney, freight, realityMoney;
        String orderTime, paymentTime, payType, sign;
        List<Line> lines = new ArrayList<>();
        /** After the purchase (MyOrders.java): times of shipping, receipt, evaluation, cancelling, completion, reminding. */
        String deliveryTime, receiptTime, evaluateTime, cancelTime, accomplishTime, remindTime;
        /** The shipment: courier, its code, waybill, expected arrival, and the courier's trace. */
        String logisticsCompany, logisticsCompanyPinYin, waybillNumber, estimatedArrivalTime;
        List<MyOrders.Trace> traces = new ArrayList<>();
        /** The user's complaint and the platform's answer to it. */
        String complaintCause, reasonRejection;
        MyOrders.Evaluation evaluation;
        /** Uses of a service package, as the store redeemed them. */
        List<MyOrders.Consumption> serveConsumptions = new ArrayList<>();
        /** A rights order's grade ("" an agent's; null for other orders), for half a year or a year. */
        String gradeId;
        boolean halfYear;
    }

    /**
     * Money moved by a payment, as a wallet lists it (MonthConsumptionBean): type "0" goods, "1"
     * service package, "2" VIP, "14" top-up; status "1" income, "0" expense. A withdrawal
     * (Wallets.java) also has its fee, its way ("0" Alipay, "1" WeChat) and an explanation.
     */
    static class Record {
        String id, userId, type, orderNumber, consumeTime, status, money, payType;
        String serviceCharge, withdrawalWay, causeExplain;
    }

    static class Card {
        String bindBankCardId, userId, organName, account, accountType, phone;
    }

    /** An item of the new-user gift pack: a SKU at the gift price. */
    static class Gift {
        String collectId, productId, skuId, vipPrice;
    }

    /** This part's platform settings (the seed's platformSet; BalanceBankBean, platform delivery). */
    static class PlatformSet {
        String platformDistributionCosts, offlinePayingBank, offlinePaymentAccount, cardHolderName;
    }

    static class Seed {
        List<CartLine> carts = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Card> bankCards = new ArrayList<>();
        List<Gift> registerGifts = new ArrayList<>();
        PlatformSet platformSet = new PlatformSet();
        List<Order> orders = new ArrayList<>();
        List<Record> records = new ArrayList<>();
    }

    final Seed data;
    private final Shop shop;
    private final Catalogue catalogue;
    /** payOrderId -> [orderId, card account] of a card payment waiting for its SMS code. */
    private final Map<String, String[]> cardPayments = new HashMap<>();
    private int nextId = 10000;

    Orders(Shop shop) {
        this.shop = shop;
        catalogue = new Catalogue(shop);
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl).replace("{today}", now().substring(0, 10)), Seed.class);
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal amount(String s, String message) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new ShopHttp.Fail(message);
        }
    }

    // ---- goods ----

    Shop.Product product(String id) {
        return catalogue.product(id);
    }

    static Shop.Sku sku(Shop.Product p, String skuId) {
        return ShopHttp.first(p.skus, s -> s.id.equals(skuId), "商品规格不存在");
    }

    /** The product a SKU belongs to. */
    Shop.Product productOfSku(String skuId) {
        synchronized (shop) {
            for (Shop.Product p : shop.data.products) {
                for (Shop.Sku s : p.skus) {
                    if (s.id.equals(skuId)) {
                        return p;
                    }
                }
            }
            throw new ShopHttp.Fail("商品规格不存在");
        }
    }

    /** What the user pays for one of the SKU: VIP users ("1") the VIP price. */
    static String unitPrice(Shop.User u, Shop.Sku s) {
        return "1".equals(u.identityType) ? s.vipPrice : s.price;
    }

    Shop.Store store(String id) {
        synchronized (shop) {
            for (Shop.Store s : shop.data.stores) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
            return null;
        }
    }

    // ---- cart ----

    /** The user's cart lines of one product type ("0" goods, "1" service packages; null = all). */
    List<CartLine> cart(String userId, String type) {
        synchronized (shop) {
            return ShopHttp.all(data.carts, c -> c.userId.equals(userId) && (type == null || type.equals(product(c.productId).type)));
        }
    }

    CartLine cartLine(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.carts, c -> c.id.equals(id), "购物车中没有该商品");
        }
    }

    /** Puts number of the SKU in the cart, onto the line that already holds it if any. */
    CartLine addToCart(String userId, String productId, String skuId, int number) {
        synchronized (shop) {
            shop.needUser(userId);
            Shop.Product p = productId == null ? productOfSku(skuId) : product(productId);
            Shop.Sku s = sku(p, skuId);
            for (CartLine c : cart(userId, null)) {
                if (c.skuId.equals(skuId)) {
                    checkStock(s, c.number + number);
                    c.number += number;
                    return c;
                }
            }
            checkStock(s, number);
            CartLine c = new CartLine();
            c.id = newId();
            c.userId = userId;
            c.productId = p.id;
            c.skuId = s.id;
            c.number = number;
            data.carts.add(c);
            return c;
        }
    }

    void changeNumber(String cartId, int number) {
        synchronized (shop) {
            CartLine c = cartLine(cartId);
            checkStock(sku(product(c.productId), c.skuId), number);
            c.number = number;
        }
    }

    /** Removes the lines with these ids (comma-separated); each must exist. */
    void deleteFromCart(String ids) {
        synchronized (shop) {
            List<CartLine> gone = new ArrayList<>();
            for (String id : ids.split(",")) {
                gone.add(cartLine(id.trim()));
            }
            data.carts.removeAll(gone);
        }
    }

    private static void checkStock(Shop.Sku s, int number) {
        if (number < 1) {
            throw new ShopHttp.Fail("数量至少为1");
        }
        if (number > s.stock) {
            throw new ShopHttp.Fail("库存不足");
        }
    }

    // ---- addresses ----

    List<Address> addresses(String userId) {
        synchronized (shop) {
            return ShopHttp.all(data.addresses, a -> a.userId.equals(userId));
        }
    }

    Address address(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.addresses, a -> a.id.equals(id), "收货地址不存在");
        }
    }

    Address defaultAddress(String userId) {
        synchronized (shop) {
            return ShopHttp.first(addresses(userId), a -> "0".equals(a.status), "暂无默认收货地址");
        }
    }

    /** Adds (a.id null) or replaces the address; status "0" makes it the user's only default. */
    Address saveAddress(Address a) {
        synchronized (shop) {
            shop.needUser(a.userId);
            if (a.consignee == null || a.phone == null || a.city == null || a.site == null) {
                throw new ShopHttp.Fail("请完善收货信息");
            }
            if (!a.phone.matches("1\\d{10}")) {
                throw new ShopHttp.Fail("手机号格式不正确");
            }
            if (a.id == null) {
                a.id = newId();
                data.addresses.add(a);
            } else {
                data.addresses.set(data.addresses.indexOf(address(a.id)), a);
            }
            if ("0".equals(a.status)) {
                setDefault(a.id);
            }
            return a;
        }
    }

    void setDefault(String id) {
        synchronized (shop) {
            Address chosen = address(id);
            for (Address a : addresses(chosen.userId)) {
                a.status = a == chosen ? "0" : "1";
            }
        }
    }

    void deleteAddress(String id) {
        synchronized (shop) {
            data.addresses.remove(address(id));
        }
    }

    // ---- coupons ----

    /** Whether the coupon may be used on goods with these ids (empty = any goods). */
    static boolean applies(Shop.Coupon c, List<String> productIds) {
        if (c.productIds.isEmpty() || productIds.isEmpty()) {
            return true;
        }
        for (String id : productIds) {
            if (c.productIds.contains(id)) {
                return true;
            }
        }
        return false;
    }

    static boolean expired(Shop.Coupon c) {
        return c.endTime.compareTo(now()) < 0;
    }

    /** The user's coupons: status "0" usable (on those goods), "1" used by an order, "2" expired. */
    List<Shop.Coupon> coupons(String userId, String status, List<String> productIds) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            List<Shop.Coupon> list = new ArrayList<>();
            if ("1".equals(status)) {
                for (Order o : data.orders) {
                    if (o.userId.equals(userId) && o.couponId != null && shop.coupon(o.couponId) != null) {
                        list.add(shop.coupon(o.couponId));
                    }
                }
                return list;
            }
            for (String id : u.coupons) {
                Shop.Coupon c = shop.coupon(id);
                if (c != null && ("2".equals(status) ? expired(c) : !expired(c) && applies(c, productIds))) {
                    list.add(c);
                }
            }
            return list;
        }
    }

    // ---- orders ----

    /** Lines of the user's cart lines with these ids, which must all be of the product type. */
    List<Line> linesOfCart(Shop.User u, String ids, String type) {
        synchronized (shop) {
            List<Line> lines = new ArrayList<>();
            for (String id : ids.split(",")) {
                CartLine c = cartLine(id.trim());
                Shop.Product p = product(c.productId);
                if (!c.userId.equals(u.id) || !p.type.equals(type)) {
                    throw new ShopHttp.Fail(GOODS.equals(type) ? "只能结算商品" : "只能结算服务套餐");
                }
                lines.add(line(p, sku(p, c.skuId), unitPrice(u, sku(p, c.skuId)), c.number));
            }
            return lines;
        }
    }

    /** One of each gift-pack item with these ids, at the gift price. */
    List<Line> linesOfGifts(String ids) {
        synchronized (shop) {
            List<Line> lines = new ArrayList<>();
            for (String id : ids.split(",")) {
                Gift gift = null;
                for (Gift g : data.registerGifts) {
                    gift = g.collectId.equals(id.trim()) ? g : gift;
                }
                if (gift == null) {
                    throw new ShopHttp.Fail("礼包不存在");
                }
                Shop.Product p = product(gift.productId);
                lines.add(line(p, sku(p, gift.skuId), gift.vipPrice, 1));
            }
            return lines;
        }
    }

    static Line line(Shop.Product p, Shop.Sku s, String price, int count) {
        Line l = new Line();
        l.productId = p.id;
        l.skuId = s.id;
        l.productName = p.name;
        l.image = s.image;
        l.value = s.value;
        l.price = price;
        l.count = count;
        return l;
    }

    /** Freight of a delivery: "0" pickup, "1" by the store (by distance), "2" by the platform. */
    BigDecimal freight(String mode, Shop.Store store, Address address) {
        if ("1".equals(mode)) {
            BigDecimal f = storeFreight(storeKm(store, address));
            if (f == null) {
                throw new ShopHttp.Fail("超出配送距离，请替换店铺或收货地址");
            }
            return f;
        }
        if ("2".equals(mode)) {
            return new BigDecimal(data.platformSet.platformDistributionCosts);
        }
        return BigDecimal.ZERO;
    }

    /** Store delivery over km whole kilometres, or null beyond the radius. */
    static BigDecimal storeFreight(long km) {
        return km > STORE_MAX_KM ? null : STORE_BASE.add(STORE_PER_KM.multiply(BigDecimal.valueOf(km)));
    }

    /** Whole kilometres from store to address, rounded as the app rounds them. */
    static long storeKm(Shop.Store store, Address a) {
        return Math.round(Shop.distance(store.latitude, store.longitude,
                Double.parseDouble(a.latitude), Double.parseDouble(a.longitude)) / 1000.0);
    }

    /**
     * A new unpaid order of the lines: the store and address the delivery mode needs, stock taken,
     * the coupon used up, freight and the amount to pay worked out.
     */
    Order create(String userId, String type, String source, List<Line> lines, String storeId, String addressId,
                 String couponId, String mode) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            if (lines.isEmpty()) {
                throw new ShopHttp.Fail("请选择商品");
            }
            mode = mode == null ? "0" : mode;
            Shop.Store store = storeId == null ? null : store(storeId);
            if (store == null && (storeId != null || !"2".equals(mode))) {
                throw new ShopHttp.Fail("请选择店铺");
            }
            Address address = addressId == null ? null : address(addressId);
            if (address != null && !address.userId.equals(userId) || address == null && !"0".equals(mode)) {
                throw new ShopHttp.Fail("请选择收货地址");
            }
            BigDecimal total = BigDecimal.ZERO;
            List<String> productIds = new ArrayList<>();
            for (Line l : lines) {
                Shop.Sku s = sku(product(l.productId), l.skuId);
                checkStock(s, l.count);
                total = total.add(new BigDecimal(l.price).multiply(BigDecimal.valueOf(l.count)));
                productIds.add(l.productId);
            }
            Shop.Coupon coupon = couponId == null ? null : shop.coupon(couponId);
            if (couponId != null && (coupon == null || !u.coupons.contains(couponId) || expired(coupon)
                    || !applies(coupon, productIds))) {
                throw new ShopHttp.Fail("优惠券不可用");
            }
            BigDecimal freight = freight(mode, store, address);
            BigDecimal off = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.money).min(total);
            for (Line l : lines) {
                sku(product(l.productId), l.skuId).stock -= l.count;
            }
            if (coupon != null) {
                u.coupons.remove(couponId);
            }
            Order o = new Order();
            o.id = newId();
            o.orderTime = now();
            o.orderNumber = o.orderTime.replaceAll("\\D", "").substring(0, 8) + o.id;
            o.userId = userId;
            o.type = type;
            o.source = source;
            o.status = UNPAID;
            o.allianceBusinessId = store == null ? null : store.id;
            o.modeDistribution = mode;
            if (address != null) {
                o.shippingAddressId = address.id;
                o.consignee = address.consignee;
                o.phone = address.phone;
                o.city = address.city;
                o.site = address.site;
            }
            o.couponId = couponId;
            o.orderTotalprice = money(total);
            o.couponMoney = money(off);
            o.freight = money(freight);
            o.realityMoney = money(total.subtract(off).add(freight));
            o.sign = UUID.randomUUID().toString().replace("-", "");
            o.lines = lines;
            data.orders.add(o);
            return o;
        }
    }

    /** Creates the order, then takes the cart lines it was made of out of the cart. */
    Order createFromCart(String userId, String type, String source, String ids, String storeId, String addressId,
                         String couponId, String mode) {
        synchronized (shop) {
            Order o = create(userId, type, source, linesOfCart(shop.needUser(userId), ids, type), storeId,
                    addressId, couponId, mode);
            deleteFromCart(ids);
            return o;
        }
    }

    /** A balance top-up waiting to be paid (by Alipay or WeChat). */
    Order topUp(String userId, String money) {
        synchronized (shop) {
            shop.needUser(userId);
            BigDecimal m = amount(money, "请输入正确的金额");
            if (m.signum() <= 0) {
                throw new ShopHttp.Fail("请输入正确的金额");
            }
            return bare(userId, TOP_UP, "topUp", m);
        }
    }

    /** A new unpaid order of nothing but an amount. */
    private Order bare(String userId, String type, String source, BigDecimal m) {
        Order o = new Order();
        o.id = newId();
        o.orderTime = now();
        o.orderNumber = o.orderTime.replaceAll("\\D", "").substring(0, 8) + o.id;
        o.userId = userId;
        o.type = type;
        o.source = source;
        o.status = UNPAID;
        o.orderTotalprice = money(m);
        o.couponMoney = "0.00";
        o.freight = "0.00";
        o.realityMoney = money(m);
        o.sign = UUID.randomUUID().toString().replace("-", "");
        data.orders.add(o);
        return o;
    }

    /** A rights order: settling in ("0") or renewing ("1") with the grade ("" an agent's), at the price. */
    Order rightsOrder(String userId, String gradeId, String type, boolean halfYear, BigDecimal price) {
        synchronized (shop) {
            Order o = bare(userId, gradeId.isEmpty() ? AGENT : FRANCHISEE, "0".equals(type) ? "settleIn" : "renewal", price);
            o.gradeId = gradeId;
            o.halfYear = halfYear;
            return o;
        }
    }

    /** Leaves a rights order to an offline transfer that the platform confirms; settling in gives the role under review. */
    Order offlinePay(String sign) {
        synchronized (shop) {
            Order o = unpaid(sign);
            o.status = OFFLINE;
            o.payType = PAY_OFFLINE;
            shop.franchisees.settle(o);
            return o;
        }
    }

    // ---- VIP orders (their plans, what they buy and the memberships: Vips.java) ----

    /**
     * An unpaid VIP order: the plan's price less the coupon (any the user holds that has not run
     * out), plus the freight of the gift goods, which create takes at no price.
     */
    Order vipOrder(String userId, String price, List<Line> gifts, String storeId, String addressId, String couponId,
                   String mode) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            Shop.Coupon coupon = couponId == null ? null : shop.coupon(couponId);
            if (couponId != null && (coupon == null || !u.coupons.contains(couponId) || expired(coupon))) {
                throw new ShopHttp.Fail("优惠券不可用");
            }
            BigDecimal total = new BigDecimal(price);
            Order o = gifts.isEmpty() ? bare(userId, VIP, "vip", total) : create(userId, VIP, "vip", gifts, storeId, addressId, null, mode);
            BigDecimal off = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.money).min(total);
            u.coupons.remove(couponId);
            o.couponId = couponId;
            o.orderTotalprice = money(total);
            o.couponMoney = money(off);
            o.realityMoney = money(total.subtract(off).add(new BigDecimal(o.freight)));
            return o;
        }
    }

    Order order(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.orders, o -> o.id.equals(id), "订单不存在");
        }
    }

    Order bySign(String sign) {
        synchronized (shop) {
            return ShopHttp.first(data.orders, o -> o.sign.equals(sign), "订单不存在");
        }
    }

    /** The order of the sign, which must still be unpaid. */
    Order unpaid(String sign) {
        synchronized (shop) {
            Order o = bySign(sign);
            payable(o);
            return o;
        }
    }

    private static void payable(Order o) {
        if (CANCELLED.equals(o.status)) {
            throw new ShopHttp.Fail("订单已取消");
        }
        if (!UNPAID.equals(o.status)) {
            throw new ShopHttp.Fail("订单已支付");
        }
    }

    /** Marks the order paid and keeps the record of the money it moved. */
    private void paid(Order o, String payType) {
        o.status = SERVICE.equals(o.type) ? PAID_SERVICE
                : GOODS.equals(o.type) && !PLATFORM_DELIVERY.equals(o.modeDistribution) ? PAID_STORE_GOODS : PAID_GOODS;
        o.paymentTime = now();
        o.payType = payType;
        Record r = new Record();
        r.id = newId();
        r.userId = o.userId;
        r.type = o.type;
        r.orderNumber = o.orderNumber;
        r.consumeTime = o.paymentTime;
        r.status = "0";
        r.money = o.realityMoney;
        r.payType = payType;
        data.records.add(r);
        if (VIP.equals(o.type)) {
            shop.vips.paid(o);
        }
        if (o.gradeId != null) {
            shop.franchisees.settle(o);
        }
    }

    /** An order with nothing to pay. */
    Order zeroPay(String sign) {
        synchronized (shop) {
            Order o = unpaid(sign);
            if (new BigDecimal(o.realityMoney).signum() > 0) {
                throw new ShopHttp.Fail("订单需支付" + o.realityMoney + "元");
            }
            paid(o, PAY_ZERO);
            return o;
        }
    }

    /** Pays from the balance with the payment password; the balance falls by the amount. */
    Order balancePay(String sign, String payPwd) {
        synchronized (shop) {
            Order o = unpaid(sign);
            Shop.User u = shop.needUser(o.userId);
            if (u.payPwd == null) {
                throw new ShopHttp.Fail("未设置支付密码");
            }
            if (!u.payPwd.equals(payPwd)) {
                throw new ShopHttp.Fail("支付密码错误");
            }
            BigDecimal balance = new BigDecimal(u.money);
            BigDecimal due = new BigDecimal(o.realityMoney);
            if (balance.compareTo(due) < 0) {
                throw new ShopHttp.Fail("余额不足");
            }
            u.money = money(balance.subtract(due));
            paid(o, PAY_BALANCE);
            return o;
        }
    }

    List<Card> cards(String userId) {
        synchronized (shop) {
            return ShopHttp.all(data.bankCards, c -> c.userId.equals(userId));
        }
    }

    private Card card(String userId, String account) {
        return ShopHttp.first(cards(userId), c -> c.account.equals(account), "银行卡不存在");
    }

    /**
     * Starts paying the user's order by bank card: sends a code to the card's phone (as v1/captcha
     * keeps it) and answers the payment's id.
     */
    String cardPay(String userId, String account, String orderId) {
        synchronized (shop) {
            Order o = order(orderId);
            if (!o.userId.equals(userId)) {
                throw new ShopHttp.Fail("订单不存在");
            }
            payable(o);
            Card c = card(userId, account);
            shop.captcha(c.phone, null);
            String payOrderId = newId();
            cardPayments.put(payOrderId, new String[]{o.id, c.account});
            return payOrderId;
        }
    }

    /** Ends a card payment with the code sent for it; the order becomes paid. */
    Order cardPayConfirm(String userId, String account, String code, String payOrderId) {
        synchronized (shop) {
            String[] pending = cardPayments.get(payOrderId);
            if (pending == null || !pending[1].equals(account)) {
                throw new ShopHttp.Fail("支付单不存在");
            }
            Card c = card(userId, account);
            if (!code.equals(shop.lastCaptcha(c.phone))) {
                throw new ShopHttp.Fail("验证码错误");
            }
            Order o = order(pending[0]);
            payable(o);
            cardPayments.remove(payOrderId);
            paid(o, PAY_CARD);
            return o;
        }
    }
}
