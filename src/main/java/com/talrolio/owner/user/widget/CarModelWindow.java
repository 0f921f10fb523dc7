/*
 * Holds only the callback interface, which receives a chosen model's name and id.
 */
package com.talrolio.owner.user.widget;

/**
 * 车型选择的回调。UserOwnerDataActivity 实现它，但车型现在用对话框列表选择，没有界面打开车型弹窗
 */
public class CarModelWindow {

    public interface OnItemClickListener {
        void onClickOKUnitPop(String name, int id);
    }
}
