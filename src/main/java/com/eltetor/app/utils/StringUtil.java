/*
 * Validates phone numbers against one pattern, showing a toast for the failing case. Also builds
 * spannable texts that color or enlarge chosen substrings and sets them on a TextView.
 */
package com.eltetor.app.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text checks and partly colored texts.
 */
public class StringUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        // A null number fails. The pattern is anchored at both ends and admits digits only, so
        // spaces or separators also fail.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Checks a typed phone number; an empty number toasts nullPrompt, a malformed one errorPrompt.
     */
    public static boolean checkPhoneNumber(String phone, String nullPrompt, String errorPrompt) {
        // The empty check comes first so an empty field shows its own prompt instead of the format
        // error.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(nullPrompt);
            return false;
        }
        if (!isPhoneNumber(phone)) {
            ToastUtil.showShort(errorPrompt);
            return false;
        }
        return true;
    }

    /**
     * Shows text with every occurrence of part in color.
     */
    public static void partTextViewColor(TextView textView, String text, String part, int color) {
        partTextViewColor(textView, text, Collections.singletonList(part), color);
    }

    /**
     * Shows text with every occurrence of each part in color.
     */
    public static void partTextViewColor(TextView textView, String text, List<String> parts, int color) {
        // Null text shows as empty. Empty parts are skipped because an empty needle would match at
        // every position and the loop would never advance.
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            int start = text.indexOf(part);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the whole match, so overlapping hits are not colored:
                // in "aaa" the part "aa" is colored only from 0 to 2.
                start = text.indexOf(part, start + part.length());
            }
        }
        textView.setText(spannable);
    }

    /**
     * Red packet message: the amount part is colored and shown larger.
     */
    public static void partTextRedPacket(TextView textView, String text, String part, int color) {
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence is marked; with no match the text is shown plain.
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The amount is drawn at 1.5 times the view's text size.
            spannable.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
