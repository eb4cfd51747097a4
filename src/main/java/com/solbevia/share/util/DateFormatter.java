/*
 * Static helpers that turn dates, type codes and the current calendar into texts, colour resources
 * and year lists for the screens, plus the password length rule and two page addresses built from
 * the session's base URL. Type codes are compared as strings, so an unknown or null code falls
 * through to an empty label or the neutral background.
 */
package com.solbevia.share.util;

import com.solbevia.sdk.Session;
import com.solbevia.share.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Display texts for the view models and screens. The view models pass type codes under other
 * names: formatSize gets the experience type, formatDateText and toTypeLevel the question type.
 */
public class DateFormatter {

    /**
     * How many years the filter lists after the "all" entry, counting the current year.
     */
    private static final int YEAR_COUNT = 5;

    /**
     * "yyyy-MM-dd"; a null date gives an empty text.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        // A new formatter is made on each call because SimpleDateFormat keeps internal state and
        // cannot be shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The label of an experience type: "1" PM project experience, "2" recruiting cases.
     */
    public static String formatSize(String experienceType) {
        if ("1".equals(experienceType)) {
            return "PM项目经验分享";
        } else if ("2".equals(experienceType)) {
            return "招募特色案例";
        }
        return "";
    }

    /**
     * The label of a question type: "1" with doctors, "2" with patients, "3" other.
     */
    public static String formatDateText(String questionType) {
        if ("1".equals(questionType)) {
            return "与医生";
        } else if ("2".equals(questionType)) {
            return "与患者";
        } else if ("3".equals(questionType)) {
            return "其它";
        }
        return "";
    }

    /**
     * The background of a question type's tag.
     */
    public static int toTypeLevel(String questionType) {
        if ("1".equals(questionType)) {
            return R.color.colorPrimary;
        } else if ("2".equals(questionType)) {
            return R.color.colorAccent;
        }
        return R.color.content_bg;
    }

    /**
     * Whether the given year and month ("2018", "6" or "06") are the current ones.
     */
    public static boolean isCurrentMonth(String year, String month) {
        Calendar now = Calendar.getInstance();
        try {
            return Integer.parseInt(year.trim()) == now.get(Calendar.YEAR)
                    && Integer.parseInt(month.trim()) == now.get(Calendar.MONTH) + 1;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * The year filter: "全部" (all) first, then this year and the years before it, newest first.
     */
    public static String[] getYears() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // One slot more than YEAR_COUNT for the leading "all" entry, giving six texts: the current
        // year Y, then Y-1 down to Y-4.
        String[] years = new String[YEAR_COUNT + 1];
        years[0] = "全部";
        for (int i = 0; i < YEAR_COUNT; i++) {
            years[i + 1] = String.valueOf(year - i);
        }
        return years;
    }

    /**
     * A password has 6 to 16 characters.
     */
    public static boolean isValidPassword(String password) {
        // Counts UTF-16 chars with both ends inclusive, so 6 and 16 characters pass and null
        // fails.
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    /**
     * The user agreement page, served beside the API.
     */
    public static String agreementUrl() {
        // The base URL is joined as it is, so it needs its trailing slash for the page to sit
        // beside the API.
        return Session.getInstance().getBaseUrl() + "agreement.html";
    }

    /**
     * The privacy policy page, served beside the API.
     */
    public static String policyUrl() {
        return Session.getInstance().getBaseUrl() + "policy.html";
    }
}
