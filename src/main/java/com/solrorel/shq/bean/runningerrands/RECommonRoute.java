/*
 * Reply of the common-routes list: code and codeDesc, then data with pageNo, total and the routes
 * on this page. Each route is a flat set of eleven strings that can pass between screens as a
 * Parcelable. writeToParcel and the Parcel constructor move the fields in the same fixed order,
 * and CREATOR rebuilds a route from the parcel. Apart from that parcel path every field is
 * read-only, and codeDesc has no getter at all.
 */
package com.solrorel.shq.bean.runningerrands;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of common routes. pageNo is the number of pages (0 when there are none).
 */
public class RECommonRoute {

    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageNo;
        private int total;
        private List<ListBean> list;

        public int getPageNo() {
            return pageNo;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One route: shipper and receiver with their places; positions are "lng,lat". Screens hand
         * it to the edit screen as a Parcelable.
         */
        public static class ListBean implements Parcelable {

            private String addrId;
            private String startLocation;
            private String startDetailedAddr;
            /**
             * This is a single string in the form "lng,lat", so split it on the comma to get two
             * numbers. For example, "116.40,39.90" gives longitude 116.40 and latitude 39.90.
             * endPosition follows the same form.
             */
            private String startPosition;
            private String shipper;
            private String shipperPhone;
            private String endLocation;
            private String endetailedAddr;
            private String endPosition;
            private String receiver;
            private String receiverPhone;

            /**
             * Reads the eleven strings in exactly the order writeToParcel writes them. A Parcel
             * carries no field names, so if this side skipped the endLocation read, endetailedAddr
             * would get endLocation's text and every later field would shift by one.
             */
            protected ListBean(Parcel in) {
                addrId = in.readString();
                startLocation = in.readString();
                startDetailedAddr = in.readString();
                startPosition = in.readString();
                shipper = in.readString();
                shipperPhone = in.readString();
                endLocation = in.readString();
                endetailedAddr = in.readString();
                endPosition = in.readString();
                receiver = in.readString();
                receiverPhone = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(addrId);
                dest.writeString(startLocation);
                dest.writeString(startDetailedAddr);
                dest.writeString(startPosition);
                dest.writeString(shipper);
                dest.writeString(shipperPhone);
                dest.writeString(endLocation);
                dest.writeString(endetailedAddr);
                dest.writeString(endPosition);
                dest.writeString(receiver);
                dest.writeString(receiverPhone);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor.
                return 0;
            }

            /**
             * Android looks up a public static final field with exactly this name when it
             * unmarshals the class. createFromParcel hands the work to the protected constructor.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Only allocates the array, and each slot stays null until it is filled.
                    return new ListBean[size];
                }
            };

            public String getAddrId() {
                return addrId;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public String getStartDetailedAddr() {
                return startDetailedAddr;
            }

            public String getStartPosition() {
                return startPosition;
            }

            public String getShipper() {
                return shipper;
            }

            public String getShipperPhone() {
                return shipperPhone;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public String getEndetailedAddr() {
                return endetailedAddr;
            }

            public String getEndPosition() {
                return endPosition;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            @Override
            public String toString() {
                // Prints all eleven fields in quotes. A null field appears as 'null' inside the
                // quotes, not as an empty value.
                return "ListBean{" +
                        "addrId='" + addrId + '\'' +
                        ", startLocation='" + startLocation + '\'' +
                        ", startDetailedAddr='" + startDetailedAddr + '\'' +
                        ", startPosition='" + startPosition + '\'' +
                        ", shipper='" + shipper + '\'' +
                        ", shipperPhone='" + shipperPhone + '\'' +
                        ", endLocation='" + endLocation + '\'' +
                        ", endetailedAddr='" + endetailedAddr + '\'' +
                        ", endPosition='" + endPosition + '\'' +
                        ", receiver='" + receiver + '\'' +
                        ", receiverPhone='" + receiverPhone + '\'' +
                        '}';
            }
        }
    }
}
