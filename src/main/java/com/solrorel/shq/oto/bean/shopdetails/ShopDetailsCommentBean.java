/*
 * Models the comment answer in three parts under data: the shop grade as text, a count object for
 * the filters, and a comments object wrapping the list of entries on this page. Each entry has a
 * username, avatar address, int rate, content, time text and a list of picture addresses. The
 * counts are set from the answer, not derived from the list, so the two need not match. Nothing
 * here computes, pages or filters.
 */
package com.solrorel.shq.oto.bean.shopdetails;

import java.util.List;

/**
 * Answer of /api/shop/merchantComment/commentList: one page of a shop's comments, the counts per filter and the shop grade.
 */
public class ShopDetailsCommentBean {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        /**
         * The shop grade is text, not a number, so parse it before comparing.
         */
        private String merchantGrade;
        /**
         * Counts per filter, covering all, goods, inferior and with pictures; each is an int that
         * reads 0 when unset.
         */
        private CommentCountVOBean commentCountVO;
        /**
         * Wraps the page's list and is reached through getMerchantComments().getList(), with null
         * possible at each step.
         */
        private MerchantCommentsBean merchantComments;

        public static class CommentCountVOBean {
            private int allCount;
            private int goodsCount;
            private int inferiorCount;
            /**
             * The filter counts are independent ints, and nothing here checks that the goods,
             * inferior and picture counts sum to or stay under allCount.
             */
            private int havePicCount;

            public int getAllCount() {
                return allCount;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public int getInferiorCount() {
                return inferiorCount;
            }

            public void setInferiorCount(int inferiorCount) {
                this.inferiorCount = inferiorCount;
            }

            public int getHavePicCount() {
                return havePicCount;
            }

            public void setHavePicCount(int havePicCount) {
                this.havePicCount = havePicCount;
            }
        }

        public static class MerchantCommentsBean {
            private List<ListBean> list;

            public static class ListBean {
                /**
                 * Name and avatar address of the commenter, as text from the answer.
                 */
                private String username;
                private String avatar;
                /**
                 * Rate is an int with no range check here; an unset rate reads as 0.
                 */
                private int rate;
                private String content;
                /**
                 * Creation time as text, so sorting by time needs parsing rather than string order
                 * unless the format sorts lexically.
                 */
                private String createTime;
                /**
                 * Picture addresses of this comment; null when unset is distinct from an empty
                 * list, so check both before showing pictures.
                 */
                private List<String> picUrls;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getRate() {
                    return rate;
                }

                public void setRate(int rate) {
                    this.rate = rate;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public List<String> getPicUrls() {
                    return picUrls;
                }

                public void setPicUrls(List<String> picUrls) {
                    this.picUrls = picUrls;
                }
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }
        }

        public String getMerchantGrade() {
            return merchantGrade;
        }

        public void setMerchantGrade(String merchantGrade) {
            this.merchantGrade = merchantGrade;
        }

        public CommentCountVOBean getCommentCountVO() {
            return commentCountVO;
        }

        public void setCommentCountVO(CommentCountVOBean commentCountVO) {
            this.commentCountVO = commentCountVO;
        }

        public MerchantCommentsBean getMerchantComments() {
            return merchantComments;
        }

        public void setMerchantComments(MerchantCommentsBean merchantComments) {
            this.merchantComments = merchantComments;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
