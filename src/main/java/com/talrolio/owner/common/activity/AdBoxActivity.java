/*
 * Shows the saved ad-box activities as a plain list of titles and opens the tapped one in
 * BrowserActivity. initData uses Gson to parse the JSON stored under adData into AdBoxResult,
 * keeps its items and fills a one-line ArrayAdapter. onItemClick maps the row position back to the
 * same items list.
 */
package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.AdBoxData;
import com.talrolio.owner.common.entity.AdBoxResult;
import com.talrolio.owner.user.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表：首页保存的广告盒子数据，点击一条打开活动页面（可分享）
 */
public class AdBoxActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

    /**
     * Kept so that a clicked row can be looked up; titles is built from it in the same order, so
     * row n is items.get(n).
     */
    private List<AdBoxData> items;

    public static Intent createIntent(Context context) {
        return new Intent(context, AdBoxActivity.class);
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_adbox_activity;
    }

    @Override
    public void initView() {
        setTitleText("活动");
    }

    @Override
    public void initData() {
        // Expects JSON shaped like AdBoxResult under the adData key.
        AdBoxResult adBoxResult = new Gson().fromJson(SharePreferencesUtil.getInstance(this)
                .getStringData("adData"), AdBoxResult.class);
        items = adBoxResult.getData();
        List<String> titles = new ArrayList<>();
        for (AdBoxData item : items) {
            titles.add(item.getTitle());
        }
        ListView list = (ListView) findViewById(R.id.common_adbox_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AdBoxData item = items.get(position);
        Bundle bundle = new Bundle();
        // Extras for the browser page are a fixed ADVBOX marker, the item id as shareId and its
        // image as icon, handed over with the title and url.
        bundle.putString("advbox", "ADVBOX");
        bundle.putInt("shareId", item.getItemId());
        bundle.putString("icon", item.getImage());
        startActivity(BrowserActivity.createIntent(this, item.getTitle(), item.getUrl(), bundle));
    }
}
