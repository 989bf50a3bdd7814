package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Sales of one product at a store: a header (cumulativeSalesDetails) and the table cells
 * (details, one list of cell texts per row) shown in the ExcelPanel.
 */
public class SalesVolumeDetailsBean implements Serializable {

    private CumulativeSalesDetails cumulativeSalesDetails;
    private List<List<String>> details;

    public CumulativeSalesDetails getCumulativeSalesDetails() {
        return cumulativeSalesDetails;
    }

    public List<List<String>> getDetails() {
        return details;
    }

    /**
     * The product and its totals. productType "0" is a physical product, anything else a service.
     */
    public static class CumulativeSalesDetails implements Serializable {

        private String id;
        private String productType;
        private String coverImg;
        private String name;
        private String cumulative;//累计销量
        private String cumulativeNumber;//其中赠送给会员的数量
        private String category;

        public String getId() {
            return id;
        }

        public String getProductType() {
            return productType;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getName() {
            return name;
        }

        public String getCumulative() {
            return cumulative;
        }

        public String getCumulativeNumber() {
            return cumulativeNumber;
        }

        public String getCategory() {
            return category;
        }
    }
}
