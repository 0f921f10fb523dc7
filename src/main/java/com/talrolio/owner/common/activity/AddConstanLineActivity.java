/*
 * Lets the user build a frequent route from a start, an end and up to three pass-through points,
 * then sends it to the server. Each row opens MySearchPoiAddressActivity with its own request
 * code. onActivityResult turns the returned extras into a LinePoitDTO and places it in
 * pointRequestList, whose order is start, pass points, end. The add button reveals hidden pass
 * rows one at a time, and the submit button runs isDataValid before addLine posts the list and, on
 * success, broadcasts a LineStateEvent and closes the screen.
 */
package com.talrolio.owner.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.AddConstantLineDTO;
import com.talrolio.owner.common.dto.LinePoitDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.eventbus.LineStateEvent;
import com.talrolio.owner.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * ============================================================
 * 描 述： 添加常用路线
 * ============================================================
 **/
public class AddConstanLineActivity extends BaseTitleActivity {

    @Bind(R.id.user_add_constant_line_start_ll)
    LinearLayout mStartLinearLayout;
    @Bind(R.id.user_add_constant_line_start)
    TextView mStartTextView;
    @Bind(R.id.user_add_constant_line_end_ll)
    LinearLayout mEndLinearLayout;
    @Bind(R.id.user_address_add_end)
    TextView mEndTextView;
    @Bind(R.id.add_constant_line_select)
    TextView mAddPasswaySelect;

    @Bind(R.id.add_constant_line_passway1_ll)
    LinearLayout mPassWayLinearLayout1;
    @Bind(R.id.add_constant_line_passway1)
    TextView mPassWay1;

    @Bind(R.id.add_constant_line_passway2_ll)
    LinearLayout mPassWayLinearLayout2;
    @Bind(R.id.add_constant_line_passway2)
    TextView mPassWay2;

    @Bind(R.id.add_constant_line_passway3_ll)
    LinearLayout mPassWayLinearLayout3;
    @Bind(R.id.add_constant_line_passway3)
    TextView mPassWay3;

    @Bind(R.id.user_address_edit_button)
    Button mEnter;

    /**
     * Scratch fields for the most recent picker result; onActivityResult clears them to "" on
     * every call before reading the extras.
     */
    private String arnm, province, city, district, lat, lng, dtad;
    /**
     * Route order sent to the server: index 0 is the start, the last element is the end, and pass
     * points 1 to 3 sit between them. Example: picking the end first gives [E], then the start
     * gives [S, E], then pass point 1 gives [S, P1, E].
     */
    private List<LinePoitDTO> pointRequestList = new ArrayList<>();

    /**
     * A picker result is accepted only when its resultCode equals poiRequestCode; the other values
     * are request codes that tell which row the pick belongs to.
     */
    public static int poiRequestCode = 100;
    public static int poiPoint1Code = 101;
    public static int poiPoint2Code = 102;
    public static int poiPoint3Code = 103;
    public static int startCode = 104;
    public static int endCode = 105;
    /**
     * Names (arnm) of the chosen points, where "" means not chosen. They drive the duplicate
     * checks and isDataValid, and change only when a later pick for the same row is accepted.
     */
    private String start = "", end = "", point2 = "", point1 = "", point3 = "";

