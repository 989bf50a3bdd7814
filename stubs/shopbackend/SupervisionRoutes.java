/* Backend stand-in for the shop's server (which can't be had here): the endpoints of the supervisor's, regional manager's and other roles' consoles and of the supplier's console (profile, shipments, earnings, rights), with a franchisee's shipping statistics, one product's sales and the memberships it sold, answering the bean field names the app reads. */
package shopbackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class SupervisionRoutes {

    private SupervisionRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Suppliers suppliers = new Suppliers(shop);
        Supervision supervision = new Supervision(shop);

        // the supplier's profile (SupplierBean); the user's codes (InvitaCodeBean) are PersonalRoutes'
        t.put("api/v1/supplier/loadByOneSupplier", r -> obj("supplierDetails",
                supplier(suppliers.supplierOfUser(shop.needUser(r.need("userId", "缺少用户ID")).id))));
        t.put("api/v1/supplier/updateSupplier", r -> {
            suppliers.update(r);
            return new ShopHttp.Ok("提交成功", null);
        });

        // shipments of the supplier's goods (MyAcountBean, ShipmentAccoutBean, pageSize per page)
        t.put("api/v1/supplier/shipmentCount", r -> {
            int shipped = 0, given = 0;
            for (int[] n : suppliers.shipped(r.need("supplierId", "缺少供应商ID"), null, null, null, null).values()) {
                shipped += n[0];
                given += n[1];
            }
            return obj("shipmentCount", shipped - given, "giveCount", given);
        });
        t.put("api/v1/supplier/shipmentlist", r -> {
            List<Object> records = new ArrayList<>();
            Catalogue catalogue = new Catalogue(shop);
            for (Map.Entry<Shop.Product, int[]> e : suppliers.shipped(r.need("supplierId", "缺少供应商ID"), null,
                    r.opt("categoryId"), day(r.opt("startTime")), day(r.opt("endTime"))).entrySet()) {
                Shop.Product p = e.getKey();
                int[] n = e.getValue();
                records.add(obj("product_id", p.id, "product_name", p.name, "cover_img", p.coverImg, "tags", catalogue.categoryName(p),
                        "total", String.valueOf(n[0]), "sale_count", String.valueOf(n[0] - n[1]), "give_count", String.valueOf(n[1])));
            }
            int size = number(r.opt("pageSize"), ShopHttp.PAGE_SIZE);
            int from = (pageNumber(r) - 1) * size;
            return obj("records", from >= records.size() ? new ArrayList<>() : records.subList(from, Math.min(records.size(), from + size)));
        });

        // the supplier's earnings: flag "1" today's, "0" all (EarningCountBean, List<SupplierEarningsBean>), and rights
        t.put("api/v1/supplierEarnings/earningCount", r -> {
            List<Suppliers.Earning> list = suppliers.earnings(r.need("supplierId", "缺少供应商ID"), r.get("flag"), null, null);
            return obj("total", Suppliers.sum(list), "totalCount", String.valueOf(list.size()));
        });
        t.put("api/v1/supplierEarnings/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Suppliers.Earning e : suppliers.earnings(r.need("supplierId", "缺少供应商ID"), r.get("flag"),
                    day(r.opt("startTime")), day(r.opt("endTime")))) {
                list.add(obj("explain", e.explain, "createTime", e.createTime, "money", e.money, "avatar", e.avatar));
            }
            return list;
        });
        t.put("api/v1/supplierEarnings/getSupplierEquity", r -> {
            suppliers.supplier(r.need("supplierId", "缺少供应商ID"));
            String content = suppliers.data.supplierRights.get(r.opt("rightsInterestsId"));
            if (content == null) {
                throw new ShopHttp.Fail("权益不存在");
            }
            return obj("equityDetails", obj("content", content));
        });

        // a franchisee's shipping statistics (CumulativeSalesDetailsBean) and one product's sales as a table
        t.put("v1/allianceBusinessEarnings/getCumulativeSalesDetails", r -> {
            Catalogue catalogue = new Catalogue(shop);
            List<Object> rows = new ArrayList<>();
            int shipped = 0, given = 0;
            for (Map.Entry<Shop.Product, int[]> e : suppliers.shipped(supervision.agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID")).id, null,
                    r.opt("categoryId"), day(r.opt("startTime")), day(r.opt("endTime"))).entrySet()) {
                rows.add(cumulative(catalogue, e.getKey(), e.getValue()));
                shipped += e.getValue()[0];
                given += e.getValue()[1];
            }
            return obj("cumulativeSales", String.valueOf(shipped), "amountGiving", String.valueOf(given), "cumulativeSalesDetails", rows);
        });
        t.put("v1/allianceBusinessEarnings/getSalesVolumeDetails", r -> {
            String seller = r.need("allianceBusinessId", "缺少加盟商ID");
            Shop.Product p = new Catalogue(shop).product(r.need("productId", "缺少商品ID"));
            if (suppliers.supplied(seller) == null) {
                supervision.agents.franchisee(seller);
            }
            int[] n = suppliers.shipped(seller, p.id, null, null, null).getOrDefault(p, new int[2]);
            List<List<String>> table = new ArrayList<>();
            table.add(Arrays.asList("日期", "门店", "出货数", "赠送会员"));
            for (Suppliers.Sale s : suppliers.sales(seller, suppliers.supplied(seller), p.id, null, null)) {
                table.add(Arrays.asList(s.createTime.substring(0, 10), supervision.agents.franchisee(s.allianceBusinessId).name,
                        String.valueOf(s.count), String.valueOf(s.giveCount)));
            }
            Map<String, Object> header = cumulative(new Catalogue(shop), p, n);
            header.put("productType", p.type);
            return obj("cumulativeSalesDetails", header, "details", table);
        });

        addRoles(t, shop, supervision);

        // the memberships a franchisee sold: per level (List<VipNumberBean>) and one level's sales, paged
        t.put("v1/allianceBusinessEarnings/getOneVipNumber", r -> {
            String storeId = supervision.agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID")).id;
            List<Object> list = new ArrayList<>();
            for (Suppliers.VipLevel l : suppliers.data.vipLevels) {
                list.add(obj("vipId", l.id, "vipName", l.name, "vipNumber", String.valueOf(suppliers.vipSales(storeId, l.id).size())));
            }
            return list;
        });
        t.put("v1/allianceBusinessEarnings/getVipNumberDetails", r -> {
            Suppliers.VipLevel level = suppliers.vipLevel(r.need("vipId", "缺少会员等级"));
            List<Object> list = new ArrayList<>();
            for (Suppliers.VipSale v : page(suppliers.vipSales(supervision.agents.franchisee(r.need("allianceBusinessId", "缺少加盟商ID")).id, level.id), pageNumber(r))) {
                Shop.User u = shop.needUser(v.userId);
                list.add(obj("avatar", u.avatar, "money", v.money, "explain", u.name + " 开通" + level.name, "createTime", v.createTime));
            }
            return list;
        });
    }

    /** The consoles of the supervising roles: [role type, path prefix, id parameter, home, today's incomes, districts]. */
    private static final String[][] ROLES = {
            {"supervisor", "v1/supervisorEarnings/", "supervisorId", "supervisorHome", "SupervisorDayEarningsDetails", "supervisorJurisdiction"},
            {"regionalManager", "v1/regionalManagerEarnings/", "regionalManagerId", "regionalManagerHome",
                    "RegionalManagerDayEarningsDetails", "regionalManagerJurisdiction"},
            {"newRole", "v1/newRoleEarnings/", "newRoleId", "newRoleHome", "newRoleDayEarningsDetails", "newRoleJurisdiction"},
            {"otherRole", "v1/otherRoleEarnings/", "otherRoleUserId", "otherRoleHome", "OtherRoleDayEarningsDetails", "otherRoleJurisdiction"}};

    private static void addRoles(Map<String, ShopHttp.Handler> t, Shop shop, Supervision supervision) {
        for (String[] k : ROLES) {
            String type = k[0];
            String prefix = k[1];
            Function<ShopHttp.Request, Supervision.Role> role = r -> supervision.role(type, r.need(k[2], "缺少角色ID"));

            // the home (SupervisorHomeBean), by the user; the role's id under its own name
            t.put(prefix + k[3], r -> {
                Shop.User u = shop.needUser(r.need("userId", "缺少用户ID"));
                Supervision.Role ro = supervision.roleOfUser(type, u.id);
                return obj("name", u.name, "avatar", u.avatar, "phone", u.phone, k[2], ro.id,
                        "dayTotal", Agents.sum(supervision.earnings(u.id, null, null, null, Agents.today(), Agents.today())),
                        "total", Agents.sum(supervision.earnings(u.id, null, null, null, null, null)),
                        "manageNumber", String.valueOf(supervision.agents(ro).size()),
                        "dayAllianceBusiness", String.valueOf(supervision.newToday(ro).size()),
                        "totalAllianceBusiness", String.valueOf(supervision.franchisees(ro, null, null).size()),
                        "evaluateNumber", String.valueOf(supervision.evaluations(ro).size()),
                        "levelOne", String.valueOf(supervision.invited(u.id, 1).size()),
                        "levelTwo", String.valueOf(supervision.invited(u.id, 2).size()),
                        "levelThree", String.valueOf(supervision.invited(u.id, 3).size()));
            });

            // incomes: today's (DayEarningsDetailsBean), all filtered by type, district, agent and days (TotalEarningsDetailsBean)
            t.put(prefix + k[4], r -> {
                List<Agents.Earning> day = supervision.earnings(role.apply(r).userId, null, null, null, Agents.today(), Agents.today());
                return obj("DayTotal", Agents.sum(day), "dayNumber", String.valueOf(day.size()),
                        "dayEarningsDetails", obj("records", AgentRoutes.earnings(page(day, pageNumber(r)))));
            });
            t.put(prefix + "getTotalEarningsDetails", r -> {
                Supervision.Role ro = role.apply(r);
                String kind = r.opt("type");
                if (kind != null && !kind.matches("[012]")) {
                    throw new ShopHttp.Fail("收益类型不正确");
                }
                String start = day(r.opt("startTime"));
                String end = day(r.opt("endTime"));
                if (start != null && end != null && start.compareTo(end) > 0) {
                    throw new ShopHttp.Fail("结束时间不能早于开始时间");
                }
                String agentId = r.opt("agentId");
                if (agentId != null && !ro.agentIds.contains(agentId)) {
                    throw new ShopHttp.Fail("不是您管理的代理商");
                }
                List<Agents.Earning> all = supervision.earnings(ro.userId, kind, r.opt("earningsArea"), agentId, start, end);
                return obj("total", Agents.sum(all), "totalNumber", String.valueOf(all.size()),
                        "totalEarningsDetails", obj("records", AgentRoutes.earnings(page(all, pageNumber(r)))));
            });

            // the districts and agents it manages (List<String>, ManageAgentBean)
            t.put(prefix + k[5], r -> supervision.districts(role.apply(r)));
            t.put(prefix + "getManageAgent", r -> {
                List<Object> agents = new ArrayList<>();
                for (Agents.Agent a : supervision.agents(role.apply(r))) {
                    agents.add(obj("agentId", a.id, "name", a.name,
                            "total", Agents.sum(supervision.earnings(a.userId, null, null, null, null, null)),
                            "manageNumber", String.valueOf(a.districts.size()),
                            "totalAllianceBusiness", String.valueOf(supervision.agents.franchisees(a, null).size())));
                }
                return obj("agentNum", String.valueOf(agents.size()), "agentDetails", agents);
            });

            // its franchisees, by district and agent (TotalAllianceBusinessDetails), and today's new or renewed ones (NewFranchiseeBean)
            t.put(prefix + "getTotalAllianceBusinessDetails", r -> {
                List<Agents.AllianceBusiness> all = supervision.franchisees(role.apply(r), r.opt("city"), r.opt("agentId"));
                List<Object> records = new ArrayList<>();
                for (Agents.AllianceBusiness f : page(all, pageNumber(r))) {
                    records.add(obj("id", f.id, "avatar", AgentRoutes.avatar(shop, f), "agentName", agentName(supervision, f), "name", f.name,
                            "city", AgentRoutes.place(f.city), "pastdueTime", f.pastdueTime));
                }
                return obj("totalAllianceBusiness", String.valueOf(all.size()), "totalAllianceBusinessDetails", obj("records", records));
            });
            t.put(prefix + "getDayAllianceBusinessDetails", r -> {
                List<Agents.AllianceBusiness> all = supervision.newToday(role.apply(r));
                List<Object> records = new ArrayList<>();
                for (Agents.AllianceBusiness f : page(all, pageNumber(r))) {
                    boolean joined = f.createTime.startsWith(Agents.today());
                    Shop.User u = f.userId == null ? null : shop.user(f.userId);
                    records.add(obj("avatar", AgentRoutes.avatar(shop, f), "userName", u != null ? u.name : f.name,
                            "explain", AgentRoutes.place(f.city) + (joined ? " 新增加盟" : " 续费"), "agentName", agentName(supervision, f),
                            "createTime", joined ? f.createTime : f.renewTime, "name", f.name, "city", AgentRoutes.place(f.city),
                            "pastdueTime", f.pastdueTime));
                }
                return obj("dayAllianceBusiness", String.valueOf(all.size()), "dayAllianceBusinessDetails", obj("records", records));
            });

            // evaluations received (EvaluateDetailsBena) and the rights (EquityBean)
            t.put(prefix + "getEvaluateDetails", r -> {
                List<Agents.Evaluation> all = supervision.evaluations(role.apply(r));
                List<Object> records = new ArrayList<>();
                for (Agents.Evaluation e : page(all, pageNumber(r))) {
                    records.add(obj("serviceTime", e.serviceTime));
                }
                return obj("evaluateNumber", String.valueOf(all.size()), "evaluateDetails", obj("records", records));
            });
            String rights = "get" + Character.toUpperCase(type.charAt(0)) + type.substring(1) + "Equity";
            t.put(prefix + rights, r -> {
                String content = supervision.data.rights.get(type);
                if (content == null) {
                    throw new ShopHttp.Fail("权益不存在");
                }
                return obj("id", type, "content", content);
            });
        }
    }

    private static String agentName(Supervision supervision, Agents.AllianceBusiness f) {
        Agents.Agent a = supervision.agents.agentOfCity(f.city);
        return a == null ? "" : a.name;
    }

    // ---- reply shapes and parameters ----

    /** SupplierBean.SupplierDetailsBean. */
    private static Map<String, Object> supplier(Suppliers.Supplier s) {
        return obj("id", s.id, "name", s.name, "legalPerson", s.legalPerson, "legalPersonId", s.legalPersonId,
                "storePhone", s.storePhone, "storeSite", s.storeSite, "siteExplain", s.siteExplain, "storeIntroduce", s.storeIntroduce,
                "businessHours", s.businessHours, "deliveryTime", s.deliveryTime, "city", s.city, "longitude", s.longitude,
                "latitude", s.latitude, "status", s.status, "images", s.images, "businessLicense", s.businessLicense,
                "legalPersonCard", s.legalPersonCard, "legalPersonCardReverse", s.legalPersonCardReverse);
    }

    /** CumulativeSalesBean: a product with its shipments [count, giveCount]. */
    private static Map<String, Object> cumulative(Catalogue catalogue, Shop.Product p, int[] n) {
        return obj("id", p.id, "coverImg", p.coverImg, "name", p.name, "cumulative", String.valueOf(n[0]),
                "cumulativeNumber", String.valueOf(n[1]), "category", catalogue.categoryName(p));
    }

    /** A date "yyyy-MM-dd" (a time may follow), null when absent; else Fail. */
    static String day(String s) {
        if (s != null && !s.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            throw new ShopHttp.Fail("日期格式不正确: " + s);
        }
        return s;
    }

    /** pageNumber; pages count from 1. */
    static int pageNumber(ShopHttp.Request r) {
        int page = number(r.opt("pageNumber"), 1);
        if (page < 1) {
            throw new ShopHttp.Fail("页码从1开始");
        }
        return page;
    }

    private static int number(String s, int absent) {
        try {
            return s == null ? absent : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ShopHttp.Fail("不是数字: " + s);
        }
    }
}
