/*
 * Holds one record's text fields (title, add time, area, company, phone numbers, content text,
 * type code, location parts, shop name, function type and display) plus an int id and an int
 * finish value. Values go in and come out through plain accessors with no validation. toString
 * renders every field for logging and debugging.
 */
package com.solrorel.shq.bean.common;

public class SupplyDetailBean {
    private int id;
    private String title;
    private String addtime ;
    private String area;
    private String company;
    private String telephone;
    private String contentxt;
    private String mobile;
    private String typecode;
    private String provice;
    private String adressdetail;
    private String city;
    private String shopname;
    private String funtionType;
    private String display;
    /**
     * Explicitly starts at 0, the same as the int default, so a bean whose finish is never set
     * reads 0. Nothing here limits it to particular values.
     */
    private  int finish = 0;

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }




    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }
    public String getTypecode() {
        return typecode;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }
    public String getProvice() {
        return provice;
    }

    public void setAdressdetail(String adressdetail) {
        this.adressdetail = adressdetail;
    }
    public String getAdressdetail() {
        return adressdetail;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
    public String getDisplay() {
        return display;
    }


    public void setFuntionType(String funtionType) {
        this.funtionType = funtionType;
    }
    public String getFuntionType() {
        return funtionType;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
    public String getShopname() {
        return shopname;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public String getAddtime() {
        return addtime;
    }

    public void setArea(String area) {
        this.area = area;
    }
    public String getArea() {
        return area;
    }

    public void setCompany(String company) {
        this.company = company;
    }
    public String getCompany() {
        return company;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    public String getTelephone() {
        return telephone;
    }

    public void setContentxt(String contentxt) {
        this.contentxt = contentxt;
    }
    public String getContentxt() {
        return contentxt;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }


    @Override
    public String toString() {
        // Fields are printed in a different order from their declarations: typecode comes first,
        // and id and finish sit in the middle. Each String value is wrapped in single quotes, so
        // an unset title prints as title='null'. id and finish print bare, for example id=7,
        // finish=0.
        return "SupplyDetailBean{" +
                "typecode='" + typecode + '\'' +
                ", provice='" + provice + '\'' +
                ", adressdetail='" + adressdetail + '\'' +
                ", display='" + display + '\'' +
                ", funtionType='" + funtionType + '\'' +
                ", shopname='" + shopname + '\'' +
                ", city='" + city + '\'' +
                ", id=" + id +
                ", finish=" + finish +
                ", title='" + title + '\'' +
                ", addtime='" + addtime + '\'' +
                ", area='" + area + '\'' +
                ", company='" + company + '\'' +
                ", telephone='" + telephone + '\'' +
                ", contentxt='" + contentxt + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
