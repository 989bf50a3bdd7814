/* Backend stand-in for the shop's server (which can't be had here): the wallet's routes (balance, records and their details, withdrawals with the Alipay account and WeChat authorization, binding and unbinding bank cards) over Wallets.java; the reply shapes are the app's bean field names. */
package shopbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopHttp.obj;

/**
 * Registers the wallet endpoints in the handler table, all working on one Wallets instance created
 * here for the shop. getWallet computes expend as Wallets.sum(all, "0") and income as
 * Wallets.sum(all, "1") over every filtered record, but returns only the requested page of
 * records. The six record-detail routes share one handler, which maps the record's pay type to "1"
 * for WeChat, "0" for Alipay and "2" for anything else.
 */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void add(Map<String, ShopHttp.Handler> t, Shop shop) {
        Wallets wallets = new Wallets(shop);

        // the balance, the totals and a page of the records (WalletBean): this month's, or those of the filter
        t.put("api/v1/wallet/getWallet", r -> {
            Shop.User u = shop.needUser(r.need("userId", "缺少用户ID"));
            List<Orders.Record> all = wallets.records(u.id, r.opt("startTime"), r.opt("endTime"), r.opt("orderNumber"), r.opt("type"));
            List<Object> records = new ArrayList<>();
            for (Orders.Record c : ShopHttp.page(all, r.page())) {
                records.add(obj("id", c.id, "type", c.type, "orderNumber", c.orderNumber, "consumeTime", c.consumeTime,
                        "status", c.status, "money", c.money));
            }
            return obj("balance", u.money, "expend", Wallets.sum(all, "0"), "income", Wallets.sum(all, "1"),
                    "monthConsumption", obj("records", records));
        });
        // one record (TradingParticularsBean), whichever of the record kinds' routes asks for it
        for (String kind : new String[]{"product", "vip", "withdrawal", "topUp", "complaint", "award"}) {
            t.put("api/v1/wallet/" + kind + "TradingParticulars", r -> {
                Orders.Record c = wallets.record(r.need("userConsumptionId", "缺少交易ID"));
                String pay = Orders.PAY_WECHAT.equals(c.payType) ? "1" : Orders.PAY_ALIPAY.equals(c.payType) ? "0" : "2";
                return obj("status", c.status, "money", c.money, "type", c.type, "consumeTime", c.consumeTime,
                        "orderNumber", c.orderNumber, "serviceCharge", c.serviceCharge == null ? "0" : c.serviceCharge,
                        "causeExplain", c.causeExplain, "withdrawalWay", c.withdrawalWay == null ? "" : c.withdrawalWay,
                        "modePayment", pay);
            });
        }

        // withdrawals (WithdrawBean, SignBean), the Alipay account and the WeChat authorization
        t.put("api/v1/user/withdrawalData", r -> {
            Shop.User u = shop.needUser(r.need("userId", "缺少用户ID"));
            return obj("canUse", u.money, "isBindingAli", u.aliAccount != null && !u.aliAccount.isEmpty(),
                    "isBindingWx", u.wx != null && !u.wx.isEmpty(), "realName", wallets.realName(u.id),
                    "aliAccount", u.aliAccount, "wxId", u.wx, "rate", wallets.data.rate);
        });
        t.put("api/v1/user/withdrawalApply", r -> {
            Orders.Record c = wallets.withdraw(r.need("userId", "请先登录"), r.need("type", "请选择提现方式"),
                    r.need("amount", "请填写金额"), r.need("reUserName", "请输入姓名"), r.opt("openId"));
            return new ShopHttp.Ok("提现申请已提交", obj("orderId", c.id));
        });
        t.put("api/v1/user/bindingAliPay", r -> {
            wallets.bindAlipay(r.need("userId", "请先登录"), r.need("realName", "请输入真实姓名"),
                    r.need("account", "请输入支付宝账号"), r.need("smsCode", "请输入验证码"));
            return new ShopHttp.Ok("支付宝账号绑定成功", null);
        });
        t.put("wxTx/bindWx", r -> {
            wallets.bindWeChat(r.need("userId", "请先登录"), r.need("openId", "缺少微信授权"));
            return new ShopHttp.Ok("微信授权成功", obj());
        });

        // binding bank cards (BankCardMessageBean, BankMessageBean): card number -> bank, SMS code, sign
        t.put("api/v1/quickPay/getCardDetail", r -> {
            Object[] card = wallets.cardOf(r.need("cardNo", "请输入银行卡号"));
            return obj("bankName", ((Wallets.Bank) card[0]).orgName, "cardType", card[1]);
        });
        t.put("api/v1/quickPay/payorglist", r -> {
            List<Object> list = new ArrayList<>();
            for (Wallets.Bank b : wallets.data.banks) {
                list.add(obj("orgCode", b.orgCode, "orgName", b.orgName));
            }
            return list;
        });
        t.put("api/v1/quickPay/identifyauth", r -> {
            Orders.Card c = new Orders.Card();
            c.userId = r.need("userId", "请先登录");
            c.account = r.need("account", "请输入银行卡号");
            c.phone = r.need("mobile", "请输入手机号");
            r.need("name", "请输入持卡人姓名");
            return new ShopHttp.Ok("验证码已发送", wallets.identify(c, r.need("organCode", "请选择发卡银行"),
                    r.opt("accountType"), r.need("idCode", "请输入身份证号")));
        });
        t.put("api/v1/quickPay/sign", r -> {
            wallets.sign(r.need("userId", "请先登录"), r.need("account", "缺少银行卡号"),
                    r.need("smsVerifyCode", "请输入验证码"), r.need("smsSendNo", "请先获取验证码"));
            return "银行卡绑定成功";
        });
        t.put("api/v1/quickPay/signcancel", r -> {
            wallets.unbind(r.need("userId", "请先登录"), r.need("account", "请选择银行卡"));
            return "解绑成功";
        });
    }
}
