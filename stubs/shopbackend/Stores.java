/* Backend stand-in for the shop's server (which can't be had here): the nearby-store rules on the shop state (a store, its goods) and the store reviews, seeded from shop-seed.json, to which evaluated orders add theirs. */
package shopbackend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Stores {

    /** A review of a store, as in the seed (storeReviews) or an evaluated order's store part. */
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
            return ShopHttp.first(shop.data.stores, s -> s.id.equals(id), "门店不存在");
        }
    }

    /** The goods and services of the store, in its order. */
    List<Shop.Product> products(Shop.Store store) {
        synchronized (shop) {
            List<Shop.Product> list = new ArrayList<>();
            for (String id : store.productIds) {
                for (Shop.Product p : shop.data.products) {
                    if (p.id.equals(id)) {
                        list.add(p);
                    }
                }
            }
            return list;
        }
    }

    /** The store's reviews, newest first; kind null = all, else "3" good, "2" average, "1" bad. */
    List<Review> reviews(String storeId, String kind) {
        synchronized (shop) {
            List<Review> list = ShopHttp.all(data.storeReviews, r -> r.storeId.equals(storeId) && (kind == null || kind.equals(r.kind())));
            list.sort(Comparator.comparing((Review r) -> r.createTime).reversed());
            return list;
        }
    }
}
