/* Stand-in for the MVPArt library (me.jessyan.art), which no registry serves: written from the app's calls. */
package me.jessyan.art.mvp;

/** Hands out the Retrofit services and the repositories built over them. */
public interface IRepositoryManager {
    <T> T createRetrofitService(Class<T> service);

    <T> T createRepository(Class<T> repository);
}
