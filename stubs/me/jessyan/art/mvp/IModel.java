/* Stand-in for the MVPArt library (me.jessyan.art), which no registry serves: written from the app's calls. */
package me.jessyan.art.mvp;

/** A repository: the data layer of one screen. */
public interface IModel {
    void onDestroy();
}
