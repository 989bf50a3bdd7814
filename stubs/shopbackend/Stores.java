/* Backend stand-in for the shop's server (which can't be had here): the nearby-store rules on the shop state (a store's details, collections, store reviews). */
package shopbackend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Stores {

    private Stores() {
    }

    /** A review of a store, as in the seed (storeReviews). */
    static class Review {
        String id, storeId, userId, grade, content, image, createTime;

        /** The filter the app sends: "3" good (4 stars or more), "2" average (3 or more), "1" bad. */
        String kind() {
            double g = Double.parseDouble(grade);
            return g >= 4 ? "3" : g >= 3 ? "2" : "1";
        }
    }

    /** The store, or Fail "门店不存在". */
    static Shop.Store need(Shop shop, String id) {
        synchronized (shop) {
            for (Shop.Store s : shop.data.stores) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
            throw new ShopHttp.Fail("门店不存在");
        }
    }

    /** The goods and services of the store, in its order. */
    static List<Shop.Product> products(Shop shop, Shop.Store store) {
        synchronized (shop) {
            List<Shop.Product> list = new ArrayList<>();
            for (String id : store.productIds) {
                list.add(product(shop, id));
            }
            return list;
        }
    }

    /** The product, or Fail "商品不存在". */
    static Shop.Product product(Shop shop, String id) {
        synchronized (shop) {
            for (Shop.Product p : shop.data.products) {
                if (p.id.equals(id)) {
                    return p;
                }
            }
            throw new ShopHttp.Fail("商品不存在");
        }
    }

    /** The user's collection of a type: "0" goods, "1" stores; another type fails. */
    static List<String> collection(Shop.User user, String type) {
        if ("0".equals(type)) {
            return user.collectProducts;
        }
        if ("1".equals(type)) {
            return user.collectStores;
        }
        throw new ShopHttp.Fail("收藏类型错误");
    }

    /** Collects (on) or uncollects the store or product id for the user; the id must exist. */
    static void collect(Shop shop, String userId, String type, String id, boolean on) {
        synchronized (shop) {
            List<String> list = collection(shop.needUser(userId), type);
            if ("1".equals(type)) {
                need(shop, id);
            } else {
                product(shop, id);
            }
            if (on && list.contains(id)) {
                throw new ShopHttp.Fail("已收藏");
            }
            if (!on && !list.remove(id)) {
                throw new ShopHttp.Fail("未收藏");
            }
            if (on) {
                list.add(id);
            }
        }
    }

    /** The store's reviews, newest first; kind null = all, else "3" good, "2" average, "1" bad. */
    static List<Review> reviews(Shop shop, String storeId, String kind) {
        synchronized (shop) {
            List<Review> list = new ArrayList<>();
            for (Review r : shop.data.storeReviews) {
                if (r.storeId.equals(storeId) && (kind == null || kind.equals(r.kind()))) {
                    list.add(r);
                }
            }
            list.sort(Comparator.comparing((Review r) -> r.createTime).reversed());
            return list;
        }
    }
}
