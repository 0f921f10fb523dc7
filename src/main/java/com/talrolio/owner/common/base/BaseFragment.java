/*
 * Gives fragments the same setup order as BaseActivity. onCreate registers with EventBus only when
 * needed. onCreateView then inflates the layout, binds views, runs initView, sets isPrepared and
 * runs initData. The onShow hooks drive the loading dialog and the empty text, and the dialog
 * calls only work when the host is a BaseActivity, because the dialog lives there.
 */
package com.talrolio.owner.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolio.owner.R;
import com.talrolio.owner.common.interf.IBaseFragment;
import com.talrolio.owner.common.utils.ToastUtils;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * 所有Fragment的基类：布局、控件绑定、事件注册，然后 initView、initData
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment, View.OnClickListener {

    /**
     * 布局已初始化，initData 可以加载数据
     */
    protected boolean isPrepared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fragments that have a public method whose name starts with onEvent, inherited ones
        // included, are registered.
        if (hasEventMethod()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding goes to the freshly inflated view, because getView does not return it yet during
        // this call.
        ButterKnife.bind(this, view);
        initView(view);
        // Set before initData so that initData can tell the layout is ready; nothing here resets
        // it to false.
        isPrepared = true;
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, so bindings are released with the view and
        // made again in the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus 2 refuses a subscriber without onEvent methods.
     */
    private boolean hasEventMethod() {
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    protected abstract int getLayoutResId();

    @Override
    public void onClick(View v) {
    }

    /**
     * onErrorMsg and onForceRefresh do nothing unless a subclass overrides them.
     */
    protected void onErrorMsg(int status, String message) {
    }

    protected void onForceRefresh() {
    }

    protected void onShowLoading() {
        showDialogLoading();
    }

    protected void onShowContent() {
        hideDialogLoading();
    }

    protected void onShowFailed() {
        hideDialogLoading();
        // getString needs the fragment to be attached; the text reaches base_empty_text through
        // setTextNull.
        setTextNull(getString(R.string.common_loading_failed));
    }

    protected void onShowNull() {
        hideDialogLoading();
    }

    /**
     * 列表为空时显示的文字
     */
    protected void setTextNull(String text) {
        // getView is null before onCreateView and after the view is destroyed, and a layout may
        // lack base_empty_text; in either case the call does nothing.
        TextView textView = getView() == null ? null : (TextView) getView().findViewById(R.id.base_empty_text);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void showMsg(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    public void showMsg(int resId) {
        showMsg(getString(resId));
    }

    public void showDialogLoading() {
        // Does nothing when the fragment is detached, so getActivity is null, or when its host is
        // not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialogLoading();
        }
    }

    public void hideDialogLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideDialogLoading();
        }
    }
}
