/*
 * Places every subclass layout under a shared title bar. BaseActivity.onCreate passes
 * getLayoutResId, which is getContentResId, to setContentView. The override here sets the bar
 * layout first, inflates the subclass layout into its content container and wires the back and
 * ensure views. Back finishes the screen by default, and ensure calls baseGoEnsure, which does
 * nothing.
 */
package com.talrolio.owner.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolio.owner.R;

/**
 * 带标题栏的界面：getContentResId 的布局放在标题栏下面；左边返回，右边按钮
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected TextView mBaseBack;

    protected TextView mBaseTitle;

    protected TextView mBaseEnsure;

    protected abstract int getContentResId();

    @Override
    protected int getLayoutResId() {
        return getContentResId();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.base_title_activity);
        // Because a parent is given, inflate attaches the content inside base_title_content.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_title_content));
        mBaseBack = (TextView) findViewById(R.id.base_titlebar_back);
        mBaseTitle = (TextView) findViewById(R.id.base_titlebar_title);
        mBaseEnsure = (TextView) findViewById(R.id.base_titlebar_ensure);
        mBaseBack.setOnClickListener(this);
        mBaseEnsure.setOnClickListener(this);
        // Passing 0 clears any left drawable on the back view.
        setBackDrawable(0);
    }

    /**
     * mBaseTitle is set only in setContentView, so the title setters must run after it, as they do
     * from initView.
     */
    public void setTitleText(String title) {
        mBaseTitle.setText(title);
    }

    public void setTitleText(int resId) {
        mBaseTitle.setText(resId);
    }

    public void setEnsureText(String text) {
        mBaseEnsure.setText(text);
        // Setting either text or a drawable also makes the ensure view visible.
        mBaseEnsure.setVisibility(View.VISIBLE);
    }

    public void setEnsureText(int resId) {
        setEnsureText(getString(resId));
    }

    public void setEnsureDrawable(int id) {
        mBaseEnsure.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
        mBaseEnsure.setVisibility(View.VISIBLE);
    }

    protected void setBackDrawable(int id) {
        mBaseBack.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    protected void baseGoBack() {
        finish();
    }

    protected void baseGoEnsure() {
    }

    @Override
    public void onClick(View v) {
        // Subclasses that override onClick need to call super, or back and ensure stop responding.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_titlebar_back:
                baseGoBack();
                break;
            case R.id.base_titlebar_ensure:
                baseGoEnsure();
                break;
        }
    }
}
