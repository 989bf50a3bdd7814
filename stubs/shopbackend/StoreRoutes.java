/* Backend stand-in for the shop's server (which can't be had here): the nearby-store endpoints (district banners, a store's page, store reviews), in the shape of Routes. */
package shopbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class StoreRoutes {

    private StoreRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Stores stores = shop.stores;

        // banners of an advertising type for "province-city-district" (List<BannerBean>)
        t.put("v1/ad/loadByBanner", r -> {
            String type = r.need("advertisingType", "缺少广告类型");
            String city = r.opt("city");
            List<Object> list = new ArrayList<>();
            for (Shop.Banner b : shop.data.banners) {
                if (type.equals(b.advertisingType) && (b.city == null || b.city.isEmpty() || b.city.equals(city))) {
                    list.add(Routes.banner(b));
                }
            }
            return list;
        });
        // a store's page (BusinessData): details, whether the user collected it, its goods
        t.put("v1/allianceBusiness/loadByOneAllianceBusiness", r -> {
            Shop.Store s = stores.need(r.need("id", "缺少门店ID"));
            Shop.User u = r.opt("userId") == null ? null : shop.user(r.opt("userId"));
            List<Object> products = new ArrayList<>();
            for (Shop.Product p : stores.products(s)) {
                products.add(obj("id", p.id, "type", p.type, "name", p.name, "coverImg", p.coverImg));
            }
            return obj("product", products, "shopDetails", obj("id", s.id, "name", s.name, "giveMark", s.giveMark,
                    "businessHours", s.businessHours, "deliveryTime", s.deliveryTime, "storeSite", s.storeSite,
                    "siteExplain", s.siteExplain, "storePhone", s.storePhone, "images", s.storeImages,
                    "ifCollect", u != null && u.collectStores.contains(s.id) ? "1" : "0",
                    "latitude", String.valueOf(s.latitude), "longitude", String.valueOf(s.longitude),
                    "storeIntroduce", s.storeIntroduce));
        });

        // a store's reviews (ShopEvaluationBean): the counts of each kind, and a page of the chosen kind
        t.put("v1/shopEvaluation/getShopEvaluation", r -> {
            Shop.Store s = stores.need(r.need("allianceBusinessId", "缺少门店ID"));
            List<Object> rows = new ArrayList<>();
            for (Stores.Review v : page(stores.reviews(s.id, r.opt("type")), r.page())) {
                Shop.User u = shop.user(v.userId);
                rows.add(obj("createTime", v.createTime, "avatar", u == null ? "" : u.avatar, "name", u == null ? "" : u.name,
                        "grade", v.grade, "evaluationContent", v.content, "image", v.image));
            }
            return obj("numberComments", String.valueOf(stores.reviews(s.id, null).size()),
                    "goodComments", String.valueOf(stores.reviews(s.id, "3").size()),
                    "centreComments", String.valueOf(stores.reviews(s.id, "2").size()),
                    "differenceComments", String.valueOf(stores.reviews(s.id, "1").size()),
                    "allShopEvaluation", rows);
        });
    }
}
