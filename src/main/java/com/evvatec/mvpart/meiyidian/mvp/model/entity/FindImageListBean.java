/*
 * Describes one item of a feed that carries text, images or video, with counters and audit fields
 * all kept as nullable Strings. A multi-item list adapter calls getItemType to pick the item
 * layout, using type and the comma-separated image value. The class is also Parcelable:
 * writeToParcel and the Parcel constructor move the same 24 fields in the same fixed order, and
 * CREATOR lets Android rebuild an instance from a Parcel.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FindImageListBean implements MultiItemEntity, Parcelable {
    private String admin;
    private String avatar;
    private String browsenum;
    private String commentnum;
    /**
     * coupon_id and couponId are two separate fields. getCoupon_id and getCoupomid read the first,
     * and getCouponId reads the second, so a value set through one name does not show through the
     * other.
     */
    private String coupon_id;
    private String couponId;

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    private String rejectReason;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    private String auditStatus;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    /**
     * getAvater and setAvater read and write the avatar field despite the different spelling, and
     * there is no getAvatar.
     */
    public String getAvater() {
        return avatar;
    }

    public void setAvater(String avater) {
        this.avatar = avater;
    }

    public String getBrowsenum() {
        return browsenum;
    }

    public void setBrowsenum(String browsenum) {
        this.browsenum = browsenum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    /**
     * Aliases coupon_id exactly as getCoupon_id does, so calling setCoupomid overwrites whatever
     * setCoupon_id stored, and the reverse.
     */
    public String getCoupomid() {
        return coupon_id;
    }

    public void setCoupomid(String coupomid) {
        this.coupon_id = coupomid;
    }

    private String publisher;

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    private String adminId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    private String categoryId;

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    private String collectnum;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public String getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(String ifCollect) {
        this.ifCollect = ifCollect;
    }

    private String ifCollect;

    public String getIfLike() {
        return ifLike;
    }

    public void setIfLike(String ifLike) {
        this.ifLike = ifLike;
    }

    private String ifLike;

    /**
     * May hold several image values joined by commas; getItemType splits on the comma to count
     * them.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private String image;

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    private String likenum;

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    private String synopsis;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public String getTranspondnum() {
        return transpondnum;
    }

    public void setTranspondnum(String transpondnum) {
        this.transpondnum = transpondnum;
    }

    private String transpondnum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private String video;

    /**
     * The result works as a layout key. For type "0" it returns 1 when image is null, empty or has
     * two or more entries, and 2 when it has exactly one. For type "1" it returns 3. Any other
     * type returns -1. type must be non-null here, because equals is called on it directly.
     */
    @Override
    public int getItemType() {
        if (type.equals("0")){
            if (TextUtils.isEmpty(image)) {
                return 1;
            }
            // String.split drops trailing empty strings, so "a.jpg" gives one entry (result 2),
            // "a.jpg," also gives one entry (result 2), "a.jpg,b.jpg" gives two (result 1), and
            // "," gives an empty array, whose length 0 also yields 2.
            String[] images = image.split(",");

            if (images.length < 2) {
                return 2;//单图
            }
                return 1;//多图
        }else if (type.equals("1")){
            return 3;
        }
        return -1;
    }

    /**
     * Leaves every field null. Callers must set type before the adapter asks for getItemType.
     */
    public FindImageListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.admin);
        dest.writeString(this.avatar);
        dest.writeString(this.browsenum);
        dest.writeString(this.commentnum);
        dest.writeString(this.coupon_id);
        dest.writeString(this.couponId);
        dest.writeString(this.publisher);
        dest.writeString(this.adminId);
        dest.writeString(this.categoryId);
        dest.writeString(this.collectnum);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.ifCollect);
        dest.writeString(this.ifLike);
        dest.writeString(this.image);
        dest.writeString(this.likenum);
        dest.writeString(this.synopsis);
        dest.writeString(this.title);
        dest.writeString(this.transpondnum);
        dest.writeString(this.type);
        dest.writeString(this.video);
        dest.writeString(this.auditStatus);
        dest.writeString(this.rejectReason);
    }

    /**
     * Must mirror writeToParcel one for one. A null written as a String reads back as null, so
     * unset fields survive the round trip unchanged.
     */
    protected FindImageListBean(Parcel in) {
        this.admin = in.readString();
        this.avatar = in.readString();
        this.browsenum = in.readString();
        this.commentnum = in.readString();
        this.coupon_id = in.readString();
        this.couponId = in.readString();
        this.publisher = in.readString();
        this.adminId = in.readString();
        this.categoryId = in.readString();
        this.collectnum = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.ifCollect = in.readString();
        this.ifLike = in.readString();
        this.image = in.readString();
        this.likenum = in.readString();
        this.synopsis = in.readString();
        this.title = in.readString();
        this.transpondnum = in.readString();
        this.type = in.readString();
        this.video = in.readString();
        this.auditStatus = in.readString();
        this.rejectReason = in.readString();
    }

    /**
     * Android looks up this public static field by name to unmarshal the class. newArray only
     * allocates a typed array of nulls.
     */
    public static final Creator<FindImageListBean> CREATOR = new Creator<FindImageListBean>() {
        @Override
        public FindImageListBean createFromParcel(Parcel source) {
            return new FindImageListBean(source);
        }

        @Override
        public FindImageListBean[] newArray(int size) {
            return new FindImageListBean[size];
        }
    };
}
