/* Backend stand-in for the shop's server (which can't be had here): the role consoles' records — agents with their districts, rights and review status; franchisees (alliance businesses), the income records that incomes and counts are computed from; supervisors, regional managers, evaluations and rights — seeded from shop-seed.json ("{today}" in it becomes today's date), and the agent console's rules on them. The records are plain so that the franchisee and other role consoles can share them. */
package shopbackend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Agents {

    /** Review status "0" under review, "1" approved, "2" rejected, "3" to be completed; payType "0" online, "1" offline. */
    static class Agent {
        String id, userId, name, legalPerson, legalPersonId, companyPhone, companySite, siteExplain, city;
        String referrerInvitaCode, storeIntroduce, status, payType, reasonRejection;
        /** Company pictures, comma-separated. */
        String storeImages, businessLicense, legalPersonCard, legalPersonCardReverse;
        String rightsInterestsId, beginTime, pastdueTime, supervisorId, regionalManagerId;
        /** The districts the agent answers for, "province-city-district" as the map picker gives places. */
        List<String> districts = new ArrayList<>();
    }

    /** A franchisee; its id is its store's id where the store is listed. city is "province-city-district". */
    static class AllianceBusiness {
        String id, userId, name, city, createTime, renewTime, pastdueTime;
        /**
         * The franchisee's own record (Franchisees.java): grade and rights, review status and pay
         * type as an agent's, its code and its superior's (invitaCode), the profile beyond its store.
         */
        String gradeId, rightsInterestsId, beginTime, status, payType, reasonRejection, myCode, invitaCode;
        String legalPerson, legalPersonId, businessLicense, legalPersonCard, legalPersonCardReverse;
    }

    /** Money a user earned: type "0" regional consumption, "1" a new franchisee, "2" a renewal; area as a franchisee's city. */
    static class Earning {
        String id, userId, type, money, explain, area, createTime, avatar;
        /** A franchisee's income: the store it came from, the agent it came through (Franchisees.java). */
        String allianceBusinessId, agentId;
    }

    /** The holder of a role (supervisor, regional manager): the id its screens use, and its user. */
    static class Role {
        String id, userId;
    }

    /**
     * type: whom it is about, "0" an agent, "1" a supervisor, "2" a regional manager (beEvaluatedId
     * is that role's id); evaluatorStatus: who wrote it, "0" a franchisee, "1" an agent (valuatorId).
     */
    static class Evaluation {
        String id, type, beEvaluatedId, valuatorId, evaluatorStatus, name, evaluationContent, serviceTime;
    }

    /** Rights that are bought: their price and text. */
    static class Rights {
        String id, name, price, content, updateTime;
        /** The settle-in grade they are bought with: "1" franchisee, "2" image store, "3" partner, "" agent; null for none. */
        String gradeId, synopsis;
    }

    /** This part's keys of the seed file. */
    static class Seed {
        List<Agent> agents = new ArrayList<>();
        List<AllianceBusiness> allianceBusinesses = new ArrayList<>();
        List<Earning> earnings = new ArrayList<>();
        List<Role> supervisors = new ArrayList<>();
        List<Role> regionalManagers = new ArrayList<>();
        List<Evaluation> evaluations = new ArrayList<>();
        List<Rights> rightsInterests = new ArrayList<>();
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    final Seed data;
    private final Shop shop;

    Agents(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl).replace("{today}", today()), Seed.class);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    // ---- lookups ----

    Agent agent(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.agents, a -> a.id.equals(id), "代理商不存在");
        }
    }

    /** The user's agent record, or null. */
    Agent agentOfUser(String userId) {
        synchronized (shop) {
            for (Agent a : data.agents) {
                if (a.userId.equals(userId)) {
                    return a;
                }
            }
            return null;
        }
    }

    /** The agent whose districts hold the city, or null. */
    Agent agentOfCity(String city) {
        synchronized (shop) {
            for (Agent a : data.agents) {
                if (a.districts.contains(city)) {
                    return a;
                }
            }
            return null;
        }
    }

    static Role role(List<Role> roles, String id) {
        for (Role r : roles) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    Rights rights(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.rightsInterests, r -> r.id.equals(id), "权益不存在");
        }
    }

    /** The district of a "province-city-district" place. */
    static String district(String place) {
        return place.substring(place.lastIndexOf('-') + 1);
    }

    // ---- incomes and franchisees ----

    /**
     * The user's income records, newest first, filtered by what is given (null = any): type, the
     * district of the area, and the day of createTime between start and end (yyyy-MM-dd, inclusive).
     */
    List<Earning> earnings(String userId, String type, String district, String start, String end) {
        synchronized (shop) {
            List<Earning> list = new ArrayList<>();
            for (Earning e : data.earnings) {
                String day = e.createTime.substring(0, 10);
                if (e.userId.equals(userId) && (type == null || type.equals(e.type))
                        && (district == null || district.equals(district(e.area)))
                        && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                    list.add(e);
                }
            }
            list.sort(Comparator.comparing((Earning e) -> e.createTime).reversed());
            return list;
        }
    }

    static String sum(List<Earning> earnings) {
        BigDecimal total = BigDecimal.ZERO;
        for (Earning e : earnings) {
            total = total.add(new BigDecimal(e.money));
        }
        return Routes.money(total.doubleValue());
    }

    /** The franchisees in the agent's districts (or in the one district given), newest first. */
    List<AllianceBusiness> franchisees(Agent a, String district) {
        synchronized (shop) {
            List<AllianceBusiness> list = new ArrayList<>();
            for (AllianceBusiness b : data.allianceBusinesses) {
                if (a.districts.contains(b.city) && (district == null || district.equals(district(b.city)))) {
                    list.add(b);
                }
            }
            list.sort(Comparator.comparing((AllianceBusiness b) -> b.createTime).reversed());
            return list;
        }
    }

    /** The agent's franchisees that joined or renewed today. */
    List<AllianceBusiness> newToday(Agent a) {
        List<AllianceBusiness> list = new ArrayList<>();
        for (AllianceBusiness b : franchisees(a, null)) {
            if (b.createTime.startsWith(today()) || (b.renewTime != null && b.renewTime.startsWith(today()))) {
                list.add(b);
            }
        }
        return list;
    }

    // ---- evaluations ----

    /** Evaluations newest first: about (type, id) when about is true, else written by (evaluatorStatus, id). */
    List<Evaluation> evaluations(boolean about, String kind, String id) {
        synchronized (shop) {
            List<Evaluation> list = new ArrayList<>();
            for (Evaluation e : data.evaluations) {
                if (about ? kind.equals(e.type) && id.equals(e.beEvaluatedId) : kind.equals(e.evaluatorStatus) && id.equals(e.valuatorId)) {
                    list.add(e);
                }
            }
            list.sort(Comparator.comparing((Evaluation e) -> e.serviceTime));
            Collections.reverse(list); // the later written first, within the same second too
            return list;
        }
    }

    /**
     * Adds an evaluation. An agent evaluates its supervisor (type "1") or regional manager ("2"); a
     * franchisee its agent ("0") or that agent's supervisor ("1").
     */
    void evaluate(String content, String beEvaluatedId, String valuatorId, String type, String name, String evaluatorStatus) {
        synchronized (shop) {
            Map<String, String> superiors = new LinkedHashMap<>();
            if ("1".equals(evaluatorStatus)) {
                Agent a = agent(valuatorId);
                superiors.put("1", a.supervisorId);
                superiors.put("2", a.regionalManagerId);
            } else if ("0".equals(evaluatorStatus)) {
                Agent a = agentOfCity(franchisee(valuatorId).city);
                if (a != null) {
                    superiors.put("0", a.id);
                    superiors.put("1", a.supervisorId);
                }
            } else {
                throw new ShopHttp.Fail("评价人身份不正确");
            }
            if (beEvaluatedId == null || !beEvaluatedId.equals(superiors.get(type))) {
                throw new ShopHttp.Fail("不能评价该对象");
            }
            Evaluation e = new Evaluation();
            e.id = String.valueOf(data.evaluations.size() + 1);
            e.type = type;
            e.beEvaluatedId = beEvaluatedId;
            e.valuatorId = valuatorId;
            e.evaluatorStatus = evaluatorStatus;
            e.name = name;
            e.evaluationContent = content;
            e.serviceTime = now();
            data.evaluations.add(e);
        }
    }

    AllianceBusiness franchisee(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.allianceBusinesses, b -> b.id.equals(id), "加盟商不存在");
        }
    }

    // ---- the agent's profile and rights ----

    /**
     * Saves the profile of the user's agent. Under review ("0") it cannot change; approved ("1") it
     * stays approved; rejected or incomplete ("2", "3") it goes to review. A referrer's code must be
     * another user's invite code.
     */
    void update(ShopHttp.Request r) {
        synchronized (shop) {
            Agent a = agent(r.need("id", "缺少代理商ID"));
            if (!a.userId.equals(r.get("userId"))) {
                throw new ShopHttp.Fail("只能修改自己的代理商资料");
            }
            if ("0".equals(a.status)) {
                throw new ShopHttp.Fail("资料审核中，暂不能修改");
            }
            String[][] required = {{"name", "请填写公司名称"}, {"legalPerson", "请填写公司法人姓名"},
                    {"legalPersonId", "请填写法人身份证号码"}, {"companyPhone", "请填写公司电话"}, {"city", "请选择公司地址"},
                    {"siteExplain", "请填写公司详细地址"}, {"storeIntroduce", "请填写代理商简介"}, {"storeImages", "请选择公司图片"},
                    {"businessLicense", "请选择营业执照"}, {"legalPersonCard", "请选择法人代表身份证正面照"},
                    {"legalPersonCardReverse", "请选择法人代表身份证反面照"}};
            for (String[] field : required) {
                r.need(field[0], field[1]);
            }
            String referrer = r.opt("referrerInvitaCode");
            if (referrer != null) {
                boolean found = false;
                for (Shop.User u : shop.data.users) {
                    found |= !u.id.equals(a.userId) && referrer.equalsIgnoreCase(u.invitaCode);
                }
                if (!found) {
                    throw new ShopHttp.Fail("推荐人邀请码不存在");
                }
            }
            a.name = r.opt("name");
            a.legalPerson = r.opt("legalPerson");
            a.legalPersonId = r.opt("legalPersonId");
            a.companyPhone = r.opt("companyPhone");
            a.companySite = r.get("companySite") != null ? r.get("companySite") : a.companySite;
            a.city = r.opt("city");
            a.siteExplain = r.opt("siteExplain");
            a.storeIntroduce = r.opt("storeIntroduce");
            a.storeImages = r.opt("storeImages");
            a.businessLicense = r.opt("businessLicense");
            a.legalPersonCard = r.opt("legalPersonCard");
            a.legalPersonCardReverse = r.opt("legalPersonCardReverse");
            a.referrerInvitaCode = referrer == null ? "" : referrer.toUpperCase();
            if (!"1".equals(a.status)) {
                a.status = "0";
                a.reasonRejection = "";
            }
        }
    }

    /** The agent's rights run a year longer, from their end or from now when they have ended. */
    void renew(Agent a) {
        synchronized (shop) {
            a.pastdueTime = Franchisees.later(a.pastdueTime, 12);
        }
    }
}
