/*
 * Address picker that lists nearby or searched points of interest and returns the tapped one to
 * the host activity. initView queries by the coordinates stored in the application, or starts a
 * Tencent location request when no longitude is stored. The first location fix, good or bad,
 * triggers the query or a failure view and then stops updates. findPOI shows results only when the
 * status is 0, service is available and the list is non-empty. It then also stores the first
 * result's city in preferences and posts it as a PoiCityEvent. search clears the list and looks up
 * by city and keyword. A tap marks the row, puts the address fields into a result Intent and
 * finishes the activity.
 */
package com.talrolio.owner.common.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talrolio.owner.YncApplication;
import com.talrolio.owner.common.activity.AddConstanLineActivity;
import com.talrolio.owner.common.activity.MySearchPoiAddressActivity;
import com.talrolio.owner.common.adapter.PoiResultAdapter;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.base.BaseListFragment;
import com.talrolio.owner.common.dto.PoiRequestDTO;
import com.talrolio.owner.common.entity.PoiResult;
import com.talrolio.owner.common.entity.PoiResults;
import com.talrolio.owner.common.eventbus.PoiCityEvent;
import com.talrolio.owner.common.eventbus.PoiResultInfo;
import com.talrolio.owner.common.utils.PrefUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import de.greenrobot.event.EventBus;

public class MySenderAddressFragment extends BaseListFragment<PoiResult> implements TencentLocationListener {

    public static int resultCode  = 1001;
	/**
	 * Overwritten on every newInstance call, so it refers to the most recently created fragment.
	 */
	private static MySenderAddressFragment instance;
	private PoiResult mItem;
	PoiResultInfo poiInfo;
	/**
	 * -1 means no row has been checked yet.
	 */
	private int cPosition = -1;
	public static int sendGoodsCode = 1002;
	private TencentLocationManager mLocationManager;

	public static MySenderAddressFragment newInstance() {
		instance = new MySenderAddressFragment();

		return instance;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// TextUtils.isEmpty is true for both null and "", and either case falls back to live
		// location.
		if(TextUtils.isEmpty(YncApplication.getInstance().getLongitude())){
			startLocation();
		}else{
			// Type 1 passes latitude first and longitude second, the same order onLocationChanged
			// uses.
			findPOI(YncApplication.getInstance().getLatitude(), YncApplication.getInstance().getLongitude(),1);
		}
	}

	@Override
	public void initData() {
		if (isPrepared && isVisible) {
			isPrepared = false;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Unchecks the previously chosen row before checking the new one.
		if(cPosition != -1) {
			((PoiResult) parent.getItemAtPosition(cPosition)).setCheck(false);
		}
		mItem = (PoiResult) parent.getItemAtPosition(position);
		mItem.setCheck(true);
		mAdapter.notifyDataSetChanged();
		cPosition = position;

		Intent intent = new Intent();
		// The host reads the chosen point back from these extra keys.
		intent.putExtra("arnm", mItem.getArnm());
		intent.putExtra("province", mItem.getProvince());
		intent.putExtra("city", mItem.getCity());
		intent.putExtra("district", mItem.getDistrict());
		intent.putExtra("lat", mItem.getLat());
		intent.putExtra("lng", mItem.getLng());
		intent.putExtra("dtad", mItem.getDtad());


		// AddConstanLineActivity.poiRequestCode is passed as the result code of setResult.
		getActivity().setResult(AddConstanLineActivity.poiRequestCode, intent);
		getActivity().finish();
	}


	@Override
	protected boolean isRefresh() {
		return false;
	}

	@Override
	public BaseListAdapter<PoiResult> createAdapter() {
		return new PoiResultAdapter(getActivity());
	}


	/**
	 * The host must be a MySearchPoiAddressActivity, or this cast throws.
	 */
	@Override
	public void onForceRefresh() {
		((MySearchPoiAddressActivity) getActivity()).refresh();
	}

	/**
	 *
	 * @param search 搜索的关键字
     */
	public void search(String city,String search) {
		// Clearing first means a search that finds nothing leaves an empty list plus the message.
		mAdapter.clear();
		mItem = null;
		findPOI(city,search,2);
	}


	/**
	 * Callers pass type 1 with latitude and longitude strings, and type 2 with city and keyword.
	 */
	public void findPOI(String first, String second,int type) {
		CommonApiClient.getPoiInfos(getContext(), new PoiRequestDTO(first, second,type), new CallBack<PoiResults>() {
			@Override
			public void onSuccess(PoiResults result) {
				if(result.getStatus() == 0) {
					if(result.getResultData() != null) {
						// Both hasService == 1 and a non-empty list are required. Otherwise the
						// not-found message is shown. A non-zero status or null data shows
						// nothing.
						if(result.getResultData().getHasService() == 1 && result.getResultData().getData().size() > 0 ) {
							poiInfo = result.getResultData();

							cPosition = 1;
							mItem = result.getResultData().getData().get(0);

							// The first result's city is saved and broadcast so other screens can
							// follow the searched area.
							PrefUtils.getInstance(getContext()).setCity(mItem.getCity());
							EventBus.getDefault().post(new PoiCityEvent(mItem.getCity()));

							setDataResult(result.getResultData().getData());
						} else {
							showMsg("糟了，什么也没查到");
						}
					}


				}
			}

			@Override
			public void onError(int errorCode, String msg) {
				super.onError(errorCode, msg);
				// Failure only hides the loading dialog, and the list is left unchanged.
				hideDialogLoading();
			}
		});
	}
	//获取当前选中的item 位置
	public int getPosition(){
		return cPosition;
	}


	/**
	 * Asks for fixes every 3000 ms without cached positions. The manager is fetched once and
	 * reused on later calls.
	 */
	public void startLocation() {
		TencentLocationRequest request = TencentLocationRequest.create();
		request.setRequestLevel(3);
		request.setInterval(3000);
		request.setAllowCache(false);
		if(mLocationManager != null){
			mLocationManager.requestLocationUpdates(request, this);
		} else {
			mLocationManager = TencentLocationManager.getInstance(getActivity());
			mLocationManager.requestLocationUpdates(request, this);
		}
	}

	@Override
	public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
		if(error == TencentLocation.ERROR_OK) {
			double latitude = tencentLocation.getLatitude();
			double longitude = tencentLocation.getLongitude();

			// Coordinates become strings by concatenation, so 22.5 turns into "22.5".
			findPOI(latitude+"",longitude+"",1);


		}else{
			onShowFailed();
		}
		// Runs after success and failure alike, so only the first callback is used.
		stopLocation();
	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {

	}

	public void stopLocation() {
		if(mLocationManager != null){
			mLocationManager.removeUpdates(this);
		}
	}

    /**
     * Stops updates here too, in case no fix arrived before the fragment was destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocation();
    }

}
