/* Backend stand-in for the shop's server (which can't be had here): the wallet — its records (the payments' records of Orders.java, the seeded history and the withdrawals), withdrawals to WeChat or Alipay, the Alipay account and WeChat authorization for them, and binding bank cards by SMS code against a small table of banks and their card prefixes; seeded from shop-seed.json ("{today}" in it becomes today's date). */
package shopbackend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every method locks the Shop, as Shop's own methods do. */
final class Wallets {

    /** Wallet record types, as the app labels them: withdrawal. */
    static final String WITHDRAWAL = "3";
    /** Withdrawal types as WithdrawActivity sends them. */
    static final String TO_WECHAT = "0", TO_ALIPAY = "1";
    /** Withdrawals up to this amount cost a flat fee; above it the rate. */
    static final BigDecimal FLAT_UP_TO = new BigDecimal("500"), FLAT_FEE = new BigDecimal("3.00"),
            MIN_FEE = new BigDecimal("0.01");

    /** A bank that issues cards: its card-number prefixes and the card type of each ("DC"/"CC"). */
    static class Bank {
        String orgCode, orgName;
        Map<String, String> bins = new HashMap<>();
    }

    /** This part's key of the seed file. */
    static class Data {
        String rate;
        Map<String, String> aliRealNames = new HashMap<>();
        List<Bank> banks = new ArrayList<>();
        List<Orders.Record> records = new ArrayList<>();
    }

    static class Seed {
        Data wallet = new Data();
    }

    final Data data;
    private final Shop shop;
    /** smsSendNo -> the card waiting for the code sent to its phone. */
    private final Map<String, Orders.Card> pendingCards = new HashMap<>();

    Wallets(Shop shop) {
        this.shop = shop;
        data = ShopHttp.GSON.fromJson(Shop.readSeed().replace("{base}", shop.baseUrl).replace("{today}", Agents.today()),
                Seed.class).wallet;
        synchronized (shop) {
            shop.orders.data.records.addAll(data.records);
        }
    }

    // ---- records ----

    /**
     * The user's records, newest first. With no filter: this month's. Otherwise those of every
     * filter given (null = not given): order number (part of it), the days from start to end
     * (yyyy-MM-dd, both included), the types (comma-separated codes).
     */
    List<Orders.Record> records(String userId, String start, String end, String orderNumber, String types) {
        synchronized (shop) {
            shop.needUser(userId);
            boolean none = start == null && end == null && orderNumber == null && types == null;
            String month = Orders.now().substring(0, 7);
            List<Orders.Record> list = new ArrayList<>();
            for (Orders.Record r : shop.orders.data.records) {
                String day = r.consumeTime.substring(0, 10);
                if (!r.userId.equals(userId) || none && !day.startsWith(month)
                        || start != null && day.compareTo(start) < 0 || end != null && day.compareTo(end) > 0
                        || orderNumber != null && !r.orderNumber.contains(orderNumber)
                        || types != null && !("," + types + ",").contains("," + r.type + ",")) {
                    continue;
                }
                list.add(r);
            }
            Collections.reverse(list);
            list.sort((a, b) -> b.consumeTime.compareTo(a.consumeTime));
            return list;
        }
    }

