package com.solrorel.shq.bean.runningerrands.pickerview;

/**
 * One choice of the delivery-time picker: its index and the text the picker shows.
 */
public class DeliveryTime {

    private int id;
    private String name;

    public DeliveryTime(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }
}
