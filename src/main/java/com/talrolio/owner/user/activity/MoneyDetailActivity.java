/*
 * Titled screen that shows trade details by placing a TradeTetailFragment into the
 * trade_detail_activity container when initData runs.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.user.dto.TradeDTO;
import com.talrolio.owner.user.fragment.TradeTetailFragment;

public class MoneyDetailActivity extends BaseTitleActivity {

	private TradeDTO mTradeDto;

	protected TradeTetailFragment mFragment;

	@Override
	public void initData() {
		// The fragment is made once per activity instance through createFragment, which a subclass
		// can override.
		if (mFragment == null) {
			mFragment = createFragment();
		}
		// replace swaps out whatever the container already holds, so a repeated initData does not
		// stack fragments.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.trade_detail_activity, mFragment).commit();

	}

	@Override
	protected int getContentResId() {
		return R.layout.user_trade_tetail_activity;
	}

	@Override
	public void initView() {
		setTitleText("交易明细");
	}

	public TradeTetailFragment createFragment() {
		return TradeTetailFragment.newInstance();
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, MoneyDetailActivity.class);
	}

}
