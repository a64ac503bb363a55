package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for DateRangeCalendarView of the date-range calendar com.archit.calendardaterangepicker,
 * which the registry does not serve. A plain view that holds a date range: the code sets it and
 * reads its start and end, and the view shows it as "yyyy-MM-dd - yyyy-MM-dd". No month grid.
 */
public class DateRangeCalendarView extends TextView {

    private Calendar startDate;
    private Calendar endDate;

    public DateRangeCalendarView(Context context) {
        super(context);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        setText(startDate == null ? "" : format.format(startDate.getTime())
                + (endDate == null ? "" : " - " + format.format(endDate.getTime())));
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }
}
