/* Backend stand-in for the shop's server (which can't be had here): the rules of the Mine tab's own lists on the shop state (who invited whom, the referral awards seeded from the "referralAwards" key of shop-seed.json, the collections of goods, stores and materials, the messages). */
package shopbackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

final class Personal {

    /**
     * A referral award userId earned through fromUserId: type "0" a registration, "1" a
     * franchisee, "2" an agent, "3" spending (recommendType "0" of someone the user invited, "1"
     * of someone they invited).
     */
    static class Award {
        String userId, fromUserId, type, recommendType, money, createTime;
    }

    /** This part's key of the seed file. */
    static class Seed {
        List<Award> referralAwards = new ArrayList<>();
    }

    private final Shop shop;
    final List<Award> awards;

    Personal(Shop shop) {
        this.shop = shop;
        awards = ShopHttp.GSON.fromJson(Shop.readSeed(), Seed.class).referralAwards;
    }

    // ---- invitations ----

    /** The user whose invite code this is (in any case), or null. */
    Shop.User byCode(String code) {
        synchronized (shop) {
            for (Shop.User u : shop.data.users) {
                if (code != null && code.equalsIgnoreCase(u.invitaCode)) {
                    return u;
                }
            }
            return null;
        }
    }

    /** The people who entered this invite code, of one tier: "0" ordinary, "1" VIP, "3" franchisees, "5" agents. */
    List<Shop.User> invited(String code, String tier) {
        List<String> identities = "3".equals(tier) ? Arrays.asList("2", "3", "4") : Arrays.asList(tier);
        if (!tier.matches("[0135]")) {
            throw new ShopHttp.Fail("身份类型不正确");
        }
        synchronized (shop) {
            return ShopHttp.all(shop.data.users, u -> code.equalsIgnoreCase(u.referrerInvitaCode) && identities.contains(u.identityType));
        }
    }

