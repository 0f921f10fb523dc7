/*
 * Displays the finished withdrawal's bank info and amount, taken from the "takeMoneyDTO" extra. It
 * then closes the withdrawal flow. Both the OK button and the title bar's back action post a
 * CardFinishEvent with flag 0 before this screen closes. Screens that handle that event with flag
 * 0, such as the confirmation screen, finish as well.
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
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.eventbus.CardFinishEvent;

import de.greenrobot.event.EventBus;

/**
 * 提现成功
 */
public class TakeMoneyOkActivity extends BaseTitleActivity {
	
	@Bind(R.id.money_take_by_card_name)
	TextView mName;
	@Bind(R.id.money_take_by_card_money)
	TextView	mMoney;
	@Bind(R.id.money_take_by_card_ok)
	Button		mOk;

	@Override
	public void initView() {
		setTitleText("提现成功");
		
		mOk.setOnClickListener(this);
		
		Intent intent = getIntent();
		
		if (intent != null) {
			TakeMoneyDTO takeMoneyDTO = (TakeMoneyDTO) intent.getSerializableExtra("takeMoneyDTO");
			mName.setText(takeMoneyDTO.getBankInfo());
			mMoney.setText(String.valueOf(takeMoneyDTO.getAmount()));
 		}
	}

	@Override
	public void initData() {
		
	}
	
	@Override
	protected void baseGoBack() {
		// The event is posted before the base back handling runs, so listeners are told even
		// though this screen is about to close.
		EventBus.getDefault().post(new CardFinishEvent(0));
		super.baseGoBack();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.money_take_by_card_ok:
			//关闭所有
			EventBus.getDefault().post(new CardFinishEvent(0));
			// OK finishes directly rather than through baseGoBack, which is why it posts the event
			// itself above.
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected int getContentResId() {
		return R.layout.common_my_money_take_money_success;
	}
	

    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TakeMoneyOkActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

}
