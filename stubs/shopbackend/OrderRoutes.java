/* Backend stand-in for the shop's server (which can't be had here): the routes of the cart, shipping addresses, order confirmation and payment, over Orders.java; the reply shapes are the app's bean field names. */
package shopbackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static shopbackend.ShopHttp.obj;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Orders orders = shop.orders;

        // cart (ShoppingCartBean); type "0" goods, "1" service packages
        t.put("api/v1/shoppingTrolley/loadByShoppingTrolley", r -> {
            Shop.User u = shop.needUser(r.need("userId", "缺少用户ID"));
            List<Object> list = new ArrayList<>();
            for (Orders.CartLine c : orders.cart(u.id, r.opt("type"))) {
                Shop.Product p = orders.product(c.productId);
                Shop.Sku s = Orders.sku(p, c.skuId);
                list.add(obj("id", c.id, "productId", p.id, "skuId", s.id, "name", p.name, "image", s.image,
                        "value", s.value, "price", Orders.unitPrice(u, s), "number", String.valueOf(c.number)));
            }
            return list;
        });
        t.put("api/v1/shoppingTrolley/add", r -> {
            orders.addToCart(r.need("userId", "请先登录"), r.opt("productId"), r.need("skuId", "请选择规格"),
                    r.opt("number") == null ? 1 : count(r.opt("number")));
            return new ShopHttp.Ok("加入购物车成功", null);
        });
        t.put("api/v1/shoppingTrolley/changeNumber", r -> {
            orders.changeNumber(r.need("shoppingTrolleyId", "缺少购物车ID"), count(r.need("number", "请输入数量")));
            return new ShopHttp.Ok("修改成功", null);
        });
        t.put("api/v1/shoppingTrolley/delete/", r -> {
            orders.deleteFromCart(r.rest);
            return new ShopHttp.Ok("删除成功", null);
        });

        // shipping addresses (AddressBean); status "0" is the default
        t.put("api/v1/user/loadByShippingAddress", r -> {
            List<Object> list = new ArrayList<>();
            for (Orders.Address a : orders.addresses(shop.needUser(r.need("id", "缺少用户ID")).id)) {
                list.add(address(a));
            }
            return list;
        });
        t.put("v1/shippingAddress/getByShippingAddress", r -> address(orders.address(r.need("id", "缺少地址ID"))));
        t.put("v1/shippingAddress/getByDefault", r -> address(orders.defaultAddress(r.need("userId", "缺少用户ID"))));
        t.put("v1/shippingAddress/add", r -> {
            orders.saveAddress(address(r, null));
            return new ShopHttp.Ok("添加成功", null);
        });
        t.put("v1/shippingAddress/update", r -> {
            orders.saveAddress(address(r, orders.address(r.need("id", "缺少地址ID")).id));
            return new ShopHttp.Ok("修改成功", null);
        });
        t.put("v1/shippingAddress/updateDefault", r -> {
            orders.setDefault(r.need("id", "缺少地址ID"));
            return new ShopHttp.Ok("设置成功", null);
        });
        t.put("v1/shippingAddress/delete", r -> {
            orders.deleteAddress(r.need("id", "缺少地址ID"));
            return new ShopHttp.Ok("删除成功", null);
        });

        // coupons of the user (UserCouponData<PageData<CouponBean>>): status "0" usable, "1" used, "2" expired
        t.put("v1/coupon/loadByUserCoupon", r -> {
            String ids = r.opt("productIds");
            List<Shop.Coupon> list = orders.coupons(r.need("userId", "缺少用户ID"), r.opt("status"),
                    ids == null ? new ArrayList<>() : Arrays.asList(ids.split(",")));
            Shop.Coupon best = null;
            List<Object> records = new ArrayList<>();
            for (Shop.Coupon c : list) {
                records.add(coupon(c));
                best = best == null || new BigDecimal(c.money).compareTo(new BigDecimal(best.money)) > 0 ? c : best;
            }
            return obj("bestOne", best == null || !"0".equals(r.opt("status")) ? null : coupon(best),
                    "pageDatas", obj("records", records));
        });

        // freight quote (FreightBean): type "0" beyond the store's delivery radius
        t.put("v1/vipOrder/getFreight", r -> {
            String mode = r.need("modeDistribution", "请选择配送方式");
            BigDecimal freight = BigDecimal.ZERO;
            if ("1".equals(mode)) {
                freight = Orders.storeFreight(count(r.need("distance", "缺少配送距离")));
            } else if ("2".equals(mode)) {
                freight = new BigDecimal(orders.data.platformSet.platformDistributionCosts);
            }
            return freight == null ? obj("freight", "0.00", "type", "0") : obj("freight", Orders.money(freight), "type", "1");
        });

        // orders: the reply's data is the payment service's own envelope around SignBean; a refusal
        // is that envelope's error, with the text in SignBean.error
        t.put("api/v1/order/orderAdd", r -> signed(() -> {
            Shop.User u = shop.needUser(r.need("userId", "请先登录"));
            Shop.Product p = orders.product(r.need("productId", "请选择商品"));
            Shop.Sku s = Orders.sku(p, r.need("skuId", "请选择规格"));
            List<Orders.Line> lines = new ArrayList<>();
            lines.add(Orders.line(p, s, Orders.unitPrice(u, s), count(r.need("number", "请输入数量"))));
            return orders.create(u.id, p.type, "sku", lines, r.opt("allianceBusinessId"), r.opt("shippingAddressId"),
                    r.opt("couponId"), r.opt("modeDistribution"));
        }));
        t.put("api/v1/order/productOrder", r -> signed(() -> orders.createFromCart(r.need("userId", "请先登录"),
                Orders.GOODS, "cart", r.need("ids", "请选择商品"), r.opt("allianceBusinessId"), r.opt("shippingAddressId"),
                r.opt("couponId"), r.opt("modeDistribution"))));
        t.put("api/v1/order/comboOrder", r -> signed(() -> orders.createFromCart(r.need("userId", "请先登录"),
                Orders.SERVICE, "combo", r.need("ids", "请选择服务套餐"), r.opt("allianceBusinessId"),
                r.opt("shippingAddressId"), r.opt("couponId"), r.opt("modeDistribution"))));
        t.put("api/v1/order/giftOrder", r -> sign(orders.create(r.need("userId", "请先登录"), Orders.GOODS, "gift",
                orders.linesOfGifts(r.need("ids", "请选择大礼包")), r.opt("allianceBusinessId"),
                r.opt("shippingAddressId"), r.opt("couponId"), r.opt("modeDistribution"))));
        t.put("v1/registerGift/loadByRegisterGift", r -> {
            List<Object> list = new ArrayList<>();
            for (Orders.Gift g : orders.data.registerGifts) {
                Shop.Product p = orders.product(g.productId);
                Shop.Sku s = Orders.sku(p, g.skuId);
                list.add(obj("collectId", g.collectId, "coverImg", p.coverImg, "name", p.name, "value", s.value,
                        "price", s.price, "vipPrice", g.vipPrice));
            }
            return list;
        });

        // payment
        t.put("api/v1/zeroPay", r -> {
            orders.zeroPay(r.need("sign", "缺少订单签名"));
            return new ShopHttp.Ok("支付成功", null);
        });
        t.put("api/v1/order/getBalance", r -> {
            Orders.PlatformSet set = orders.data.platformSet;
            return obj("balance", shop.needUser(r.need("userId", "缺少用户ID")).money, "cardHolderName", set.cardHolderName,
                    "offlinePayingBank", set.offlinePayingBank, "offlinePaymentAccount", set.offlinePaymentAccount);
        });
        t.put("api/v1/wallet/ofPayPwd", r -> shop.needUser(r.need("userId", "缺少用户ID")).payPwd == null ? "0" : "1");
        t.put("api/v1/balancePay", r -> {
            orders.balancePay(r.need("sign", "缺少订单签名"), r.need("payPwd", "请输入支付密码"));
            return new ShopHttp.Ok("支付成功", null);
        });
        t.put("api/v1/aliPay", r -> obj("sign", aliPayOrder(orders.unpaid(r.need("sign", "缺少订单签名")))));
        t.put("api/v1/wxPay", r -> obj("sign", wxPayOrder(orders.unpaid(r.need("sign", "缺少订单签名")))));
        t.put("api/v1/quickPay/myCardList", r -> {
            List<Object> list = new ArrayList<>();
            for (Orders.Card c : orders.cards(shop.needUser(r.need("userId", "缺少用户ID")).id)) {
                list.add(obj("bindBankCardId", c.bindBankCardId, "organName", c.organName, "account", c.account,
                        "accountType", c.accountType));
            }
            return list;
        });
        t.put("api/v1/quickPay/doPay", r -> orders.cardPay(r.need("userId", "请先登录"),
                r.need("account", "请选择银行卡"), r.need("orderNumber", "缺少订单号")));
        t.put("api/v1/quickPay/smsvalidate", r -> {
            orders.cardPayConfirm(r.need("userId", "请先登录"), r.need("account", "请选择银行卡"),
                    r.need("smsVerifyCode", "请输入验证码"), r.need("payOrderId", "请先获取验证码"));
            return "支付成功";
        });
        t.put("api/v1/topUpOrder/topUp", r -> {
            Orders.Order o = orders.topUp(r.need("userId", "请先登录"), r.need("money", "请填写金额"));
            return obj("sign", aliPayOrder(o), "orderId", o.id);
        });
        t.put("api/v1/topUpOrder/wxTopUp", r ->
                obj("sign", wxPayOrder(orders.topUp(r.need("userId", "请先登录"), r.need("money", "请填写金额")))));

        // profile state after a payment (DatumBean)
        t.put("v1/vipOrder/getUserDatum", r -> {
            Shop.User u = shop.needUser(r.need("userId", "缺少用户ID"));
            boolean filled = true;
            for (String field : new String[]{u.name, u.birthday, u.area, u.detailedAddress}) {
                filled &= field != null && !field.isEmpty();
            }
            return obj("identityId", u.id, "ifDatum", filled ? "1" : "0");
        });
    }

    // ---- requests and replies ----

    static int count(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ShopHttp.Fail("数量不正确: " + s);
        }
    }

    private static Orders.Address address(ShopHttp.Request r, String id) {
        Orders.Address a = new Orders.Address();
        a.id = id;
        a.userId = r.need("userId", "请先登录");
        a.consignee = r.opt("consignee");
        a.phone = r.opt("phone");
        a.city = r.opt("city");
        a.site = r.opt("site");
        a.latitude = r.opt("latitude");
        a.longitude = r.opt("longitude");
        a.remark = r.opt("remark");
        a.status = "0".equals(r.opt("status")) ? "0" : "1";
        return a;
    }

    static Map<String, Object> address(Orders.Address a) {
        return obj("id", a.id, "consignee", a.consignee, "phone", a.phone, "city", a.city, "site", a.site,
                "status", a.status, "latitude", a.latitude, "longitude", a.longitude);
    }

    static Map<String, Object> coupon(Shop.Coupon c) {
        return obj("id", c.id, "money", c.money, "beginTime", c.beginTime, "endTime", c.endTime, "remark", c.remark);
    }

    /** SignBean of an order: what pays it. */
    static Map<String, Object> sign(Orders.Order o) {
        return obj("sign", o.sign, "orderId", o.id);
    }

    private interface Creation {
        Orders.Order create();
    }

    /** The inner envelope of an order creation: the SignBean, or the refusal. */
    private static Map<String, Object> signed(Creation creation) {
        try {
            return obj("code", "200", "message", "下单成功", "data", sign(creation.create()));
        } catch (ShopHttp.Fail f) {
            return obj("code", f.code, "message", f.getMessage(), "error", f.getMessage(),
                    "data", obj("error", f.getMessage()));
        }
    }

    /** The order string handed to Alipay's SDK. */
    private static String aliPayOrder(Orders.Order o) {
        // Alipay's app SDK expects an order string signed with the merchant's key, carrying
        // app_id, method, charset, sign_type, timestamp, version and a biz_content that holds
        // out_trade_no and total_amount. This stub puts only out_trade_no and total_amount at the
        // top level and passes the order's random sign as sign, so nothing in the string is signed
        // over its fields.
        return "out_trade_no=" + o.orderNumber + "&total_amount=" + o.realityMoney + "&sign=" + o.sign;
    }

    /** The fields handed to WeChat's SDK (PayReq). */
    private static Map<String, Object> wxPayOrder(Orders.Order o) {
        // In WeChat's PayReq, the prepay id comes from WeChat's unified-order API, a package field
        // (packageValue) is given, and sign is a signature computed over the fields with the
        // merchant key. This stub makes the prepay id from the order's sign, sends no package
        // field, and reuses the order's random sign as sign.
        return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "shop", "prepayid", "wx" + o.sign,
                "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", o.sign);
    }
}
