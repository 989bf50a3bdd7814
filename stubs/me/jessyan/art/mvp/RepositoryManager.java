/* Stand-in for the MVPArt library (me.jessyan.art), which no registry serves: written from the app's calls. */
package me.jessyan.art.mvp;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Builds each Retrofit service once, over the app's Retrofit, and each repository through its
 * (IRepositoryManager) constructor.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }

    @Override
    public <T> T createRepository(Class<T> repository) {
        try {
            Constructor<T> constructor = repository.getConstructor(IRepositoryManager.class);
            return constructor.newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create repository " + repository.getName(), e);
        }
    }
}
