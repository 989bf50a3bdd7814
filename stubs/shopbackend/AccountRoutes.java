/* Backend stand-in for the shop's server (which can't be had here): the account, login and settings endpoints (third-party login and binding, passwords, phone, profile and avatar upload, feedback, FAQ, agreements and explanations, service phone) and their reply shapes. */
package shopbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Accounts accounts = new Accounts(shop);

        // third-party login (OtherLoginBean) and binding a phone to it
        t.put("v1/otherLogin", r -> accounts.otherLogin(r.need("key", "缺少授权信息"), r.get("type")));
        t.put("v1/binding", r -> new ShopHttp.Ok("验证码已发送", accounts.sendBindingCode(r.need("phone", "请输入手机号"))));
        ShopHttp.Handler verify = r -> {
            accounts.verify(r.need("phone", "请输入手机号"), r.need("yzm", "请输入验证码"));
            return new ShopHttp.Ok("验证成功", null);
        };
        t.put("v1/verifyYzm", verify);
        t.put("api/v1/user/verifyYzm", verify);
        t.put("v1/bind", r -> new ShopHttp.Ok("绑定成功", accounts.bind(r.need("account", "缺少手机号"), r.get("type"),
                r.need("key", "缺少授权信息"), r.opt("pwd"), r.opt("inviteCode"))));

        // settings and profile
        t.put("api/v1/user/updatePassword", r -> {
            accounts.updatePassword(r.need("userId", "缺少用户ID"), r.need("oldPwd", "请输入旧密码"), r.need("newPwd", "请输入新密码"));
            return new ShopHttp.Ok("密码修改成功", null);
        });
        t.put("api/v1/user/updatePhone", r -> {
            accounts.updatePhone(r.need("userId", "缺少用户ID"), r.need("phone", "请输入手机号"), r.need("yzm", "请输入验证码"));
            return new ShopHttp.Ok("手机号修改成功", null);
        });
        t.put("api/v1/user/addPayPwd", r -> {
            accounts.addPayPwd(r.need("userId", "缺少用户ID"), r.need("payPwd", "请输入支付密码"));
            return new ShopHttp.Ok("支付密码设置成功", null);
        });
        t.put("api/v1/user/updateUser", r -> {
            accounts.updateUser(r);
            return new ShopHttp.Ok("保存成功", null);
        });
        t.put("v1/upload/ue_upload", r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                throw new ShopHttp.Fail("请选择文件");
            }
            return shop.upload(file, "jpg");
        });
        t.put("v1/feedback/userFeedback", r -> {
            accounts.feedback(r.need("userId", "缺少用户ID"), r.need("content", "请输入反馈内容"));
            return new ShopHttp.Ok("感谢您的反馈", null);
        });

        // help, agreements, explanations, banner pages (FaqBean, AnnouncementBean, BannerBean, ServiceMessageBean)
        t.put("v1/faq/getFaq", r -> {
            List<Object> list = new ArrayList<>();
            for (Accounts.Faq f : accounts.data.faqs) {
                list.add(faq(f));
            }
            return list;
        });
        t.put("v1/faq/getOneFaq", r -> faq(accounts.faq(r.need("id", "缺少问题ID"))));
        t.put("v1/platformSet/getServicePhone", r -> obj("servicePhone", accounts.data.platformSet.servicePhone,
                "inviteShareImage", accounts.data.platformSet.inviteShareImage));
        t.put("v1/rightsInterests/getExplain", r -> Routes.announcement(found(accounts.data.explains.get(r.opt("explainId")), "说明不存在")));
        String[][] agreements = {{"getAllianceBusinessAgreement", "allianceBusiness"}, {"getAgentAgreement", "agent"},
                {"getAutoPayAgreement", "autoPay"}, {"getRenewBank", "renewBank"}, {"getVipAgreement", "vip"}};
        for (String[] a : agreements) {
            t.put("v1/rightsInterests/" + a[0], r -> Routes.announcement(found(shop.data.agreements.get(a[1]), "协议不存在")));
        }
        t.put("v1/ad/loadByOneAd", r -> {
            String id = r.need("id", "缺少广告ID");
            for (Shop.Banner b : shop.data.banners) {
                if (b.id.equals(id)) {
                    return Routes.banner(b);
                }
            }
            throw new ShopHttp.Fail("广告不存在");
        });
    }

    private static <T> T found(T item, String message) {
        if (item == null) {
            throw new ShopHttp.Fail(message);
        }
        return item;
    }

    static Map<String, Object> faq(Accounts.Faq f) {
        return obj("id", f.id, "type", f.type, "title", f.title, "content", f.content, "video", f.video, "createTime", f.createTime);
    }
}
