// Stand-in for com.buildware.widget.indeterm.IndeterminateCheckBox (IndeterminateCheckBox library,
// not served): a CheckBox with an indeterminate state, cleared by any setChecked.
package com.buildware.widget.indeterm;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

public class IndeterminateCheckBox extends AppCompatCheckBox {
    private boolean indeterminate;

    public IndeterminateCheckBox(Context context) { super(context); }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean isIndeterminate() { return indeterminate; }

    public void setIndeterminate(boolean indeterminate) { this.indeterminate = indeterminate; }

    @Override
    public void setChecked(boolean checked) {
        indeterminate = false;
        super.setChecked(checked);
    }
}
