/*
 * Callback for an item click, given the clicked view and its position.
 */
package com.solrorel.shq.baiye.adapter;

import android.view.View;

/**
 * 自定义Item的点击监听。
 */
public interface MyItemClickListener {
    void onClick(View v, int position);
}
