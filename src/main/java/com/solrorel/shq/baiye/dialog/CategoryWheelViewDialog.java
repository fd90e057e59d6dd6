/*
 * A bottom-anchored picker dialog: a WheelView shows a list of strings, and the confirm button
 * reports the chosen string, its position and an integer tag to a WheelViewSelectListener. Callers
 * supply the list through show(list) or show(list, tag), and the list is copied into the dialog's
 * own stringList before it goes to the wheel. The tag is passed back unchanged, so one listener
 * can serve several pickers. It comes from the three-argument constructor or from the latest
 * show(list, tag).
 */
package com.solrorel.shq.baiye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CategoryWheelViewDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private TextView cancle,qure;
    private WheelViewSelectListener wheelViewSelectListener;
    private List<String> stringList=new ArrayList<>();



    private WheelView wheelView;
    /**
     * Stays -1 when neither tag-taking entry point was used, and the listener then receives -1.
     */
    private int tag=-1;
    public CategoryWheelViewDialog(@NonNull Context context) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context=context;
    }

    public CategoryWheelViewDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context=context;
    }

    public CategoryWheelViewDialog(@NonNull Context context, WheelViewSelectListener wheelViewSelectListener,int tag) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context=context;
        this.wheelViewSelectListener=wheelViewSelectListener;
        this.tag=tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_invitation_apply_wheelview);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full width, content height, pinned to the bottom edge of the screen.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        wheelView = (WheelView) findViewById(R.id.wheelview);
        cancle = (TextView) findViewById(R.id.cancle);
        qure = (TextView) findViewById(R.id.qure);
        cancle.setOnClickListener(this);
        qure.setOnClickListener(this);
    }

    public void show(List<String> stringList){
        // show() comes first because Dialog.show() runs onCreate on its first call, and onCreate
        // is where wheelView is found. The null check below covers a wheel that was still not
        // found.
        show();
        try {
            // Clearing before addAll replaces the items rather than appending to them. A null
            // argument leaves the wheel with an empty list.
            this.stringList.clear();
            if (stringList != null) {
                this.stringList.addAll(stringList);
            }
            if (wheelView != null) {
                // Reloads the wheel with the copied list, passing 0 as the second argument.
                wheelView.setItems(this.stringList, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void show(List<String> stringList,int tag) {
        show();
        try {
            this.stringList.clear();
            // The new tag is stored before the items load, so a confirm after this call reports
            // it.
            this.tag=tag;
            if (stringList != null) {
                this.stringList.addAll(stringList);
            }
            if (wheelView != null) {
                wheelView.setItems(this.stringList, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setWheelViewSelectListener(WheelViewSelectListener wheelViewSelectListener) {
        this.wheelViewSelectListener = wheelViewSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses; the listener hears nothing.
        switch (v.getId()){
            case R.id.cancle:
                    dismiss();
                break;
            case R.id.qure:
                if (wheelViewSelectListener!=null) {
                    if (wheelView!=null) {
                        // Reads the wheel's selection at the moment of confirming and passes the
                        // stored tag back unchanged.
                        wheelViewSelectListener.selectitem(wheelView.getSelectedItem(),wheelView.getSelectedPosition(),tag);
                    }
                }
                // Confirm always dismisses, even when no listener is set or the wheel is missing.
                dismiss();
                break;
        }
    }

    /**
     * Callback for the confirm button; selectid is the wheel's selected position.
     */
    public interface WheelViewSelectListener{
        void selectitem(String item,int selectid,int tag);
    }
}
