/*
 * Serializable, public-field order record covering identifiers, status, buyer, payment, refund,
 * invoice and timing fields, money values, its ListOrderDetails lines and a ShippingAddress. It
 * has no methods, so callers read and write the fields directly.
 */
package com.solrorel.shq.bean.fastshopping.order;

import java.io.Serializable;
import java.util.List;

public class Orders implements Serializable {

	public String orderno;
	public String userId;
	public String orderId;
	public int orderStatus;// 8.已评价 9.评论完毕C.待发货,,A.待确认,B待支付, E.退款申请, F.退款中, G.退款完成，K已接单
	/**
	 * amount, freight and goodsNum are strings; totalAmmount and usedRedPacket are doubles.
	 */
	public String amount;
	public String fromType;
	public String pickUpWay;
	public String payType;
	public String favorable;
	public String userName;
	public String buyerTelephone;
	public String refundsState;
	public String refundsReason;
	public String purchaseDate;
	public double totalAmmount;
	public String shopName;
	public String shopImgUrl;
	public String seqSeller;
	public int applyRefundsCount;
	/**
	 * A boolean flag, while refundsState and refundsReason next to it are strings.
	 */
	public boolean bRefunds;
	public String invoiceHead;
	public String invoiceContent;
	public String serialNumber;
	public String seq;
	public String acceptTime;
	public String rejectReason;
	public String rejectTime;
	public String invoiceType;
	public String payTime;
	public String payStatus;
	public String freight;
	public String goodsNum;
	public double usedRedPacket;
	public String remark;
    public String evaTime;
    public boolean bEvaluation;
	/**
	 * Lines of this order; each ListOrderDetails also carries its own orderId.
	 */
	public List<ListOrderDetails> listOrderDetails;
    public ShippingAddress shippingAddress;
}
