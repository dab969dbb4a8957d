package com.mukeshsolanki;

// Replacement for OtpView (no registry serves that library): an EditText for a code of a set
// number of digits (app:itemCount, 4 unless given) that tells its listener once the code is
// complete.
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class OtpView extends androidx.appcompat.widget.AppCompatEditText {
    private final int itemCount;
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("itemCount", "attr", context.getPackageName());
        android.content.res.TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        itemCount = values.getInt(0, 4);
        values.recycle();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == itemCount) {
                    listener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        listener = otpCompletionListener;
    }

    /** Called with the code once all of its digits are entered. */
    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }
}
