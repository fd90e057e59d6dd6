/*
 * Goods item that can be passed between Android components as a Parcelable. Besides the item's own
 * data, it carries UI state (selection, count, visibility, position) and store-level delivery
 * settings. writeToParcel and the Parcel constructor must handle the same twenty fields in the
 * same order. CREATOR is the hook Android uses to rebuild instances from a Parcel.
 */
package com.solrorel.shq.bean.cate;

import android.os.Parcel;
import android.os.Parcelable;

public class CateGoodsInfoBean implements Parcelable{
	private String store_id;
	private int id;
	private int salenum;//商品销量
	private String img_id;//商品图片url
	/**
	 * Money is kept as double, so totals such as price times count can drift: 0.1 * 3 gives
	 * 0.30000000000000004.
	 */
	private double price;
	private String name;
	private String goods_id;
	private double net_price;
	private String spec;
	private String  menu_id;
	
	private boolean isSelect;//是否被选中
	private int count;//被选中的数量
	
	private int minOrder;//起送金额
	private int type;//配送方式（可配送，不可配送）
	private double packingFee;//打包费
	private String rule;//配送规则
	private String categoryName;//所属分类名称
	
	private boolean isShowGood;//区分detailsListItem是否显示
	private int goodsPosition; //商品在分类中位置
	/**
	 * The type 2 rule: from a goods (count at least a) it is priced at b tenths.
	 */
	private int a;
	private int b;
	
	/**
	 * Reads fields in exactly writeToParcel's order. A Parcel stores no field names, so adding,
	 * removing or reordering a field on only one side shifts every later value into the wrong
	 * field.
	 */
	public CateGoodsInfoBean(Parcel in) {
		store_id = in.readString();
		id = in.readInt();
		salenum = in.readInt();
		img_id = in.readString();
		price = in.readDouble();
		name = in.readString();
		categoryName = in.readString();
		goods_id = in.readString();
		net_price = in.readDouble();
		spec = in.readString();
		menu_id = in.readString();
		packingFee = in.readDouble();
		minOrder = in.readInt();
		type = in.readInt();
		rule = in.readString();
		// A boolean travels as one byte, written as 1 or 0; any non-zero byte reads back as true.
		isSelect = in.readByte()==0 ? false : true;
		count = in.readInt();
		isShowGood = in.readByte()==0 ? false : true;
		// a and b are assigned only here and have getters but no setters, so they are non-zero
		// only when the object comes from a Parcel.
		a = in.readInt();
		b = in.readInt();
	}
	
	public int getSalenum() {
		return salenum;
	}

	public void setSalenum(int salenum) {
		this.salenum = salenum;
	}

	public String getImg_id() {
		return img_id;
	}

	public void setImg_id(String img_id) {
		this.img_id = img_id;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getPrice() {
		return price;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setNet_price(double net_price) {
		this.net_price = net_price;
	}

	public double getNet_price() {
		return net_price;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getSpec() {
		return spec;
	}

	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}

	public String getMenu_id() {
		return menu_id;
	}

	/**
	 * Leaves strings null, numbers 0 and flags false; a and b stay 0 because no setter reaches
	 * them.
	 */
	public CateGoodsInfoBean() {
		super();
	}

	public int getMinOrder() {
		return minOrder;
	}

	public void setMinOrder(int minOrder) {
		this.minOrder = minOrder;
	}

	public double getPackingFee() {
		return packingFee;
	}

	public void setPackingFee(double packingFee) {
		this.packingFee = packingFee;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public boolean isShowGood() {
		return isShowGood;
	}

	public void setShowGood(boolean isShowGood) {
		this.isShowGood = isShowGood;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}


	/**
	 * Returns 0 because no field is a file descriptor or other special object.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not consulted; the write order below is the sequence the Parcel constructor reads
	 * back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(store_id);
		dest.writeInt(id);
		dest.writeInt(salenum);
		dest.writeString(img_id);
		dest.writeDouble(price);
		dest.writeString(name);
		dest.writeString(categoryName);
		dest.writeString(goods_id);
		dest.writeDouble(net_price);
		dest.writeString(spec);
		dest.writeString(menu_id);
		dest.writeDouble(packingFee);
		dest.writeInt(minOrder);
		dest.writeInt(type);
		dest.writeString(rule);
		dest.writeByte((byte) (isSelect ? 1: 0));
		dest.writeInt(count);
		dest.writeByte((byte) (isShowGood ? 1: 0));
		dest.writeInt(a);
		dest.writeInt(b);

	}
	/**
	 * Android reads this static field to rebuild instances: createFromParcel calls the Parcel
	 * constructor, and newArray allocates an array of nulls of the requested size.
	 */
	public  static final Creator<CateGoodsInfoBean> CREATOR = new Creator<CateGoodsInfoBean>() {
		
		@Override
		public CateGoodsInfoBean[] newArray(int size) {
			return new CateGoodsInfoBean[size];
		}
		
		@Override
		public CateGoodsInfoBean createFromParcel(Parcel in) {
			return new CateGoodsInfoBean(in);
		}
	};

	/**
	 * goodsPosition is not written to the Parcel, so after a round trip it reads 0 and must be set
	 * again.
	 */
	public void setGoodsPosition(int goodsPosition) {
		this.goodsPosition = goodsPosition;
	}

	public int getGoodsPosition() {
		return goodsPosition;
	}

	public int getA() {
		return a;
	}

	public int getB() {
		return b;
	}

	/**
	 * Prints only part of the state: it leaves out categoryName, the delivery settings,
	 * isShowGood, a and b, but includes goodsPosition, which the Parcel skips.
	 */
	@Override
	public String toString() {
		return "CateGoodsInfoBean{" +
				"store_id='" + store_id + '\'' +
				", id=" + id +
				", salenum=" + salenum +
				", img_id='" + img_id + '\'' +
				", price=" + price +
				", name='" + name + '\'' +
				", goods_id='" + goods_id + '\'' +
				", net_price=" + net_price +
				", spec='" + spec + '\'' +
				", menu_id='" + menu_id + '\'' +
				", isSelect=" + isSelect +
				", count=" + count +
				", goodsPosition=" + goodsPosition +
				'}';
	}
}
