/*
 * Mutable filter object; with Gson's default naming each field name, as written, is its JSON key.
 */
package com.solbevia.share.domain.model.request;

/**
 * Search filter for monthly performance. Every field may be left null.
 */
public class MonthPerformance {
    private String year;
    private String month;
    private String deparment;
    /**
     * Integer rather than int, so an unset start stays null instead of 0.
     */
    private Integer start;
    private String key_Words;

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDeparment(String deparment) {
        this.deparment = deparment;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    /**
     * The only getter; the other fields can be written but not read back.
     */
    public String getKey_Words() {
        return key_Words;
    }

    public void setKey_Words(String key_Words) {
        this.key_Words = key_Words;
    }
}