    @Override
    protected int getContentResId() {
        return R.layout.user_add_constant_line_activity;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AddConstanLineActivity.class);
    }

    /**
     * All rows and buttons share this activity as their click listener; onClick tells them apart
     * by view id.
     */
    @Override
    public void initView() {
        setTitleText("添加常用路线");


        mStartLinearLayout.setOnClickListener(this);
        mEndLinearLayout.setOnClickListener(this);
        mAddPasswaySelect.setOnClickListener(this);

        mPassWayLinearLayout1.setOnClickListener(this);
        mPassWayLinearLayout2.setOnClickListener(this);
        mPassWayLinearLayout3.setOnClickListener(this);
        mEnter.setOnClickListener(this);


    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.user_add_constant_line_start_ll:
                // The picker's answer comes back in onActivityResult under the request code passed
                // here.
                startActivityForResult(MySearchPoiAddressActivity.createIntent(this), startCode);
                break;
            case R.id.user_add_constant_line_end_ll:
                startActivityForResult(MySearchPoiAddressActivity.createIntent(this), endCode);
                break;
            case R.id.add_constant_line_passway1_ll:
                startActivityForResult(MySearchPoiAddressActivity.createIntent(this), poiPoint1Code);
                break;
            case R.id.add_constant_line_passway2_ll:
                startActivityForResult(MySearchPoiAddressActivity.createIntent(this), poiPoint2Code);
                break;
            case R.id.add_constant_line_passway3_ll:
                startActivityForResult(MySearchPoiAddressActivity.createIntent(this), poiPoint3Code);
                break;
            case R.id.add_constant_line_select:
                // Pass points can only be added after both start and end are chosen.
                if (start == null || "".equals(start) || end == null || "".equals(end)) {
                    ToastUtils.showShort(this, "请选择地址");
                    break;
                }
                // Reveals the next hidden pass row: row 2 only after row 1 shows text, row 3 only
                // after row 2, and showing row 3 hides this button, so at most three pass points
                // exist.
                if (mPassWayLinearLayout1.getVisibility() == View.GONE) {
                    mPassWayLinearLayout1.setVisibility(View.VISIBLE);
                } else if (!"".equals(mPassWay1.getText()) && mPassWay1.getText() != null && mPassWayLinearLayout2.getVisibility() == View.GONE) {
                    mPassWayLinearLayout2.setVisibility(View.VISIBLE);
                } else if (!"".equals(mPassWay2.getText()) && mPassWay2.getText() != null && mPassWayLinearLayout3.getVisibility() == View.GONE) {
                    mPassWayLinearLayout3.setVisibility(View.VISIBLE);
                    mAddPasswaySelect.setVisibility(View.GONE);
                }
                break;
            case R.id.user_address_edit_button:
                // Nothing is sent unless isDataValid returns true; otherwise it shows its own
                // message.
                if (isDataValid()) {
                    addLine();
                }
                break;
        }

    }


    private void addLine() {
        AddConstantLineDTO params = new AddConstantLineDTO();
        // Line type 2 is sent for every route added here.
        params.setLine_type(2);
        params.setPoint(pointRequestList);
        CommonApiClient.addConstantLine(this, params, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Only status 0 counts as success: the list is emptied, other screens are told
                // through LineStateEvent(3), and this screen closes. Any other status leaves the
                // screen and the list as they are.
                if (result.getStatus() == 0) {
                    pointRequestList.clear();
                    EventBus.getDefault().post(new LineStateEvent(3));

                    ToastUtils.showShort(AddConstanLineActivity.this, "添加成功");
                    AddConstanLineActivity.this.finish();
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                // Failures go to the CallBack base handling, and the screen stays open.
                super.onError(errorCode, msg);
            }
        });
    }

    private boolean isDataValid() {
        boolean valid = false;
        // Start and end must differ once both are set. Example: start "A" and end "A" make all
        // three tests false, so the duplicate message shows.
        if (start.equals("") || end.equals("") || !start.equals(end)) {
            // Neither end may reuse a pass point's name; an empty start also matches the
            // still-empty point names and gets the start prompt.
            if (start.equals(point1) || start.equals(point2) || start.equals(point3)) {
                showMsg("请重新选择起点");
            } else if (end.equals(point1) || end.equals(point2) || end.equals(point3)) {
                showMsg("请重新选择终点");
            } else if (start != null && !"".equals(start) && end != null && !"".equals(end) && pointRequestList.size() > 0) {
                valid = true;
            } else {
                ToastUtils.showShort(this, "请选择地点");
            }
        } else {
            showMsg("出发地和目的地请不要重复");
        }

        return valid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reset first so that a cancelled picker (null data) leaves these fields empty instead of
        // holding the previous pick.
        arnm = "";
        province = "";
        city = "";
        district = "";
        lat = "";
        lng = "";
        dtad = "";

        if (null != data) {
            arnm = data.getStringExtra("arnm");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            dtad = data.getStringExtra("dtad");

            LinePoitDTO poiResult = new LinePoitDTO();
            poiResult.setProvince(province);
            poiResult.setCity(city);
            poiResult.setDistrict(district);
            poiResult.setLat(lat);
            poiResult.setLng(lng);
            poiResult.setDetail_address(dtad);
            poiResult.setTitle(arnm);
            poiResult.setNote("");
            // A pick whose resultCode is not poiRequestCode, or whose request code matches no row,
            // is built but never stored.
            if (resultCode == poiRequestCode && requestCode == startCode) {
                mStartTextView.setText(arnm);
                // the start point is always the first element, even if the end was chosen first
                if (pointRequestList.size() == 0 || "".equals(start))
                    pointRequestList.add(0, poiResult);
                else
                    pointRequestList.set(0, poiResult);
                start = arnm;
            } else if (resultCode == poiRequestCode && requestCode == endCode) {
                // When the end label already shows text, the last element is replaced; otherwise
                // the end is appended behind whatever is in the list.
                if (!"".equals(mEndTextView.getText()))
                    pointRequestList.set(pointRequestList.size() - 1, poiResult);
                else
                    pointRequestList.add(poiResult);
                mEndTextView.setText(arnm);

                end = arnm;
            } else if (resultCode == poiRequestCode && requestCode == poiPoint1Code) {
                // A name already used by the start, the end or another pass point is refused, and
                // the row shows its previous value again.
                if (arnm.equals(start) || arnm.equals(end) || arnm.equals(point2) || arnm.equals(point3)) {
                    showMsg("该途经点已选择");
                    mPassWay1.setText(point1);
                } else {
                    // With only start and end present (size 2), the point is inserted between
                    // them; otherwise index 1 already holds pass point 1 and is replaced.
                    if (pointRequestList.size() == 2)
                        pointRequestList.add(1, poiResult);
                    else
                        pointRequestList.set(1, poiResult);
                    mPassWay1.setText(arnm);
                    point1 = arnm;
                }
            } else if (resultCode == poiRequestCode && requestCode == poiPoint2Code) {
                if (arnm.equals(start) || arnm.equals(end) || arnm.equals(point1) || arnm.equals(point3)) {
                    showMsg("该途经点已选择");
                    mPassWay2.setText(point2);
                } else {
                    // Size 3 means start, pass point 1 and end, so pass point 2 is inserted at
                    // index 2 ahead of the end; otherwise index 2 is replaced.
                    if (pointRequestList.size() == 3)
                        pointRequestList.add(2, poiResult);
                    else
                        pointRequestList.set(2, poiResult);
                    mPassWay2.setText(arnm);
                    point2 = arnm;
                }
            } else if (resultCode == poiRequestCode && requestCode == poiPoint3Code) {
                if (arnm.equals(start) || arnm.equals(end) || arnm.equals(point2) || arnm.equals(point1)) {
                    showMsg("该途经点已选择");
                    mPassWay3.setText(point3);
                } else {
                    // Size 4 means two pass points are present, so pass point 3 goes in at index
                    // 3, just before the end.
                    if (pointRequestList.size() == 4)
                        pointRequestList.add(3, poiResult);
                    else
                        pointRequestList.set(3, poiResult);
                    mPassWay3.setText(arnm);
                    point3 = arnm;
                }
            }
        }
    }


}
