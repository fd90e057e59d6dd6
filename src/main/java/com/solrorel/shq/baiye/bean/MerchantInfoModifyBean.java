package com.solrorel.shq.baiye.bean;

import java.util.List;

/**
 * Answer of /api/merchant/queryModify: the merchant's open change request, with the record before
 * and after the change. errno 1 when there is a request; data.status 0 under review, 1 accepted,
 * 2 refused (errmsg the reason).
 */
public class MerchantInfoModifyBean {

    private int errno;
    private String errmsg;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int status;
        /** Category name of the requested change. */
        public String categoryName;
        private AfterDataBean afterData;
        private BeforeDataBean beforeData;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public AfterDataBean getAfterData() {
            return afterData;
        }

        public BeforeDataBean getBeforeData() {
            return beforeData;
        }

        /** The merchant record as it would be after the change. */
        public static class AfterDataBean {
            private MerchantBean merchant;
            private List<String> imgUrls;

            public MerchantBean getMerchant() {
                return merchant;
            }

            public List<String> getImgUrls() {
                return imgUrls;
            }
        }

        /** The merchant record before the change. */
        public static class BeforeDataBean {
            private MerchantBean merchant;
            private List<String> imgUrls;

            public MerchantBean getMerchant() {
                return merchant;
            }

            public List<String> getImgUrls() {
                return imgUrls;
            }
        }

        /** A merchant record of the request; its fields are those of MerchantInfoBean's. */
        public static class MerchantBean extends MerchantInfoBean.DataBean.MerchantBean {
        }
    }
}
