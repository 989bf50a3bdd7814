/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written from the app's calls. */
package com.bigkoo.pickerview.view;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date/time picker: one wheel for each of year, month, day, hour, minute and second that the
 * type turns on, each value followed by its label. The chosen time stays within the range date
 * (default years 1900 to 2100); the day wheel follows the month's length. Every change the user
 * makes goes to the select-change listener; returnData gives the time to the select listener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Wheel[] wheels = new Wheel[6];
    private final Calendar start;
    private final Calendar end;
    private Calendar current = Calendar.getInstance();

    public TimePickerView(Config config) {
        super(config);
        if (config.startDate != null && config.endDate != null) {
            start = (Calendar) config.startDate.clone();
            end = (Calendar) config.endDate.clone();
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            if (config.type == null || i >= config.type.length || !config.type[i]) {
                continue;
            }
            final int field = i;
            final String label = config.labels != null && i < config.labels.length && config.labels[i] != null
                    ? config.labels[i] : "";
            Wheel wheel = addWheel();
            wheel.setFormatter(new Wheel.Formatter() {
                @Override
                public String format(int value) {
                    return (field == 0 ? String.valueOf(value) : String.format(Locale.ROOT, "%02d", value)) + label;
                }
            });
            wheel.setListener(new Wheel.Listener() {
                @Override
                public void onChanged(Wheel w) {
                    readWheels();
                    if (TimePickerView.this.config.timeSelectChangeListener != null) {
                        TimePickerView.this.config.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                    }
                }
            });
            wheels[i] = wheel;
        }
        setDate(config.date != null ? config.date : Calendar.getInstance());
    }

    /** Shows this time on the wheels (kept within the range); the listeners are not told. */
    public void setDate(Calendar date) {
        current = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
        clampAndShow();
    }

    @Override
    public void returnData() {
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }

    private void readWheels() {
        Calendar next = (Calendar) current.clone();
        next.set(Calendar.DAY_OF_MONTH, 1); // so that a shorter month does not roll over
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                next.set(FIELDS[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        next.set(Calendar.DAY_OF_MONTH, Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current = next;
        clampAndShow();
    }

    private void clampAndShow() {
        if (current.before(start)) {
            current = (Calendar) start.clone();
        } else if (current.after(end)) {
            current = (Calendar) end.clone();
        }
        int[] mins = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] maxs = {end.get(Calendar.YEAR), 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setRange(mins[i], maxs[i]);
                wheels[i].setValue(i == 1 ? current.get(Calendar.MONTH) + 1 : current.get(FIELDS[i]));
            }
        }
    }
}
