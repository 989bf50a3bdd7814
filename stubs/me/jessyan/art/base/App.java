/* Stand-in for the MVPArt library (me.jessyan.art), which no registry serves: written from the app's calls. */
package me.jessyan.art.base;

import android.support.annotation.NonNull;

import me.jessyan.art.di.component.AppComponent;

/** Implemented by the Application that keeps the app component. */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
