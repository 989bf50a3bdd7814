/* Stand-in for the QQ connect SDK's IUiListener (com.tencent.tauth), which no registry serves: the callback the app implements, written from the app's calls. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
