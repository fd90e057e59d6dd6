/*
 * Collects a four-character verification code. Each character typed into the input field is moved
 * into a buffer, the field is cleared at once, and the buffered characters are drawn one per slot
 * across four text views. afterTextChanged appends input, the delete-key listener calls
 * onKeyDelete to drop the last character, and the confirm button passes the buffer on only when
 * all four slots are filled. The confirm handler calls the listener without a null check, so
 * setOnClickDialogViewListener must be called before a full code can be confirmed.
 */
package com.solrorel.shq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.inters.OnClickDialogListener;

public class CodeDialog extends Dialog implements TextWatcher {
    /**
     * Set to the buffer length after each append and decremented on each delete; onKeyDelete uses
     * it as the end index of the character to remove.
     */
    private int count;//已输入的位数
    /**
     * Holds the entered code itself, since the input field is emptied after every change;
     * afterTextChanged keeps it at four characters or fewer.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private String inputContent;//输入的内容
    private TextView[] TextViews;
    private EditText edt_dialog_code;
    private TextView tv_dialog_code1;
    private TextView tv_dialog_code2;
    private TextView tv_dialog_code3;
    private TextView tv_dialog_code4;
    private Button btn_up_date;//确定
    private Button btn_back;//返回
    /**
     * Becomes true when the buffer reaches four characters and false again on any delete; it is
     * the only gate on the confirm button.
     */
    private boolean isCodeSize = false;//是否填满4位
    private OnClickDialogListener listener;
    private Context context;

    public CodeDialog(Context context) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context = context;
    }

    public CodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slot i shows buffer character i, so the array order must match the on-screen order of
        // the four views.
        TextViews = new TextView[4];
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_edtcode, null);
        edt_dialog_code = view.findViewById(R.id.edt_dialog_code);
        btn_up_date = view.findViewById(R.id.btn_up_date);
        btn_back = view.findViewById(R.id.btn_back);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText("请输入验证码");
        TextViews[0] = view.findViewById(R.id.tv_dialog_code1);
        TextViews[1] = view.findViewById(R.id.tv_dialog_code2);
        TextViews[2] = view.findViewById(R.id.tv_dialog_code3);
        TextViews[3] = view.findViewById(R.id.tv_dialog_code4);
        setContentView(view);
        initView();
    }

    private void initView() {
        // Back presses and outside touches do not close the dialog; only the back button dismisses
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        edt_dialog_code.addTextChangedListener(this);
        edt_dialog_code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete-key down events are consumed by returning true, so the field never
                // handles them; the buffer and the slots are changed only through onKeyDelete.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) { //这里判断按下的是删除键
                    if (onKeyDelete()) {

                    }
                    return true;
                }
                return false;
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_up_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before four characters are entered are ignored; a full code is passed with
                // 0 as the first argument.
                if (isCodeSize) {
                    listener.go2MainViewCode(0, String.valueOf(stringBuffer.toString()));
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The empty check also ends the cycle caused by setText("") below, which calls this method
        // again with an empty string; input that is only whitespace is ignored as well.
        String fhStr = s.toString().trim();
        if (!fhStr.toString().equals("")) {
            // Once four characters are held, any new input is cleared and dropped.
            if (stringBuffer.length() > 3) {
                edt_dialog_code.setText("");
                return;
            }
            // Appends only as many characters as there are free slots; with "12" buffered and
            // "3456" pasted, min(4, 4 - 2) = 2, so "34" is added and the rest is dropped.
            stringBuffer.append(fhStr, 0, Math.min(fhStr.length(), 4 - stringBuffer.length()));
            edt_dialog_code.setText("");
            count = stringBuffer.length();
            inputContent = stringBuffer.toString();
            if (stringBuffer.length() == 4) {
                isCodeSize = true;
            }
            // Redraws every filled slot from the start and marks it selected, so earlier slots
            // stay correct after a multi-character paste.
            for (int i = 0; i < stringBuffer.length(); i++) {
                TextViews[i].setText(String.valueOf(inputContent.charAt(i)));
                TextViews[i].setSelected(true);
            }
        }
    }

    public boolean onKeyDelete() {
        if (count == 0) {
            count = 4;
            return true;
        }
        if (stringBuffer.length() > 0) {
            // Removes the character just before count; with "123" and count 3, index 2 is deleted,
            // leaving "12".
            stringBuffer.delete(count - 1, count);
            count--;
            isCodeSize = false;
            //内容为删除后的内容
            inputContent = stringBuffer.toString();
            //清空被删除位的显示
            TextViews[stringBuffer.length()].setText("");
            // After the delete, the buffer length is the index of the freed slot; "12" has length
            // 2, so slot 2 is blanked and unselected.
            TextViews[stringBuffer.length()].setSelected(false);
        }
        return false;
    }

    public void setOnClickDialogViewListener(OnClickDialogListener listener) {
        this.listener = listener;
    }
}
