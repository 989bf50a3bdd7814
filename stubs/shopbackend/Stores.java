/* Backend stand-in for the shop's server (which can't be had here): the nearby-store rules on the shop state (a store's goods, collections) and the store reviews seeded from shop-seed.json. */
package shopbackend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Stores {

    /** A review of a store, as in the seed (storeReviews). */
    static class Review {
        String id, storeId, userId, grade, content, image, createTime;

        /** The filter the app sends: "3" good (4 stars or more), "2" average (3 or more), "1" bad. */
        String kind() {
            double g = Double.parseDouble(grade);
            return g >= 4 ? "3" : g >= 3 ? "2" : "1";
        }
    }

    /** This part's keys of the seed file. */
    static class Seed {
        List<Review> storeReviews = new ArrayList<>();
    }

    final Seed data;
    private final Shop shop;

    Stores(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl), Seed.class);
    }

    /** The store, or Fail "门店不存在". */
    Shop.Store need(String id) {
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
    List<Shop.Product> products(Shop.Store store) {
        synchronized (shop) {
            List<Shop.Product> list = new ArrayList<>();
            for (String id : store.productIds) {
                list.add(product(id));
            }
            return list;
        }
    }

    /** The product, or Fail "商品不存在". */
    Shop.Product product(String id) {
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
    void collect(String userId, String type, String id, boolean on) {
        synchronized (shop) {
            List<String> list = collection(shop.needUser(userId), type);
            if ("1".equals(type)) {
                need(id);
            } else {
                product(id);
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
    List<Review> reviews(String storeId, String kind) {
        synchronized (shop) {
            List<Review> list = new ArrayList<>();
            for (Review r : data.storeReviews) {
                if (r.storeId.equals(storeId) && (kind == null || kind.equals(r.kind()))) {
                    list.add(r);
                }
            }
            list.sort(Comparator.comparing((Review r) -> r.createTime).reversed());
            return list;
        }
    }
}
