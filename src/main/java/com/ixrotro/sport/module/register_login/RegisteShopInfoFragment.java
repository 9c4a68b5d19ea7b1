/*
 * Collects a merchant's region, street address and shop name during registration and submits
 * whatever was filled in before moving on to industry selection. On creation it starts a
 * coarse-location permission check through RegisteShopInfoFragmentPermissionsDispatcher, and the
 * denial and never-ask-again callbacks run a one-shot location fix. The fix listener pre-fills the
 * region and street fields only while the region field is still empty. The region can also be
 * chosen in an address picker; both paths write the shared province_selcet, city_selcet and
 * contry_selcet fields that the next-button handler reads. onDestroy nulls mBinding, which is why
 * the asynchronous callbacks check it before touching views.
 */
package com.ixrotro.sport.module.register_login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentRegisteShopInfoBinding;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.app.UserLoginViewModel;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ixrotro.sport.widget.LavaDialog;
import com.ixrotro.sport.widget.dialog.AddressPickTask;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotated permission methods at the end of this class are called from
 * RegisteShopInfoFragmentPermissionsDispatcher according to how the permission request turns out.
 */
@RuntimePermissions
public class RegisteShopInfoFragment extends BaseHomeTabFragment {
    /**
     * Serves as both request code and result code; onFragmentResult pops this fragment only when
     * both equal 100.
     */
    public static final int REGISTE_STEP_TWO_POP_RESULT = 100;
    private FragmentRegisteShopInfoBinding mBinding;
    private UserLoginViewModel vm_rigster;
    /**
     * The region parts are set by the location listener or the address picker and stay null until
     * one of them succeeds, which the all-blank check on the next button relies on.
     */
    String province_selcet;
    String city_selcet;
    String contry_selcet;
    /**
     * Holds the fix's coordinates as text, made by appending the double to an empty string.
     */
    private String latitude = "";
    private String longitude = "";
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The progress dialog opened in startLocation is closed at the start of each callback,
            // whether the fix succeeded or failed.
            dismissProgressDialog();
            if (amapLocation != null) {
                // An error code of 0 means the fix succeeded; any other code is only logged and
                // leaves every field untouched.
                if (amapLocation.getErrorCode() == 0) {
                    LogUtils.d("AmapError",amapLocation.getAddress());
                    String region= mBinding.edtRegisterProvince.getText().toString().trim();
                    // The fields are filled only when the region text is still empty, so a region
                    // the user has already picked is not overwritten by a late fix.
                    if(TextUtils.isEmpty(region)){
                        province_selcet=amapLocation.getProvince();
                        city_selcet=amapLocation.getCity();
                        contry_selcet=amapLocation.getDistrict();
                        latitude=amapLocation.getLatitude()+"";
                        longitude=amapLocation.getLongitude()+"";
                        if(mBinding==null){
                            return;
                        }
                        // The three parts are shown separated by spaces, while the fields keep
                        // them apart for submission.
                        mBinding.edtRegisterProvince.setText(province_selcet+" "+city_selcet+" "+contry_selcet);
                        mBinding.edtRegisterAddress.setText(amapLocation.getStreet());
                    }

                } else {
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the permission flow as soon as the fragment is created, before its view exists;
        // the outcome arrives through the annotated methods at the end of this class.
        RegisteShopInfoFragmentPermissionsDispatcher.needPermissionWithPermissionCheck(RegisteShopInfoFragment.this);

    }
    /**
     * Requests a single high-accuracy fix whose result goes to mLocationListener, which also
     * closes the dialog shown here.
     */
    public void startLocation(){
        showProgreessDialog();
        //初始化定位
        mLocationClient = new AMapLocationClient(LavaApplication.getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
//单次定位，高精度模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //给定位客户端对象设置定位参数
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before any click or location callback, because those read and
        // write its views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_registe_shop_info, container, false);
        mBinding.setFragment(this);
        // The view model is fetched from ViewModelManager under a fixed key and is given this
        // fragment.
        vm_rigster = (UserLoginViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home login");
        vm_rigster.setFragment(this);
        return mBinding.getRoot();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mBinding.edtRegisterProvince.requestFocus();
        vm_rigster.registBuried("","2");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Skipping moves on to industry selection without saving anything; the bundle tells
            // that screen it was opened from this fragment.
            case R.id.tv_skip:
                Bundle bundle=new Bundle();
                bundle.putString(IndustrySelectFragment.Companion.getFROM(), RegisteShopInfoFragment.class.getSimpleName());
                EventBus.getDefault().post(new StartBrotherEvent(IndustrySelectFragment.newInstance().setArgument(bundle)));
                break;
            //填写地址
            case R.id.edt_register_province:
            case R.id.tv_province:
                // The province and county columns are both kept visible, so the picker returns all
                // three levels.
                AddressPickTask task = new AddressPickTask(getActivity());
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        ToastUtils.showLongToast("数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Without a county, the pick is only echoed in a toast (province name
                        // followed by city name) and the stored region stays as it was.
                        if (county == null) {
                            ToastUtils.showLongToast(province.getAreaName()+city.getAreaName());
                        } else {
                            province_selcet=province.getAreaName();
                            city_selcet=city.getAreaName();
                            contry_selcet=county.getAreaName();
                            // The picker reports back asynchronously, so the view may already be
                            // destroyed and mBinding nulled by onDestroy.
                            if(mBinding==null){
                                return;
                            }
                            mBinding.edtRegisterProvince.setText(province_selcet+" "+city_selcet+" "+contry_selcet);
                        }
                    }
                });
                task.execute();
                break;
            //按下下一步
            case R.id.btn_next:
                if(mBinding==null){
                    return;
                }
                String region=province_selcet+"#"+city_selcet+"#"+contry_selcet;
                String address=mBinding.edtRegisterAddress.getText().toString();
                String shopname=mBinding.edtRegisterShopName.getText().toString().trim();
                // The address is optional, but when given it must be 5 to 150 characters long:
                // "abcd" (4 characters) is rejected, while an empty field passes this check.
                if(!TextUtils.isEmpty(address)&&(address.length()<5||address.length()>150)){
                    ToastUtils.getInstance().showShortToast("详细地址5到150个字符之间", ToastType.Warn);
                    return;
                }
                // The form is rejected only when every field is blank; a shop name, an address or
                // any one region part is enough to submit.
                if(TextUtils.isEmpty(shopname)&&TextUtils.isEmpty(address)&&province_selcet==null&&city_selcet==null&&contry_selcet==null){
                    ToastUtils.getInstance().showNetFailure("请填写您相关信息");
                    return;
                }
                // Only non-empty values become keys, so the server receives just what was filled
                // in; for example, a shop name alone sends a map with the single key sname.
                Map<String, String> map = new HashMap<String, String>();
                if(!TextUtils.isEmpty(province_selcet))
                    map.put("province", province_selcet);
                if(!TextUtils.isEmpty(city_selcet))
                    map.put("city", city_selcet);
                if(!TextUtils.isEmpty(contry_selcet))
                    map.put("district", contry_selcet);
                if(!TextUtils.isEmpty(address))
                    map.put("address", address);
                if(!TextUtils.isEmpty(shopname))
                    map.put("sname", shopname);
                // On success the flow goes to industry selection with the same bundle as the skip
                // path; on failure the base subscriber handles the error with the endpoint path
                // and the flag true, and no navigation happens.
                UserAccess.editAccountInfo(map).subscribe(new ApiSubscribe<String>() {

                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        Bundle bundle = new Bundle();
                        bundle.putString(IndustrySelectFragment.Companion.getFROM(), RegisteShopInfoFragment.class.getSimpleName());
                        EventBus.getDefault().post(new StartBrotherEvent(IndustrySelectFragment.newInstance().setArgument(bundle)));



                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/Merchant/editAccountInfo", true);
                    }
                });

                break;
            //点空白界面退出软键盘
            case R.id.content:
                // Tapping the root layout hides the soft keyboard.
                KeyboardUtils.hideSoftInput(_mActivity);
                break;
        }
    }



    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Pops only when a child started with this code returns that same code as its result.
        if (requestCode == REGISTE_STEP_TWO_POP_RESULT && resultCode == REGISTE_STEP_TWO_POP_RESULT) {
            pop();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true on every back press, so each press is reported as handled here.
        return true;
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden first, then the location client is stopped and destroyed, then
        // the binding is released and nulled, which the callbacks' null checks depend on.
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (null != mBinding) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

    public static RegisteShopInfoFragment newInstance() {
        return new RegisteShopInfoFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the dispatcher can route them to needPermission,
        // onPermissionDenied or onNeverAskAgin.
        RegisteShopInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission("android.permission.ACCESS_COARSE_LOCATION")
    void needPermission() {
    }

    /**
     * The cancel button calls request.cancel, which leads to onPermissionDenied; the positive
     * button calls request.proceed, which asks the system for the permission.
     */
    @OnShowRationale("android.permission.ACCESS_COARSE_LOCATION")
    void onShowRationale(final PermissionRequest request) {//第一次询问，被拒绝后的提示框
        LavaDialog.getInstance().setActivity(getActivity()).setTitle("提醒").setTitle("权限申请").setCancelText("取消")
                .setOkText("开启")
                .setNegativeButton((dialog, which) -> {
                    request.cancel();
                })
                .setPositiveButton(((dialog, which) -> {
                    request.proceed();
                }))
                .show();
    }

    /**
     * A denial still leads to startLocation, so the progress dialog and the fix attempt run either
     * way.
     */
    @OnPermissionDenied("android.permission.ACCESS_COARSE_LOCATION")
    void onPermissionDenied() {
        //进来说明权限请求被拒绝
        startLocation();
    }

    @OnNeverAskAgain("android.permission.ACCESS_COARSE_LOCATION")
    void onNeverAskAgin() {
        // Handled the same way as a plain denial: a fix is still attempted.
        startLocation();
    }

}
