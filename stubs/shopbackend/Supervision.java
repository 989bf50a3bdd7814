/* Backend stand-in for the shop's server (which can't be had here): the records of the supervising roles (supervisor, regional manager, new and other roles) — the agents each one manages with their districts, the franchisees, the income records, the evaluations received and the roles' rights — seeded from the "supervision" key of shop-seed.json ("{today}" in it becomes today's date), and the rules the role consoles compute on them. */
package shopbackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Supervision {

    /** A role holder: type "supervisor", "regionalManager", "newRole" or "otherRole"; id is what its screens send. */
    static class Role {
        String type, id, userId;
        List<String> agentIds = new ArrayList<>();
    }

    /** An agent; districts "province-city-district". */
    static class Agent {
        String id, userId, name;
        List<String> districts = new ArrayList<>();
    }

    /** A franchisee (its id is its store's where the store is listed); city "province-city-district". */
    static class Franchisee {
        String id, userId, name, avatar, city, createTime, renewTime, pastdueTime;
    }

    /** Money a user earned: type "0" regional consumption, "1" a new franchisee, "2" a renewal; area a franchisee's city. */
    static class Earning {
        String userId, type, money, explain, area, createTime, avatar;
    }

    /** An evaluation of a role: type "1" a supervisor, "2" a regional manager; beEvaluatedId the role's id. */
    static class Evaluation {
        String type, beEvaluatedId, evaluationContent, serviceTime;
    }

    static class Data {
        List<Role> roles = new ArrayList<>();
        List<Agent> agents = new ArrayList<>();
        List<Franchisee> franchisees = new ArrayList<>();
        List<Earning> earnings = new ArrayList<>();
        List<Evaluation> evaluations = new ArrayList<>();
        /** role type -> its rights (HTML). */
        Map<String, String> rights = new HashMap<>();
    }

    /** This part's key of the seed file. */
    static class Seed {
        Data supervision = new Data();
    }

    final Data data;
    private final Shop shop;

    Supervision(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl).replace("{today}", Suppliers.today()),
                Seed.class).supervision;
    }

    // ---- lookups ----

    /** The user's role of the type, or Fail. */
    Role roleOfUser(String type, String userId) {
        synchronized (shop) {
            for (Role r : data.roles) {
                if (r.type.equals(type) && r.userId.equals(userId)) {
                    return r;
                }
            }
            throw new ShopHttp.Fail("您没有该角色");
        }
    }

    Role role(String type, String id) {
        synchronized (shop) {
            for (Role r : data.roles) {
                if (r.type.equals(type) && r.id.equals(id)) {
                    return r;
                }
            }
            throw new ShopHttp.Fail("角色不存在");
        }
    }

    List<Agent> agents(Role role) {
        synchronized (shop) {
            List<Agent> list = new ArrayList<>();
            for (Agent a : data.agents) {
                if (role.agentIds.contains(a.id)) {
                    list.add(a);
                }
            }
            return list;
        }
    }

    /** The districts of the role's agents, in order, each once. */
    List<String> districts(Role role) {
        List<String> list = new ArrayList<>();
        for (Agent a : agents(role)) {
            for (String place : a.districts) {
                if (!list.contains(district(place))) {
                    list.add(district(place));
                }
            }
        }
        return list;
    }

    Franchisee franchisee(String id) {
        synchronized (shop) {
            for (Franchisee f : data.franchisees) {
                if (f.id.equals(id)) {
                    return f;
                }
            }
            throw new ShopHttp.Fail("加盟商不存在");
        }
    }

    /** The agent whose districts hold the place, or null. */
    Agent agentOf(String place) {
        synchronized (shop) {
            for (Agent a : data.agents) {
                if (a.districts.contains(place)) {
                    return a;
                }
            }
            return null;
        }
    }

    /** The district of a "province-city-district" place. */
    static String district(String place) {
        return place.substring(place.lastIndexOf('-') + 1);
    }

    // ---- franchisees and incomes ----

    /**
     * The franchisees in the districts of the role's agents (or of the one agent given, among
     * them), in the one district given (null = all), newest first.
     */
    List<Franchisee> franchisees(Role role, String district, String agentId) {
        synchronized (shop) {
            List<String> places = new ArrayList<>();
            for (Agent a : agents(role)) {
                if (agentId == null || agentId.equals(a.id)) {
                    places.addAll(a.districts);
                }
            }
            if (agentId != null && places.isEmpty()) {
                throw new ShopHttp.Fail("不是您管理的代理商");
            }
            List<Franchisee> list = new ArrayList<>();
            for (Franchisee f : data.franchisees) {
                if (places.contains(f.city) && (district == null || district.equals(district(f.city)))) {
                    list.add(f);
                }
            }
            list.sort(Comparator.comparing((Franchisee f) -> f.createTime).reversed());
            return list;
        }
    }

    /** The role's franchisees that joined or renewed today. */
    List<Franchisee> newToday(Role role) {
        List<Franchisee> list = new ArrayList<>();
        for (Franchisee f : franchisees(role, null, null)) {
            if (f.createTime.startsWith(Suppliers.today()) || (f.renewTime != null && f.renewTime.startsWith(Suppliers.today()))) {
                list.add(f);
            }
        }
        return list;
    }

    /**
     * The user's income records, newest first, filtered by what is given (null = any): type, the
     * district of the area, the agent of the area, and the day between start and end.
     */
    List<Earning> earnings(String userId, String type, String district, String agentId, String start, String end) {
        synchronized (shop) {
            List<Earning> list = new ArrayList<>();
            for (Earning e : data.earnings) {
                Agent agent = agentOf(e.area);
                if (e.userId.equals(userId) && (type == null || type.equals(e.type))
                        && (district == null || district.equals(district(e.area)))
                        && (agentId == null || agent != null && agentId.equals(agent.id))
                        && Suppliers.within(e.createTime, start, end)) {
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

    /** The evaluations of a supervisor or regional manager, newest first. */
    List<Evaluation> evaluations(Role role) {
        synchronized (shop) {
            String type = "supervisor".equals(role.type) ? "1" : "regionalManager".equals(role.type) ? "2" : null;
            List<Evaluation> list = new ArrayList<>();
            for (Evaluation e : data.evaluations) {
                if (e.type.equals(type) && e.beEvaluatedId.equals(role.id)) {
                    list.add(e);
                }
            }
            list.sort(Comparator.comparing((Evaluation e) -> e.serviceTime).reversed());
            return list;
        }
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
