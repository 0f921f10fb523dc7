/*
 * Shows a withdrawal request passed in as the serialized "takeMoneyDTO" extra. When the user
 * confirms, it asks the server for balance details to choose which payment-password screen opens
 * next. initView fills the four labels from the DTO. The OK button leads to isSetPayPwd, whose
 * success callback hands the result to setAction. The original extras bundle is forwarded
 * unchanged to the next screen.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.entity.MoneyPackage;
import com.talrolio.owner.user.entity.MoneyPackageResult;
import com.talrolio.owner.user.eventbus.CardFinishEvent;

/**
 * 提现确认页面
 */
public class TakeMoneyCheckActivity extends BaseTitleActivity {

	@Bind(R.id.money_take_by_card_name)
	TextView mBankName;
	@Bind(R.id.money_take_by_card_address)
	TextView mBankAddress;
	@Bind(R.id.money_take_by_card_takename)
	TextView mTakeName;
	@Bind(R.id.money_take_by_card_money)
	TextView mMoney;
	@Bind(R.id.money_take_by_card_ok)
	Button mOk;

	@Override
	public void initView() {
		setTitleText("提现确认");

		// The activity itself is the listener, so taps arrive in onClick below.
		mOk.setOnClickListener(this);

		Intent intent = getIntent();

		if (intent != null) {
			TakeMoneyDTO takeMoneyDTO = (TakeMoneyDTO) intent
					.getSerializableExtra("takeMoneyDTO");
			mBankName.setText(takeMoneyDTO.getBankInfo());
			mBankAddress.setText(takeMoneyDTO.getBankAddress());
			mMoney.setText(String.valueOf(takeMoneyDTO.getAmount()));
			mTakeName.setText(takeMoneyDTO.getTakeName());
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.money_take_by_card_ok:
			// 提现确认
			isSetPayPwd();
			break;

		default:
			break;
		}
	}

	/**
	 * 用户是否设置支付密码
	 */
	private void isSetPayPwd() {

		// 用户余额详情
		showDialogLoading();
		// The loading dialog is hidden in both callbacks, so it never stays up once the request
		// finishes either way.
		UserApiClient.getMoneyPackageInfo(this,
				new CallBack<MoneyPackageResult>() {
					@Override
					public void onSuccess(MoneyPackageResult res) {
						hideDialogLoading();
						// Only status 0 moves on; any other status just hides the spinner and does
						// nothing else.
						if (res.getStatus() == 0) {
							setAction(res.getResultData());
						}
					}

					@Override
					public void onError(int errorCode, String msg) {
						hideDialogLoading();
						// The base handling runs before the message text is shown to the user.
						super.onError(errorCode, msg);
						showMsg(msg);
					}
				});
	}

	protected void setAction(MoneyPackage resultData) {

		// These extras still carry the takeMoneyDTO, so the password screen receives the same
		// request data this screen displayed.
		Bundle bundle = getIntent().getExtras();

		// hasPwd 1 means a payment password exists, so the user goes on to enter it. In that
		// branch this screen is not finished and stays on the back stack.
		if (resultData.getHasPwd() == 1) {
			// 用户设置有支付密码
			startActivity(CheckTakeMoneyPwdActivity.createIntent(this, bundle));
		} else {
			// 用户没有设置支付密码
			startActivity(SetTakeMoneyPwdActivity.createIntent(this, bundle));
			// Only the branch that sets a new password closes this screen right away.
			finish();
		}

	}

	@Override
	protected int getContentResId() {
		return R.layout.common_my_money_take_money_confirm;
	}

	/**
	 * The caller's bundle must hold the takeMoneyDTO extra that initView reads.
	 */
	public static Intent createIntent(Context context, Bundle bundle) {
		Intent intent = new Intent(context, TakeMoneyCheckActivity.class);
		intent.putExtras(bundle);
		return intent;

	}

	public void onEventMainThread(CardFinishEvent event) {

		// Flag 0 is what the success screen posts; any other flag leaves this screen open.
		if (event.getFlag() == 0) {
			// 结束Activity
			finish();
		}

	}
}
