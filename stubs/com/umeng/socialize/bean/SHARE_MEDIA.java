/* Stand-in for UMeng's SHARE_MEDIA (com.umeng.socialize.bean), which no registry serves: the share platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
