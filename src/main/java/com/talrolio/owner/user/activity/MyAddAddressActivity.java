/*
 * Lets the user fill in a new address-book entry and submit it to the server. The name and phone
 * can be typed or taken from the device contacts through onActivityResult. The region is chosen in
 * a ChooserLiandongWindow fed by a three-level area tree, which getProvinceAddress builds from a
 * flat server list or loads from the PrefUtils cache. Choosing a region sets code and parentId and
 * posts a XiangAddressEvent; its handler asks the server whether a further level exists, which
 * decides whether the mUserAddressAddXiang row is shown. addAddress validates the fields, sends
 * code with the joined address text, and on success posts AddAddressEvent and closes the screen.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.AddressVersionDTO;
import com.talrolio.owner.common.dto.ParentIdDTO;
import com.talrolio.owner.common.entity.Area;
import com.talrolio.owner.common.entity.AreasResult;
import com.talrolio.owner.common.entity.IsHasAreasResult;
import com.talrolio.owner.common.entity.ProvinceArea;
import com.talrolio.owner.common.entity.ProvinceAreasResult;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.common.utils.ValidateUtils;
import com.talrolio.owner.user.dto.AddAddressDTO;
import com.talrolio.owner.user.eventbus.AddAddressEvent;
import com.talrolio.owner.user.eventbus.XiangAddressEvent;
import com.talrolio.owner.user.widget.ChooserLiandongWindow;
import com.talrolio.owner.user.widget.XiangWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址簿添加地址
 */
public class MyAddAddressActivity extends BaseTitleActivity implements ChooserLiandongWindow.OnResultClickListener ,XiangWindow.OnItemClickListener{
    /**
     * Request code for the contact picker started in onClick; onActivityResult only reads results
     * that carry this value.
     */
    private int PICK_CONTACT = 130;// 选择联系人

    /**
     * Area tree handed to ChooserLiandongWindow. It keeps its last value between taps, so if a
     * later load fails and the cache is empty, the earlier tree is still shown.
     */
    private ArrayList<ProvinceArea> mAreaProvincelist;//省份列表
    /**
     * Set in initData. getProvinceAddress reads the stored area version and tree through it, so it
     * must be set before any click reaches that method.
     */
    private PrefUtils sp;
    private ArrayList<Area> addressList;//乡的列表
    private AddAddressDTO addressRequest;//请求地址数据封装

    /**
     * Id of the deepest level chosen in the region window; getXiangAddress sends it as the parent
     * id when it asks for the next level's list.
     */
    private String parentId;//返回的父id,传乡
    /**
     * Area id sent with the address. A region choice sets it, onEventMainThread sets it again from
     * the event, and a choice in XiangWindow replaces it. addAddress refuses to submit while it is
     * empty.
     */
    private String code;//返回的code
    @Bind(R.id.user_address_add_ll)
    LinearLayout mLl;
    @Bind(R.id.user_address_add_name)
    EditText mUserAddressAddName;//姓名
    @Bind(R.id.user_address_add_phone)
    EditText mUserAddressAddPhone;//电话
    @Bind(R.id.user_address_add_address)
    TextView mUserAddressAddAddress;//地
    @Bind(R.id.user_address_add_detail)
    EditText mUserAddressAddDetail;//详细地址
    @Bind(R.id.user_address_add_contact)
    LinearLayout mUserAddressAddContact;//联系人
    /**
     * Gets its click listener only in onEventMainThread, so this row does nothing until a region
     * has been chosen. Its visibility also decides whether the text of mUserAddressAddZhen becomes
     * part of the address.
     */
    @Bind(R.id.user_address_add_xiang)
    LinearLayout mUserAddressAddXiang;//镇
    @Bind(R.id.user_address_add_zhen)
    TextView mUserAddressAddZhen;//乡
    @Bind(R.id.user_address_add)
    Button mUserAddressAdd;//添加
    @Bind(R.id.all_choice_layout)
    LinearLayout all_choice_layout;//黑色背景


    @Override
    public void initView() {
        // mUserAddressAddXiang is not wired here; it gets its listener in onEventMainThread.
        mUserAddressAddContact.setOnClickListener(this);
        mUserAddressAdd.setOnClickListener(this);
        mUserAddressAddAddress.setOnClickListener(this);
        setTitleText("新增地址");
    }

    @Override
    public void initData() {
        sp=PrefUtils.getInstance(this);


    }

