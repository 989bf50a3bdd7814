/* Backend stand-in for the shop's server (which can't be had here): suppliers (profile, the goods each supplies, earnings, rights), what the franchisees' stores shipped of each product and the memberships they sold, seeded from shop-seed.json ("{today}" in it becomes today's date), and the rules the supplier console and the shipping statistics compute on them. */
package shopbackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Suppliers {

    /** A supplier's profile; status "0" under review, "1" approved, "3" to be completed. */
    static class Supplier {
        String id, userId, name, legalPerson, legalPersonId, storePhone, storeSite, siteExplain, storeIntroduce;
        String businessHours, deliveryTime, city, longitude, latitude, status, referrerInvitaCode;
        /** Company pictures, comma-separated. */
        String images, businessLicense, legalPersonCard, legalPersonCardReverse;
        /** The goods and services it supplies. */
        List<String> productIds = new ArrayList<>();
    }

    /** Money a supplier earned. */
    static class Earning {
        String supplierId, money, explain, createTime, avatar;
    }

    /** What a franchisee's store shipped of a product on a day: count in all, giveCount of them given to members. */
    static class Sale {
        String allianceBusinessId, productId, createTime;
        int count, giveCount;
    }

    static class VipLevel {
        String id, name;
    }

    /** A membership a franchisee's store sold to a user. */
    static class VipSale {
        String allianceBusinessId, vipId, userId, money, createTime;
    }

    /** This part's keys of the seed file. */
    static class Seed {
        List<Supplier> suppliers = new ArrayList<>();
        List<Earning> supplierEarnings = new ArrayList<>();
        /** rightsInterestsId -> the rights text (HTML). */
        Map<String, String> supplierRights = new HashMap<>();
        List<Sale> sales = new ArrayList<>();
        List<VipLevel> vipLevels = new ArrayList<>();
        List<VipSale> vipSales = new ArrayList<>();
    }

    final Seed data;
    private final Shop shop;

    Suppliers(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl).replace("{today}", Agents.today()), Seed.class);
    }

    // ---- suppliers ----

    Supplier supplier(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.suppliers, s -> s.id.equals(id), "供应商不存在");
        }
    }

    Supplier supplierOfUser(String userId) {
        synchronized (shop) {
            return ShopHttp.first(data.suppliers, s -> s.userId.equals(userId), "您还不是供应商");
        }
    }

    /** Saves the user's supplier profile (updateSupplier's fields); it then waits for review. */
    void update(ShopHttp.Request r) {
        synchronized (shop) {
            Supplier s = supplier(r.need("id", "缺少供应商ID"));
            if (!s.userId.equals(r.need("userId", "缺少用户ID"))) {
                throw new ShopHttp.Fail("不能修改他人的资料");
            }
            s.name = r.need("name", "请填写公司名称");
            s.legalPerson = r.need("legalPerson", "请填写法人代表");
            s.legalPersonId = r.need("legalPersonId", "请填写法人代表身份证号");
            s.storePhone = r.need("storePhone", "请填写公司电话");
            s.city = r.need("city", "请选择地址");
            s.storeSite = r.opt("storeSite") == null ? s.storeSite : r.opt("storeSite");
            s.siteExplain = r.need("siteExplain", "请填写详细地址");
            s.storeIntroduce = r.need("storeIntroduce", "请填写公司简介");
            s.images = r.need("images", "请选择公司图片");
            s.businessLicense = r.need("businessLicense", "请选择营业执照");
            s.legalPersonCard = r.need("legalPersonCard", "请选择法人代表身份证正面照");
            s.legalPersonCardReverse = r.need("legalPersonCardReverse", "请选择法人代表身份证反面照");
            s.referrerInvitaCode = r.opt("referrerInvitaCode") == null ? "" : r.opt("referrerInvitaCode");
            s.status = "0";
        }
    }

    /** The supplier's earnings, newest first: today's (flag "1") or all ("0"), within the days start..end when given. */
    List<Earning> earnings(String supplierId, String flag, String start, String end) {
        synchronized (shop) {
            supplier(supplierId);
            if (!"0".equals(flag) && !"1".equals(flag)) {
                throw new ShopHttp.Fail("收益类型不正确");
            }
            List<Earning> list = new ArrayList<>();
            for (Earning e : data.supplierEarnings) {
                if (e.supplierId.equals(supplierId) && ("0".equals(flag) || e.createTime.startsWith(Agents.today()))
                        && within(e.createTime, start, end)) {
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

    /** Whether the day of the time lies in start..end (each "yyyy-MM-dd..." or null/empty for open). */
    static boolean within(String time, String start, String end) {
        String day = time.substring(0, 10);
        return (start == null || day.compareTo(start.substring(0, 10)) >= 0) && (end == null || day.compareTo(end.substring(0, 10)) <= 0);
    }

    // ---- shipments ----

    /**
     * Shipments by product: of the goods the supplier with this id supplies, or else of the
     * franchisee's store with this id, in the shop's order; filtered by product (null = any),
     * category (null = any) and the days start..end. Each value holds [count, giveCount].
     */
    Map<Shop.Product, int[]> shipped(String sellerId, String productId, String categoryId, String start, String end) {
        synchronized (shop) {
            List<String> supplied = supplied(sellerId);
            Map<String, int[]> byId = new HashMap<>();
            for (Sale s : sales(sellerId, supplied, productId, start, end)) {
                int[] n = byId.computeIfAbsent(s.productId, k -> new int[2]);
                n[0] += s.count;
                n[1] += s.giveCount;
            }
            Map<Shop.Product, int[]> byProduct = new LinkedHashMap<>();
            for (Shop.Product p : shop.data.products) {
                if (byId.containsKey(p.id) && (categoryId == null || categoryId.equals(p.categoryId))) {
                    byProduct.put(p, byId.get(p.id));
                }
            }
            return byProduct;
        }
    }

    /** The goods the supplier with this id supplies, or null when the id is no supplier's. */
    List<String> supplied(String sellerId) {
        synchronized (shop) {
            for (Supplier s : data.suppliers) {
                if (s.id.equals(sellerId)) {
                    return s.productIds;
                }
            }
            return null;
        }
    }

    /** The sales of the store (supplied == null) or of the supplied goods, oldest first. */
    List<Sale> sales(String storeId, List<String> supplied, String productId, String start, String end) {
        synchronized (shop) {
            List<Sale> list = new ArrayList<>();
            for (Sale s : data.sales) {
                if ((supplied == null ? s.allianceBusinessId.equals(storeId) : supplied.contains(s.productId))
                        && (productId == null || productId.equals(s.productId)) && within(s.createTime, start, end)) {
                    list.add(s);
                }
            }
            list.sort(Comparator.comparing((Sale s) -> s.createTime));
            return list;
        }
    }

    // ---- memberships sold ----

    /** The memberships of one level (null = every level) the store sold, newest first. */
    List<VipSale> vipSales(String storeId, String vipId) {
        synchronized (shop) {
            List<VipSale> list = new ArrayList<>();
            for (VipSale v : data.vipSales) {
                if (v.allianceBusinessId.equals(storeId) && (vipId == null || vipId.equals(v.vipId))) {
                    list.add(v);
                }
            }
            list.sort(Comparator.comparing((VipSale v) -> v.createTime).reversed());
            return list;
        }
    }

    VipLevel vipLevel(String id) {
        return ShopHttp.first(data.vipLevels, l -> l.id.equals(id), "会员等级不存在");
    }
}
