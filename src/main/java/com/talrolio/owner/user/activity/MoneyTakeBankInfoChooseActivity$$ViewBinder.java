/*
 * Binds the picker screen's title, confirm and cancel texts, and its PickerView, to the fields of
 * MoneyTakeBankInfoChooseActivity by resource id, each cast to its field type. unbind clears all
 * four fields again.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.utils.PickerView;

/**
 * butterknife自动生成
 */

public class MoneyTakeBankInfoChooseActivity$$ViewBinder<T extends MoneyTakeBankInfoChooseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required; a missing id stops binding at the field named in the quoted text.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.take_money_choose, "field 'mChoose'");
        target.mChoose = finder.castView(view, R.id.take_money_choose, "field 'mChoose'");
        view = finder.findRequiredView(source, R.id.take_money_confirm, "field 'mConfirm'");
        target.mConfirm = finder.castView(view, R.id.take_money_confirm, "field 'mConfirm'");
        view = finder.findRequiredView(source, R.id.take_money_cancel, "field 'mCancel'");
        target.mCancel = finder.castView(view, R.id.take_money_cancel, "field 'mCancel'");
        view = finder.findRequiredView(source, R.id.take_money_bank_info, "field 'mBankInfo'");
        target.mBankInfo = finder.castView(view, R.id.take_money_bank_info, "field 'mBankInfo'");
    }

    @Override
    public void unbind(T target) {
        target.mChoose = null;
        target.mConfirm = null;
        target.mCancel = null;
        target.mBankInfo = null;
    }
}
