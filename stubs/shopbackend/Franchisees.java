/* Backend stand-in for the shop's server (which can't be had here): the franchisee's console — what a paid rights order gives (settling in: the role; renewing: a longer term), the franchisee's profile and store, its code, superior and subordinates, its incomes and the agents it invited — on the records of Agents.java and the orders of Orders.java: a store's orders, shipped and redeemed by their QR code. */
package shopbackend;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Franchisees {

    private final Shop shop;
    private final Agents agents;
    private final MyOrders my;
    /** The stores of franchisees that are not listed (yet), by franchisee id: what their profile fills in. */
    private final Map<String, Shop.Store> unlisted = new HashMap<>();
    private int nextId = 100;

    Franchisees(Shop shop) {
        this.shop = shop;
        agents = shop.agents;
        my = new MyOrders(shop);
    }

    /** Sets every String field of the record that is null to "", as a new record's form shows it. */
    static <T> T blank(T record) {
        for (Field f : record.getClass().getDeclaredFields()) {
            try {
                if (f.getType() == String.class && f.get(record) == null) {
                    f.set(record, "");
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return record;
    }

    /** months later than the time (yyyy-MM-dd HH:mm:ss), or than now when the time has passed. */
    static String later(String time, int months) {
        SimpleDateFormat format = new SimpleDateFormat(Agents.TIME);
        Calendar end = Calendar.getInstance();
        try {
            Date from = format.parse(time);
            if (from.after(end.getTime())) {
                end.setTime(from);
            }
        } catch (ParseException e) {
            throw new IllegalStateException("bad time " + time, e);
        }
        end.add(Calendar.MONTH, months);
        return format.format(end.getTime());
    }

    // ---- lookups ----

    /** The user's franchisee record, or Fail. */
    Agents.AllianceBusiness ofUser(String userId) {
        synchronized (shop) {
            return ShopHttp.first(agents.data.allianceBusinesses, b -> userId.equals(b.userId), "您还不是加盟商");
        }
    }

    /** The franchisee with this code, or null. */
    Agents.AllianceBusiness byCode(String code) {
        synchronized (shop) {
            for (Agents.AllianceBusiness b : agents.data.allianceBusinesses) {
                if (b.myCode != null && b.myCode.equalsIgnoreCase(code)) {
                    return b;
                }
            }
            return null;
        }
    }

    /** The franchisees whose superior has this code, newest first. */
    List<Agents.AllianceBusiness> subordinates(String code) {
        synchronized (shop) {
            List<Agents.AllianceBusiness> list = new ArrayList<>();
            for (Agents.AllianceBusiness b : agents.data.allianceBusinesses) {
                if (code != null && code.equalsIgnoreCase(b.invitaCode)) {
                    list.add(b);
                }
            }
            list.sort(Comparator.comparing((Agents.AllianceBusiness b) -> b.createTime).reversed());
            return list;
        }
    }

    /** The franchisee's store: the listed store of its id, else the one its profile fills in. */
    Shop.Store store(Agents.AllianceBusiness b) {
        synchronized (shop) {
            for (Shop.Store s : shop.data.stores) {
                if (s.id.equals(b.id)) {
                    return s;
                }
            }
            return unlisted.computeIfAbsent(b.id, id -> {
                Shop.Store s = new Shop.Store();
                s.id = id;
                s.name = b.name;
                return blank(s);
            });
        }
    }

    /** The agents whose referrer's code is this franchisee code. */
    List<Agents.Agent> invitedAgents(String code) {
        synchronized (shop) {
            return ShopHttp.all(agents.data.agents, a -> code != null && code.equalsIgnoreCase(a.referrerInvitaCode));
        }
    }

    /** The user's incomes (Agents.earnings), also filtered by the store and the agent they came from when given. */
    List<Agents.Earning> earnings(String userId, String type, String start, String end, String storeId, String agentId) {
        List<Agents.Earning> list = new ArrayList<>();
        for (Agents.Earning e : agents.earnings(userId, type, null, start, end)) {
            if ((storeId == null || storeId.equals(e.allianceBusinessId)) && (agentId == null || agentId.equals(e.agentId))) {
                list.add(e);
            }
        }
        return list;
    }

    // ---- rights orders ----

    /** The rights bought with the settle-in grade ("" an agent's). */
    Agents.Rights grade(String gradeId) {
        synchronized (shop) {
            return ShopHttp.first(agents.data.rightsInterests, r -> gradeId.equals(r.gradeId), "入驻类型不存在");
        }
    }

    /** The grades one settles in with: the franchisee's first, the agent's last. */
    List<Agents.Rights> grades() {
        synchronized (shop) {
            List<Agents.Rights> list = new ArrayList<>();
            for (Agents.Rights r : agents.data.rightsInterests) {
                if (r.gradeId != null) {
                    list.add(r);
                }
            }
            list.sort(Comparator.comparing((Agents.Rights r) -> r.gradeId.isEmpty() ? "9" : r.gradeId));
            return list;
        }
    }

    /**
     * A rights order. Settling in ("0") is for a user with no role yet (ordinary or VIP) and costs
     * the grade's price, half for half a year; renewing ("1") is for the agent ("" grade) or the
     * franchisee and costs a year of its rights.
     */
    Orders.Order order(String userId, String gradeId, String type, boolean halfYear) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            String grade = gradeId == null ? "" : gradeId;
            Agents.Rights rights;
            if ("0".equals(type)) {
                if (!"0".equals(u.identityType) && !"1".equals(u.identityType)) {
                    throw new ShopHttp.Fail("你已经完成商家入驻");
                }
                rights = grade(grade);
            } else if ("1".equals(type)) {
                halfYear = false;
                Agents.Agent a = grade.isEmpty() ? agents.agentOfUser(u.id) : null;
                if (grade.isEmpty() && a == null) {
                    throw new ShopHttp.Fail("您还不是代理商");
                }
                rights = agents.rights(a != null ? a.rightsInterestsId : ofUser(u.id).rightsInterestsId);
            } else {
                throw new ShopHttp.Fail("订单类型不正确");
            }
            BigDecimal price = new BigDecimal(rights.price);
            return shop.orders.rightsOrder(u.id, grade, type, halfYear, halfYear ? price.divide(BigDecimal.valueOf(2)) : price);
        }
    }

    /**
     * What a paid rights order gives. Settling in gives the user the role and a record to complete
     * ("3"), or, paid offline, one under review ("0") until the platform confirms the transfer;
     * renewing adds a year to the term once paid.
     */
    void settle(Orders.Order o) {
        synchronized (shop) {
            boolean offline = Orders.OFFLINE.equals(o.status);
            Shop.User u = shop.needUser(o.userId);
            if ("renewal".equals(o.source)) {
                if (!offline && o.gradeId.isEmpty()) {
                    agents.renew(agents.agentOfUser(u.id));
                } else if (!offline) {
                    Agents.AllianceBusiness b = ofUser(u.id);
                    b.pastdueTime = later(b.pastdueTime, 12);
                    b.renewTime = Agents.now();
                }
                return;
            }
            String now = Agents.now();
            if (o.gradeId.isEmpty()) {
                Agents.Agent a = new Agents.Agent();
                a.id = String.valueOf(++nextId);
                a.userId = u.id;
                a.status = offline ? "0" : "3";
                a.payType = offline ? "1" : "0";
                a.rightsInterestsId = grade("").id;
                a.beginTime = now;
                a.pastdueTime = later(now, o.halfYear ? 6 : 12);
                agents.data.agents.add(blank(a));
                u.identityType = "5";
            } else {
                Agents.AllianceBusiness b = new Agents.AllianceBusiness();
                b.id = String.valueOf(++nextId);
                b.userId = u.id;
                b.gradeId = o.gradeId;
                b.rightsInterestsId = grade(o.gradeId).id;
                b.status = offline ? "0" : "3";
                b.payType = offline ? "1" : "0";
                b.createTime = now;
                b.beginTime = now;
                b.pastdueTime = later(now, o.halfYear ? 6 : 12);
                b.myCode = u.invitaCode;
                agents.data.allianceBusinesses.add(blank(b));
                u.identityType = String.valueOf(Integer.parseInt(o.gradeId) + 1);
                u.allianceBusinessId = b.id;
            }
            u.ifPastDue = "0";
        }
    }

    // ---- the profile ----

    /**
     * Saves the franchisee's profile and its store. Under review ("0") it cannot change; approved
     * ("1") it stays approved; rejected or to be completed ("2", "3") it goes to review. The
     * referrer's code, when new, must be another franchisee's code.
     */
    void update(ShopHttp.Request r) {
        synchronized (shop) {
            Agents.AllianceBusiness b = agents.franchisee(r.need("id", "缺少加盟商ID"));
            if (!b.userId.equals(r.get("userId"))) {
                throw new ShopHttp.Fail("只能修改自己的加盟商资料");
            }
            if ("0".equals(b.status)) {
                throw new ShopHttp.Fail("资料审核中，暂不能修改");
            }
            String[][] required = {{"name", "请填写店铺名称"}, {"legalPerson", "请填写法人代表"},
                    {"legalPersonId", "请填写法人代表身份证号"}, {"businessHours", "请选择营业时间"}, {"deliveryTime", "请选择配送时间"},
                    {"storePhone", "请填写店铺电话"}, {"city", "请选择地址"}, {"siteExplain", "请填写详细地址"},
                    {"storeIntroduce", "请填写店铺简介"}, {"storeImages", "请选择店铺图片"}, {"businessLicense", "请选择营业执照"},
                    {"legalPersonCard", "请选择法人代表身份证正面照"}, {"legalPersonCardReverse", "请选择法人代表身份证反面照"}};
            for (String[] field : required) {
                r.need(field[0], field[1]);
            }
            String code = r.opt("referrerInvitaCode");
            if (code != null && !code.equalsIgnoreCase(b.invitaCode) && (byCode(code) == null || byCode(code) == b)) {
                throw new ShopHttp.Fail("推荐人邀请码不存在");
            }
            Shop.Store s = store(b);
            b.name = s.name = r.opt("name");
            b.city = r.opt("city");
            b.legalPerson = r.opt("legalPerson");
            b.legalPersonId = r.opt("legalPersonId");
            b.businessLicense = r.opt("businessLicense");
            b.legalPersonCard = r.opt("legalPersonCard");
            b.legalPersonCardReverse = r.opt("legalPersonCardReverse");
            b.invitaCode = code == null ? "" : code;
            s.storeImages = r.opt("storeImages");
            s.coverImg = s.storeImages.split(",")[0];
            s.storeSite = r.opt("storeSite") != null ? r.opt("storeSite") : s.storeSite;
            s.siteExplain = r.opt("siteExplain");
            s.businessHours = r.opt("businessHours");
            s.deliveryTime = r.opt("deliveryTime");
            s.storePhone = r.opt("storePhone");
            s.storeIntroduce = r.opt("storeIntroduce");
            if (r.opt("latitude") != null && r.opt("longitude") != null) {
                s.latitude = Double.parseDouble(r.opt("latitude"));
                s.longitude = Double.parseDouble(r.opt("longitude"));
            }
            if (!"1".equals(b.status)) {
                b.status = "0";
                b.reasonRejection = "";
            }
        }
    }

    // ---- the store's side: its orders, shipping, redeeming by the order's QR code ----

    /**
     * Orders placed at the store of one type, newest first; statuses (comma-separated), a part of a
     * line's goods name and a part of the order number filter when given.
     */
    List<Orders.Order> atStore(String storeId, String type, String statuses, String productName, String orderNumber) {
        synchronized (shop) {
            List<Orders.Order> list = new ArrayList<>();
            for (Orders.Order o : shop.orders.data.orders) {
                boolean named = productName == null;
                for (Orders.Line l : o.lines) {
                    named |= productName != null && l.productName.contains(productName);
                }
                if (storeId.equals(o.allianceBusinessId) && type.equals(o.type) && named
                        && (statuses == null || ("," + statuses + ",").contains("," + o.status + ","))
                        && (orderNumber == null || o.orderNumber.contains(orderNumber))) {
                    list.add(o);
                }
            }
            list.sort((a, b) -> b.orderTime.compareTo(a.orderTime));
            return list;
        }
    }

    Orders.Order byNumber(String orderNumber) {
        synchronized (shop) {
            return ShopHttp.first(shop.orders.data.orders, o -> o.orderNumber.equals(orderNumber), "订单不存在");
        }
    }

    /** The store ships a paid goods order. */
    void ship(String orderId) {
        synchronized (shop) {
            Orders.Order o = shop.orders.order(orderId);
            if (!Orders.GOODS.equals(o.type) || !(Orders.PAID_GOODS.equals(o.status) || Orders.PAID_STORE_GOODS.equals(o.status))) {
                throw new ShopHttp.Fail("该订单不能发货");
            }
            o.status = Orders.SHIPPED;
            o.deliveryTime = Orders.now();
        }
    }

    static int used(Orders.Order o) {
        int used = 0;
        for (MyOrders.Consumption c : o.serveConsumptions) {
            used += Integer.parseInt(c.consumptionNumber);
        }
        return used;
    }

    /**
     * Whether the scanned order can be redeemed at the store: "1" yes (goods shipped, a service
     * package in use with uses left), "3" its uses are used up, "2" not (another store's, unpaid,
     * done or cancelled).
     */
    String verify(Orders.Order o, String storeId) {
        synchronized (shop) {
            if (!storeId.equals(o.allianceBusinessId)) {
                return "2";
            }
            if (Orders.SERVICE.equals(o.type)) {
                return Orders.USED_UP.equals(o.status) ? "3" : Orders.PAID_SERVICE.equals(o.status) ? "1" : "2";
            }
            return Orders.SHIPPED.equals(o.status) ? "1" : "2";
        }
    }

    /** Redeems the order: goods are received; a service package's uses (number) are entered, and it is done when none are left. */
    void redeem(String orderNumber, String number) {
        synchronized (shop) {
            Orders.Order o = byNumber(orderNumber);
            if (!"1".equals(verify(o, o.allianceBusinessId))) {
                throw new ShopHttp.Fail("该订单不能核销");
            }
            if (!Orders.SERVICE.equals(o.type)) {
                o.status = Orders.RECEIVED;
                o.receiptTime = Orders.now();
                return;
            }
            int n = OrderRoutes.count(number == null ? "" : number);
            if (n < 1 || n > my.servers(o) - used(o)) {
                throw new ShopHttp.Fail("服务次数不足");
            }
            MyOrders.Consumption c = new MyOrders.Consumption();
            c.consumptionNumber = String.valueOf(n);
            c.consumptionTime = Orders.now();
            o.serveConsumptions.add(c);
            if (used(o) == my.servers(o)) {
                o.status = Orders.USED_UP;
                o.accomplishTime = Orders.now();
            }
        }
    }
}
