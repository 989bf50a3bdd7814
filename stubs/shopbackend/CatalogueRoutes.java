/* Backend stand-in for the shop's server (which can't be had here): the catalogue's endpoints (announcements, categories, product and service pages, specifications and SKUs, reviews, collections, an ad's coupons), answering the bean field names the app reads. */
package shopbackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class CatalogueRoutes {

    private CatalogueRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Catalogue c = new Catalogue(shop);

        // announcements (PageData<AnnouncementBean>, AnnouncementBean); ifread is empty until read
        t.put("v1/announcement/loadByAnnouncement", r -> {
            List<Shop.Announcement> all = new ArrayList<>(shop.data.announcements);
            all.sort((a, b) -> b.createTime.compareTo(a.createTime));
            List<Object> records = new ArrayList<>();
            for (Shop.Announcement a : page(all, r.page())) {
                Map<String, Object> m = Routes.announcement(a);
                m.put("ifread", c.read(a.id) ? "1" : "");
                records.add(m);
            }
            return obj("records", records);
        });
        t.put("v1/announcement/getOneAnnouncement", r -> Routes.announcement(c.announcement(r.need("id", "缺少公告ID"))));
        t.put("v1/announcement/updateAnnouncement", r -> {
            c.markRead(r.need("announcementId", "缺少公告ID"));
            return null;
        });

        // categories (List<CategoryBean>)
        t.put("v1/productCategory/getAll", r -> {
            List<Object> list = new ArrayList<>();
            for (Shop.Category cat : shop.data.categories) {
                list.add(obj("id", cat.id, "name", cat.name, "icon", cat.icon));
            }
            return list;
        });

        // goods by ids (List<ProductBean>), in the order asked
        t.put("v1/product/loadByProducts", r -> {
            List<Object> list = new ArrayList<>();
            for (String id : r.need("productIds", "缺少商品ID").split(",")) {
                list.add(Routes.product(c.product(id.trim())));
            }
            return list;
        });

        // a product or service page (ProductData)
        t.put("v1/product/loadByOneProduct", r -> {
            Shop.Product p = c.product(r.need("id", "缺少商品ID"));
            Catalogue.Details d = c.details(p);
            List<Object> prices = new ArrayList<>();
            prices.add(obj("type", "0", "price", Routes.money(p.lowest(false))));
            prices.add(obj("type", "1", "price", Routes.money(p.lowest(true))));
            List<Object> evaluates = new ArrayList<>();
            for (Catalogue.Evaluate e : c.evaluates(p.id, null)) {
                Shop.User u = shop.user(e.userId);
                evaluates.add(obj("grade", e.grade, "createTime", e.createTime, "evalusteContent", e.content,
                        "user", obj("avatar", u.avatar, "name", u.name)));
            }
            List<Object> matches = new ArrayList<>();
            if (d.matchedProducts != null && !d.matchedProducts.isEmpty()) {
                for (String id : d.matchedProducts.split(",")) {
                    Shop.Product m = c.product(id);
                    matches.add(obj("type", m.type, "productId", m.id, "coverImg", m.coverImg, "vipPrice", Routes.money(m.lowest(true))));
                }
            }
            int serves = d.serves == null ? 1 : Integer.parseInt(d.serves);
            Map<String, Object> details = obj("id", p.id, "name", p.name, "type", p.type, "coverImg", p.coverImg,
                    "images", d.images == null ? p.coverImg : d.images, "video", d.video, "stock", String.valueOf(c.stock(p)),
                    "ifSku", d.specs.isEmpty() ? "0" : "1", "tags", d.tags, "state", d.state, "description", d.description,
                    "salesVolume", String.valueOf(p.salesVolume), "numberComments", String.valueOf(evaluates.size()),
                    "matchedProducts", d.matchedProducts, "serves", String.valueOf(serves),
                    "onceVipPrice", Routes.money(p.lowest(true) / serves), "oncePrice", Routes.money(p.lowest(false) / serves),
                    "productCategory", obj("name", c.categoryName(p)), "productPrices", prices, "evaluates", evaluates);
            return obj("productDetails", details, "whetherCollect", obj("type", c.collected(r.opt("userId"), p.id) ? "1" : "0"),
                    "matchProduct", obj("data", matches));
        });

        // specifications (List<PropertyBean>) and the SKU of a choice (SkuBean; id is the product's)
        t.put("v1/productProperty/loadByProductProperty", r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : c.properties(c.product(r.need("id", "缺少商品ID"))).entrySet()) {
                list.add(obj("name", e.getKey(), "values", e.getValue()));
            }
            return list;
        });
        t.put("v1/product/loadBySku", r -> {
            Shop.Product p = c.product(r.need("id", "缺少商品ID"));
            Shop.Sku s = c.sku(p, r.opt("value"));
            Shop.User u = r.opt("userId") == null ? null : shop.user(r.opt("userId"));
            return obj("id", p.id, "skuId", s.id, "image", s.image, "name", p.name,
                    "price", u == null ? s.price : Orders.unitPrice(u, s),
                    "stock", String.valueOf(s.stock), "value", s.value);
        });

        // a product's reviews, one page, with the counts of each kind (ProductEvaluateBean)
        t.put("v1/evaluate/getAllEvaluate", r -> {
            String productId = c.product(r.need("productId", "缺少商品ID")).id;
            List<Object> list = new ArrayList<>();
            for (Catalogue.Evaluate e : page(c.evaluates(productId, r.opt("type")), r.page())) {
                Shop.User u = shop.user(e.userId);
                list.add(obj("avatar", u.avatar, "userName", u.name, "createTime", e.createTime,
                        "evalusteContent", e.content, "grade", e.grade, "images", e.images));
            }
            return obj("numberComments", String.valueOf(c.evaluates(productId, null).size()),
                    "goodComments", String.valueOf(c.evaluates(productId, "3").size()),
                    "centreComments", String.valueOf(c.evaluates(productId, "2").size()),
                    "differenceComments", String.valueOf(c.evaluates(productId, "1").size()), "allEvaluate", list);
        });

        // collect or uncollect (type "0" goods and services, "1" stores)
        t.put("v1/myCollect/addMyCollect", r -> {
            c.collect(r.need("userId", "请先登录"), r.need("type", "缺少收藏类型"), r.need("collectId", "缺少收藏ID"), true);
            return new ShopHttp.Ok("收藏成功", null);
        });
        t.put("v1/myCollect/deleteCollect", r -> {
            c.collect(r.need("userId", "请先登录"), r.need("type", "缺少收藏类型"), r.need("collectId", "缺少收藏ID"), false);
            return new ShopHttp.Ok("取消收藏成功", null);
        });

        // an ad's coupons (List<CollectCouponsBean>, ifGet "1" when the user holds it) and claiming them
        t.put("v1/coupon/loadByAll", r -> {
            String userId = r.opt("userId");
            Shop.User u = userId == null ? null : shop.needUser(userId);
            List<Object> list = new ArrayList<>();
            for (Shop.Coupon k : c.adCoupons(r.need("adId", "缺少广告ID"))) {
                list.add(obj("id", k.id, "money", k.money, "endTime", k.endTime, "remark", k.remark,
                        "ifGet", u != null && u.coupons.contains(k.id) ? "1" : "0"));
            }
            return list;
        });
        t.put("v1/coupon/receiveCoupon", r -> {
            c.receive(r.need("userId", "请先登录"), Arrays.asList(r.need("couponId", "缺少优惠券ID")));
            return new ShopHttp.Ok("领取成功", null);
        });
        t.put("v1/coupon/addCouponAll", r -> {
            c.receive(r.need("userId", "请先登录"), Arrays.asList(r.need("couponIds", "没有可领取的优惠券").split(",")));
            return new ShopHttp.Ok("领取成功", null);
        });
    }
}
