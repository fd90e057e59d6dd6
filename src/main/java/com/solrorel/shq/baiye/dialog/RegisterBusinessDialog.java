/*
 * A prompt dialog with a text, a close button and an enter button; enter closes the dialog and
 * starts InvitationApplyActivity from the stored context. Text given to the content constructor or
 * to show(String) goes into the content view; without it, the layout's own text stays.
 */
package com.solrorel.shq.baiye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.view.activity.InvitationApplyActivity;

public class RegisterBusinessDialog extends Dialog {
    private Context context;
    private ImageButton businessClose;
    private ImageButton businessEnter;
    private TextView businessContent;
    private String content;
    /**
     * Only this constructor takes text, and it uses a different style from the single-argument
     * form.
     */
    public RegisterBusinessDialog(@NonNull Context context, String content) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.content=content;
        this.context=context;
    }

    public RegisterBusinessDialog(@NonNull Context context) {
        super(context, R.style.App_Theme_Dialog_Alert);
        this.context=context;
    }

    /**
     * These two constructors also store context, which onCreate inflates with and the enter
     * button starts an activity with.
     */
    public RegisterBusinessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected RegisterBusinessDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_register_business,null,false));
        // A transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        businessClose =(ImageButton)findViewById(R.id.business_close);
        businessEnter =(ImageButton)findViewById(R.id.business_enter);
        businessContent =(TextView)findViewById(R.id.business_content);
        // Null content keeps the text defined in the layout.
        if (content != null) {
            businessContent.setText(content);
        }
        businessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterBusinessDialog.this.dismiss();
            }
        });
        businessEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterBusinessDialog.this.dismiss();
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which this Intent does not set, so the stored context should be an Activity.
                RegisterBusinessDialog.this.context.startActivity(new Intent(RegisterBusinessDialog.this.context, InvitationApplyActivity.class));
            }
        });
    }
    /**
     * Updates the stored and displayed text but does not display the dialog. businessContent
     * exists only after onCreate, so this call must follow the first show().
     */
    public void show(String content){
        this.content=content;
        businessContent.setText(content);
    }
}
