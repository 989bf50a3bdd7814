/* Backend stand-in for the shop's server (which can't be had here): the settle-in grades and the franchisee console's endpoints (home, profile, incomes, rights, subordinates and superior, evaluations, the store's orders: shipping, details (MyOrderRoutes' shape), redeeming by QR code) on Franchisees.java, Agents.java and Orders.java, in the reply shapes the app's beans read. */
package shopbackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class FranchiseeRoutes {

    private FranchiseeRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Franchisees franchisees = shop.franchisees;
        Agents agents = shop.agents;
        Orders orders = shop.orders;
        MyOrders my = new MyOrders(shop);

        // settle-in grades (EquityBean) and what a paid settle-in left to do (DatumBean)
        t.put("v1/rightsInterests/getEquity", r -> {
            List<Object> list = new ArrayList<>();
            for (Agents.Rights rights : franchisees.grades()) {
                list.add(equity(rights));
            }
            return list;
        });
        t.put("v1/rightsInterests/getOneEquity", r -> equity(r.opt("id") != null ? agents.rights(r.opt("id"))
                : franchisees.grade(r.get("gradeId") == null ? "" : r.get("gradeId"))));
        t.put("v1/memberOrder/getAllianceBusinessDatum", r -> {
            Agents.AllianceBusiness b = franchisees.ofUser(shop.needUser(r.need("userId", "缺少用户ID")).id);
            return obj("identityId", b.id, "ifDatum", "3".equals(b.status) ? "0" : "1");
        });

        // the home (FranchiseeBean), by the user
        t.put("v1/allianceBusinessEarnings/allianceBusinessHome", r -> {
            Shop.User u = shop.needUser(r.need("userId", "缺少用户ID"));
            Agents.AllianceBusiness b = franchisees.ofUser(u.id);
            Shop.Store s = franchisees.store(b);
            BigDecimal sales = BigDecimal.ZERO;
            int vips = 0;
            for (Orders.Order o : orders.data.orders) {
                boolean paid = b.id.equals(o.allianceBusinessId) && !Orders.UNPAID.equals(o.status) && !Orders.CANCELLED.equals(o.status);
                sales = paid ? sales.add(new BigDecimal(o.realityMoney)) : sales;
                vips += paid && Orders.VIP.equals(o.type) ? 1 : 0;
            }
            return obj("allianceBusinessId", b.id, "gradeId", b.gradeId, "rightsInterestsId", b.rightsInterestsId,
                    "name", s.name, "storeImages", s.storeImages, "businessHours", s.businessHours, "deliveryTime", s.deliveryTime,
                    "storeSite", s.storeSite + s.siteExplain, "pastdueTime", b.pastdueTime, "status", b.status, "payType", b.payType,
                    "myCode", b.myCode, "invitaCode", b.invitaCode, "superiorCode", b.invitaCode,
                    "subordinateNumber", String.valueOf(franchisees.subordinates(b.myCode).size()),
                    "vipNumber", String.valueOf(vips), "cumulativeSales", Orders.money(sales),
                    "total", Agents.sum(franchisees.earnings(u.id, null, null, null, null, null)),
                    "dayTotal", Agents.sum(franchisees.earnings(u.id, null, Agents.today(), Agents.today(), null, null)),
                    "productOrderNumber", counts(franchisees.atStore(b.id, Orders.GOODS, null, null, null)),
                    "serviceOrderNumber", counts(franchisees.atStore(b.id, Orders.SERVICE, null, null, null)));
        });

        // the profile (FranchiseeInformationBean) and saving it
        t.put("api/v1/user/getOneAllianceBusiness", r -> {
            Agents.AllianceBusiness b = agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID"));
            Shop.Store s = franchisees.store(b);
            return obj("name", s.name, "legalPerson", b.legalPerson, "legalPersonId", b.legalPersonId,
                    "businessHours", s.businessHours, "deliveryTime", s.deliveryTime, "storePhone", s.storePhone, "city", b.city,
                    "storeSite", s.storeSite, "siteExplain", s.siteExplain, "longitude", String.valueOf(s.longitude),
                    "latitude", String.valueOf(s.latitude), "referrerInvitaCode", b.invitaCode, "storeIntroduce", s.storeIntroduce,
                    "status", b.status, "payType", b.payType, "reasonRejection", b.reasonRejection, "storeImages", s.storeImages,
                    "businessLicense", b.businessLicense, "legalPersonCard", b.legalPersonCard,
                    "legalPersonCardReverse", b.legalPersonCardReverse);
        });
        t.put("v1/allianceBusiness/updateAllianceBusiness", r -> {
            franchisees.update(r);
            return new ShopHttp.Ok("提交成功", null);
        });

        // incomes: today's (DayEarningsDetailsBean), all of them filtered (TotalEarningsDetailsBean), the
        // filters' stores (MyAllianceBusinessBean: its own and its subordinates') and invited agents (InviteAgentBean)
        t.put("v1/allianceBusinessEarnings/getDayEarningsDetails", r -> {
            String userId = agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID")).userId;
            List<Agents.Earning> day = franchisees.earnings(userId, null, Agents.today(), Agents.today(), null, null);
            return obj("DayTotal", Agents.sum(day), "dayNumber", String.valueOf(day.size()),
                    "dayEarningsDetails", obj("records", AgentRoutes.earnings(page(day, r.page()))));
        });
        t.put("v1/allianceBusinessEarnings/getTotalEarningsDetails", r -> {
            String userId = agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID")).userId;
            String start = AgentRoutes.day(r.opt("startTime"));
            String end = AgentRoutes.day(r.opt("endTime"));
            if (start != null && end != null && start.compareTo(end) > 0) {
                throw new ShopHttp.Fail("结束时间不能早于开始时间");
            }
            List<Agents.Earning> all = franchisees.earnings(userId, r.opt("type"), start, end,
                    r.opt("allianceBusinessEarningsId"), r.opt("agentId"));
            return obj("total", Agents.sum(all), "totalNumber", String.valueOf(all.size()),
                    "totalEarningsDetails", obj("records", AgentRoutes.earnings(page(all, r.page()))));
        });
        t.put("v1/allianceBusinessEarnings/getByMyAllianceBusiness", r -> {
            List<Agents.AllianceBusiness> mine = new ArrayList<>();
            mine.add(agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID")));
            mine.addAll(franchisees.subordinates(r.opt("myCode")));
            List<Object> list = new ArrayList<>();
            for (Agents.AllianceBusiness b : mine) {
                list.add(obj("allianceBusinessId", b.id, "name", b.name));
            }
            return list;
        });
        t.put("v1/allianceBusinessEarnings/getInviteAgent", r -> {
            List<Object> list = new ArrayList<>();
            for (Agents.Agent a : franchisees.invitedAgents(r.opt("myCode"))) {
                list.add(obj("id", a.id, "name", a.name));
            }
            return list;
        });

        // rights (BusinessEquityBean)
        t.put("v1/allianceBusinessEarnings/getAllianceBusinessEquity", r -> {
            Agents.AllianceBusiness b = agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID"));
            Agents.Rights rights = agents.rights(r.need("rightsInterestsId", "缺少权益ID"));
            return obj("beginTime", b.beginTime, "pastdueTime", b.pastdueTime, "price", rights.price,
                    "equityDetails", obj("updateTime", rights.updateTime, "content", rights.content));
        });

        // subordinates (SubordinateAllianceBusinessBean) and the superior (SuperiorAllianceBusinessBean), by code
        t.put("v1/allianceBusinessEarnings/subordinateAllianceBusiness", r -> {
            List<Agents.AllianceBusiness> all = franchisees.subordinates(r.need("code", "缺少加盟商码"));
            List<Object> list = new ArrayList<>();
            for (Agents.AllianceBusiness b : page(all, r.page())) {
                list.add(obj("avatar", franchisees.store(b).coverImg, "name", b.name, "city", b.city, "pastdueTime", b.pastdueTime));
            }
            return obj("subordinateNumber", String.valueOf(all.size()), "subordinateAllianceBusiness", list);
        });
        t.put("v1/allianceBusinessEarnings/getSuperiorAllianceBusiness", r -> {
            Agents.AllianceBusiness b = franchisees.byCode(r.need("code", "暂无上级加盟商"));
            if (b == null) {
                throw new ShopHttp.Fail("暂无上级加盟商");
            }
            return obj("avatar", franchisees.store(b).coverImg, "name", b.name, "myCode", b.myCode);
        });

        // evaluations: the agent of the franchisee's district, its supervisor, and what the franchisee wrote
        // (FranchiseeEvaluateDetailsBean)
        t.put("v1/allianceBusinessEarnings/getEvaluateDetails", r -> {
            Agents.AllianceBusiness b = agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID"));
            List<Object> details = new ArrayList<>();
            for (Agents.Evaluation e : page(agents.evaluations(false, "0", b.id), r.page())) {
                details.add(obj("name", e.name, "type", e.type, "evaluationContent", e.evaluationContent, "serviceTime", e.serviceTime));
            }
            Map<String, Object> reply = obj("evaluateDetails", details);
            Agents.Agent a = agents.agentOfCity(b.city);
            if (a != null) {
                Shop.User u = shop.user(a.userId);
                reply.put("agentId", a.id);
                reply.put("agentName", a.name);
                reply.put("agentImg", u == null ? "" : u.avatar);
                AgentRoutes.role(shop, reply, "supervisor", Agents.role(agents.data.supervisors, a.supervisorId));
            }
            return reply;
        });

        // the store's orders (List<OrderBean>): goods ("0") or service packages ("1"), by status, or searched by a
        // goods name or an order number; shipping; details (OrderDetailsData, OrderBean); redeeming a scanned code
        t.put("v1/allianceBusiness/getProductOrder", r -> {
            String storeId = agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID")).id;
            List<Object> list = new ArrayList<>();
            for (Orders.Order o : page(franchisees.atStore(storeId, r.need("type", "缺少订单类型"), r.opt("status"),
                    r.opt("productName"), r.opt("orderNumber")), r.page())) {
                list.add(MyOrderRoutes.order(shop, my, o));
            }
            return list;
        });
        t.put("v1/allianceBusiness/yesShipments", r -> {
            franchisees.ship(r.need("orderId", "缺少订单ID"));
            return new ShopHttp.Ok("发货成功", null);
        });
        for (String path : new String[]{"api/v1/order/getByOrder", "api/v1/order/getServeOrder"}) {
            ShopHttp.Handler usersOwn = t.get(path); // the franchisee's screens send no user: the store's order
            t.put(path, r -> r.opt("userId") != null ? usersOwn.handle(r)
                    : MyOrderRoutes.order(shop, my, orders.order(r.need("orderId", "缺少订单ID"))));
        }
        t.put("api/v1/order/verifyOrder", r -> {
            Orders.Order o = franchisees.byNumber(r.need("orderNumber", "请扫描订单二维码"));
            int uses = my.servers(o);
            return obj("verify", franchisees.verify(o, r.need("allianceBusinessId", "缺少加盟商ID")), "type", o.type,
                    "totalNumber", String.valueOf(uses), "useNumber", String.valueOf(Franchisees.used(o)),
                    "residueNumber", String.valueOf(uses - Franchisees.used(o)));
        });
        t.put("api/v1/order/ewmCoupons", r -> {
            franchisees.redeem(r.need("orderNumber", "请扫描订单二维码"), r.opt("number"));
            return new ShopHttp.Ok("核销成功", null);
        });
    }

    static Map<String, Object> equity(Agents.Rights r) {
        return obj("id", r.id, "gradeId", r.gradeId, "price", r.price, "synopsis", r.synopsis, "content", r.content);
    }

    /** The number of orders in each status (FranchiseeBean.OrderNumber). */
    private static Map<String, Object> counts(List<Orders.Order> list) {
        Map<String, Object> counts = obj();
        for (int status = 0; status <= 5; status++) {
            int n = 0;
            for (Orders.Order o : list) {
                n += o.status.equals(String.valueOf(status)) ? 1 : 0;
            }
            counts.put("status" + status, String.valueOf(n));
        }
        return counts;
    }
}