    @Override
    protected int getContentResId() {
        return R.layout.user_address_add_activity;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MyAddAddressActivity.class);
    }

    /**
     * Dispatches by view id after the base class has handled the click. The address row loads the
     * region tree with request 0, and the mUserAddressAddXiang row loads the level below parentId.
     * Both rows show the loading dialog first, and their callbacks hide it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_address_add_contact:
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, PICK_CONTACT);
                break;
            case R.id.user_address_add_address:
                showDialogLoading();
                getProvinceAddress(0);

                break;
            case R.id.user_address_add_xiang:
                showDialogLoading();
                getXiangAddress(1);

                break;
            case R.id.user_address_add:
                addAddress();
                break;
        }
    }

    /**
     * 选择乡
     */
    private void getXiangAddress(final int request) {
        // Asks for the areas whose parent is parentId. If the status is 0 and the list is not
        // empty, a XiangWindow opens below mLl together with the overlay. If the status is 0 and
        // the list is empty, the row is hidden. Any other status only hides the loading dialog.
        ParentIdDTO mParentIdDTO=new ParentIdDTO();
        mParentIdDTO.setParentId(parentId);
        CommonApiClient.getAreas(this,mParentIdDTO, new CallBack<AreasResult>() {
            @Override
            public void onSuccess(AreasResult result) {
                if (result.getStatus()==0){
                    if(result.getData()!=null && result.getData().size()>0){
                        XiangWindow chooser=new XiangWindow(MyAddAddressActivity.this,result.getData());
                        chooser.setOnItemClickListener(MyAddAddressActivity.this);
                        chooser.showAsDropDown(mLl);
                        setBackgroundBlack(all_choice_layout,0);
                    }
                    else {
                        mUserAddressAddXiang.setVisibility(View.GONE);
                    }
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    /**
     * 选择省市
     */
    private void getProvinceAddress(final int request) {
        // Sends the area version stored in PrefUtils. A successful reply with data is rebuilt into
        // a tree and cached with its version; an empty or failed reply falls back to the cached
        // tree.
        AddressVersionDTO mAddressVersionDTO=new AddressVersionDTO();
        mAddressVersionDTO.setVersion(sp.getAddressVersion());
        CommonApiClient.getProvinceAreas(this,mAddressVersionDTO, new CallBack<ProvinceAreasResult>() {
            @Override
            public void onSuccess(ProvinceAreasResult result) {
                if (result.getStatus()==0){
                    //请求数据返回成功

                    if (result.getResultData()!=null && result.getResultData().getData().size()>0){
                        //请求数据返回成功，且数据不空

                        ArrayList<ProvinceArea> resultData=result.getResultData().getData();
                        // The server returns every level in one flat list linked by parentId. The
                        // three passes below nest that list into provinces, their children, and
                        // those children's children, with parentId "0" marking the top level.
                        ArrayList<ProvinceArea> provinceArea=new ArrayList<ProvinceArea>();
                        int size=resultData.size();

                        // Walks backwards so that removing index i never shifts an entry that has
                        // not been visited yet. Top-level entries are moved out, which leaves
                        // provinceArea in reverse server order.
                        for (int i=size-1;i>=0;i--){
                            if (resultData.get(i).getParentId().equals("0")){
                                provinceArea.add(resultData.get(i));
                                resultData.remove(i);
                            }
                        }

                        int size2=resultData.size();

                        // Attaches each remaining entry to the province whose areaId equals its
                        // parentId, then removes it; setting j to the list size ends the inner
                        // loop after the first match. Entries that match no province are left for
                        // the third pass. This relies on each getData() returning a list that can
                        // be added to.
                        for(int i=size2-1;i>=0;i--){
                            for(int j=0;j<provinceArea.size();j++){
                                ProvinceArea currentprovinceArea=provinceArea.get(j);
                                if(resultData.get(i).getParentId().equals(currentprovinceArea.getAreaId())){
                                    currentprovinceArea.getData().add(resultData.get(i));
                                    resultData.remove(i);
                                    j=provinceArea.size();
                                }
                            }
                        }

                        int size3=resultData.size();
                        // Attaches what is left to the second-level entry whose areaId matches its
                        // parentId, and stops at the first match. Example: A (id 1, parent 0), B
                        // (id 11, parent 1) and C (id 111, parent 11) give provinceArea [A] after
                        // pass one, A.data [B] after pass two, and B.data [C] here.
                        for(int i=size3-1;i>=0;i--){
                            for(int j=0;j<provinceArea.size();j++){
                                ProvinceArea currentprovinceArea=provinceArea.get(j);
                                for(int k=0;k<currentprovinceArea.getData().size();k++){
                                    ProvinceArea currentshiArea=currentprovinceArea.getData().get(k);
                                    if(resultData.get(i).getParentId().equals(currentshiArea.getAreaId())){
                                        currentshiArea.getData().add(resultData.get(i));
                                        j=provinceArea.size();
                                        k=currentprovinceArea.getData().size();
                                    }
                                }
                            }
                        }

                        // The fresh tree replaces any earlier one and is stored together with the
                        // server's version, which the next call then sends.
                        mAreaProvincelist=provinceArea;

                        sp.setAddress(provinceArea);//存入本地
                        sp.setAddressVersion(result.getResultData().getVersion());//存入版本号
                    }
                    else if (sp.getAddress()!=null && sp.getAddress().size()>0){
                        //请求数据返回成功，但内容为空
                        mAreaProvincelist=sp.getAddress();
                    }
                }else{
                    //请求数据返回失败
                    if (sp.getAddress()!=null && sp.getAddress().size()>0){
                        //请求数据返回失败，本地数据不空
                        mAreaProvincelist=sp.getAddress();
                    }
                }
                // Runs for every reply, whether it succeeded or not. The window opens only if a
                // tree is available from this reply, from the cache or from an earlier call.
                hideDialogLoading();

                if (mAreaProvincelist!=null && mAreaProvincelist.size()>0){
                    ChooserLiandongWindow chooser=new ChooserLiandongWindow(MyAddAddressActivity.this,mAreaProvincelist,"选择地址",request);
                    chooser.setOnResultClickListener(MyAddAddressActivity.this);
                    chooser.showAsDropDown(mLl, Gravity.BOTTOM);
                    setBackgroundBlack(all_choice_layout,0);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
                if (sp.getAddress()!=null && sp.getAddress().size()>0){
                    //请求数据返回失败，本地数据不空
                    mAreaProvincelist=sp.getAddress();
                }
                if(mAreaProvincelist!=null && mAreaProvincelist.size()>0){
                    ChooserLiandongWindow chooser=new ChooserLiandongWindow(MyAddAddressActivity.this,mAreaProvincelist,"选择地址",request);
                    chooser.setOnResultClickListener(MyAddAddressActivity.this);
                    chooser.showAsDropDown(mLl, Gravity.BOTTOM);
                    setBackgroundBlack(all_choice_layout,0);

                }
            }
        });
    }

    /**
     * 添加地址
     */
    private void addAddress(){
        // The checks run in a fixed order and stop at the first failure, each failure showing its
        // own toast: the name must not be empty, the phone must pass ValidateUtils.isMobile, and
        // code must have been set by a region choice. The name is tested before trimming but
        // stored after trimming.
        addressRequest=new AddAddressDTO();
        StringBuffer allAddress=new StringBuffer();
        if (!TextUtils.isEmpty(mUserAddressAddName.getText().toString())) {
            addressRequest.setContactName(mUserAddressAddName.getText().toString().trim());
            if (ValidateUtils.isMobile(mUserAddressAddPhone.getText().toString().trim())){
                addressRequest.setContactPhone(mUserAddressAddPhone.getText().toString().trim());
                if (!TextUtils.isEmpty(code)){
                    // The parts are joined with no separator: the region text, then the
                    // mUserAddressAddZhen text if the mUserAddressAddXiang row is visible and that
                    // text is not empty, then the detail text. For example, "X", "Y" and "Z" give
                    // "XYZ".
                    allAddress.append(mUserAddressAddAddress.getText().toString().trim());
                    addressRequest.setCode(code);
                    if (mUserAddressAddXiang.getVisibility()== View.VISIBLE){
                        if (!TextUtils.isEmpty(mUserAddressAddZhen.getText().toString().trim())){
                            allAddress.append(mUserAddressAddZhen.getText().toString().trim());
                        }
                    }
                    if (!TextUtils.isEmpty(mUserAddressAddDetail.getText().toString().trim())){
                        allAddress.append(mUserAddressAddDetail.getText().toString().trim());
                    }
                    addressRequest.setContactAddress(allAddress.toString());

                    showDialogLoading();
                    UserApiClient.addAddress(this, addressRequest, new CallBack<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            // Only status 0 counts as success: it shows a toast, posts
                            // AddAddressEvent(true) on the default bus and finishes. Any other
                            // status just hides the loading dialog.
                            if (result.getStatus()==0){//添加地址成功
                                ToastUtils.showShort(
                                        getApplicationContext(),
                                        getResources()
                                                .getString(
                                                        R.string.user_my_address_success));
                                EventBus.getDefault().post(new AddAddressEvent(true));
                                finish();

                            }
                            hideDialogLoading();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            super.onError(errorCode, msg);
                            hideDialogLoading();
                        }
                    });
                }else {
                    ToastUtils.showShort(this,getResources().getString(R.string.user_my_address_choose));
                }

            }else {
                ToastUtils.showShort(this,getResources().getString(R.string.user_my_address_phone));
            }
        }else {
            ToastUtils.showShort(this,getResources().getString(R.string.user_my_address_name));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handles a contact pick that came back OK, so a cancelled pick leaves the fields
        // unchanged. The name and mobile number are read from the first row of the returned
        // contact, and spaces are stripped from the number.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            Cursor c = getContentResolver().query(contactData, null, null, null, null);
            if (c.moveToFirst()) {
                String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                mUserAddressAddName.setText(name);
                String number = getContactPhone(c);
                // set contact phone value
                mUserAddressAddPhone.setText(number.replace(" ", ""));

            }
            c.close();
        }
    }

    /**
     * Uses the picked contact's current row. If HAS_PHONE_NUMBER is positive, it queries that
     * contact's phone rows and keeps the number of the last row whose type is TYPE_MOBILE, because
     * the loop does not stop at a match. If the contact has no phone or no mobile row, the result
     * stays empty.
     */
    private String getContactPhone(Cursor cursor) {
        int phoneColumn = cursor
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        String phoneResult = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);
            // 获得联系人电话的cursor
            Cursor phone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
            if (phone.moveToFirst()) {
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phone.getInt(typeindex);
                    String phoneNumber = phone.getString(index);
                    switch (phone_type) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            phoneResult = phoneNumber;
                            break;
                    }
                }
                if (!phone.isClosed()) {
                    phone.close();
                }

            }
        }
        return phoneResult;
    }

    @Override
    public void onClickChooserOKPop(String isLast, List<String> ids, String name, int response) {
        // Only response 0, the request passed in from onClick, is handled. The last id in ids
        // becomes both parentId and code, the old mUserAddressAddZhen text is cleared, and a
        // XiangAddressEvent carries that id to onEventMainThread. The overlay is hidden even when
        // ids is null.
        if (ids!=null){
            switch (response){
                case 0:
                    mUserAddressAddAddress.setText(name);
                    parentId=ids.get(ids.size()-1);
                    mUserAddressAddZhen.setText("");//将乡置空
                    code=parentId;
                    EventBus.getDefault().post(new XiangAddressEvent(isLast, ids.get(ids.size() - 1)));
                    break;
            }
        }
        setBackgroundBlack(all_choice_layout,1);
    }

    /**
     * A what of 0 shows the overlay and 1 hides it; any other value leaves it as it is.
     */
    public void setBackgroundBlack(View view,int what){
        switch (what){
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * greenrobot EventBus handler for the XiangAddressEvent posted after a region choice, run on
     * the main thread. It enables the mUserAddressAddXiang row, sets code to the event's id, and
     * asks the server whether areas exist below that id. The row is shown only when getState() is
     * true, and an error leaves its visibility unchanged.
     */
    public void onEventMainThread(XiangAddressEvent event){
        mUserAddressAddXiang.setOnClickListener(this);//每次选择市后XIang才可用

        code=event.getCode();
        showDialogLoading();
        ParentIdDTO mParentIdDTO=new ParentIdDTO();
        mParentIdDTO.setParentId(code);
        CommonApiClient.getIsHasAreas(this, mParentIdDTO, new CallBack<IsHasAreasResult>() {
            @Override
            public void onSuccess(IsHasAreasResult result) {

                if (result.getData().getState()){
                    mUserAddressAddXiang.setVisibility(View.VISIBLE);
                }else {
                    mUserAddressAddXiang.setVisibility(View.GONE);
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    @Override
    public void onClickOKUnitPop(String name, String id) {
        // If the name or id is null, the method only hides the overlay. Otherwise the name is
        // shown, and the id becomes the code that addAddress sends.
        if (name!=null && id!=null){
            mUserAddressAddZhen.setText(name);
            code=id;
        }
        setBackgroundBlack(all_choice_layout,1);
    }
}
