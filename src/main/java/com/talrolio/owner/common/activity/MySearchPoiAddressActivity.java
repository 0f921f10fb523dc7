/*
 * Address search screen: when the user submits a query from the keyboard, the trimmed text and the
 * city stored in preferences go to a MySenderAddressFragment in the list container, which runs the
 * search. Tapping the city label opens MySenderCityActivity for a result; the returned city is
 * shown and written to preferences, so later searches use it. The launching intent's extras become
 * the fragment's arguments. refresh repeats the last search with the same city and query.
 */
package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.entity.PoiResult;
import com.talrolio.owner.common.eventbus.PoiCityEvent;
import com.talrolio.owner.common.fragment.MySenderAddressFragment;
import com.talrolio.owner.common.utils.PrefUtils;

/**
 * 搜索地址的界面
 * <p>
 * 查询poi列表
 */
public class MySearchPoiAddressActivity extends BaseTitleActivity {

    /**
     * Created in initData and kept, so every search and refresh goes to the same fragment
     * instance.
     */
    private MySenderAddressFragment mFragment;

    @Bind(R.id.base_titlebar_layout)
    RelativeLayout titleBar;

    @Bind(R.id.user_poi_search_city)
    TextView mUserPoiCity;

    @Bind(R.id.user_poi_search_text)
    EditText mUserSearchText;

    @Bind(R.id.user_poi_cancel)
    TextView mUserCancel;

    private String action;
    private PoiResult mItem;
    private boolean searched = false;
    private String areaName;
    private String searchInfo;

    public static Intent createIntent(Context context) {
        return new Intent(context, MySearchPoiAddressActivity.class);
    }

    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MySearchPoiAddressActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentResId() {
        // Set here, before the layout is returned, so the window pans to keep the focused search
        // field above the soft keyboard instead of resizing the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.user_search_poi_address;
    }

    @Override
    public void initView() {
        // Placeholder text until a PoiCityEvent or a picked city replaces it.
        mUserPoiCity.setText("定位中");
        initSearch();
        mUserPoiCity.setOnClickListener(this);
        mUserCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (mFragment == null) {
            mFragment = createFragment();
        }

        final Intent intent = getIntent();
        if (intent != null) {
            // Passes the launching Bundle, for example from createIntent(context, bundle), through
            // as the fragment's arguments. With createIntent(context) the extras are null.
            mFragment.setArguments(intent.getExtras());
        }
        // replace rather than add, so any fragment already in user_poi_list is swapped out instead
        // of stacked under this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.user_poi_list, mFragment).commit();
    }

    private MySenderAddressFragment createFragment() {
        return MySenderAddressFragment.newInstance();
    }


    private void initSearch() {
        titleBar.setVisibility(View.GONE);
        mUserSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank or whitespace-only input shows a prompt and returns false, leaving the
                // action unhandled. For example, "  cafe " is searched as "cafe".
                if (!TextUtils.isEmpty(mUserSearchText.getText().toString().trim())) {
                    searched = true;
                    // A submitted search uses the city saved in preferences, where
                    // onActivityResult also saves the picked city.
                    areaName = PrefUtils.getInstance(MySearchPoiAddressActivity.this).getCity();
                    searchInfo = mUserSearchText.getText().toString().trim();
                    mFragment.search(areaName, searchInfo);
                    return true;
                } else {
                    showMsg("请输入搜索信息");
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_poi_cancel:
                finish();
                break;
            case R.id.user_poi_search_city:
                // Uses the fragment's sendGoodsCode as the request code. onActivityResult accepts
                // only that code paired with the fragment's resultCode.
                startActivityForResult(MySenderCityActivity.createIntent(this), MySenderAddressFragment.sendGoodsCode);
                break;
        }
    }


    /**
     * Reruns the search with the last areaName and searchInfo. Before any search or city pick,
     * these are still null.
     */
    public void refresh() {
        mFragment.search(areaName, searchInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or other result leaves the label, areaName and stored city unchanged.
        if (requestCode == MySenderAddressFragment.sendGoodsCode && resultCode == MySenderAddressFragment.resultCode) {
            areaName = data.getStringExtra("areaName");
            mUserPoiCity.setText(areaName);
            // Saved so that the editor listener, which reads the city from preferences, searches
            // in the picked city.
            PrefUtils.getInstance(this).setCity(areaName);
        }
    }

    public void onEventMainThread(PoiCityEvent event) {
        // A null or empty city is ignored, so the label keeps its text. Only the label changes
        // here, not areaName or the stored city.
        if (event.getCity() != null && !event.getCity().equals("")) {
            mUserPoiCity.setText(event.getCity());
        }
    }
}
