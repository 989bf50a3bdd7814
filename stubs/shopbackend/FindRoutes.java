/* Backend stand-in for the shop's server (which can't be had here): the Find area's endpoints (materials and posts, comments, likes, collects, follows, a post's coupon, a user's home page, uploads), in the reply shapes the app's beans read. */
package shopbackend;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;
import static shopbackend.ShopHttp.page;

final class FindRoutes {

    private FindRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Materials find = shop.materials;
        // categories (List<MaterialCategoryBean>), lists (PageData<FindImageListBean | MaterialBean>), one material (MaterialBean)
        t.put("v1/material/getMaterialCategory", r -> {
            List<Object> list = new ArrayList<>();
            for (Materials.Category c : find.data.categories) {
                list.add(obj("id", c.id, "name", c.name,
                        "materialNumber", String.valueOf(find.list(null, null, c.id, null, null).size())));
            }
            return list;
        });
        t.put("v1/material/loadByMaterial", r -> {
            String userId = r.opt("userId");
            List<Object> records = new ArrayList<>();
            for (Materials.Material m : page(find.list(userId, r.opt("type"), r.opt("categoryId"),
                    r.opt("recommend"), r.opt("content")), r.page())) {
                records.add(material(shop, find, m, userId));
            }
            return obj("records", records);
        });
        t.put("v1/material/loadByOneMaterial", r -> {
            Materials.Material m = find.material(r.need("id", "缺少素材ID"));
            synchronized (shop) {
                m.browsenum++;
            }
            return material(shop, find, m, r.opt("userId"));
        });
        t.put("v1/material/addItem", r -> {
            Materials.Material m = find.add(r.need("adminId", "请先登录"), r.need("type", "缺少素材类型"),
                    r.need("categoryId", "请选择栏目"), r.need("title", "请输入标题"), r.need("content", "请输入内容"),
                    r.opt("image"), r.opt("video"));
            return new ShopHttp.Ok("提交成功，等待审核", m.id);
        });
        t.put("v1/material/deleteItem", r -> {
            find.delete(r.need("id", "缺少素材ID"), r.need("userId", "请先登录"));
            return new ShopHttp.Ok("删除成功", null);
        });

        // likes (of a material or a comment), shares, collects (type "2" materials; other types: the catalogue's handler)
        t.put("v1/ifLike/addLike", r -> {
            find.like(r.need("userId", "请先登录"), r.need("materialId", "缺少素材ID"), true);
            return new ShopHttp.Ok("点赞成功", null);
        });
        t.put("v1/ifLike/removeLike", r -> {
            find.like(r.need("userId", "请先登录"), r.need("materialId", "缺少素材ID"), false);
            return new ShopHttp.Ok("取消点赞成功", null);
        });
        t.put("v1/ifLike/addTransmit", r -> {
            Materials.Material m = find.material(r.need("materialId", "缺少素材ID"));
            synchronized (shop) {
                return String.valueOf(++m.transpondnum);
            }
        });
        collect(t, find, "v1/myCollect/addMyCollect", true, "收藏成功");
        collect(t, find, "v1/myCollect/deleteCollect", false, "取消收藏成功");

        // comments (PageData<CommentBean>, CommentBean2)
        t.put("v1/materialComment/loadByMaterialComment", r -> {
            List<Materials.Comment> all = find.comments(r.need("materialId", "缺少素材ID"), null);
            int size = number(r.opt("pageSize"), ShopHttp.PAGE_SIZE);
            List<Object> records = new ArrayList<>();
            for (int i = (r.page() - 1) * size; i < Math.min(all.size(), r.page() * size); i++) {
                records.add(comment(shop, find, all.get(i), true));
            }
            return obj("records", records);
        });
        t.put("v1/materialComment/loadByOneMaterialComment", r -> comment(shop, find, find.thread(r.need("id", "缺少评论ID")), true));
        t.put("v1/materialComment/addItem", r -> {
            find.comment(r.need("userId", "请先登录"), r.need("materialId", "缺少素材ID"), r.opt("pid"),
                    r.need("content", "请输入评论内容"), r.opt("replyUserName"));
            return new ShopHttp.Ok("评论成功", "评论成功");
        });

        // follows
        t.put("v1/relation/isFollow", r -> r.opt("fromUserId") != null
                && find.follows(r.opt("fromUserId"), r.need("toUserId", "缺少用户ID")));
        t.put("v1/relation/addFollow", r -> {
            find.follow(r.need("fromUserId", "请先登录"), r.need("toUserId", "缺少用户ID"), true);
            return new ShopHttp.Ok("关注成功", true);
        });
        t.put("v1/relation/deleteFollow", r -> {
            find.follow(r.need("fromUserId", "请先登录"), r.need("toUserId", "缺少用户ID"), false);
            return new ShopHttp.Ok("已取消关注", false);
        });

