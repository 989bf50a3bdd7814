/* Backend stand-in for the shop's server (which can't be had here): the endpoints of the supervisor's, regional manager's and other roles' consoles and of the supplier's console (profile, shipments, earnings, rights), with a franchisee's shipping statistics, one product's sales and the memberships it sold, answering the bean field names the app reads. */
package shopbackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class SupervisionRoutes {

    private SupervisionRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Suppliers suppliers = new Suppliers(shop);

        // the supplier's profile (SupplierBean) and the user's codes (InvitaCodeBean)
        t.put("api/v1/supplier/loadByOneSupplier", r -> obj("supplierDetails",
                supplier(suppliers.supplierOfUser(shop.needUser(r.need("userId", "缺少用户ID")).id))));
        t.putIfAbsent("api/v1/user/loadByInvitaCode", r -> {
            Shop.User u = shop.needUser(r.need("id", "缺少用户ID"));
            return obj("invitaCode", u.invitaCode, "referrerInvitaCode", u.referrerInvitaCode == null ? "" : u.referrerInvitaCode);
        });
        t.put("api/v1/supplier/updateSupplier", r -> {
            suppliers.update(r);
            return new ShopHttp.Ok("提交成功", null);
        });
        t.putIfAbsent("v1/upload/multipleUpdate", r -> {
            List<String> urls = new ArrayList<>();
            for (byte[] file : r.fileLists.getOrDefault("fileArr", new ArrayList<>())) {
                urls.add(shop.upload(file, "jpg"));
            }
            return urls;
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
            for (Map.Entry<Shop.Product, int[]> e : suppliers.shipped(store(shop, r.need("allianceBusinessId", "缺少加盟商ID")), null,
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
            int[] n = suppliers.shipped(seller, p.id, null, null, null).getOrDefault(p, new int[2]);
            boolean store = shop.data.stores.stream().anyMatch(s -> s.id.equals(seller));
            List<List<String>> table = new ArrayList<>();
            table.add(Arrays.asList("日期", "门店", "出货数", "赠送会员"));
            for (Suppliers.Sale s : suppliers.sales(seller, store ? null : suppliers.supplier(seller).productIds, p.id, null, null)) {
                table.add(Arrays.asList(s.createTime.substring(0, 10), storeName(shop, s.allianceBusinessId),
                        String.valueOf(s.count), String.valueOf(s.giveCount)));
            }
            Map<String, Object> header = cumulative(new Catalogue(shop), p, n);
            header.put("productType", p.type);
            return obj("cumulativeSalesDetails", header, "details", table);
        });

        // the memberships a franchisee sold: per level (List<VipNumberBean>) and one level's sales, paged
        t.put("v1/allianceBusinessEarnings/getOneVipNumber", r -> {
            String storeId = r.need("allianceBusinessId", "缺少加盟商ID");
            List<Object> list = new ArrayList<>();
            for (Suppliers.VipLevel l : suppliers.data.vipLevels) {
                list.add(obj("vipId", l.id, "vipName", l.name, "vipNumber", String.valueOf(suppliers.vipSales(storeId, l.id).size())));
            }
            return list;
        });
        t.put("v1/allianceBusinessEarnings/getVipNumberDetails", r -> {
            Suppliers.VipLevel level = suppliers.vipLevel(r.need("vipId", "缺少会员等级"));
            List<Object> list = new ArrayList<>();
            for (Suppliers.VipSale v : page(suppliers.vipSales(r.need("allianceBusinessId", "缺少加盟商ID"), level.id), pageNumber(r))) {
                Shop.User u = shop.needUser(v.userId);
                list.add(obj("avatar", u.avatar, "money", v.money, "explain", u.name + " 开通" + level.name, "createTime", v.createTime));
            }
            return list;
        });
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

    /** The id of a franchisee's store, or Fail. */
    private static String store(Shop shop, String id) {
        if (shop.data.stores.stream().noneMatch(s -> s.id.equals(id))) {
            throw new ShopHttp.Fail("加盟商不存在");
        }
        return id;
    }

    private static String storeName(Shop shop, String id) {
        synchronized (shop) {
            for (Shop.Store s : shop.data.stores) {
                if (s.id.equals(id)) {
                    return s.name;
                }
            }
            return "";
        }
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
