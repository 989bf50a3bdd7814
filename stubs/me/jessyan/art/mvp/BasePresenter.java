/* Stand-in for the MVPArt library (me.jessyan.art), which no registry serves: written from the app's calls. */
package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Keeps the repository and ties each request to the presenter's lifetime. */
public class BasePresenter<M extends IModel> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(M model) {
        this.mModel = model;
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mCompositeDisposable = null;
    }
}
