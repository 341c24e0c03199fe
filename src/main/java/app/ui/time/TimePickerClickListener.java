/*
 * On click, parses the picker wheel's time text with pickerDateFormat and, if the picker has a
 * dateCallback, passes it the Date and the clicked view.
 */
package app.ui.time;

import android.view.View;

import com.syderia.ui.time.TimePickerPopup;

import dateformat.DateFormats;

import java.text.ParseException;
import java.util.Date;

public final class TimePickerClickListener implements View.OnClickListener {
    public final TimePickerPopup picker;

    public TimePickerClickListener(TimePickerPopup picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        TimePickerPopup picker = this.picker;
        if (picker.dateCallback != null) {
            try {
                Date date = DateFormats.pickerDateFormat.parse(picker.timeWheel.getTimeText());
                picker.dateCallback.onDateSelected(date, view);
            } catch (ParseException e) {
                // If the text fails to parse, the callback is skipped.
                e.printStackTrace();
            }
        }
        // The popup is dismissed whether or not a callback exists or parsing succeeded.
        picker.dismissPopup();
    }
}
