/*
 * Binds a third-party account from the settings screen. bind posts account, type and key as a JSON
 * body through the repository and shows loading while the request runs on the io scheduler. A
 * successful reply is passed to the Message's target with what code 0, the OtherLoginBean in obj
 * and the server message in str. A failed reply only shows the server message, and request errors
 * go to the app-wide RxErrorHandler, which onDestroy releases.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.SettingCenterRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class SettingCenterPresenter extends BasePresenter<SettingCenterRepository> {

    private RxErrorHandler mErrorHandler;
    public SettingCenterPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SettingCenterRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 绑定第三方
     * @param msg
     * @param account
     * @param type
     * @param key
     */
    public void bind(Message msg, String account, String type, String key) {
        // Any null argument is left out of the body, since JSONObject.put removes a key when given
        // a null value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("type", type);
            jsonObject.put("key",key);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Same threading as the order presenters: the request runs on io, while loading, results
        // and the hideLoading in doFinally run on the main thread.
        mModel.bind(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter dispose the request on
                    // teardown; the subscribeOn below puts showLoading on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OtherLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OtherLoginBean> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            msg.what=0;
                            msg.obj = userBeanBaseJson.getData();
                            // The success branch also passes the server message in str, so the
                            // target receives it together with the bound account data.
                            msg.str = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // On a failed reply the target's handler is not called; only the
                            // message is shown.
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
        // Every bind call passes mErrorHandler to a new subscriber, so bind belongs before
        // onDestroy.
        this.mErrorHandler = null;
    }
}