        // a post's coupon (LoadByOneBean); claiming it (v1/coupon/receiveCoupon) puts it on the user's coupon list
        t.put("v1/coupon/loadByOne", r -> {
            Shop.Coupon c = needCoupon(shop, r.need("id", "缺少优惠券ID"));
            String userId = r.opt("userId");
            synchronized (shop) {
                boolean got = userId != null && shop.needUser(userId).coupons.contains(c.id);
                return obj("id", c.id, "money", c.money, "ifGet", got ? "1" : "0");
            }
        });

        // a user's home page (FindUserBean)
        t.put("api/v1/user/getUserHomePage", r -> {
            Shop.User u = shop.needUser(r.need("currentId", "缺少用户ID"));
            String viewFlag = r.opt("viewFlag");
            int likes = 0;
            List<Object> videos = new ArrayList<>();
            for (Materials.Material m : find.works(u.id, "1", viewFlag)) {
                videos.add(material(shop, find, m, null));
            }
            List<Object> images = new ArrayList<>();
            for (Materials.Material m : find.works(u.id, "0", viewFlag)) {
                images.add(material(shop, find, m, null));
            }
            for (Materials.Material m : find.works(u.id, null, "0")) {
                likes += m.likes.size();
            }
            String age = u.birthday == null ? "" : String.valueOf(Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears());
            return obj("userId", u.id, "avatar", u.avatar, "nickName", u.name, "age", age, "sex", u.sex,
                    "likeNum", String.valueOf(likes), "fansNum", String.valueOf(find.follows(u.id, true)),
                    "followNum", String.valueOf(find.follows(u.id, false)), "area", u.area, "vedioMaterials", videos, "imageMaterials", images);
        });

        // uploads: an image (its address), a video (VideoBean: its address and a still's)
        t.put("v1/upload/ue_upload_type", r -> shop.upload(file(r), "jpg"));
        t.put("v1/upload/uploadVideo", r -> {
            String video = shop.upload(file(r), "mp4");
            return obj("filePath", video, "videoCaptureUrl", video + ".png"); // a still: a plain picture
        });
    }

    private static void collect(Map<String, ShopHttp.Handler> t, Materials find, String path, boolean on, String done) {
        ShopHttp.Handler other = t.get(path);
        t.put(path, r -> {
            if (!"2".equals(r.opt("type"))) {
                return other.handle(r);
            }
            find.collect(r.need("userId", "请先登录"), r.need("collectId", "缺少素材ID"), on);
            return new ShopHttp.Ok(done, null);
        });
    }

    private static byte[] file(ShopHttp.Request r) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new ShopHttp.Fail("请选择文件");
        }
        return file;
    }

    private static Shop.Coupon needCoupon(Shop shop, String id) {
        Shop.Coupon c = shop.coupon(id);
        if (c == null) {
            throw new ShopHttp.Fail("优惠券不存在");
        }
        return c;
    }

    private static int number(String s, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    /** A material as both FindImageListBean and MaterialBean read it; ifLike/ifCollect are the viewer's. */
    static Map<String, Object> material(Shop shop, Materials find, Materials.Material m, String viewerId) {
        synchronized (shop) {
            Shop.User u = shop.user(m.adminId);
            String name = u == null ? "" : u.name;
            int comments = 0;
            for (Materials.Comment c : find.data.comments) {
                if (c.materialId.equals(m.id)) {
                    comments++;
                }
            }
            String coupon = m.couponId == null ? "" : m.couponId;
            return obj("id", m.id, "type", m.type, "categoryId", m.categoryId, "title", m.title, "synopsis", m.synopsis,
                    "content", m.content, "image", m.image, "video", m.video, "createTime", m.createTime,
                    "adminId", m.adminId, "admin", name, "publisher", name, "avatar", u == null ? "" : u.avatar,
                    "likenum", String.valueOf(m.likes.size()), "collectnum", String.valueOf(m.collects.size()),
                    "commentnum", String.valueOf(comments), "transpondnum", String.valueOf(m.transpondnum),
                    "browsenum", String.valueOf(m.browsenum),
                    "ifLike", m.likes.contains(viewerId) ? "1" : "0", "ifCollect", m.collects.contains(viewerId) ? "1" : "0",
                    "couponId", coupon, "coupomid", coupon, "auditStatus", m.auditStatus,
                    "rejectReason", m.rejectReason == null ? "" : m.rejectReason);
        }
    }

    /** CommentBean (with its replies when thread) or a reply. */
    static Map<String, Object> comment(Shop shop, Materials find, Materials.Comment c, boolean thread) {
        synchronized (shop) {
            Shop.User u = shop.user(c.userId);
            Map<String, Object> json = obj("id", c.id, "userId", c.userId, "nickName", u == null ? "" : u.name,
                    "avatar", u == null ? "" : u.avatar, "createTime", c.createTime, "content", c.content,
                    "replyUserName", c.replyUserName == null ? "" : c.replyUserName,
                    "likenum", String.valueOf(c.likes.size()), "ifLike", 0);
            if (thread) {
                List<Object> replys = new ArrayList<>();
                for (Materials.Comment reply : find.comments(c.materialId, c.id)) {
                    replys.add(comment(shop, find, reply, false));
                }
                json.put("replys", replys);
            }
            return json;
        }
    }
}
