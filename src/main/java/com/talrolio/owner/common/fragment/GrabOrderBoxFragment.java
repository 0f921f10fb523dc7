/*
 * Hosts two GrabOrderFragment pages in a tabbed ViewPager, along with a sort dropdown and two
 * route overlays that belong to the second tab. Picking a sort option updates the label and
 * highlight and broadcasts a GrabSortTypeEvent, which the list pages handle. The route overlays
 * are driven by LineStateEvent. The state is stored in lineState and applied at once when the
 * second tab is showing; otherwise checkLineState applies it when the user switches to that tab.
 * position mirrors the selected tab and decides which of these two paths an event takes.
 */
package com.talrolio.owner.common.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.activity.AddConstanLineActivity;
import com.talrolio.owner.common.adapter.TabListAdapter;
import com.talrolio.owner.common.base.BaseFragment;
import com.talrolio.owner.common.eventbus.GrabOrderEvent;
import com.talrolio.owner.common.eventbus.GrabSortTypeEvent;
import com.talrolio.owner.common.eventbus.LineStateEvent;
import com.talrolio.owner.common.widget.SlidingTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GrabOrderBoxFragment extends BaseFragment {

    @Bind(R.id.common_tab_container_title)
    SlidingTabLayout mCommonTab;
    @Bind(R.id.common_tab_container_content)
    ViewPager mCommonTabContent;

    @Bind(R.id.grab_select_style) LinearLayout mGrabStyle;

    @Bind(R.id.grab_type_show) TextView mGrabTypeShow;

    @Bind(R.id.down_select_linearlayout) LinearLayout mDownLinearLayout;;

    @Bind(R.id.grab_select_empty) TextView mEnmpty;

    @Bind(R.id.sort_default) TextView mSortDefault;
    @Bind(R.id.sort_nearest) TextView mSortNearest;
    @Bind(R.id.sort_early) TextView mSortEarly;

    @Bind(R.id.constant_line_fragment_empty_view) LinearLayout mLineCloseView;
    @Bind(R.id.constant_line_empty_add_line) LinearLayout mLineNoConstantLine;
    @Bind(R.id.constant_line_add_line_tv) TextView addConstantLineTv;

    /**
     * Tracks whether the sort dropdown is open, so each tap on mGrabStyle toggles it.
     */
    private boolean isSelectShow=false;
    /**
     * Holds 1, 2 or 3 for default, nearest or earliest; it only picks which option setTextColor
     * highlights.
     */
    private int selectedSort =1;
    private int position;
    /**
     * Last state received from LineStateEvent. It starts at 0, which shows the add-route prompt
     * just as state 1 does.
     */
    private int lineState;
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabListAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_tab_container;
    }

    @Override
    public void initView(View view) {
        // The fragment itself receives these clicks and dispatches on the view id in onClick.
        addConstantLineTv.setOnClickListener(this);
        mGrabStyle.setVisibility(View.VISIBLE);
        mDownLinearLayout.setOnClickListener(this);
        mGrabStyle.setOnClickListener(this);
        mEnmpty.setOnClickListener(this);
        mSortDefault.setOnClickListener(this);
        mSortEarly.setOnClickListener(this);
        mSortNearest.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String[] titles = getResources().getStringArray(R.array.common_home_grap_order_tab);
        fragmentList.add(GrabOrderFragment.newInstance(GrabOrderFragment.TYPE_NEARBY));
        fragmentList.add(GrabOrderFragment.newInstance(GrabOrderFragment.TYPE_ONWAY));
        mAdapter = new TabListAdapter(getChildFragmentManager(), titles, fragmentList);
        mCommonTabContent.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page within range, so neither list fragment
        // is destroyed when the other tab shows.
        mCommonTabContent.setOffscreenPageLimit(fragmentList.size());
        mCommonTab.setDistributeEvenly(true);
        mCommonTab.setViewPager(mCommonTabContent);
        mCommonTabContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This field must be set before checkLineState runs, and later LineStateEvents
                // also read it to decide whether the overlays apply.
                GrabOrderBoxFragment.this.position = position;
                // The first tab never shows the route overlays.
                if (position==0){
                    mLineNoConstantLine.setVisibility(View.GONE);
                    mLineCloseView.setVisibility(View.GONE);
                }else{
                    checkLineState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onErrorMsg(int status, String message) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.constant_line_add_line_tv:// 添加常用路线
                startActivity(AddConstanLineActivity.createIntent(getContext()));
                break;
            case R.id.grab_select_style:
                if(!isSelectShow){
                    mDownLinearLayout.setVisibility(View.VISIBLE);
                    isSelectShow = true;
                    // Each branch breaks on its own, so the toggle never falls through into the
                    // sort cases.
                    break;
                }else{
                    mDownLinearLayout.setVisibility(View.GONE);
                    isSelectShow = false;
                    break;
                }
            case R.id.sort_default:
                selectedSort=1;
                mGrabTypeShow.setText("默认排序");
                // The posted sort value is not always selectedSort: default posts 1, nearest posts
                // 3 and earliest posts 2.
                EventBus.getDefault().post(new GrabSortTypeEvent(1));
                mDownLinearLayout.setVisibility(View.GONE);
                isSelectShow = false;
                break;

            case R.id.sort_nearest:
                selectedSort=2;
                mGrabTypeShow.setText("离我最近");
                EventBus.getDefault().post(new GrabSortTypeEvent(3));
                mDownLinearLayout.setVisibility(View.GONE);
                isSelectShow = false;
                break;

            case R.id.sort_early:
                selectedSort=3;
                mGrabTypeShow.setText("用车时间最早");
                EventBus.getDefault().post(new GrabSortTypeEvent(2));
                mDownLinearLayout.setVisibility(View.GONE);
                isSelectShow = false;
                break;

            case R.id.grab_select_empty:
                // Tapping mEnmpty closes the dropdown without changing the sort.
                mDownLinearLayout.setVisibility(View.GONE);
                isSelectShow = false;

          break;
            default:
                break;
        }

        // This runs after every click, including plain toggles, and just re-applies the current
        // selectedSort.
        setTextColor(selectedSort);

    }

    /**
     * The parameter shadows the field, and values outside 1 to 3 leave all three colors unchanged.
     * For example, setTextColor(2) gives mSortNearest the highlight color and the other two the
     * base color.
     */
    public void setTextColor(int selectedSort){
        // highlight the selected sort option
        switch (selectedSort){
            case 1:
                mSortDefault.setTextColor(0xFFEA9E3A);
                mSortNearest.setTextColor(0xFF1F1F21);
                mSortEarly.setTextColor(0xFF1F1F21);
                break;
            case 2:
                mSortDefault.setTextColor(0xFF1F1F21);
                mSortNearest.setTextColor(0xFFEA9E3A);
                mSortEarly.setTextColor(0xFF1F1F21);
                break;
            case 3:
                mSortDefault.setTextColor(0xFF1F1F21);
                mSortNearest.setTextColor(0xFF1F1F21);
                mSortEarly.setTextColor(0xFFEA9E3A);
                break;
            default:
                break;
        }
    }

    private void checkLineState(){
        // Only the second tab shows overlays: states 0 and 1 show the add-route prompt, 2 shows
        // mLineCloseView, and 3 hides both.
        if (position==1){
            if (lineState == 0){
                mLineNoConstantLine.setVisibility(View.VISIBLE);
                mLineCloseView.setVisibility(View.GONE);
            }else if(lineState==1){
                mLineNoConstantLine.setVisibility(View.VISIBLE);
                mLineCloseView.setVisibility(View.GONE);
            }else if(lineState==2){
                mLineNoConstantLine.setVisibility(View.GONE);
                mLineCloseView.setVisibility(View.VISIBLE);
            }else if(lineState==3){
                mLineNoConstantLine.setVisibility(View.GONE);
                mLineCloseView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so the view changes need no extra posting. On the
     * second tab the state is stored and shown at once; on any other tab it is only stored, and
     * checkLineState applies it on the next switch.
     */
    public void onEventMainThread(LineStateEvent event) {
       if (position==1){
            if (event.getState()==0){
                lineState = 0;
                mLineNoConstantLine.setVisibility(View.VISIBLE);
                mLineCloseView.setVisibility(View.GONE);
            }else if(event.getState()==1){
                lineState = 1;
                mLineNoConstantLine.setVisibility(View.VISIBLE);
                mLineCloseView.setVisibility(View.GONE);
            }else if(event.getState()==2){
                lineState = 2;
                mLineNoConstantLine.setVisibility(View.GONE);
                mLineCloseView.setVisibility(View.VISIBLE);
            }else if(event.getState()==3){
                lineState = 3;
                mLineNoConstantLine.setVisibility(View.GONE);
                mLineCloseView.setVisibility(View.GONE);
                // This GrabOrderEvent is posted only when state 3 arrives while the second tab is
                // showing; switching to that tab later with state 3 just hides both overlays.
                EventBus.getDefault().post(new GrabOrderEvent(false, true, false));
            }
      }else{
          lineState=event.getState();
      }
    }
}
