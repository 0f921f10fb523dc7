/*
 * Holds the rows of a list in one ArrayList and answers the adapter's count and item queries from
 * it, leaving row views to subclasses through getZkView. Every mutating method notifies the list
 * so that it redraws.
 */
package com.talrolio.owner.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据，子类在 getZkView 中填充每一行
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private List<T> mObjects = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract View getZkView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getZkView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever rows are added or removed.
        return position;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the live list, not a copy, so changing it directly needs notifyDataSetChanged
     * afterwards.
     */
    public List<T> getmObjects() {
        return mObjects;
    }

    public void addAll(List<T> list) {
        mObjects.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to item; when T is Integer, an int argument picks remove(int
     * position) instead.
     */
    public void remove(T item) {
        mObjects.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }
}
