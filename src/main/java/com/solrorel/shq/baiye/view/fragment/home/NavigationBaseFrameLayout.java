/*
 * A bottom-navigation tab that inflates an icon-and-title layout into itself and also carries the
 * fragment class, the tag and the fragment instance for that tab. The host must call init(icon,
 * title, clx) before the tab is used for switching, because the tag and class are only set there.
 * Selection is passed down to the icon and title, so their selector drawables change state.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;

public class NavigationBaseFrameLayout extends FrameLayout{

    ImageView ngIcon;
    TextView ngTitle;

    private Class<?> mClx;

    private Fragment mFragment;
    private String mTag;

    public NavigationBaseFrameLayout(Context context) {
        super(context);
        init();
    }

    public NavigationBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationBaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // attachToRoot is true, so the item layout's views become children of this frame and the
        // lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_navigation_item,this,true);
        ngIcon =findViewById(R.id.home_ng_icon);
        ngTitle =findViewById(R.id.home_ng_title);
    }

    /**
     * clx must not be null, since getName is called on it; the tag becomes the fully qualified
     * class name.
     */
    public void init(int icon, int title, Class<?> clx){
        ngIcon.setImageResource(icon);
        ngTitle.setText(title);
        mClx =clx;
        mTag=clx.getName();
    }

    /**
     * Only the two child views change their selected state; the frame's own selected flag is left
     * unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        ngIcon.setSelected(selected);
        ngTitle.setSelected(selected);
    }

    public Class<?> getCls() {
        return mClx;
    }

    public void setmFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public Fragment getmFragment() {
        return mFragment;
    }

    /**
     * Overrides View.getTag with a String result, so it returns the class name from init rather
     * than any tag stored with setTag. It is null until init runs.
     */
    public String getTag() {
        return mTag;
    }

    public void setTitle(String title) {
        ngTitle.setText(title);
    }

}
