/*
 * Shows a text message on a transparent window background, with a close icon that dismisses the
 * dialog. Text can come from the constructor or from show(String): onCreate applies the stored
 * text when the views are first built, and show(String) writes to the view directly once it
 * exists. show(String) only sets the text; displaying the dialog still needs a show() call.
 */
package com.solrorel.shq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;

public class IsBusinessDialog extends Dialog {

	private Context context;
	private ImageView businessClose;
	private ImageView businessEnter;
	private TextView businessContent;
	private String content;

	public IsBusinessDialog(Context context,String content) {
		// This constructor uses a different theme from the one-argument constructor.
		super(context, R.style.App_Theme_Updata_Dialog_Alert);
		this.content = content;
		this.context = context;
	}

	public IsBusinessDialog(Context context) {
		super(context,R.style.App_Theme_Dialog_Alert);
		this.context = context;
	}
	public IsBusinessDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	protected IsBusinessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_isbusiness, null, false));
		// Clears the window background so only the layout's own drawing is visible.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		businessClose = findViewById(R.id.business_close);
		businessContent = findViewById(R.id.business_content);
		// With null content, the layout's default text is kept.
		if (content != null) {
			businessContent.setText(content);
		}
		businessClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void show(String content){
	    this.content = content;
	    // Before the first show() the views don't exist yet; onCreate then sets the stored content.
	    if (businessContent != null) {
	        businessContent.setText(content);
	    }
    }

}
