/*
 * Loads a user's cart, changes an item's quantity and deletes items. Each method calls
 * ShoppingCartChildRepository and reports the result back through the caller's Message. Each
 * public method builds one RxJava chain: the request runs on the io scheduler, a loading indicator
 * is shown on subscribe and hidden in doFinally, and a successful BaseJson response is delivered
 * through msg.what and msg.obj. The what codes 0, 1 and 2 tell the target which call finished, so
 * one message-handling view can serve all three. Subscriptions are registered with addDispose, and
 * onDestroy drops the error handler after the base cleanup.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.shopping_cart;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.model.shopping_cart.ShoppingCartChildRepository;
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
public class ShoppingCartChildPresenter extends BasePresenter<ShoppingCartChildRepository> {

    /**
     * Every ErrorHandleSubscriber in this class reports failures here; it comes from the app
     * component and is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ShoppingCartChildPresenter(AppComponent appComponent) {
        // The repository manager creates the repository by class, and the base class keeps it as
        // mModel for the request methods.
        super(appComponent.repositoryManager().createRepository(ShoppingCartChildRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    /**
     * Fetches the cart for userId and type; on success msg.what is 0 and msg.obj holds the list of
     * ShoppingCartBean.
     */
    public void shoppingCart(final Message msg, String userId, String type){
        mModel.shoppingCart(userId,type).subscribeOn(Schedulers.io())
                //失败后的重试设置
                .retryWhen(new RetryWithDelay(0, 2))
                //显示进度条
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this callback run on the main
                    // thread, while the earlier subscribeOn(io) still decides where the request
                    // itself runs.
                    addDispose(disposable);
                    // doOnSubscribe sits below retryWhen, so a retry resubscribes only upstream
                    // and the loading indicator is shown once per call.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ShoppingCartBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ShoppingCartBean>> userBeanBaseJson) {
                        // When isSuccess is false the target's message handler is never reached;
                        // only the server message is shown, and doFinally still hides the loading
                        // indicator.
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
                        // super forwards the throwable to mErrorHandler; hideLoading still runs
                        // from doFinally.
                        super.onError(e);
                    }
                });
    }
    /**
     * Sets a cart entry's quantity; success arrives with msg.what 1.
     */
    public void changeNumber(final Message msg, String shoppingTrolleyId, String number){
        // Both values go in as JSON strings, so shoppingTrolleyId "12" and number "3" become
        // {"shoppingTrolleyId":"12","number":"3"}, not a numeric number field.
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
     * Removes the entries named by ids, which reach the repository unchanged; success arrives with
     * msg.what 2.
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
        // Runs after super.onDestroy so the destroyed presenter no longer holds the handler.
        this.mErrorHandler = null;
    }
}
