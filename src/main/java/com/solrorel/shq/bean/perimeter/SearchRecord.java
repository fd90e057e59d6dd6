/*
 * Holds one search entry (text, time and count), set once by the constructor and exposed only
 * through getters. compareTo gives these entries a sort order.
 */
package com.solrorel.shq.bean.perimeter;

public class SearchRecord implements Comparable<Object> {

    private String text;
    private long time;
    private int count;

    public SearchRecord(String text, long time, int count) {
        this.text = text;
        this.time = time;
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    /**
     * Sorts newer records first. Equal times are ordered by text, then by count. Null or
     * non-SearchRecord arguments return -1.
     */
    @Override
    public int compareTo(Object obj) {
        if (this == obj) {
            return 0;
        } else if (obj == null || !(obj instanceof SearchRecord)) {
            return -1;
        } else {
            SearchRecord record = (SearchRecord) obj;
            if (this.time > record.getTime()) {
                return -1;
            } else if (this.time < record.getTime()) {
                return 1;
            }
            int byText = compareText(this.text, record.getText());
            if (byText != 0) {
                return byText;
            }
            // Integer.compare avoids the overflow that subtracting counts could cause, for example
            // Integer.MIN_VALUE minus 1.
            return Integer.compare(this.count, record.getCount());
        }
    }

    /**
     * Orders null text before any non-null text and treats two nulls as equal, so
     * compareText(null, "a") returns -1 and never calls a method on null.
     */
    private static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

}
