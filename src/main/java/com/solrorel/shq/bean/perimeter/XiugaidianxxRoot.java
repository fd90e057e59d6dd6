/*
 * Holds a response-like record made of an integer status, a message string and one nested Data
 * payload. Each value is reached only through plain getters and setters that store and return
 * values without checks. Data is an inner class with seventeen fields, fifteen strings and two
 * doubles, and uses the same bare accessor pattern. Neither class declares a constructor, so
 * fields start at Java defaults and are filled by setter calls in any order. toString on the outer
 * object embeds the text from Data's toString.
 */
package com.solrorel.shq.bean.perimeter;

public class XiugaidianxxRoot {

    /**
     * Defaults to 0 until setStatus runs, so an unset status and an explicit 0 read the same.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData is called; getData then returns null and toString prints data=null.
     */
    private Data data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // Concatenation turns a null msg into the text null inside the quotes, so msg='null'
        // cannot be told apart from the literal string null; data is rendered by Data.toString
        // when it is present.
        return "XiugaidianxxRoot{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared without static, so each Data instance needs an enclosing XiugaidianxxRoot and is
     * created as root.new Data() rather than new Data(); Registration.DataBean in the same program
     * is static and has no such requirement.
     */
    public class Data {

        private String Userid;
        private String Passstateyn;
        private String Keyword;
        private String Servertime;
        private String Telephone;
        private String Contact;
        /**
         * A primitive double, so it reads 0.0 when never set, and 0.0 is also a storable value;
         * the same holds for Lng.
         */
        private double Lat;
        private String City;
        private String Provice;
        private String Serverfanwei;
        private double Lng;
        private String Mark;
        private String Shenfengno;
        private String Zhizhaono;
        private String Mobile;
        private String Shopname;
        private String Adressdetail;

        /**
         * JavaBeans naming derives the property userid from getUserid and setUserid, while the
         * field itself is spelled Userid, so code keyed by accessor names and code keyed by field
         * names see different spellings; every accessor pair in Data follows this pattern.
         */
        public void setUserid(String Userid) {
            this.Userid = Userid;
        }

        public String getUserid() {
            return Userid;
        }

        public void setPassstateyn(String Passstateyn) {
            this.Passstateyn = Passstateyn;
        }

        public String getPassstateyn() {
            return Passstateyn;
        }

        public void setKeyword(String Keyword) {
            this.Keyword = Keyword;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setServertime(String Servertime) {
            this.Servertime = Servertime;
        }

        public String getServertime() {
            return Servertime;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getContact() {
            return Contact;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLat() {
            return Lat;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getCity() {
            return City;
        }

        public void setProvice(String Provice) {
            this.Provice = Provice;
        }

        public String getProvice() {
            return Provice;
        }

        public void setServerfanwei(String Serverfanwei) {
            this.Serverfanwei = Serverfanwei;
        }

        public String getServerfanwei() {
            return Serverfanwei;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public double getLng() {
            return Lng;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }

        public String getMark() {
            return Mark;
        }

        public void setShenfengno(String Shenfengno) {
            this.Shenfengno = Shenfengno;
        }

        public String getShenfengno() {
            return Shenfengno;
        }

        public void setZhizhaono(String Zhizhaono) {
            this.Zhizhaono = Zhizhaono;
        }

        public String getZhizhaono() {
            return Zhizhaono;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setShopname(String Shopname) {
            this.Shopname = Shopname;
        }

        public String getShopname() {
            return Shopname;
        }

        public void setAdressdetail(String Adressdetail) {
            this.Adressdetail = Adressdetail;
        }

        public String getAdressdetail() {
            return Adressdetail;
        }

        /**
         * Lists all seventeen fields in declaration order, quoting the strings and printing Lat
         * and Lng bare, e.g. Userid='null', Lat=0.0 for a freshly created Data.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "Userid='" + Userid + '\'' +
                    ", Passstateyn='" + Passstateyn + '\'' +
                    ", Keyword='" + Keyword + '\'' +
                    ", Servertime='" + Servertime + '\'' +
                    ", Telephone='" + Telephone + '\'' +
                    ", Contact='" + Contact + '\'' +
                    ", Lat=" + Lat +
                    ", City='" + City + '\'' +
                    ", Provice='" + Provice + '\'' +
                    ", Serverfanwei='" + Serverfanwei + '\'' +
                    ", Lng=" + Lng +
                    ", Mark='" + Mark + '\'' +
                    ", Shenfengno='" + Shenfengno + '\'' +
                    ", Zhizhaono='" + Zhizhaono + '\'' +
                    ", Mobile='" + Mobile + '\'' +
                    ", Shopname='" + Shopname + '\'' +
                    ", Adressdetail='" + Adressdetail + '\'' +
                    '}';
        }
    }
}
