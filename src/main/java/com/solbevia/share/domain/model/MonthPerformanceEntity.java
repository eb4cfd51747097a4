/*
 * Gson binds a month-performance response, emitted by MainApi.searchMonthPerformance: two overall
 * counts, a hasMore flag and a list of ListMonthPerformance rows. Each row holds year, month,
 * deparment, personnel, contribution and contribution_rate as Strings, plus an int in_group_count
 * and a performance_id.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthPerformanceEntity {

    /**
     * The totals arrive as their own keys and nothing here sums the rows. For example, a page of
     * two rows with in_group_count 3 and 4 does not make totalInGroupCount 7 unless the server
     * sends 7.
     */
    @SerializedName("total_contribution_count")
    private int totalContributionCount;
    @SerializedName("total_in_group_count")
    private int totalInGroupCount;
    /**
     * Copied as sent, not derived from the list length.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * Null when absent or null; getList hands back this same list.
     */
    @SerializedName("list")
    private List<ListMonthPerformance> list;

    public int getTotalContributionCount() {
        return totalContributionCount;
    }

    public void setTotalContributionCount(int totalContributionCount) {
        this.totalContributionCount = totalContributionCount;
    }

    public int getTotalInGroupCount() {
        return totalInGroupCount;
    }

    public void setTotalInGroupCount(int totalInGroupCount) {
        this.totalInGroupCount = totalInGroupCount;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<ListMonthPerformance> getList() {
        return list;
    }

    public void setList(List<ListMonthPerformance> list) {
        this.list = list;
    }

    public static class ListMonthPerformance {

        @SerializedName("year")
        private String year;
        @SerializedName("month")
        private String month;
        /**
         * Key and field are both spelled deparment; changing the key stops this field from being
         * filled from the server's JSON.
         */
        @SerializedName("deparment")
        private String deparment;
        @SerializedName("personnel")
        private String personnel;
        /**
         * contribution and contribution_rate are Strings, so any arithmetic needs parsing first
         * and must handle text that is not a number.
         */
        @SerializedName("contribution")
        private String contribution;
        @SerializedName("contribution_rate")
        private String contributionRate;
        /**
         * Primitive: an absent in_group_count reads 0.
         */
        @SerializedName("in_group_count")
        private int inGroupCount;
        @SerializedName("performance_id")
        private String performanceId;

        public String getPerformanceId() {
            return performanceId;
        }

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

        public String getDeparment() {
            return deparment;
        }

        public void setDeparment(String deparment) {
            this.deparment = deparment;
        }

        public String getPersonnel() {
            return personnel;
        }

        public void setPersonnel(String personnel) {
            this.personnel = personnel;
        }

        public String getContribution() {
            return contribution;
        }

        public void setContribution(String contribution) {
            this.contribution = contribution;
        }

        public String getContributionRate() {
            return contributionRate;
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
}