    /** The sum of the records' money with this status ("0" expense, "1" income). */
    static String sum(List<Orders.Record> records, String status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Orders.Record r : records) {
            sum = status.equals(r.status) ? sum.add(new BigDecimal(r.money)) : sum;
        }
        return Orders.money(sum);
    }

    Orders.Record record(String id) {
        synchronized (shop) {
            return ShopHttp.first(shop.orders.data.records, r -> r.id.equals(id), "交易记录不存在");
        }
    }

    // ---- withdrawals ----

    static BigDecimal fee(BigDecimal amount, BigDecimal rate) {
        if (amount.compareTo(FLAT_UP_TO) <= 0) {
            return FLAT_FEE;
        }
        return amount.multiply(rate).setScale(2, RoundingMode.HALF_UP).max(MIN_FEE);
    }

    String realName(String userId) {
        synchronized (shop) {
            return data.aliRealNames.get(userId);
        }
    }

    /**
     * Withdraws the amount (fee included) from the balance to the user's WeChat (authorized, with
     * its openid) or bound Alipay account (in its real name); answers the withdrawal's record.
     */
    Orders.Record withdraw(String userId, String type, String amountText, String name, String openId) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            if (TO_WECHAT.equals(type)) {
                if (u.wx == null || u.wx.isEmpty() || openId == null) {
                    throw new ShopHttp.Fail("请先授权微信");
                }
            } else if (TO_ALIPAY.equals(type)) {
                if (u.aliAccount == null || u.aliAccount.isEmpty()) {
                    throw new ShopHttp.Fail("请先绑定支付宝账号");
                }
                if (!name.equals(realName(userId))) {
                    throw new ShopHttp.Fail("姓名与支付宝实名不符");
                }
            } else {
                throw new ShopHttp.Fail("不支持的提现方式");
            }
            BigDecimal amount = Orders.amount(amountText, "请输入正确的金额");
            BigDecimal fee = fee(amount, new BigDecimal(data.rate));
            if (amount.compareTo(fee) <= 0) {
                throw new ShopHttp.Fail("提现金额须大于手续费" + Orders.money(fee) + "元");
            }
            BigDecimal balance = new BigDecimal(u.money);
            if (amount.compareTo(balance) > 0) {
                throw new ShopHttp.Fail("提现金额大于可提现金额");
            }
            u.money = Orders.money(balance.subtract(amount));
            Orders.Record r = new Orders.Record();
            r.id = shop.orders.newId();
            r.userId = userId;
            r.type = WITHDRAWAL;
            r.consumeTime = Orders.now();
            r.orderNumber = r.consumeTime.replaceAll("\\D", "").substring(0, 8) + r.id;
            r.status = "0";
            r.money = Orders.money(amount);
            r.serviceCharge = Orders.money(fee);
            r.withdrawalWay = TO_ALIPAY.equals(type) ? "0" : "1";
            r.causeExplain = "提现至" + (TO_ALIPAY.equals(type) ? "支付宝 " + u.aliAccount : "微信") + "，实际到账"
                    + Orders.money(amount.subtract(fee)) + "元";
            shop.orders.data.records.add(r);
            return r;
        }
    }

    /** Binds (or changes) the Alipay account, with the code sent to the user's phone. */
    void bindAlipay(String userId, String realName, String account, String code) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            if (!account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ShopHttp.Fail("请输入正确的支付宝账号（手机号或邮箱）");
            }
            shop.useCaptcha(u.phone, code);
            u.aliAccount = account;
            data.aliRealNames.put(userId, realName);
        }
    }

    /** Authorizes the WeChat account (its openid) for withdrawals: it becomes the user's WeChat. */
    void bindWeChat(String userId, String openId) {
        synchronized (shop) {
            Shop.User u = shop.needUser(userId);
            for (Shop.User o : shop.data.users) {
                if (o != u && openId.equals(o.wx)) {
                    throw new ShopHttp.Fail("该微信已绑定其他账号");
                }
            }
            u.wx = openId;
        }
    }

    // ---- bank cards ----

    /** The bank that issues the card number and the card's type: [bank, "DC"/"CC"]. */
    Object[] cardOf(String cardNo) {
        synchronized (shop) {
            if (!cardNo.matches("\\d{16,19}")) {
                throw new ShopHttp.Fail("银行卡号不正确");
            }
            for (Bank b : data.banks) {
                for (Map.Entry<String, String> bin : b.bins.entrySet()) {
                    if (cardNo.startsWith(bin.getKey())) {
                        return new Object[]{b, bin.getValue()};
                    }
                }
            }
            throw new ShopHttp.Fail("暂不支持该银行卡");
        }
    }

    /**
     * Checks a card to bind (accountType "90" debit, "91" credit) against the bank chosen for it
     * and the holder's ID number, keeps it and sends a code to its phone; answers the number of
     * that sending (smsSendNo).
     */
    String identify(Orders.Card c, String organCode, String accountType, String idCode) {
        synchronized (shop) {
            shop.needUser(c.userId);
            if (!idCode.matches("\\d{17}[\\dXx]")) {
                throw new ShopHttp.Fail("身份证号不正确");
            }
            Object[] card = cardOf(c.account);
            Bank bank = (Bank) card[0];
            c.accountType = "91".equals(accountType) ? "CC" : "DC";
            if (!bank.orgCode.equals(organCode) || !c.accountType.equals(card[1])) {
                throw new ShopHttp.Fail("银行卡与发卡银行或卡类型不符");
            }
            for (Orders.Card o : shop.orders.cards(c.userId)) {
                if (o.account.equals(c.account)) {
                    throw new ShopHttp.Fail("该银行卡已绑定");
                }
            }
            c.organName = bank.orgName;
            shop.captcha(c.phone, null);
            String smsSendNo = shop.orders.newId();
            pendingCards.put(smsSendNo, c);
            return smsSendNo;
        }
    }

    /** Binds the card of the sending with the code sent to its phone. */
    void sign(String userId, String account, String code, String smsSendNo) {
        synchronized (shop) {
            Orders.Card c = pendingCards.get(smsSendNo);
            if (c == null || !c.userId.equals(userId) || !c.account.equals(account)) {
                throw new ShopHttp.Fail("请先获取验证码");
            }
            shop.useCaptcha(c.phone, code);
            pendingCards.remove(smsSendNo);
            int next = 1;
            for (Orders.Card o : shop.orders.data.bankCards) {
                next = Math.max(next, Integer.parseInt(o.bindBankCardId) + 1);
            }
            c.bindBankCardId = String.valueOf(next);
            shop.orders.data.bankCards.add(c);
        }
    }

    void unbind(String userId, String account) {
        synchronized (shop) {
            for (Orders.Card c : shop.orders.cards(userId)) {
                if (c.account.equals(account)) {
                    shop.orders.data.bankCards.remove(c);
                    return;
                }
            }
            throw new ShopHttp.Fail("银行卡不存在");
        }
    }
}
