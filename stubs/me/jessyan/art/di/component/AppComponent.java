/* Stand-in for the MVPArt library (me.jessyan.art), which no registry serves: written from the app's calls. */
package me.jessyan.art.di.component;

import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** What the application hands to every presenter. */
public class AppComponent {
    private final AppManager mAppManager;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;

    public AppComponent(AppManager appManager, IRepositoryManager repositoryManager, RxErrorHandler rxErrorHandler) {
        this.mAppManager = appManager;
        this.mRepositoryManager = repositoryManager;
        this.mRxErrorHandler = rxErrorHandler;
    }

    public AppManager appManager() {
        return mAppManager;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }
}
