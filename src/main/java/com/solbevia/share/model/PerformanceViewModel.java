/*
 * Holds one monthly performance row for display, filled by EntityMapper.toPerformanceViewModel.
 * Contribution and contribution rate are kept as the raw strings received and turned into
 * two-decimal text only when read. The two getters use different fallbacks when the text is not a
 * number. It is a plain object with no change notifications.
 */
package com.solbevia.share.model;

import java.math.BigDecimal;

public class PerformanceViewModel {

    private String performanceId;
    private String year;
    private String month;
    private String department;
    private String personnel;
    private String contribution;
    private String contributionRate;
    private int inGroupCount;


    public void setPerformanceId(String performanceId) {
        this.performanceId = performanceId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPersonnel() {
        return personnel;
    }

    public void setPersonnel(String personnel) {
        this.personnel = personnel;
    }

    public String getContribution() {
        try {
            // Parses the text, then builds the BigDecimal from Double.toString so it rounds the
            // short decimal form rather than the binary value. For example, "2.005" gives "2.01"
            // under HALF_UP, where new BigDecimal(2.005) would give "2.00". toPlainString keeps
            // large values in plain digits, so 1.0E7 becomes "10000000.00".
            double format = Double.valueOf(contribution);
            BigDecimal bigDecimal = new BigDecimal(Double.toString(format));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }catch (Exception e){
            return contribution;
        }
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getContributionRate() {
        try {
            double rate = Double.valueOf(contributionRate);
            // The rate is scaled by 100 before rounding, so "0.25" becomes 25.0 and then "25.00%".
            double format = rate*100;
            BigDecimal bigDecimal = new BigDecimal(Double.toString(format));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
        }catch (Exception e){
            return "0%";
        }
    }

    public void setContributionRate(String contributionRate) {
        this.contributionRate = contributionRate;
    }

    public int getInGroupCount() {
        return inGroupCount;
    }

    public void setInGroupCount(int inGroupCount) {
        this.inGroupCount = inGroupCount;
    }
}
