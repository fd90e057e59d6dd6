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
     * Sorts newer records first. Equal times return -1 from both sides, and only the same instance
     * returns 0. Null or non-SearchRecord arguments return -1. text and count are ignored.
     */
    @Override
    public int compareTo(Object obj) {
        if (this == obj) {
            return 0;
        } else if (obj == null || !(obj instanceof SearchRecord)) {
            return -1;
        } else {
            SearchRecord record = (SearchRecord) obj;
            if (this.time >= record.getTime()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

}
