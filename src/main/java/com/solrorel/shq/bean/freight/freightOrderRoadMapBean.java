/*
 * Adds user name, contact phone, score, car-description and three route-point fields on top of
 * RootObject, and only holds and returns these values. The seven fields share names and types with
 * the matching fields of ReceivingMeRoot.Data.
 */
package com.solrorel.shq.bean.freight;

import com.solrorel.shq.bean.runningerrands.RootObject;

/**
 * RootObject is extended here without a type argument, unlike in NewsMessage, so its generic
 * members are seen with erased types in this class.
 */
public class freightOrderRoadMapBean extends RootObject {
    private String userName;
    private String contactPhone;
    /**
     * score is a primitive int and reads as 0 until setScore is called.
     */
    private int score;
    private String myCarDesc;
    private String startingPoint;
    private String currentPoint;
    private String endPoint;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMyCarDesc() {
        return myCarDesc;
    }

    public void setMyCarDesc(String myCarDesc) {
        this.myCarDesc = myCarDesc;
    }

    public String getStartingPoint() {
        return startingPoint;
    }

    public void setStartingPoint(String startingPoint) {
        this.startingPoint = startingPoint;
    }

    public String getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(String currentPoint) {
        this.currentPoint = currentPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
