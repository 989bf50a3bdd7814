/* Backend stand-in for the shop's server (which can't be had here): the catalogue's own state and rules (product details, specifications and SKUs, reviews, collections, announcements read, an ad's coupons), seeded from the "catalogue" key of shop-seed.json. */
package shopbackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Catalogue {

    /** What a product's page shows beyond its list entry. */
    static class Details {
        String images, video, tags, state, description, matchedProducts, serves;
        /** Names of the specifications; a SKU's value holds one value of each, comma-separated. */
        List<String> specs = new ArrayList<>();
    }

    static class Evaluate {
        String productId, userId, grade, content, images, createTime;
    }

    /** The seed part (shop-seed.json "catalogue") and the state the endpoints change. */
    static class Data {
        Map<String, Details> details = new HashMap<>();
        List<Evaluate> evaluates = new ArrayList<>();
        /** ad id -> the coupons it offers. */
        Map<String, List<String>> adCoupons = new HashMap<>();
        Set<String> readAnnouncements = new HashSet<>();
    }

    private final Shop shop;
    private final Data data;

    Catalogue(Shop shop) {
        this.shop = shop;
        this.data = shop.data.catalogue;
    }

    Shop.Product product(String id) {
        synchronized (shop) {
            return ShopHttp.first(shop.data.products, p -> p.id.equals(id), "商品不存在");
        }
    }

    Details details(Shop.Product p) {
        synchronized (shop) {
            Details d = data.details.get(p.id);
            return d == null ? new Details() : d;
        }
    }

    String categoryName(Shop.Product p) {
        synchronized (shop) {
            for (Shop.Category c : shop.data.categories) {
                if (c.id.equals(p.categoryId)) {
                    return c.name;
                }
            }
            return "";
        }
    }

    int stock(Shop.Product p) {
        int stock = 0;
        for (Shop.Sku s : p.skus) {
            stock += s.stock;
        }
        return stock;
    }

    /** Each specification with the values its SKUs hold, in SKU order. */
    Map<String, List<String>> properties(Shop.Product p) {
        synchronized (shop) {
            List<String> specs = details(p).specs;
            Map<String, List<String>> properties = new java.util.LinkedHashMap<>();
            for (int i = 0; i < specs.size(); i++) {
                List<String> values = new ArrayList<>();
                for (Shop.Sku s : p.skus) {
                    String v = s.value.split(",")[i];
                    if (!values.contains(v)) {
                        values.add(v);
                    }
                }
                properties.put(specs.get(i), values);
            }
            return properties;
        }
    }

    /** The SKU with exactly these values (in specification order); a product without specifications has one. */
    Shop.Sku sku(Shop.Product p, String value) {
        synchronized (shop) {
            if (details(p).specs.isEmpty() && p.skus.size() == 1) {
                return p.skus.get(0);
            }
            return ShopHttp.first(p.skus, s -> Arrays.asList(s.value.split(",")).equals(Arrays.asList((value == null ? "" : value).split(","))), "该规格不存在");
        }
    }

    /**
     * The product's reviews, newest first; type "3" good (grade 4 and up), "2" medium (3 up to 4),
     * "1" bad (below 3), null every one.
     */
    List<Evaluate> evaluates(String productId, String type) {
        synchronized (shop) {
            List<Evaluate> list = new ArrayList<>();
            for (Evaluate e : data.evaluates) {
                if (e.productId.equals(productId) && (type == null || type.equals(kind(e)))) {
                    list.add(e);
                }
            }
            list.sort(Comparator.comparing((Evaluate e) -> e.createTime).reversed());
            return list;
        }
    }

    private static String kind(Evaluate e) {
        double grade = Double.parseDouble(e.grade);
        return grade >= 4 ? "3" : grade >= 3 ? "2" : "1";
    }

    /** The user's collections of a kind: "0" goods and services, "1" stores. */
    private List<String> collects(Shop.User u, String type) {
        if ("0".equals(type)) {
            return u.collectProducts;
        }
        if ("1".equals(type)) {
            return u.collectStores;
        }
        throw new ShopHttp.Fail("收藏类型不正确");
    }

    boolean collected(String userId, String productId) {
        synchronized (shop) {
            Shop.User u = userId == null ? null : shop.user(userId);
            return u != null && u.collectProducts.contains(productId);
        }
    }

    void collect(String userId, String type, String id, boolean add) {
        synchronized (shop) {
            List<String> list = collects(shop.needUser(userId), type);
            if (add) {
                if ("0".equals(type)) {
                    product(id);
                } else if (shop.data.stores.stream().noneMatch(s -> s.id.equals(id))) {
                    throw new ShopHttp.Fail("门店不存在");
                }
                if (list.contains(id)) {
                    throw new ShopHttp.Fail("已收藏");
                }
                list.add(id);
            } else if (!list.remove(id)) {
                throw new ShopHttp.Fail("未收藏");
            }
        }
    }

    // ---- announcements ----

    Shop.Announcement announcement(String id) {
        synchronized (shop) {
            return ShopHttp.first(shop.data.announcements, a -> a.id.equals(id), "公告不存在");
        }
    }

    boolean read(String announcementId) {
        synchronized (shop) {
            return data.readAnnouncements.contains(announcementId);
        }
    }

    void markRead(String announcementId) {
        synchronized (shop) {
            data.readAnnouncements.add(announcement(announcementId).id);
        }
    }

    // ---- an ad's coupons ----

    List<Shop.Coupon> adCoupons(String adId) {
        synchronized (shop) {
            List<String> ids = data.adCoupons.get(adId);
            if (ids == null) {
                throw new ShopHttp.Fail("广告不存在");
            }
            List<Shop.Coupon> list = new ArrayList<>();
            for (String id : ids) {
                list.add(shop.coupon(id));
            }
            return list;
        }
    }

    /** Gives the user each coupon not held yet; fails when none is new. */
    void receive(String userId, List<String> couponIds) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            int added = 0;
            for (String id : couponIds) {
                if (shop.coupon(id) == null) {
                    throw new ShopHttp.Fail("优惠券不存在");
                }
                if (!u.coupons.contains(id)) {
                    u.coupons.add(id);
                    added++;
                }
            }
            if (added == 0) {
                throw new ShopHttp.Fail("不能重复领取");
            }
        }
    }
}
