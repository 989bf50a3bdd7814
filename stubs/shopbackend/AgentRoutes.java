/* Backend stand-in for the shop's server (which can't be had here): the agent console's endpoints (home, incomes, rights, area and franchisees, evaluations, profile, several pictures' upload) on the records of Agents.java, in the reply shapes the app's beans read; also registers the rights orders and their payment (MemberOrderRoutes). */
package shopbackend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class AgentRoutes {

    private AgentRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Agents agents = shop.agents;

        // the home (AgentHomeBean), by the user
        t.put("v1/agentEarnings/agentHome", r -> {
            Shop.User u = shop.needUser(r.need("userId", "缺少用户ID"));
            Agents.Agent a = agents.agentOfUser(u.id);
            if (a == null) {
                throw new ShopHttp.Fail("您还不是代理商");
            }
            return obj("agentId", a.id, "storeImages", a.storeImages, "rightsInterestsId", a.rightsInterestsId, "name", a.name,
                    "companyPhone", a.companyPhone, "city", a.city, "companySite", a.companySite,
                    "manageNumber", String.valueOf(a.districts.size()),
                    "evaluateNumber", String.valueOf(agents.evaluations(true, "0", a.id).size()),
                    "total", Agents.sum(agents.earnings(u.id, null, null, null, null)),
                    "dayTotal", Agents.sum(agents.earnings(u.id, null, null, Agents.today(), Agents.today())),
                    "totalAllianceBusiness", String.valueOf(agents.franchisees(a, null).size()),
                    "dayAllianceBusiness", String.valueOf(agents.newToday(a).size()),
                    "pastdueTime", a.pastdueTime, "status", a.status, "payType", a.payType);
        });

        // incomes: today's (DayEarningsDetailsBean), all of them filtered (TotalEarningsDetailsBean)
        t.put("v1/agentEarnings/agentDayEarningsDetails", r -> {
            String userId = agents.agent(r.need("agentId", "缺少代理商ID")).userId;
            List<Agents.Earning> day = agents.earnings(userId, null, null, Agents.today(), Agents.today());
            return obj("DayTotal", Agents.sum(day), "dayNumber", String.valueOf(day.size()),
                    "dayEarningsDetails", obj("records", earnings(page(day, r.page()))));
        });
        t.put("v1/agentEarnings/getTotalEarningsDetails", r -> {
            String userId = agents.agent(r.need("agentId", "缺少代理商ID")).userId;
            String type = r.opt("type");
            if (type != null && !type.matches("[012]")) {
                throw new ShopHttp.Fail("收益类型不正确");
            }
            String start = day(r.opt("startTime"));
            String end = day(r.opt("endTime"));
            if (start != null && end != null && start.compareTo(end) > 0) {
                throw new ShopHttp.Fail("结束时间不能早于开始时间");
            }
            List<Agents.Earning> all = agents.earnings(userId, type, r.opt("earningsArea"), start, end);
            return obj("total", Agents.sum(all), "totalNumber", String.valueOf(all.size()),
                    "totalEarningsDetails", obj("records", earnings(page(all, r.page()))));
        });
        t.put("v1/agentEarnings/agentJurisdiction", r -> {
            List<String> districts = new ArrayList<>();
            for (String place : agents.agent(r.need("agentId", "缺少代理商ID")).districts) {
                districts.add(Agents.district(place));
            }
            return districts;
        });

        // rights (BusinessEquityBean)
        t.put("v1/agentEarnings/getAgentEquity", r -> {
            Agents.Agent a = agents.agent(r.need("agentId", "缺少代理商ID"));
            Agents.Rights rights = agents.rights(r.need("rightsInterestsId", "缺少权益ID"));
            return obj("beginTime", a.beginTime, "pastdueTime", a.pastdueTime, "price", rights.price,
                    "equityDetails", obj("updateTime", rights.updateTime, "content", rights.content));
        });

        // the area (TerritoryBean) and the franchisees in it (TotalAllianceBusinessDetails, NewFranchiseeBean)
        t.put("v1/agentEarnings/getTerritory", r -> {
            Agents.Agent a = agents.agent(r.need("agentId", "缺少代理商ID"));
            Map<String, List<Object>> cities = new LinkedHashMap<>();
            for (String place : a.districts) {
                String[] parts = place.split("-");
                String district = Agents.district(place);
                cities.computeIfAbsent(parts[parts.length - 2], c -> new ArrayList<>()).add(obj("districtName", district,
                        "allianceBusinessNumber", String.valueOf(agents.franchisees(a, district).size()),
                        "allianceBusinessTotal", Agents.sum(agents.earnings(a.userId, null, district, null, null))));
            }
            List<Object> city = new ArrayList<>();
            for (Map.Entry<String, List<Object>> c : cities.entrySet()) {
                city.add(obj("cityName", c.getKey(), "districts", c.getValue()));
            }
            return obj("districtNumber", String.valueOf(a.districts.size()), "city", city);
        });
        t.put("v1/agentEarnings/getTotalAllianceBusinessDetails", r -> {
            Agents.Agent a = agents.agent(r.need("agentId", "缺少代理商ID"));
            List<Agents.AllianceBusiness> all = agents.franchisees(a, r.opt("city"));
            List<Object> records = new ArrayList<>();
            for (Agents.AllianceBusiness b : page(all, r.page())) {
                records.add(obj("id", b.id, "avatar", avatar(shop, b), "agentName", a.name, "name", b.name,
                        "city", place(b.city), "pastdueTime", b.pastdueTime));
            }
            return obj("totalAllianceBusiness", String.valueOf(all.size()), "totalAllianceBusinessDetails", obj("records", records));
        });
        t.put("v1/agentEarnings/getDayAllianceBusinessDetails", r -> {
            Agents.Agent a = agents.agent(r.need("agentId", "缺少代理商ID"));
            List<Agents.AllianceBusiness> all = agents.newToday(a);
            List<Object> records = new ArrayList<>();
            for (Agents.AllianceBusiness b : page(all, r.page())) {
                boolean joined = b.createTime.startsWith(Agents.today());
                Shop.User u = b.userId == null ? null : shop.user(b.userId);
                records.add(obj("avatar", avatar(shop, b), "userName", u != null ? u.name : b.name,
                        "explain", place(b.city) + (joined ? " 新增加盟" : " 续费"), "agentName", a.name,
                        "createTime", joined ? b.createTime : b.renewTime, "name", b.name, "city", place(b.city),
                        "pastdueTime", b.pastdueTime));
            }
            return obj("dayAllianceBusiness", String.valueOf(all.size()), "dayAllianceBusinessDetails", obj("records", records));
        });

        // evaluations: the agent's supervisor, regional manager and what it wrote (FranchiseeEvaluateDetailsBean),
        // what it received (EvaluateDetailsBena), writing one
        t.put("v1/agentEarnings/getEvaluate", r -> {
            Agents.Agent a = agents.agent(r.need("agentId", "缺少代理商ID"));
            List<Object> details = new ArrayList<>();
            for (Agents.Evaluation e : page(agents.evaluations(false, "1", a.id), r.page())) {
                details.add(obj("name", e.name, "type", e.type, "evaluationContent", e.evaluationContent, "serviceTime", e.serviceTime));
            }
            Map<String, Object> reply = obj("evaluateDetails", details);
            role(shop, reply, "supervisor", Agents.role(agents.data.supervisors, a.supervisorId));
            role(shop, reply, "regionalManager", Agents.role(agents.data.regionalManagers, a.regionalManagerId));
            return reply;
        });
        t.put("v1/agentEarnings/getEvaluateDetails", r -> {
            List<Agents.Evaluation> all = agents.evaluations(true, "0", agents.agent(r.need("agentId", "缺少代理商ID")).id);
            List<Object> records = new ArrayList<>();
            for (Agents.Evaluation e : page(all, r.page())) {
                records.add(obj("serviceTime", e.serviceTime));
            }
            return obj("evaluateNumber", String.valueOf(all.size()), "evaluateDetails", obj("records", records));
        });
        t.put("v1/evaluationAgentSupervisor/addEvaluationAgentSupervisor", r -> {
            agents.evaluate(r.need("evaluationContent", "请填写评论内容"), r.opt("beEvaluatedId"), r.need("valuatorId", "缺少评价人"),
                    r.opt("type"), r.opt("name"), r.opt("evaluatorStatus"));
            return new ShopHttp.Ok("评论成功", null);
        });

        // the profile (AgentMessageBean), saving it, its pictures
        t.put("api/v1/user/getOneAgent", r -> {
            Agents.Agent a = agents.agent(r.need("agentId", "缺少代理商ID"));
            return obj("name", a.name, "legalPerson", a.legalPerson, "legalPersonId", a.legalPersonId, "companyPhone", a.companyPhone,
                    "companySite", a.companySite, "siteExplain", a.siteExplain, "referrerInvitaCode", a.referrerInvitaCode,
                    "storeIntroduce", a.storeIntroduce, "city", a.city, "status", a.status, "payType", a.payType,
                    "reasonRejection", a.reasonRejection, "storeImages", a.storeImages, "businessLicense", a.businessLicense,
                    "legalPersonCard", a.legalPersonCard, "legalPersonCardReverse", a.legalPersonCardReverse);
        });
        t.put("v1/agent/updateAgent", r -> {
            agents.update(r);
            return new ShopHttp.Ok("提交成功", null);
        });
        t.put("v1/memberOrder/getAgentDatum", r -> {
            Agents.Agent a = agents.agentOfUser(shop.needUser(r.need("userId", "缺少用户ID")).id);
            if (a == null) {
                throw new ShopHttp.Fail("您还不是代理商");
            }
            return obj("identityId", a.id, "ifDatum", "3".equals(a.status) ? "0" : "1");
        });
        t.putIfAbsent("v1/upload/multipleUpdate", r -> {
            List<String> urls = new ArrayList<>();
            for (byte[] file : r.fileLists.getOrDefault("fileArr", new ArrayList<>())) {
                urls.add(shop.upload(file, "jpg"));
            }
            return urls;
        });

        MemberOrderRoutes.add(t, shop);
    }

    /** yyyy-MM-dd, or Fail. */
    static String day(String s) {
        if (s != null && !s.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new ShopHttp.Fail("日期格式不正确: " + s);
        }
        return s;
    }

    static List<Object> earnings(List<Agents.Earning> list) {
        List<Object> records = new ArrayList<>();
        for (Agents.Earning e : list) {
            records.add(obj("money", e.money, "explain", e.explain, "createTime", e.createTime, "avatar", e.avatar));
        }
        return records;
    }

    /** "北京市-北京市-东城区" as "北京市东城区". */
    static String place(String city) {
        StringBuilder s = new StringBuilder();
        String last = "";
        for (String part : city.split("-")) {
            if (!part.equals(last)) {
                s.append(part);
            }
            last = part;
        }
        return s.toString();
    }

    static String avatar(Shop shop, Agents.AllianceBusiness b) {
        Shop.User u = b.userId == null ? null : shop.user(b.userId);
        return u != null ? u.avatar : "";
    }

    /** Puts <name>Id, <name>Name and <name>Img of the role's holder (nothing when there is none). */
    static void role(Shop shop, Map<String, Object> reply, String name, Agents.Role role) {
        Shop.User u = role == null ? null : shop.user(role.userId);
        if (u != null) {
            reply.put(name + "Id", role.id);
            reply.put(name + "Name", u.name);
            reply.put(name + "Img", u.avatar);
        }
    }
}
