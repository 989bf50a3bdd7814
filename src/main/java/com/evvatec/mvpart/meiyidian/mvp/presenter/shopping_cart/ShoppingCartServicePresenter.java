/*
 * Reads a user's cart, updates a cart entry's quantity and removes entries. Each method calls
 * ShoppingCartServiceRepository and hands the outcome to the view that owns the supplied Message.
 * Every method runs its request on the io scheduler, switches back to the main thread to show and
 * hide loading and to read the BaseJson reply, and on success stores the payload in msg.obj with a
 * distinct msg.what: 0 for the cart, 1 for a quantity change, 2 for a delete. Failed replies only
 * show their message, and thrown errors go to the shared RxErrorHandler. Each subscription is
 * added through addDispose before loading appears.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.shopping_cart;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.model.shopping_cart.ShoppingCartServiceRepository;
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

//购物车
public class ShoppingCartServicePresenter extends BasePresenter<ShoppingCartServiceRepository> {

    /**
     * This handler is shared by all three subscribers; it is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ShoppingCartServicePresenter(AppComponent appComponent) {
        // mModel is the repository built here by the repository manager, and every request method
        // calls it.
        super(appComponent.repositoryManager().createRepository(ShoppingCartServiceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    /**
     * Requests the cart for userId and type; a successful reply sets msg.what to 0 and msg.obj to
     * the ShoppingCartBean list.
     */
    public void shoppingCart(final Message msg, String userId, String type){
        mModel.shoppingCart(userId,type).subscribeOn(Schedulers.io())
                //失败后的重试设置
                .retryWhen(new RetryWithDelay(0, 2))
                //显示进度条
                .doOnSubscribe(disposable -> {
                    // addDispose keeps the subscription with the presenter; the following
                    // subscribeOn(mainThread) makes this block and showLoading run on the main
                    // thread.
                    addDispose(disposable);
                    // retryWhen sits above this callback, so resubscribing after a failure does
                    // not call showLoading a second time.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ShoppingCartBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ShoppingCartBean>> userBeanBaseJson) {
                        // An unsuccessful reply shows its message and leaves msg undelivered; the
                        // loading indicator is still hidden by doFinally.
                        if (userBeanBaseJson.isSuccess()){
                            msg.what=0;
                            msg.obj=userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super passes the error on to mErrorHandler, and doFinally then hides
                        // loading.
                        super.onError(e);
                    }
                });
    }
    /**
     * Updates one cart entry's quantity; the target sees msg.what 1 on success.
     */
    public void changeNumber(final Message msg, String shoppingTrolleyId, String number){
        // Both fields are stored as strings: shoppingTrolleyId "7" and number "2" produce
        // {"shoppingTrolleyId":"7","number":"2"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shoppingTrolleyId",shoppingTrolleyId);
            jsonObject.put("number",number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.changeNumber(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                //失败后的重试设置
                .retryWhen(new RetryWithDelay(0, 2))
                //显示进度条
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()){
                            msg.what=1;
                            msg.obj=userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Deletes the cart entries given by ids as one string, passed through as is; success is
     * reported with msg.what 2.
     */
    public void delete(final Message msg, String ids){
        mModel.delete(ids).subscribeOn(Schedulers.io())
                //失败后的重试设置
                .retryWhen(new RetryWithDelay(0, 2))
                //显示进度条
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()){
                            msg.what=2;
                            msg.obj=userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class's onDestroy so no reference to the handler outlives the
        // presenter.
        this.mErrorHandler = null;
    }
}
