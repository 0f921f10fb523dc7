/*
 * Wires the eight views of the bank-info form to the matching fields of MoneyTakeBankInfoActivity
 * and releases them again. bind finds each view by its resource id in source through the finder
 * and casts it to the field's declared type. unbind sets the same fields back to null. The quoted
 * field text passed with each id is what the finder reports when a view cannot be found or cast.
 */
package com.talrolio.owner.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrolio.owner.R;

/**
 * butterknife自动生成
 */

public class MoneyTakeBankInfoActivity$$ViewBinder<T extends MoneyTakeBankInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout that lacks any of these ids makes binding fail at that
     * field instead of leaving it null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each pair of lines finds a view and then stores it
        // in its field.
        View view;
        view = finder.findRequiredView(source, R.id.take_money_bank_name_layout, "field 'mBankNameLayout'");
        target.mBankNameLayout = finder.castView(view, R.id.take_money_bank_name_layout, "field 'mBankNameLayout'");
        view = finder.findRequiredView(source, R.id.take_money_bank_name, "field 'mBankName'");
        target.mBankName = finder.castView(view, R.id.take_money_bank_name, "field 'mBankName'");
        view = finder.findRequiredView(source, R.id.take_money_bank_province_layout, "field 'mBankProvinceLayout'");
        target.mBankProvinceLayout = finder.castView(view, R.id.take_money_bank_province_layout, "field 'mBankProvinceLayout'");
        view = finder.findRequiredView(source, R.id.take_money_bank_province, "field 'mBankProvince'");
        target.mBankProvince = finder.castView(view, R.id.take_money_bank_province, "field 'mBankProvince'");
        view = finder.findRequiredView(source, R.id.take_money_bank_city_layout, "field 'mBankCityLayout'");
        target.mBankCityLayout = finder.castView(view, R.id.take_money_bank_city_layout, "field 'mBankCityLayout'");
        view = finder.findRequiredView(source, R.id.take_money_bank_city, "field 'mBankCity'");
        target.mBankCity = finder.castView(view, R.id.take_money_bank_city, "field 'mBankCity'");
        view = finder.findRequiredView(source, R.id.take_money_bank_address, "field 'mBankAddress'");
        target.mBankAddress = finder.castView(view, R.id.take_money_bank_address, "field 'mBankAddress'");
        view = finder.findRequiredView(source, R.id.take_money_bank_next, "field 'mBankNext'");
        target.mBankNext = finder.castView(view, R.id.take_money_bank_next, "field 'mBankNext'");
    }

    /**
     * Clears exactly the fields that bind set, so the activity stops holding the views once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.mBankNameLayout = null;
        target.mBankName = null;
        target.mBankProvinceLayout = null;
        target.mBankProvince = null;
        target.mBankCityLayout = null;
        target.mBankCity = null;
        target.mBankAddress = null;
        target.mBankNext = null;
    }
}