    /**
     * Gives the user an inviter, once: the code must be another user's, and not of someone the
     * user invited, directly or further down.
     */
    void setInviter(String userId, String code) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            if (u.referrerInvitaCode != null && !u.referrerInvitaCode.isEmpty()) {
                throw new ShopHttp.Fail("您已填写过邀请码");
            }
            Shop.User inviter = byCode(code);
            if (inviter == null) {
                throw new ShopHttp.Fail("邀请码不存在");
            }
            Shop.User up = inviter;
            for (int i = 0; up != null && i < shop.data.users.size(); i++, up = byCode(up.referrerInvitaCode)) {
                if (up == u) {
                    throw new ShopHttp.Fail(inviter == u ? "不能填写自己的邀请码" : "不能填写您邀请的人的邀请码");
                }
            }
            u.referrerInvitaCode = inviter.invitaCode;
        }
    }

    // ---- referral awards ----

    /**
     * The user's awards of a type and recommend type (null: every one), made from start to end
     * (yyyy-MM-dd, both days counted; null: open), newest first.
     */
    List<Award> awards(String userId, String type, String recommendType, String start, String end) {
        for (String day : new String[]{start, end}) {
            if (day != null && !day.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ShopHttp.Fail("日期格式不正确");
            }
        }
        if (start != null && end != null && start.compareTo(end) > 0) {
            throw new ShopHttp.Fail("开始时间不能晚于结束时间");
        }
        synchronized (shop) {
            shop.needUser(userId);
            List<Award> list = new ArrayList<>();
            for (Award a : awards) {
                String day = a.createTime.substring(0, 10);
                if (a.userId.equals(userId) && (type == null || type.equals(a.type))
                        && (recommendType == null || recommendType.equals(a.recommendType))
                        && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                    list.add(a);
                }
            }
            list.sort((a, b) -> b.createTime.compareTo(a.createTime));
            return list;
        }
    }

    static String total(List<Award> awards) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Award a : awards) {
            sum = sum.add(new BigDecimal(a.money));
        }
        return sum.setScale(2).toPlainString();
    }

    /** How many people the awards came from; only the VIPs among them (identity "1") when vips. */
    int people(List<Award> awards, boolean vips) {
        synchronized (shop) {
            Set<String> ids = new HashSet<>();
            for (Award a : awards) {
                Shop.User from = shop.user(a.fromUserId);
                if (!vips || from != null && "1".equals(from.identityType)) {
                    ids.add(a.fromUserId);
                }
            }
            return ids.size();
        }
    }

    // ---- collections: type "0" goods and services, "1" stores, "2" materials ----

    /** A collection's id: its type, the user's id and the collected thing's id. */
    static String collectId(String type, String userId, String id) {
        return type + "-" + userId + "-" + id;
    }

    /** The ids of what the user collected of a type, newest first. */
    List<String> collected(String userId, String type) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            List<String> ids = new ArrayList<>();
            if ("2".equals(type)) {
                for (Materials.Material m : shop.materials.data.materials) {
                    if (m.collects.contains(u.id)) {
                        ids.add(0, m.id);
                    }
                }
                return ids;
            }
            if (!"0".equals(type) && !"1".equals(type)) {
                throw new ShopHttp.Fail("收藏类型不正确");
            }
            for (String id : "0".equals(type) ? u.collectProducts : u.collectStores) {
                ids.add(0, id);
            }
            return ids;
        }
    }

    /** Deletes the collections with these ids ("id1,id2"), all of them or, when one is unknown, none. */
    void deleteCollects(String ids) {
        synchronized (shop) {
            List<List<String>> lists = new ArrayList<>();
            List<String> targets = new ArrayList<>();
            for (String collectId : ids.split(",")) {
                String[] part = collectId.trim().split("-");
                Shop.User u = part.length == 3 ? shop.user(part[1]) : null;
                List<String> list = u == null ? null : "0".equals(part[0]) ? u.collectProducts
                        : "1".equals(part[0]) ? u.collectStores : "2".equals(part[0]) ? materialCollects(part[2]) : null;
                String target = u == null ? null : "2".equals(part[0]) ? u.id : part[2];
                if (list == null || !list.contains(target)) {
                    throw new ShopHttp.Fail("收藏不存在");
                }
                lists.add(list);
                targets.add(target);
            }
            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).remove(targets.get(i));
            }
        }
    }

    private List<String> materialCollects(String materialId) {
        for (Materials.Material m : shop.materials.data.materials) {
            if (m.id.equals(materialId)) {
                return m.collects;
            }
        }
        return null;
    }

    // ---- messages: type "0" notices, "1" orders, "2" rewards, "3" audits ----

    /**
     * A page (from 1, rows each) of the user's messages of a type, as shape makes them; the
     * messages shown are read from then on.
     */
    List<Object> readPage(String userId, String type, int page, int rows, Function<Shop.Msg, Object> shape) {
        synchronized (shop) {
            shop.needUser(userId);
            List<Shop.Msg> all = shop.messages(userId, type);
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * rows; i >= 0 && i < Math.min(all.size(), page * rows); i++) {
                list.add(shape.apply(all.get(i)));
                all.get(i).read = true;
            }
            return list;
        }
    }

    /** The message with this id, read from then on, as shape makes it. */
    Object read(String msgId, Function<Shop.Msg, Object> shape) {
        synchronized (shop) {
            Shop.Msg m = message(msgId);
            Object reply = shape.apply(m);
            m.read = true;
            return reply;
        }
    }

    /** Deletes the user's message of this type. */
    void deleteMessage(String userId, String msgId, String type) {
        synchronized (shop) {
            Shop.Msg m = message(msgId);
            if (!m.userId.equals(userId) || !m.type.equals(type)) {
                throw new ShopHttp.Fail("消息不存在");
            }
            shop.data.messages.remove(m);
        }
    }

    private Shop.Msg message(String msgId) {
        return ShopHttp.first(shop.data.messages, m -> m.msgId.equals(msgId), "消息不存在");
    }
}
