// Stand-in for the PersianDateUltimate B4A library's ManamPDUltimate: today's date in the Persian (solar hijri) calendar,
// from Android's ICU calendar.
package ir.anamsoftware.persiandateultimate;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

public class ManamPDUltimate {
    private final Calendar today = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));

    public int getPersianYear() {
        return today.get(Calendar.YEAR);
    }

    public int getPersianMonth() {
        return today.get(Calendar.MONTH) + 1;
    }

    public int getPersianDay() {
        return today.get(Calendar.DAY_OF_MONTH);
    }
}
