/* Backend stand-in for the shop's server (which can't be had here): the supervising roles' view of the role records (Agents.java: agents, franchisees, incomes, evaluations, supervisors, regional managers), with the new and other roles and the roles' rights seeded from the "supervision" key of shop-seed.json, and the rules the role consoles compute on them. */
package shopbackend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Supervision {

    /** A role holder: type "supervisor", "regionalManager", "newRole" or "otherRole"; id is what its screens send. */
    static class Role {
        String type, id, userId;
        /** The agents it manages (a supervisor's and a regional manager's are those naming it). */
        List<String> agentIds = new ArrayList<>();
    }

    static class Data {
        /** The new and other roles. */
        List<Role> roles = new ArrayList<>();
        /** role type -> its rights (HTML). */
        Map<String, String> rights = new HashMap<>();
    }

    /** This part's key of the seed file. */
    static class Seed {
        Data supervision = new Data();
    }

    final Data data;
    final Agents agents;
    private final Shop shop;

    Supervision(Shop shop) {
        this.shop = shop;
        this.agents = shop.agents;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl), Seed.class).supervision;
    }

    // ---- roles and what they manage ----

    /** Every holder of a role of the type. */
    private List<Role> roles(String type) {
        synchronized (shop) {
            List<Role> list = new ArrayList<>();
            List<Agents.Role> holders = "supervisor".equals(type) ? agents.data.supervisors
                    : "regionalManager".equals(type) ? agents.data.regionalManagers : null;
            if (holders == null) {
                for (Role r : data.roles) {
                    if (r.type.equals(type)) {
                        list.add(r);
                    }
                }
                return list;
            }
            for (Agents.Role h : holders) {
                Role r = new Role();
                r.type = type;
                r.id = h.id;
                r.userId = h.userId;
                for (Agents.Agent a : agents.data.agents) {
                    if (h.id.equals("supervisor".equals(type) ? a.supervisorId : a.regionalManagerId)) {
                        r.agentIds.add(a.id);
                    }
                }
                list.add(r);
            }
            return list;
        }
    }

    /** The user's role of the type, or Fail. */
    Role roleOfUser(String type, String userId) {
        return ShopHttp.first(roles(type), r -> r.userId.equals(userId), "您没有该角色");
    }

    Role role(String type, String id) {
        return ShopHttp.first(roles(type), r -> r.id.equals(id), "角色不存在");
    }

    List<Agents.Agent> agents(Role role) {
        List<Agents.Agent> list = new ArrayList<>();
        for (String id : role.agentIds) {
            list.add(agents.agent(id));
        }
        return list;
    }

    /** The districts of the role's agents, in order, each once. */
    List<String> districts(Role role) {
        List<String> list = new ArrayList<>();
        for (Agents.Agent a : agents(role)) {
            for (String place : a.districts) {
                if (!list.contains(Agents.district(place))) {
                    list.add(Agents.district(place));
                }
            }
        }
        return list;
    }

    /** The franchisees of the role's agents (or of the one agent given, among them), in the district given (null = all), newest first. */
    List<Agents.AllianceBusiness> franchisees(Role role, String district, String agentId) {
        if (agentId != null && !role.agentIds.contains(agentId)) {
            throw new ShopHttp.Fail("不是您管理的代理商");
        }
        List<Agents.AllianceBusiness> list = new ArrayList<>();
        for (Agents.Agent a : agents(role)) {
            if (agentId == null || agentId.equals(a.id)) {
                list.addAll(agents.franchisees(a, district));
            }
        }
        list.sort(Comparator.comparing((Agents.AllianceBusiness b) -> b.createTime).reversed());
        return list;
    }

    /** The role's franchisees that joined or renewed today. */
    List<Agents.AllianceBusiness> newToday(Role role) {
        List<Agents.AllianceBusiness> list = new ArrayList<>();
        for (Agents.Agent a : agents(role)) {
            list.addAll(agents.newToday(a));
        }
        return list;
    }

    /** The user's incomes (Agents.earnings), of the areas of the one agent given (null = any). */
    List<Agents.Earning> earnings(String userId, String type, String district, String agentId, String start, String end) {
        List<Agents.Earning> list = new ArrayList<>();
        for (Agents.Earning e : agents.earnings(userId, type, district, start, end)) {
            Agents.Agent a = agents.agentOfCity(e.area);
            if (agentId == null || a != null && agentId.equals(a.id)) {
                list.add(e);
            }
        }
        return list;
    }

    /** The evaluations of a supervisor or regional manager (none of the other roles), newest first. */
    List<Agents.Evaluation> evaluations(Role role) {
        String type = "supervisor".equals(role.type) ? "1" : "regionalManager".equals(role.type) ? "2" : null;
        return type == null ? new ArrayList<>() : agents.evaluations(true, type, role.id);
    }

    /** The users the user invited (level 1), those they invited (level 2), and so on. */
    List<Shop.User> invited(String userId, int level) {
        synchronized (shop) {
            List<Shop.User> from = new ArrayList<>();
            from.add(shop.needUser(userId));
            for (int i = 0; i < level; i++) {
                List<Shop.User> next = new ArrayList<>();
                for (Shop.User u : shop.data.users) {
                    for (Shop.User f : from) {
                        if (f.invitaCode.equals(u.referrerInvitaCode)) {
                            next.add(u);
                        }
                    }
                }
                from = next;
            }
            return from;
        }
    }
}
