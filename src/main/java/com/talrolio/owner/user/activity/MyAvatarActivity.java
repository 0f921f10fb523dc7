/*
 * Lets the user replace an avatar by taking a photo or picking one from the gallery, then shows a
 * scaled-down copy and keeps the string from BitmapUtils.bitmapToString in base64. initView wires
 * the two text rows to onClick. onClick starts the camera with request code 2001 or the gallery
 * picker with pickCode (1001). onActivityResult sends each code to getTakePic or getPickPic. Both
 * turn the image into a file path, then write the shared base64 field and the ImageView.
 */
package com.talrolio.owner.user.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.utils.BitmapUtils;
import com.talrolio.owner.common.utils.CameraUtils;

public class MyAvatarActivity extends BaseTitleActivity{


    @Bind(R.id.user_update_info_photograph)
    TextView mUserUpdateInfoPhotograph;
    @Bind(R.id.user_update_info_choosealbum)
    TextView mUserUpdateInfoChoosealbum;
    @Bind(R.id.user_update_idphoto)
    ImageView mUserUpdateIdphoto;
    private int pickCode=1001;
    private String base64;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.user_update_info_photograph:
                // getTakePic later reads the path from the static CameraUtils.mCurrentPhotoPath,
                // so the result depends on that field still naming this shot when code 2001 comes
                // back.
                startActivityForResult(CameraUtils.takePicture(this),2001);
                break;
            case R.id.user_update_info_choosealbum:
                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent,pickCode);
                break;
        }
    }

    @Override
    public void initView() {
        setTitleText(R.string.user_icon);
        mUserUpdateInfoPhotograph.setOnClickListener(this);
        mUserUpdateInfoChoosealbum.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public static Intent createIntent(Context context) {
        return new Intent(context,MyAvatarActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes other than 1001 and 2001 are left to super, which has already run.
        if(requestCode==pickCode){
            getPickPic(mUserUpdateIdphoto,data);
        }else if(requestCode==2001){
            getTakePic(mUserUpdateIdphoto);
        }
    }

    /**
     * 选择照片
     */
    public  void getPickPic(ImageView img, Intent data){
        ContentResolver resolver = getContentResolver();
        if(data!=null){
            try {
                Uri originalUri = data.getData();        //获得图片的uri
                Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);  //显得到bitmap图片
                String[] proj = { MediaStore.Images.Media.DATA };
                // Queries the DATA column to turn the picked content URI into a file path, since
                // the BitmapUtils calls below take a path rather than a URI.
                Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String filepath = cursor.getString(column_index);
                cursor.close();
                base64=BitmapUtils.bitmapToString(filepath);
                Bitmap bmap = BitmapUtils.getSmallBitmap(filepath);
                img.setImageBitmap(bmap);
            }catch (Exception e){
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * 拍照
     */
    public  void getTakePic(ImageView img){
        String filepath= CameraUtils.mCurrentPhotoPath;
        Bitmap bmap = BitmapUtils.getSmallBitmap(filepath);
        // When nothing can be decoded from the path, both base64 and the image keep their previous
        // values.
        if(bmap!=null){
            base64=BitmapUtils.bitmapToString(filepath);
            img.setImageBitmap(bmap);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_my_profile_avatar;
    }
}
