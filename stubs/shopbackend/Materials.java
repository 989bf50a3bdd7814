/* Backend stand-in for the shop's server (which can't be had here): the Find area's state (material categories, posts, comments, follows) and its rules, seeded from the "find" key of shop-seed.json. */
package shopbackend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class Materials {

    /** This part's key of the seed file. */
    static class Seed {
        Data find = new Data();
    }

    private final Shop shop;
    final Data data;

    Materials(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl), Seed.class).find;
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
        List<Category> categories = new ArrayList<>();
        List<Material> materials = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Materials and comments share one id sequence, as likes name either by id alone. */
    private String nextId() {
        int next = 1;
        for (Material m : data.materials) {
            next = Math.max(next, Integer.parseInt(m.id) + 1);
        }
        for (Comment c : data.comments) {
            next = Math.max(next, Integer.parseInt(c.id) + 1);
        }
        return String.valueOf(next);
    }

    Material material(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.materials, m -> m.id.equals(id), "素材不存在");
        }
    }

    /**
     * The materials a viewer sees, newest first: the passed ones, and the viewer's own whatever
     * their audit; each filter is applied when given (text in the title or content).
     */
    List<Material> list(String viewerId, String type, String categoryId, String recommend, String text) {
        synchronized (shop) {
            List<Material> list = new ArrayList<>();
            for (Material m : data.materials) {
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
    List<Material> works(String userId, String type, String viewFlag) {
        List<Material> list = new ArrayList<>();
        for (Material m : list(userId, type, null, null, null)) {
            if (m.adminId.equals(userId) && ("0".equals(viewFlag) || "1".equals(m.auditStatus))) {
                list.add(m);
            }
        }
        return list;
    }

    /** Publishes a post of the user; it waits for the audit. */
    Material add(String adminId, String type, String categoryId, String title, String content, String image, String video) {
        synchronized (shop) {
            shop.needUser(adminId);
            if (!"0".equals(type) && !"1".equals(type)) {
                throw new ShopHttp.Fail("素材类型错误");
            }
            if (category(categoryId) == null) {
                throw new ShopHttp.Fail("栏目不存在");
            }
            if ("1".equals(type) && video == null) {
                throw new ShopHttp.Fail("请上传视频");
            }
            Material m = new Material();
            m.id = nextId();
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
            data.materials.add(m);
            return m;
        }
    }

    Category category(String id) {
        for (Category c : data.categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Only its publisher deletes a post; its comments go with it. */
    void delete(String id, String userId) {
        synchronized (shop) {
            Material m = material(id);
            if (!m.adminId.equals(userId)) {
                throw new ShopHttp.Fail("只能删除自己发布的素材");
            }
            data.materials.remove(m);
            data.comments.removeIf(c -> c.materialId.equals(id));
        }
    }

    /** Adds (on) or takes back the user's like of a material or of a comment, by its id. */
    void like(String userId, String id, boolean on) {
        synchronized (shop) {
            shop.needUser(userId);
            List<String> likes = null;
            for (Comment c : data.comments) {
                if (c.id.equals(id)) {
                    likes = c.likes;
                }
            }
            toggle(likes != null ? likes : material(id).likes, userId, on, "已点赞", "尚未点赞");
        }
    }

    /** Adds (on) or takes back the user's collect of a material. */
    void collect(String userId, String id, boolean on) {
        synchronized (shop) {
            shop.needUser(userId);
            toggle(material(id).collects, userId, on, "已收藏", "尚未收藏");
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
    Comment comment(String userId, String materialId, String pid, String content, String replyUserName) {
        synchronized (shop) {
            shop.needUser(userId);
            material(materialId);
            if (pid != null && !materialId.equals(thread(pid).materialId)) {
                throw new ShopHttp.Fail("评论不存在");
            }
            Comment c = new Comment();
            c.id = nextId();
            c.materialId = materialId;
            c.pid = pid;
            c.userId = userId;
            c.content = content;
            c.replyUserName = replyUserName;
            c.createTime = now();
            data.comments.add(c);
            return c;
        }
    }

    /** The comment with this id. */
    Comment thread(String id) {
        synchronized (shop) {
            return ShopHttp.first(data.comments, c -> c.id.equals(id), "评论不存在");
        }
    }

    /** A material's comments (pid null, newest first), or a comment's replies (oldest first). */
    List<Comment> comments(String materialId, String pid) {
        synchronized (shop) {
            List<Comment> list = new ArrayList<>();
            for (Comment c : data.comments) {
                if (pid == null ? c.pid == null && c.materialId.equals(materialId) : pid.equals(c.pid)) {
                    list.add(c);
                }
            }
            Comparator<Comment> order = Comparator.comparing((Comment c) -> c.createTime).thenComparing(c -> Integer.parseInt(c.id));
            list.sort(pid == null ? order.reversed() : order);
            return list;
        }
    }

    boolean follows(String from, String to) {
        synchronized (shop) {
            for (Follow f : data.follows) {
                if (f.from.equals(from) && f.to.equals(to)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** How many users follow the user (fans, with true) or the user follows (false). */
    int follows(String userId, boolean fans) {
        synchronized (shop) {
            return ShopHttp.all(data.follows, f -> (fans ? f.to : f.from).equals(userId)).size();
        }
    }

    /** The user follows (on) or stops following another user. */
    void follow(String from, String to, boolean on) {
        synchronized (shop) {
            shop.needUser(from);
            shop.needUser(to);
            if (from.equals(to)) {
                throw new ShopHttp.Fail("不能关注自己");
            }
            if (on == follows(from, to)) {
                throw new ShopHttp.Fail(on ? "已关注该用户" : "尚未关注该用户");
            }
            if (on) {
                Follow f = new Follow();
                f.from = from;
                f.to = to;
                data.follows.add(f);
            } else {
                data.follows.removeIf(f -> f.from.equals(from) && f.to.equals(to));
            }
        }
    }
}
