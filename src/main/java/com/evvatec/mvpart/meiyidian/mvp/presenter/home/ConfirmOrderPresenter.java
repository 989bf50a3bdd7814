/*
 * Sends the order-confirmation screen's network requests and reports each result to the view
 * through the Art Message passed in. Each public method may pack its String arguments into a JSON
 * request body, then calls the matching ConfirmOrderRepository method and runs the request on an
 * IO thread. Loading is shown on subscribe and hidden when the stream ends. On the main thread it
 * then either fills msg.what and msg.obj and hands msg to its target, or shows the server's
 * message. The view tells results apart only by msg.what, 0 to 7, and the three plain order
 * methods share 0.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import android.util.Log;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FreightBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserCouponData;
import com.evvatec.mvpart.meiyidian.mvp.model.home.ConfirmOrderRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderRepository> {
    /**
     * Error handler passed to every ErrorHandleSubscriber below; it is set once here and cleared
     * in onDestroy, so requests must not be started after the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository is created by the app-wide repository manager and becomes mModel in
     * BasePresenter; the error handler comes from the same component.
     */
    public ConfirmOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ConfirmOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 立即购买生成订单
     */
    public void orderAdd(Message msg, String userId, String productId, String skuId, String number,
                         String allianceBusinessId, String shippingAddressId, String couponId, String modeDistribution,
                         String freight) {
        // All values are sent as JSON strings, for example number "2" rather than 2. With
        // Android's JSONObject, put with a null value removes the key, so a null argument leaves
        // that field out of the body instead of sending null.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("productId", productId);
            jsonObject.put("skuId", skuId);
            jsonObject.put("number", number);
            jsonObject.put("allianceBusinessId", allianceBusinessId);
            jsonObject.put("shippingAddressId", shippingAddressId);
            jsonObject.put("couponId", couponId);
            jsonObject.put("modeDistribution", modeDistribution); //取货方式0自提、1配送
            jsonObject.put("freight", freight); //运费
        } catch (Exception e) {
            // A put failure is only printed; the request below is still sent with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }
        // subscribeOn(io) sends the request on an IO thread, while the later
        // subscribeOn(mainThread) makes the doOnSubscribe block run on the main thread, where
        // showLoading is allowed to touch the view.
        mModel.orderAdd(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter cancel this request when it is
                    // destroyed, so a late reply does not reach a view that is gone.
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BaseJson<SignBean>>>(mErrorHandler) {
                               // Runs on the main thread because of observeOn(mainThread), so it
                               // may update the view directly.
                               @Override
                               public void onNext(BaseJson<BaseJson<SignBean>> userBeanBaseJson) {
                                   // The reply is a BaseJson wrapping another BaseJson, so msg.obj
                                   // receives the inner BaseJson, not a SignBean; the view must
                                   // unwrap it itself.
                                   if (userBeanBaseJson.isSuccess()) {
                                       msg.what = 0;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       // On a server-side failure the target gets only a text
                                       // message and no msg.what code, so it cannot tell which
                                       // request failed from this path.
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Network and parsing errors go to the shared RxErrorHandler
                                   // through the superclass; the view receives no Message for
                                   // them, and doFinally still hides the loading view.
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * 套餐订单
     *
     * @param allianceBusinessId 商家id
     * @param shippingAddressId  收货地址id
     * @param couponId           优惠券id
     * @param modeDistribution   取货方式0自提、1配送
     */
    public void comboOrder(Message msg, String userId, String ids, String allianceBusinessId,
                           String shippingAddressId, String couponId, String modeDistribution) {
        // Same body as productOrder except that no freight field is sent, so the server must
        // derive any delivery fee for combo orders itself.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("ids", ids);
            jsonObject.put("allianceBusinessId", allianceBusinessId);
            jsonObject.put("shippingAddressId", shippingAddressId);
            jsonObject.put("couponId", couponId);
            jsonObject.put("modeDistribution", modeDistribution); //取货方式0自提、1配送
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same thread and loading pattern as orderAdd; only the repository endpoint and the body
        // fields differ.
        mModel.comboOrder(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the loading view is
                    // hidden in every case, including when the presenter disposes the request.
                    msg.getTarget().hideLoading();//隐藏进度
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<BaseJson<SignBean>>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<BaseJson<SignBean>> userBeanBaseJson) {
                                   // Uses what 0 like orderAdd and productOrder, so a view that
                                   // calls more than one of them cannot tell their replies apart
                                   // by code.
                                   if (userBeanBaseJson.isSuccess()) {
                                       msg.what = 0;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );

    }

    /**
     * 购物车生成订单
     */
    public void productOrder(Message msg, String userId, String ids, String allianceBusinessId,
                             String shippingAddressId, String couponId, String modeDistribution, String freight) {

        // Cart checkout takes the cart item ids as one string in ids, plus freight, which
        // comboOrder does not send.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("ids", ids);
            jsonObject.put("allianceBusinessId", allianceBusinessId);
            jsonObject.put("shippingAddressId", shippingAddressId);
            jsonObject.put("couponId", couponId);
            jsonObject.put("modeDistribution", modeDistribution); //取货方式0自提、1配送
            jsonObject.put("freight", freight); //运费
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.productOrder(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BaseJson<SignBean>>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<BaseJson<SignBean>> userBeanBaseJson) {
                                   // msg.obj is the inner BaseJson here as well, matching
                                   // orderAdd, so the same view code can read all three order
                                   // replies.
                                   if (userBeanBaseJson.isSuccess()) {
                                       msg.what = 0;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * VIP充值生成订单
     */
    public void vipOrderAdd(Message msg, String userId, String vipId, String vipTypeId, String combinationIds, String
            allianceBusinessId, String shippingAddressId, String couponId, String modeDistribution, String type,
                            String freight, String automaticRenewal, String bandCardId) {

        // Twelve fields are sent, all as strings; per the field notes, couponId "0" means no
        // coupon and automaticRenewal "1" turns on renewal, which is why bandCardId is sent with
        // it.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("vipId", vipId);        //vip充值Id 充值多久 例如半年 一年
            jsonObject.put("vipTypeId", vipTypeId); //等级ID
            jsonObject.put("combinationIds", combinationIds); //使用权益id  逗号(,)分割id
            jsonObject.put("allianceBusinessId", allianceBusinessId); //商家id
            jsonObject.put("shippingAddressId", shippingAddressId); //收获地址
            jsonObject.put("couponId", couponId); //优惠券id 不使用传0
            jsonObject.put("modeDistribution", modeDistribution); //取货方式0自提、1配送
            jsonObject.put("type", type); //微信支付类型 1原生扫码 2公众号支付 3app 'WeChatMPPay'、'WXPay'、'AlipayCode'、'AlipayAppPay',
            jsonObject.put("freight", freight); //运费
            jsonObject.put("automaticRenewal", automaticRenewal);  //是否自动续费0否1是
            jsonObject.put("bandCardId", bandCardId);   //银行卡id
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the three plain order methods, this reply type has one BaseJson layer, so getData
        // yields the SignBean itself.
        mModel.vipOrderAdd(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                                   if (userBeanBaseJson.isSuccess()) {
                                       // Code 1 lets the view route VIP orders to a different
                                       // handler than product orders; msg.obj is a SignBean.
                                       msg.what = 1;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * 立即购买礼包生成订单
     * 礼包
     *
     * @param ids                礼包id
     * @param allianceBusinessId 商家id
     * @param shippingAddressId  收货地址id
     * @param couponId           优惠券id
     * @param modeDistribution   取货方式0自提、1配送
     * @param freight            运费
     */
    public void giftOrder(Message msg, String userId, String ids, String allianceBusinessId,
                          String shippingAddressId, String couponId, String modeDistribution, String freight) {
        // The body keys match productOrder; only the endpoint differs, and ids holds the gift
        // package id here.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("ids", ids);  //礼包id
            jsonObject.put("allianceBusinessId", allianceBusinessId); //商家id
            jsonObject.put("shippingAddressId", shippingAddressId); //收获地址
            jsonObject.put("couponId", couponId); //优惠券id 不使用传0
            jsonObject.put("modeDistribution", modeDistribution); //取货方式0自提、1配送
            jsonObject.put("freight", freight); //运费
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.giftOrder(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                                   if (userBeanBaseJson.isSuccess()) {
                                       // Code 5 marks a gift order; like vipOrderAdd, msg.obj is
                                       // the SignBean taken straight from getData.
                                       msg.what = 5;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * 订单0金额支付
     */
    public void zeroPay(Message msg, String sign) {

        // The sign string goes straight to the repository without a JSON body; it is the value the
        // view gets from one of the order replies above.
        mModel.zeroPay(sign)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<Object> userBeanBaseJson) {
                                   if (userBeanBaseJson.isSuccess()) {
                                       // The reply data is untyped, so msg.obj may be any object,
                                       // or null, and the view should rely only on code 2 as the
                                       // success signal.
                                       msg.what = 2;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }


    /***
     * 获取默认地址
     * userId
     */

    public void getByDefault(Message msg, String userId) {
        // Only the user id is sent, as a plain argument rather than a JSON body.
        mModel.getByDefault(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AddressBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<AddressBean> userBeanBaseJson) {
                                   if (userBeanBaseJson.isSuccess()) {
                                       // Code 3 carries the AddressBean from getData; it may be
                                       // null if the server sends no data, so the view should
                                       // check it.
                                       msg.what = 3;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * 获取配送费
     *
     * @param distance         smallint	是	Y配送距离
     */
    public void getFreight(Message msg, String distance, String modeDistribution) {
        // distance and modeDistribution are passed unchanged as strings; any parsing or range
        // check is left to the server.
        mModel.getFreight(distance, modeDistribution)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FreightBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<FreightBean> userBeanBaseJson) {
                                   if (userBeanBaseJson.isSuccess()) {
                                       // Code 4 hands over the FreightBean.
                                       msg.what = 4;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * 我的优惠券列表
     */
    public void userCoupon(Message msg, String userId, String status, String productIds) {
        // status and productIds are passed through unchanged, so the filter they apply is decided
        // by the repository and the server.
        mModel.userCoupon(userId, status, productIds)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserCouponData<PageData<CouponBean>>>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<UserCouponData<PageData<CouponBean>>> userBeanBaseJson) {
                                   // Only the coupon chosen by getBestOne is forwarded as msg.obj
                                   // under code 6; the paged list in the same reply is dropped.
                                   if (userBeanBaseJson.isSuccess()) {
                                       msg.what = 6;
                                       msg.obj = userBeanBaseJson.getData().getBestOne();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * 银行卡列表
     */
    public void getBankCardList(Message msg, String userId) {
        // The single userId field is wrapped in a JSON body, unlike getByDefault, which passes its
        // user id as a plain argument.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.getBankCardList(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson<List<BankCardBean>> userBeanBaseJson) {
                                   // Logs the success flag at error level under TAG on every
                                   // reply, whatever the outcome.
                                   Log.e(TAG, "onNext: success=" + userBeanBaseJson.isSuccess());
                                   if (userBeanBaseJson.isSuccess()) {
                                       // Code 7 passes the whole List of BankCardBean, which may
                                       // be empty when the user has no cards.
                                       msg.what = 7;
                                       msg.obj = userBeanBaseJson.getData();
                                       msg.handleMessageToTargetUnrecycle();
                                   } else {
                                       msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }

    @Override
    public void onDestroy() {
        // The superclass cleanup runs first so the requests registered with addDispose are dealt
        // with before the error handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
