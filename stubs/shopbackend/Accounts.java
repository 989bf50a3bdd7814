/* Backend stand-in for the shop's server (which can't be had here): the account rules beyond login and registration (third-party logins and bindings, passwords, phone, profile, feedback) and the help texts (FAQ, explanations, service phone) seeded from shop-seed.json. */
package shopbackend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;

final class Accounts {

    static class Faq {
        String id, type, title, content, video, createTime;
    }

    static class PlatformSet {
        String servicePhone, inviteShareImage;
    }

    /** This part's keys of the seed file. */
    static class Seed {
        List<Faq> faqs = new ArrayList<>();
        Map<String, Shop.Announcement> explains = new HashMap<>();
        PlatformSet platformSet = new PlatformSet();
    }

    final Seed data;
    private final Shop shop;
    /** [userId, content] of each feedback sent. */
    private final List<String[]> feedbacks = new ArrayList<>();

    Accounts(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl), Seed.class);
    }

    /** Third-party login types as the app sends them: "0" QQ, "1" WeChat; true for QQ. */
    private static boolean qq(String type) {
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new ShopHttp.Fail("不支持的登录方式");
        }
        return "0".equals(type);
    }

    /** OtherLoginBean: token and userId of the user the openid is bound to, else only an error. */
    Map<String, Object> otherLogin(String key, String type) {
        synchronized (shop) {
            boolean qq = qq(type);
            for (Shop.User u : shop.data.users) {
                if (key.equals(qq ? u.qq : u.wx)) {
                    return obj("token", shop.newToken(u), "userId", u.id);
                }
            }
            return obj("error", "该账号未绑定手机号");
        }
    }

    /** Sends a code to the phone for binding; answers ifRegister, "1" when the phone has an account. */
    String sendBindingCode(String phone) {
        synchronized (shop) {
            shop.captcha(phone, null);
            return shop.userByPhone(phone) != null ? "1" : "0";
        }
    }

    /** The code must be the last one sent to the phone; it is used up. */
    void verify(String phone, String code) {
        synchronized (shop) {
            shop.useCaptcha(phone, code);
        }
    }

    /**
     * Binds the openid (type "0" QQ, "1" WeChat) to the account with this phone; a phone without an
     * account gets a new one with the password and invite code. Answers its token and userId.
     */
    Map<String, Object> bind(String account, String type, String key, String pwd, String inviteCode) {
        synchronized (shop) {
            boolean qq = qq(type);
            String name = qq ? "QQ" : "微信";
            for (Shop.User o : shop.data.users) {
                if (key.equals(qq ? o.qq : o.wx) && !account.equals(o.phone)) {
                    throw new ShopHttp.Fail("该" + name + "已绑定其他账号");
                }
            }
            Shop.User u = shop.userByPhone(account);
            if (u == null) {
                if (pwd == null) {
                    throw new ShopHttp.Fail("请设置登录密码");
                }
                u = shop.addUser(account, pwd, shop.checkNewUser(account, pwd, inviteCode));
            }
            String bound = qq ? u.qq : u.wx;
            if (bound != null && !bound.isEmpty() && !bound.equals(key)) {
                throw new ShopHttp.Fail("该账号已绑定其他" + name);
            }
            if (qq) {
                u.qq = key;
            } else {
                u.wx = key;
            }
            return obj("token", shop.newToken(u), "userId", u.id);
        }
    }

    void updatePassword(String userId, String oldPwd, String newPwd) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            if (!u.pwd.equals(oldPwd)) {
                throw new ShopHttp.Fail("原密码错误");
            }
            Shop.checkPassword(newPwd);
            u.pwd = newPwd;
        }
    }

    /** Moves the account to a new phone, with a code sent to that phone (captcha type "0"). */
    void updatePhone(String userId, String phone, String code) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            if (!phone.matches("1\\d{10}")) {
                throw new ShopHttp.Fail("手机号格式不正确");
            }
            if (shop.userByPhone(phone) != null) {
                throw new ShopHttp.Fail("该手机号已注册");
            }
            shop.useCaptcha(phone, code);
            u.phone = phone;
        }
    }

    void addPayPwd(String userId, String payPwd) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            if (!payPwd.matches("\\d{6}")) {
                throw new ShopHttp.Fail("支付密码须为6位数字");
            }
            u.payPwd = payPwd;
        }
    }

    /**
     * Saves the profile fields that were sent (a field left out stays as it is, "" clears it); the
     * nickname may not be empty, sex is "0", "1" or "2", the birthday yyyy-MM-dd, and the
     * referrer's code must be another user's invite code.
     */
    void updateUser(ShopHttp.Request r) {
        synchronized (shop) {
            Shop.User u = shop.needUser(r.need("userId", "缺少用户ID"));
            String name = r.need("name", "请输入昵称");
            String sex = r.get("sex");
            if (sex != null && !sex.matches("[012]")) {
                throw new ShopHttp.Fail("性别不正确");
            }
            String birthday = r.get("birthday");
            if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ShopHttp.Fail("生日格式不正确");
            }
            String referrer = r.opt("referrerInvitaCode");
            if (referrer != null && !referrer.equalsIgnoreCase(u.referrerInvitaCode)) {
                Shop.User other = null;
                for (Shop.User o : shop.data.users) {
                    if (o != u && referrer.equalsIgnoreCase(o.invitaCode)) {
                        other = o;
                    }
                }
                if (other == null) {
                    throw new ShopHttp.Fail("推荐人邀请码不存在");
                }
                referrer = other.invitaCode;
            }
            u.name = name;
            u.sex = sex != null ? sex : u.sex;
            u.birthday = birthday != null ? birthday : u.birthday;
            u.area = r.get("area") != null ? r.get("area") : u.area;
            u.avatar = r.get("avatar") != null ? r.get("avatar") : u.avatar;
            u.detailedAddress = r.get("detailedAddress") != null ? r.get("detailedAddress") : u.detailedAddress;
            u.referrerInvitaCode = r.get("referrerInvitaCode") != null ? (referrer == null ? "" : referrer) : u.referrerInvitaCode;
        }
    }

    void feedback(String userId, String content) {
        synchronized (shop) {
            shop.needUser(userId);
            feedbacks.add(new String[]{userId, content});
        }
    }

    Faq faq(String id) {
        return ShopHttp.first(data.faqs, f -> f.id.equals(id), "问题不存在");
    }
}
