/*
 * Click callback; the address adapters pass action codes, not positions.
 */
package com.solrorel.shq.baiye.map.adapter;

public interface ItemClickListener<T> {
    public void itemClickListener(int position, T item);
}
