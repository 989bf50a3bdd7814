/* Backend stand-in for the shop's server (which can't be had here): the Find area's state (material categories, posts, comments, follows) and its rules, seeded from the "find" key of shop-seed.json. */
package shopbackend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class Materials {

    private Materials() {
    }

    static class Category {
        String id, name;
    }

    /** A post (material): type "0" images and text, "1" video; auditStatus "0" waiting, "1" passed, "2" refused. */
    static class Material {
        String id, type, categoryId, adminId, title, synopsis, content, image, video, createTime;
        String couponId, auditStatus, rejectReason;
        boolean recommend;
        int browsenum, transpondnum;
        List<String> likes = new ArrayList<>();
        List<String> collects = new ArrayList<>();
    }

    /** A comment on a material (pid null) or a reply in a comment's thread (pid = that comment). */
    static class Comment {
        String id, materialId, pid, userId, content, replyUserName, createTime;
        List<String> likes = new ArrayList<>();
    }

    static class Follow {
        String from, to;
    }

    /** The seed's "find" key. */
    static class Data {
        /** The server's own base URL, where uploaded files are found. */
        String base;
        int uploads;
        List<Category> categories = new ArrayList<>();
        List<Material> materials = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Materials and comments share one id sequence, as likes name either by id alone. */
    private static String nextId(Data d) {
        int next = 1;
        for (Material m : d.materials) {
            next = Math.max(next, Integer.parseInt(m.id) + 1);
        }
        for (Comment c : d.comments) {
            next = Math.max(next, Integer.parseInt(c.id) + 1);
        }
        return String.valueOf(next);
    }

    static Material material(Shop shop, String id) {
        synchronized (shop) {
            for (Material m : shop.data.find.materials) {
                if (m.id.equals(id)) {
                    return m;
                }
            }
            throw new ShopHttp.Fail("素材不存在");
        }
    }

    /**
     * The materials a viewer sees, newest first: the passed ones, and the viewer's own whatever
     * their audit; each filter is applied when given (text in the title or content).
     */
    static List<Material> list(Shop shop, String viewerId, String type, String categoryId, String recommend, String text) {
        synchronized (shop) {
            List<Material> list = new ArrayList<>();
            for (Material m : shop.data.find.materials) {
                if (("1".equals(m.auditStatus) || m.adminId.equals(viewerId))
                        && (type == null || type.equals(m.type))
                        && (categoryId == null || categoryId.equals(m.categoryId))
                        && (!"1".equals(recommend) || m.recommend)
                        && (text == null || m.title.contains(text) || m.content.contains(text))) {
                    list.add(m);
                }
            }
            list.sort(Comparator.comparing((Material m) -> m.createTime).thenComparing(m -> Integer.parseInt(m.id)).reversed());
            return list;
        }
    }

    /** A user's works of one type; all of them (viewFlag "0") or only the passed ones. */
    static List<Material> works(Shop shop, String userId, String type, String viewFlag) {
        List<Material> list = new ArrayList<>();
        for (Material m : list(shop, userId, type, null, null, null)) {
            if (m.adminId.equals(userId) && ("0".equals(viewFlag) || "1".equals(m.auditStatus))) {
                list.add(m);
            }
        }
        return list;
    }

    /** Publishes a post of the user; it waits for the audit. */
    static Material add(Shop shop, String adminId, String type, String categoryId, String title, String content, String image, String video) {
        synchronized (shop) {
            shop.needUser(adminId);
            if (!"0".equals(type) && !"1".equals(type)) {
                throw new ShopHttp.Fail("素材类型错误");
            }
            if (category(shop, categoryId) == null) {
                throw new ShopHttp.Fail("栏目不存在");
            }
            if ("1".equals(type) && video == null) {
                throw new ShopHttp.Fail("请上传视频");
            }
            Material m = new Material();
            m.id = nextId(shop.data.find);
            m.type = type;
            m.categoryId = categoryId;
            m.adminId = adminId;
            m.title = title;
            m.content = content;
            m.synopsis = content.length() > 30 ? content.substring(0, 30) : content;
            m.image = image == null ? "" : image;
            m.video = video == null ? "" : video;
            m.createTime = now();
            m.auditStatus = "0";
            shop.data.find.materials.add(m);
            return m;
        }
    }

    static Category category(Shop shop, String id) {
        for (Category c : shop.data.find.categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Only its publisher deletes a post; its comments go with it. */
    static void delete(Shop shop, String id, String userId) {
        synchronized (shop) {
            Material m = material(shop, id);
            if (!m.adminId.equals(userId)) {
                throw new ShopHttp.Fail("只能删除自己发布的素材");
            }
            shop.data.find.materials.remove(m);
            shop.data.find.comments.removeIf(c -> c.materialId.equals(id));
        }
    }

    /** Adds (on) or takes back the user's like of a material or of a comment, by its id. */
    static void like(Shop shop, String userId, String id, boolean on) {
        synchronized (shop) {
            shop.needUser(userId);
            List<String> likes = null;
            for (Comment c : shop.data.find.comments) {
                if (c.id.equals(id)) {
                    likes = c.likes;
                }
            }
            toggle(likes != null ? likes : material(shop, id).likes, userId, on, "已点赞", "尚未点赞");
        }
    }

    /** Adds (on) or takes back the user's collect of a material. */
    static void collect(Shop shop, String userId, String id, boolean on) {
        synchronized (shop) {
            shop.needUser(userId);
            toggle(material(shop, id).collects, userId, on, "已收藏", "尚未收藏");
        }
    }

    private static void toggle(List<String> users, String userId, boolean on, String already, String notYet) {
        if (on == users.contains(userId)) {
            throw new ShopHttp.Fail(on ? already : notYet);
        }
        if (on) {
            users.add(userId);
        } else {
            users.remove(userId);
        }
    }

    /** Comments on a material (pid null), or replies to one of its comments. */
    static Comment comment(Shop shop, String userId, String materialId, String pid, String content, String replyUserName) {
        synchronized (shop) {
            shop.needUser(userId);
            material(shop, materialId);
            if (pid != null && !materialId.equals(thread(shop, pid).materialId)) {
                throw new ShopHttp.Fail("评论不存在");
            }
            Comment c = new Comment();
            c.id = nextId(shop.data.find);
            c.materialId = materialId;
            c.pid = pid;
            c.userId = userId;
            c.content = content;
            c.replyUserName = replyUserName;
            c.createTime = now();
            shop.data.find.comments.add(c);
            return c;
        }
    }

    /** The comment with this id. */
    static Comment thread(Shop shop, String id) {
        synchronized (shop) {
            for (Comment c : shop.data.find.comments) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
            throw new ShopHttp.Fail("评论不存在");
        }
    }

    /** A material's comments (pid null, newest first), or a comment's replies (oldest first). */
    static List<Comment> comments(Shop shop, String materialId, String pid) {
        synchronized (shop) {
            List<Comment> list = new ArrayList<>();
            for (Comment c : shop.data.find.comments) {
                if (pid == null ? c.pid == null && c.materialId.equals(materialId) : pid.equals(c.pid)) {
                    list.add(c);
                }
            }
            Comparator<Comment> order = Comparator.comparing((Comment c) -> c.createTime).thenComparing(c -> Integer.parseInt(c.id));
            list.sort(pid == null ? order.reversed() : order);
            return list;
        }
    }

    static boolean follows(Shop shop, String from, String to) {
        synchronized (shop) {
            for (Follow f : shop.data.find.follows) {
                if (f.from.equals(from) && f.to.equals(to)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The user follows (on) or stops following another user. */
    static void follow(Shop shop, String from, String to, boolean on) {
        synchronized (shop) {
            shop.needUser(from);
            shop.needUser(to);
            if (from.equals(to)) {
                throw new ShopHttp.Fail("不能关注自己");
            }
            if (on == follows(shop, from, to)) {
                throw new ShopHttp.Fail(on ? "已关注该用户" : "尚未关注该用户");
            }
            if (on) {
                Follow f = new Follow();
                f.from = from;
                f.to = to;
                shop.data.find.follows.add(f);
            } else {
                shop.data.find.follows.removeIf(f -> f.from.equals(from) && f.to.equals(to));
            }
        }
    }

    /** Where an uploaded file is kept: a new name under the server, e.g. {base}img/upload3_a.jpg. */
    static String upload(Shop shop, String folder, String fileName) {
        synchronized (shop) {
            return shop.data.find.base + folder + "/upload" + (++shop.data.find.uploads) + "_" + fileName;
        }
    }
}
