/* Stand-in for the MVPArt library (me.jessyan.art), which no registry serves: written from the app's calls. */
package me.jessyan.art.mvp;

/**
 * Carries one request's answer from a presenter to its view: the presenter sets what, obj (and
 * str) and delivers it with {@link #handleMessageToTargetUnrecycle()}.
 */
public final class Message {
    public int what;
    public Object obj;
    public String str;
    private IView target;

    private Message() {
    }

    public static Message obtain(IView target, Object obj) {
        Message message = new Message();
        message.target = target;
        message.obj = obj;
        return message;
    }

    public IView getTarget() {
        return target;
    }

    /** Delivers this message to its target at once; it stays usable afterwards. */
    public void handleMessageToTargetUnrecycle() {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        target.handleMessage(this);
    }
}
