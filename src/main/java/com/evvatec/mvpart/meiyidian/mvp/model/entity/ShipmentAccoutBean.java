/*
 * Holds one page of shipment records. The nested record type is Parcelable so that one record can
 * travel inside an Intent, and it writes and reads its seven string fields in one fixed order.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of a supplier's shipment statistics, one record per product.
 */
public class ShipmentAccoutBean {

    /**
     * Stays null when the page has no records, because nothing here defaults it to an empty list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One product's shipment totals. Parcelable because it is passed to SalesDetailsActivity as
     * the "recordsBean" extra.
     */
    public static class RecordsBean implements Parcelable {

        private String product_id;
        private String product_name;
        private String cover_img;
        private String tags;
        private String total;
        private String sale_count;
        private String give_count;//赠送给会员的数量

        /**
         * Leaves all seven fields null.
         */
        public RecordsBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Parcel values are
         * positional, so adding or reordering a field on one side but not the other shifts every
         * later value into the wrong field. writeString accepts null and readString returns it, so
         * null fields survive the round trip.
         */
        protected RecordsBean(Parcel in) {
            product_id = in.readString();
            product_name = in.readString();
            cover_img = in.readString();
            tags = in.readString();
            total = in.readString();
            sale_count = in.readString();
            give_count = in.readString();
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getTags() {
            return tags;
        }

        public String getTotal() {
            return total;
        }

        public String getSale_count() {
            return sale_count;
        }

        public String getGive_count() {
            return give_count;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are among the parcelled contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeString(product_id);
            dest.writeString(product_name);
            dest.writeString(cover_img);
            dest.writeString(tags);
            dest.writeString(total);
            dest.writeString(sale_count);
            dest.writeString(give_count);
        }

        /**
         * Must be a public static field named CREATOR, because the Parcelable framework looks it
         * up by that name to rebuild instances.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
                return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                // Used when a typed array is unparcelled, and its elements start out null.
                return new RecordsBean[size];
            }
        };
    }
}
