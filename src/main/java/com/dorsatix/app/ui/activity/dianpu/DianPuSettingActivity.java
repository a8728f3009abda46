/*
 * Shows the current user's shop name and logo and lets the user rename the shop or replace its
 * logo. Each onResume reloads shop data through getShopDate, which fills the name, the logo,
 * dataBean and shopId. A new logo goes through the picker helper, then cropping in
 * onActivityResult, then an upload in getUserNickData. getImg then saves the uploaded path either
 * as a new shop or as an edit of the existing one, depending on whether shopId is still empty. A
 * successful save calls getShopDate again, so the screen and shopId match the server.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.ShopDateEntity;
import com.dorsatix.app.bean.UpLoadImageBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.view.HandleImgLoad;
import com.dorsatix.app.util.CameraPhotoUtil;
import com.dorsatix.library.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DianPuSettingActivity extends BaseActivity{
  @BindView(R.id.fl_left)
  FrameLayout flLeft;
  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.fl_right)
  FrameLayout flRight;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.tb_title)
  RelativeLayout tbTitle;
  @BindView(R.id.iv_head)
  RoundedImageView ivHead;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.ll_dianpu_name)
  LinearLayout llDianpuName;
  @BindView(R.id.ll_dianpu_head)
  LinearLayout llDianpuHead;
  @BindView(R.id.ll_dianpu_setting)
  LinearLayout llDianpuSetting;
  /**
   * Last shop record stored by getShopDate; handed unchanged to the name-setting screen.
   */
  private ShopDateEntity.RetDataBean dataBean;
  /**
   * Starts empty and is set only from the server's record; empty means getImg adds a shop,
   * non-empty means it edits one.
   */
  private String shopId = "";
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_dianpu_setting);
    ButterKnife.bind(this);
    // Created before any click can reach CameraPhotoUtil or onActivityResult, since both use this
    // same helper.
    mHandleImgLoad = new HandleImgLoad(this);
    findViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading here rather than in onCreate refreshes the name and logo every time the user
    // returns, for example from the name-setting screen.
    getShopDate(HuangCache.getAgent().invatationCode);


  }

  private void findViews() {
    tvTitle.setText("店铺设置");
  }

  @Override
  public String pageName(){return "店铺设置";}

  @OnClick({R.id.fl_left, R.id.ll_dianpu_name,R.id.ll_dianpu_head})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fl_left:
        finish();
        break;
      case R.id.ll_dianpu_name:
        // Passes whatever dataBean holds at click time, which stays null until the first
        // successful getShopDate.
        startActivity(new Intent(this,DianPuNameSettingActivity.class).putExtra("ShopDateEntity",dataBean));
        break;
      case R.id.ll_dianpu_head:
        // Hands over the shared mHandleImgLoad, the same helper that onActivityResult later uses
        // for cropping and reading the image.
        CameraPhotoUtil.showDianPuManage(this,  llDianpuSetting,mHandleImgLoad);
        break;
      default:
        break;
    }
  }


  HandleImgLoad mHandleImgLoad = null;
  String pathImg = "";

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, so no crop or upload starts.
    if (Activity.RESULT_OK == resultCode) {
      switch (requestCode) {

        //选择相册中相片
        case HandleImgLoad.REQUEST_GALLERY:
          //裁剪
          mHandleImgLoad.cropImageUriGallery(this, data, getResources().getDimensionPixelSize(R.dimen.x200));
          break;


        //拍照 相片返回
        case HandleImgLoad.REQUEST_CAMERA:
          //裁剪
          mHandleImgLoad.cropImageUri(this, getResources().getDimensionPixelSize(R.dimen.x200));

          break;
        //裁剪处理
        case HandleImgLoad.REQUEST_CROP:
          // The crop result is the last step of the chain: the cropped image is read back through
          // the helper, and the file it holds is uploaded at once.
          mHandleImgLoad.getBitmapFromUri(this, data);
          getUserNickData(mHandleImgLoad.getImgHeadFile());
          break;
      }

    }

  }

  /**
   * Uploads the given file as a multipart part named picture, with the file's own name. Only a
   * 0000 reply continues: the first returned path is kept in pathImg and passed to getImg to be
   * saved as the shop logo.
   */
  public void getUserNickData(File file) {
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
    // The request runs on the io scheduler and its results arrive on the main thread, so the
    // callbacks may touch views.
    RetrofitUtil.getInstance().initRetrofit().upLoadImage(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<UpLoadImageBean>(this, true) {
              @Override
              protected void onSuccess(UpLoadImageBean mEntity) throws Exception {
                if ("0000".equals(mEntity.getRetCode())) {
                  Log.d("eeeeeee",mEntity.getRetData().get(0).getPicturePath());
                  pathImg=mEntity.getRetData().get(0).getPicturePath();
                  getImg(pathImg);
                }else {
                  ToastUtil.showCustomToast(DianPuSettingActivity.this, "图片上传失败");
                }
              }

              @Override
              protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

              }
            });

  }

  /**
   * Sends the shop code, the logo path, the name currently shown in tvName and the user id.
   * Because the name is read from the screen, a shop with no name on the server is saved under the
   * default name getShopDate displayed.
   */
  private void getImg(String imgPath) {

    Map<String, Object> map = new HashMap<>();
    map.put("shopCode", HuangCache.getAgent().invatationCode);
    map.put("shopLogo", imgPath);
    map.put("shopName",tvName.getText().toString().trim());
    map.put("userId",HuangCache.getAgent().userId);
    // TextUtils.isEmpty also treats a null shopId as empty. Example: while shopId is still "", the
    // add call runs; once its success reloads a record with an id, the next logo change takes the
    // edit branch instead.
    if (TextUtils.isEmpty(shopId)){
      RetrofitUtil.getInstance().initRetrofit().getAddShopInfo(map)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new BaseObserver<BaseEntity>(this, true) {
                @Override
                protected void onSuccess(BaseEntity baseEntity) throws Exception {
                  if ("0000".equals(baseEntity.getRetCode())) {
                    // Reloading refreshes the logo and name on screen and replaces shopId, which
                    // is what moves later saves onto the edit branch.
                    getShopDate(HuangCache.getAgent().invatationCode);
                    ToastUtil.showCustomToast(DianPuSettingActivity.this, "保存成功");
                  }else {
                    ToastUtil.showCustomToast(DianPuSettingActivity.this,baseEntity.getRetMsg());
                  }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                }
              });
    }else {
      // Only the edit request carries shopId; otherwise both branches send the same map.
      map.put("shopId",shopId);
      RetrofitUtil.getInstance().initRetrofit().getEditShopInfo(map)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new BaseObserver<BaseEntity>(this, true) {
                @Override
                protected void onSuccess(BaseEntity baseEntity) throws Exception {
                  if ("0000".equals(baseEntity.getRetCode())) {
                    getShopDate(HuangCache.getAgent().invatationCode);
                    ToastUtil.showCustomToast(DianPuSettingActivity.this, "保存成功");
                  }else {
                    ToastUtil.showCustomToast(DianPuSettingActivity.this,baseEntity.getRetMsg());
                  }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                }
              });
    }

  }

  /**
   * Fetches the shop record for the given code and uses only the first entry of retData. That
   * entry's logo goes to ivHead, its name to tvName, and the entry itself and its id are kept in
   * dataBean and shopId. A non-0000 reply only shows the server message and leaves the previous
   * values in place.
   */
  private void getShopDate(String invatationCode) {

    RetrofitUtil.getInstance().initRetrofit().getShopDate(invatationCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<ShopDateEntity>(this, true) {
              @Override
              protected void onSuccess(ShopDateEntity mEntity) throws Exception {
                if ("0000".equals(mEntity.getRetCode())) {
                  RetrofitUtil.getInstance().loadHead(DianPuSettingActivity.this,mEntity.getRetData().get(0).getShopLogo(),ivHead);
                  // A blank name, as StringUtils.isBlankString judges it, is replaced on screen by
                  // a fixed default shop name.
                  if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getShopName())){
                    tvName.setText(mEntity.getRetData().get(0).getShopName());
                  }else {
                    tvName.setText("蜜家小店");
                  }
                  dataBean=mEntity.getRetData().get(0);
                  shopId=mEntity.getRetData().get(0).getShopId();
                } else {
                  ToastUtil.showShortToast(mEntity.getRetMsg());
                }
              }

              @Override
              protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

              }
            });
  }
}
