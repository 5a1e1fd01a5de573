// Stand-in for XPopup (com.lxj.xpopup, JitPack only): a centred prompt with a title, a text field and cancel/confirm buttons; confirm hands the text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnInputConfirmListener listener;
    private EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content,
            OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        box.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF1F3A33);
        titleView.setTextSize(18);
        box.addView(titleView);
        editText = new EditText(context);
        // The content becomes the field's starting text, whereas XPopup shows it as a message
        // above the field and fills the field from a separate inputContent argument.
        editText.setText(content);
        box.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm(editText.getText().toString());
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }
}
